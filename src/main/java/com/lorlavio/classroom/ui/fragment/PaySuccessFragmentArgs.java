/*
 * Carries the three arguments the pay-success screen needs, all required: a PaySuccessData, a
 * BookResourceDetailData and a detailType string. Instances come from a Bundle through fromBundle,
 * from a SavedStateHandle through fromSavedStateHandle, or from the Builder. They go back out
 * through toBundle or toSavedStateHandle. Every path works on one private map keyed by the
 * argument names. Reading throws IllegalArgumentException as soon as a key is missing, because
 * none of the arguments has a default. The getters cast map values, and equality and hashing
 * compare the three values.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.PaySuccessData;

import java.io.Serializable;
import java.util.HashMap;

public class PaySuccessFragmentArgs implements NavArgs {
  /**
   * Keys are the same strings used in the Bundle and the SavedStateHandle; a key is absent until a
   * reader or the Builder stores it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two readers, which fill the map after construction.
   */
  private PaySuccessFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PaySuccessFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later Builder setters do not change an instance that was already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaySuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaySuccessFragmentArgs __result = new PaySuccessFragmentArgs();
    // Setting the class loader lets the Bundle find the app's own classes when it unparcels the
    // two custom data types.
    bundle.setClassLoader(PaySuccessFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("paySuccessData")) {
      PaySuccessData paySuccessData;
      // The check is on the declared class, not on the stored value, so the outcome is the same on
      // every call; a type that is neither Parcelable nor Serializable throws
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(PaySuccessData.class) || Serializable.class.isAssignableFrom(PaySuccessData.class)) {
        paySuccessData = (PaySuccessData) bundle.get("paySuccessData");
      } else {
        throw new UnsupportedOperationException(PaySuccessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("paySuccessData", paySuccessData);
    } else {
      // Keys are checked in the order paySuccessData, bookResourceDetailData, detailType, so the
      // exception names the first missing one.
      throw new IllegalArgumentException("Required argument \"paySuccessData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("bookResourceDetailData")) {
      BookResourceDetailData bookResourceDetailData;
      if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
        bookResourceDetailData = (BookResourceDetailData) bundle.get("bookResourceDetailData");
      } else {
        throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("bookResourceDetailData", bookResourceDetailData);
    } else {
      throw new IllegalArgumentException("Required argument \"bookResourceDetailData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("detailType")) {
      String detailType;
      // A key that is present but mapped to null stores null here.
      detailType = bundle.getString("detailType");
      __result.arguments.put("detailType", detailType);
    } else {
      throw new IllegalArgumentException("Required argument \"detailType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaySuccessFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PaySuccessFragmentArgs __result = new PaySuccessFragmentArgs();
    if (savedStateHandle.contains("paySuccessData")) {
      PaySuccessData paySuccessData;
      // No Parcelable or Serializable check is made on this path; a stored value of another type
      // fails with ClassCastException at this assignment.
      paySuccessData = savedStateHandle.get("paySuccessData");
      __result.arguments.put("paySuccessData", paySuccessData);
    } else {
      throw new IllegalArgumentException("Required argument \"paySuccessData\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("bookResourceDetailData")) {
      BookResourceDetailData bookResourceDetailData;
      bookResourceDetailData = savedStateHandle.get("bookResourceDetailData");
      __result.arguments.put("bookResourceDetailData", bookResourceDetailData);
    } else {
      throw new IllegalArgumentException("Required argument \"bookResourceDetailData\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("detailType")) {
      String detailType;
      detailType = savedStateHandle.get("detailType");
      __result.arguments.put("detailType", detailType);
    } else {
      throw new IllegalArgumentException("Required argument \"detailType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PaySuccessData getPaySuccessData() {
    // Returns whatever the reader or the Builder stored, including a null that was read from a
    // present key.
    return (PaySuccessData) arguments.get("paySuccessData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BookResourceDetailData getBookResourceDetailData() {
    return (BookResourceDetailData) arguments.get("bookResourceDetailData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDetailType() {
    return (String) arguments.get("detailType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("paySuccessData")) {
      PaySuccessData paySuccessData = (PaySuccessData) arguments.get("paySuccessData");
      // A null value takes this branch, because Parcelable.class.cast(null) returns null, so null
      // is written as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(PaySuccessData.class) || paySuccessData == null) {
        __result.putParcelable("paySuccessData", (Parcelable) Parcelable.class.cast(paySuccessData));
      } else if (Serializable.class.isAssignableFrom(PaySuccessData.class)) {
        __result.putSerializable("paySuccessData", (Serializable) Serializable.class.cast(paySuccessData));
      } else {
        throw new UnsupportedOperationException(PaySuccessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("bookResourceDetailData")) {
      BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
      if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
        __result.putParcelable("bookResourceDetailData", (Parcelable) Parcelable.class.cast(bookResourceDetailData));
      } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
        __result.putSerializable("bookResourceDetailData", (Serializable) Serializable.class.cast(bookResourceDetailData));
      } else {
        throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Absent keys are skipped; after fromBundle, fromSavedStateHandle or the Builder all three are
    // present.
    if (arguments.containsKey("detailType")) {
      String detailType = (String) arguments.get("detailType");
      __result.putString("detailType", detailType);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, choosing the same Parcelable or Serializable branch for each value but
    // storing through set.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("paySuccessData")) {
      PaySuccessData paySuccessData = (PaySuccessData) arguments.get("paySuccessData");
      if (Parcelable.class.isAssignableFrom(PaySuccessData.class) || paySuccessData == null) {
        __result.set("paySuccessData", (Parcelable) Parcelable.class.cast(paySuccessData));
      } else if (Serializable.class.isAssignableFrom(PaySuccessData.class)) {
        __result.set("paySuccessData", (Serializable) Serializable.class.cast(paySuccessData));
      } else {
        throw new UnsupportedOperationException(PaySuccessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("bookResourceDetailData")) {
      BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
      if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
        __result.set("bookResourceDetailData", (Parcelable) Parcelable.class.cast(bookResourceDetailData));
      } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
        __result.set("bookResourceDetailData", (Serializable) Serializable.class.cast(bookResourceDetailData));
      } else {
        throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("detailType")) {
      String detailType = (String) arguments.get("detailType");
      __result.set("detailType", detailType);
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
    PaySuccessFragmentArgs that = (PaySuccessFragmentArgs) object;
    // Presence is compared before each value, so a missing key and a key mapped to null are
    // treated as different.
    if (arguments.containsKey("paySuccessData") != that.arguments.containsKey("paySuccessData")) {
      return false;
    }
    if (getPaySuccessData() != null ? !getPaySuccessData().equals(that.getPaySuccessData()) : that.getPaySuccessData() != null) {
      return false;
    }
    if (arguments.containsKey("bookResourceDetailData") != that.arguments.containsKey("bookResourceDetailData")) {
      return false;
    }
    if (getBookResourceDetailData() != null ? !getBookResourceDetailData().equals(that.getBookResourceDetailData()) : that.getBookResourceDetailData() != null) {
      return false;
    }
    if (arguments.containsKey("detailType") != that.arguments.containsKey("detailType")) {
      return false;
    }
    if (getDetailType() != null ? !getDetailType().equals(that.getDetailType()) : that.getDetailType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With all three values null, the result goes 1, 31, 961, 29791.
    result = 31 * result + (getPaySuccessData() != null ? getPaySuccessData().hashCode() : 0);
    result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
    result = 31 * result + (getDetailType() != null ? getDetailType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three values in map order, using each value's own toString.
    return "PaySuccessFragmentArgs{"
        + "paySuccessData=" + getPaySuccessData()
        + ", bookResourceDetailData=" + getBookResourceDetailData()
        + ", detailType=" + getDetailType()
        + "}";
  }

  /**
   * Builds argument sets in code; the constructor takes all three values, so a built instance
   * always holds all three keys.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PaySuccessData paySuccessData,
        @NonNull BookResourceDetailData bookResourceDetailData, @NonNull String detailType) {
      this.arguments.put("paySuccessData", paySuccessData);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      this.arguments.put("detailType", detailType);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PaySuccessFragmentArgs original) {
      // Copies only the entries; the data objects themselves are shared with the original.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public PaySuccessFragmentArgs build() {
      // The constructor copies this map, so the Builder can be changed and reused without
      // affecting the instances it has already built.
      PaySuccessFragmentArgs result = new PaySuccessFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPaySuccessData(@NonNull PaySuccessData paySuccessData) {
      // Replaces the value from the constructor and returns this for chaining.
      this.arguments.put("paySuccessData", paySuccessData);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setBookResourceDetailData(@NonNull BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDetailType(@NonNull String detailType) {
      this.arguments.put("detailType", detailType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaySuccessData getPaySuccessData() {
      // Reads the Builder's current value, which reflects any setter called so far.
      return (PaySuccessData) arguments.get("paySuccessData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDetailType() {
      return (String) arguments.get("detailType");
    }
  }
}
