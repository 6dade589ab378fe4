/*
 * Provides the navigation actions that start from the synchronous courses screen. There are two
 * local actions with their own argument holders, and pass-through methods that return the
 * graph-wide actions from NavGraphDirections unchanged. Each local action pairs a fixed action id
 * from R with a raw HashMap of arguments. Its setters overwrite entries and return the same
 * object, and getArguments copies the map into a Bundle that the navigation controller reads along
 * with the action id. Both local constructors put every argument, so the presence checks in
 * getArguments and equals pass for every instance made here.
 */
package com.lorlavio.classroom.refactor.ui.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

import java.util.HashMap;

public class SynchronousCoursesFragmentDirections {
  /**
   * Private constructor: the class only holds static factory methods and is never instantiated.
   */
  private SynchronousCoursesFragmentDirections() {
  }

  @NonNull
  public static ActionSynchronousCoursesFragmentToWebViewFragment actionSynchronousCoursesFragmentToWebViewFragment(
      @NonNull String webUrl, @NonNull String title) {
    // Returns a fresh object on every call, so a setter chain on it doesn't affect any other
    // caller.
    return new ActionSynchronousCoursesFragmentToWebViewFragment(webUrl, title);
  }

  @NonNull
  public static ActionSynchronousCoursesFragmentToSynchronousCurseDetailFragment actionSynchronousCoursesFragmentToSynchronousCurseDetailFragment(
      int id, boolean backCenter) {
    // id and backCenter are boxed into the map as Integer and Boolean.
    return new ActionSynchronousCoursesFragmentToSynchronousCurseDetailFragment(id, backCenter);
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    // The global-action methods below forward their arguments in the same order and return
    // NavGraphDirections' objects as they are.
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
      @NonNull BookResourceDetailData bookResourceDetailData) {
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  public static class ActionSynchronousCoursesFragmentToWebViewFragment implements NavDirections {
    /**
     * Keyed by argument name; the constructor fills both keys, so the getters never find an entry
     * missing for objects built here.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSynchronousCoursesFragmentToWebViewFragment(@NonNull String webUrl,
        @NonNull String title) {
      this.arguments.put("webUrl", webUrl);
      this.arguments.put("title", title);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSynchronousCoursesFragmentToWebViewFragment setWebUrl(@NonNull String webUrl) {
      // Changes this object in place and returns the same instance, so calls can chain.
      this.arguments.put("webUrl", webUrl);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSynchronousCoursesFragmentToWebViewFragment setTitle(@NonNull String title) {
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only strings are stored, so putString covers both keys; webUrl "u" and title "t" give a
      // Bundle with exactly those two entries.
      if (arguments.containsKey("webUrl")) {
        String webUrl = (String) arguments.get("webUrl");
        __result.putString("webUrl", webUrl);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The navigation controller resolves the target destination from this action id, not from
      // the argument values.
      return R.id.action_synchronousCoursesFragment_to_webViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWebUrl() {
      return (String) arguments.get("webUrl");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Requires the exact class, as the args class does.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSynchronousCoursesFragmentToWebViewFragment that = (ActionSynchronousCoursesFragmentToWebViewFragment) object;
      if (arguments.containsKey("webUrl") != that.arguments.containsKey("webUrl")) {
        return false;
      }
      if (getWebUrl() != null ? !getWebUrl().equals(that.getWebUrl()) : that.getWebUrl() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      // The action id is fixed for this class, so after the class check this comparison always
      // matches.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getWebUrl() != null ? getWebUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      // Includes the action id because equals compares it too, which keeps equal objects at equal
      // hash codes.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSynchronousCoursesFragmentToWebViewFragment(actionId=" + getActionId() + "){"
          + "webUrl=" + getWebUrl()
          + ", title=" + getTitle()
          + "}";
    }
  }

  public static class ActionSynchronousCoursesFragmentToSynchronousCurseDetailFragment implements NavDirections {
    /**
     * Holds id as an Integer and backCenter as a Boolean under their argument names.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSynchronousCoursesFragmentToSynchronousCurseDetailFragment(int id,
        boolean backCenter) {
      this.arguments.put("id", id);
      this.arguments.put("backCenter", backCenter);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSynchronousCoursesFragmentToSynchronousCurseDetailFragment setId(int id) {
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSynchronousCoursesFragmentToSynchronousCurseDetailFragment setBackCenter(
        boolean backCenter) {
      this.arguments.put("backCenter", backCenter);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        // The unboxing cast would throw NullPointerException on a stored null, but the int and
        // boolean parameters of the constructor and setters cannot supply one.
        int id = (int) arguments.get("id");
        __result.putInt("id", id);
      }
      if (arguments.containsKey("backCenter")) {
        boolean backCenter = (boolean) arguments.get("backCenter");
        __result.putBoolean("backCenter", backCenter);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_synchronousCoursesFragment_to_synchronousCurseDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public int getId() {
      // Unboxes on each call; the key is always present because both the constructor and setId put
      // it.
      return (int) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    public boolean getBackCenter() {
      return (boolean) arguments.get("backCenter");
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
      ActionSynchronousCoursesFragmentToSynchronousCurseDetailFragment that = (ActionSynchronousCoursesFragmentToSynchronousCurseDetailFragment) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      // getId returns an int, so != compares the values rather than Integer identity.
      if (getId() != that.getId()) {
        return false;
      }
      if (arguments.containsKey("backCenter") != that.arguments.containsKey("backCenter")) {
        return false;
      }
      if (getBackCenter() != that.getBackCenter()) {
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
      // Adds id as its own value and backCenter as 1 or 0. For example, id 5 with backCenter true
      // gives ((1*31+5)*31+1)*31 = 34627, and the action id is added to that. Int overflow wraps
      // silently here, which is harmless for a hash.
      result = 31 * result + getId();
      result = 31 * result + (getBackCenter() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSynchronousCoursesFragmentToSynchronousCurseDetailFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", backCenter=" + getBackCenter()
          + "}";
    }
  }
}
