/*
 * Holds the arguments the verification screen receives: mobile and source strings, both required,
 * and an int cooldown that falls back to 90. Values come in from a Bundle or a SavedStateHandle,
 * either of which rejects a missing required key, or from the Builder, and are kept in a private
 * map of boxed values. toBundle and toSavedStateHandle write them back out with the same cooldown
 * fallback, so arguments can round-trip through either form. equals and hashCode compare which
 * keys are present as well as their values.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VerificationFragmentArgs implements NavArgs {
  /**
   * Map from argument name to boxed value; whether a key is present matters to equals, not only
   * its value.
   */
  private final HashMap arguments = new HashMap();

  private VerificationFragmentArgs() {
  }

  /**
   * Copies the builder's map so later builder calls leave an args object already built unchanged.
   */
  private VerificationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VerificationFragmentArgs __result = new VerificationFragmentArgs();
    // Sets the class loader the Bundle uses for unmarshalling before any value is read from it.
    bundle.setClassLoader(VerificationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mobile")) {
      String mobile;
      mobile = bundle.getString("mobile");
      __result.arguments.put("mobile", mobile);
    } else {
      // A missing mobile or source key aborts parsing with IllegalArgumentException; a key present
      // with a null value is stored as null.
      throw new IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cooldown")) {
      int cooldown;
      cooldown = bundle.getInt("cooldown");
      __result.arguments.put("cooldown", cooldown);
    } else {
      // Without a cooldown key, 90 is stored, so args from this method always contain all three
      // keys.
      __result.arguments.put("cooldown", 90);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VerificationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VerificationFragmentArgs __result = new VerificationFragmentArgs();
    // Applies the same rules as fromBundle, mobile and source required and cooldown defaulting to
    // 90, but reads from the handle without setting a class loader.
    if (savedStateHandle.contains("mobile")) {
      String mobile;
      mobile = savedStateHandle.get("mobile");
      __result.arguments.put("mobile", mobile);
    } else {
      throw new IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("source")) {
      String source;
      source = savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("cooldown")) {
      int cooldown;
      // The handle's generic get is unboxed into an int, so the stored value has to be an Integer.
      cooldown = savedStateHandle.get("cooldown");
      __result.arguments.put("cooldown", cooldown);
    } else {
      __result.arguments.put("cooldown", 90);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMobile() {
    return (String) arguments.get("mobile");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  public int getCooldown() {
    return (int) arguments.get("cooldown");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("mobile")) {
      String mobile = (String) arguments.get("mobile");
      __result.putString("mobile", mobile);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    }
    // Writes 90 when cooldown is absent, as for args from Builder(mobile, source) without
    // setCooldown; otherwise the stored value is copied.
    if (arguments.containsKey("cooldown")) {
      int cooldown = (int) arguments.get("cooldown");
      __result.putInt("cooldown", cooldown);
    } else {
      __result.putInt("cooldown", 90);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle, storing the same three keys in a new handle with the same cooldown
    // fallback.
    if (arguments.containsKey("mobile")) {
      String mobile = (String) arguments.get("mobile");
      __result.set("mobile", mobile);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    }
    if (arguments.containsKey("cooldown")) {
      int cooldown = (int) arguments.get("cooldown");
      __result.set("cooldown", cooldown);
    } else {
      __result.set("cooldown", 90);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VerificationFragmentArgs that = (VerificationFragmentArgs) object;
    // Presence is checked before value: Builder("a", "b").build() is not equal to fromBundle of a
    // Bundle holding only mobile "a" and source "b", because only the latter stored cooldown 90.
    if (arguments.containsKey("mobile") != that.arguments.containsKey("mobile")) {
      return false;
    }
    if (getMobile() != null ? !getMobile().equals(that.getMobile()) : that.getMobile() != null) {
      return false;
    }
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (arguments.containsKey("cooldown") != that.arguments.containsKey("cooldown")) {
      return false;
    }
    if (getCooldown() != that.getCooldown()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMobile() != null ? getMobile().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    // The cooldown int is added directly in the last step, after the partial sum is multiplied by
    // 31.
    result = 31 * result + getCooldown();
    return result;
  }

  @Override
  public String toString() {
    return "VerificationFragmentArgs{"
        + "mobile=" + getMobile()
        + ", source=" + getSource()
        + ", cooldown=" + getCooldown()
        + "}";
  }

  /**
   * Assembles args without a Bundle; the two-string constructor sets only the required values and
   * leaves cooldown absent until setCooldown is called.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VerificationFragmentArgs original) {
      // Starts from a copy of an existing args object's map, so editing the builder leaves the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String mobile, @NonNull String source) {
      this.arguments.put("mobile", mobile);
      this.arguments.put("source", source);
    }

    @NonNull
    public VerificationFragmentArgs build() {
      // The new args copies this map, so the builder can go on being changed and reused for
      // further build calls.
      VerificationFragmentArgs result = new VerificationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMobile(@NonNull String mobile) {
      this.arguments.put("mobile", mobile);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSource(@NonNull String source) {
      this.arguments.put("source", source);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCooldown(int cooldown) {
      this.arguments.put("cooldown", cooldown);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMobile() {
      return (String) arguments.get("mobile");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public int getCooldown() {
      // Unboxes whatever was stored; unlike toBundle, this applies no 90 fallback.
      return (int) arguments.get("cooldown");
    }
  }
}
