/*
 * Builds the navigation requests that leave the book resource detail screen, one per destination,
 * each pairing a fixed action id from R.id with the arguments that destination takes. Local
 * actions with arguments return a holder class that keeps its values in a private map, lets
 * callers change them through chained setters, and copies them into a new Bundle whenever
 * getArguments is called. The argument-free exchange-center action uses ActionOnlyNavDirections
 * instead. The actionGlobal methods do no work of their own; they forward to NavGraphDirections,
 * so their results come from there. Each holder gives value equality over its action id and
 * arguments, with a matching hashCode and a readable toString.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.PaySuccessData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Acts only as a namespace of static factory methods. The NavDirections values it returns are the
 * form that androidx navigation's navigate call accepts, and the parameter lists fix which
 * arguments each route needs.
 */
public class BookResourceDetailFragmentDirections {
  /**
   * Private and empty, so no instance can be created outside the class; every member that callers
   * use is static.
   */
  private BookResourceDetailFragmentDirections() {
  }

  /**
   * Wraps all six values in a new holder without checking them. A null name or from is still
   * stored despite the NonNull marks, because these androidx annotations guide tools and are not
   * enforced at runtime. Such a null is later written to the Bundle as a null string.
   */
  @NonNull
  public static ActionBookResourceDetailFragmentToAudioAlbumFragment actionBookResourceDetailFragmentToAudioAlbumFragment(
      int businessId, int businessType, @NonNull String name, @Nullable String h5Url,
      @NonNull String from, @Nullable BookResourceDetailData bookResourceDetailData) {
    return new ActionBookResourceDetailFragmentToAudioAlbumFragment(businessId, businessType, name, h5Url, from, bookResourceDetailData);
  }

  /**
   * Takes the same argument list and uses the same storage as the audio album factory. Only the
   * holder class differs, and with it the action id it reports, which is what sends the user to a
   * different destination.
   */
  @NonNull
  public static ActionBookResourceDetailFragmentToVideoAlbumFragment actionBookResourceDetailFragmentToVideoAlbumFragment(
      int businessId, int businessType, @NonNull String name, @Nullable String h5Url,
      @NonNull String from, @Nullable BookResourceDetailData bookResourceDetailData) {
    return new ActionBookResourceDetailFragmentToVideoAlbumFragment(businessId, businessType, name, h5Url, from, bookResourceDetailData);
  }

  /**
   * Takes only the tab index. The two boolean flags of the home action are left unset here; they
   * reach the Bundle as false unless the caller chains setCheckGuide or setSkipUpgradeGradePop on
   * the returned holder.
   */
  @NonNull
  public static ActionBookResourceDetailFragmentToHomeFragment actionBookResourceDetailFragmentToHomeFragment(
      int selectIndex) {
    return new ActionBookResourceDetailFragmentToHomeFragment(selectIndex);
  }

  /**
   * Every reference argument here is nullable. id and bookId are both ints stored under separate
   * keys, so their positions in a call decide which key each lands under, and the compiler cannot
   * catch a swap.
   */
  @NonNull
  public static ActionBookResourceDetailFragmentToBookResourceListFragment actionBookResourceDetailFragmentToBookResourceListFragment(
      int id, @Nullable String name, @Nullable String thumbUrl, int bookId, @Nullable String from,
      @Nullable BookResourceDetailData bookResourceDetailData) {
    return new ActionBookResourceDetailFragmentToBookResourceListFragment(id, name, thumbUrl, bookId, from, bookResourceDetailData);
  }

  /**
   * All three arguments may be null. Each is still stored, so its key exists in the Bundle even
   * when the value is null.
   */
  @NonNull
  public static ActionBookResourceDetailFragmentToPaySuccessFragment actionBookResourceDetailFragmentToPaySuccessFragment(
      @Nullable PaySuccessData paySuccessData,
      @Nullable BookResourceDetailData bookResourceDetailData, @Nullable String detailType) {
    return new ActionBookResourceDetailFragmentToPaySuccessFragment(paySuccessData, bookResourceDetailData, detailType);
  }

  /**
   * Returns an ActionOnlyNavDirections that carries just the action id, and its arguments are an
   * empty Bundle. There is no holder class for this action because it takes no arguments.
   */
  @NonNull
  public static NavDirections actionBookResourceDetailFragmentToExchangeCenterConfirmFragment() {
    return new ActionOnlyNavDirections(R.id.action_bookResourceDetailFragment_to_exchangeCenterConfirmFragment);
  }

  /**
   * Pairs the read-aloud parameters with the source tag and the optional book data. The parameters
   * object is put into the Bundle as Parcelable or Serializable only when getArguments runs, so a
   * type that is neither fails there rather than here.
   */
  @NonNull
  public static ActionBookResourceDetailFragmentToClickReadFragment actionBookResourceDetailFragmentToClickReadFragment(
      @NonNull ReadAloudOpenParameters readAloudOpenParameters, @NonNull String from,
      @Nullable BookResourceDetailData bookResourceDetailData) {
    return new ActionBookResourceDetailFragmentToClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  /**
   * Single-argument factory; the album data is marked required and becomes the only entry in the
   * holder's map.
   */
  @NonNull
  public static ActionBookResourceDetailFragmentToAudioAlbumDetailFragment actionBookResourceDetailFragmentToAudioAlbumDetailFragment(
      @NonNull AudioAlbumDetailData audioAlbumDetailData) {
    return new ActionBookResourceDetailFragmentToAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  /**
   * Unlike the album factories, from carries no nullability mark and there is no book data.
   * selectIndex is a third int beside businessId and businessType, so the order of the three ints
   * in a call decides which key each value lands under.
   */
  @NonNull
  public static ActionBookResourceDetailFragmentToVideoDetailFragment actionBookResourceDetailFragmentToVideoDetailFragment(
      int businessId, int businessType, int selectIndex, @NonNull String name, String from) {
    return new ActionBookResourceDetailFragmentToVideoDetailFragment(businessId, businessType, selectIndex, name, from);
  }

  /**
   * Forwards to the graph-wide login action. The result is whatever NavGraphDirections returns, so
   * its id and arguments are set there, not in this class.
   */
  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  /**
   * Lets code that holds only this class reach the graph-wide web view action with a required url
   * and an optional title; nothing here checks the url.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @NonNull String webUrl, @Nullable String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  /**
   * Passes the optional name unchanged to the graph-wide no-resource action.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(
      @Nullable String name) {
    return NavGraphDirections.actionGlobalNoResourceFragment(name);
  }

  /**
   * Graph-wide counterpart of the local audio album detail factory above. Both take the same data,
   * but the returned types differ, so a result of one cannot be assigned to the other's type.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
      @NonNull AudioAlbumDetailData audioAlbumDetailData) {
    return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  /**
   * Graph-wide counterpart of the exchange-center factory defined earlier in this class. The two
   * are separate methods and can resolve to different action ids.
   */
  @NonNull
  public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
    return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
  }

  /**
   * Takes the same three arguments as the local click-read factory but returns NavGraphDirections'
   * own holder type.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(
      @NonNull ReadAloudOpenParameters readAloudOpenParameters, @NonNull String from,
      @Nullable BookResourceDetailData bookResourceDetailData) {
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  /**
   * Forwards, with no arguments, to the graph-wide data-center search action.
   */
  @NonNull
  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  /**
   * Holds the five arguments for the move to the video detail destination. The private constructor
   * sets all five, so every key is present from the start, which is why the int getters can unbox
   * without checking whether the key exists.
   */
  public static class ActionBookResourceDetailFragmentToVideoDetailFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. Its keys are the same strings that getArguments
     * writes into the Bundle, so renaming one here changes the key the receiving side will find.
     * Setters replace entries, so the last call for a key wins.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory. Each int is autoboxed to Integer
     * when it is put into the map.
     */
    private ActionBookResourceDetailFragmentToVideoDetailFragment(int businessId, int businessType,
        int selectIndex, @NonNull String name, String from) {
      this.arguments.put("businessId", businessId);
      this.arguments.put("businessType", businessType);
      this.arguments.put("selectIndex", selectIndex);
      this.arguments.put("name", name);
      this.arguments.put("from", from);
    }

    /**
     * Overwrites the stored id and returns this holder so calls can be chained, for example
     * factory(...).setBusinessId(7).setName("x"). Changing a value also changes equals and
     * hashCode, so a holder should not be altered while it sits in a hash-based collection.
     */
    @NonNull
    public ActionBookResourceDetailFragmentToVideoDetailFragment setBusinessId(int businessId) {
      this.arguments.put("businessId", businessId);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToVideoDetailFragment setBusinessType(int businessType) {
      this.arguments.put("businessType", businessType);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToVideoDetailFragment setSelectIndex(int selectIndex) {
      this.arguments.put("selectIndex", selectIndex);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToVideoDetailFragment setName(@NonNull String name) {
      this.arguments.put("name", name);
      return this;
    }

    /**
     * Accepts null, as the constructor does; a null from is written to the Bundle as a null string
     * under the from key.
     */
    @NonNull
    public ActionBookResourceDetailFragmentToVideoDetailFragment setFrom(String from) {
      this.arguments.put("from", from);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle from the current map on every call. Setters applied after an earlier
      // call show up in the next Bundle, and changes made to a returned Bundle do not flow back
      // into this holder.
      Bundle __result = new Bundle();
      // Each key is copied only if it is in the map; here the constructor always supplies all
      // five, so every key appears. Ints go in with putInt and strings with putString, under the
      // same names.
      if (arguments.containsKey("businessId")) {
        // Unboxes the stored Integer; the cast relies on the constructor and setters having stored
        // only ints under this key.
        int businessId = (int) arguments.get("businessId");
        __result.putInt("businessId", businessId);
      }
      if (arguments.containsKey("businessType")) {
        int businessType = (int) arguments.get("businessType");
        __result.putInt("businessType", businessType);
      }
      if (arguments.containsKey("selectIndex")) {
        int selectIndex = (int) arguments.get("selectIndex");
        __result.putInt("selectIndex", selectIndex);
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      }
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getBusinessId() {
      // Reads straight from the map with no default. This works because the constructor stored a
      // value for this key.
      return (int) arguments.get("businessId");
    }

    @SuppressWarnings("unchecked")
    public int getBusinessType() {
      return (int) arguments.get("businessType");
    }

    @SuppressWarnings("unchecked")
    public int getSelectIndex() {
      return (int) arguments.get("selectIndex");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }

    /**
     * Carries no nullability mark, matching the unmarked constructor parameter, and returns null
     * if null was passed or set.
     */
    public String getFrom() {
      return (String) arguments.get("from");
    }

    /**
     * Fixed for each class. This id tells navigation which graph action to follow, and the Bundle
     * from getArguments becomes that destination's arguments.
     */
    @Override
    public int getActionId() {
      return R.id.action_bookResourceDetailFragment_to_videoDetailFragment;
    }

    /**
     * Value equality: the exact same class, the same set of present keys, equal values key by key,
     * then equal action ids. Because the id is constant for this class, the final comparison
     * always holds once the class check passes.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBookResourceDetailFragmentToVideoDetailFragment that = (ActionBookResourceDetailFragmentToVideoDetailFragment) object;
      // Comparing presence first lets a key that was never stored differ from one stored with a
      // value. Here every key is always present, so this check passes for any two holders of this
      // class.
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
      if (arguments.containsKey("selectIndex") != that.arguments.containsKey("selectIndex")) {
        return false;
      }
      if (getSelectIndex() != that.getSelectIndex()) {
        return false;
      }
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      // Null-safe string comparison: two nulls match, a null and a non-null do not, and otherwise
      // String.equals decides. For example, the names "A" and "A" match, while "A" and null do
      // not.
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    /**
     * Uses the usual multiply-by-31 fold over the same fields that equals compares, so equal
     * holders give equal hashes. Example: businessId 5, businessType 1, selectIndex 0 and a null
     * name and from give 1, 36, 1117, 34627, 1073437, 33276547. The last step is 33276547 × 31
     * plus the action id, and int overflow wraps instead of failing.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getBusinessId();
      result = 31 * result + getBusinessType();
      result = 31 * result + getSelectIndex();
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Null values print as the word null through string concatenation, and the action id is shown
     * before the arguments.
     */
    @Override
    public String toString() {
      return "ActionBookResourceDetailFragmentToVideoDetailFragment(actionId=" + getActionId() + "){"
          + "businessId=" + getBusinessId()
          + ", businessType=" + getBusinessType()
          + ", selectIndex=" + getSelectIndex()
          + ", name=" + getName()
          + ", from=" + getFrom()
          + "}";
    }
  }

  /**
   * Carries the arguments for the move to the video album destination, including optional book
   * detail data that is turned into a Parcelable or Serializable entry when the Bundle is built.
   */
  @SuppressWarnings("unchecked")
  public static class ActionBookResourceDetailFragmentToVideoAlbumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores all six values, nulls included, so every key is present for getArguments, the getters
     * and equals.
     */
    private ActionBookResourceDetailFragmentToVideoAlbumFragment(int businessId, int businessType,
        @NonNull String name, @Nullable String h5Url, @NonNull String from,
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("businessId", businessId);
      this.arguments.put("businessType", businessType);
      this.arguments.put("name", name);
      this.arguments.put("h5Url", h5Url);
      this.arguments.put("from", from);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    @NonNull
    public ActionBookResourceDetailFragmentToVideoAlbumFragment setBusinessId(int businessId) {
      this.arguments.put("businessId", businessId);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToVideoAlbumFragment setBusinessType(int businessType) {
      this.arguments.put("businessType", businessType);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToVideoAlbumFragment setName(@NonNull String name) {
      this.arguments.put("name", name);
      return this;
    }

    /**
     * The web address may be null. A null is stored as a real entry, so the Bundle still holds the
     * h5Url key with a null value.
     */
    @NonNull
    public ActionBookResourceDetailFragmentToVideoAlbumFragment setH5Url(@Nullable String h5Url) {
      this.arguments.put("h5Url", h5Url);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToVideoAlbumFragment setFrom(@NonNull String from) {
      this.arguments.put("from", from);
      return this;
    }

    /**
     * Replaces the book data. Whether the value can go into a Bundle is not checked here but when
     * getArguments runs.
     */
    @NonNull
    public ActionBookResourceDetailFragmentToVideoAlbumFragment setBookResourceDetailData(
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies the scalar entries with putInt and putString, then places the book data by the rule
      // below; the order of keys in the Bundle does not affect lookup.
      Bundle __result = new Bundle();
      if (arguments.containsKey("businessId")) {
        int businessId = (int) arguments.get("businessId");
        __result.putInt("businessId", businessId);
      }
      if (arguments.containsKey("businessType")) {
        int businessType = (int) arguments.get("businessType");
        __result.putInt("businessType", businessType);
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      }
      if (arguments.containsKey("h5Url")) {
        String h5Url = (String) arguments.get("h5Url");
        __result.putString("h5Url", h5Url);
      }
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
      }
      if (arguments.containsKey("bookResourceDetailData")) {
        BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
        // The choice depends on the declared class, not on the value: if BookResourceDetailData
        // implements Parcelable, the value is put as a Parcelable. A null value also takes this
        // branch, because Parcelable.class.cast(null) returns null. The key is then written with a
        // null value and nothing is thrown.
        if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
          __result.putParcelable("bookResourceDetailData", (Parcelable) Parcelable.class.cast(bookResourceDetailData));
        } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
          __result.putSerializable("bookResourceDetailData", (Serializable) Serializable.class.cast(bookResourceDetailData));
        } else {
          // If the value is non-null and its class is neither Parcelable nor Serializable,
          // getArguments throws. Navigating with such data fails when the arguments are built.
          throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Unboxes with no default; this works only because the constructor always stores this key.
     */
    public int getBusinessId() {
      return (int) arguments.get("businessId");
    }

    public int getBusinessType() {
      return (int) arguments.get("businessType");
    }

    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }

    @Nullable
    public String getH5Url() {
      return (String) arguments.get("h5Url");
    }

    @NonNull
    public String getFrom() {
      return (String) arguments.get("from");
    }

    /**
     * Returns null when null was passed to the constructor or the setter, as the Nullable mark
     * allows.
     */
    @Nullable
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    @Override
    public int getActionId() {
      return R.id.action_bookResourceDetailFragment_to_videoAlbumFragment;
    }

    /**
     * Follows the same pattern as the video detail holder: class, then presence and a null-safe
     * value for each key, then action id. The book data is compared with its own equals, so the
     * result depends on how BookResourceDetailData defines equality.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBookResourceDetailFragmentToVideoAlbumFragment that = (ActionBookResourceDetailFragmentToVideoAlbumFragment) object;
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
      return getActionId() == that.getActionId();
    }

    /**
     * Folds the six arguments and the action id in the order equals checks them, and a null string
     * or null book data adds 0. The book data's own hashCode feeds in, so equal holders give equal
     * hashes as long as that class keeps equals and hashCode consistent.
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
      return "ActionBookResourceDetailFragmentToVideoAlbumFragment(actionId=" + getActionId() + "){"
          + "businessId=" + getBusinessId()
          + ", businessType=" + getBusinessType()
          + ", name=" + getName()
          + ", h5Url=" + getH5Url()
          + ", from=" + getFrom()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + "}";
    }
  }

  /**
   * Carries the arguments for going to the home destination: a required tab index and two optional
   * boolean flags that fall back to false when not set.
   */
  @SuppressWarnings("unchecked")
  public static class ActionBookResourceDetailFragmentToHomeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores only selectIndex. The flags stay out of the map until their setters run, which
     * matters for equals below.
     */
    private ActionBookResourceDetailFragmentToHomeFragment(int selectIndex) {
      this.arguments.put("selectIndex", selectIndex);
    }

    /**
     * Stores the flag under check_guide, a snake_case key unlike the other camelCase names. The
     * Bundle uses the same string, so the receiver reads it as check_guide. This setter and the
     * other two have no NonNull mark but still return this holder for chaining.
     */
    public ActionBookResourceDetailFragmentToHomeFragment setCheckGuide(boolean checkGuide) {
      this.arguments.put("check_guide", checkGuide);
      return this;
    }

    public ActionBookResourceDetailFragmentToHomeFragment setSkipUpgradeGradePop(
        boolean skipUpgradeGradePop) {
      this.arguments.put("skipUpgradeGradePop", skipUpgradeGradePop);
      return this;
    }

    public ActionBookResourceDetailFragmentToHomeFragment setSelectIndex(int selectIndex) {
      this.arguments.put("selectIndex", selectIndex);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Unlike the other holders, both flags are always written: the stored value if present,
      // otherwise false. So the Bundle from a new holder holds check_guide=false and
      // skipUpgradeGradePop=false along with selectIndex.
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
      // selectIndex is written only when present, and the constructor always stores it.
      if (arguments.containsKey("selectIndex")) {
        int selectIndex = (int) arguments.get("selectIndex");
        __result.putInt("selectIndex", selectIndex);
      }
      return __result;
    }

    /**
     * Reads the raw map, falling back to the same false default that getArguments applies when the
     * setter was never called.
     */
    @SuppressWarnings("unchecked")
    public boolean getCheckGuide() {
      return arguments.containsKey("check_guide") && (boolean) arguments.get("check_guide");
    }

    @SuppressWarnings("unchecked")
    public boolean getSkipUpgradeGradePop() {
      // Uses the same fallback as getCheckGuide. The && stops before the cast when the key is
      // absent, so no null is unboxed and false is returned.
      return arguments.containsKey("skipUpgradeGradePop") && (boolean) arguments.get("skipUpgradeGradePop");
    }

    @SuppressWarnings("unchecked")
    public int getSelectIndex() {
      return (int) arguments.get("selectIndex");
    }

    @Override
    public int getActionId() {
      return R.id.action_bookResourceDetailFragment_to_homeFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBookResourceDetailFragmentToHomeFragment that = (ActionBookResourceDetailFragmentToHomeFragment) object;
      // Presence is compared before value. A holder on which setCheckGuide(false) was called
      // differs from one where it never was, even though both report false and put false into the
      // Bundle. Their hashCodes are still equal, which the equals and hashCode contract allows.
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

    /**
     * Booleans count as 1 or 0. Example: no flags set and selectIndex 2 give 1, 31, 961, 29793,
     * then 29793 × 31 = 923583 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCheckGuide() ? 1 : 0);
      result = 31 * result + (getSkipUpgradeGradePop() ? 1 : 0);
      result = 31 * result + getSelectIndex();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the effective flag values, so an unset flag shows as false and looks the same as an
     * explicit false here.
     */
    @Override
    public String toString() {
      return "ActionBookResourceDetailFragmentToHomeFragment(actionId=" + getActionId() + "){"
          + "checkGuide=" + getCheckGuide()
          + ", skipUpgradeGradePop=" + getSkipUpgradeGradePop()
          + ", selectIndex=" + getSelectIndex()
          + "}";
    }
  }

  /**
   * Carries the arguments for the click-read destination: required read-aloud parameters and
   * source tag, plus optional book data. Both object arguments go through the
   * Parcelable-or-Serializable placement when the Bundle is built.
   */
  @SuppressWarnings("unchecked")
  public static class ActionBookResourceDetailFragmentToClickReadFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionBookResourceDetailFragmentToClickReadFragment(
        @NonNull ReadAloudOpenParameters readAloudOpenParameters, @NonNull String from,
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("readAloudOpenParameters", readAloudOpenParameters);
      this.arguments.put("from", from);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    /**
     * Replaces the parameters object with the reference given. A null passed here is stored and
     * later written as a null Parcelable entry.
     */
    @NonNull
    public ActionBookResourceDetailFragmentToClickReadFragment setReadAloudOpenParameters(
        @NonNull ReadAloudOpenParameters readAloudOpenParameters) {
      this.arguments.put("readAloudOpenParameters", readAloudOpenParameters);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToClickReadFragment setFrom(@NonNull String from) {
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToClickReadFragment setBookResourceDetailData(
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Uses the same placement rule as the book data. The declared class of
      // ReadAloudOpenParameters decides Parcelable or Serializable, and a null goes in as a null
      // Parcelable. A non-null value of a class that is neither makes this method throw.
      if (arguments.containsKey("readAloudOpenParameters")) {
        ReadAloudOpenParameters readAloudOpenParameters = (ReadAloudOpenParameters) arguments.get("readAloudOpenParameters");
        if (Parcelable.class.isAssignableFrom(ReadAloudOpenParameters.class) || readAloudOpenParameters == null) {
          __result.putParcelable("readAloudOpenParameters", (Parcelable) Parcelable.class.cast(readAloudOpenParameters));
        } else if (Serializable.class.isAssignableFrom(ReadAloudOpenParameters.class)) {
          __result.putSerializable("readAloudOpenParameters", (Serializable) Serializable.class.cast(readAloudOpenParameters));
        } else {
          throw new UnsupportedOperationException(ReadAloudOpenParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // from is copied between the two object arguments; the order of keys in a Bundle has no
      // effect on reading them.
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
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
      return __result;
    }

    /**
     * Returns the stored reference as it is; the NonNull mark holds only if no caller passed null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ReadAloudOpenParameters getReadAloudOpenParameters() {
      return (ReadAloudOpenParameters) arguments.get("readAloudOpenParameters");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    @Override
    public int getActionId() {
      return R.id.action_bookResourceDetailFragment_to_clickReadFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Object arguments are compared with their own equals methods. Two holders built from
      // distinct but equal parameter objects are equal; if that class keeps Object's identity
      // equality, only the same instance matches.
      ActionBookResourceDetailFragmentToClickReadFragment that = (ActionBookResourceDetailFragmentToClickReadFragment) object;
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
      return getActionId() == that.getActionId();
    }

    /**
     * Combines the two object hashes, the from string and the action id. With all three arguments
     * null, the fold gives 1, 31, 961, 29791, then 29791 × 31 = 923521 plus the action id.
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

    @Override
    public String toString() {
      return "ActionBookResourceDetailFragmentToClickReadFragment(actionId=" + getActionId() + "){"
          + "readAloudOpenParameters=" + getReadAloudOpenParameters()
          + ", from=" + getFrom()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + "}";
    }
  }

  /**
   * Carries the arguments for the book resource list destination: two int identifiers, three
   * optional strings and optional book data.
   */
  @SuppressWarnings("unchecked")
  public static class ActionBookResourceDetailFragmentToBookResourceListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores the six values in the order given, nulls included, so every key is present from the
     * start.
     */
    private ActionBookResourceDetailFragmentToBookResourceListFragment(int id,
        @Nullable String name, @Nullable String thumbUrl, int bookId, @Nullable String from,
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("id", id);
      this.arguments.put("name", name);
      this.arguments.put("thumbUrl", thumbUrl);
      this.arguments.put("bookId", bookId);
      this.arguments.put("from", from);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    @NonNull
    public ActionBookResourceDetailFragmentToBookResourceListFragment setId(int id) {
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToBookResourceListFragment setName(
        @Nullable String name) {
      this.arguments.put("name", name);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToBookResourceListFragment setThumbUrl(
        @Nullable String thumbUrl) {
      this.arguments.put("thumbUrl", thumbUrl);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToBookResourceListFragment setBookId(int bookId) {
      this.arguments.put("bookId", bookId);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToBookResourceListFragment setFrom(
        @Nullable String from) {
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToBookResourceListFragment setBookResourceDetailData(
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes id and bookId with putInt and the three strings with putString, each only when
      // present; the constructor supplies all six keys.
      if (arguments.containsKey("id")) {
        int id = (int) arguments.get("id");
        __result.putInt("id", id);
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      }
      if (arguments.containsKey("thumbUrl")) {
        String thumbUrl = (String) arguments.get("thumbUrl");
        __result.putString("thumbUrl", thumbUrl);
      }
      if (arguments.containsKey("bookId")) {
        int bookId = (int) arguments.get("bookId");
        __result.putInt("bookId", bookId);
      }
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
      }
      // Places the book data by the same declared-class rule as the other holders; a null is
      // written as a null Parcelable.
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
      return __result;
    }

    /**
     * Unboxes the stored id with no default, because the key is always present.
     */
    @SuppressWarnings("unchecked")
    public int getId() {
      return (int) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getThumbUrl() {
      return (String) arguments.get("thumbUrl");
    }

    @SuppressWarnings("unchecked")
    public int getBookId() {
      return (int) arguments.get("bookId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    @Override
    public int getActionId() {
      return R.id.action_bookResourceDetailFragment_to_bookResourceListFragment;
    }

    /**
     * Checks presence and value for each of the six keys in declaration order and stops at the
     * first difference. For example, two holders that differ only in bookId get through the id,
     * name and thumbUrl checks and return false at bookId.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBookResourceDetailFragmentToBookResourceListFragment that = (ActionBookResourceDetailFragmentToBookResourceListFragment) object;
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
      return getActionId() == that.getActionId();
    }

    /**
     * Example: id 3, bookId 4 and all references null give 1, 34, 1054, 32674, 1012898, 31399838,
     * 973394978. The last step, 973394978 × 31 plus the action id, overflows int and wraps.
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

    @Override
    public String toString() {
      return "ActionBookResourceDetailFragmentToBookResourceListFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", name=" + getName()
          + ", thumbUrl=" + getThumbUrl()
          + ", bookId=" + getBookId()
          + ", from=" + getFrom()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + "}";
    }
  }

  /**
   * Carries the same six arguments as the video album holder and builds the same Bundle; the only
   * difference in behavior is the action id, which leads to the audio album destination. A holder
   * of this class never equals a video album holder, because equals requires the exact same class.
   */
  @SuppressWarnings("unchecked")
  public static class ActionBookResourceDetailFragmentToAudioAlbumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionBookResourceDetailFragmentToAudioAlbumFragment(int businessId, int businessType,
        @NonNull String name, @Nullable String h5Url, @NonNull String from,
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("businessId", businessId);
      this.arguments.put("businessType", businessType);
      this.arguments.put("name", name);
      this.arguments.put("h5Url", h5Url);
      this.arguments.put("from", from);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    @NonNull
    public ActionBookResourceDetailFragmentToAudioAlbumFragment setBusinessId(int businessId) {
      this.arguments.put("businessId", businessId);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToAudioAlbumFragment setBusinessType(int businessType) {
      this.arguments.put("businessType", businessType);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToAudioAlbumFragment setName(@NonNull String name) {
      this.arguments.put("name", name);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToAudioAlbumFragment setH5Url(@Nullable String h5Url) {
      this.arguments.put("h5Url", h5Url);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToAudioAlbumFragment setFrom(@NonNull String from) {
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToAudioAlbumFragment setBookResourceDetailData(
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("businessId")) {
        int businessId = (int) arguments.get("businessId");
        __result.putInt("businessId", businessId);
      }
      if (arguments.containsKey("businessType")) {
        int businessType = (int) arguments.get("businessType");
        __result.putInt("businessType", businessType);
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      }
      if (arguments.containsKey("h5Url")) {
        String h5Url = (String) arguments.get("h5Url");
        __result.putString("h5Url", h5Url);
      }
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
      }
      // The book data follows the declared-class placement rule. It is put as a Parcelable when
      // its class implements Parcelable or the value is null, and otherwise as a Serializable if
      // its class allows. If neither applies, this call throws UnsupportedOperationException.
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
      return __result;
    }

    public int getBusinessId() {
      return (int) arguments.get("businessId");
    }

    public int getBusinessType() {
      return (int) arguments.get("businessType");
    }

    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }

    @Nullable
    public String getH5Url() {
      return (String) arguments.get("h5Url");
    }

    @NonNull
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @Nullable
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    @Override
    public int getActionId() {
      return R.id.action_bookResourceDetailFragment_to_audioAlbumFragment;
    }

    /**
     * Compares the fields in the order businessId, businessType, name, h5Url, from, book data. Two
     * holders that differ only in h5Url, one null and one not, return false at the h5Url check.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBookResourceDetailFragmentToAudioAlbumFragment that = (ActionBookResourceDetailFragmentToAudioAlbumFragment) object;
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
      return getActionId() == that.getActionId();
    }

    /**
     * With businessId 1, businessType 2 and every reference null, the fold runs 1, 32, 994, 30814,
     * 955234, 29612254, 917979874. It ends with 917979874 × 31 plus the action id, wrapping on
     * overflow.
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
      return "ActionBookResourceDetailFragmentToAudioAlbumFragment(actionId=" + getActionId() + "){"
          + "businessId=" + getBusinessId()
          + ", businessType=" + getBusinessType()
          + ", name=" + getName()
          + ", h5Url=" + getH5Url()
          + ", from=" + getFrom()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + "}";
    }
  }

  /**
   * Carries a single required album data object for the audio album detail destination. The
   * Bundle, equals, hashCode and toString depend only on that object and the action id.
   */
  @SuppressWarnings("unchecked")
  public static class ActionBookResourceDetailFragmentToAudioAlbumDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionBookResourceDetailFragmentToAudioAlbumDetailFragment(
        @NonNull AudioAlbumDetailData audioAlbumDetailData) {
      this.arguments.put("audioAlbumDetailData", audioAlbumDetailData);
    }

    @NonNull
    public ActionBookResourceDetailFragmentToAudioAlbumDetailFragment setAudioAlbumDetailData(
        @NonNull AudioAlbumDetailData audioAlbumDetailData) {
      this.arguments.put("audioAlbumDetailData", audioAlbumDetailData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("audioAlbumDetailData")) {
        AudioAlbumDetailData audioAlbumDetailData = (AudioAlbumDetailData) arguments.get("audioAlbumDetailData");
        // The album data is placed by its declared class: as a Parcelable if AudioAlbumDetailData
        // implements it or the value is null, else as a Serializable if it implements that.
        // Otherwise this call throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(AudioAlbumDetailData.class) || audioAlbumDetailData == null) {
          __result.putParcelable("audioAlbumDetailData", (Parcelable) Parcelable.class.cast(audioAlbumDetailData));
        } else if (Serializable.class.isAssignableFrom(AudioAlbumDetailData.class)) {
          __result.putSerializable("audioAlbumDetailData", (Serializable) Serializable.class.cast(audioAlbumDetailData));
        } else {
          throw new UnsupportedOperationException(AudioAlbumDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AudioAlbumDetailData getAudioAlbumDetailData() {
      return (AudioAlbumDetailData) arguments.get("audioAlbumDetailData");
    }

    @Override
    public int getActionId() {
      return R.id.action_bookResourceDetailFragment_to_audioAlbumDetailFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBookResourceDetailFragmentToAudioAlbumDetailFragment that = (ActionBookResourceDetailFragmentToAudioAlbumDetailFragment) object;
      if (arguments.containsKey("audioAlbumDetailData") != that.arguments.containsKey("audioAlbumDetailData")) {
        return false;
      }
      // Equality rests on AudioAlbumDetailData's equals; if that class keeps Object's identity
      // equality, two holders match only when they hold the same instance.
      if (getAudioAlbumDetailData() != null ? !getAudioAlbumDetailData().equals(that.getAudioAlbumDetailData()) : that.getAudioAlbumDetailData() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    /**
     * With null data the fold gives 1, 31, then 31 × 31 = 961 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAudioAlbumDetailData() != null ? getAudioAlbumDetailData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBookResourceDetailFragmentToAudioAlbumDetailFragment(actionId=" + getActionId() + "){"
          + "audioAlbumDetailData=" + getAudioAlbumDetailData()
          + "}";
    }
  }

  /**
   * Carries the arguments for the payment success destination: optional payment result data,
   * optional book data and an optional detail type string.
   */
  @SuppressWarnings("unchecked")
  public static class ActionBookResourceDetailFragmentToPaySuccessFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores all three values even when null, so each key is present and is written to the Bundle.
     */
    private ActionBookResourceDetailFragmentToPaySuccessFragment(
        @Nullable PaySuccessData paySuccessData,
        @Nullable BookResourceDetailData bookResourceDetailData, @Nullable String detailType) {
      this.arguments.put("paySuccessData", paySuccessData);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      this.arguments.put("detailType", detailType);
    }

    @NonNull
    public ActionBookResourceDetailFragmentToPaySuccessFragment setPaySuccessData(
        @Nullable PaySuccessData paySuccessData) {
      this.arguments.put("paySuccessData", paySuccessData);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToPaySuccessFragment setBookResourceDetailData(
        @Nullable BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @NonNull
    public ActionBookResourceDetailFragmentToPaySuccessFragment setDetailType(
        @Nullable String detailType) {
      this.arguments.put("detailType", detailType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The payment data is placed before the book data, and both follow the declared-class rule.
      // If either class is neither Parcelable nor Serializable and its value is non-null, the
      // method throws before the detail type is written.
      if (arguments.containsKey("paySuccessData")) {
        PaySuccessData paySuccessData = (PaySuccessData) arguments.get("paySuccessData");
        if (Parcelable.class.isAssignableFrom(PaySuccessData.class) || paySuccessData == null) {
          __result.putParcelable("paySuccessData", (Parcelable) Parcelable.class.cast(paySuccessData));
        } else if (Serializable.class.isAssignableFrom(PaySuccessData.class)) {
          __result.putSerializable("paySuccessData", (Serializable) Serializable.class.cast(paySuccessData));
        } else {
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
      // The detail type is a plain string written last; a null stays a null entry under
      // detailType.
      if (arguments.containsKey("detailType")) {
        String detailType = (String) arguments.get("detailType");
        __result.putString("detailType", detailType);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PaySuccessData getPaySuccessData() {
      return (PaySuccessData) arguments.get("paySuccessData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDetailType() {
      return (String) arguments.get("detailType");
    }

    @Override
    public int getActionId() {
      return R.id.action_bookResourceDetailFragment_to_paySuccessFragment;
    }

    /**
     * Compares the payment data, then the book data, then the detail type, each with its own
     * equals, so the result depends on how the two data classes define equality.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBookResourceDetailFragmentToPaySuccessFragment that = (ActionBookResourceDetailFragmentToPaySuccessFragment) object;
      if (arguments.containsKey("paySuccessData") != that.arguments.containsKey("paySuccessData")) {
        return false;
      }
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
      return getActionId() == that.getActionId();
    }

    /**
     * With all three arguments null, the fold gives 1, 31, 961, 29791, then 29791 × 31 = 923521
     * plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPaySuccessData() != null ? getPaySuccessData().hashCode() : 0);
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      result = 31 * result + (getDetailType() != null ? getDetailType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Uses each data object's own toString for its part of the text; a null argument prints as
     * null.
     */
    @Override
    public String toString() {
      return "ActionBookResourceDetailFragmentToPaySuccessFragment(actionId=" + getActionId() + "){"
          + "paySuccessData=" + getPaySuccessData()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + ", detailType=" + getDetailType()
          + "}";
    }
  }
}
