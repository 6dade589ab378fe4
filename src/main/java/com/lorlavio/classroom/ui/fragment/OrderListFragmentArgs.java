/*
 * Holds the single required int argument "type" for the order list screen and converts it between
 * a Bundle, a SavedStateHandle and this object. fromBundle and fromSavedStateHandle reject input
 * without "type", so every instance they build carries that key, and so does every instance built
 * by Builder. toBundle and toSavedStateHandle write the key back under the same name. Builder
 * copies the arguments into its own map and build copies them again, so a built instance does not
 * change when the builder is modified afterwards.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderListFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private OrderListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OrderListFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so later changes to the passed map
    // do not reach it.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderListFragmentArgs __result = new OrderListFragmentArgs();
    // Setting the class loader lets the Bundle unparcel values with the app's class loader before
    // any key is read.
    bundle.setClassLoader(OrderListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      int type;
      type = bundle.getInt("type");
      __result.arguments.put("type", type);
    } else {
      // "type" has no default, so a Bundle without it is rejected instead of producing an object
      // without the key.
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OrderListFragmentArgs __result = new OrderListFragmentArgs();
    if (savedStateHandle.contains("type")) {
      int type;
      // The stored Object is unboxed to int by the assignment.
      type = savedStateHandle.get("type");
      __result.arguments.put("type", type);
    } else {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getType() {
    return (int) arguments.get("type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("type")) {
      int type = (int) arguments.get("type");
      __result.putInt("type", type);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("type")) {
      int type = (int) arguments.get("type");
      __result.set("type", type);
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
    OrderListFragmentArgs that = (OrderListFragmentArgs) object;
    // Both instances always hold "type", so in practice equality comes down to the int values.
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    if (getType() != that.getType()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For type 2 this gives 31*1+2 = 33.
    result = 31 * result + getType();
    return result;
  }

  @Override
  public String toString() {
    return "OrderListFragmentArgs{"
        + "type=" + getType()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so setType on the builder never alters the original instance.
     */
    public Builder(@NonNull OrderListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(int type) {
      this.arguments.put("type", type);
    }

    @NonNull
    public OrderListFragmentArgs build() {
      // The constructor copies this map, so setType calls made after build do not affect the
      // returned instance.
      OrderListFragmentArgs result = new OrderListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setType(int type) {
      this.arguments.put("type", type);
      return this;
    }

    public int getType() {
      return (int) arguments.get("type");
    }
  }
}
