/*
 * Carries the three navigation arguments of the click-read screen (open parameters, a from string
 * and book resource detail data) in one untyped HashMap keyed by argument name. Instances come
 * from fromBundle, fromSavedStateHandle or the nested Builder. Both from methods throw
 * IllegalArgumentException when a key is absent, and the Builder's main constructor takes all
 * three values up front. The typed getters cast map entries back to their types. toBundle and
 * toSavedStateHandle write each present key out again, choosing the Parcelable or Serializable
 * path from the value's declared class. equals, hashCode and toString all read through the
 * getters, so they work on values across the three keys.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

import java.io.Serializable;
import java.util.HashMap;

public class ClickReadFragmentArgs implements NavArgs {
  /**
   * Keys are the exact argument names used in bundles and saved state, and every reader and writer
   * here must use the same string: a get on a misspelled or absent key returns null rather than
   * failing.
   */
  private final HashMap arguments = new HashMap();

  private ClickReadFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ClickReadFragmentArgs(HashMap argumentsMap) {
    // The entries are copied, so later setter calls on the Builder that produced this map do not
    // change an already built instance; the value objects themselves are shared.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ClickReadFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ClickReadFragmentArgs __result = new ClickReadFragmentArgs();
    // Sets the class loader before any read so the bundle can rebuild app classes such as
    // ReadAloudOpenParameters when it unparcels them.
    bundle.setClassLoader(ClickReadFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("readAloudOpenParameters")) {
      // The test is on the declared class, not on the stored value, so it gives the same answer on
      // every call. If the class were neither Parcelable nor Serializable, every bundle holding
      // this key would throw here.
      if (Parcelable.class.isAssignableFrom(ReadAloudOpenParameters.class) || Serializable.class.isAssignableFrom(ReadAloudOpenParameters.class)) {
        // bundle.get is untyped, so the cast throws ClassCastException if another type was stored
        // under this key. A key mapped to null yields null, which is stored as is.
        ReadAloudOpenParameters readAloudOpenParameters = (ReadAloudOpenParameters) bundle.get("readAloudOpenParameters");
        __result.arguments.put("readAloudOpenParameters", readAloudOpenParameters);
      } else {
        throw new UnsupportedOperationException(ReadAloudOpenParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Keys are checked in this order, so when several are missing only the first one,
      // readAloudOpenParameters, is reported.
      throw new IllegalArgumentException("Required argument \"readAloudOpenParameters\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("from")) {
      // getString returns null when the key maps to null or to a non-String value, so from can be
      // stored as null.
      String from = bundle.getString("from");
      __result.arguments.put("from", from);
    } else {
      throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("bookResourceDetailData")) {
      if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
        BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) bundle.get("bookResourceDetailData");
        __result.arguments.put("bookResourceDetailData", bookResourceDetailData);
      } else {
        throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"bookResourceDetailData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ClickReadFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Unlike fromBundle, there is no class loader step or Parcelable/Serializable check, because
    // the handle returns stored objects; only the casts can fail.
    ClickReadFragmentArgs __result = new ClickReadFragmentArgs();
    if (savedStateHandle.contains("readAloudOpenParameters")) {
      ReadAloudOpenParameters readAloudOpenParameters = (ReadAloudOpenParameters) savedStateHandle.get("readAloudOpenParameters");
      __result.arguments.put("readAloudOpenParameters", readAloudOpenParameters);
    } else {
      throw new IllegalArgumentException("Required argument \"readAloudOpenParameters\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("from")) {
      String from = (String) savedStateHandle.get("from");
      __result.arguments.put("from", from);
    } else {
      throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("bookResourceDetailData")) {
      BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) savedStateHandle.get("bookResourceDetailData");
      __result.arguments.put("bookResourceDetailData", bookResourceDetailData);
    } else {
      throw new IllegalArgumentException("Required argument \"bookResourceDetailData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReadAloudOpenParameters getReadAloudOpenParameters() {
    // Casts the stored entry back; an entry stored as null comes back as null.
    return (ReadAloudOpenParameters) arguments.get("readAloudOpenParameters");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFrom() {
    return (String) arguments.get("from");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BookResourceDetailData getBookResourceDetailData() {
    return (BookResourceDetailData) arguments.get("bookResourceDetailData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written. An instance missing a key therefore produces a
    // bundle without it, which fromBundle would then reject.
    if (arguments.containsKey("readAloudOpenParameters")) {
      ReadAloudOpenParameters readAloudOpenParameters = (ReadAloudOpenParameters) arguments.get("readAloudOpenParameters");
      // A null value takes the Parcelable branch for any class, because putParcelable accepts null
      // and Parcelable.class.cast(null) never fails. A non-null value of a class that is only
      // Serializable skips this branch and goes to putSerializable.
      if (Parcelable.class.isAssignableFrom(ReadAloudOpenParameters.class) || readAloudOpenParameters == null) {
        __result.putParcelable("readAloudOpenParameters", (Parcelable) Parcelable.class.cast(readAloudOpenParameters));
      } else if (Serializable.class.isAssignableFrom(ReadAloudOpenParameters.class)) {
        __result.putSerializable("readAloudOpenParameters", (Serializable) Serializable.class.cast(readAloudOpenParameters));
      } else {
        throw new UnsupportedOperationException(ReadAloudOpenParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("from")) {
      String from = (String) arguments.get("from");
      __result.putString("from", from);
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, using the same branch order, but stores into a fresh SavedStateHandle
    // through set. Here the casts only check the type before storing.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("readAloudOpenParameters")) {
      ReadAloudOpenParameters readAloudOpenParameters = (ReadAloudOpenParameters) arguments.get("readAloudOpenParameters");
      if (Parcelable.class.isAssignableFrom(ReadAloudOpenParameters.class) || readAloudOpenParameters == null) {
        __result.set("readAloudOpenParameters", (Parcelable) Parcelable.class.cast(readAloudOpenParameters));
      } else if (Serializable.class.isAssignableFrom(ReadAloudOpenParameters.class)) {
        __result.set("readAloudOpenParameters", (Serializable) Serializable.class.cast(readAloudOpenParameters));
      } else {
        throw new UnsupportedOperationException(ReadAloudOpenParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("from")) {
      String from = (String) arguments.get("from");
      __result.set("from", from);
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals an instance
    // of this class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ClickReadFragmentArgs that = (ClickReadFragmentArgs) object;
    // Presence is compared before value. An instance lacking the key and one mapping it to null
    // are therefore unequal, even though both getters return null.
    if (arguments.containsKey("readAloudOpenParameters") != that.arguments.containsKey("readAloudOpenParameters")) {
      return false;
    }
    if (getReadAloudOpenParameters() != null ? !getReadAloudOpenParameters().equals(that.getReadAloudOpenParameters()) : that.getReadAloudOpenParameters() != null) {
      return false;
    }
    if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
      return false;
    }
    if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
      return false;
    }
    if (arguments.containsKey("bookResourceDetailData") != that.arguments.containsKey("bookResourceDetailData")) {
      return false;
    }
    if (getBookResourceDetailData() != null ? !getBookResourceDetailData().equals(that.getBookResourceDetailData()) : that.getBookResourceDetailData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the three getter values in fixed order with multiplier 31, counting null as 0. For
    // example, all nulls give ((1*31)*31)*31 = 29791. Key presence is ignored, so two instances
    // that equals tells apart only by presence share a hash, which the hashCode contract allows.
    int result = 1;
    result = 31 * result + (getReadAloudOpenParameters() != null ? getReadAloudOpenParameters().hashCode() : 0);
    result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
    result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so a missing key and a null value both print as null.
    return "ClickReadFragmentArgs{"
        + "readAloudOpenParameters=" + getReadAloudOpenParameters()
        + ", from=" + getFrom()
        + ", bookResourceDetailData=" + getBookResourceDetailData()
        + "}";
  }

  /**
   * Builds instances without a bundle. The first constructor requires all three values, the copy
   * constructor starts from an existing instance's entries, and each setter replaces one entry and
   * returns this so calls can be chained.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ReadAloudOpenParameters readAloudOpenParameters,
                   @NonNull String from, @NonNull BookResourceDetailData bookResourceDetailData) {
      arguments.put("readAloudOpenParameters", readAloudOpenParameters);
      arguments.put("from", from);
      arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    public Builder(@NonNull ClickReadFragmentArgs original) {
      // Reads the other instance's private map directly, which a nested class may do. Entries are
      // copied, and the value objects are shared.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ClickReadFragmentArgs build() {
      // The private constructor copies this map, so the Builder can be changed or reused after
      // build without affecting the returned instance.
      ClickReadFragmentArgs result = new ClickReadFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setReadAloudOpenParameters(@NonNull ReadAloudOpenParameters readAloudOpenParameters) {
      this.arguments.put("readAloudOpenParameters", readAloudOpenParameters);
      return this;
    }

    @NonNull
    public Builder setFrom(@NonNull String from) {
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    public Builder setBookResourceDetailData(@NonNull BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReadAloudOpenParameters getReadAloudOpenParameters() {
      // Reflects the builder's current state, including any setter called since construction.
      return (ReadAloudOpenParameters) arguments.get("readAloudOpenParameters");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }
  }
}
