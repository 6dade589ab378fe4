/*
 * Holds the five values the video detail screen needs, three ints and two strings, and converts
 * them to and from both a Bundle and a SavedStateHandle. The values live in a private map keyed by
 * their bundle names. fromBundle and fromSavedStateHandle reject input that lacks any key, and the
 * Builder fills all five keys up front, so every instance holds all five. toBundle and
 * toSavedStateHandle write the same keys back out, mirroring the read paths. equals, hashCode and
 * toString compare and print the values in a fixed order.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VideoDetailFragmentArgs implements NavArgs {
  /**
   * Raw map from key to boxed value. Every path that creates an instance fills all five keys,
   * which lets the int getters unbox without a presence check.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static readers, which then fill the map themselves.
   */
  private VideoDetailFragmentArgs() {
  }

  private VideoDetailFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so changing the Builder after build does not alter the
    // returned object.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VideoDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VideoDetailFragmentArgs __result = new VideoDetailFragmentArgs();
    // Sets the class loader on the bundle before any read, so that unparcelling uses this class's
    // loader.
    bundle.setClassLoader(VideoDetailFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order, and the first missing one throws IllegalArgumentException
    // naming that key. For example, a bundle holding only businessId and name fails on
    // businessType, and nothing is returned.
    if (bundle.containsKey("businessId")) {
      int businessId;
      // getInt is reached only when the key exists, so its default of 0 for absent keys never
      // applies here.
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
    if (bundle.containsKey("selectIndex")) {
      int selectIndex;
      selectIndex = bundle.getInt("selectIndex");
      __result.arguments.put("selectIndex", selectIndex);
    } else {
      throw new IllegalArgumentException("Required argument \"selectIndex\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("name")) {
      String name;
      // getString can return null if the key was stored with a null value, and that result is
      // stored as is.
      name = bundle.getString("name");
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("from")) {
      String from;
      from = bundle.getString("from");
      __result.arguments.put("from", from);
    } else {
      throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VideoDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Same order and same missing-key error as fromBundle, but contains and get read the handle
    // instead of a bundle.
    VideoDetailFragmentArgs __result = new VideoDetailFragmentArgs();
    if (savedStateHandle.contains("businessId")) {
      int businessId;
      // The value comes back as an Object and is unboxed into an int, so a stored null raises
      // NullPointerException and a non-Integer raises ClassCastException.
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
    if (savedStateHandle.contains("selectIndex")) {
      int selectIndex;
      selectIndex = savedStateHandle.get("selectIndex");
      __result.arguments.put("selectIndex", selectIndex);
    } else {
      throw new IllegalArgumentException("Required argument \"selectIndex\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("name")) {
      String name;
      name = savedStateHandle.get("name");
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("from")) {
      String from;
      from = savedStateHandle.get("from");
      __result.arguments.put("from", from);
    } else {
      throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getBusinessId() {
    // Casting the map value to int unboxes an Integer, and this cannot hit a missing key because
    // every instance holds all five keys.
    return (int) arguments.get("businessId");
  }

  @SuppressWarnings("unchecked")
  public int getBusinessType() {
    return (int) arguments.get("businessType");
  }

  @SuppressWarnings("unchecked")
  public int getSelectIndex() {
    return (int) arguments.get("selectIndex");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getName() {
    // Returns whatever string was read or set; the readers copy the source value without a null
    // check.
    return (String) arguments.get("name");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFrom() {
    return (String) arguments.get("from");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // The presence checks always pass for instances built by this class, so the bundle gets all
    // five keys and fromBundle can read it back unchanged.
    Bundle __result = new Bundle();
    if (arguments.containsKey("businessId")) {
      int businessId = (int) arguments.get("businessId");
      __result.putInt("businessId", businessId);
    }
    if (arguments.containsKey("businessType")) {
      int businessType = (int) arguments.get("businessType");
      __result.putInt("businessType", businessType);
    }
    if (arguments.containsKey("selectIndex")) {
      int selectIndex = (int) arguments.get("selectIndex");
      __result.putInt("selectIndex", selectIndex);
    }
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.putString("name", name);
    }
    if (arguments.containsKey("from")) {
      String from = (String) arguments.get("from");
      __result.putString("from", from);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirror of toBundle, writing the same five keys into a new SavedStateHandle so that
    // fromSavedStateHandle can rebuild an equal object.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("businessId")) {
      int businessId = (int) arguments.get("businessId");
      __result.set("businessId", businessId);
    }
    if (arguments.containsKey("businessType")) {
      int businessType = (int) arguments.get("businessType");
      __result.set("businessType", businessType);
    }
    if (arguments.containsKey("selectIndex")) {
      int selectIndex = (int) arguments.get("selectIndex");
      __result.set("selectIndex", selectIndex);
    }
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.set("name", name);
    }
    if (arguments.containsKey("from")) {
      String from = (String) arguments.get("from");
      __result.set("from", from);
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
    VideoDetailFragmentArgs that = (VideoDetailFragmentArgs) object;
    // Ints are compared with != and strings with a null-safe equals, field by field in declaration
    // order. The containsKey comparisons always agree, since both instances hold all five keys.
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
    if (arguments.containsKey("selectIndex") != that.arguments.containsKey("selectIndex")) {
      return false;
    }
    if (getSelectIndex() != that.getSelectIndex()) {
      return false;
    }
    if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
      return false;
    }
    if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For businessId 1, businessType 2, selectIndex 0 and both strings null, the steps give 32,
    // 994, 30814, 955234 and finally 29612254. Larger values wrap around in int arithmetic.
    int result = 1;
    result = 31 * result + getBusinessId();
    result = 31 * result + getBusinessType();
    result = 31 * result + getSelectIndex();
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoDetailFragmentArgs{"
        + "businessId=" + getBusinessId()
        + ", businessType=" + getBusinessType()
        + ", selectIndex=" + getSelectIndex()
        + ", name=" + getName()
        + ", from=" + getFrom()
        + "}";
  }

  /**
   * Mutable collector for the five values. build hands its map to the private constructor, which
   * copies it, so one Builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * All five values are required up front, which guarantees the getters never find a key absent.
     */
    public Builder(int businessId, int businessType, int selectIndex, @NonNull String name,
        @NonNull String from) {
      this.arguments.put("businessId", businessId);
      this.arguments.put("businessType", businessType);
      this.arguments.put("selectIndex", selectIndex);
      this.arguments.put("name", name);
      this.arguments.put("from", from);
    }

    /**
     * Starts from a copy of an existing instance's entries, so setters here leave the original
     * untouched.
     */
    public Builder(@NonNull VideoDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public VideoDetailFragmentArgs build() {
      VideoDetailFragmentArgs result = new VideoDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBusinessId(int businessId) {
      // Setters overwrite one entry and return this for chaining; values are not validated, so the
      // @NonNull marks on the string setters are not checked at runtime.
      this.arguments.put("businessId", businessId);
      return this;
    }

    @NonNull
    public Builder setBusinessType(int businessType) {
      this.arguments.put("businessType", businessType);
      return this;
    }

    @NonNull
    public Builder setSelectIndex(int selectIndex) {
      this.arguments.put("selectIndex", selectIndex);
      return this;
    }

    @NonNull
    public Builder setName(@NonNull String name) {
      this.arguments.put("name", name);
      return this;
    }

    @NonNull
    public Builder setFrom(@NonNull String from) {
      this.arguments.put("from", from);
      return this;
    }

    /**
     * Builder getters read the pending values, so callers can inspect the state before build.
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
    public int getSelectIndex() {
      return (int) arguments.get("selectIndex");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      return (String) arguments.get("from");
    }
  }
}
