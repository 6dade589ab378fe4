/*
 * Builds the navigation requests that leave the verification screen. Two local actions carry
 * arguments, one to the main screen and one to the user guide screen; a third, to phone
 * verification, carries none; the global actions are forwarded to NavGraphDirections. Factory
 * methods take the required values, the returned action can be adjusted with chained setters, and
 * a NavController reads its action id and argument Bundle to navigate. Each action that carries
 * arguments stores them in a private map and builds a fresh Bundle on request, writing false for
 * main-screen flags that were never set.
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

public class VerificationFragmentDirections {
  private VerificationFragmentDirections() {
  }

  @NonNull
  public static ActionVerificationFragmentToMainFragment actionVerificationFragmentToMainFragment(
      int selectIndex) {
    // Only selectIndex is required; check_guide and skipUpgradeGradePop are added later by setters
    // when needed.
    return new ActionVerificationFragmentToMainFragment(selectIndex);
  }

  @NonNull
  public static ActionVerificationFragmentToUserGuideFragment actionVerificationFragmentToUserGuideFragment(
      @NonNull String guide) {
    // The guide string is required and is the only argument this action carries.
    return new ActionVerificationFragmentToUserGuideFragment(guide);
  }

  @NonNull
  public static NavDirections actionVerificationFragmentToVerifyPhoneFragment() {
    // This action has no arguments, so ActionOnlyNavDirections, which carries just the id and an
    // empty argument Bundle, is enough.
    return new ActionOnlyNavDirections(R.id.action_verificationFragment_to_verifyPhoneFragment);
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    // Global actions are delegated unchanged, so their argument rules are those of
    // NavGraphDirections and match every other screen that uses them.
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
   * Follows the same rules as the main-screen action of the user guide screen and differs only in
   * the action id it reports.
   */
  public static class ActionVerificationFragmentToMainFragment implements NavDirections {
    /**
     * Keys present in this map drive both getArguments and equals; the constructor ensures
     * selectIndex is always present.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVerificationFragmentToMainFragment(int selectIndex) {
      this.arguments.put("selectIndex", selectIndex);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVerificationFragmentToMainFragment setCheckGuide(boolean checkGuide) {
      this.arguments.put("check_guide", checkGuide);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVerificationFragmentToMainFragment setSkipUpgradeGradePop(
        boolean skipUpgradeGradePop) {
      this.arguments.put("skipUpgradeGradePop", skipUpgradeGradePop);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVerificationFragmentToMainFragment setSelectIndex(int selectIndex) {
      // Replaces the selectIndex given to the factory; the last value stored wins.
      this.arguments.put("selectIndex", selectIndex);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Built fresh per call: after setCheckGuide(true) alone, the Bundle holds check_guide true,
      // skipUpgradeGradePop false and the selectIndex from the factory.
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
      // No fallback is needed, since the constructor always stores selectIndex.
      if (arguments.containsKey("selectIndex")) {
        int selectIndex = (int) arguments.get("selectIndex");
        __result.putInt("selectIndex", selectIndex);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getCheckGuide() {
      // Reads the raw map value rather than the Bundle, so the false default written by
      // getArguments is not applied here.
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
      ActionVerificationFragmentToMainFragment that = (ActionVerificationFragmentToMainFragment) object;
      // An explicitly set false and an unset flag produce the same Bundle but fail this presence
      // check, so the two actions are not equal.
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
      // Uses multiplier 31 from 1: with both flags false and selectIndex 1 the steps give 31, 961,
      // 29792, then 923552 plus the action id.
      result = 31 * result + (getCheckGuide() ? 1 : 0);
      result = 31 * result + (getSkipUpgradeGradePop() ? 1 : 0);
      result = 31 * result + getSelectIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVerificationFragmentToMainFragment(actionId=" + getActionId() + "){"
          + "checkGuide=" + getCheckGuide()
          + ", skipUpgradeGradePop=" + getSkipUpgradeGradePop()
          + ", selectIndex=" + getSelectIndex()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id ties this action to the navigation graph and also enters equals and hashCode.
      return R.id.action_verificationFragment_to_mainFragment;
    }
  }

  /**
   * Action to the user guide screen whose single argument is set at construction and can be
   * replaced with setGuide.
   */
  public static class ActionVerificationFragmentToUserGuideFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVerificationFragmentToUserGuideFragment(@NonNull String guide) {
      this.arguments.put("guide", guide);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVerificationFragmentToUserGuideFragment setGuide(@NonNull String guide) {
      this.arguments.put("guide", guide);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores guide, so this branch runs on every call and the string is
      // copied as stored.
      if (arguments.containsKey("guide")) {
        String guide = (String) arguments.get("guide");
        __result.putString("guide", guide);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGuide() {
      return (String) arguments.get("guide");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVerificationFragmentToUserGuideFragment that = (ActionVerificationFragmentToUserGuideFragment) object;
      if (arguments.containsKey("guide") != that.arguments.containsKey("guide")) {
        return false;
      }
      // Null-aware comparison: two null guides count as equal; otherwise String.equals decides.
      if (getGuide() != null ? !getGuide().equals(that.getGuide()) : that.getGuide() != null) {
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
      // Combines the guide's hash, or 0 for null, with the action id using the same multiplier of
      // 31.
      result = 31 * result + (getGuide() != null ? getGuide().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text of the form
      // ActionVerificationFragmentToUserGuideFragment(actionId=<id>){guide=<value>}.
      return "ActionVerificationFragmentToUserGuideFragment(actionId=" + getActionId() + "){"
          + "guide=" + getGuide()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_verificationFragment_to_userGuideFragment;
    }
  }
}
