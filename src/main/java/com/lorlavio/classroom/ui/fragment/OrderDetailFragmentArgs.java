/*
 * Holds the two required arguments of the order detail screen, an int orderId and an
 * OrderDetailParams object, in a key-to-value map. fromBundle and fromSavedStateHandle read both
 * keys and throw if either is missing. toBundle and toSavedStateHandle write the keys back,
 * choosing the Parcelable or Serializable path for the params object at run time. The Builder sets
 * both values up front or copies another instance, and build copies its map into a new instance.
 * Equality and hashing cover both arguments.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorlavio.classroom.data.OrderDetailParams;

import java.io.Serializable;
import java.util.HashMap;

public class OrderDetailFragmentArgs implements NavArgs {
  /**
   * Values are kept boxed (an Integer for orderId) under the Bundle key names, so the getters cast
   * and unbox them.
   */
  private final HashMap arguments = new HashMap();

  private OrderDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OrderDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static OrderDetailFragmentArgs fromBundle(Bundle bundle) {
    OrderDetailFragmentArgs __result = new OrderDetailFragmentArgs();
    // The Bundle needs a class loader that can find OrderDetailParams to rebuild the object it
    // holds, so it is set before any read.
    bundle.setClassLoader(OrderDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderId")) {
      int orderId;
      // Only the key's presence was checked, so getInt gives 0 if the stored value is not an int.
      orderId = bundle.getInt("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderDetailParams")) {
      OrderDetailParams orderDetailParams;
      // This check tests the declared class rather than the value, so it gives the same answer for
      // every call. When it passes, bundle.get returns the stored object, which is cast back.
      if (Parcelable.class.isAssignableFrom(OrderDetailParams.class) || Serializable.class.isAssignableFrom(OrderDetailParams.class)) {
        orderDetailParams = (OrderDetailParams) bundle.get("orderDetailParams");
      } else {
        throw new UnsupportedOperationException(OrderDetailParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("orderDetailParams", orderDetailParams);
    } else {
      // Keys are checked in order, so a Bundle missing both keys reports orderId first.
      throw new IllegalArgumentException("Required argument \"orderDetailParams\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static OrderDetailFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    OrderDetailFragmentArgs __result = new OrderDetailFragmentArgs();
    if (savedStateHandle.contains("orderId")) {
      int orderId;
      orderId = savedStateHandle.get("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("orderDetailParams")) {
      OrderDetailParams orderDetailParams;
      // Unlike fromBundle, no class check is made here, because SavedStateHandle returns the
      // stored object directly.
      orderDetailParams = savedStateHandle.get("orderDetailParams");
      __result.arguments.put("orderDetailParams", orderDetailParams);
    } else {
      throw new IllegalArgumentException("Required argument \"orderDetailParams\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getOrderId() {
    return (int) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OrderDetailParams getOrderDetailParams() {
    return (OrderDetailParams) arguments.get("orderDetailParams");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("orderId")) {
      int orderId = (int) arguments.get("orderId");
      __result.putInt("orderId", orderId);
    }
    if (arguments.containsKey("orderDetailParams")) {
      OrderDetailParams orderDetailParams = (OrderDetailParams) arguments.get("orderDetailParams");
      // A null value takes the Parcelable path, since casting null succeeds for any type. So a
      // null params object is stored with putParcelable even if OrderDetailParams were only
      // Serializable.
      if (Parcelable.class.isAssignableFrom(OrderDetailParams.class) || orderDetailParams == null) {
        __result.putParcelable("orderDetailParams", (Parcelable) Parcelable.class.cast(orderDetailParams));
      } else if (Serializable.class.isAssignableFrom(OrderDetailParams.class)) {
        __result.putSerializable("orderDetailParams", (Serializable) Serializable.class.cast(orderDetailParams));
      } else {
        throw new UnsupportedOperationException(OrderDetailParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("orderId")) {
      int orderId = (int) arguments.get("orderId");
      __result.set("orderId", orderId);
    }
    if (arguments.containsKey("orderDetailParams")) {
      OrderDetailParams orderDetailParams = (OrderDetailParams) arguments.get("orderDetailParams");
      if (Parcelable.class.isAssignableFrom(OrderDetailParams.class) || orderDetailParams == null) {
        // Same dispatch as toBundle, but SavedStateHandle.set takes any value, so the casts only
        // check the type.
        __result.set("orderDetailParams", (Parcelable) Parcelable.class.cast(orderDetailParams));
      } else if (Serializable.class.isAssignableFrom(OrderDetailParams.class)) {
        __result.set("orderDetailParams", (Serializable) Serializable.class.cast(orderDetailParams));
      } else {
        throw new UnsupportedOperationException(OrderDetailParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    OrderDetailFragmentArgs that = (OrderDetailFragmentArgs) object;
    // For each argument, presence is compared before the value. orderId is compared with ==, and
    // the params object with equals, allowing null on both sides.
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != that.getOrderId()) {
      return false;
    }
    if (arguments.containsKey("orderDetailParams") != that.arguments.containsKey("orderDetailParams")) {
      return false;
    }
    if (getOrderDetailParams() != null ? !getOrderDetailParams().equals(that.getOrderDetailParams()) : that.getOrderDetailParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: orderId 7 and params with hash h give 31 * (31 * 1 + 7) + h = 1178 + h.
    result = 31 * result + getOrderId();
    result = 31 * result + (getOrderDetailParams() != null ? getOrderDetailParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderDetailFragmentArgs{"
        + "orderId=" + getOrderId()
        + ", orderDetailParams=" + getOrderDetailParams()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Both required values are set here, so build never yields an instance missing a key.
     */
    public Builder(int orderId, @NonNull OrderDetailParams orderDetailParams) {
      this.arguments.put("orderId", orderId);
      this.arguments.put("orderDetailParams", orderDetailParams);
    }

    public Builder(OrderDetailFragmentArgs original) {
      // Only the map entries are copied; the OrderDetailParams object itself is shared with the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public OrderDetailFragmentArgs build() {
      // The private constructor copies the map, so later setters on this Builder leave already
      // built instances unchanged.
      OrderDetailFragmentArgs result = new OrderDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOrderId(int orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOrderDetailParams(@NonNull OrderDetailParams orderDetailParams) {
      this.arguments.put("orderDetailParams", orderDetailParams);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getOrderId() {
      return (int) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderDetailParams getOrderDetailParams() {
      return (OrderDetailParams) arguments.get("orderDetailParams");
    }
  }
}
