/*
 * Holds the two arguments of a destination, an int "id" and a boolean "backCenter", in a map keyed
 * by those names, and converts them to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle read both keys and throw if either is absent. The Builder fills the same
 * map directly and needs both values in its first constructor. Every way of creating an instance
 * leaves both keys present, which the unboxing getters, equals, hashCode and toString depend on.
 */
package com.lorlavio.classroom.refactor.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SynchronousCurseDetailFragmentArgs implements NavArgs {
  /**
   * Raw map with boxed Integer and Boolean values, which is why unchecked warnings are suppressed
   * throughout. It is filled once at creation and never changed afterwards.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SynchronousCurseDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SynchronousCurseDetailFragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the Builder's map, so later setter calls on that
    // Builder do not change an instance it already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SynchronousCurseDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SynchronousCurseDetailFragmentArgs __result = new SynchronousCurseDetailFragmentArgs();
    // Sets this class's loader on the bundle before anything is read from it.
    bundle.setClassLoader(SynchronousCurseDetailFragmentArgs.class.getClassLoader());
    // Keys are checked in order, "id" then "backCenter", so a bundle missing both reports only
    // "id".
    if (bundle.containsKey("id")) {
      int id;
      id = bundle.getInt("id");
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("backCenter")) {
      boolean backCenter;
      backCenter = bundle.getBoolean("backCenter");
      __result.arguments.put("backCenter", backCenter);
    } else {
      throw new IllegalArgumentException("Required argument \"backCenter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SynchronousCurseDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SynchronousCurseDetailFragmentArgs __result = new SynchronousCurseDetailFragmentArgs();
    if (savedStateHandle.contains("id")) {
      int id;
      // The generic get result is unboxed into an int, so a stored null throws
      // NullPointerException and a value of another type throws ClassCastException.
      id = savedStateHandle.get("id");
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("backCenter")) {
      boolean backCenter;
      backCenter = savedStateHandle.get("backCenter");
      __result.arguments.put("backCenter", backCenter);
    } else {
      throw new IllegalArgumentException("Required argument \"backCenter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getId() {
    // Unboxing cast. Every factory and the Builder store this key, so the value is never absent
    // here.
    return (int) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  public boolean getBackCenter() {
    return (boolean) arguments.get("backCenter");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    @SuppressWarnings("deprecation")
    Bundle __result = new Bundle();
    // Writes the same keys and types that fromBundle reads, so fromBundle(args.toBundle()) gives
    // an object equal to args.
    if (arguments.containsKey("id")) {
      int id = (int) arguments.get("id");
      __result.putInt("id", id);
    }
    if (arguments.containsKey("backCenter")) {
      boolean backCenter = (boolean) arguments.get("backCenter");
      __result.putBoolean("backCenter", backCenter);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("id")) {
      int id = (int) arguments.get("id");
      __result.set("id", id);
    }
    if (arguments.containsKey("backCenter")) {
      boolean backCenter = (boolean) arguments.get("backCenter");
      __result.set("backCenter", backCenter);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "null"})
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    SynchronousCurseDetailFragmentArgs that = (SynchronousCurseDetailFragmentArgs) o;

    // Each key is compared first by presence and then by value, in the order id, backCenter.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("backCenter") != that.arguments.containsKey("backCenter")) {
      return false;
    }
    if (getBackCenter() != that.getBackCenter()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings({"unchecked", "null"})
  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: id=5 and backCenter=true give 31*(31*1+5)+1 = 31*36+1 = 1117.
    result = 31 * result + getId();
    result = 31 * result + (getBackCenter() ? 1 : 0);
    return result;
  }

  @SuppressWarnings({"unchecked", "null"})
  @Override
  public String toString() {
    return "SynchronousCurseDetailFragmentArgs{"
        + "id=" + getId()
        + ", backCenter=" + getBackCenter()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int id, boolean backCenter) {
      // Both values are required up front, so build() always returns an instance with both keys.
      this.arguments.put("id", id);
      this.arguments.put("backCenter", backCenter);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SynchronousCurseDetailFragmentArgs original) {
      // Copies the original's entries into this builder's own map, so setters here leave the
      // original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SynchronousCurseDetailFragmentArgs build() {
      // The private constructor copies the map, so this builder can keep being changed and reused
      // for more instances.
      SynchronousCurseDetailFragmentArgs result = new SynchronousCurseDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setId(int id) {
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setBackCenter(boolean backCenter) {
      this.arguments.put("backCenter", backCenter);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getId() {
      return (int) arguments.get("id");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getBackCenter() {
      return (boolean) arguments.get("backCenter");
    }
  }
}
