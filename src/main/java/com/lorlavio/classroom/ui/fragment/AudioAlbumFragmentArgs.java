/*
 * Holds the six arguments an audio album screen needs (two ints, three strings and one
 * BookResourceDetailData) in one map, and converts them to and from a Bundle or a
 * SavedStateHandle. Data comes in through fromBundle, fromSavedStateHandle or the Builder. Each of
 * these paths puts all six keys into the map or throws, so every instance holds the full set. The
 * getters, toBundle, toSavedStateHandle, equals, hashCode and toString then read back from that
 * map. A Builder can start from scratch or copy an existing instance, and it hands out new
 * instances built from its own map.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorlavio.classroom.data.BookResourceDetailData;

import java.io.Serializable;
import java.util.HashMap;

public class AudioAlbumFragmentArgs implements NavArgs {
  /**
   * Keyed by the same names used in the Bundle and the SavedStateHandle. Because every creation
   * path fills all six keys, the int getters never unbox a missing entry.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only the two static factories call this, and each fills the map before returning or throws.
   */
  private AudioAlbumFragmentArgs() {
  }

  /**
   * Used by Builder.build. putAll copies the entries, so later Builder calls do not change this
   * instance, but the stored objects themselves are shared.
   */
  private AudioAlbumFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AudioAlbumFragmentArgs fromBundle(Bundle bundle) {
    AudioAlbumFragmentArgs __result = new AudioAlbumFragmentArgs();
    // Lets Parcelable values in the bundle be unparceled with the app's class loader, so the
    // custom BookResourceDetailData type can be found when it is read below.
    bundle.setClassLoader(AudioAlbumFragmentArgs.class.getClassLoader());
    // Keys are checked one at a time in a fixed order. If several are missing, the exception names
    // the first one in this order.
    if (bundle.containsKey("businessId")) {
      int businessId;
      // Bundle.getInt returns 0 when the key holds a value that is not an int, so a wrongly typed
      // value is read as 0 instead of failing.
      businessId = bundle.getInt("businessId");
      __result.arguments.put("businessId", businessId);
    } else {
      throw new IllegalArgumentException("Required argument \"businessId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("businessType")) {
      int businessType;
      businessType = bundle.getInt("businessType");
      __result.arguments.put("businessType", businessType);
    } else {
      throw new IllegalArgumentException("Required argument \"businessType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("name")) {
      String name;
      // getString can return null, either for a stored null or for a non-string value. The null is
      // stored as is, so the String getters may return null.
      name = bundle.getString("name");
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("h5Url")) {
      String h5Url;
      h5Url = bundle.getString("h5Url");
      __result.arguments.put("h5Url", h5Url);
    } else {
      throw new IllegalArgumentException("Required argument \"h5Url\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("from")) {
      String from;
      from = bundle.getString("from");
      __result.arguments.put("from", from);
    } else {
      throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("bookResourceDetailData")) {
      BookResourceDetailData bookResourceDetailData;
      // This test depends only on the declared type, not on the stored value. It therefore gives
      // the same result on every call.
      if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
        // The raw value is cast without a type check, so a value of another type throws
        // ClassCastException here.
        bookResourceDetailData = (BookResourceDetailData) bundle.get("bookResourceDetailData");
      } else {
        throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("bookResourceDetailData", bookResourceDetailData);
    } else {
      throw new IllegalArgumentException("Required argument \"bookResourceDetailData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static AudioAlbumFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    // Unlike fromBundle, this path sets no class loader and does no Parcelable/Serializable check.
    // It casts each stored value directly.
    AudioAlbumFragmentArgs __result = new AudioAlbumFragmentArgs();
    if (savedStateHandle.contains("businessId")) {
      int businessId;
      // The cast unboxes an Integer. A stored null throws NullPointerException, and a value of
      // another type throws ClassCastException.
      businessId = (int)savedStateHandle.get("businessId");
      __result.arguments.put("businessId", businessId);
    } else {
      throw new IllegalArgumentException("Required argument \"businessId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("businessType")) {
      int businessType;
      businessType = (int)savedStateHandle.get("businessType");
      __result.arguments.put("businessType", businessType);
    } else {
      throw new IllegalArgumentException("Required argument \"businessType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("name")) {
      String name;
      name = (String)savedStateHandle.get("name");
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("h5Url")) {
      String h5Url;
      h5Url = (String)savedStateHandle.get("h5Url");
      __result.arguments.put("h5Url", h5Url);
    } else {
      throw new IllegalArgumentException("Required argument \"h5Url\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("from")) {
      String from;
      from = (String)savedStateHandle.get("from");
      __result.arguments.put("from", from);
    } else {
      throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("bookResourceDetailData")) {
      BookResourceDetailData bookResourceDetailData;
      bookResourceDetailData = (BookResourceDetailData)savedStateHandle.get("bookResourceDetailData");
      __result.arguments.put("bookResourceDetailData", bookResourceDetailData);
    } else {
      throw new IllegalArgumentException("Required argument \"bookResourceDetailData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getBusinessId() {
    // Unboxing is safe here because every instance holds this key.
    return (int)arguments.get("businessId");
  }

  @SuppressWarnings("unchecked")
  public int getBusinessType() {
    return (int)arguments.get("businessType");
  }

  @SuppressWarnings("unchecked")
  public String getName() {
    return (String)arguments.get("name");
  }

  @SuppressWarnings("unchecked")
  public String getH5Url() {
    return (String)arguments.get("h5Url");
  }

  @SuppressWarnings("unchecked")
  public String getFrom() {
    return (String)arguments.get("from");
  }

  @SuppressWarnings("unchecked")
  public BookResourceDetailData getBookResourceDetailData() {
    return (BookResourceDetailData)arguments.get("bookResourceDetailData");
  }

  /**
   * Writes each key found in the map, so the result holds all six entries and can be read back by
   * fromBundle.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("businessId")) {
      int businessId = (int) arguments.get("businessId");
      __result.putInt("businessId", businessId);
    }
    if (arguments.containsKey("businessType")) {
      int businessType = (int) arguments.get("businessType");
      __result.putInt("businessType", businessType);
    }
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.putString("name", name);
    }
    if (arguments.containsKey("h5Url")) {
      String h5Url = (String) arguments.get("h5Url");
      __result.putString("h5Url", h5Url);
    }
    if (arguments.containsKey("from")) {
      String from = (String) arguments.get("from");
      __result.putString("from", from);
    }
    if (arguments.containsKey("bookResourceDetailData")) {
      BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
      // A null value takes the putParcelable branch, because Parcelable.class.cast(null) is null.
      // Null is therefore stored even when the type is only Serializable.
      if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
        __result.putParcelable("bookResourceDetailData", Parcelable.class.cast(bookResourceDetailData));
      } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
        __result.putSerializable("bookResourceDetailData", Serializable.class.cast(bookResourceDetailData));
      } else {
        throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Works like toBundle, but stores each value with set instead of the typed put methods, so
   * fromSavedStateHandle can read them back.
   */
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("businessId")) {
      int businessId = (int) arguments.get("businessId");
      __result.set("businessId", businessId);
    }
    if (arguments.containsKey("businessType")) {
      int businessType = (int) arguments.get("businessType");
      __result.set("businessType", businessType);
    }
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.set("name", name);
    }
    if (arguments.containsKey("h5Url")) {
      String h5Url = (String) arguments.get("h5Url");
      __result.set("h5Url", h5Url);
    }
    if (arguments.containsKey("from")) {
      String from = (String) arguments.get("from");
      __result.set("from", from);
    }
    if (arguments.containsKey("bookResourceDetailData")) {
      BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
      // As in toBundle, null goes through the Parcelable cast, which passes null through
      // unchanged.
      if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
        __result.set("bookResourceDetailData", Parcelable.class.cast(bookResourceDetailData));
      } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
        __result.set("bookResourceDetailData", Serializable.class.cast(bookResourceDetailData));
      } else {
        throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Compares key presence first, then the values. Strings and the data object use equals with a
   * null check, so two null values count as equal.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AudioAlbumFragmentArgs that = (AudioAlbumFragmentArgs) object;
    // The presence check comes before the value read, so a key present on only one side gives
    // false before any getter is used.
    if (arguments.containsKey("businessId") != that.arguments.containsKey("businessId")) {
      return false;
    }
    if (getBusinessId() != that.getBusinessId()) {
      return false;
    }
    if (arguments.containsKey("businessType") != that.arguments.containsKey("businessType")) {
      return false;
    }
    if (getBusinessType() != that.getBusinessType()) {
      return false;
    }
    if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (arguments.containsKey("h5Url") != that.arguments.containsKey("h5Url")) {
      return false;
    }
    if (getH5Url() != null ? !getH5Url().equals(that.getH5Url()) : that.getH5Url() != null) {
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

  /**
   * Combines the six values with multiplier 31, and null objects add 0. For example, businessId 3,
   * businessType 2 and all else null give 1→34→1056→32736→1014816→31459296→975238176.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getBusinessId();
    result = 31 * result + getBusinessType();
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getH5Url() != null ? getH5Url().hashCode() : 0);
    result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
    result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads each value through its getter, so a null string or data object prints as null.
    return "AudioAlbumFragmentArgs{"
        + "businessId=" + getBusinessId()
        + ", businessType=" + getBusinessType()
        + ", name=" + getName()
        + ", h5Url=" + getH5Url()
        + ", from=" + getFrom()
        + ", bookResourceDetailData=" + getBookResourceDetailData()
        + "}";
  }

  /**
   * Collects the same six keys in its own map. Values can be changed with setters before build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Takes all six values up front, so any instance built from here has every key, even if some
     * values are null.
     */
    public Builder(int businessId, int businessType, String name, String h5Url, String from,
        BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("businessId", businessId);
      this.arguments.put("businessType", businessType);
      this.arguments.put("name", name);
      this.arguments.put("h5Url", h5Url);
      this.arguments.put("from", from);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    /**
     * Copies the entries of an existing instance, so changes here leave that instance untouched.
     */
    public Builder(AudioAlbumFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public AudioAlbumFragmentArgs build() {
      AudioAlbumFragmentArgs result = new AudioAlbumFragmentArgs(arguments);
      return result;
    }

    /**
     * Each setter replaces one entry and returns this, so calls can be chained before build.
     */
    public Builder setBusinessId(int businessId) {
      this.arguments.put("businessId", businessId);
      return this;
    }

    public Builder setBusinessType(int businessType) {
      this.arguments.put("businessType", businessType);
      return this;
    }

    public Builder setName(String name) {
      this.arguments.put("name", name);
      return this;
    }

    public Builder setH5Url(String h5Url) {
      this.arguments.put("h5Url", h5Url);
      return this;
    }

    public Builder setFrom(String from) {
      this.arguments.put("from", from);
      return this;
    }

    public Builder setBookResourceDetailData(BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getBusinessId() {
      // Reads the Builder's current value, which includes any setter calls made so far.
      return (int) arguments.get("businessId");
    }

    @SuppressWarnings("unchecked")
    public int getBusinessType() {
      return (int) arguments.get("businessType");
    }

    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    public String getH5Url() {
      return (String) arguments.get("h5Url");
    }

    @SuppressWarnings("unchecked")
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }
  }
}
