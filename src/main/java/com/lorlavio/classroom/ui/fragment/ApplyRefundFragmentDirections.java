/*
 * Lists the navigation actions available from the refund-application screen. One action leads to
 * the after-sale record screen and carries an orderId inside its own NavDirections class. Every
 * other factory forwards unchanged to the matching global action in NavGraphDirections, so code on
 * this screen reaches all destinations through one class.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

import java.util.HashMap;

public class ApplyRefundFragmentDirections {
  /**
   * The private constructor leaves only the static factories usable; no instance can be created
   * from outside.
   */
  private ApplyRefundFragmentDirections() {
  }

  /**
   * The required orderId is stored at construction, so getArguments always returns a bundle that
   * holds it.
   */
  @NonNull
  public static ActionApplyRefundFragmentToAfterSaleRecordFragment actionApplyRefundFragmentToAfterSaleRecordFragment(
      int orderId) {
    return new ActionApplyRefundFragmentToAfterSaleRecordFragment(orderId);
  }

  /**
   * Delegates without change. The returned action is the object NavGraphDirections builds, with
   * its own arguments and action id.
   */
  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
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
      @NonNull AudioAlbumDetailData audioAlbumDetailData) {
    return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
    return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(
      @Nullable ReadAloudOpenParameters readAloudOpenParameters, @NonNull String from,
      @Nullable BookResourceDetailData bookResourceDetailData) {
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  public static class ActionApplyRefundFragmentToAfterSaleRecordFragment implements NavDirections {
    /**
     * Holds the single orderId argument. Unlike the Args classes, this map can change after
     * creation through setOrderId.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionApplyRefundFragmentToAfterSaleRecordFragment(int orderId) {
      this.arguments.put("orderId", orderId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionApplyRefundFragmentToAfterSaleRecordFragment setOrderId(int orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a fresh Bundle on every call, so edits to the returned bundle never reach this
      // action's stored orderId.
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderId")) {
        int orderId = (int) arguments.get("orderId");
        __result.putInt("orderId", orderId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getOrderId() {
      return (int) arguments.get("orderId");
    }

    @Override
    @SuppressWarnings("unchecked")
    @IdRes
    public int getActionId() {
      // This resource id names the navigation graph action that the NavController follows. It also
      // takes part in equals and hashCode.
      return R.id.action_applyRefundFragment_to_afterSaleRecordFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionApplyRefundFragmentToAfterSaleRecordFragment that = (ActionApplyRefundFragmentToAfterSaleRecordFragment) object;
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != that.getOrderId()) {
        return false;
      }
      // The action id is a constant, so for two instances of this class this check always passes
      // and equality rests on orderId alone.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For orderId 5 the result is 31 * (31 + 5) + actionId, that is 1116 plus the action's
      // resource id.
      result = 31 * result + getOrderId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text shows the action id in parentheses ahead of the argument block.
      return "ActionApplyRefundFragmentToAfterSaleRecordFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }
  }
}
