/*
 * Provides static factories for navigation actions that leave the audio album screen. Two actions
 * are local and each carries one data argument. One local action has no arguments. The other
 * factories forward to NavGraphDirections for the global actions. Each of the two
 * argument-carrying action classes keeps its value in a map. When the navigation component asks
 * for the arguments, it turns the value into a Bundle, picking putParcelable or putSerializable
 * from the declared type. Their equals and hashCode also take the action id into account.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

import java.io.Serializable;
import java.util.HashMap;

public class AudioAlbumFragmentDirections {
  /**
   * The class is used only through its static methods, so it cannot be instantiated.
   */
  private AudioAlbumFragmentDirections() {
  }

  /**
   * Returns a new action holding the given data. The value may later be replaced with its setter.
   */
  public static ActionAudioAlbumFragmentToAudioAlbumDetailFragment actionAudioAlbumFragmentToAudioAlbumDetailFragment(
      AudioAlbumDetailData audioAlbumDetailData) {
    return new ActionAudioAlbumFragmentToAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  public static ActionAudioAlbumFragmentToBookResourceDetailFragment actionAudioAlbumFragmentToBookResourceDetailFragment(
      BookResourceDetailData bookResourceDetailData) {
    return new ActionAudioAlbumFragmentToBookResourceDetailFragment(bookResourceDetailData);
  }

  public static NavDirections actionAudioAlbumFragmentToExchangeCenterConfirmFragment() {
    // ActionOnlyNavDirections carries only the action id and an empty arguments Bundle.
    return new ActionOnlyNavDirections(R.id.action_audioAlbumFragment_to_exchangeCenterConfirmFragment);
  }

  public static NavDirections actionGlobalLoginFragment() {
    // Forwards to the global action, so these factories return the same result as calling
    // NavGraphDirections directly.
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      String webUrl, String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(
      String name) {
    return NavGraphDirections.actionGlobalNoResourceFragment(name);
  }

  public static NavGraphDirections.ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
      AudioAlbumDetailData audioAlbumDetailData) {
    return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
    return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
  }

  public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(
      ReadAloudOpenParameters readAloudOpenParameters, String from,
      BookResourceDetailData bookResourceDetailData) {
    // Passes all three values through unchanged to the global action.
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  public static class ActionAudioAlbumFragmentToAudioAlbumDetailFragment implements NavDirections {
    /**
     * Holds the single argument under the key that getArguments writes into the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionAudioAlbumFragmentToAudioAlbumDetailFragment(
        AudioAlbumDetailData audioAlbumDetailData) {
      this.arguments.put("audioAlbumDetailData", audioAlbumDetailData);
    }

    /**
     * Replaces the stored value and returns this, so calls can be chained before navigating.
     */
    public ActionAudioAlbumFragmentToAudioAlbumDetailFragment setAudioAlbumDetailData(
        AudioAlbumDetailData audioAlbumDetailData) {
      this.arguments.put("audioAlbumDetailData", audioAlbumDetailData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a new Bundle on each call. The key is always present, because the constructor puts
      // it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("audioAlbumDetailData")) {
        AudioAlbumDetailData audioAlbumDetailData = (AudioAlbumDetailData) arguments.get("audioAlbumDetailData");
        // A null value takes the putParcelable branch through Parcelable.class.cast(null). The
        // other branches are chosen by the declared type, not by the value.
        if (Parcelable.class.isAssignableFrom(AudioAlbumDetailData.class) || audioAlbumDetailData == null) {
          __result.putParcelable("audioAlbumDetailData", Parcelable.class.cast(audioAlbumDetailData));
        } else if (Serializable.class.isAssignableFrom(AudioAlbumDetailData.class)) {
          __result.putSerializable("audioAlbumDetailData", Serializable.class.cast(audioAlbumDetailData));
        } else {
          // This is reached only when the declared type implements neither interface, and then it
          // is reached on every call.
          throw new UnsupportedOperationException(AudioAlbumDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public AudioAlbumDetailData getAudioAlbumDetailData() {
      return (AudioAlbumDetailData) arguments.get("audioAlbumDetailData");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass instead of instanceof, so the other action class never compares equal, even
      // with equal data.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAudioAlbumFragmentToAudioAlbumDetailFragment that = (ActionAudioAlbumFragmentToAudioAlbumDetailFragment) object;
      if (arguments.containsKey("audioAlbumDetailData") != that.arguments.containsKey("audioAlbumDetailData")) {
        return false;
      }
      if (getAudioAlbumDetailData() != null ? !getAudioAlbumDetailData().equals(that.getAudioAlbumDetailData()) : that.getAudioAlbumDetailData() != null) {
        return false;
      }
      // Also compares action ids. Equal data alone is not enough for equality.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Null data adds 0, and the action id is mixed in after the data, with multiplier 31.
      result = 31 * result + (getAudioAlbumDetailData() != null ? getAudioAlbumDetailData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id followed by the argument value, which prints as null when unset.
      return "ActionAudioAlbumFragmentToAudioAlbumDetailFragment(actionId=" + getActionId() + "){"
          + "audioAlbumDetailData=" + getAudioAlbumDetailData()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_audioAlbumFragment_to_audioAlbumDetailFragment;
    }
  }

  /**
   * Same pattern as the detail action above, but it carries BookResourceDetailData and uses its
   * own action id.
   */
  public static class ActionAudioAlbumFragmentToBookResourceDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAudioAlbumFragmentToBookResourceDetailFragment(
        BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    public ActionAudioAlbumFragmentToBookResourceDetailFragment setBookResourceDetailData(
        BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("bookResourceDetailData")) {
        BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
        // Null data is stored through putParcelable. A non-null value uses the interface the
        // declared type implements.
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

    @SuppressWarnings("unchecked")
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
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
      ActionAudioAlbumFragmentToBookResourceDetailFragment that = (ActionAudioAlbumFragmentToBookResourceDetailFragment) object;
      if (arguments.containsKey("bookResourceDetailData") != that.arguments.containsKey("bookResourceDetailData")) {
        return false;
      }
      // Compares the data null-safely, then the action id on the next check.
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
      // Null data adds 0, so two actions with null data differ here only by action id.
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAudioAlbumFragmentToBookResourceDetailFragment(actionId=" + getActionId() + "){"
          + "bookResourceDetailData=" + getBookResourceDetailData()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_audioAlbumFragment_to_bookResourceDetailFragment;
    }
  }
}
