/*
 * Builds the navigation requests that leave the user guide screen: one local action to the main
 * screen that carries its own arguments, and global actions that are handed straight to
 * NavGraphDirections. A caller picks a factory method and may chain setters on the returned
 * action. A NavController then reads getActionId and getArguments to perform the move. The local
 * action keeps its values in a private map and turns them into a Bundle only when asked, filling
 * in false for flags that were never set.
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

public class UserGuideFragmentDirections {
  private UserGuideFragmentDirections() {
  }

  @NonNull
  public static ActionUserGuideFragmentToMainFragment actionUserGuideFragmentToMainFragment(
      int selectIndex) {
    // selectIndex is required, so it is stored at construction; the two boolean flags stay absent
    // until their setters are called.
    return new ActionUserGuideFragmentToMainFragment(selectIndex);
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    // Global actions are forwarded unchanged, so their arguments and ids are whatever
    // NavGraphDirections builds, shared with every other screen that uses them.
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @NonNull String webUrl, @NonNull String title) {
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
      @Nullable ReadAloudOpenParameters readAloudOpenParameters,
      @NonNull String from, @Nullable BookResourceDetailData bookResourceDetailData) {
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  /**
   * Instances come only from the factory above, because the constructor is private.
   */
  public static class ActionUserGuideFragmentToMainFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; a key is present only after the constructor or a
     * setter stored it, and getArguments and equals both test that presence.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionUserGuideFragmentToMainFragment(int selectIndex) {
      this.arguments.put("selectIndex", selectIndex);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionUserGuideFragmentToMainFragment setCheckGuide(boolean checkGuide) {
      // Setters return this so calls can be chained, e.g.
      // actionUserGuideFragmentToMainFragment(0).setCheckGuide(true).setSkipUpgradeGradePop(true).
      this.arguments.put("check_guide", checkGuide);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionUserGuideFragmentToMainFragment setSkipUpgradeGradePop(
        boolean skipUpgradeGradePop) {
      this.arguments.put("skipUpgradeGradePop", skipUpgradeGradePop);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionUserGuideFragmentToMainFragment setSelectIndex(int selectIndex) {
      this.arguments.put("selectIndex", selectIndex);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so later setter calls do not change a Bundle already
      // handed out.
      Bundle __result = new Bundle();
      if (arguments.containsKey("check_guide")) {
        boolean checkGuide = (boolean) arguments.get("check_guide");
        __result.putBoolean("check_guide", checkGuide);
      } else {
        // An unset flag is written as false, so the receiving screen always finds both boolean
        // keys.
        __result.putBoolean("check_guide", false);
      }
      if (arguments.containsKey("skipUpgradeGradePop")) {
        boolean skipUpgradeGradePop = (boolean) arguments.get("skipUpgradeGradePop");
        __result.putBoolean("skipUpgradeGradePop", skipUpgradeGradePop);
      } else {
        __result.putBoolean("skipUpgradeGradePop", false);
      }
      // There is no default branch here because the constructor always stores selectIndex.
      if (arguments.containsKey("selectIndex")) {
        int selectIndex = (int) arguments.get("selectIndex");
        __result.putInt("selectIndex", selectIndex);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getCheckGuide() {
      // Unboxes the raw map value, so the false default that getArguments writes does not apply to
      // this getter.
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUserGuideFragmentToMainFragment that = (ActionUserGuideFragmentToMainFragment) object;
      // Presence is compared before value, so an action with check_guide explicitly set to false
      // is not equal to one where it was never set, although both produce the same Bundle.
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
      // Folds values with multiplier 31 from 1: with checkGuide true, skip false and selectIndex 2
      // the steps give 32, 992, 30754, then 953374 plus the action id, wrapping on int overflow.
      result = 31 * result + (getCheckGuide() ? 1 : 0);
      result = 31 * result + (getSkipUpgradeGradePop() ? 1 : 0);
      result = 31 * result + getSelectIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUserGuideFragmentToMainFragment(actionId=" + getActionId() + "){"
          + "checkGuide=" + getCheckGuide()
          + ", skipUpgradeGradePop=" + getSkipUpgradeGradePop()
          + ", selectIndex=" + getSelectIndex()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id names the action in the navigation graph; NavController resolves it when
      // navigating.
      return R.id.action_userGuideFragment_to_mainFragment;
    }
  }
}
