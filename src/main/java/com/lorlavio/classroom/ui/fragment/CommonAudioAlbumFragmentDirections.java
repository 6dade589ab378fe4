/*
 * Supplies typed navigation actions that leave one fragment: two local actions plus static
 * pass-throughs to the graph-wide actions in NavGraphDirections. Each local action is a
 * NavDirections object that keeps its arguments in a map and reports a fixed action id. A caller
 * gets an action from a factory method, may adjust it with chained setters, and hands it to
 * navigation, which uses its action id and argument Bundle. getArguments turns the map into a
 * Bundle and picks Parcelable or Serializable storage for object values by checking their declared
 * class. equals and hashCode cover both the arguments and the action id.
 */
package com.lorlavio.classroom.ui.fragment;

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

public class CommonAudioAlbumFragmentDirections {
  /**
   * The private constructor keeps this class from being instantiated; it only exposes static
   * factories.
   */
  private CommonAudioAlbumFragmentDirections() {
  }

  /**
   * All three values are required up front. bookResourceDetailData may be null and is still stored
   * under its key.
   */
  @NonNull
  public static ActionCommonAudioAlbumFragmentToPaySuccessFragment actionCommonAudioAlbumFragmentToPaySuccessFragment(
      @NonNull PaySuccessData paySuccessData, @Nullable BookResourceDetailData bookResourceDetailData,
      @NonNull String detailType) {
    return new ActionCommonAudioAlbumFragmentToPaySuccessFragment(paySuccessData, bookResourceDetailData, detailType);
  }

  @NonNull
  public static ActionCommonAudioAlbumFragmentToCommonAudioAlbumDetailFragment actionCommonAudioAlbumFragmentToCommonAudioAlbumDetailFragment(
      @NonNull AudioAlbumDetailData audioAlbumDetailData) {
    return new ActionCommonAudioAlbumFragmentToCommonAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  /**
   * This and the global factories below return whatever NavGraphDirections returns for the same
   * arguments.
   */
  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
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

  /**
   * The nullable parameters are passed through unchanged.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(
      @Nullable ReadAloudOpenParameters readAloudOpenParameters, @NonNull String from,
      @Nullable BookResourceDetailData bookResourceDetailData) {
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  public static class ActionCommonAudioAlbumFragmentToPaySuccessFragment implements NavDirections {
    /**
     * Always holds all three keys, because the only constructor puts each one; a null book detail
     * is kept as a present key with a null value.
     */
    private final HashMap arguments = new HashMap();

    private ActionCommonAudioAlbumFragmentToPaySuccessFragment(
        @NonNull PaySuccessData paySuccessData, @Nullable BookResourceDetailData bookResourceDetailData,
        @NonNull String detailType) {
      this.arguments.put("paySuccessData", paySuccessData);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      this.arguments.put("detailType", detailType);
    }

    /**
     * Each setter overwrites the value in place and returns this same object, so calls chain and
     * the action itself is changed rather than copied.
     */
    @NonNull
    public ActionCommonAudioAlbumFragmentToPaySuccessFragment setPaySuccessData(
        @NonNull PaySuccessData paySuccessData) {
      this.arguments.put("paySuccessData", paySuccessData);
      return this;
    }

    @NonNull
    public ActionCommonAudioAlbumFragmentToPaySuccessFragment setBookResourceDetailData(
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @NonNull
    public ActionCommonAudioAlbumFragmentToPaySuccessFragment setDetailType(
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
        // The check looks at the declared class, not the runtime object. A null value takes the
        // Parcelable branch whatever the class, since Parcelable.class.cast(null) returns null and
        // putParcelable stores it, so the key stays present.
        if (Parcelable.class.isAssignableFrom(PaySuccessData.class) || paySuccessData == null) {
          __result.putParcelable("paySuccessData", Parcelable.class.cast(paySuccessData));
        } else if (Serializable.class.isAssignableFrom(PaySuccessData.class)) {
          __result.putSerializable("paySuccessData", Serializable.class.cast(paySuccessData));
        } else {
          // For a non-null value whose class implements neither interface, getArguments throws
          // UnsupportedOperationException instead of returning a Bundle.
          throw new UnsupportedOperationException(PaySuccessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("bookResourceDetailData")) {
        BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
        // The same three-way choice applies here; a null book detail goes through putParcelable,
        // so the key still appears in the Bundle.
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
        // Strings need no type check and are written with putString, with null allowed.
        __result.putString("detailType", detailType);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaySuccessData getPaySuccessData() {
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
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCommonAudioAlbumFragmentToPaySuccessFragment that = (ActionCommonAudioAlbumFragmentToPaySuccessFragment) object;
      // Each argument is compared by key presence first and then with null-safe equals on its
      // value, so the value classes' own equals methods decide the match.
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
      // The action id is compared last, after every argument has matched.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the three argument hashes and then the action id, with 31 as multiplier and 0 for a
      // null value.
      result = 31 * result + (getPaySuccessData() != null ? getPaySuccessData().hashCode() : 0);
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      result = 31 * result + (getDetailType() != null ? getDetailType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id first, then each argument through its value's toString.
      return "ActionCommonAudioAlbumFragmentToPaySuccessFragment(actionId=" + getActionId() + "){"
          + "paySuccessData=" + getPaySuccessData()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + ", detailType=" + getDetailType()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed resource id of this action in the navigation graph; the navigation component looks
      // up the destination by this id.
      return R.id.action_commonAudioAlbumFragment_to_paySuccessFragment;
    }
  }

  public static class ActionCommonAudioAlbumFragmentToCommonAudioAlbumDetailFragment implements NavDirections {
    /**
     * Holds a single key, set by the only constructor and replaced by the setter.
     */
    private final HashMap arguments = new HashMap();

    private ActionCommonAudioAlbumFragmentToCommonAudioAlbumDetailFragment(
        @NonNull AudioAlbumDetailData audioAlbumDetailData) {
      this.arguments.put("audioAlbumDetailData", audioAlbumDetailData);
    }

    @NonNull
    public ActionCommonAudioAlbumFragmentToCommonAudioAlbumDetailFragment setAudioAlbumDetailData(
        @NonNull AudioAlbumDetailData audioAlbumDetailData) {
      this.arguments.put("audioAlbumDetailData", audioAlbumDetailData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("audioAlbumDetailData")) {
        AudioAlbumDetailData audioAlbumDetailData = (AudioAlbumDetailData) arguments.get("audioAlbumDetailData");
        // Same declared-class choice as in the pay-success action: Parcelable first, then
        // Serializable, and otherwise UnsupportedOperationException for a non-null value.
        if (Parcelable.class.isAssignableFrom(AudioAlbumDetailData.class) || audioAlbumDetailData == null) {
          __result.putParcelable("audioAlbumDetailData", Parcelable.class.cast(audioAlbumDetailData));
        } else if (Serializable.class.isAssignableFrom(AudioAlbumDetailData.class)) {
          __result.putSerializable("audioAlbumDetailData", Serializable.class.cast(audioAlbumDetailData));
        } else {
          throw new UnsupportedOperationException(AudioAlbumDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AudioAlbumDetailData getAudioAlbumDetailData() {
      return (AudioAlbumDetailData) arguments.get("audioAlbumDetailData");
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
      ActionCommonAudioAlbumFragmentToCommonAudioAlbumDetailFragment that = (ActionCommonAudioAlbumFragmentToCommonAudioAlbumDetailFragment) object;
      if (arguments.containsKey("audioAlbumDetailData") != that.arguments.containsKey("audioAlbumDetailData")) {
        return false;
      }
      // Equal only when both album detail values are equal by their own equals, or both are null.
      if (getAudioAlbumDetailData() != null ? !getAudioAlbumDetailData().equals(that.getAudioAlbumDetailData()) : that.getAudioAlbumDetailData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example with a null album detail: the result goes from 1 to 31 * 1 + 0 = 31, then 31 * 31
      // + actionId = 961 + actionId.
      result = 31 * result + (getAudioAlbumDetailData() != null ? getAudioAlbumDetailData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCommonAudioAlbumFragmentToCommonAudioAlbumDetailFragment(actionId=" + getActionId() + "){"
          + "audioAlbumDetailData=" + getAudioAlbumDetailData()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed resource id of this action; equals and hashCode both include it.
      return R.id.action_commonAudioAlbumFragment_to_commonAudioAlbumDetailFragment;
    }
  }
}
