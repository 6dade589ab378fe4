/*
 * Builds the navigation requests that leave the video album screen, as static factories that
 * return NavDirections objects a NavController can follow. Two actions carry arguments, and each
 * has its own nested class. That class keeps its values in a private map keyed by bundle name,
 * lets callers replace them with chained setters, and turns them into a Bundle only when
 * getArguments is called. The local action without arguments uses ActionOnlyNavDirections. The
 * global actions forward to NavGraphDirections, so callers can reach all of these routes through
 * this one class.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.PaySuccessData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

import java.io.Serializable;
import java.util.HashMap;

public class VideoAlbumFragmentDirections {
  /**
   * The private constructor keeps the class from being instantiated, so all entry points are
   * static.
   */
  private VideoAlbumFragmentDirections() {
  }

  /**
   * Any argument may be null here, and nothing is checked at this point. A type that is neither
   * Parcelable nor Serializable fails only later, when getArguments runs.
   */
  @NonNull
  public static ActionVideoAlbumFragmentToPaySuccessFragment actionVideoAlbumFragmentToPaySuccessFragment(
      PaySuccessData paySuccessData, BookResourceDetailData bookResourceDetailData,
      String detailType) {
    return new ActionVideoAlbumFragmentToPaySuccessFragment(paySuccessData, bookResourceDetailData, detailType);
  }

  @NonNull
  public static ActionVideoAlbumFragmentToBookResourceDetailFragment actionVideoAlbumFragmentToBookResourceDetailFragment(
      BookResourceDetailData bookResourceDetailData) {
    return new ActionVideoAlbumFragmentToBookResourceDetailFragment(bookResourceDetailData);
  }

  /**
   * This route takes no arguments, so an ActionOnlyNavDirections holding just the action id is
   * enough, and its bundle is empty.
   */
  @NonNull
  public static NavDirections actionVideoAlbumFragmentToExchangeCenterConfirmFragment() {
    return new ActionOnlyNavDirections(R.id.action_videoAlbumFragment_to_exchangeCenterConfirmFragment);
  }

  /**
   * The global actions below add no logic of their own: each returns what the matching
   * NavGraphDirections factory returns, with the same arguments passed through unchanged.
   */
  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @NonNull String webUrl, @Nullable String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(
      String name) {
    return NavGraphDirections.actionGlobalNoResourceFragment(name);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
      AudioAlbumDetailData audioAlbumDetailData) {
    return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
    return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(
      @NonNull ReadAloudOpenParameters readAloudOpenParameters, @NonNull String from,
      BookResourceDetailData bookResourceDetailData) {
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  /**
   * Action toward the pay-success destination carrying three values; only the outer factory can
   * create instances, because the constructor is private.
   */
  public static class ActionVideoAlbumFragmentToPaySuccessFragment implements NavDirections {
    /**
     * Raw map from bundle key to value, read by the getters, getArguments, equals, hashCode and
     * toString; a key present with a null value still counts as set.
     */
    private final HashMap arguments = new HashMap();

    private ActionVideoAlbumFragmentToPaySuccessFragment(PaySuccessData paySuccessData,
        BookResourceDetailData bookResourceDetailData, String detailType) {
      // All three keys are put even when the values are null, so every later containsKey check in
      // this class finds them present.
      arguments.put("paySuccessData", paySuccessData);
      arguments.put("bookResourceDetailData", bookResourceDetailData);
      arguments.put("detailType", detailType);
    }

    /**
     * Setters overwrite the stored value, accept null, and return this so calls can be chained
     * before the object is passed to navigate.
     */
    @NonNull
    public ActionVideoAlbumFragmentToPaySuccessFragment setPaySuccessData(
        PaySuccessData paySuccessData) {
      arguments.put("paySuccessData", paySuccessData);
      return this;
    }

    @NonNull
    public ActionVideoAlbumFragmentToPaySuccessFragment setBookResourceDetailData(
        BookResourceDetailData bookResourceDetailData) {
      arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @NonNull
    public ActionVideoAlbumFragmentToPaySuccessFragment setDetailType(String detailType) {
      arguments.put("detailType", detailType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so setter calls made earlier show up the next time
      // the arguments are requested.
      Bundle __result = new Bundle();
      if (arguments.containsKey("paySuccessData")) {
        PaySuccessData paySuccessData = (PaySuccessData) arguments.get("paySuccessData");
        // The Parcelable test looks at the declared class, not the value, so the branch is the
        // same on every call. A null value always takes the putParcelable path, where
        // Parcelable.class.cast(null) yields null and the key is stored with a null value.
        if (Parcelable.class.isAssignableFrom(PaySuccessData.class) || paySuccessData == null) {
          __result.putParcelable("paySuccessData", Parcelable.class.cast(paySuccessData));
        } else if (Serializable.class.isAssignableFrom(PaySuccessData.class)) {
          __result.putSerializable("paySuccessData", Serializable.class.cast(paySuccessData));
        } else {
          // Reached only when the declared type is neither Parcelable nor Serializable and the
          // value is non-null.
          throw new UnsupportedOperationException(PaySuccessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("bookResourceDetailData")) {
        BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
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
        // Strings need no type test and go straight into the bundle, null included.
        __result.putString("detailType", detailType);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Identifies this action in the navigation graph; equals and hashCode also fold it in.
      return R.id.action_videoAlbumFragment_to_paySuccessFragment;
    }

    /**
     * The getters read straight from the map and may return null, since neither the constructor
     * nor the setters reject null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public PaySuccessData getPaySuccessData() {
      return (PaySuccessData) arguments.get("paySuccessData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDetailType() {
      return (String) arguments.get("detailType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVideoAlbumFragmentToPaySuccessFragment that = (ActionVideoAlbumFragmentToPaySuccessFragment) object;
      // The constructor puts every key, so these containsKey comparisons always match between two
      // instances of this class. Equality is decided by the value comparisons that follow, which
      // treat two nulls as equal.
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
      // Both objects have the same class here and the id is a fixed constant, so this check never
      // changes the outcome.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hash with multiplier 31 over the three values and the action id, counting null as 0 and
      // letting int overflow wrap. With all three values null, 1 becomes 31, then 961, then 29791,
      // and the result is 29791 * 31 + actionId.
      int result = 1;
      result = 31 * result + (getPaySuccessData() != null ? getPaySuccessData().hashCode() : 0);
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      result = 31 * result + (getDetailType() != null ? getDetailType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text that relies on each value's own toString and prints null for null values.
      return "ActionVideoAlbumFragmentToPaySuccessFragment(actionId=" + getActionId() + "){"
          + "paySuccessData=" + getPaySuccessData()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + ", detailType=" + getDetailType()
          + "}";
    }
  }

  /**
   * Action toward the book-resource detail destination, storing one value under the same map,
   * null-handling and Bundle rules as the pay-success action above.
   */
  public static class ActionVideoAlbumFragmentToBookResourceDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionVideoAlbumFragmentToBookResourceDetailFragment(
        BookResourceDetailData bookResourceDetailData) {
      arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    @NonNull
    public ActionVideoAlbumFragmentToBookResourceDetailFragment setBookResourceDetailData(
        BookResourceDetailData bookResourceDetailData) {
      arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("bookResourceDetailData")) {
        BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
        // Same per-class decision as above: Parcelable types or a null value use putParcelable,
        // Serializable types use putSerializable, and any other type throws
        // UnsupportedOperationException.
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

    @Override
    @IdRes
    public int getActionId() {
      // Fixed action id for this route, also mixed into hashCode.
      return R.id.action_videoAlbumFragment_to_bookResourceDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVideoAlbumFragmentToBookResourceDetailFragment that = (ActionVideoAlbumFragmentToBookResourceDetailFragment) object;
      // The key is always present after construction, so only the null-safe value comparison can
      // make two instances differ.
      if (arguments.containsKey("bookResourceDetailData") != that.arguments.containsKey("bookResourceDetailData")) {
        return false;
      }
      if (getBookResourceDetailData() != null ? !getBookResourceDetailData().equals(that.getBookResourceDetailData()) : that.getBookResourceDetailData() != null) {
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
      // With a null value, 1 becomes 31 after the first step, so the hash is 31 * 31 + actionId,
      // that is 961 + actionId.
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVideoAlbumFragmentToBookResourceDetailFragment(actionId=" + getActionId() + "){"
          + "bookResourceDetailData=" + getBookResourceDetailData()
          + "}";
    }
  }
}
