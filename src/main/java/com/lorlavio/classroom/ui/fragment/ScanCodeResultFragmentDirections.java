/*
 * Supplies the navigation actions that lead away from the scan-result screen, each as a
 * NavDirections pairing an action id with an argument Bundle. The one local action goes to the
 * home screen. It is a mutable argument holder, made by a static factory that takes the required
 * selectIndex. Optional flags are added with chained setters before the object is handed to
 * navigation. The other factories pass their parameters unchanged to NavGraphDirections and return
 * its result, so the graph-wide actions are built in one shared place.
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

public class ScanCodeResultFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private ScanCodeResultFragmentDirections() {
  }

  /**
   * selectIndex is the only required argument, so it is the only parameter here. The two boolean
   * flags are filled in by getArguments when left unset.
   */
  @NonNull
  public static ActionScanCodeResultFragmentToHomeFragment actionScanCodeResultFragmentToHomeFragment(
      int selectIndex) {
    return new ActionScanCodeResultFragmentToHomeFragment(selectIndex);
  }

  /**
   * From here on, each global action returns whatever the matching NavGraphDirections method
   * returns for the same arguments.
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
   * Keeps its arguments in a map so getArguments can tell flags that were set from flags that were
   * never set, and give the unset ones a default.
   */
  public static class ActionScanCodeResultFragmentToHomeFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionScanCodeResultFragmentToHomeFragment(int selectIndex) {
      this.arguments.put("selectIndex", selectIndex);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionScanCodeResultFragmentToHomeFragment setCheckGuide(boolean checkGuide) {
      // Stored under the key check_guide, not checkGuide. getArguments, the getter, equals and
      // hashCode all read this exact key, so renaming it means changing all of them.
      this.arguments.put("check_guide", checkGuide);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionScanCodeResultFragmentToHomeFragment setSkipUpgradeGradePop(
        boolean skipUpgradeGradePop) {
      this.arguments.put("skipUpgradeGradePop", skipUpgradeGradePop);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionScanCodeResultFragmentToHomeFragment setSelectIndex(int selectIndex) {
      // Overwrites the value passed to the factory. selectIndex is in the map from construction
      // on.
      this.arguments.put("selectIndex", selectIndex);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a caller that changes it does not alter this
      // object. An unset flag is written as false, so the bundle always has both boolean keys. For
      // example, calling setCheckGuide(true) with selectIndex 2 yields check_guide=true,
      // skipUpgradeGradePop=false and selectIndex=2.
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
      ActionScanCodeResultFragmentToHomeFragment that = (ActionScanCodeResultFragmentToHomeFragment) object;
      // Presence is checked before value. An action with a flag set to false is therefore not
      // equal to one where the flag was never set, even though both produce the same bundle.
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
      // The action id is compared too, so argument maps that match under different actions are
      // still unequal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: checkGuide true, skipUpgradeGradePop false, selectIndex 2. The steps give 31+1 =
      // 32, then 992, then 992*31+2 = 30754, then 30754*31 plus the action id. Overflow wraps
      // silently.
      int result = 1;
      result = 31 * result + (getCheckGuide() ? 1 : 0);
      result = 31 * result + (getSkipUpgradeGradePop() ? 1 : 0);
      result = 31 * result + getSelectIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionScanCodeResultFragmentToHomeFragment(actionId=" + getActionId() + "){"
          + "checkGuide=" + getCheckGuide()
          + ", skipUpgradeGradePop=" + getSkipUpgradeGradePop()
          + ", selectIndex=" + getSelectIndex()
          + "}";
    }

    @Override
    public int getActionId() {
      // A resource id from the app's R class, which navigation uses to find this action in the
      // graph.
      return R.id.action_scanCodeResultFragment_to_homeFragment;
    }
  }
}
