/*
 * Supplies the navigation actions reachable from the login/register screen: four that start at the
 * login fragment, plus seven global ones forwarded unchanged to NavGraphDirections. Actions with
 * arguments are small NavDirections classes. Each keeps its values in a private HashMap, offers
 * chainable setters that return the same object, and turns the map into a Bundle in getArguments,
 * filling declared defaults for optional values never set. The password action takes no arguments
 * and is a bare ActionOnlyNavDirections holding only its ID. Each action class returns a constant
 * resource ID from getActionId and folds that ID into equals, hashCode and toString.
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

public class LoginRegisterFragmentDirections {
  private LoginRegisterFragmentDirections() {
  }

  @NonNull
  public static ActionLoginFragmentToInputVerificationFragment actionLoginFragmentToInputVerificationFragment(
      @NonNull String mobile, @NonNull String source) {
    // mobile and source are required and go through the constructor; cooldown is optional and can
    // only be set afterwards with setCooldown.
    return new ActionLoginFragmentToInputVerificationFragment(mobile, source);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToPasswordFragment() {
    // With nothing to carry, the library's ActionOnlyNavDirections supplies an empty argument
    // Bundle alongside this ID.
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_passwordFragment);
  }

  @NonNull
  public static ActionLoginFragmentToWebViewFragment actionLoginFragmentToWebViewFragment(
      @NonNull String webUrl, @NonNull String title) {
    // Separate from actionGlobalWebViewFragment below: it uses the same argument names but the
    // login fragment's own action ID.
    return new ActionLoginFragmentToWebViewFragment(webUrl, title);
  }

  @NonNull
  public static ActionLoginFragmentToMainFragment actionLoginFragmentToMainFragment(
      int selectIndex) {
    // selectIndex is the only required value; the two boolean flags are optional and default to
    // false in getArguments.
    return new ActionLoginFragmentToMainFragment(selectIndex);
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    // From here down, each method only forwards to the same-named NavGraphDirections method.
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @NonNull String webUrl, @NonNull String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(
      @Nullable String comeFromName) {
    return NavGraphDirections.actionGlobalNoResourceFragment(comeFromName);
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
      @NonNull ReadAloudOpenParameters readAloudOpenParameters, @Nullable String from,
      @Nullable BookResourceDetailData contentResourceBean) {
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, contentResourceBean);
  }

  @NonNull
  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  /**
   * Instances come only from actionLoginFragmentToInputVerificationFragment, because the
   * constructor is private; the setters then change the same object.
   */
  public static class ActionLoginFragmentToInputVerificationFragment implements NavDirections {
    /**
     * Holds only values that were explicitly given; a missing cooldown key means the default of
     * 90, which getArguments and getCooldown fill in.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginFragmentToInputVerificationFragment(@NonNull String mobile,
        @NonNull String source) {
      this.arguments.put("mobile", mobile);
      this.arguments.put("source", source);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToInputVerificationFragment setMobile(@NonNull String mobile) {
      this.arguments.put("mobile", mobile);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToInputVerificationFragment setSource(@NonNull String source) {
      this.arguments.put("source", source);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToInputVerificationFragment setCooldown(int cooldown) {
      // Autoboxed to Integer in the raw map; getArguments and getCooldown unbox it again.
      this.arguments.put("cooldown", cooldown);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so changing the returned Bundle does not alter the
      // values stored in this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("mobile")) {
        String mobile = (String) arguments.get("mobile");
        __result.putString("mobile", mobile);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      // When cooldown was never set, 90 is written instead, so the Bundle holds a cooldown key
      // either way.
      if (arguments.containsKey("cooldown")) {
        int cooldown = (int) arguments.get("cooldown");
        __result.putInt("cooldown", cooldown);
      } else {
        __result.putInt("cooldown", 90);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMobile() {
      return (String) arguments.get("mobile");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public int getCooldown() {
      // Returns the bundle default of 90 when setCooldown was never called.
      return arguments.containsKey("cooldown") ? (int) arguments.get("cooldown") : 90;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToInputVerificationFragment that = (ActionLoginFragmentToInputVerificationFragment) object;
      if (arguments.containsKey("mobile") != that.arguments.containsKey("mobile")) {
        return false;
      }
      if (getMobile() != null ? !getMobile().equals(that.getMobile()) : that.getMobile() != null) {
        return false;
      }
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      // Presence is compared as well as value, so an action with setCooldown(90) is not equal to
      // one with cooldown unset, even though both produce the same Bundle.
      if (arguments.containsKey("cooldown") != that.arguments.containsKey("cooldown")) {
        return false;
      }
      if (getCooldown() != that.getCooldown()) {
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
      // Example: mobile "a" (hash 97) and source "b" (hash 98) give 31 + 97 = 128, then 128 * 31 +
      // 98 = 4066, before cooldown and the action ID are folded in.
      result = 31 * result + (getMobile() != null ? getMobile().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      // getCooldown falls back to 90, so hashCode and toString work when cooldown is unset.
      result = 31 * result + getCooldown();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToInputVerificationFragment(actionId=" + getActionId() + "){"
          + "mobile=" + getMobile()
          + ", source=" + getSource()
          + ", cooldown=" + getCooldown()
          + "}";
    }

    @Override
    public int getActionId() {
      // NavController uses this ID to pick the action; equals, hashCode and toString all include
      // it.
      return R.id.action_loginFragment_to_inputVerificationFragment;
    }
  }

  /**
   * Carries webUrl and title, both required, under the login fragment's own web view action ID
   * rather than the global one.
   */
  public static class ActionLoginFragmentToWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginFragmentToWebViewFragment(@NonNull String webUrl, @NonNull String title) {
      this.arguments.put("webUrl", webUrl);
      this.arguments.put("title", title);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToWebViewFragment setWebUrl(@NonNull String webUrl) {
      this.arguments.put("webUrl", webUrl);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToWebViewFragment setTitle(@NonNull String title) {
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // No default branches: both keys come from the constructor and no setter removes them, so
      // each instance copies both.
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToWebViewFragment that = (ActionLoginFragmentToWebViewFragment) object;
      if (arguments.containsKey("webUrl") != that.arguments.containsKey("webUrl")) {
        return false;
      }
      // Null-tolerant comparison: two null URLs count as equal, one null and one non-null do not.
      if (getWebUrl() != null ? !getWebUrl().equals(that.getWebUrl()) : that.getWebUrl() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      // The action ID is compared last; two instances of this class always share the same
      // constant.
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToWebViewFragment(actionId=" + getActionId() + "){"
          + "webUrl=" + getWebUrl()
          + ", title=" + getTitle()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_loginFragment_to_webViewFragment;
    }
  }

  /**
   * The check-guide flag is stored and bundled under "check_guide", not under the camel-case name
   * its setter and getter use, so that key is what appears in the Bundle.
   */
  public static class ActionLoginFragmentToMainFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginFragmentToMainFragment(int selectIndex) {
      // Stored as a boxed Integer; the key is present in every instance because this private
      // constructor is the only way to create one.
      this.arguments.put("selectIndex", selectIndex);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToMainFragment setCheckGuide(boolean checkGuide) {
      // Boxed to Boolean; getCheckGuide unboxes it only after checking that the key exists.
      this.arguments.put("check_guide", checkGuide);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToMainFragment setSkipUpgradeGradePop(boolean skipUpgradeGradePop) {
      this.arguments.put("skipUpgradeGradePop", skipUpgradeGradePop);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToMainFragment setSelectIndex(int selectIndex) {
      this.arguments.put("selectIndex", selectIndex);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unset flags are written as false, so the Bundle carries both booleans either way.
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
      // selectIndex needs no default branch, because the constructor stores it in every instance.
      if (arguments.containsKey("selectIndex")) {
        int selectIndex = (int) arguments.get("selectIndex");
        __result.putInt("selectIndex", selectIndex);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getCheckGuide() {
      // Returns false if setCheckGuide was never called, matching the default in getArguments.
      return arguments.containsKey("check_guide") && (boolean) arguments.get("check_guide");
    }

    @SuppressWarnings("unchecked")
    public boolean getSkipUpgradeGradePop() {
      // Same rule as getCheckGuide: an unset flag returns false.
      return arguments.containsKey("skipUpgradeGradePop")
          && (boolean) arguments.get("skipUpgradeGradePop");
    }

    /**
     * Unboxes without a presence check, which works because the constructor always stores
     * selectIndex.
     */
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
      ActionLoginFragmentToMainFragment that = (ActionLoginFragmentToMainFragment) object;
      // As with cooldown, an explicit false is not equal to an unset flag here, though
      // getArguments writes false for both.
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
      // Both sides always hold selectIndex, so only the values decide this check.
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
      // Reads both flags through their getters, which return false for a flag that was never set.
      result = 31 * result + (getCheckGuide() ? 1 : 0);
      result = 31 * result + (getSkipUpgradeGradePop() ? 1 : 0);
      // Example: checkGuide true, skipUpgradeGradePop false and selectIndex 2 give 1, then 32,
      // then 992, then 30754, then 30754 * 31 plus the action ID, wrapping on int overflow.
      result = 31 * result + getSelectIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToMainFragment(actionId=" + getActionId() + "){"
          + "checkGuide=" + getCheckGuide()
          + ", skipUpgradeGradePop=" + getSkipUpgradeGradePop()
          + ", selectIndex=" + getSelectIndex()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_loginFragment_to_mainFragment;
    }
  }
}
