/*
 * Builds navigation requests for leaving the pay-success screen. Static factory methods return
 * NavDirections objects that pair a fixed action id from R.id with the arguments for that action,
 * and graph-wide actions are passed through to NavGraphDirections. Each nested action class keeps
 * its arguments in a private map. The constructor fills that map, chainable setters change it, and
 * getArguments copies it into a fresh Bundle when navigation asks for one. Int and String values
 * go in under their own key, while object arguments go in as Parcelable or Serializable depending
 * on the declared class. equals, hashCode and toString read the same map through the getters, so
 * two actions of one class with the same values compare equal.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.OrderDetailParams;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static members. Callers pick a destination by calling one factory, may adjust the
 * returned object with its setters, and then hand it to the Navigation library, which reads
 * getActionId and getArguments.
 */
public class PaySuccessFragmentDirections {
  /**
   * Private, so the class is never instantiated and every action is reached through the static
   * methods.
   */
  private PaySuccessFragmentDirections() {
  }

  /**
   * Passes both values straight to the private constructor, which stores them under orderId and
   * orderDetailParams. A null orderDetailParams is kept as a null entry, and getArguments then
   * writes it through the Parcelable branch as a null value.
   */
  @NonNull
  public static ActionPaySuccessFragmentToOrderDetailFragment actionPaySuccessFragmentToOrderDetailFragment(
      int orderId, @Nullable OrderDetailParams orderDetailParams) {
    return new ActionPaySuccessFragmentToOrderDetailFragment(orderId, orderDetailParams);
  }

  /**
   * All six values are stored at once, so the returned action already has every key its
   * getArguments looks for. bookResourceDetailData may be null and is then written to the Bundle
   * as a null entry.
   */
  @NonNull
  public static ActionPaySuccessFragmentToBookResourceListFragment actionPaySuccessFragmentToBookResourceListFragment(
      int id, @NonNull String name, @NonNull String thumbUrl, int bookId, @NonNull String from,
      @Nullable BookResourceDetailData bookResourceDetailData) {
    return new ActionPaySuccessFragmentToBookResourceListFragment(id, name, thumbUrl, bookId, from, bookResourceDetailData);
  }

  /**
   * The single argument is the whole payload of this action; there are no optional extras to set
   * later.
   */
  @NonNull
  public static ActionPaySuccessFragmentToBookResourceDetailFragment actionPaySuccessFragmentToBookResourceDetailFragment(
      @NonNull BookResourceDetailData bookResourceDetailData) {
    return new ActionPaySuccessFragmentToBookResourceDetailFragment(bookResourceDetailData);
  }

  /**
   * Returns an action whose id is the login-to-main action, although it is offered from this
   * class. Only selectIndex is set at creation; the two boolean flags stay absent until their
   * setters run.
   */
  @NonNull
  public static ActionLoginFragmentToMainFragment actionLoginFragmentToMainFragment(int selectIndex) {
    return new ActionLoginFragmentToMainFragment(selectIndex);
  }

  /**
   * Takes the same six arguments in the same order as the video album factory; only the action
   * class, and so the action id, differ.
   */
  @NonNull
  public static ActionPaySuccessFragmentToAudioAlbumFragment actionPaySuccessFragmentToAudioAlbumFragment(
      int businessId, int businessType, @NonNull String name, @NonNull String h5Url,
      @NonNull String from, @Nullable BookResourceDetailData bookResourceDetailData) {
    return new ActionPaySuccessFragmentToAudioAlbumFragment(businessId, businessType, name, h5Url, from, bookResourceDetailData);
  }

  /**
   * Mirror of the audio album factory, with identical argument keys and Bundle layout but a
   * different action id from getActionId.
   */
  @NonNull
  public static ActionPaySuccessFragmentToVideoAlbumFragment actionPaySuccessFragmentToVideoAlbumFragment(
      int businessId, int businessType, @NonNull String name, @NonNull String h5Url,
      @NonNull String from, @Nullable BookResourceDetailData bookResourceDetailData) {
    return new ActionPaySuccessFragmentToVideoAlbumFragment(businessId, businessType, name, h5Url, from, bookResourceDetailData);
  }

  /**
   * Here from is nullable, unlike in the album and list factories, so a null from reaches the
   * Bundle through putString as a null value.
   */
  @NonNull
  public static ActionPaySuccessFragmentToClickReadFragment actionPaySuccessFragmentToClickReadFragment(
      @NonNull ReadAloudOpenParameters readAloudOpenParameters, @Nullable String from,
      @Nullable BookResourceDetailData bookResourceDetailData) {
    return new ActionPaySuccessFragmentToClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  /**
   * Delegates to NavGraphDirections and returns its NavDirections unchanged, so callers of this
   * class can reach the graph-wide login action without naming the other class.
   */
  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  /**
   * Forwards webUrl and title unchanged. The returned type is the nested class of
   * NavGraphDirections, so its setters and getters are defined there, not here.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(@NonNull String webUrl,
      @Nullable String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  /**
   * Forwards name as it is to the graph-wide action.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(
      @NonNull String name) {
    return NavGraphDirections.actionGlobalNoResourceFragment(name);
  }

  /**
   * Forwards the album detail object to the graph-wide action without reading or changing it.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
      @NonNull AudioAlbumDetailData audioAlbumDetailData) {
    return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  /**
   * Takes no arguments and returns the graph-wide action as plain NavDirections.
   */
  @NonNull
  public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
    return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
  }

  /**
   * Has the same parameter list as actionPaySuccessFragmentToClickReadFragment, but builds the
   * action through NavGraphDirections rather than through the nested class below.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(
      @NonNull ReadAloudOpenParameters readAloudOpenParameters, @Nullable String from,
      @Nullable BookResourceDetailData bookResourceDetailData) {
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  /**
   * Argument-free delegation to NavGraphDirections.
   */
  @NonNull
  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  /**
   * Navigation request for the order detail action. Its only state is the arguments map: the
   * constructor fills both keys, setters overwrite them, and nothing removes them, so both keys
   * stay present for the life of the object.
   */
  public static class ActionPaySuccessFragmentToOrderDetailFragment implements NavDirections {
    /**
     * Raw HashMap from argument name to boxed value. The key strings double as the Bundle keys in
     * getArguments, so renaming a key means changing every put, get and containsKey that uses it,
     * and whatever reads the Bundle.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so construction goes only through the outer factory method.
     */
    private ActionPaySuccessFragmentToOrderDetailFragment(int orderId,
        @NonNull OrderDetailParams orderDetailParams) {
      // The int is autoboxed into an Integer here and unboxed again by the (int) casts in the
      // getters and in getArguments.
      this.arguments.put("orderId", orderId);
      this.arguments.put("orderDetailParams", orderDetailParams);
    }

    /**
     * Returns this so calls can be chained. For example, a factory call with orderId 5 followed by
     * setOrderId(6) leaves orderId as 6, because put replaces the earlier value.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToOrderDetailFragment setOrderId(int orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToOrderDetailFragment setOrderDetailParams(
        @NonNull OrderDetailParams orderDetailParams) {
      this.arguments.put("orderDetailParams", orderDetailParams);
      return this;
    }

    /**
     * Builds a new Bundle on every call, so setter changes made after one call show up in the
     * next. The map itself is never handed out.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Always true here, since the constructor stored orderId. The test keeps the copy step the
      // same shape as for keys that can be absent.
      if (arguments.containsKey("orderId")) {
        int orderId = (int) arguments.get("orderId");
        __outBundle.putInt("orderId", orderId);
      }
      if (arguments.containsKey("orderDetailParams")) {
        OrderDetailParams orderDetailParams = (OrderDetailParams) arguments.get("orderDetailParams");
        // The test is on the declared class, not on the runtime object. If OrderDetailParams
        // implements Parcelable, every value, null included, goes through putParcelable. Otherwise
        // a null value still takes this branch, because Parcelable.class.cast(null) returns null
        // without a type check.
        if (Parcelable.class.isAssignableFrom(OrderDetailParams.class) || orderDetailParams == null) {
          __outBundle.putParcelable("orderDetailParams", Parcelable.class.cast(orderDetailParams));
        } else if (Serializable.class.isAssignableFrom(OrderDetailParams.class)) {
          // Reached only for a non-null value whose declared class is not Parcelable; the value is
          // then stored with putSerializable if that class implements Serializable.
          __outBundle.putSerializable("orderDetailParams", Serializable.class.cast(orderDetailParams));
        } else {
          // Thrown from getArguments, so the failure shows up when navigation asks for the
          // arguments, not when the action is built.
          throw new UnsupportedOperationException(OrderDetailParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    /**
     * Unboxes the stored Integer. The constructor always stores one, so the cast never meets a
     * missing key.
     */
    public int getOrderId() {
      return (int) arguments.get("orderId");
    }

    /**
     * Returns the stored reference itself, or null if null was passed in. A caller that changes
     * this object changes the one the action holds and later writes to the Bundle.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public OrderDetailParams getOrderDetailParams() {
      return (OrderDetailParams) arguments.get("orderDetailParams");
    }

    /**
     * Two actions are equal when they are the same class, have the same keys present, hold equal
     * values and have the same action id. Object values are compared with equals, and null matches
     * only null.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaySuccessFragmentToOrderDetailFragment that = (ActionPaySuccessFragmentToOrderDetailFragment) object;
      // Key presence is checked before the value, so an absent key never matches a present one by
      // accident. For orderId both sides always hold the key.
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != that.getOrderId()) {
        return false;
      }
      if (arguments.containsKey("orderDetailParams") != that.arguments.containsKey("orderDetailParams")) {
        return false;
      }
      // Null-safe comparison: a null on this side matches only a null on the other side; otherwise
      // OrderDetailParams.equals decides.
      if (getOrderDetailParams() != null ? !getOrderDetailParams().equals(that.getOrderDetailParams()) : that.getOrderDetailParams() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Uses the usual 31-multiplier fold over the same fields that equals compares, so equal
     * actions get equal hashes. With orderId 7 and null params, the steps are 31*1+7 = 38, then
     * 31*38+0 = 1178, then 31*1178 plus the action id. Int overflow wraps silently.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getOrderId();
      result = 31 * result + (getOrderDetailParams() != null ? getOrderDetailParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Calls each getter, so the text shows null for a null object argument and uses that class's
     * own toString otherwise.
     */
    @Override
    public String toString() {
      return "ActionPaySuccessFragmentToOrderDetailFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", orderDetailParams=" + getOrderDetailParams()
          + "}";
    }

    /**
     * Fixed for this class; equals and hashCode include it alongside the arguments.
     */
    @Override
    public int getActionId() {
      return R.id.action_paySuccessFragment_to_orderDetailFragment;
    }
  }

  /**
   * Action towards the book resource list. It carries two ints, three Strings and an optional
   * BookResourceDetailData, and like the other action classes it keeps every constructor key for
   * its whole life.
   */
  public static class ActionPaySuccessFragmentToBookResourceListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPaySuccessFragmentToBookResourceListFragment(int id, @NonNull String name,
        @NonNull String thumbUrl, int bookId, @NonNull String from,
        @Nullable BookResourceDetailData bookResourceDetailData) {
      // The order of these puts does not affect the Bundle, because getArguments reads each key by
      // name in its own fixed order.
      this.arguments.put("id", id);
      this.arguments.put("name", name);
      this.arguments.put("thumbUrl", thumbUrl);
      this.arguments.put("bookId", bookId);
      this.arguments.put("from", from);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToBookResourceListFragment setId(int id) {
      this.arguments.put("id", id);
      return this;
    }

    /**
     * The map accepts any value here. A null name would be written by putString as a null entry
     * and compared null-safely in equals.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToBookResourceListFragment setName(@NonNull String name) {
      this.arguments.put("name", name);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToBookResourceListFragment setThumbUrl(
        @NonNull String thumbUrl) {
      this.arguments.put("thumbUrl", thumbUrl);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToBookResourceListFragment setBookId(int bookId) {
      this.arguments.put("bookId", bookId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToBookResourceListFragment setFrom(@NonNull String from) {
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToBookResourceListFragment setBookResourceDetailData(
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    /**
     * Copies the six arguments in the order id, name, thumbUrl, bookId, from,
     * bookResourceDetailData. Only the last one goes through the Parcelable or Serializable
     * choice, and only that step can throw.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("id")) {
        int id = (int) arguments.get("id");
        __outBundle.putInt("id", id);
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __outBundle.putString("name", name);
      }
      if (arguments.containsKey("thumbUrl")) {
        String thumbUrl = (String) arguments.get("thumbUrl");
        __outBundle.putString("thumbUrl", thumbUrl);
      }
      if (arguments.containsKey("bookId")) {
        int bookId = (int) arguments.get("bookId");
        __outBundle.putInt("bookId", bookId);
      }
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __outBundle.putString("from", from);
      }
      if (arguments.containsKey("bookResourceDetailData")) {
        BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
        // Same declared-class test as in the other actions. Whether BookResourceDetailData
        // implements Parcelable is fixed by the class itself, so every non-null value takes the
        // same branch.
        if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
          __outBundle.putParcelable("bookResourceDetailData", Parcelable.class.cast(bookResourceDetailData));
        } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
          __outBundle.putSerializable("bookResourceDetailData", Serializable.class.cast(bookResourceDetailData));
        } else {
          throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    /**
     * Unboxes id, which is present from construction, so no null unboxing arises.
     */
    public int getId() {
      return (int) arguments.get("id");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getThumbUrl() {
      return (String) arguments.get("thumbUrl");
    }

    public int getBookId() {
      return (int) arguments.get("bookId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    /**
     * Walks the six arguments in declaration order and stops at the first difference. Ints are
     * compared with !=, while Strings and the data object are compared with equals after a null
     * check.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaySuccessFragmentToBookResourceListFragment that = (ActionPaySuccessFragmentToBookResourceListFragment) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      if (arguments.containsKey("thumbUrl") != that.arguments.containsKey("thumbUrl")) {
        return false;
      }
      if (getThumbUrl() != null ? !getThumbUrl().equals(that.getThumbUrl()) : that.getThumbUrl() != null) {
        return false;
      }
      if (arguments.containsKey("bookId") != that.arguments.containsKey("bookId")) {
        return false;
      }
      // bookId is compared as a primitive int after unboxing, so two separately boxed Integers of
      // equal value compare equal.
      if (getBookId() != that.getBookId()) {
        return false;
      }
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
        return false;
      }
      if (arguments.containsKey("bookResourceDetailData") != that.arguments.containsKey("bookResourceDetailData")) {
        return false;
      }
      if (getBookResourceDetailData() != null ? !getBookResourceDetailData().equals(that.getBookResourceDetailData()) : that.getBookResourceDetailData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds id, name, thumbUrl, bookId, from, the data object and the action id in that order.
     * Swapping two values, such as the numbers in id and bookId, changes the hash even though the
     * same numbers are present.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getId();
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getThumbUrl() != null ? getThumbUrl().hashCode() : 0);
      result = 31 * result + getBookId();
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists the fields in the same order as hashCode; Strings are printed raw, without quotes.
     */
    @Override
    public String toString() {
      return "ActionPaySuccessFragmentToBookResourceListFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", name=" + getName()
          + ", thumbUrl=" + getThumbUrl()
          + ", bookId=" + getBookId()
          + ", from=" + getFrom()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + "}";
    }

    /**
     * Points navigation at the list destination through the action declared for the pay-success
     * screen.
     */
    @Override
    public int getActionId() {
      return R.id.action_paySuccessFragment_to_bookResourceListFragment;
    }
  }

  /**
   * Action towards the book resource detail screen, with one required object argument.
   */
  public static class ActionPaySuccessFragmentToBookResourceDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPaySuccessFragmentToBookResourceDetailFragment(
        @NonNull BookResourceDetailData bookResourceDetailData) {
      // Stored as given. The @NonNull annotation is not checked here, so a null would be kept and
      // later written through the Parcelable branch.
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToBookResourceDetailFragment setBookResourceDetailData(
        @NonNull BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    /**
     * Produces a Bundle with at most one entry. The key is present from construction, so that
     * entry is always written.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("bookResourceDetailData")) {
        BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
        if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
          __outBundle.putParcelable("bookResourceDetailData", Parcelable.class.cast(bookResourceDetailData));
        } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
          __outBundle.putSerializable("bookResourceDetailData", Serializable.class.cast(bookResourceDetailData));
        } else {
          throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    /**
     * Returns the stored object itself, not a copy, so changes made to it after construction are
     * seen by the next getArguments call.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    /**
     * Only the one argument and the action id take part, so two actions built from equal
     * BookResourceDetailData values are equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaySuccessFragmentToBookResourceDetailFragment that = (ActionPaySuccessFragmentToBookResourceDetailFragment) object;
      if (arguments.containsKey("bookResourceDetailData") != that.arguments.containsKey("bookResourceDetailData")) {
        return false;
      }
      if (getBookResourceDetailData() != null ? !getBookResourceDetailData().equals(that.getBookResourceDetailData()) : that.getBookResourceDetailData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Two-step fold. With null data, the steps are 31*1+0 = 31, then 31*31 plus the action id,
     * which is 961 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPaySuccessFragmentToBookResourceDetailFragment(actionId=" + getActionId() + "){"
          + "bookResourceDetailData=" + getBookResourceDetailData()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_paySuccessFragment_to_bookResourceDetailFragment;
    }
  }

  /**
   * Login-to-main action offered from this class. Unlike the others, it has optional flags that
   * are absent from the map until set, and getArguments fills them in with false.
   */
  public static class ActionLoginFragmentToMainFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only selectIndex is stored, so a fresh action holds one key; check_guide and
     * skipUpgradeGradePop are added only by their setters.
     */
    private ActionLoginFragmentToMainFragment(int selectIndex) {
      this.arguments.put("selectIndex", selectIndex);
    }

    /**
     * Stores the value under check_guide, with an underscore, while the method and getter use
     * checkGuide. The underscore form is the key written to the Bundle.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToMainFragment setCheckGuide(boolean checkGuide) {
      this.arguments.put("check_guide", checkGuide);
      return this;
    }

    /**
     * After this call the map holds skipUpgradeGradePop. From then on, equals treats this action
     * as different from one where the flag was never set, even when both getters return false.
     */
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

    /**
     * Unlike selectIndex, the two flags are written in every case: a set flag writes its value and
     * an unset one writes false. The Bundle therefore holds all three keys.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("check_guide")) {
        boolean check_guide = (boolean) arguments.get("check_guide");
        __outBundle.putBoolean("check_guide", check_guide);
      } else {
        __outBundle.putBoolean("check_guide", false);
      }
      if (arguments.containsKey("skipUpgradeGradePop")) {
        boolean skipUpgradeGradePop = (boolean) arguments.get("skipUpgradeGradePop");
        __outBundle.putBoolean("skipUpgradeGradePop", skipUpgradeGradePop);
      } else {
        __outBundle.putBoolean("skipUpgradeGradePop", false);
      }
      // Always true after construction, so selectIndex is always copied.
      if (arguments.containsKey("selectIndex")) {
        int selectIndex = (int) arguments.get("selectIndex");
        __outBundle.putInt("selectIndex", selectIndex);
      }
      return __outBundle;
    }

    public boolean getCheckGuide() {
      // check_guide has no entry until setCheckGuide is called, so this returns false for the
      // missing key, matching the false that getArguments writes to the Bundle.
      return arguments.containsKey("check_guide") && (boolean) arguments.get("check_guide");
    }

    public boolean getSkipUpgradeGradePop() {
      // The same applies here: skipUpgradeGradePop is absent until its setter runs, so this getter
      // returns false. hashCode, equals and toString all call it and see the same default on a
      // freshly built action.
      return arguments.containsKey("skipUpgradeGradePop") && (boolean) arguments.get("skipUpgradeGradePop");
    }

    /**
     * Unboxes selectIndex, which is present from construction, as with the int getters of the
     * other actions.
     */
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
      // Because presence is compared first, calling setCheckGuide(false) on one side and not at
      // all on the other gives unequal actions, although both getters return false and both
      // Bundles hold false.
      if (arguments.containsKey("check_guide") != that.arguments.containsKey("check_guide")) {
        return false;
      }
      // When neither side has check_guide, the containsKey test above passes and the getter then
      // returns false on both sides, so the values compare equal.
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

    /**
     * Key presence is not folded in, so an action with check_guide set to false hashes the same as
     * one without it. That is allowed, since equals already treats those two as unequal.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Both boolean getters are read here, and an unset flag reads as false. True counts as 1 and
      // false as 0.
      result = 31 * result + (getCheckGuide() ? 1 : 0);
      result = 31 * result + (getSkipUpgradeGradePop() ? 1 : 0);
      // With both flags unset and selectIndex 2, the fold gives 31, then 961, then 29793, then
      // 31*29793 plus the action id.
      result = 31 * result + getSelectIndex();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints checkGuide in camel case, not the check_guide key used in the map and the Bundle.
     */
    @Override
    public String toString() {
      return "ActionLoginFragmentToMainFragment(actionId=" + getActionId() + "){"
          + "checkGuide=" + getCheckGuide()
          + ", skipUpgradeGradePop=" + getSkipUpgradeGradePop()
          + ", selectIndex=" + getSelectIndex()
          + "}";
    }

    /**
     * The id is the login-to-main action, even though the factory sits in the pay-success
     * directions class.
     */
    @Override
    public int getActionId() {
      return R.id.action_loginFragment_to_mainFragment;
    }
  }

  /**
   * Audio album action. Its argument set and handling match the video album action exactly; only
   * the action id and the class differ.
   */
  public static class ActionPaySuccessFragmentToAudioAlbumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPaySuccessFragmentToAudioAlbumFragment(int businessId, int businessType,
        @NonNull String name, @NonNull String h5Url, @NonNull String from,
        @Nullable BookResourceDetailData bookResourceDetailData) {
      // businessId and businessType are both plain ints boxed into the map, and nothing here
      // checks their range.
      this.arguments.put("businessId", businessId);
      this.arguments.put("businessType", businessType);
      this.arguments.put("name", name);
      this.arguments.put("h5Url", h5Url);
      this.arguments.put("from", from);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToAudioAlbumFragment setBusinessId(int businessId) {
      this.arguments.put("businessId", businessId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToAudioAlbumFragment setBusinessType(int businessType) {
      this.arguments.put("businessType", businessType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToAudioAlbumFragment setName(@NonNull String name) {
      this.arguments.put("name", name);
      return this;
    }

    /**
     * h5Url is stored and written as a String; this class does no URL parsing or validation.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToAudioAlbumFragment setH5Url(@NonNull String h5Url) {
      this.arguments.put("h5Url", h5Url);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToAudioAlbumFragment setFrom(@NonNull String from) {
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToAudioAlbumFragment setBookResourceDetailData(
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    /**
     * Writes two ints, three Strings and the optional data object. The object entry is the only
     * step that can throw, and it comes last, so an exception leaves a partly filled Bundle that
     * is never returned.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("businessId")) {
        int businessId = (int) arguments.get("businessId");
        __outBundle.putInt("businessId", businessId);
      }
      if (arguments.containsKey("businessType")) {
        int businessType = (int) arguments.get("businessType");
        __outBundle.putInt("businessType", businessType);
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __outBundle.putString("name", name);
      }
      if (arguments.containsKey("h5Url")) {
        String h5Url = (String) arguments.get("h5Url");
        __outBundle.putString("h5Url", h5Url);
      }
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __outBundle.putString("from", from);
      }
      if (arguments.containsKey("bookResourceDetailData")) {
        BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
        if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
          __outBundle.putParcelable("bookResourceDetailData", Parcelable.class.cast(bookResourceDetailData));
        } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
          __outBundle.putSerializable("bookResourceDetailData", Serializable.class.cast(bookResourceDetailData));
        } else {
          throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    /**
     * Both id getters unbox directly, and the constructor guarantees their keys exist.
     */
    public int getBusinessId() {
      return (int) arguments.get("businessId");
    }

    public int getBusinessType() {
      return (int) arguments.get("businessType");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getH5Url() {
      return (String) arguments.get("h5Url");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    /**
     * Compares businessId and businessType as primitives, then the Strings and the data object
     * with null-safe equals, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaySuccessFragmentToAudioAlbumFragment that = (ActionPaySuccessFragmentToAudioAlbumFragment) object;
      if (arguments.containsKey("businessId") != that.arguments.containsKey("businessId")) {
        return false;
      }
      if (getBusinessId() != that.getBusinessId()) {
        return false;
      }
      if (arguments.containsKey("businessType") != that.arguments.containsKey("businessType")) {
        return false;
      }
      if (getBusinessType() != that.getBusinessType()) {
        return false;
      }
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      if (arguments.containsKey("h5Url") != that.arguments.containsKey("h5Url")) {
        return false;
      }
      if (getH5Url() != null ? !getH5Url().equals(that.getH5Url()) : that.getH5Url() != null) {
        return false;
      }
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
        return false;
      }
      if (arguments.containsKey("bookResourceDetailData") != that.arguments.containsKey("bookResourceDetailData")) {
        return false;
      }
      if (getBookResourceDetailData() != null ? !getBookResourceDetailData().equals(that.getBookResourceDetailData()) : that.getBookResourceDetailData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the fields in the same order equals checks them: businessId, businessType, name,
     * h5Url, from, data object, then action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getBusinessId();
      result = 31 * result + getBusinessType();
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getH5Url() != null ? getH5Url().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPaySuccessFragmentToAudioAlbumFragment(actionId=" + getActionId() + "){"
          + "businessId=" + getBusinessId()
          + ", businessType=" + getBusinessType()
          + ", name=" + getName()
          + ", h5Url=" + getH5Url()
          + ", from=" + getFrom()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + "}";
    }

    /**
     * Selects the audio album destination through the pay-success action.
     */
    @Override
    public int getActionId() {
      return R.id.action_paySuccessFragment_to_audioAlbumFragment;
    }
  }

  /**
   * Video album action with the same six keys as the audio album action. A Bundle from either one
   * has identical keys, so only the action id tells the two requests apart.
   */
  public static class ActionPaySuccessFragmentToVideoAlbumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPaySuccessFragmentToVideoAlbumFragment(int businessId, int businessType,
        @NonNull String name, @NonNull String h5Url, @NonNull String from,
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("businessId", businessId);
      this.arguments.put("businessType", businessType);
      this.arguments.put("name", name);
      this.arguments.put("h5Url", h5Url);
      this.arguments.put("from", from);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToVideoAlbumFragment setBusinessId(int businessId) {
      this.arguments.put("businessId", businessId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToVideoAlbumFragment setBusinessType(int businessType) {
      this.arguments.put("businessType", businessType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToVideoAlbumFragment setName(@NonNull String name) {
      this.arguments.put("name", name);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToVideoAlbumFragment setH5Url(@NonNull String h5Url) {
      this.arguments.put("h5Url", h5Url);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToVideoAlbumFragment setFrom(@NonNull String from) {
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToVideoAlbumFragment setBookResourceDetailData(
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    /**
     * Same copy sequence as the audio album action: each key is present, and the data object goes
     * through the declared-class Parcelable or Serializable test.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("businessId")) {
        int businessId = (int) arguments.get("businessId");
        __outBundle.putInt("businessId", businessId);
      }
      if (arguments.containsKey("businessType")) {
        int businessType = (int) arguments.get("businessType");
        __outBundle.putInt("businessType", businessType);
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __outBundle.putString("name", name);
      }
      if (arguments.containsKey("h5Url")) {
        String h5Url = (String) arguments.get("h5Url");
        __outBundle.putString("h5Url", h5Url);
      }
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __outBundle.putString("from", from);
      }
      if (arguments.containsKey("bookResourceDetailData")) {
        BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
        if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
          __outBundle.putParcelable("bookResourceDetailData", Parcelable.class.cast(bookResourceDetailData));
        } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
          __outBundle.putSerializable("bookResourceDetailData", Serializable.class.cast(bookResourceDetailData));
        } else {
          throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    public int getBusinessId() {
      return (int) arguments.get("businessId");
    }

    public int getBusinessType() {
      return (int) arguments.get("businessType");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getH5Url() {
      return (String) arguments.get("h5Url");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    /**
     * Audio and video album actions never compare equal, even with identical arguments, because
     * the getClass check fails first.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaySuccessFragmentToVideoAlbumFragment that = (ActionPaySuccessFragmentToVideoAlbumFragment) object;
      if (arguments.containsKey("businessId") != that.arguments.containsKey("businessId")) {
        return false;
      }
      if (getBusinessId() != that.getBusinessId()) {
        return false;
      }
      if (arguments.containsKey("businessType") != that.arguments.containsKey("businessType")) {
        return false;
      }
      if (getBusinessType() != that.getBusinessType()) {
        return false;
      }
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      if (arguments.containsKey("h5Url") != that.arguments.containsKey("h5Url")) {
        return false;
      }
      if (getH5Url() != null ? !getH5Url().equals(that.getH5Url()) : that.getH5Url() != null) {
        return false;
      }
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
        return false;
      }
      if (arguments.containsKey("bookResourceDetailData") != that.arguments.containsKey("bookResourceDetailData")) {
        return false;
      }
      if (getBookResourceDetailData() != null ? !getBookResourceDetailData().equals(that.getBookResourceDetailData()) : that.getBookResourceDetailData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Same formula as the audio album action, so for equal arguments the two hashes differ only
     * through the action id term.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getBusinessId();
      result = 31 * result + getBusinessType();
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getH5Url() != null ? getH5Url().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPaySuccessFragmentToVideoAlbumFragment(actionId=" + getActionId() + "){"
          + "businessId=" + getBusinessId()
          + ", businessType=" + getBusinessType()
          + ", name=" + getName()
          + ", h5Url=" + getH5Url()
          + ", from=" + getFrom()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + "}";
    }

    /**
     * Selects the video album destination through the pay-success action.
     */
    @Override
    public int getActionId() {
      return R.id.action_paySuccessFragment_to_videoAlbumFragment;
    }
  }

  /**
   * Click-read action carrying a required ReadAloudOpenParameters and two optional values. It is
   * the only pay-success action here with two object arguments that need the Parcelable or
   * Serializable choice.
   */
  public static class ActionPaySuccessFragmentToClickReadFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPaySuccessFragmentToClickReadFragment(
        @NonNull ReadAloudOpenParameters readAloudOpenParameters, @Nullable String from,
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("readAloudOpenParameters", readAloudOpenParameters);
      // from is stored even when it is null, so its key is present and getArguments writes a null
      // String entry rather than leaving the key out.
      this.arguments.put("from", from);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    /**
     * Replaces the parameters object given to the factory; the rest of the map is untouched.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToClickReadFragment setReadAloudOpenParameters(
        @NonNull ReadAloudOpenParameters readAloudOpenParameters) {
      this.arguments.put("readAloudOpenParameters", readAloudOpenParameters);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToClickReadFragment setFrom(@Nullable String from) {
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPaySuccessFragmentToClickReadFragment setBookResourceDetailData(
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    /**
     * Writes readAloudOpenParameters first. If its class is neither Parcelable nor Serializable,
     * the exception stops the method before from and bookResourceDetailData are copied.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("readAloudOpenParameters")) {
        ReadAloudOpenParameters readAloudOpenParameters = (ReadAloudOpenParameters) arguments.get("readAloudOpenParameters");
        // Decided by the declared class, as elsewhere. The test does not look at the runtime type,
        // so if ReadAloudOpenParameters itself is not Parcelable, a value of a Parcelable subclass
        // still goes the Serializable way.
        if (Parcelable.class.isAssignableFrom(ReadAloudOpenParameters.class) || readAloudOpenParameters == null) {
          __outBundle.putParcelable("readAloudOpenParameters", Parcelable.class.cast(readAloudOpenParameters));
        } else if (Serializable.class.isAssignableFrom(ReadAloudOpenParameters.class)) {
          __outBundle.putSerializable("readAloudOpenParameters", Serializable.class.cast(readAloudOpenParameters));
        } else {
          throw new UnsupportedOperationException(ReadAloudOpenParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __outBundle.putString("from", from);
      }
      if (arguments.containsKey("bookResourceDetailData")) {
        BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
        if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
          __outBundle.putParcelable("bookResourceDetailData", Parcelable.class.cast(bookResourceDetailData));
        } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
          __outBundle.putSerializable("bookResourceDetailData", Serializable.class.cast(bookResourceDetailData));
        } else {
          throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    /**
     * Returns the same parameters object that was stored, not a copy.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ReadAloudOpenParameters getReadAloudOpenParameters() {
      return (ReadAloudOpenParameters) arguments.get("readAloudOpenParameters");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    /**
     * Compares the three arguments in the order they were stored, each null-safe, then the action
     * id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaySuccessFragmentToClickReadFragment that = (ActionPaySuccessFragmentToClickReadFragment) object;
      if (arguments.containsKey("readAloudOpenParameters") != that.arguments.containsKey("readAloudOpenParameters")) {
        return false;
      }
      if (getReadAloudOpenParameters() != null ? !getReadAloudOpenParameters().equals(that.getReadAloudOpenParameters()) : that.getReadAloudOpenParameters() != null) {
        return false;
      }
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
        return false;
      }
      if (arguments.containsKey("bookResourceDetailData") != that.arguments.containsKey("bookResourceDetailData")) {
        return false;
      }
      if (getBookResourceDetailData() != null ? !getBookResourceDetailData().equals(that.getBookResourceDetailData()) : that.getBookResourceDetailData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With all three values null, the fold gives 31, then 961, then 29791, then 31*29791 plus the
     * action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getReadAloudOpenParameters() != null ? getReadAloudOpenParameters().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists the parameters object first, using its own toString, followed by from and the data
     * object.
     */
    @Override
    public String toString() {
      return "ActionPaySuccessFragmentToClickReadFragment(actionId=" + getActionId() + "){"
          + "readAloudOpenParameters=" + getReadAloudOpenParameters()
          + ", from=" + getFrom()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + "}";
    }

    /**
     * Selects the click-read destination through the pay-success action.
     */
    @Override
    public int getActionId() {
      return R.id.action_paySuccessFragment_to_clickReadFragment;
    }
  }
}
