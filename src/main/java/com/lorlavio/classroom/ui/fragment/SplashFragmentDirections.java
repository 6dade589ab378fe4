/*
 * Collects the navigation actions that leave the splash screen, each a NavDirections made of an
 * action id and an argument Bundle. Three actions are local. One goes to the main screen with a
 * required selectIndex and two optional flags. One goes to phone verification with no arguments.
 * One goes to the web view with a required URL and a nullable title. The local action classes
 * store their arguments in a private map that is filled through the static factories and chained
 * setters. getArguments turns that map into a new Bundle on each call. The remaining factories
 * forward to NavGraphDirections.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

import java.util.HashMap;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  @NonNull
  public static ActionSplashFragmentToMainFragment actionSplashFragmentToMainFragment(
      int selectIndex) {
    return new ActionSplashFragmentToMainFragment(selectIndex);
  }

  @NonNull
  public static NavDirections actionSplashFragmentToVerifyPhoneFragment() {
    // This action has no arguments, so the library's ActionOnlyNavDirections, which holds only the
    // action id, is enough and no dedicated class is needed.
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_verifyPhoneFragment);
  }

  /**
   * Reaches the web view through the splash screen's own action id. actionGlobalWebViewFragment
   * below takes the same two parameters but returns NavGraphDirections' object instead.
   */
  @NonNull
  public static ActionSplashFragmentToWebViewFragment actionSplashFragmentToWebViewFragment(
      @NonNull String webUrl, @Nullable String title) {
    return new ActionSplashFragmentToWebViewFragment(webUrl, title);
  }

  /**
   * The global actions that follow are built by NavGraphDirections; these methods only pass their
   * arguments through.
   */
  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(@NonNull String webUrl,
      @Nullable String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(
      @NonNull String name) {
    return NavGraphDirections.actionGlobalNoResourceFragment(name);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
      @NonNull AudioAlbumDetailData audioAlbumDetail) {
    return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetail);
  }

  @NonNull
  public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
    return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(
      @NonNull ReadAloudOpenParameters readAloudOpenParameters, @Nullable String from,
      @Nullable BookResourceDetailData bookResourceDetailData) {
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  /**
   * Has the same argument keys, setters and bundle defaults as the scan-result screen's home
   * action, differing only in its action id.
   */
  public static class ActionSplashFragmentToMainFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSplashFragmentToMainFragment(int selectIndex) {
      this.arguments.put("selectIndex", selectIndex);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSplashFragmentToMainFragment setCheckGuide(boolean checkGuide) {
      // Stored under the key check_guide, not checkGuide. getArguments, the getter, equals and
      // hashCode all rely on this spelling.
      this.arguments.put("check_guide", checkGuide);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSplashFragmentToMainFragment setSkipUpgradeGradePop(boolean skipUpgradeGradePop) {
      this.arguments.put("skipUpgradeGradePop", skipUpgradeGradePop);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSplashFragmentToMainFragment setSelectIndex(int selectIndex) {
      this.arguments.put("selectIndex", selectIndex);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Missing flags are written as false, so the bundle always carries both keys. With only the
      // factory called with selectIndex 1, the bundle is check_guide=false,
      // skipUpgradeGradePop=false, selectIndex=1.
      Bundle __result = new Bundle();
      if (arguments.containsKey("check_guide")) {
        boolean checkGuide = (boolean) arguments.get("check_guide");
        __result.putBoolean("check_guide", checkGuide);
      } else {
        __result.putBoolean("check_guide", false);
      }
      if (arguments.containsKey("skipUpgradeGradePop")) {
        boolean skipUpgradeGradePop = (boolean) arguments.get("skipUpgradeGradePop");
        __result.putBoolean("skipUpgradeGradePop", skipUpgradeGradePop);
      } else {
        __result.putBoolean("skipUpgradeGradePop", false);
      }
      // Always true here, because the constructor puts selectIndex.
      if (arguments.containsKey("selectIndex")) {
        int selectIndex = (int) arguments.get("selectIndex");
        __result.putInt("selectIndex", selectIndex);
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getCheckGuide() {
      return (boolean) arguments.get("check_guide");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getSkipUpgradeGradePop() {
      return (boolean) arguments.get("skipUpgradeGradePop");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getSelectIndex() {
      return (int) arguments.get("selectIndex");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSplashFragmentToMainFragment that = (ActionSplashFragmentToMainFragment) object;
      // Presence is checked before value, so a flag set to false does not match a flag that was
      // never set, even though both give the same bundle.
      if (arguments.containsKey("check_guide") != that.arguments.containsKey("check_guide")) {
        return false;
      }
      if (getCheckGuide() != that.getCheckGuide()) {
        return false;
      }
      if (arguments.containsKey("skipUpgradeGradePop") != that.arguments.containsKey("skipUpgradeGradePop")) {
        return false;
      }
      if (getSkipUpgradeGradePop() != that.getSkipUpgradeGradePop()) {
        return false;
      }
      if (arguments.containsKey("selectIndex") != that.arguments.containsKey("selectIndex")) {
        return false;
      }
      if (getSelectIndex() != that.getSelectIndex()) {
        return false;
      }
      // Compares the action ids as well, so arguments that match under two different actions are
      // not treated as equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: checkGuide false, skipUpgradeGradePop true, selectIndex 0. The steps give 31,
      // then 31*31+1 = 962, then 962*31+0 = 29822, then 29822*31 plus the action id.
      int result = 1;
      result = 31 * result + (getCheckGuide() ? 1 : 0);
      result = 31 * result + (getSkipUpgradeGradePop() ? 1 : 0);
      result = 31 * result + getSelectIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplashFragmentToMainFragment(actionId=" + getActionId() + "){"
          + "checkGuide=" + getCheckGuide()
          + ", skipUpgradeGradePop=" + getSkipUpgradeGradePop()
          + ", selectIndex=" + getSelectIndex()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_splashFragment_to_mainFragment;
    }
  }

  /**
   * The constructor puts both keys, so the map always holds webUrl and title, with title possibly
   * null.
   */
  public static class ActionSplashFragmentToWebViewFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSplashFragmentToWebViewFragment(@NonNull String webUrl, @Nullable String title) {
      this.arguments.put("webUrl", webUrl);
      this.arguments.put("title", title);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSplashFragmentToWebViewFragment setWebUrl(@NonNull String webUrl) {
      this.arguments.put("webUrl", webUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSplashFragmentToWebViewFragment setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both checks pass for any instance, given the constructor. A null title is written as a
      // null string entry rather than left out, so the bundle contains the title key either way.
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

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getWebUrl() {
      return (String) arguments.get("webUrl");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSplashFragmentToWebViewFragment that = (ActionSplashFragmentToWebViewFragment) object;
      // Both objects always hold both keys, so in practice equality comes down to the value
      // comparisons that follow.
      if (arguments.containsKey("webUrl") != that.arguments.containsKey("webUrl")) {
        return false;
      }
      if (getWebUrl() != null ? !getWebUrl().equals(that.getWebUrl()) : that.getWebUrl() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // Null-safe comparison: two null titles are equal, and a null title never equals a non-null
      // one.
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With h as the hash of webUrl and a null title, the steps give 31+h, then 31*(31+h)+0, then
      // that times 31 plus the action id. Any int overflow wraps silently.
      int result = 1;
      result = 31 * result + (getWebUrl() != null ? getWebUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplashFragmentToWebViewFragment(actionId=" + getActionId() + "){"
          + "webUrl=" + getWebUrl()
          + ", title=" + getTitle()
          + "}";
    }

    @Override
    public int getActionId() {
      // The splash-to-web-view action id, distinct from the graph-wide web view action returned by
      // actionGlobalWebViewFragment.
      return R.id.action_splashFragment_to_webViewFragment;
    }
  }
}
