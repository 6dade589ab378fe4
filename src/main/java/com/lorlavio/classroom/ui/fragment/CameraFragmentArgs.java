/*
 * Holds the camera screen's two arguments, an int scanType and a ScanParams object, in a raw
 * HashMap keyed by argument name. fromBundle and fromSavedStateHandle require both keys and throw
 * IllegalArgumentException otherwise, and the Builder either creates instances directly or copies
 * an existing one. toBundle and toSavedStateHandle write the values back, choosing the Parcelable
 * or Serializable path for ScanParams at run time. equals, hashCode and toString go through the
 * getters.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorlavio.classroom.data.ScanParams;

import java.io.Serializable;
import java.util.HashMap;

public class CameraFragmentArgs implements NavArgs {
  /**
   * scanType is stored boxed as an Integer, so every read through getScanType unboxes it.
   */
  private final HashMap arguments = new HashMap();

  private CameraFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CameraFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CameraFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CameraFragmentArgs __result = new CameraFragmentArgs();
    // Set before any value is read so that a parcelled ScanParams is rebuilt with this app's class
    // loader rather than the framework's default.
    bundle.setClassLoader(CameraFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("scanType")) {
      int scanType;
      // If the key holds a value that is not an int, Bundle.getInt yields 0 instead of failing.
      scanType = bundle.getInt("scanType");
      __result.arguments.put("scanType", scanType);
    } else {
      throw new IllegalArgumentException("Required argument \"scanType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("scanParams")) {
      ScanParams scanParams;
      // Checks the declared type reflectively, so the untyped bundle.get is accepted only when
      // ScanParams is Parcelable or Serializable; otherwise UnsupportedOperationException is
      // thrown even though the key exists.
      if (Parcelable.class.isAssignableFrom(ScanParams.class) || Serializable.class.isAssignableFrom(ScanParams.class)) {
        scanParams = (ScanParams) bundle.get("scanParams");
      } else {
        throw new UnsupportedOperationException(ScanParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("scanParams", scanParams);
    } else {
      throw new IllegalArgumentException("Required argument \"scanParams\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CameraFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CameraFragmentArgs __result = new CameraFragmentArgs();
    if (savedStateHandle.contains("scanType")) {
      int scanType;
      // Auto-unboxing here throws NullPointerException if the handle stores null under scanType.
      scanType = savedStateHandle.get("scanType");
      __result.arguments.put("scanType", scanType);
    } else {
      throw new IllegalArgumentException("Required argument \"scanType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("scanParams")) {
      ScanParams scanParams;
      // This path has no Parcelable or Serializable check; the stored value is taken as is.
      scanParams = savedStateHandle.get("scanParams");
      __result.arguments.put("scanParams", scanParams);
    } else {
      throw new IllegalArgumentException("Required argument \"scanParams\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getScanType() {
    // The cast unboxes, so a map without scanType would throw NullPointerException; the shown
    // factories and Builder constructors always put the key.
    return (int) arguments.get("scanType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ScanParams getScanParams() {
    return (ScanParams) arguments.get("scanParams");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("scanType")) {
      int scanType = (int) arguments.get("scanType");
      __result.putInt("scanType", scanType);
    }
    if (arguments.containsKey("scanParams")) {
      ScanParams scanParams = (ScanParams) arguments.get("scanParams");
      // A null scanParams always takes the Parcelable branch whatever the type, so null is written
      // with putParcelable; a non-null value uses putParcelable or, if ScanParams is not
      // Parcelable, putSerializable.
      if (Parcelable.class.isAssignableFrom(ScanParams.class) || scanParams == null) {
        __result.putParcelable("scanParams", (Parcelable) Parcelable.class.cast(scanParams));
      } else if (Serializable.class.isAssignableFrom(ScanParams.class)) {
        __result.putSerializable("scanParams", (Serializable) Serializable.class.cast(scanParams));
      } else {
        throw new UnsupportedOperationException(ScanParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("scanType")) {
      int scanType = (int) arguments.get("scanType");
      __result.set("scanType", scanType);
    }
    if (arguments.containsKey("scanParams")) {
      ScanParams scanParams = (ScanParams) arguments.get("scanParams");
      // Chooses the branch the same way as toBundle, so a null value is stored as a null
      // Parcelable.
      if (Parcelable.class.isAssignableFrom(ScanParams.class) || scanParams == null) {
        __result.set("scanParams", (Parcelable) Parcelable.class.cast(scanParams));
      } else if (Serializable.class.isAssignableFrom(ScanParams.class)) {
        __result.set("scanParams", (Serializable) Serializable.class.cast(scanParams));
      } else {
        throw new UnsupportedOperationException(ScanParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    CameraFragmentArgs that = (CameraFragmentArgs) object;
    // Key presence is compared first, then scanType is compared by primitive value with !=.
    if (arguments.containsKey("scanType") != that.arguments.containsKey("scanType")) {
      return false;
    }
    if (getScanType() != that.getScanType()) {
      return false;
    }
    if (arguments.containsKey("scanParams") != that.arguments.containsKey("scanParams")) {
      return false;
    }
    if (getScanParams() != null ? !getScanParams().equals(that.getScanParams()) : that.getScanParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // scanType adds its int value directly; for example, scanType 2 with a null scanParams gives
    // 31 * (31 * 1 + 2) + 0 = 1023.
    result = 31 * result + getScanType();
    result = 31 * result + (getScanParams() != null ? getScanParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CameraFragmentArgs{"
        + "scanType=" + getScanType()
        + ", scanParams=" + getScanParams()
        + "}";
  }

  /**
   * Has its own map; each constructor either puts both arguments or copies every entry of an
   * existing instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(int scanType, @NonNull ScanParams scanParams) {
      // The int is boxed into the map here, matching how the outer class stores it.
      this.arguments.put("scanType", scanType);
      this.arguments.put("scanParams", scanParams);
    }

    public Builder(CameraFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CameraFragmentArgs build() {
      // The args copy this map, so setters called after build affect only later builds.
      CameraFragmentArgs result = new CameraFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setScanType(int scanType) {
      this.arguments.put("scanType", scanType);
      return this;
    }

    @NonNull
    public Builder setScanParams(@NonNull ScanParams scanParams) {
      this.arguments.put("scanParams", scanParams);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getScanType() {
      // Unboxes on read, the same as the outer class's getter.
      return (int) arguments.get("scanType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScanParams getScanParams() {
      return (ScanParams) arguments.get("scanParams");
    }
  }
}
