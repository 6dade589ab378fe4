/*
 * Builds the navigation requests that leave the click-read screen, each pairing a destination
 * action id with the arguments that destination needs. Static factory methods on the outer class
 * are the entry points. Local routes return small mutable action objects that keep their arguments
 * in a private map. Global routes are handed straight to NavGraphDirections. When navigation runs,
 * each action object's getArguments turns its map into a Bundle, choosing Parcelable or
 * Serializable storage from each argument's declared class. Its equals and hashCode compare
 * argument values plus the action id, so two requests carrying equal data count as the same.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ChapterData;
import com.lorlavio.classroom.data.ChapterParamData;
import com.lorlavio.classroom.data.PaySuccessData;
import com.lorlavio.classroom.data.PointReadingConfigData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds static factories only; each returns a NavDirections that a NavController can navigate
 * with. The nested classes below are the concrete types those factories build.
 */
public class ClickReadFragmentDirections {
  /**
   * Private so the class works only as a namespace for its static factories and is never
   * instantiated.
   */
  private ClickReadFragmentDirections() {
  }

  /**
   * Builds the point-read-note request around the config object, which its constructor stores in
   * the argument map. Further changes can be made through the returned object's setter before
   * navigating.
   */
  @NonNull
  public static ActionClickReadFragmentToFragmentPointReadNote actionClickReadFragmentToFragmentPointReadNote(
      @NonNull PointReadingConfigData pointReadingConfigData) {
    return new ActionClickReadFragmentToFragmentPointReadNote(pointReadingConfigData);
  }

  /**
   * Builds the fill-blank-hotspot request carrying the chapter parameters under the key
   * chapterParamData.
   */
  @NonNull
  public static ActionClickReadFragmentToFragmentFillBlankHotspot actionClickReadFragmentToFragmentFillBlankHotspot(
      @NonNull ChapterParamData chapterParamData) {
    return new ActionClickReadFragmentToFragmentFillBlankHotspot(chapterParamData);
  }

  /**
   * Builds the correct-pronunciation request. Like the hotspot and continuous-play-mode routes, it
   * takes only a ChapterParamData.
   */
  @NonNull
  public static ActionClickReadFragmentToFragmentCorrectPronunciation actionClickReadFragmentToFragmentCorrectPronunciation(
      @NonNull ChapterParamData chapterParamData) {
    return new ActionClickReadFragmentToFragmentCorrectPronunciation(chapterParamData);
  }

  /**
   * Builds the continuous-play-mode request. The argument is stored under the same
   * chapterParamData key used by the other chapter routes.
   */
  @NonNull
  public static ActionClickReadFragmentToFragmentContinuousPlayMode actionClickReadFragmentToFragmentContinuousPlayMode(
      @NonNull ChapterParamData chapterParamData) {
    return new ActionClickReadFragmentToFragmentContinuousPlayMode(chapterParamData);
  }

  /**
   * Builds the point-read continuous-play request, the one route here that needs both the chapter
   * itself and its parameters; both are put into the map at construction.
   */
  @NonNull
  public static ActionClickReadFragmentToFragmentPointReadContinuousPlay actionClickReadFragmentToFragmentPointReadContinuousPlay(
      @NonNull ChapterData chapterData, @NonNull ChapterParamData chapterParamData) {
    return new ActionClickReadFragmentToFragmentPointReadContinuousPlay(chapterData, chapterParamData);
  }

  /**
   * Builds the pay-success request. Of its three arguments only bookResourceDetailData is declared
   * nullable, so callers may pass null for it when no book detail applies.
   */
  @NonNull
  public static ActionClickReadFragmentToPaySuccessFragment actionClickReadFragmentToPaySuccessFragment(
      @NonNull PaySuccessData paySuccessData, @Nullable BookResourceDetailData bookResourceDetailData,
      @NonNull String detailType) {
    return new ActionClickReadFragmentToPaySuccessFragment(paySuccessData, bookResourceDetailData, detailType);
  }

  /**
   * Builds the turn-page continuous-play request from the chapter parameters alone.
   */
  @NonNull
  public static ActionClickReadFragmentToFragmentTurnPageContinuousPlay actionClickReadFragmentToFragmentTurnPageContinuousPlay(
      @NonNull ChapterParamData chapterParamData) {
    return new ActionClickReadFragmentToFragmentTurnPageContinuousPlay(chapterParamData);
  }

  /**
   * Builds the request that opens the book resource detail screen for the given detail object.
   */
  @NonNull
  public static ActionClickReadFragmentToBookResourceDetailFragment actionClickReadFragmentToBookResourceDetailFragment(
      @NonNull BookResourceDetailData bookResourceDetailData) {
    return new ActionClickReadFragmentToBookResourceDetailFragment(bookResourceDetailData);
  }

  /**
   * This route carries no arguments, so a plain ActionOnlyNavDirections holding just the action id
   * is enough, and its bundle is empty. Compare actionGlobalExchangeCenterConfirmFragment below,
   * which reaches the same screen through the graph-wide action instead.
   */
  @NonNull
  public static NavDirections actionClickReadFragmentToExchangeCenterConfirmFragment() {
    return new ActionOnlyNavDirections(R.id.action_clickReadFragment_to_exchangeCenterConfirmFragment);
  }

  /**
   * Global actions are reached through NavGraphDirections, so code on this screen can reach
   * graph-wide routes from the same class as its local ones.
   */
  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  /**
   * Passes the page address and title to the graph-wide web view action unchanged. The returned
   * type is whatever NavGraphDirections defines for that action.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(@NonNull String webUrl,
      @NonNull String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  /**
   * Forwards the name to the graph-wide no-resource action.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(
      @NonNull String name) {
    return NavGraphDirections.actionGlobalNoResourceFragment(name);
  }

  /**
   * Forwards the album detail to the graph-wide audio album detail action.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
      @NonNull AudioAlbumDetailData audioAlbumDetailData) {
    return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  /**
   * Graph-wide counterpart of the local exchange-center route above; it takes no arguments.
   */
  @NonNull
  public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
    return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
  }

  /**
   * Reopens the click-read screen through the global action with the open parameters, the caller
   * tag in from, and the book detail. All three are declared non-null.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(
      @NonNull ReadAloudOpenParameters readAloudOpenParameters, @NonNull String from,
      @NonNull BookResourceDetailData bookResourceDetailData) {
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  /**
   * Forwards to the graph-wide data-center search action, which takes no arguments.
   */
  @NonNull
  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  /**
   * Request for the pay-success screen with three named arguments. The object stays mutable after
   * construction, and getArguments reflects whatever the setters last stored.
   */
  public static class ActionClickReadFragmentToPaySuccessFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The casts in the getters and getArguments depend on
     * each key only ever holding its declared type, which the typed constructor and setters
     * ensure.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Puts all three keys, even when bookResourceDetailData is null, so later containsKey checks
     * succeed and a null is forwarded rather than left out.
     */
    @SuppressWarnings("unchecked")
    private ActionClickReadFragmentToPaySuccessFragment(@NonNull PaySuccessData paySuccessData,
        @Nullable BookResourceDetailData bookResourceDetailData, @NonNull String detailType) {
      this.arguments.put("paySuccessData", paySuccessData);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      this.arguments.put("detailType", detailType);
    }

    /**
     * Replaces the stored payment result and returns this so calls can be chained before
     * navigating.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionClickReadFragmentToPaySuccessFragment setPaySuccessData(
        @NonNull PaySuccessData paySuccessData) {
      this.arguments.put("paySuccessData", paySuccessData);
      return this;
    }

    /**
     * Accepts null, matching the constructor; a null here reaches the bundle as a null entry under
     * the same key.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionClickReadFragmentToPaySuccessFragment setBookResourceDetailData(
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    /**
     * Replaces the detail type string and returns this for chaining.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionClickReadFragmentToPaySuccessFragment setDetailType(@NonNull String detailType) {
      this.arguments.put("detailType", detailType);
      return this;
    }

    /**
     * Builds a fresh Bundle on every call from the current map, so setter calls made after an
     * earlier call still show up. The destination looks its arguments up by these key strings, so
     * they must match its argument names.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Every constructor here puts this key, so the check passes for every instance built through
      // the factories.
      if (arguments.containsKey("paySuccessData")) {
        PaySuccessData paySuccessData = (PaySuccessData) arguments.get("paySuccessData");
        // Storage is chosen from the declared class, not the runtime object. A null value takes
        // the Parcelable branch whatever the class, which stores null under the key.
        if (Parcelable.class.isAssignableFrom(PaySuccessData.class) || paySuccessData == null) {
          __result.putParcelable("paySuccessData", (Parcelable) Parcelable.class.cast(paySuccessData));
        } else if (Serializable.class.isAssignableFrom(PaySuccessData.class)) {
          __result.putSerializable("paySuccessData", (Serializable) Serializable.class.cast(paySuccessData));
        } else {
          // The failure shows up when the bundle is built during navigation, not when the request
          // is created, if the class is neither Parcelable nor Serializable.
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
      // Strings need no type check; putString stores the value as is, null included.
      if (arguments.containsKey("detailType")) {
        String detailType = (String) arguments.get("detailType");
        __result.putString("detailType", detailType);
      }
      return __result;
    }

    /**
     * Returns the value held in the map, not a copy, so changes made to the returned object also
     * change what a later getArguments sends.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public PaySuccessData getPaySuccessData() {
      return (PaySuccessData) arguments.get("paySuccessData");
    }

    /**
     * May return null when null was given to the constructor or setter, despite the annotation.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    /**
     * Returns the detail type string last stored by the constructor or setDetailType.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getDetailType() {
      return (String) arguments.get("detailType");
    }

    /**
     * Two requests are equal only if they are of the exact same class, hold the same set of keys,
     * have pairwise equal argument values, and share an action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionClickReadFragmentToPaySuccessFragment that = (ActionClickReadFragmentToPaySuccessFragment) object;
      // Checking key presence first keeps a missing key from matching a key stored with a null
      // value, since get returns null in both cases.
      if (arguments.containsKey("paySuccessData") != that.arguments.containsKey("paySuccessData")) {
        return false;
      }
      // Null-safe comparison: two nulls match; one null against a value does not; otherwise the
      // argument's own equals decides.
      if (getPaySuccessData() != null ? !getPaySuccessData().equals(that.getPaySuccessData()) : that.getPaySuccessData() != null) {
        return false;
      }
      if (arguments.containsKey("bookResourceDetailData") != that.arguments.containsKey("bookResourceDetailData")) {
        return false;
      }
      // Same null-safe check for the book detail, which is the field most likely to be null here.
      if (getBookResourceDetailData() != null ? !getBookResourceDetailData().equals(that.getBookResourceDetailData()) : that.getBookResourceDetailData() != null) {
        return false;
      }
      if (arguments.containsKey("detailType") != that.arguments.containsKey("detailType")) {
        return false;
      }
      if (getDetailType() != null ? !getDetailType().equals(that.getDetailType()) : that.getDetailType() != null) {
        return false;
      }
      // Compared last; within one class the action id is fixed, so this only differs across
      // subclasses, which the getClass check has already excluded.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each argument's hash, with 0 for null, and then the action id, using multiplier 31
     * from a start of 1. With all three arguments null and action id A: 1 becomes 31, then 961,
     * then 29791, and finally 31*29791+A = 923521+A. The int arithmetic wraps on overflow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPaySuccessData() != null ? getPaySuccessData().hashCode() : 0);
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      result = 31 * result + (getDetailType() != null ? getDetailType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Gives the action id and each argument through its own toString, which helps when logging
     * navigation calls.
     */
    @Override
    public String toString() {
      return "ActionClickReadFragmentToPaySuccessFragment(actionId=" + getActionId() + "){"
          + "paySuccessData=" + getPaySuccessData()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + ", detailType=" + getDetailType()
          + "}";
    }

    /**
     * The resource id of the local action from the click-read screen to the pay-success screen;
     * the NavController uses it to look up the destination.
     */
    @Override
    public int getActionId() {
      return R.id.action_clickReadFragment_to_paySuccessFragment;
    }
  }

  /**
   * Request for the turn-page continuous-play screen with a single chapterParamData argument. It
   * follows the same map, bundle and equality scheme as the pay-success request.
   */
  public static class ActionClickReadFragmentToFragmentTurnPageContinuousPlay implements NavDirections {
    /**
     * Holds only chapterParamData; the constructor and setter put nothing else here.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Stores the argument right away, so the bundle always contains the chapterParamData key.
     */
    @SuppressWarnings("unchecked")
    private ActionClickReadFragmentToFragmentTurnPageContinuousPlay(
        @NonNull ChapterParamData chapterParamData) {
      this.arguments.put("chapterParamData", chapterParamData);
    }

    /**
     * Overwrites the single argument and returns this for chaining.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionClickReadFragmentToFragmentTurnPageContinuousPlay setChapterParamData(
        @NonNull ChapterParamData chapterParamData) {
      this.arguments.put("chapterParamData", chapterParamData);
      return this;
    }

    /**
     * Converts the one entry into a new Bundle. The Parcelable test comes before the Serializable
     * one, so a class implementing both is stored as Parcelable.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("chapterParamData")) {
        ChapterParamData chapterParamData = (ChapterParamData) arguments.get("chapterParamData");
        if (Parcelable.class.isAssignableFrom(ChapterParamData.class) || chapterParamData == null) {
          __result.putParcelable("chapterParamData", (Parcelable) Parcelable.class.cast(chapterParamData));
        } else if (Serializable.class.isAssignableFrom(ChapterParamData.class)) {
          __result.putSerializable("chapterParamData", (Serializable) Serializable.class.cast(chapterParamData));
        } else {
          // Thrown lazily from getArguments, not from the factory, if ChapterParamData is neither
          // Parcelable nor Serializable.
          throw new UnsupportedOperationException(ChapterParamData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Returns the stored reference itself, so callers share the object placed into the request.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ChapterParamData getChapterParamData() {
      return (ChapterParamData) arguments.get("chapterParamData");
    }

    /**
     * Equal when of the same class, holding the same key, with equal chapter parameters and the
     * same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionClickReadFragmentToFragmentTurnPageContinuousPlay that = (ActionClickReadFragmentToFragmentTurnPageContinuousPlay) object;
      if (arguments.containsKey("chapterParamData") != that.arguments.containsKey("chapterParamData")) {
        return false;
      }
      if (getChapterParamData() != null ? !getChapterParamData().equals(that.getChapterParamData()) : that.getChapterParamData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * For one argument: start 1, then 31*1+h, then 31*(31+h)+A. With null chapter parameters the
     * hash is 961 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getChapterParamData() != null ? getChapterParamData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionClickReadFragmentToFragmentTurnPageContinuousPlay(actionId=" + getActionId() + "){"
          + "chapterParamData=" + getChapterParamData()
          + "}";
    }

    /**
     * Action id for the route from the click-read screen to turn-page continuous play.
     */
    @Override
    public int getActionId() {
      return R.id.action_clickReadFragment_to_fragmentTurnPageContinuousPlay;
    }
  }

  /**
   * Request for the point-read-note screen carrying one PointReadingConfigData under the key
   * pointReadingConfigData.
   */
  public static class ActionClickReadFragmentToFragmentPointReadNote implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores the config as soon as the request is built; the factory is the only caller of this
     * private constructor.
     */
    @SuppressWarnings("unchecked")
    private ActionClickReadFragmentToFragmentPointReadNote(
        @NonNull PointReadingConfigData pointReadingConfigData) {
      this.arguments.put("pointReadingConfigData", pointReadingConfigData);
    }

    /**
     * Swaps in another config and returns this.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionClickReadFragmentToFragmentPointReadNote setPointReadingConfigData(
        @NonNull PointReadingConfigData pointReadingConfigData) {
      this.arguments.put("pointReadingConfigData", pointReadingConfigData);
      return this;
    }

    /**
     * Builds the bundle with one entry under pointReadingConfigData, using the same
     * Parcelable-first rule as the other requests.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("pointReadingConfigData")) {
        PointReadingConfigData pointReadingConfigData = (PointReadingConfigData) arguments.get("pointReadingConfigData");
        if (Parcelable.class.isAssignableFrom(PointReadingConfigData.class) || pointReadingConfigData == null) {
          __result.putParcelable("pointReadingConfigData", (Parcelable) Parcelable.class.cast(pointReadingConfigData));
        } else if (Serializable.class.isAssignableFrom(PointReadingConfigData.class)) {
          __result.putSerializable("pointReadingConfigData", (Serializable) Serializable.class.cast(pointReadingConfigData));
        } else {
          // Names the offending class in the message, which makes a failure at navigation time
          // easier to trace back.
          throw new UnsupportedOperationException(PointReadingConfigData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Hands back the config reference held in the map.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public PointReadingConfigData getPointReadingConfigData() {
      return (PointReadingConfigData) arguments.get("pointReadingConfigData");
    }

    /**
     * Uses the same key-presence, value and action id checks as the other requests, applied to the
     * single config argument.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionClickReadFragmentToFragmentPointReadNote that = (ActionClickReadFragmentToFragmentPointReadNote) object;
      if (arguments.containsKey("pointReadingConfigData") != that.arguments.containsKey("pointReadingConfigData")) {
        return false;
      }
      if (getPointReadingConfigData() != null ? !getPointReadingConfigData().equals(that.getPointReadingConfigData()) : that.getPointReadingConfigData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With a config whose hash is h and action id A, the result is 31*(31+h)+A.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPointReadingConfigData() != null ? getPointReadingConfigData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionClickReadFragmentToFragmentPointReadNote(actionId=" + getActionId() + "){"
          + "pointReadingConfigData=" + getPointReadingConfigData()
          + "}";
    }

    /**
     * Action id for the route from the click-read screen to the point-read-note screen.
     */
    @Override
    public int getActionId() {
      return R.id.action_clickReadFragment_to_fragmentPointReadNote;
    }
  }

  /**
   * Request for point-read continuous play; the only local action here that carries two arguments,
   * a chapter and its parameters.
   */
  public static class ActionClickReadFragmentToFragmentPointReadContinuousPlay implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Both keys are filled together, so getArguments emits two entries in the order chapterData,
     * then chapterParamData.
     */
    @SuppressWarnings("unchecked")
    private ActionClickReadFragmentToFragmentPointReadContinuousPlay(
        @NonNull ChapterData chapterData, @NonNull ChapterParamData chapterParamData) {
      this.arguments.put("chapterData", chapterData);
      this.arguments.put("chapterParamData", chapterParamData);
    }

    /**
     * Replaces only the chapter; the chapter parameters stay as they were.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionClickReadFragmentToFragmentPointReadContinuousPlay setChapterData(
        @NonNull ChapterData chapterData) {
      this.arguments.put("chapterData", chapterData);
      return this;
    }

    /**
     * Replaces only the chapter parameters and returns this for chaining.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionClickReadFragmentToFragmentPointReadContinuousPlay setChapterParamData(
        @NonNull ChapterParamData chapterParamData) {
      this.arguments.put("chapterParamData", chapterParamData);
      return this;
    }

    /**
     * Each argument picks Parcelable or Serializable storage on its own, so the two may end up
     * stored in different ways within the same bundle.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("chapterData")) {
        ChapterData chapterData = (ChapterData) arguments.get("chapterData");
        if (Parcelable.class.isAssignableFrom(ChapterData.class) || chapterData == null) {
          __result.putParcelable("chapterData", (Parcelable) Parcelable.class.cast(chapterData));
        } else if (Serializable.class.isAssignableFrom(ChapterData.class)) {
          __result.putSerializable("chapterData", (Serializable) Serializable.class.cast(chapterData));
        } else {
          throw new UnsupportedOperationException(ChapterData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // This argument is checked separately; when getArguments throws, it is for whichever of the
      // two classes, in map order, first fails the type test.
      if (arguments.containsKey("chapterParamData")) {
        ChapterParamData chapterParamData = (ChapterParamData) arguments.get("chapterParamData");
        if (Parcelable.class.isAssignableFrom(ChapterParamData.class) || chapterParamData == null) {
          __result.putParcelable("chapterParamData", (Parcelable) Parcelable.class.cast(chapterParamData));
        } else if (Serializable.class.isAssignableFrom(ChapterParamData.class)) {
          __result.putSerializable("chapterParamData", (Serializable) Serializable.class.cast(chapterParamData));
        } else {
          throw new UnsupportedOperationException(ChapterParamData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Returns the chapter held under chapterData.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ChapterData getChapterData() {
      return (ChapterData) arguments.get("chapterData");
    }

    /**
     * Returns the chapter parameters held under chapterParamData.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ChapterParamData getChapterParamData() {
      return (ChapterParamData) arguments.get("chapterParamData");
    }

    /**
     * Both arguments must match, each tested for key presence and then null-safe value equality,
     * before the action id is compared.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionClickReadFragmentToFragmentPointReadContinuousPlay that = (ActionClickReadFragmentToFragmentPointReadContinuousPlay) object;
      if (arguments.containsKey("chapterData") != that.arguments.containsKey("chapterData")) {
        return false;
      }
      if (getChapterData() != null ? !getChapterData().equals(that.getChapterData()) : that.getChapterData() != null) {
        return false;
      }
      if (arguments.containsKey("chapterParamData") != that.arguments.containsKey("chapterParamData")) {
        return false;
      }
      if (getChapterParamData() != null ? !getChapterParamData().equals(that.getChapterParamData()) : that.getChapterParamData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Two arguments and the action id: with hashes c and p it gives 31*(31*(31+c)+p)+A, so with
     * both null it is 29791 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getChapterData() != null ? getChapterData().hashCode() : 0);
      result = 31 * result + (getChapterParamData() != null ? getChapterParamData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionClickReadFragmentToFragmentPointReadContinuousPlay(actionId=" + getActionId() + "){"
          + "chapterData=" + getChapterData()
          + ", chapterParamData=" + getChapterParamData()
          + "}";
    }

    /**
     * Action id for the route from the click-read screen to point-read continuous play.
     */
    @Override
    public int getActionId() {
      return R.id.action_clickReadFragment_to_fragmentPointReadContinuousPlay;
    }
  }

  /**
   * Request for the fill-blank hotspot screen with the chapter parameters as its only argument.
   */
  public static class ActionClickReadFragmentToFragmentFillBlankHotspot implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Puts the chapter parameters under chapterParamData so the bundle carries them.
     */
    @SuppressWarnings("unchecked")
    private ActionClickReadFragmentToFragmentFillBlankHotspot(
        @NonNull ChapterParamData chapterParamData) {
      this.arguments.put("chapterParamData", chapterParamData);
    }

    /**
     * Overwrites the chapter parameters and returns this.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionClickReadFragmentToFragmentFillBlankHotspot setChapterParamData(
        @NonNull ChapterParamData chapterParamData) {
      this.arguments.put("chapterParamData", chapterParamData);
      return this;
    }

    /**
     * Produces a one-entry bundle. A null stored through the setter would be written as a null
     * Parcelable under the key.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("chapterParamData")) {
        ChapterParamData chapterParamData = (ChapterParamData) arguments.get("chapterParamData");
        if (Parcelable.class.isAssignableFrom(ChapterParamData.class) || chapterParamData == null) {
          __result.putParcelable("chapterParamData", (Parcelable) Parcelable.class.cast(chapterParamData));
        } else if (Serializable.class.isAssignableFrom(ChapterParamData.class)) {
          __result.putSerializable("chapterParamData", (Serializable) Serializable.class.cast(chapterParamData));
        } else {
          throw new UnsupportedOperationException(ChapterParamData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Returns the chapter parameters reference kept in the map.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ChapterParamData getChapterParamData() {
      return (ChapterParamData) arguments.get("chapterParamData");
    }

    /**
     * Requests to this screen are equal when their chapter parameters are equal; the action id
     * check that follows is the same for every instance of this class.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionClickReadFragmentToFragmentFillBlankHotspot that = (ActionClickReadFragmentToFragmentFillBlankHotspot) object;
      if (arguments.containsKey("chapterParamData") != that.arguments.containsKey("chapterParamData")) {
        return false;
      }
      if (getChapterParamData() != null ? !getChapterParamData().equals(that.getChapterParamData()) : that.getChapterParamData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Same 31-based fold as the other single-argument requests, so hash 961+A when the argument is
     * null.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getChapterParamData() != null ? getChapterParamData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionClickReadFragmentToFragmentFillBlankHotspot(actionId=" + getActionId() + "){"
          + "chapterParamData=" + getChapterParamData()
          + "}";
    }

    /**
     * Action id for the route from the click-read screen to the fill-blank hotspot screen; note
     * the upper-case F in this resource name, unlike the other fragment routes.
     */
    @Override
    public int getActionId() {
      return R.id.action_clickReadFragment_to_FragmentFillBlankHotspot;
    }
  }

  /**
   * Request for the correct-pronunciation screen, again carrying only chapterParamData.
   */
  public static class ActionClickReadFragmentToFragmentCorrectPronunciation implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores the chapter parameters at construction time.
     */
    @SuppressWarnings("unchecked")
    private ActionClickReadFragmentToFragmentCorrectPronunciation(
        @NonNull ChapterParamData chapterParamData) {
      this.arguments.put("chapterParamData", chapterParamData);
    }

    /**
     * Replaces the chapter parameters and returns this for chaining.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionClickReadFragmentToFragmentCorrectPronunciation setChapterParamData(
        @NonNull ChapterParamData chapterParamData) {
      this.arguments.put("chapterParamData", chapterParamData);
      return this;
    }

    /**
     * Creates a new bundle each time holding the chapter parameters.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("chapterParamData")) {
        ChapterParamData chapterParamData = (ChapterParamData) arguments.get("chapterParamData");
        if (Parcelable.class.isAssignableFrom(ChapterParamData.class) || chapterParamData == null) {
          __result.putParcelable("chapterParamData", (Parcelable) Parcelable.class.cast(chapterParamData));
        } else if (Serializable.class.isAssignableFrom(ChapterParamData.class)) {
          __result.putSerializable("chapterParamData", (Serializable) Serializable.class.cast(chapterParamData));
        } else {
          throw new UnsupportedOperationException(ChapterParamData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Returns the chapter parameters currently in the map.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ChapterParamData getChapterParamData() {
      return (ChapterParamData) arguments.get("chapterParamData");
    }

    /**
     * Equality rests on the chapter parameters and the action id, after an exact class match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionClickReadFragmentToFragmentCorrectPronunciation that = (ActionClickReadFragmentToFragmentCorrectPronunciation) object;
      if (arguments.containsKey("chapterParamData") != that.arguments.containsKey("chapterParamData")) {
        return false;
      }
      if (getChapterParamData() != null ? !getChapterParamData().equals(that.getChapterParamData()) : that.getChapterParamData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the chapter parameters hash with the action id as 31*(31+h)+A.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getChapterParamData() != null ? getChapterParamData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionClickReadFragmentToFragmentCorrectPronunciation(actionId=" + getActionId() + "){"
          + "chapterParamData=" + getChapterParamData()
          + "}";
    }

    /**
     * Action id for the route from the click-read screen to the correct-pronunciation screen.
     */
    @Override
    public int getActionId() {
      return R.id.action_clickReadFragment_to_fragmentCorrectPronunciation;
    }
  }

  /**
   * Request for the continuous-play-mode screen with a single chapterParamData argument.
   */
  public static class ActionClickReadFragmentToFragmentContinuousPlayMode implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores the argument immediately, so the request is complete right after the factory returns.
     */
    @SuppressWarnings("unchecked")
    private ActionClickReadFragmentToFragmentContinuousPlayMode(
        @NonNull ChapterParamData chapterParamData) {
      this.arguments.put("chapterParamData", chapterParamData);
    }

    /**
     * Overwrites the argument and returns this for chaining.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionClickReadFragmentToFragmentContinuousPlayMode setChapterParamData(
        @NonNull ChapterParamData chapterParamData) {
      this.arguments.put("chapterParamData", chapterParamData);
      return this;
    }

    /**
     * Writes the chapter parameters into a new bundle with the Parcelable-first choice of storage.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("chapterParamData")) {
        ChapterParamData chapterParamData = (ChapterParamData) arguments.get("chapterParamData");
        if (Parcelable.class.isAssignableFrom(ChapterParamData.class) || chapterParamData == null) {
          __result.putParcelable("chapterParamData", (Parcelable) Parcelable.class.cast(chapterParamData));
        } else if (Serializable.class.isAssignableFrom(ChapterParamData.class)) {
          __result.putSerializable("chapterParamData", (Serializable) Serializable.class.cast(chapterParamData));
        } else {
          throw new UnsupportedOperationException(ChapterParamData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Returns the stored chapter parameters.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ChapterParamData getChapterParamData() {
      return (ChapterParamData) arguments.get("chapterParamData");
    }

    /**
     * Two continuous-play-mode requests match when their chapter parameters are equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionClickReadFragmentToFragmentContinuousPlayMode that = (ActionClickReadFragmentToFragmentContinuousPlayMode) object;
      if (arguments.containsKey("chapterParamData") != that.arguments.containsKey("chapterParamData")) {
        return false;
      }
      if (getChapterParamData() != null ? !getChapterParamData().equals(that.getChapterParamData()) : that.getChapterParamData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * The hash follows the same formula as the other single-argument requests.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getChapterParamData() != null ? getChapterParamData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionClickReadFragmentToFragmentContinuousPlayMode(actionId=" + getActionId() + "){"
          + "chapterParamData=" + getChapterParamData()
          + "}";
    }

    /**
     * Action id for the route from the click-read screen to the continuous-play-mode screen.
     */
    @Override
    public int getActionId() {
      return R.id.action_clickReadFragment_to_fragmentContinuousPlayMode;
    }
  }

  /**
   * Request for the book resource detail screen. Unlike the pay-success route, its book detail
   * argument is declared non-null.
   */
  public static class ActionClickReadFragmentToBookResourceDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Puts the book detail into the map so getArguments can forward it.
     */
    @SuppressWarnings("unchecked")
    private ActionClickReadFragmentToBookResourceDetailFragment(
        @NonNull BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    /**
     * Replaces the book detail and returns this for chaining.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionClickReadFragmentToBookResourceDetailFragment setBookResourceDetailData(
        @NonNull BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    /**
     * Writes the book detail under bookResourceDetailData, the same key the pay-success request
     * uses for its optional copy.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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

    /**
     * Returns the book detail reference held in the map.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    /**
     * Equal when of the same class with equal book detail and action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionClickReadFragmentToBookResourceDetailFragment that = (ActionClickReadFragmentToBookResourceDetailFragment) object;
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

    /**
     * With book detail hash b and action id A, the result is 31*(31+b)+A.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionClickReadFragmentToBookResourceDetailFragment(actionId=" + getActionId() + "){"
          + "bookResourceDetailData=" + getBookResourceDetailData()
          + "}";
    }

    /**
     * Action id for the route from the click-read screen to the book resource detail screen.
     */
    @Override
    public int getActionId() {
      return R.id.action_clickReadFragment_to_bookResourceDetailFragment;
    }
  }
}
