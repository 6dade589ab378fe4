/*
 * Holds a fragment's five destination arguments (two ints and three strings) in one untyped map,
 * and converts them to and from a Bundle or a SavedStateHandle. An instance can come from
 * fromBundle or fromSavedStateHandle, which reject any missing key, or from the Builder, whose
 * main constructor fills all five keys. toBundle and toSavedStateHandle write back only the keys
 * that are present. The typed getters, equals, hashCode and toString all read the same map, and
 * the int getters unbox their values, so they need those keys to be present.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CommonAudioAlbumFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names. Ints are stored boxed as Integer, and strings may be null. Every
   * public way of creating an instance fills all five keys, and the int getters depend on that.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; only the two static factories use this, and they fill every key before
   * returning.
   */
  private CommonAudioAlbumFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so later setter calls on that
   * Builder do not change the built instance.
   */
  private CommonAudioAlbumFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CommonAudioAlbumFragmentArgs fromBundle(Bundle bundle) {
    CommonAudioAlbumFragmentArgs __result = new CommonAudioAlbumFragmentArgs();
    // Gives the Bundle this class's loader to use when it unpacks its stored values.
    bundle.setClassLoader(CommonAudioAlbumFragmentArgs.class.getClassLoader());
    // Keys are checked one after another; the first absent key throws IllegalArgumentException,
    // and no instance is returned.
    if (bundle.containsKey("businessId")) {
      int businessId;
      // Bundle.getInt yields 0 when the key holds a value that is not an int, so a wrongly typed
      // entry reads as 0 rather than failing.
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
      // getString returns null when the stored value is null or not a String, so name, h5Url and
      // from can be stored as null even though the key exists.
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static CommonAudioAlbumFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    CommonAudioAlbumFragmentArgs __result = new CommonAudioAlbumFragmentArgs();
    if (savedStateHandle.contains("businessId")) {
      int businessId;
      // The boxed result is unboxed into an int, so a null under this key throws
      // NullPointerException and a non-Integer value throws ClassCastException.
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
    return __result;
  }

  public int getBusinessId() {
    // Every entry point stores a primitive int here, so the unboxing cast receives a value on any
    // instance built through the public API.
    return (int) arguments.get("businessId");
  }

  public int getBusinessType() {
    return (int) arguments.get("businessType");
  }

  @SuppressWarnings("unchecked")
  public String getName() {
    // May return null, because the factories keep a null string as it is and the Builder stores
    // whatever it is given.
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
  public Bundle toBundle() {
    // Writes only keys present in the map. Because every entry point fills all five, the result
    // normally carries all five, and passing it to fromBundle gives back an equal instance, null
    // strings included.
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Builds a fresh handle on each call, so changing it does not affect this instance.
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
    CommonAudioAlbumFragmentArgs that = (CommonAudioAlbumFragmentArgs) object;
    // Key presence is compared before the value, so an instance that lacks a key never equals one
    // that holds it.
    if (arguments.containsKey("businessId") != that.arguments.containsKey("businessId")) {
      return false;
    }
    // Compares unboxed primitives, so equal ints match even when they are different Integer
    // objects.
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
    // Null-safe string comparison: two nulls are equal, and null against a value is not.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields in a fixed order with multiplier 31. Example: businessId 3, businessType 2
    // and three null strings give 1, 34, 1056, 32736, 1014816, 31459296. Instances that are equal
    // by equals read the same values here, so their hashes match.
    int result = 1;
    result = 31 * result + getBusinessId();
    result = 31 * result + getBusinessType();
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getH5Url() != null ? getH5Url().hashCode() : 0);
    result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Null strings are printed as the word null.
    return "CommonAudioAlbumFragmentArgs{"
        + "businessId=" + getBusinessId()
        + ", businessType=" + getBusinessType()
        + ", name=" + getName()
        + ", h5Url=" + getH5Url()
        + ", from=" + getFrom()
        + "}";
  }

  /**
   * Mutable collector of the same five arguments. build copies the map into a new instance, so one
   * Builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int businessId, int businessType, String name, String h5Url, String from) {
      this.arguments.put("businessId", businessId);
      this.arguments.put("businessType", businessType);
      this.arguments.put("name", name);
      this.arguments.put("h5Url", h5Url);
      this.arguments.put("from", from);
    }

    /**
     * Copies the map entries of an existing instance so it can be edited without changing the
     * original.
     */
    public Builder(CommonAudioAlbumFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public CommonAudioAlbumFragmentArgs build() {
      CommonAudioAlbumFragmentArgs result = new CommonAudioAlbumFragmentArgs(arguments);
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
    public Builder setName(@NonNull String name) {
      this.arguments.put("name", name);
      return this;
    }

    @NonNull
    public Builder setH5Url(@NonNull String h5Url) {
      this.arguments.put("h5Url", h5Url);
      return this;
    }

    @NonNull
    public Builder setFrom(@NonNull String from) {
      this.arguments.put("from", from);
      return this;
    }

    /**
     * Reads the builder's current value, so it reflects any setter calls made so far.
     */
    public int getBusinessId() {
      return (int) arguments.get("businessId");
    }

    public int getBusinessType() {
      return (int) arguments.get("businessType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getH5Url() {
      return (String) arguments.get("h5Url");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      return (String) arguments.get("from");
    }
  }
}
