/*
 * Holds the six required arguments of the video album screen and moves them between a Bundle, a
 * SavedStateHandle and a private map keyed by argument name. fromBundle and fromSavedStateHandle
 * read every argument and throw IllegalArgumentException at the first missing key, so an instance
 * from either holds all six. toBundle and toSavedStateHandle write back only the keys present in
 * the map. The nested Builder sets or copies the same keys and hands its map to the private
 * constructor, which copies it. equals compares both presence and value of each key, with no
 * defaults anywhere.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorlavio.classroom.data.BookResourceDetailData;

import java.io.Serializable;
import java.util.HashMap;

public class VideoAlbumFragmentArgs implements NavArgs {
  /**
   * Keyed by the same names used in the Bundle and the SavedStateHandle, with the two ints boxed
   * as Integer.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static readers, which fill the map themselves after construction.
   */
  private VideoAlbumFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private VideoAlbumFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VideoAlbumFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VideoAlbumFragmentArgs __result = new VideoAlbumFragmentArgs();
    // The class loader is set before any read so the Bundle can restore BookResourceDetailData
    // with the app's classes when that entry is read.
    bundle.setClassLoader(VideoAlbumFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("businessId")) {
      int businessId;
      // containsKey is checked first because getInt returns 0 for a missing key, which would hide
      // an absent argument.
      businessId = bundle.getInt("businessId");
      __result.arguments.put("businessId", businessId);
    } else {
      // Keys are checked in a fixed order, so the message names the first missing one. For
      // example, a Bundle holding only businessId fails on businessType.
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
      // getString can still return null when the key is present with a null value. Only a missing
      // key throws.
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
      // The test looks at the declared class, not the value. For a Parcelable or Serializable
      // BookResourceDetailData the else branch is never taken, and a present null value is stored
      // as null.
      if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
        // bundle.get returns the stored object however it was put, so this reads values written by
        // either putParcelable or putSerializable in toBundle.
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

  @NonNull
  @SuppressWarnings("unchecked")
  public static VideoAlbumFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VideoAlbumFragmentArgs __result = new VideoAlbumFragmentArgs();
    // Uses the same required-key checks and messages as fromBundle. Values come straight from the
    // handle, with no class loader step or type test.
    if (savedStateHandle.contains("businessId")) {
      int businessId;
      businessId = savedStateHandle.get("businessId");
      __result.arguments.put("businessId", businessId);
    } else {
      throw new IllegalArgumentException("Required argument \"businessId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("businessType")) {
      int businessType;
      businessType = savedStateHandle.get("businessType");
      __result.arguments.put("businessType", businessType);
    } else {
      throw new IllegalArgumentException("Required argument \"businessType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("name")) {
      String name;
      name = savedStateHandle.get("name");
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("h5Url")) {
      String h5Url;
      h5Url = savedStateHandle.get("h5Url");
      __result.arguments.put("h5Url", h5Url);
    } else {
      throw new IllegalArgumentException("Required argument \"h5Url\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("from")) {
      String from;
      from = savedStateHandle.get("from");
      __result.arguments.put("from", from);
    } else {
      throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("bookResourceDetailData")) {
      BookResourceDetailData bookResourceDetailData;
      // The generic get is inferred as BookResourceDetailData here, so the stored object must be
      // of that type.
      bookResourceDetailData = savedStateHandle.get("bookResourceDetailData");
      __result.arguments.put("bookResourceDetailData", bookResourceDetailData);
    } else {
      throw new IllegalArgumentException("Required argument \"bookResourceDetailData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getBusinessId() {
    // Unboxes the stored Integer. An instance from either static reader or from the full Builder
    // constructor always holds this key.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Each key is written only when present, with no defaults, since all six arguments are
    // required.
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
      // A null value takes this branch whatever the class, storing null through putParcelable. A
      // non-null value goes to putParcelable when the class is Parcelable, and otherwise to
      // putSerializable.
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
    // Mirrors toBundle key for key, including the same null and Parcelable or Serializable choice,
    // but writes with set on the handle.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VideoAlbumFragmentArgs that = (VideoAlbumFragmentArgs) object;
    // Presence is compared before each value, so an instance lacking a key never equals one that
    // holds it, even with a null value.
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
    // Strings are compared null-safely, so two null names compare equal.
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
    // No action id takes part, so equality rests only on the six arguments.
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked value: with businessId 5 and businessType 2, the fold goes 31*1+5 = 36, then 31*36+2
    // = 1118, before the string and data hashes are folded in.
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
    // Prints values through the getters in the same order used by equals and hashCode.
    return "VideoAlbumFragmentArgs{"
        + "businessId=" + getBusinessId()
        + ", businessType=" + getBusinessType()
        + ", name=" + getName()
        + ", h5Url=" + getH5Url()
        + ", from=" + getFrom()
        + ", bookResourceDetailData=" + getBookResourceDetailData()
        + "}";
  }

  /**
   * Collects arguments in its own map, either copied from an existing instance or given all at
   * once. Single values can then be replaced before build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(VideoAlbumFragmentArgs original) {
      // Copies the entries, so setters on this builder leave the original instance unchanged. The
      // argument objects themselves are shared rather than cloned.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Puts all six keys, so a built instance has every argument present even when some values are
     * null.
     */
    public Builder(int businessId, int businessType, String name, String h5Url,
        String from, BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("businessId", businessId);
      this.arguments.put("businessType", businessType);
      this.arguments.put("name", name);
      this.arguments.put("h5Url", h5Url);
      this.arguments.put("from", from);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    @NonNull
    public VideoAlbumFragmentArgs build() {
      // Each call returns a new instance with its own copy of the current map, so two builds from
      // one builder stay independent.
      VideoAlbumFragmentArgs result = new VideoAlbumFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBusinessId(int businessId) {
      this.arguments.put("businessId", businessId);
      return this;
    }

    @NonNull
    public Builder setBusinessType(int businessType) {
      this.arguments.put("businessType", businessType);
      return this;
    }

    @NonNull
    public Builder setName(String name) {
      this.arguments.put("name", name);
      return this;
    }

    @NonNull
    public Builder setH5Url(String h5Url) {
      this.arguments.put("h5Url", h5Url);
      return this;
    }

    @NonNull
    public Builder setFrom(String from) {
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    public Builder setBookResourceDetailData(BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    /**
     * Reads the builder's current value, including any setter call made since construction.
     */
    @SuppressWarnings("unchecked")
    public int getBusinessId() {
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
