/*
 * Offers factory methods for each navigation action reachable from the no-resource screen. The
 * action to the main screen is built here, and the global actions are passed straight to
 * NavGraphDirections. The local action stores selectIndex at construction, and chained setters add
 * the optional check_guide and skipUpgradeGradePop flags to the same map. getArguments turns that
 * map into the Bundle handed to navigation, filling in false for any flag never set. getActionId
 * names the graph action that navigation follows.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

import java.util.HashMap;

public class NoResourceFragmentDirections {
  /**
   * The constructor is private, so the class is used only through its static factory methods.
   */
  private NoResourceFragmentDirections() {
  }

  @NonNull
  public static ActionNoResourceFragmentToMainFragment actionNoResourceFragmentToMainFragment(
      int selectIndex) {
    // selectIndex is required at this point, and both flags stay unset until a setter is called.
    return new ActionNoResourceFragmentToMainFragment(selectIndex);
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    // This and each later global factory return the NavGraphDirections result unchanged, so their
    // argument rules are defined there.
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @Nullable String webUrl, @NonNull String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(
      @NonNull String name) {
    return NavGraphDirections.actionGlobalNoResourceFragment(name);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
      @Nullable AudioAlbumDetailData audioAlbumDetailData) {
    return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
    return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(
      @Nullable ReadAloudOpenParameters readAloudOpenParameters, @Nullable String from,
      @Nullable BookResourceDetailData bookResourceDetailData) {
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  public static class ActionNoResourceFragmentToMainFragment implements NavDirections {
    /**
     * Keys match the argument names the destination reads from the Bundle. The flag key
     * "check_guide" is spelled differently from its setter and getter, so code reading the Bundle
     * must use the key string.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNoResourceFragmentToMainFragment(int selectIndex) {
      // Stored boxed as an Integer, which getSelectIndex and getArguments unbox with an int cast.
      this.arguments.put("selectIndex", selectIndex);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNoResourceFragmentToMainFragment setCheckGuide(boolean checkGuide) {
      this.arguments.put("check_guide", checkGuide);
      // Returning this lets calls chain, e.g.
      // actionNoResourceFragmentToMainFragment(2).setCheckGuide(true).setSkipUpgradeGradePop(true).
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNoResourceFragmentToMainFragment setSkipUpgradeGradePop(
        boolean skipUpgradeGradePop) {
      this.arguments.put("skipUpgradeGradePop", skipUpgradeGradePop);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNoResourceFragmentToMainFragment setSelectIndex(int selectIndex) {
      this.arguments.put("selectIndex", selectIndex);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("check_guide")) {
        boolean checkGuide = (boolean) arguments.get("check_guide");
        __result.putBoolean("check_guide", checkGuide);
      } else {
        // An unset flag is written as false, so the destination always finds both boolean keys.
        // For example, actionNoResourceFragmentToMainFragment(2) with no setters yields
        // check_guide=false, skipUpgradeGradePop=false and selectIndex=2.
        __result.putBoolean("check_guide", false);
      }
      if (arguments.containsKey("skipUpgradeGradePop")) {
        boolean skipUpgradeGradePop = (boolean) arguments.get("skipUpgradeGradePop");
        __result.putBoolean("skipUpgradeGradePop", skipUpgradeGradePop);
      } else {
        __result.putBoolean("skipUpgradeGradePop", false);
      }
      // The only constructor puts selectIndex, so this branch always writes it.
      if (arguments.containsKey("selectIndex")) {
        int selectIndex = (int) arguments.get("selectIndex");
        __result.putInt("selectIndex", selectIndex);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getCheckGuide() {
      return (boolean) arguments.get("check_guide");
    }

    @SuppressWarnings("unchecked")
    public boolean getSkipUpgradeGradePop() {
      return (boolean) arguments.get("skipUpgradeGradePop");
    }

    @SuppressWarnings("unchecked")
    public int getSelectIndex() {
      return (int) arguments.get("selectIndex");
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
      ActionNoResourceFragmentToMainFragment that = (ActionNoResourceFragmentToMainFragment) object;
      // For each argument, presence is compared first and then the value, and the action id is
      // compared last.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: checkGuide true, skipUpgradeGradePop false, selectIndex 2 and action id A give
      // 32, then 992, then 30754, then 953374 + A.
      result = 31 * result + (getCheckGuide() ? 1 : 0);
      result = 31 * result + (getSkipUpgradeGradePop() ? 1 : 0);
      result = 31 * result + getSelectIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNoResourceFragmentToMainFragment(actionId=" + getActionId() + "){"
          + "checkGuide=" + getCheckGuide()
          + ", skipUpgradeGradePop=" + getSkipUpgradeGradePop()
          + ", selectIndex=" + getSelectIndex()
          + "}";
    }

    @Override
    public int getActionId() {
      // This is the id of the action in the navigation graph, and equals and hashCode both include
      // it.
      return R.id.action_noResourceFragment_to_mainFragment;
    }
  }
}
