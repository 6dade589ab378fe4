/*
 * Builds the navigation actions that start from the order detail screen. Static factories return
 * NavDirections objects that pair a fixed action id from R.id with the arguments the destination
 * needs. The screen-specific actions are nested classes that keep their arguments in a private
 * HashMap, let callers change them through chained setters, and turn the map into a Bundle only
 * when getArguments is called, so every setter must run before the object is handed to navigation.
 * The global actions are forwarded unchanged to NavGraphDirections, which gives this class the
 * same seven global entries as the order list screen's directions class. Each nested class defines
 * equals, hashCode and toString over its stored arguments plus its action id.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.NavGraphDirections.ActionGlobalAudioAlbumDetailFragment;
import com.lorlavio.classroom.NavGraphDirections.ActionGlobalClickReadFragment;
import com.lorlavio.classroom.NavGraphDirections.ActionGlobalNoResourceFragment;
import com.lorlavio.classroom.NavGraphDirections.ActionGlobalWebViewFragment;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.OrderDetailParams;
import com.lorlavio.classroom.data.PaySuccessData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Static factory holder: each method only builds a directions object and does not navigate by
 * itself; the caller passes the result to navigation.
 */
public class OrderDetailFragmentDirections {
  /**
   * The private constructor keeps the class from being instantiated, so it is used only through
   * its static methods.
   */
  private OrderDetailFragmentDirections() {
  }

  /**
   * The orderId is stored as given, with no range check, so zero or a negative id reaches the
   * destination unchanged.
   */
  @NonNull
  public static ActionOrderDetailFragmentToAfterSaleRecordFragment actionOrderDetailFragmentToAfterSaleRecordFragment(
      int orderId) {
    return new ActionOrderDetailFragmentToAfterSaleRecordFragment(orderId);
  }

  /**
   * Both ints are passed straight to the private constructor, which stores them under the keys
   * "orderId" and "applyType".
   */
  @NonNull
  public static ActionOrderDetailFragmentToApplyRefundFragment actionOrderDetailFragmentToApplyRefundFragment(
      int orderId, int applyType) {
    return new ActionOrderDetailFragmentToApplyRefundFragment(orderId, applyType);
  }

  /**
   * Either data object may be null; getArguments then writes its key with a null value instead of
   * leaving the key out.
   */
  @NonNull
  public static ActionOrderDetailFragmentToPaySuccessFragment actionOrderDetailFragmentToPaySuccessFragment(
      @Nullable PaySuccessData paySuccessData,
      @Nullable BookResourceDetailData bookResourceDetailData, @NonNull String detailType) {
    return new ActionOrderDetailFragmentToPaySuccessFragment(paySuccessData, bookResourceDetailData, detailType);
  }

  /**
   * The action leads from the order detail destination back to the order detail destination,
   * carrying a new orderId and optional params.
   */
  @NonNull
  public static ActionOrderDetailFragmentToOrderDetailFragment actionOrderDetailFragmentToOrderDetailFragment(
      int orderId, @Nullable OrderDetailParams orderDetailParams) {
    return new ActionOrderDetailFragmentToOrderDetailFragment(orderId, orderDetailParams);
  }

  /**
   * Only selectIndex is set here; check_guide and skipUpgradeGradePop are set through setters on
   * the returned object, and the Bundle falls back to false for each one left unset.
   */
  @NonNull
  public static ActionLoginFragmentToMainFragment actionLoginFragmentToMainFragment(
      int selectIndex) {
    return new ActionLoginFragmentToMainFragment(selectIndex);
  }

  /**
   * This factory and the global ones after it pass their arguments to NavGraphDirections
   * unchanged, so Bundle keys and defaults for global actions are decided there, not in this
   * class.
   */
  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static ActionGlobalWebViewFragment actionGlobalWebViewFragment(@Nullable String webUrl,
      @NonNull String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  @NonNull
  public static ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(@NonNull String name) {
    return NavGraphDirections.actionGlobalNoResourceFragment(name);
  }

  @NonNull
  public static ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
      @NonNull AudioAlbumDetailData audioAlbumDetailData) {
    return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
    return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
  }

  @NonNull
  public static ActionGlobalClickReadFragment actionGlobalClickReadFragment(
      @NonNull ReadAloudOpenParameters readAloudOpenParameters, @Nullable String from,
      @Nullable BookResourceDetailData bookResourceDetailData) {
    // The arguments go through in the same order they are received; from and
    // bookResourceDetailData may be null.
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  /**
   * Directions to the refund application screen, carrying an order id and an apply type, both as
   * ints.
   */
  public static class ActionOrderDetailFragmentToApplyRefundFragment implements NavDirections {
    /**
     * This raw map is keyed by the Bundle key names and holds boxed values; the getters and
     * getArguments unbox them with casts.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Putting both keys here means every instance carries orderId and applyType, so the
     * containsKey checks in getArguments and equals always find them.
     */
    private ActionOrderDetailFragmentToApplyRefundFragment(int orderId, int applyType) {
      this.arguments.put("orderId", orderId);
      this.arguments.put("applyType", applyType);
    }

    /**
     * Replaces the stored value and returns this for chaining, e.g.
     * actionOrderDetailFragmentToApplyRefundFragment(7, 1).setApplyType(2) ends with applyType 2.
     */
    @NonNull
    public ActionOrderDetailFragmentToApplyRefundFragment setOrderId(int orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionOrderDetailFragmentToApplyRefundFragment setApplyType(int applyType) {
      this.arguments.put("applyType", applyType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so setter calls made before navigation are reflected,
      // and changes to the returned Bundle do not reach this object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderId")) {
        // The cast from Object to int unboxes the Integer stored by the constructor or by a
        // setter.
        int orderId = (int) arguments.get("orderId");
        __result.putInt("orderId", orderId);
      }
      if (arguments.containsKey("applyType")) {
        int applyType = (int) arguments.get("applyType");
        __result.putInt("applyType", applyType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id is a constant, so it is the same for every instance regardless of its arguments.
      return R.id.action_orderDetailFragment_to_applyRefundFragment;
    }

    public int getOrderId() {
      return (int) arguments.get("orderId");
    }

    public int getApplyType() {
      return (int) arguments.get("applyType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderDetailFragmentToApplyRefundFragment that = (ActionOrderDetailFragmentToApplyRefundFragment) object;
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != that.getOrderId()) {
        return false;
      }
      if (arguments.containsKey("applyType") != that.arguments.containsKey("applyType")) {
        return false;
      }
      if (getApplyType() != that.getApplyType()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Standard 31-multiplier fold: for orderId 5 and applyType 2, 31*1+5 = 36, then 36*31+2 =
      // 1118, then 1118*31 plus the action id.
      int result = 1;
      result = 31 * result + getOrderId();
      result = 31 * result + getApplyType();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as
      // ActionOrderDetailFragmentToApplyRefundFragment(actionId=...){orderId=7, applyType=2}, for
      // logging and debugging.
      return "ActionOrderDetailFragmentToApplyRefundFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", applyType=" + getApplyType()
          + "}";
    }
  }

  /**
   * Directions to the payment success screen, carrying two optional data objects and a detail type
   * string.
   */
  public static class ActionOrderDetailFragmentToPaySuccessFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * All three keys are put even when the values are null, so key presence never differs between
     * two instances of this class.
     */
    private ActionOrderDetailFragmentToPaySuccessFragment(
        @Nullable PaySuccessData paySuccessData,
        @Nullable BookResourceDetailData bookResourceDetailData, @NonNull String detailType) {
      this.arguments.put("paySuccessData", paySuccessData);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      this.arguments.put("detailType", detailType);
    }

    @NonNull
    public ActionOrderDetailFragmentToPaySuccessFragment setPaySuccessData(
        @Nullable PaySuccessData paySuccessData) {
      this.arguments.put("paySuccessData", paySuccessData);
      return this;
    }

    @NonNull
    public ActionOrderDetailFragmentToPaySuccessFragment setBookResourceDetailData(
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @NonNull
    public ActionOrderDetailFragmentToPaySuccessFragment setDetailType(
        @NonNull String detailType) {
      this.arguments.put("detailType", detailType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Each object-valued argument is written as a Parcelable or a Serializable, chosen by its
      // declared class; detailType is written as a plain String.
      Bundle __result = new Bundle();
      if (arguments.containsKey("paySuccessData")) {
        PaySuccessData paySuccessData = (PaySuccessData) arguments.get("paySuccessData");
        // The check uses the declared class, not the runtime value; a null value also takes this
        // branch because Parcelable.class.cast(null) returns null, so the key is written with a
        // null value.
        if (Parcelable.class.isAssignableFrom(PaySuccessData.class) || paySuccessData == null) {
          __result.putParcelable("paySuccessData", (Parcelable) Parcelable.class.cast(paySuccessData));
        } else if (Serializable.class.isAssignableFrom(PaySuccessData.class)) {
          __result.putSerializable("paySuccessData", (Serializable) Serializable.class.cast(paySuccessData));
        } else {
          // When the declared class implements neither interface, the failure appears only when
          // getArguments runs during navigation, not when the object is built.
          throw new UnsupportedOperationException(PaySuccessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("bookResourceDetailData")) {
        BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
        if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
          __result.putParcelable("bookResourceDetailData", (Parcelable) Parcelable.class.cast(bookResourceDetailData));
        } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
          __result.putSerializable("bookResourceDetailData", (Serializable) Serializable.class.cast(bookResourceDetailData));
        } else {
          throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("detailType")) {
        // The string is stored as received; a null reference would be written as a null String
        // value.
        String detailType = (String) arguments.get("detailType");
        __result.putString("detailType", detailType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Navigation reads this id together with getArguments to choose the destination.
      return R.id.action_orderDetailFragment_to_paySuccessFragment;
    }

    @Nullable
    public PaySuccessData getPaySuccessData() {
      return (PaySuccessData) arguments.get("paySuccessData");
    }

    @Nullable
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    @NonNull
    public String getDetailType() {
      return (String) arguments.get("detailType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderDetailFragmentToPaySuccessFragment that = (ActionOrderDetailFragmentToPaySuccessFragment) object;
      if (arguments.containsKey("paySuccessData") != that.arguments.containsKey("paySuccessData")) {
        return false;
      }
      // The data objects are compared with their own equals: two nulls match, and null against
      // non-null does not.
      if (getPaySuccessData() != null ? !getPaySuccessData().equals(that.getPaySuccessData()) : that.getPaySuccessData() != null) {
        return false;
      }
      if (arguments.containsKey("bookResourceDetailData") != that.arguments.containsKey("bookResourceDetailData")) {
        return false;
      }
      if (getBookResourceDetailData() != null ? !getBookResourceDetailData().equals(that.getBookResourceDetailData()) : that.getBookResourceDetailData() != null) {
        return false;
      }
      if (arguments.containsKey("detailType") != that.arguments.containsKey("detailType")) {
        return false;
      }
      if (getDetailType() != null ? !getDetailType().equals(that.getDetailType()) : that.getDetailType() != null) {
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
      // A null argument adds 0 to the hash, so with all three null the fold gives 31, 961, 29791,
      // and the result is 29791*31 + actionId = 923521 + actionId.
      result = 31 * result + (getPaySuccessData() != null ? getPaySuccessData().hashCode() : 0);
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      result = 31 * result + (getDetailType() != null ? getDetailType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderDetailFragmentToPaySuccessFragment(actionId=" + getActionId() + "){"
          + "paySuccessData=" + getPaySuccessData()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + ", detailType=" + getDetailType()
          + "}";
    }
  }

  /**
   * Directions that lead from the order detail destination back to the order detail destination,
   * with an orderId and optional OrderDetailParams.
   */
  public static class ActionOrderDetailFragmentToOrderDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOrderDetailFragmentToOrderDetailFragment(int orderId,
        @Nullable OrderDetailParams orderDetailParams) {
      this.arguments.put("orderId", orderId);
      // orderDetailParams is put even when null, so its key is always present and getArguments
      // always writes it.
      this.arguments.put("orderDetailParams", orderDetailParams);
    }

    @NonNull
    public ActionOrderDetailFragmentToOrderDetailFragment setOrderId(int orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionOrderDetailFragmentToOrderDetailFragment setOrderDetailParams(
        @Nullable OrderDetailParams orderDetailParams) {
      this.arguments.put("orderDetailParams", orderDetailParams);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderId")) {
        int orderId = (int) arguments.get("orderId");
        __result.putInt("orderId", orderId);
      }
      if (arguments.containsKey("orderDetailParams")) {
        OrderDetailParams orderDetailParams = (OrderDetailParams) arguments.get("orderDetailParams");
        // Same rule as for the payment data: a Parcelable declared class, or a null value, is
        // written with putParcelable, and a Serializable declared class with putSerializable.
        if (Parcelable.class.isAssignableFrom(OrderDetailParams.class) || orderDetailParams == null) {
          __result.putParcelable("orderDetailParams", (Parcelable) Parcelable.class.cast(orderDetailParams));
        } else if (Serializable.class.isAssignableFrom(OrderDetailParams.class)) {
          __result.putSerializable("orderDetailParams", (Serializable) Serializable.class.cast(orderDetailParams));
        } else {
          // Thrown only for a non-null value whose declared class implements neither Parcelable
          // nor Serializable.
          throw new UnsupportedOperationException(OrderDetailParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_orderDetailFragment_to_orderDetailFragment;
    }

    public int getOrderId() {
      return (int) arguments.get("orderId");
    }

    @Nullable
    public OrderDetailParams getOrderDetailParams() {
      return (OrderDetailParams) arguments.get("orderDetailParams");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderDetailFragmentToOrderDetailFragment that = (ActionOrderDetailFragmentToOrderDetailFragment) object;
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != that.getOrderId()) {
        return false;
      }
      if (arguments.containsKey("orderDetailParams") != that.arguments.containsKey("orderDetailParams")) {
        return false;
      }
      // Null-aware comparison of the params: two nulls match, and otherwise
      // OrderDetailParams.equals decides.
      if (getOrderDetailParams() != null ? !getOrderDetailParams().equals(that.getOrderDetailParams()) : that.getOrderDetailParams() != null) {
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
      result = 31 * result + getOrderId();
      // For orderId 3 and null params, 31+3 = 34, then 34*31+0 = 1054, then 1054*31 + actionId =
      // 32674 + actionId.
      result = 31 * result + (getOrderDetailParams() != null ? getOrderDetailParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderDetailFragmentToOrderDetailFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", orderDetailParams=" + getOrderDetailParams()
          + "}";
    }
  }

  /**
   * Directions from the login destination to the main destination, with a tab index and two
   * boolean flags.
   */
  public static class ActionLoginFragmentToMainFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoginFragmentToMainFragment(int selectIndex) {
      // Only selectIndex is put here; the two boolean keys exist in the map only after their
      // setters are called.
      this.arguments.put("selectIndex", selectIndex);
    }

    @NonNull
    public ActionLoginFragmentToMainFragment setCheckGuide(boolean checkGuide) {
      // The stored key is "check_guide", not the camel-case name, and getArguments writes it under
      // that same key, so the receiving side has to read "check_guide".
      this.arguments.put("check_guide", checkGuide);
      return this;
    }

    @NonNull
    public ActionLoginFragmentToMainFragment setSkipUpgradeGradePop(boolean skipUpgradeGradePop) {
      this.arguments.put("skipUpgradeGradePop", skipUpgradeGradePop);
      return this;
    }

    @NonNull
    public ActionLoginFragmentToMainFragment setSelectIndex(int selectIndex) {
      this.arguments.put("selectIndex", selectIndex);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unlike the keys in the other classes, an unset boolean is still written, as false; for
      // example, actionLoginFragmentToMainFragment(2) with no setter calls yields
      // check_guide=false, skipUpgradeGradePop=false, selectIndex=2.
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
        int selectIndex = (int) arguments.get("selectIndex");
        __result.putInt("selectIndex", selectIndex);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id names the login-to-main action even though the factory lives on the order
      // detail directions class.
      return R.id.action_loginFragment_to_mainFragment;
    }

    public boolean getCheckGuide() {
      return (boolean) arguments.get("check_guide");
    }

    public boolean getSkipUpgradeGradePop() {
      return (boolean) arguments.get("skipUpgradeGradePop");
    }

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
      // Each boolean adds 1 or 0. For checkGuide true, skipUpgradeGradePop false and selectIndex
      // 2: 31+1 = 32, 32*31 = 992, 992*31+2 = 30754, then 30754*31 + actionId.
      result = 31 * result + (getCheckGuide() ? 1 : 0);
      result = 31 * result + (getSkipUpgradeGradePop() ? 1 : 0);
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
  }

  /**
   * Directions to the after-sale record screen, carrying only the order id.
   */
  public static class ActionOrderDetailFragmentToAfterSaleRecordFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOrderDetailFragmentToAfterSaleRecordFragment(int orderId) {
      // The single key is always put, so getArguments always writes orderId.
      this.arguments.put("orderId", orderId);
    }

    @NonNull
    public ActionOrderDetailFragmentToAfterSaleRecordFragment setOrderId(int orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderId")) {
        int orderId = (int) arguments.get("orderId");
        __result.putInt("orderId", orderId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_orderDetailFragment_to_afterSaleRecordFragment;
    }

    public int getOrderId() {
      return (int) arguments.get("orderId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderDetailFragmentToAfterSaleRecordFragment that = (ActionOrderDetailFragmentToAfterSaleRecordFragment) object;
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != that.getOrderId()) {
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
      // For orderId 10, 31+10 = 41, then 41*31 + actionId = 1271 + actionId.
      result = 31 * result + getOrderId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderDetailFragmentToAfterSaleRecordFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }
  }
}
