/*
 * Builds the navigation requests that leave the password screen. Each static factory returns a
 * NavDirections that pairs an action resource id with an argument Bundle, and a caller hands it to
 * a NavController. Three factories use actions local to this screen. The rest forward to
 * NavGraphDirections for the graph-wide actions. The two nested action classes keep their
 * arguments in a private map, fill it through the constructor and chainable setters, and turn it
 * into a Bundle only when getArguments is called; equality and hashing cover both the arguments
 * and the action id.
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

public class PassWordFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private PassWordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPasswordFragmentToForgotPasswordFragment() {
    // This action takes no arguments, so ActionOnlyNavDirections carries only the id and an empty
    // Bundle.
    return new ActionOnlyNavDirections(R.id.action_passwordFragment_to_forgotPasswordFragment);
  }

  @NonNull
  public static ActionPasswordFragmentToMainFragment actionPasswordFragmentToMainFragment(
      int selectIndex) {
    // selectIndex is the only value set here; check_guide and skipUpgradeGradePop stay absent
    // until their setters run, and getArguments then writes false for them.
    return new ActionPasswordFragmentToMainFragment(selectIndex);
  }

  @NonNull
  public static ActionPasswordFragmentToUserGuideFragment actionPasswordFragmentToUserGuideFragment(
      @NonNull String guide) {
    return new ActionPasswordFragmentToUserGuideFragment(guide);
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    // Delegates unchanged; the returned object comes entirely from NavGraphDirections, so its
    // arguments and id are defined there.
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @NonNull String webUrl, @Nullable String title) {
    // The nullable title is passed through as given.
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
    // All three values are required and are forwarded in the same order.
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  public static class ActionPasswordFragmentToUserGuideFragment implements NavDirections {
    /**
     * Raw map keyed by the Bundle argument names; values come back out through casts, which is why
     * the accessors suppress unchecked warnings.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPasswordFragmentToUserGuideFragment(@NonNull String guide) {
      // The "guide" key is shared by getArguments, getGuide, equals and hashCode, so renaming it
      // in one place alone breaks the others.
      this.arguments.put("guide", guide);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPasswordFragmentToUserGuideFragment setGuide(@NonNull String guide) {
      // Overwrites the value set by the constructor and returns this so calls can be chained.
      this.arguments.put("guide", guide);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores this key, so the branch is taken on every instance built
      // through the factory.
      if (arguments.containsKey("guide")) {
        String guide = (String) arguments.get("guide");
        __result.putString("guide", guide);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGuide() {
      // Reads the map directly with no default value.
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
      ActionPasswordFragmentToUserGuideFragment that = (ActionPasswordFragmentToUserGuideFragment) object;
      // Presence is compared before the value, so an instance whose key is missing never equals
      // one whose key maps to null.
      if (arguments.containsKey("guide") != that.arguments.containsKey("guide")) {
        return false;
      }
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
      // Uses the usual 31-multiplier scheme: with a null guide the result is 31*1+0 = 31, then
      // 31*31 + actionId = 961 + actionId.
      result = 31 * result + (getGuide() != null ? getGuide().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPasswordFragmentToUserGuideFragment(actionId=" + getActionId() + "){"
          + "guide=" + getGuide()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant for every instance, so two instances can differ only by their guide.
      return R.id.action_passwordFragment_to_userGuideFragment;
    }
  }

  public static class ActionPasswordFragmentToMainFragment implements NavDirections {
    /**
     * Holds the three arguments under their Bundle key names; a key that was never set is simply
     * absent.
     */
    private final HashMap arguments = new HashMap();

    private ActionPasswordFragmentToMainFragment(int selectIndex) {
        // Autoboxed to Integer; getSelectIndex unboxes it again.
        this.arguments.put("selectIndex", selectIndex);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPasswordFragmentToMainFragment setCheckGuide(boolean checkGuide) {
      // The stored key is "check_guide", not the setter's camel-case name, and getArguments writes
      // under this same key.
      this.arguments.put("check_guide", checkGuide);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPasswordFragmentToMainFragment setSkipUpgradeGradePop(boolean skipUpgradeGradePop) {
      this.arguments.put("skipUpgradeGradePop", skipUpgradeGradePop);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPasswordFragmentToMainFragment setSelectIndex(int selectIndex) {
      this.arguments.put("selectIndex", selectIndex);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset flag is written as false, but only into the Bundle; getCheckGuide and
      // getSkipUpgradeGradePop read the map and apply no default.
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
      if (arguments.containsKey("selectIndex")) {
        // Always present, since the constructor stores it.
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPasswordFragmentToMainFragment that = (ActionPasswordFragmentToMainFragment) object;
      // For each argument, presence is checked first and then the value, and finally the action
      // id.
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
      // Booleans add 1 or 0: with checkGuide true, skipUpgradeGradePop false and selectIndex 2,
      // the steps give 32, then 992, then 30754, then 31*30754 + actionId.
      result = 31 * result + (getCheckGuide() ? 1 : 0);
      result = 31 * result + (getSkipUpgradeGradePop() ? 1 : 0);
      result = 31 * result + getSelectIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPasswordFragmentToMainFragment(actionId=" + getActionId() + "){"
          + "checkGuide=" + getCheckGuide()
          + ", skipUpgradeGradePop=" + getSkipUpgradeGradePop()
          + ", selectIndex=" + getSelectIndex()
          + "}";
    }

    @Override
    public int getActionId() {
      // The same id for every instance of this action.
      return R.id.action_passwordFragment_to_mainFragment;
    }
  }
}
