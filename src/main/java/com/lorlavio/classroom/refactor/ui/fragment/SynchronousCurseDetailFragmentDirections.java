/*
 * Lists the navigation actions that can leave one detail screen. Global actions are forwarded
 * unchanged to NavGraphDirections. Two local actions are returned as NavDirections objects. Each
 * stores its arguments in a name-keyed map, offers chaining setters, turns the map into a Bundle
 * in getArguments, and reports a fixed action resource id from getActionId. Their equals, hashCode
 * and toString cover every argument plus that id.
 */
package com.lorlavio.classroom.refactor.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.PaySuccessData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

import java.io.Serializable;
import java.util.HashMap;

public class SynchronousCurseDetailFragmentDirections {
  /**
   * Private, so the class is used only through its static factory methods.
   */
  private SynchronousCurseDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    // Each global action returns whatever NavGraphDirections builds, with the same arguments and
    // the same return type.
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(@NonNull String webUrl,
      @NonNull String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(
      @NonNull String name) {
    return NavGraphDirections.actionGlobalNoResourceFragment(name);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
      @NonNull AudioAlbumDetailData audioAlbumDetailData) {
    return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
    return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(
      @NonNull ReadAloudOpenParameters readAloudOpenParameters, @NonNull String from,
      @Nullable BookResourceDetailData bookResourceDetailData) {
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  @NonNull
  public static ActionSynchronousCurseDetailFragmentToSynchronousCoursesFragment actionSynchronousCurseDetailFragmentToSynchronousCoursesFragment(
      @NonNull String city, @Nullable String cityCode, @NonNull String grade,
      @Nullable String gradeId) {
    // cityCode and gradeId may be null. city and grade are only annotated non-null and are not
    // checked here.
    return new ActionSynchronousCurseDetailFragmentToSynchronousCoursesFragment(city, cityCode, grade, gradeId);
  }

  @NonNull
  public static ActionSynchronousCurseDetailFragmentToPaySuccessFragment actionSynchronousCurseDetailFragmentToPaySuccessFragment(
      @NonNull PaySuccessData paySuccessData,
      @Nullable BookResourceDetailData bookResourceDetailData, @NonNull String detailType) {
    return new ActionSynchronousCurseDetailFragmentToPaySuccessFragment(paySuccessData, bookResourceDetailData, detailType);
  }

  public static class ActionSynchronousCurseDetailFragmentToSynchronousCoursesFragment implements NavDirections {
    /**
     * Keyed by "city", "cityCode", "grade" and "gradeId". The constructor puts all four, so every
     * key exists even when its value is null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSynchronousCurseDetailFragmentToSynchronousCoursesFragment(@NonNull String city,
        @Nullable String cityCode, @NonNull String grade, @Nullable String gradeId) {
      // A null value is still stored as an entry, so containsKey stays true and getArguments
      // writes the key with a null string.
      this.arguments.put("city", city);
      this.arguments.put("cityCode", cityCode);
      this.arguments.put("grade", grade);
      this.arguments.put("gradeId", gradeId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSynchronousCurseDetailFragmentToSynchronousCoursesFragment setCity(
        @NonNull String city) {
      // Each setter changes this object and returns it, so calls chain, for example
      // setCity(a).setGrade(b) on the same action.
      this.arguments.put("city", city);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSynchronousCurseDetailFragmentToSynchronousCoursesFragment setCityCode(
        @Nullable String cityCode) {
      this.arguments.put("cityCode", cityCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSynchronousCurseDetailFragmentToSynchronousCoursesFragment setGrade(
        @NonNull String grade) {
      this.arguments.put("grade", grade);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSynchronousCurseDetailFragmentToSynchronousCoursesFragment setGradeId(
        @Nullable String gradeId) {
      this.arguments.put("gradeId", gradeId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Every key was put by the constructor, so all four checks pass and the bundle always holds
      // four string entries.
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
    public String getCity() {
      return (String) arguments.get("city");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCityCode() {
      return (String) arguments.get("cityCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGrade() {
      return (String) arguments.get("grade");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getGradeId() {
      return (String) arguments.get("gradeId");
    }

    @Override
    @SuppressWarnings({"unchecked", "null"})
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      ActionSynchronousCurseDetailFragmentToSynchronousCoursesFragment that = (ActionSynchronousCurseDetailFragmentToSynchronousCoursesFragment) o;

      if (arguments.containsKey("city") != that.arguments.containsKey("city")) {
        return false;
      }
      // Null-safe comparison: two nulls count as equal, and exactly one null counts as different.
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
      // The action id is a constant, and the earlier getClass check ensures both objects are of
      // this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings({"unchecked", "null"})
    public int hashCode() {
      int result = 1;
      // Each string's hash is folded in, or 0 for null, and the action id comes last. With all
      // four null the result is 31^4 = 923521 before the last step, then 31*923521 + actionId =
      // 28629151 + actionId.
      result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
      result = 31 * result + (getCityCode() != null ? getCityCode().hashCode() : 0);
      result = 31 * result + (getGrade() != null ? getGrade().hashCode() : 0);
      result = 31 * result + (getGradeId() != null ? getGradeId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings({"unchecked", "null"})
    public String toString() {
      // Produces text such as "…(actionId=N){city=…, cityCode=null, grade=…, gradeId=…}", with
      // nulls printed as "null".
      return "ActionSynchronousCurseDetailFragmentToSynchronousCoursesFragment(actionId=" + getActionId() + "){"
          + "city=" + getCity()
          + ", cityCode=" + getCityCode()
          + ", grade=" + getGrade()
          + ", gradeId=" + getGradeId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Navigation resource id that names this action in the graph. The navigation controller uses
      // it together with getArguments.
      return R.id.action_synchronousCurseDetailFragment_to_synchronousCoursesFragment;
    }
  }

  public static class ActionSynchronousCurseDetailFragmentToPaySuccessFragment implements NavDirections {
    /**
     * Keyed by "paySuccessData", "bookResourceDetailData" and "detailType". The constructor puts
     * all three, including a null bookResourceDetailData.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSynchronousCurseDetailFragmentToPaySuccessFragment(
        @NonNull PaySuccessData paySuccessData,
        @Nullable BookResourceDetailData bookResourceDetailData, @NonNull String detailType) {
      this.arguments.put("paySuccessData", paySuccessData);
      // Stored even when null, so getArguments still writes the key.
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      this.arguments.put("detailType", detailType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSynchronousCurseDetailFragmentToPaySuccessFragment setPaySuccessData(
        @NonNull PaySuccessData paySuccessData) {
      // As with the other setters, this changes this object in place and returns it for chaining.
      this.arguments.put("paySuccessData", paySuccessData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSynchronousCurseDetailFragmentToPaySuccessFragment setBookResourceDetailData(
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSynchronousCurseDetailFragmentToPaySuccessFragment setDetailType(
        @NonNull String detailType) {
      this.arguments.put("detailType", detailType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("paySuccessData")) {
        PaySuccessData paySuccessData = (PaySuccessData) arguments.get("paySuccessData");
        // The write method is chosen from the declared class, not from the instance. If
        // PaySuccessData implements Parcelable, or the value is null, it is written as a
        // parcelable, since casting null succeeds. Otherwise, if it implements Serializable, it is
        // written as serializable. Otherwise the call throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(PaySuccessData.class) || paySuccessData == null) {
          __result.putParcelable("paySuccessData", Parcelable.class.cast(paySuccessData));
        } else if (Serializable.class.isAssignableFrom(PaySuccessData.class)) {
          __result.putSerializable("paySuccessData", Serializable.class.cast(paySuccessData));
        } else {
          throw new UnsupportedOperationException(PaySuccessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("bookResourceDetailData")) {
        BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
        // Same choice as above. The null branch matters here because this argument is nullable,
        // and a null is written as a null parcelable under the key.
        if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
          __result.putParcelable("bookResourceDetailData", Parcelable.class.cast(bookResourceDetailData));
        } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
          __result.putSerializable("bookResourceDetailData", Serializable.class.cast(bookResourceDetailData));
        } else {
          throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("detailType")) {
        String detailType = (String) arguments.get("detailType");
        // Strings go in directly; a null detailType would be stored as a null string.
        __result.putString("detailType", detailType);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaySuccessData getPaySuccessData() {
      // The getters return the stored objects exactly as they were put in, with only a cast and no
      // copy or conversion.
      return (PaySuccessData) arguments.get("paySuccessData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDetailType() {
      return (String) arguments.get("detailType");
    }

    @Override
    @SuppressWarnings({"unchecked", "null"})
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      ActionSynchronousCurseDetailFragmentToPaySuccessFragment that = (ActionSynchronousCurseDetailFragmentToPaySuccessFragment) o;

      if (arguments.containsKey("paySuccessData") != that.arguments.containsKey("paySuccessData")) {
        return false;
      }
      // Equality relies on each data class's own equals. With the default identity equals, two
      // actions are equal only if they hold the same instances.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings({"unchecked", "null"})
    public int hashCode() {
      int result = 1;
      // Combined in the same order as equals, with 0 for null, so objects that are equal produce
      // the same hash.
      result = 31 * result + (getPaySuccessData() != null ? getPaySuccessData().hashCode() : 0);
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      result = 31 * result + (getDetailType() != null ? getDetailType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings({"unchecked", "null"})
    public String toString() {
      // Embeds each data object's own toString output, so what appears depends on those classes.
      return "ActionSynchronousCurseDetailFragmentToPaySuccessFragment(actionId=" + getActionId() + "){"
          + "paySuccessData=" + getPaySuccessData()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + ", detailType=" + getDetailType()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed navigation resource id for this action, also used in equals and hashCode.
      return R.id.action_synchronousCurseDetailFragment_to_paySuccessFragment;
    }
  }
}
