/*
 * Carries the two arguments a scan-result screen needs, a scan URL string and an integer code
 * type, between navigation Bundles, SavedStateHandles and typed getters. There are two ways to get
 * an instance. fromBundle and fromSavedStateHandle read both values and throw if either key is
 * absent. The nested Builder takes both values in its constructor. Every one of these paths leaves
 * both keys in the private map. toBundle and toSavedStateHandle write the map back out under the
 * same keys, so reading either output back in gives an equal object.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ScanCodeResultFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to a boxed value: a String for scanUrl and an Integer for codeType.
   * The getters cast and unbox on the way out.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ScanCodeResultFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ScanCodeResultFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ScanCodeResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScanCodeResultFragmentArgs __result = new ScanCodeResultFragmentArgs();
    // The class loader is set before containsKey, the first call here that may unparcel the
    // bundle's contents.
    bundle.setClassLoader(ScanCodeResultFragmentArgs.class.getClassLoader());
    // A key that is present with a null value passes this check, so scanUrl can be stored as null.
    // Only a missing key throws.
    if (bundle.containsKey("scanUrl")) {
      String scanUrl;
      scanUrl = bundle.getString("scanUrl");
      __result.arguments.put("scanUrl", scanUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"scanUrl\" is missing and does not have an android:defaultValue");
    }
    // codeType is checked after scanUrl, so a bundle missing both keys reports scanUrl.
    if (bundle.containsKey("codeType")) {
      int codeType;
      codeType = bundle.getInt("codeType");
      __result.arguments.put("codeType", codeType);
    } else {
      throw new IllegalArgumentException("Required argument \"codeType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ScanCodeResultFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ScanCodeResultFragmentArgs __result = new ScanCodeResultFragmentArgs();
    // Same rule as fromBundle: only presence of the key is tested, and the stored value is taken
    // as it is.
    if (savedStateHandle.contains("scanUrl")) {
      String scanUrl;
      scanUrl = savedStateHandle.get("scanUrl");
      __result.arguments.put("scanUrl", scanUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"scanUrl\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("codeType")) {
      int codeType;
      codeType = savedStateHandle.get("codeType");
      __result.arguments.put("codeType", codeType);
    } else {
      throw new IllegalArgumentException("Required argument \"codeType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getScanUrl() {
    return (String) arguments.get("scanUrl");
  }

  @SuppressWarnings("unchecked")
  public int getCodeType() {
    return (int) arguments.get("codeType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both checks pass for any instance of this class, because every way of building one puts both
    // keys. A null scanUrl is written as a null string entry.
    if (arguments.containsKey("scanUrl")) {
      String scanUrl = (String) arguments.get("scanUrl");
      __result.putString("scanUrl", scanUrl);
    }
    if (arguments.containsKey("codeType")) {
      int codeType = (int) arguments.get("codeType");
      __result.putInt("codeType", codeType);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("scanUrl")) {
      String scanUrl = (String) arguments.get("scanUrl");
      __result.set("scanUrl", scanUrl);
    }
    if (arguments.containsKey("codeType")) {
      int codeType = (int) arguments.get("codeType");
      __result.set("codeType", codeType);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ScanCodeResultFragmentArgs that = (ScanCodeResultFragmentArgs) object;
    // Presence is compared before value. Without this, an object missing scanUrl would equal one
    // holding a null scanUrl, since the getter gives null for both.
    if (arguments.containsKey("scanUrl") != that.arguments.containsKey("scanUrl")) {
      return false;
    }
    if (getScanUrl() != null ? !getScanUrl().equals(that.getScanUrl()) : that.getScanUrl() != null) {
      return false;
    }
    if (arguments.containsKey("codeType") != that.arguments.containsKey("codeType")) {
      return false;
    }
    if (getCodeType() != that.getCodeType()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields with multiplier 31, starting from 1. For a null scanUrl and codeType 2 this
    // gives 31*1+0 = 31, then 31*31+2 = 963. Equal objects get equal hashes because equals
    // compares the same two fields.
    int result = 1;
    result = 31 * result + (getScanUrl() != null ? getScanUrl().hashCode() : 0);
    result = 31 * result + getCodeType();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ScanCodeResultFragmentArgs{"
        + "scanUrl=" + getScanUrl()
        + ", codeType=" + getCodeType()
        + "}";
  }

  /**
   * Builds an args object in code, either from two explicit values or as a copy of an existing
   * object with single fields then replaced.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ScanCodeResultFragmentArgs original) {
      // Copies the entries into this builder's own map, so the setters here leave the original
      // object unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String scanUrl, int codeType) {
      this.arguments.put("scanUrl", scanUrl);
      this.arguments.put("codeType", codeType);
    }

    @NonNull
    public ScanCodeResultFragmentArgs build() {
      // The constructor copies the builder's map, so later setter calls on this builder don't
      // change objects it has already built.
      ScanCodeResultFragmentArgs result = new ScanCodeResultFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setScanUrl(@NonNull String scanUrl) {
      this.arguments.put("scanUrl", scanUrl);
      return this;
    }

    @NonNull
    public Builder setCodeType(int codeType) {
      this.arguments.put("codeType", codeType);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getScanUrl() {
      return (String) arguments.get("scanUrl");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getCodeType() {
      return (int) arguments.get("codeType");
    }
  }
}
