/*
 * Carries the single "name" string argument for the no-resource screen in a key-to-value map. The
 * map can be read from a Bundle or SavedStateHandle and written back to either form. fromBundle
 * and fromSavedStateHandle reject input that lacks the key. The Builder either starts from a name
 * or copies an existing instance, and then it can change the name. Equality and hashing go through
 * getName, so two instances with the same name compare equal.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NoResourceFragmentArgs implements NavArgs {
  /**
   * Values are stored raw under the same key used in the Bundle and SavedStateHandle, so every
   * read casts back to String.
   */
  private final HashMap arguments = new HashMap();

  private NoResourceFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NoResourceFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static NoResourceFragmentArgs fromBundle(Bundle bundle) {
    NoResourceFragmentArgs __result = new NoResourceFragmentArgs();
    // The class loader is set before any value is read, because the Bundle uses it when it unpacks
    // its stored values.
    bundle.setClassLoader(NoResourceFragmentArgs.class.getClassLoader());
    // Only a missing key throws; a key present with a null value passes, so name can be null here.
    if (bundle.containsKey("name")) {
      String name;
      name = bundle.getString("name");
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static NoResourceFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    NoResourceFragmentArgs __result = new NoResourceFragmentArgs();
    if (savedStateHandle.contains("name")) {
      String name;
      name = savedStateHandle.get("name");
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getName() {
    return (String) arguments.get("name");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every path that builds an instance puts "name" or throws first, so this branch always writes
    // the key.
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.putString("name", name);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.set("name", name);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NoResourceFragmentArgs that = (NoResourceFragmentArgs) object;
    // Key presence is compared before the value, so an instance missing the key and one holding
    // null for it are not equal.
    if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: name "ab" gives 31 * 1 + "ab".hashCode(), while a null name gives 31.
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NoResourceFragmentArgs{"
        + "name=" + getName()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map entries, so later setName calls on this Builder leave the original instance
     * unchanged.
     */
    public Builder(NoResourceFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String name) {
      this.arguments.put("name", name);
    }

    @SuppressWarnings("unchecked")
    public NoResourceFragmentArgs build() {
      // The private constructor copies the map, so the Builder can keep changing and be built
      // again without affecting earlier results.
      NoResourceFragmentArgs result = new NoResourceFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setName(@NonNull String name) {
      this.arguments.put("name", name);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }
  }
}
