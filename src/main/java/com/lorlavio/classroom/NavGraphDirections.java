/*
 * Builds navigation requests for global actions. Each static factory returns either a plain
 * ActionOnlyNavDirections that carries only an action id, or an instance of a nested class that
 * pairs a fixed action id with named arguments. Each nested class keeps its arguments in a private
 * map. The constructor fills that map, and chained setters can overwrite entries. getArguments
 * then copies the map into a fresh Bundle under the same keys, and the navigation library reads
 * that Bundle when it performs the action. Equality and hashing use the argument values plus the
 * action id.
 */
package com.lorlavio.classroom;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

import java.io.Serializable;
import java.util.HashMap;

public class NavGraphDirections {
  /**
   * The private constructor leaves the class as a holder of static factories that is never
   * instantiated.
   */
  private NavGraphDirections() {
  }

  /**
   * Login takes no arguments, so the returned directions carry only the action id.
   */
  public static NavDirections actionGlobalLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_loginFragment);
  }

  /**
   * No null check is made, so a null url or title is stored in the map and later written to the
   * bundle as a null string.
   */
  public static ActionGlobalWebViewFragment actionGlobalWebViewFragment(String webUrl,
      String title) {
    return new ActionGlobalWebViewFragment(webUrl, title);
  }

  public static ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(String name) {
    return new ActionGlobalNoResourceFragment(name);
  }

  /**
   * The data object is not checked here; whether it can go into a Bundle is decided only when
   * getArguments runs.
   */
  public static ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
      AudioAlbumDetailData audioAlbumDetailData) {
    return new ActionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  /**
   * Follows the same argument-free pattern as the login action.
   */
  public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_exchangeCenterConfirmFragment);
  }

  /**
   * All three values are stored as given, including nulls, and can be replaced later with the
   * matching setters.
   */
  public static ActionGlobalClickReadFragment actionGlobalClickReadFragment(
      ReadAloudOpenParameters readAloudOpenParameters, String from,
      BookResourceDetailData bookResourceDetailData) {
    return new ActionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_dataCenterSearchFragment);
  }

  /**
   * Directions to the web view destination, carrying a url and a title as string arguments.
   */
  public static class ActionGlobalWebViewFragment implements NavDirections {
    /**
     * Raw map from argument key to value, whose keys match the bundle keys. The constructor puts
     * every key and nothing removes entries, so every key is present in each instance, possibly
     * with a null value.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalWebViewFragment(String webUrl, String title) {
      this.arguments.put("webUrl", webUrl);
      this.arguments.put("title", title);
    }

    /**
     * Overwrites the stored url and returns this so that calls can be chained, for example
     * actionGlobalWebViewFragment(a, b).setTitle(c).
     */
    public ActionGlobalWebViewFragment setWebUrl(String webUrl) {
      this.arguments.put("webUrl", webUrl);
      return this;
    }

    public ActionGlobalWebViewFragment setTitle(String title) {
      this.arguments.put("title", title);
      return this;
    }

    @Override
    public int getActionId() {
      // Returns a constant for the class, so navigation resolves the destination from this id in
      // the navigation graph.
      return R.id.action_global_webViewFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call, so setter calls made afterwards do not change bundles
      // that were already returned.
      Bundle __outBundle = new Bundle();
      // The presence guard always passes here because the constructor sets the key, and a stored
      // null is still written under the key.
      if (arguments.containsKey("webUrl")) {
        String webUrl = (String) arguments.get("webUrl");
        __outBundle.putString("webUrl", webUrl);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __outBundle.putString("title", title);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public String getWebUrl() {
      // The unchecked cast out of the raw map cannot fail, because only the constructor and
      // setWebUrl write this key, and both write a String.
      return (String) arguments.get("webUrl");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
      // Checks identity first, then requires an exact class match, so a different directions class
      // or a subclass never compares equal.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalWebViewFragment that = (ActionGlobalWebViewFragment) object;
      // Key presence must agree before values are compared. Values are then compared with equals,
      // with two nulls counting as equal.
      if (arguments.containsKey("webUrl") != that.arguments.containsKey("webUrl")) {
        return false;
      }
      if (getWebUrl() != null ? !getWebUrl().equals(that.getWebUrl()) : that.getWebUrl() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      // Both objects have the same class at this point, so this compares the same constant and
      // never rejects.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds each value (0 for null) and then the action id with a multiplier of 31, in the order
      // equals checks them. Key presence is left out, which keeps equal objects hashing equally.
      int result = 1;
      result = 31 * result + (getWebUrl() != null ? getWebUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints null for any argument whose stored value is null.
      return "ActionGlobalWebViewFragment(actionId=" + getActionId() + "){"
          + "webUrl=" + getWebUrl()
          + ", title=" + getTitle()
          + "}";
    }
  }

  /**
   * Directions to the no-resource destination, carrying a single name string.
   */
  public static class ActionGlobalNoResourceFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalNoResourceFragment(String name) {
      this.arguments.put("name", name);
    }

    /**
     * Replaces the name given to the factory and returns this for chaining.
     */
    public ActionGlobalNoResourceFragment setName(String name) {
      this.arguments.put("name", name);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_noResourceFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // As in the web view directions, the key is always present, so a null name is still put into
      // the bundle.
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __outBundle.putString("name", name);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalNoResourceFragment that = (ActionGlobalNoResourceFragment) object;
      // Compares the name and then the action id, using the same presence-then-value pattern as
      // the other directions classes.
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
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
      // Worked example: with a null name, result = 31*1 + 0 = 31, then 31*31 + actionId = 961 +
      // actionId.
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalNoResourceFragment(actionId=" + getActionId() + "){"
          + "name=" + getName()
          + "}";
    }
  }

  /**
   * Directions to the click-read destination, carrying two data objects and a from string. The
   * data objects need a type check in getArguments, because this code writes them only through
   * putParcelable or putSerializable and throws otherwise.
   */
  public static class ActionGlobalClickReadFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores arguments in the same order equals and hashCode later visit them.
     */
    private ActionGlobalClickReadFragment(ReadAloudOpenParameters readAloudOpenParameters,
        String from, BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("readAloudOpenParameters", readAloudOpenParameters);
      this.arguments.put("from", from);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    /**
     * Each of the three setters overwrites one map entry and returns this, so any subset can be
     * changed in one chained expression.
     */
    public ActionGlobalClickReadFragment setReadAloudOpenParameters(
        ReadAloudOpenParameters readAloudOpenParameters) {
      this.arguments.put("readAloudOpenParameters", readAloudOpenParameters);
      return this;
    }

    public ActionGlobalClickReadFragment setFrom(String from) {
      this.arguments.put("from", from);
      return this;
    }

    public ActionGlobalClickReadFragment setBookResourceDetailData(
        BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_clickReadFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("readAloudOpenParameters")) {
        ReadAloudOpenParameters readAloudOpenParameters = (ReadAloudOpenParameters) arguments.get("readAloudOpenParameters");
        // The check looks at the declared class, not the instance. A null value also takes this
        // branch, since null casts to any type, so null is stored as a null Parcelable whatever
        // the class implements.
        if (Parcelable.class.isAssignableFrom(ReadAloudOpenParameters.class) || readAloudOpenParameters == null) {
          __outBundle.putParcelable("readAloudOpenParameters", (Parcelable) Parcelable.class.cast(readAloudOpenParameters));
        } else if (Serializable.class.isAssignableFrom(ReadAloudOpenParameters.class)) {
          __outBundle.putSerializable("readAloudOpenParameters", (Serializable) Serializable.class.cast(readAloudOpenParameters));
        } else {
          // If the class implements neither interface, the exception is thrown when getArguments
          // is called, not when the directions are created.
          throw new UnsupportedOperationException(ReadAloudOpenParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("from")) {
        // The from string needs no type dispatch and is written directly.
        String from = (String) arguments.get("from");
        __outBundle.putString("from", from);
      }
      if (arguments.containsKey("bookResourceDetailData")) {
        BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
        // Applies the same declared-class dispatch as above to the book detail data.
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
    public ReadAloudOpenParameters getReadAloudOpenParameters() {
      return (ReadAloudOpenParameters) arguments.get("readAloudOpenParameters");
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
      ActionGlobalClickReadFragment that = (ActionGlobalClickReadFragment) object;
      // Keys are checked in constructor order, so the first mismatching argument ends the
      // comparison.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Hashes the three values in the same order as equals, then the action id, each step
      // multiplying the running result by 31.
      result = 31 * result + (getReadAloudOpenParameters() != null ? getReadAloudOpenParameters().hashCode() : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Calls toString on each data object, so the output depends on how those classes print
      // themselves.
      return "ActionGlobalClickReadFragment(actionId=" + getActionId() + "){"
          + "readAloudOpenParameters=" + getReadAloudOpenParameters()
          + ", from=" + getFrom()
          + ", bookResourceDetailData=" + getBookResourceDetailData()
          + "}";
    }
  }

  /**
   * Directions to the audio album detail destination, carrying one data object that must be
   * bundle-compatible.
   */
  public static class ActionGlobalAudioAlbumDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores the value without a type check; incompatibility shows up only in getArguments.
     */
    private ActionGlobalAudioAlbumDetailFragment(AudioAlbumDetailData audioAlbumDetailData) {
      this.arguments.put("audioAlbumDetailData", audioAlbumDetailData);
    }

    public ActionGlobalAudioAlbumDetailFragment setAudioAlbumDetailData(AudioAlbumDetailData audioAlbumDetailData) {
      this.arguments.put("audioAlbumDetailData", audioAlbumDetailData);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_audioAlbumDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("audioAlbumDetailData")) {
        AudioAlbumDetailData audioAlbumDetailData = (AudioAlbumDetailData) arguments.get("audioAlbumDetailData");
        // A null value is written with putParcelable even if the class is only Serializable.
        if (Parcelable.class.isAssignableFrom(AudioAlbumDetailData.class) || audioAlbumDetailData == null) {
          __outBundle.putParcelable("audioAlbumDetailData", (Parcelable) Parcelable.class.cast(audioAlbumDetailData));
        } else if (Serializable.class.isAssignableFrom(AudioAlbumDetailData.class)) {
          __outBundle.putSerializable("audioAlbumDetailData", (Serializable) Serializable.class.cast(audioAlbumDetailData));
        } else {
          // The message names the class so the failing argument type can be identified.
          throw new UnsupportedOperationException(AudioAlbumDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public AudioAlbumDetailData getAudioAlbumDetailData() {
      return (AudioAlbumDetailData) arguments.get("audioAlbumDetailData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalAudioAlbumDetailFragment that = (ActionGlobalAudioAlbumDetailFragment) object;
      // Key presence and value equality are checked before the constant action id.
      if (arguments.containsKey("audioAlbumDetailData") != that.arguments.containsKey("audioAlbumDetailData")) {
        return false;
      }
      if (getAudioAlbumDetailData() != null ? !getAudioAlbumDetailData().equals(that.getAudioAlbumDetailData()) : that.getAudioAlbumDetailData() != null) {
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
      // Worked example: with null data, result = 31*1 + 0 = 31, then 961 + actionId.
      result = 31 * result + (getAudioAlbumDetailData() != null ? getAudioAlbumDetailData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints null when no album data was given.
      return "ActionGlobalAudioAlbumDetailFragment(actionId=" + getActionId() + "){"
          + "audioAlbumDetailData=" + getAudioAlbumDetailData()
          + "}";
    }
  }
}
