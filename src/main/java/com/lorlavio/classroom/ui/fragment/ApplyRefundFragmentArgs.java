/*
 * Holds the two integer arguments, orderId and applyType, for the refund-application screen in a
 * raw HashMap keyed by argument name. Instances come from a Bundle or a SavedStateHandle through
 * the static factories, or from the Builder. toBundle and toSavedStateHandle write them back to
 * either form. Every creation path stores both keys or throws, so the getters' unboxing casts
 * always find a value.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ApplyRefundFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed Integer. Only construction fills it, so an instance does
   * not change once it is built.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static factories, which either put both keys before returning or throw
   * before the half-filled object escapes.
   */
  private ApplyRefundFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ApplyRefundFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ApplyRefundFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ApplyRefundFragmentArgs __result = new ApplyRefundFragmentArgs();
    // Sets the class loader on the incoming bundle before any read, so values it unparcels resolve
    // against this app's classes.
    bundle.setClassLoader(ApplyRefundFragmentArgs.class.getClassLoader());
    // orderId is checked before applyType, so a bundle missing both keys reports orderId in the
    // IllegalArgumentException.
    if (bundle.containsKey("orderId")) {
      int orderId;
      orderId = bundle.getInt("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("applyType")) {
      int applyType;
      applyType = bundle.getInt("applyType");
      __result.arguments.put("applyType", applyType);
    } else {
      throw new IllegalArgumentException("Required argument \"applyType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ApplyRefundFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ApplyRefundFragmentArgs __result = new ApplyRefundFragmentArgs();
    if (savedStateHandle.contains("orderId")) {
      int orderId;
      // The handle's value is unboxed into an int here. A key that is present but mapped to null
      // throws NullPointerException rather than the IllegalArgumentException below.
      orderId = savedStateHandle.get("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("applyType")) {
      int applyType;
      applyType = savedStateHandle.get("applyType");
      __result.arguments.put("applyType", applyType);
    } else {
      throw new IllegalArgumentException("Required argument \"applyType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getOrderId() {
    return (int) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  public int getApplyType() {
    return (int) arguments.get("applyType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A built instance always holds both keys, so both branches run and the bundle carries two int
    // entries.
    if (arguments.containsKey("orderId")) {
      int orderId = (int) arguments.get("orderId");
      __result.putInt("orderId", orderId);
    }
    if (arguments.containsKey("applyType")) {
      int applyType = (int) arguments.get("applyType");
      __result.putInt("applyType", applyType);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("orderId")) {
      int orderId = (int) arguments.get("orderId");
      __result.set("orderId", orderId);
    }
    if (arguments.containsKey("applyType")) {
      int applyType = (int) arguments.get("applyType");
      __result.set("applyType", applyType);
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
    ApplyRefundFragmentArgs that = (ApplyRefundFragmentArgs) object;
    // Presence is compared before values, so two instances are equal only when they hold the same
    // keys with the same values.
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != that.getOrderId()) {
      return false;
    }
    if (arguments.containsKey("applyType") != that.arguments.containsKey("applyType")) {
      return false;
    }
    if (getApplyType() != that.getApplyType()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, orderId 5 and applyType 2 give 31 * (31 * 1 + 5) + 2 = 1118. Equal arguments
    // always give equal hashes, as equals requires.
    result = 31 * result + getOrderId();
    result = 31 * result + getApplyType();
    return result;
  }

  @Override
  public String toString() {
    return "ApplyRefundFragmentArgs{"
        + "orderId=" + getOrderId()
        + ", applyType=" + getApplyType()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int orderId, int applyType) {
      this.arguments.put("orderId", orderId);
      this.arguments.put("applyType", applyType);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ApplyRefundFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ApplyRefundFragmentArgs build() {
      // The private constructor copies the map, so setter calls made on this Builder afterwards do
      // not alter the returned instance.
      ApplyRefundFragmentArgs result = new ApplyRefundFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOrderId(int orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public Builder setApplyType(int applyType) {
      this.arguments.put("applyType", applyType);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getOrderId() {
      return (int) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    public int getApplyType() {
      return (int) arguments.get("applyType");
    }
  }
}
