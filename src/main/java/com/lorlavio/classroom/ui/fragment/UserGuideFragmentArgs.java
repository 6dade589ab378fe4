/*
 * Wraps the single required string argument guide, converting it between a navigation Bundle, a
 * SavedStateHandle and a typed getter. fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException when the key is absent, and the Builder always takes a guide, so every
 * instance holds the key. toBundle and toSavedStateHandle write it back under the same name. As a
 * result, fromBundle(toBundle()) reproduces an equal object.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UserGuideFragmentArgs implements NavArgs {
  /**
   * Maps the argument name to its value. The only entry is guide, read back with a String cast.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private UserGuideFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private UserGuideFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UserGuideFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UserGuideFragmentArgs __result = new UserGuideFragmentArgs();
    // The class loader is set before containsKey, the first call here that may unparcel the
    // bundle.
    bundle.setClassLoader(UserGuideFragmentArgs.class.getClassLoader());
    // A key that is present but holds null passes this check, so guide can be stored as null. Only
    // an absent key throws.
    if (bundle.containsKey("guide")) {
      String guide;
      guide = bundle.getString("guide");
      __result.arguments.put("guide", guide);
    } else {
      throw new IllegalArgumentException("Required argument \"guide\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UserGuideFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    UserGuideFragmentArgs __result = new UserGuideFragmentArgs();
    if (savedStateHandle.contains("guide")) {
      String guide;
      guide = savedStateHandle.get("guide");
      __result.arguments.put("guide", guide);
    } else {
      throw new IllegalArgumentException("Required argument \"guide\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getGuide() {
    return (String) arguments.get("guide");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true for any instance of this class, since every way of creating one puts the guide
    // key.
    if (arguments.containsKey("guide")) {
      String guide = (String) arguments.get("guide");
      __result.putString("guide", guide);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("guide")) {
      String guide = (String) arguments.get("guide");
      __result.set("guide", guide);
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
    UserGuideFragmentArgs that = (UserGuideFragmentArgs) object;
    // Presence is compared first, then the values with a null-safe check in which two nulls are
    // equal.
    if (arguments.containsKey("guide") != that.arguments.containsKey("guide")) {
      return false;
    }
    if (getGuide() != null ? !getGuide().equals(that.getGuide()) : that.getGuide() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A null guide gives 31*1+0 = 31. Otherwise the result is 31 plus guide.hashCode(), wrapping
    // on overflow.
    int result = 1;
    result = 31 * result + (getGuide() != null ? getGuide().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "UserGuideFragmentArgs{"
        + "guide=" + getGuide()
        + "}";
  }

  /**
   * Builds an args object in code, either from a guide string or as a copy of an existing object.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(UserGuideFragmentArgs original) {
      // Copies the entries into this builder's own map, so setGuide leaves the original object
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String guide) {
      this.arguments.put("guide", guide);
    }

    @NonNull
    public UserGuideFragmentArgs build() {
      // The constructor copies the builder's map, so later calls to setGuide don't change objects
      // already built.
      UserGuideFragmentArgs result = new UserGuideFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setGuide(@NonNull String guide) {
      this.arguments.put("guide", guide);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getGuide() {
      return (String) arguments.get("guide");
    }
  }
}
