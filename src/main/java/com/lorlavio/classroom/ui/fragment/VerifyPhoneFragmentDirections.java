/*
 * Builds the navigation actions that leave the phone-verification screen. Three screen-specific
 * action classes each keep their arguments in a private map keyed by argument name, and static
 * factories pass global actions straight to NavGraphDirections. A caller gets an action from a
 * factory, optionally chains setters, and hands it to navigation, which reads getActionId and
 * getArguments. getArguments copies only the keys present in the map into a Bundle and writes
 * declared defaults for keys never set. The getters apply the same defaults, so equals, hashCode
 * and toString report what would be sent.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

import java.util.HashMap;

public class VerifyPhoneFragmentDirections {
  /**
   * The private constructor means only the static factories are used and no instance of the outer
   * class is created.
   */
  private VerifyPhoneFragmentDirections() {
  }

  /**
   * Both strings are stored as given, null included. getArguments later writes them with
   * putString, so a null mobile or source reaches the next screen as a present key with a null
   * value.
   */
  public static ActionVerifyPhoneFragmentToVerificationFragment actionVerifyPhoneFragmentToVerificationFragment(
      String mobile, String source) {
    return new ActionVerifyPhoneFragmentToVerificationFragment(mobile, source);
  }

  /**
   * selectIndex is the only value this action requires. The two boolean flags stay absent from the
   * map until their setters run.
   */
  public static ActionVerifyPhoneFragmentToMainFragment actionVerifyPhoneFragmentToMainFragment(
      int selectIndex) {
    return new ActionVerifyPhoneFragmentToMainFragment(selectIndex);
  }

  public static ActionVerifyPhoneFragmentToUserGuideFragment actionVerifyPhoneFragmentToUserGuideFragment(
      String guide) {
    return new ActionVerifyPhoneFragmentToUserGuideFragment(guide);
  }

  /**
   * These global factories add nothing of their own: the action id and arguments come entirely
   * from NavGraphDirections for the same inputs.
   */
  public static NavDirections actionGlobalLoginFragment() {
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(String webUrl,
      String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(String name) {
    return NavGraphDirections.actionGlobalNoResourceFragment(name);
  }

  public static NavGraphDirections.ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
      AudioAlbumDetailData audioAlbumDetailData) {
    return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
    return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
  }

  public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(ReadAloudOpenParameters readAloudOpenParameters,
      String from, BookResourceDetailData bookResourceDetailData) {
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  public static class ActionVerifyPhoneFragmentToVerificationFragment implements NavDirections {
    /**
     * Holds only the arguments that were passed or set. Absence of a key matters, because
     * getArguments and equals treat an unset key differently from one set to its default.
     */
    private final HashMap arguments = new HashMap();

    private ActionVerifyPhoneFragmentToVerificationFragment(String mobile, String source) {
      this.arguments.put("mobile", mobile);
      this.arguments.put("source", source);
    }

    /**
     * Setters overwrite the map entry and return this, so calls can be chained before the action
     * is used.
     */
    public ActionVerifyPhoneFragmentToVerificationFragment setMobile(String mobile) {
      this.arguments.put("mobile", mobile);
      return this;
    }

    public ActionVerifyPhoneFragmentToVerificationFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    /**
     * Until this is called the map has no "cooldown" key. getArguments then writes 90, and
     * getCooldown returns 90.
     */
    public ActionVerifyPhoneFragmentToVerificationFragment setCooldown(int cooldown) {
      this.arguments.put("cooldown", cooldown);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so setter calls made after an earlier getArguments
      // show up in the next result.
      Bundle __result = new Bundle();
      if (arguments.containsKey("mobile")) {
        String mobile = (String) arguments.get("mobile");
        __result.putString("mobile", mobile);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("cooldown")) {
        // The cast unboxes the Integer stored by setCooldown. That setter takes a primitive int,
        // so the entry is never null here.
        int cooldown = (int) arguments.get("cooldown");
        __result.putInt("cooldown", cooldown);
      } else {
        __result.putInt("cooldown", 90);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getMobile() {
      return (String) arguments.get("mobile");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public int getCooldown() {
      // When "cooldown" was never set this returns the default 90 that getArguments would send.
      if (!arguments.containsKey("cooldown")) {
        return 90;
      }
      return (int) arguments.get("cooldown");
    }

    @Override
    public int getActionId() {
      return R.id.action_verifyPhoneFragment_to_verificationFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVerifyPhoneFragmentToVerificationFragment that = (ActionVerifyPhoneFragmentToVerificationFragment) object;
      // The constructor always puts mobile and source and nothing removes keys, so these two
      // presence checks always agree. Only the cooldown presence check can differ between two
      // actions.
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
      // Worked case: an action given setCooldown(90) and one never given a cooldown both report
      // getCooldown 90 and hash alike, yet this presence check makes equals return false.
      if (arguments.containsKey("cooldown") != that.arguments.containsKey("cooldown")) {
        return false;
      }
      if (getCooldown() != that.getCooldown()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds each field with the 31 multiplier in a fixed order, and a null string adds 0. For
      // example, with a null mobile the running value goes from 1 to 31*1+0 = 31.
      result = 31 * result + (getMobile() != null ? getMobile().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      // This reads getCooldown, so an action without an explicit cooldown hashes the default 90.
      result = 31 * result + getCooldown();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An action that never had setCooldown called prints the default cooldown of 90.
      return "ActionVerifyPhoneFragmentToVerificationFragment(actionId=" + getActionId() + "){"
          + "mobile=" + getMobile()
          + ", source=" + getSource()
          + ", cooldown=" + getCooldown()
          + "}";
    }
  }

  public static class ActionVerifyPhoneFragmentToUserGuideFragment implements NavDirections {
    /**
     * Same map scheme as the verification action, but with a single argument and no defaults.
     */
    private final HashMap arguments = new HashMap();

    private ActionVerifyPhoneFragmentToUserGuideFragment(String guide) {
      this.arguments.put("guide", guide);
    }

    public ActionVerifyPhoneFragmentToUserGuideFragment setGuide(String guide) {
      this.arguments.put("guide", guide);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // guide has no default branch. The constructor always stores it, so the key is present even
      // when its value is null, and putString then writes a null entry.
      if (arguments.containsKey("guide")) {
        String guide = (String) arguments.get("guide");
        __result.putString("guide", guide);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getGuide() {
      return (String) arguments.get("guide");
    }

    @Override
    public int getActionId() {
      return R.id.action_verifyPhoneFragment_to_userGuideFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVerifyPhoneFragmentToUserGuideFragment that = (ActionVerifyPhoneFragmentToUserGuideFragment) object;
      if (arguments.containsKey("guide") != that.arguments.containsKey("guide")) {
        return false;
      }
      // Values are compared null-safely, so two actions whose guide is null compare equal here.
      if (getGuide() != null ? !getGuide().equals(that.getGuide()) : that.getGuide() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getGuide() != null ? getGuide().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVerifyPhoneFragmentToUserGuideFragment(actionId=" + getActionId() + "){"
          + "guide=" + getGuide()
          + "}";
    }
  }

  public static class ActionVerifyPhoneFragmentToMainFragment implements NavDirections {
    /**
     * The constructor puts selectIndex, while check_guide and skipUpgradeGradePop are absent until
     * their setters run.
     */
    private final HashMap arguments = new HashMap();

    private ActionVerifyPhoneFragmentToMainFragment(int selectIndex) {
      this.arguments.put("selectIndex", selectIndex);
    }

    /**
     * The map and Bundle key is check_guide with an underscore, while the getter and toString use
     * checkGuide. Code reading the Bundle must use the underscore form.
     */
    public ActionVerifyPhoneFragmentToMainFragment setCheckGuide(boolean check_guide) {
      this.arguments.put("check_guide", check_guide);
      return this;
    }

    public ActionVerifyPhoneFragmentToMainFragment setSkipUpgradeGradePop(
        boolean skipUpgradeGradePop) {
      this.arguments.put("skipUpgradeGradePop", skipUpgradeGradePop);
      return this;
    }

    public ActionVerifyPhoneFragmentToMainFragment setSelectIndex(int selectIndex) {
      this.arguments.put("selectIndex", selectIndex);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both flags are always written to the Bundle, as false when unset, so the receiving screen
      // never finds them missing.
      if (arguments.containsKey("check_guide")) {
        boolean check_guide = (boolean) arguments.get("check_guide");
        __result.putBoolean("check_guide", check_guide);
      } else {
        __result.putBoolean("check_guide", false);
      }
      if (arguments.containsKey("skipUpgradeGradePop")) {
        boolean skipUpgradeGradePop = (boolean) arguments.get("skipUpgradeGradePop");
        __result.putBoolean("skipUpgradeGradePop", skipUpgradeGradePop);
      } else {
        __result.putBoolean("skipUpgradeGradePop", false);
      }
      // selectIndex has no default branch. The constructor puts it and nothing removes it, so it
      // is always written.
      if (arguments.containsKey("selectIndex")) {
        int selectIndex = (int) arguments.get("selectIndex");
        __result.putInt("selectIndex", selectIndex);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getCheckGuide() {
      // Like getArguments, this applies the false default when setCheckGuide was never called.
      if (!arguments.containsKey("check_guide")) {
        return false;
      }
      return (boolean) arguments.get("check_guide");
    }

    @SuppressWarnings("unchecked")
    public boolean getSkipUpgradeGradePop() {
      // The same rule holds here: if setSkipUpgradeGradePop was never called, this returns false.
      if (!arguments.containsKey("skipUpgradeGradePop")) {
        return false;
      }
      return (boolean) arguments.get("skipUpgradeGradePop");
    }

    @SuppressWarnings("unchecked")
    public int getSelectIndex() {
      // Unboxes without a presence check. This relies on the constructor having put selectIndex.
      return (int) arguments.get("selectIndex");
    }

    @Override
    public int getActionId() {
      return R.id.action_verifyPhoneFragment_to_mainFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVerifyPhoneFragmentToMainFragment that = (ActionVerifyPhoneFragmentToMainFragment) object;
      // As with cooldown, setCheckGuide(false) and an unset flag compare unequal here, even though
      // getArguments sends false for both.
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
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // This hashes through the getters, so an unset flag counts as false.
      result = 31 * result + (getCheckGuide() ? 1 : 0);
      result = 31 * result + (getSkipUpgradeGradePop() ? 1 : 0);
      // Worked value: with both flags unset and selectIndex 2, the fold goes 1, then 31, then 961,
      // then 31*961+2 = 29793, before the action id is folded in.
      result = 31 * result + getSelectIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // toString reads both flags through the getters, so an unset flag prints as false.
      return "ActionVerifyPhoneFragmentToMainFragment(actionId=" + getActionId() + "){"
          + "checkGuide=" + getCheckGuide()
          + ", skipUpgradeGradePop=" + getSkipUpgradeGradePop()
          + ", selectIndex=" + getSelectIndex()
          + "}";
    }
  }
}
