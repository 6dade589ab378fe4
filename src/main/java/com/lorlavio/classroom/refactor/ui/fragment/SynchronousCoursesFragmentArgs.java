/*
 * Holds four string arguments (city, cityCode, grade and gradeId) in a raw HashMap keyed by those
 * names, and converts them to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle require every key and throw IllegalArgumentException on the first missing
 * one, checked in the order city, cityCode, grade, gradeId. Only presence is checked, so a key
 * stored as null is accepted. The Builder fills its own map, and build copies that map into a new
 * instance. equals compares key presence and values, and hashCode mixes the same values.
 */
package com.lorlavio.classroom.refactor.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SynchronousCoursesFragmentArgs implements NavArgs {
  @SuppressWarnings("MismatchedReadAndWriteOfArray")
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two from methods, which fill the map right after construction.
   */
  private SynchronousCoursesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SynchronousCoursesFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this object's own map, so later Builder setters don't change an
    // instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SynchronousCoursesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SynchronousCoursesFragmentArgs __result = new SynchronousCoursesFragmentArgs();
    // Sets the loader this class was loaded with, so any unparcelling of the Bundle during the
    // reads below uses it.
    bundle.setClassLoader(SynchronousCoursesFragmentArgs.class.getClassLoader());
    // containsKey is true for a key mapped to null, so getString may return null here, and that
    // null is stored as is.
    if (bundle.containsKey("city")) {
      String city;
      city = bundle.getString("city");
      __result.arguments.put("city", city);
    } else {
      // The first missing key aborts the method and later keys are not examined; a bundle lacking
      // both city and grade reports only city.
      throw new IllegalArgumentException("Required argument \"city\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cityCode")) {
      String cityCode;
      cityCode = bundle.getString("cityCode");
      __result.arguments.put("cityCode", cityCode);
    } else {
      throw new IllegalArgumentException("Required argument \"cityCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("grade")) {
      String grade;
      grade = bundle.getString("grade");
      __result.arguments.put("grade", grade);
    } else {
      throw new IllegalArgumentException("Required argument \"grade\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("gradeId")) {
      String gradeId;
      gradeId = bundle.getString("gradeId");
      __result.arguments.put("gradeId", gradeId);
    } else {
      throw new IllegalArgumentException("Required argument \"gradeId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SynchronousCoursesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SynchronousCoursesFragmentArgs __result = new SynchronousCoursesFragmentArgs();
    // Same presence checks as fromBundle, in the same order, but read from the SavedStateHandle.
    if (savedStateHandle.contains("city")) {
      String city;
      city = savedStateHandle.get("city");
      __result.arguments.put("city", city);
    } else {
      throw new IllegalArgumentException("Required argument \"city\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("cityCode")) {
      String cityCode;
      cityCode = savedStateHandle.get("cityCode");
      __result.arguments.put("cityCode", cityCode);
    } else {
      throw new IllegalArgumentException("Required argument \"cityCode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("grade")) {
      String grade;
      grade = savedStateHandle.get("grade");
      __result.arguments.put("grade", grade);
    } else {
      throw new IllegalArgumentException("Required argument \"grade\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("gradeId")) {
      String gradeId;
      gradeId = savedStateHandle.get("gradeId");
      __result.arguments.put("gradeId", gradeId);
    } else {
      throw new IllegalArgumentException("Required argument \"gradeId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCity() {
    // Getters read the map at call time; nothing is cached in fields.
    return (String) arguments.get("city");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCityCode() {
    return (String) arguments.get("cityCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getGrade() {
    return (String) arguments.get("grade");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getGradeId() {
    return (String) arguments.get("gradeId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every construction path puts all four keys, so each guard passes and the Bundle gets four
    // entries; fromBundle on that Bundle rebuilds an equal object.
    if (arguments.containsKey("city")) {
      String city = (String) arguments.get("city");
      __result.putString("city", city);
    }
    if (arguments.containsKey("cityCode")) {
      String cityCode = (String) arguments.get("cityCode");
      __result.putString("cityCode", cityCode);
    }
    if (arguments.containsKey("grade")) {
      String grade = (String) arguments.get("grade");
      __result.putString("grade", grade);
    }
    if (arguments.containsKey("gradeId")) {
      String gradeId = (String) arguments.get("gradeId");
      __result.putString("gradeId", gradeId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, giving a handle that fromSavedStateHandle accepts.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("city")) {
      String city = (String) arguments.get("city");
      __result.set("city", city);
    }
    if (arguments.containsKey("cityCode")) {
      String cityCode = (String) arguments.get("cityCode");
      __result.set("cityCode", cityCode);
    }
    if (arguments.containsKey("grade")) {
      String grade = (String) arguments.get("grade");
      __result.set("grade", grade);
    }
    if (arguments.containsKey("gradeId")) {
      String gradeId = (String) arguments.get("gradeId");
      __result.set("gradeId", gradeId);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Uses getClass rather than instanceof, so only objects of exactly this class can compare
    // equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SynchronousCoursesFragmentArgs that = (SynchronousCoursesFragmentArgs) object;
    // Key presence is compared before the value, so a missing key and a key mapped to null count
    // as different.
    if (arguments.containsKey("city") != that.arguments.containsKey("city")) {
      return false;
    }
    // Null-safe comparison: two nulls match, but one null against a value does not.
    if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) {
      return false;
    }
    if (arguments.containsKey("cityCode") != that.arguments.containsKey("cityCode")) {
      return false;
    }
    if (getCityCode() != null ? !getCityCode().equals(that.getCityCode()) : that.getCityCode() != null) {
      return false;
    }
    if (arguments.containsKey("grade") != that.arguments.containsKey("grade")) {
      return false;
    }
    if (getGrade() != null ? !getGrade().equals(that.getGrade()) : that.getGrade() != null) {
      return false;
    }
    if (arguments.containsKey("gradeId") != that.arguments.containsKey("gradeId")) {
      return false;
    }
    if (getGradeId() != null ? !getGradeId().equals(that.getGradeId()) : that.getGradeId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes each value with multiplier 31, using 0 for null; with all four values null the result
    // is 1 times 31 to the fourth power, which is 923521.
    int result = 1;
    result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
    result = 31 * result + (getCityCode() != null ? getCityCode().hashCode() : 0);
    result = 31 * result + (getGrade() != null ? getGrade().hashCode() : 0);
    result = 31 * result + (getGradeId() != null ? getGradeId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SynchronousCoursesFragmentArgs{"
        + "city=" + getCity()
        + ", cityCode=" + getCityCode()
        + ", grade=" + getGrade()
        + ", gradeId=" + getGradeId()
        + "}";
  }

  /**
   * Keeps its own map, separate from any instance; build copies it each time, so one Builder can
   * produce several independent instances.
   */
  public static final class Builder {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(SynchronousCoursesFragmentArgs original) {
      // Copies the entries, so setters called on this Builder leave original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String city, @NonNull String cityCode, @NonNull String grade,
        @NonNull String gradeId) {
      this.arguments.put("city", city);
      this.arguments.put("cityCode", cityCode);
      this.arguments.put("grade", grade);
      this.arguments.put("gradeId", gradeId);
    }

    @NonNull
    public SynchronousCoursesFragmentArgs build() {
      // Each call creates a new instance; one built earlier keeps its values after later setter
      // calls.
      SynchronousCoursesFragmentArgs result = new SynchronousCoursesFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCity(@NonNull String city) {
      // Replaces any earlier city and returns this Builder so calls can chain.
      this.arguments.put("city", city);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCityCode(@NonNull String cityCode) {
      this.arguments.put("cityCode", cityCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setGrade(@NonNull String grade) {
      this.arguments.put("grade", grade);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setGradeId(@NonNull String gradeId) {
      this.arguments.put("gradeId", gradeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCity() {
      // Returns the Builder's pending value, not the value of any instance already built.
      return (String) arguments.get("city");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCityCode() {
      return (String) arguments.get("cityCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGrade() {
      return (String) arguments.get("grade");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGradeId() {
      return (String) arguments.get("gradeId");
    }
  }
}
