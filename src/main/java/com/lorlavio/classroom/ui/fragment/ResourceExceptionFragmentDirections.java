/*
 * Builds the navigation requests that leave the resource-exception screen: static factories return
 * NavDirections objects that pair a fixed action id from R.id with named arguments. Each request
 * class keeps its arguments in its own private HashMap, which the constructor fills and the
 * chained setters overwrite. The navigation library reads them through getActionId and
 * getArguments, and getArguments copies the current map into a new Bundle, so setters must run
 * before the object is handed over. Factories for global actions forward unchanged to
 * NavGraphDirections. equals and hashCode compare the action id and all argument values, so two
 * requests built with equal inputs are interchangeable.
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
 * Static entry point for every destination reachable from this screen; callers never hold an
 * instance, they call the factories and pass the result to a navigate call.
 */
public class ResourceExceptionFragmentDirections {
  /**
   * Private so the class acts only as a namespace for the static factories below.
   */
  private ResourceExceptionFragmentDirections() {
  }

  @NonNull
  public static ActionResourceExceptionFragmentToBookResourceDetailFragment actionResourceExceptionFragmentToBookResourceDetailFragment(
      @NonNull BookResourceDetailData bookResourceDetailData) {
    // Wraps the single detail argument; the returned object can still be changed through its
    // setter before navigation.
    return new ActionResourceExceptionFragmentToBookResourceDetailFragment(bookResourceDetailData);
  }

  @NonNull
  public static ActionResourceExceptionFragmentToPaySuccessFragment actionResourceExceptionFragmentToPaySuccessFragment(
      @NonNull PaySuccessData paySuccessData, @NonNull BookResourceDetailData bookResourceDetailData,
      @NonNull String detailType) {
    // All three values go into the request's map in this order, and getArguments later writes them
    // to the Bundle under the same keys.
    return new ActionResourceExceptionFragmentToPaySuccessFragment(paySuccessData, bookResourceDetailData, detailType);
  }

  @NonNull
  public static NavDirections actionResourceExceptionFragmentToExchangeCenterConfirmFragment(
      ) {
    // This destination takes no arguments, so the plain ActionOnlyNavDirections carrying only the
    // action id is enough and no custom request class is needed.
    return new ActionOnlyNavDirections(R.id.action_resourceExceptionFragment_to_exchangeCenterConfirmFragment);
  }

  @NonNull
  public static ActionResourceExceptionFragmentToBookResourceListFragment actionResourceExceptionFragmentToBookResourceListFragment(
      int id, String name, String thumbUrl, int bookId, String from,
      BookResourceDetailData bookResourceDetailData) {
    // Every parameter here lacks a non-null annotation, so null strings and a null detail object
    // are stored and later passed on to the Bundle as they are.
    return new ActionResourceExceptionFragmentToBookResourceListFragment(id, name, thumbUrl, bookId, from, bookResourceDetailData);
  }

  @NonNull
  public static ActionResourceExceptionFragmentToAudioAlbumFragment actionResourceExceptionFragmentToAudioAlbumFragment(
      int businessId, int businessType, String name, String h5Url, String from,
      BookResourceDetailData bookResourceDetailData) {
    // Same argument set as the video album factory below; only the action id of the returned class
    // tells the two destinations apart.
    return new ActionResourceExceptionFragmentToAudioAlbumFragment(businessId, businessType, name, h5Url, from, bookResourceDetailData);
  }

  @NonNull
  public static ActionResourceExceptionFragmentToVideoAlbumFragment actionResourceExceptionFragmentToVideoAlbumFragment(
      int businessId, int businessType, String name, String h5Url, String from,
      BookResourceDetailData bookResourceDetailData) {
    // Builds a request with the same six argument keys as the audio album one; equals between them
    // is still false because the classes differ.
    return new ActionResourceExceptionFragmentToVideoAlbumFragment(businessId, businessType, name, h5Url, from, bookResourceDetailData);
  }

  @NonNull
  public static ActionResourceExceptionFragmentToClickReadFragment actionResourceExceptionFragmentToClickReadFragment(
      @NonNull ReadAloudOpenParameters readAloudOpenParameters, @NonNull String from,
      @NonNull BookResourceDetailData bookResourceDetailData) {
    // Local route to the click-read screen; actionGlobalClickReadFragment further down takes the
    // same arguments but returns the request type defined in NavGraphDirections.
    return new ActionResourceExceptionFragmentToClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    // Forwards to the graph-wide login action so callers from this screen can reach it through
    // this class as well.
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @NonNull String webUrl, @NonNull String title) {
    // Both strings go to the global web view action unchanged; how they are stored depends on
    // NavGraphDirections.
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(
      @Nullable String name) {
    // The only forwarded factory whose argument is marked nullable, so callers may omit the name.
    return NavGraphDirections.actionGlobalNoResourceFragment(name);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
      @NonNull AudioAlbumDetailData audioAlbumDetailData) {
    // Forwards the album detail data to the global action without wrapping it in a local request
    // class.
    return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
    // Global counterpart of the local exchange-center action above; the two carry different action
    // ids and may resolve differently in the graph.
    return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(
      @NonNull ReadAloudOpenParameters readAloudOpenParameters, @NonNull String from,
      @NonNull BookResourceDetailData bookResourceDetailData) {
    // Same parameter list as the local click-read factory; choose this one when the global action
    // id is wanted.
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalDataCenterSearchFragment() {
    // Takes no arguments and returns whatever the global search action provides.
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  /**
   * Request for the book resource detail screen carrying one argument; it stays mutable through
   * its setter until navigation reads it.
   */
  public static class ActionResourceExceptionFragmentToBookResourceDetailFragment implements NavDirections {
    /**
     * Raw HashMap keyed by argument name; the values are of mixed types and are cast back on every
     * read, so a key must always receive a value of the type its getter casts to.
     */
    private final HashMap arguments = new HashMap();

    private ActionResourceExceptionFragmentToBookResourceDetailFragment(
        @NonNull BookResourceDetailData bookResourceDetailData) {
      // Storing the key here means the containsKey checks in getArguments and equals always pass
      // for objects built by the factory.
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    @NonNull
    public ActionResourceExceptionFragmentToBookResourceDetailFragment setBookResourceDetailData(
        @NonNull BookResourceDetailData bookResourceDetailData) {
      // Overwrites the stored value and returns this so several setters can be chained in one
      // expression.
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes made through setters after an earlier call
      // appear in the next Bundle.
      Bundle __outBundle = new Bundle();
      // Skips the key only when it was never stored; a stored null still reaches the Bundle.
      if (arguments.containsKey("bookResourceDetailData")) {
        BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
        // The type check is made on the declared class, not on the value, so the choice is the
        // same for every call; a null value always takes the Parcelable branch and is stored as a
        // null Parcelable.
        if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
          __outBundle.putParcelable("bookResourceDetailData", (Parcelable) Parcelable.class.cast(bookResourceDetailData));
        } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
          // Reached only when the type is not Parcelable but is Serializable and the value is
          // non-null; the Bundle then serializes the object instead of parceling it.
          __outBundle.putSerializable("bookResourceDetailData", (Serializable) Serializable.class.cast(bookResourceDetailData));
        } else {
          // Reached only if the type is neither Parcelable nor Serializable and a non-null value
          // is present, so the failure surfaces when navigation asks for the arguments, not when
          // the request is built.
          throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @NonNull
    public BookResourceDetailData getBookResourceDetailData() {
      // Returns null if null was stored even though the method is annotated non-null; the
      // annotation is not enforced here.
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Exact class comparison, so a subclass instance or a request for another destination is
      // never equal even with identical arguments.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionResourceExceptionFragmentToBookResourceDetailFragment that = (ActionResourceExceptionFragmentToBookResourceDetailFragment) object;
      // Presence is compared before value so that a missing key and a key stored as null are not
      // treated as the same state.
      if (arguments.containsKey("bookResourceDetailData") != that.arguments.containsKey("bookResourceDetailData")) {
        return false;
      }
      // Null-safe comparison: two nulls match, one null against a value fails, otherwise the
      // detail type's own equals decides.
      if (getBookResourceDetailData() != null ? !getBookResourceDetailData().equals(that.getBookResourceDetailData()) : that.getBookResourceDetailData() != null) {
        return false;
      }
      // Checked last so both objects also point to the same navigation action.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starts from 1 and folds in each argument with the usual multiply-by-31 scheme; a null
      // detail adds 0, giving 31 at this step.
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      // With a null detail the final result is 31 * 31 + actionId, that is 961 + actionId; large
      // hash codes simply wrap around in int arithmetic.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Builds the text from the getters, so it reflects the current map and prints null for null
      // values.
      return "ActionResourceExceptionFragmentToBookResourceDetailFragment(actionId=" + getActionId() + "){"
          + "bookResourceDetailData=" + getBookResourceDetailData()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed for the class; it is the only thing, besides the Bundle, that the navigation library
      // needs from this object.
      return R.id.action_resourceExceptionFragment_to_bookResourceDetailFragment;
    }
  }

  /**
   * Request for the payment success screen carrying payment data, the book detail and a detail
   * type string.
   */
  public static class ActionResourceExceptionFragmentToPaySuccessFragment implements NavDirections {
    private final HashMap arguments = new HashMap( );

    private ActionResourceExceptionFragmentToPaySuccessFragment(
        @NonNull PaySuccessData paySuccessData, @NonNull BookResourceDetailData bookResourceDetailData,
        @NonNull String detailType) {
      // All three keys are stored at construction, so each later containsKey check for this
      // request sees them present.
      this.arguments.put("paySuccessData", paySuccessData );
      this.arguments.put("bookResourceDetailData", bookResourceDetailData );
      this.arguments.put("detailType", detailType );
    }

    @NonNull
    public ActionResourceExceptionFragmentToPaySuccessFragment setPaySuccessData(
        @NonNull PaySuccessData paySuccessData) {
      this.arguments.put("paySuccessData", paySuccessData);
      return this;
    }

    @NonNull
    public ActionResourceExceptionFragmentToPaySuccessFragment setBookResourceDetailData(
        @NonNull BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @NonNull
    public ActionResourceExceptionFragmentToPaySuccessFragment setDetailType(
        @NonNull String detailType) {
      this.arguments.put("detailType", detailType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each argument is copied under its own key; the two object arguments go through the
      // Parcelable-or-Serializable choice, the string is written directly.
      Bundle __outBundle = new Bundle();
      // Same rule as for the detail data: a null payment object is still written, as a null
      // Parcelable.
      if (arguments.containsKey("paySuccessData")) {
        PaySuccessData paySuccessData = (PaySuccessData) arguments.get("paySuccessData");
        if (Parcelable.class.isAssignableFrom(PaySuccessData.class) || paySuccessData == null) {
          __outBundle.putParcelable("paySuccessData", (Parcelable) Parcelable.class.cast(paySuccessData));
        } else if (Serializable.class.isAssignableFrom(PaySuccessData.class)) {
          __outBundle.putSerializable("paySuccessData", (Serializable) Serializable.class.cast(paySuccessData));
        } else {
          throw new UnsupportedOperationException(PaySuccessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("bookResourceDetailData")) {
        BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
        if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
          __outBundle.putParcelable("bookResourceDetailData", (Parcelable) Parcelable.class.cast(bookResourceDetailData));
        } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
          __outBundle.putSerializable("bookResourceDetailData", (Serializable) Serializable.class.cast(bookResourceDetailData));
        } else {
          throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Strings need no type choice because the Bundle stores them natively; a null string is
      // written as null.
      if (arguments.containsKey("detailType")) {
        String detailType = (String) arguments.get("detailType");
        // The key name written here must match the name the receiving screen reads, because
        // nothing else links the two.
        __outBundle.putString("detailType", detailType);
      }
      return __outBundle;
    }

    @NonNull
    public PaySuccessData getPaySuccessData() {
      return (PaySuccessData) arguments.get("paySuccessData");
    }

    @NonNull
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    @NonNull
    public String getDetailType() {
      // Plain cast of the stored value; it returns whatever the constructor or setDetailType
      // placed under this key.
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
      ActionResourceExceptionFragmentToPaySuccessFragment that = (ActionResourceExceptionFragmentToPaySuccessFragment) object;
      // Each of the three arguments is compared as a presence check followed by a null-safe
      // equals, in constructor order.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folding order matches equals: payment data, detail, type, then action id; with all three
      // null this yields 31 * 31 * 31 = 29791 before the last step, and 923521 + actionId at the
      // end.
      result = 31 * result + (getPaySuccessData() != null ? getPaySuccessData().hashCode() : 0);
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      result = 31 * result + (getDetailType() != null ? getDetailType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionResourceExceptionFragmentToPaySuccessFragment(actionId=" + getActionId() + "){"
          + "paySuccessData=" + getPaySuccessData()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + ", detailType=" + getDetailType()
          + "}";
    }

    @Override
    public int getActionId() {
      // Distinguishes this request from the others even when a caller compares only ids.
      return R.id.action_resourceExceptionFragment_to_paySuccessFragment;
    }
  }

  /**
   * Request for the book resource list screen with two int ids, three strings and the book detail
   * object.
   */
  public static class ActionResourceExceptionFragmentToBookResourceListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionResourceExceptionFragmentToBookResourceListFragment(
        int id, String name, String thumbUrl, int bookId, String from,
        BookResourceDetailData bookResourceDetailData) {
      // Ints are boxed to Integer when stored and unboxed by the (int) casts on read.
      this.arguments.put("id", id);
      this.arguments.put("name", name);
      this.arguments.put("thumbUrl", thumbUrl);
      // Both int keys are always filled with a real number, because the constructor and the int
      // setters are the only writers, so the unboxing casts never see null.
      this.arguments.put("bookId", bookId);
      this.arguments.put("from", from);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    @NonNull
    public ActionResourceExceptionFragmentToBookResourceListFragment setId(int id) {
      this.arguments.put("id", id);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionResourceExceptionFragmentToBookResourceListFragment setName(String name) {
      this.arguments.put("name", name);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionResourceExceptionFragmentToBookResourceListFragment setThumbUrl(String thumbUrl) {
      this.arguments.put("thumbUrl", thumbUrl);
      return this;
    }

    @NonNull
    public ActionResourceExceptionFragmentToBookResourceListFragment setBookId(int bookId) {
      this.arguments.put("bookId", bookId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionResourceExceptionFragmentToBookResourceListFragment setFrom(String from) {
      this.arguments.put("from", from);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionResourceExceptionFragmentToBookResourceListFragment setBookResourceDetailData(
        BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Int arguments go into the Bundle with putInt, so the receiver reads them as primitives,
      // not as boxed objects.
      if (arguments.containsKey("id")) {
        int id = (int) arguments.get("id");
        __outBundle.putInt("id", id);
      }
      if (arguments.containsKey("name")) {
        // A null name passes the cast and is written as a null string.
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
        if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
          __outBundle.putParcelable("bookResourceDetailData", (Parcelable) Parcelable.class.cast(bookResourceDetailData));
        } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
          __outBundle.putSerializable("bookResourceDetailData", (Serializable) Serializable.class.cast(bookResourceDetailData));
        } else {
          throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public int getId() {
      // Unboxes the stored Integer; if the key ever lacked a value this cast would throw, which
      // the constructor prevents by always storing one.
      return (int) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    public String getThumbUrl() {
      return (String) arguments.get("thumbUrl");
    }

    @SuppressWarnings("unchecked")
    public int getBookId() {
      return (int) arguments.get("bookId");
    }

    @SuppressWarnings("unchecked")
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionResourceExceptionFragmentToBookResourceListFragment that = (ActionResourceExceptionFragmentToBookResourceListFragment) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      // Primitive arguments are compared with != after unboxing instead of equals.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Primitive ids enter the hash directly; for example id 5 gives 31 * 1 + 5 = 36 at this
      // step.
      result = 31 * result + getId();
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getThumbUrl() != null ? getThumbUrl().hashCode() : 0);
      // The book id is folded in after the name and thumb URL hashes, matching the order of the
      // constructor.
      result = 31 * result + getBookId();
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionResourceExceptionFragmentToBookResourceListFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", name=" + getName()
          + ", thumbUrl=" + getThumbUrl()
          + ", bookId=" + getBookId()
          + ", from=" + getFrom()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + "}";
    }

    @Override
    public int getActionId() {
      // Only the returned id differs from the other list-like requests; the argument keys do not
      // identify the destination.
      return R.id.action_resourceExceptionFragment_to_bookResourceListFragment;
    }
  }

  /**
   * Request for the audio album screen; two ints and three strings plus the book detail, all
   * without non-null annotations.
   */
  public static class ActionResourceExceptionFragmentToAudioAlbumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionResourceExceptionFragmentToAudioAlbumFragment(int businessId, int businessType,
        String name, String h5Url, String from,
        BookResourceDetailData bookResourceDetailData) {
      // Keys are stored in the same order that getArguments, equals, hashCode and toString later
      // walk them.
      this.arguments.put("businessId", businessId);
      this.arguments.put("businessType", businessType);
      this.arguments.put("name", name);
      this.arguments.put("h5Url", h5Url);
      this.arguments.put("from", from);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    @NonNull
    public ActionResourceExceptionFragmentToAudioAlbumFragment setBusinessId(int businessId) {
      this.arguments.put("businessId", businessId);
      return this;
    }

    @NonNull
    public ActionResourceExceptionFragmentToAudioAlbumFragment setBusinessType(int businessType) {
      this.arguments.put("businessType", businessType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionResourceExceptionFragmentToAudioAlbumFragment setName(String name) {
      this.arguments.put("name", name);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionResourceExceptionFragmentToAudioAlbumFragment setH5Url(String h5Url) {
      this.arguments.put("h5Url", h5Url);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionResourceExceptionFragmentToAudioAlbumFragment setFrom(String from) {
      this.arguments.put("from", from);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionResourceExceptionFragmentToAudioAlbumFragment setBookResourceDetailData(
        BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Every key is present from construction, so each block below always writes its value, null
      // strings included.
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
        // The URL string is copied as is; no format check happens here.
        __outBundle.putString("h5Url", h5Url);
      }
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __outBundle.putString("from", from);
      }
      if (arguments.containsKey("bookResourceDetailData")) {
        BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
        // Same declared-type test as the other requests: the branch depends on the class, with
        // null always going to putParcelable.
        if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
          __outBundle.putParcelable("bookResourceDetailData", (Parcelable) Parcelable.class.cast(bookResourceDetailData));
        } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
          __outBundle.putSerializable("bookResourceDetailData", (Serializable) Serializable.class.cast(bookResourceDetailData));
        } else {
          throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public int getBusinessId() {
      // Unboxing read of the stored Integer; always present because only int-typed writers touch
      // this key.
      return (int) arguments.get("businessId");
    }

    @SuppressWarnings("unchecked")
    public int getBusinessType() {
      return (int) arguments.get("businessType");
    }

    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    public String getH5Url() {
      return (String) arguments.get("h5Url");
    }

    @SuppressWarnings("unchecked")
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionResourceExceptionFragmentToAudioAlbumFragment that = (ActionResourceExceptionFragmentToAudioAlbumFragment) object;
      if (arguments.containsKey("businessId") != that.arguments.containsKey("businessId")) {
        return false;
      }
      // Both int ids must match exactly, and a differing business type also makes the requests
      // unequal.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Starts the fold from the two int arguments; for example businessId 2 and businessType 3
      // give (31 + 2) * 31 + 3 = 1026 before the strings are added.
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
      return "ActionResourceExceptionFragmentToAudioAlbumFragment(actionId=" + getActionId() + "){"
          + "businessId=" + getBusinessId()
          + ", businessType=" + getBusinessType()
          + ", name=" + getName()
          + ", h5Url=" + getH5Url()
          + ", from=" + getFrom()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + "}";
    }

    @Override
    public int getActionId() {
      // Sole difference from the video album request, whose fields and conversion are the same.
      return R.id.action_resourceExceptionFragment_to_audioAlbumFragment;
    }
  }

  /**
   * Request for the video album screen with the same argument keys and handling as the audio album
   * request.
   */
  public static class ActionResourceExceptionFragmentToVideoAlbumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionResourceExceptionFragmentToVideoAlbumFragment(int businessId, int businessType,
        String name, String h5Url, String from,
        BookResourceDetailData bookResourceDetailData) {
      // Arguments are stored under the same key names as the audio request, so a receiver reading
      // these names works for both.
      this.arguments.put("businessId", businessId);
      this.arguments.put("businessType", businessType);
      this.arguments.put("name", name);
      this.arguments.put("h5Url", h5Url);
      this.arguments.put("from", from);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    @NonNull
    public ActionResourceExceptionFragmentToVideoAlbumFragment setBusinessId(int businessId) {
      this.arguments.put("businessId", businessId);
      return this;
    }

    @NonNull
    public ActionResourceExceptionFragmentToVideoAlbumFragment setBusinessType(int businessType) {
      this.arguments.put("businessType", businessType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionResourceExceptionFragmentToVideoAlbumFragment setName(String name) {
      this.arguments.put("name", name);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionResourceExceptionFragmentToVideoAlbumFragment setH5Url(String h5Url) {
      this.arguments.put("h5Url", h5Url);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionResourceExceptionFragmentToVideoAlbumFragment setFrom(String from) {
      this.arguments.put("from", from);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionResourceExceptionFragmentToVideoAlbumFragment setBookResourceDetailData(
        BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle from the current map each time, with ints via putInt, strings via
      // putString and the detail by type.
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
        // A non-null value of a type that is neither Parcelable nor Serializable reaches the
        // exception below only when the arguments are read.
        if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
          __outBundle.putParcelable("bookResourceDetailData", (Parcelable) Parcelable.class.cast(bookResourceDetailData));
        } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
          __outBundle.putSerializable("bookResourceDetailData", (Serializable) Serializable.class.cast(bookResourceDetailData));
        } else {
          throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public int getBusinessId() {
      return (int) arguments.get("businessId");
    }

    @SuppressWarnings("unchecked")
    public int getBusinessType() {
      return (int) arguments.get("businessType");
    }

    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    public String getH5Url() {
      return (String) arguments.get("h5Url");
    }

    @SuppressWarnings("unchecked")
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The class check has already excluded the audio request, so identical arguments with the
      // other class still compare unequal.
      ActionResourceExceptionFragmentToVideoAlbumFragment that = (ActionResourceExceptionFragmentToVideoAlbumFragment) object;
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

    @Override
    public int hashCode() {
      int result = 1;
      // Hash order follows the constructor, ending with the action id, so the audio and video
      // requests with equal arguments usually hash differently.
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
      return "ActionResourceExceptionFragmentToVideoAlbumFragment(actionId=" + getActionId() + "){"
          + "businessId=" + getBusinessId()
          + ", businessType=" + getBusinessType()
          + ", name=" + getName()
          + ", h5Url=" + getH5Url()
          + ", from=" + getFrom()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed id for the video album action; the navigation graph maps it to its destination.
      return R.id.action_resourceExceptionFragment_to_videoAlbumFragment;
    }
  }

  /**
   * Request for the click-read screen carrying open parameters, a source string and the book
   * detail, all annotated non-null.
   */
  public static class ActionResourceExceptionFragmentToClickReadFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionResourceExceptionFragmentToClickReadFragment(
        @NonNull ReadAloudOpenParameters readAloudOpenParameters, @NonNull String from,
        @NonNull BookResourceDetailData bookResourceDetailData) {
      // The annotations are not checked here, so a null passed by a caller is stored and later
      // written to the Bundle as null.
      this.arguments.put("readAloudOpenParameters", readAloudOpenParameters);
      this.arguments.put("from", from);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    @NonNull
    public ActionResourceExceptionFragmentToClickReadFragment setReadAloudOpenParameters(
        @NonNull ReadAloudOpenParameters readAloudOpenParameters) {
      this.arguments.put("readAloudOpenParameters", readAloudOpenParameters);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionResourceExceptionFragmentToClickReadFragment setFrom(@NonNull String from) {
      this.arguments.put("from", from);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionResourceExceptionFragmentToClickReadFragment setBookResourceDetailData(
        @NonNull BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The open parameters use the same declared-type choice as the detail data, so their Bundle
      // form depends on which interface their class implements.
      if (arguments.containsKey("readAloudOpenParameters")) {
        ReadAloudOpenParameters readAloudOpenParameters = (ReadAloudOpenParameters) arguments.get("readAloudOpenParameters");
        // A null parameters object skips the type test and is written as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(ReadAloudOpenParameters.class) || readAloudOpenParameters == null) {
          __outBundle.putParcelable("readAloudOpenParameters", (Parcelable) Parcelable.class.cast(readAloudOpenParameters));
        } else if (Serializable.class.isAssignableFrom(ReadAloudOpenParameters.class)) {
          __outBundle.putSerializable("readAloudOpenParameters", (Serializable) Serializable.class.cast(readAloudOpenParameters));
        } else {
          throw new UnsupportedOperationException(ReadAloudOpenParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        // The source string is written directly under the same key the receiver is expected to
        // read.
        __outBundle.putString("from", from);
      }
      if (arguments.containsKey("bookResourceDetailData")) {
        BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
        if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
          __outBundle.putParcelable("bookResourceDetailData", (Parcelable) Parcelable.class.cast(bookResourceDetailData));
        } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
          __outBundle.putSerializable("bookResourceDetailData", (Serializable) Serializable.class.cast(bookResourceDetailData));
        } else {
          throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @NonNull
    public ReadAloudOpenParameters getReadAloudOpenParameters() {
      // Returns the stored parameters object directly rather than a copy, so later changes to that
      // object are visible through this request.
      return (ReadAloudOpenParameters) arguments.get("readAloudOpenParameters");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionResourceExceptionFragmentToClickReadFragment that = (ActionResourceExceptionFragmentToClickReadFragment) object;
      if (arguments.containsKey("readAloudOpenParameters") != that.arguments.containsKey("readAloudOpenParameters")) {
        return false;
      }
      // Null-safe comparison of the open parameters relies on that class's own equals.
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

    @Override
    public int hashCode() {
      int result = 1;
      // With all three arguments null, the fold gives 29791 before the action id is added, the
      // same base as the payment request.
      result = 31 * result + (getReadAloudOpenParameters() != null ? getReadAloudOpenParameters().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionResourceExceptionFragmentToClickReadFragment(actionId=" + getActionId() + "){"
          + "readAloudOpenParameters=" + getReadAloudOpenParameters()
          + ", from=" + getFrom()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + "}";
    }

    @Override
    public int getActionId() {
      // Local click-read action id; the global click-read factory above leads to a request
      // carrying a different id.
      return R.id.action_resourceExceptionFragment_to_clickReadFragment;
    }
  }
}
