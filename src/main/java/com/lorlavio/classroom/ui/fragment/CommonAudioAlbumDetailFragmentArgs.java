/*
 * Holds the single navigation argument of the audio album detail screen, an AudioAlbumDetailData,
 * in a HashMap under the key audioAlbumDetailData. fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException if the key is absent, and the Builder needs the value at construction.
 * toBundle and toSavedStateHandle write the value out again, preferring the Parcelable path and
 * falling back to Serializable. equals checks both key presence and value, while hashCode uses
 * only the value.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorlavio.classroom.data.AudioAlbumDetailData;

import java.io.Serializable;
import java.util.HashMap;

public class CommonAudioAlbumDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CommonAudioAlbumDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CommonAudioAlbumDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommonAudioAlbumDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CommonAudioAlbumDetailFragmentArgs __result = new CommonAudioAlbumDetailFragmentArgs();
    // Registers this class's loader before reading, so an AudioAlbumDetailData stored as a
    // Parcelable can be rebuilt.
    bundle.setClassLoader(CommonAudioAlbumDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("audioAlbumDetailData")) {
      // The branch depends only on the declared type. If AudioAlbumDetailData were neither
      // Parcelable nor Serializable, every bundle holding the key would throw
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(AudioAlbumDetailData.class) || Serializable.class.isAssignableFrom(AudioAlbumDetailData.class)) {
        // The cast throws ClassCastException if another type was stored under this key; a null
        // entry passes through as null.
        AudioAlbumDetailData audioAlbumDetailData = (AudioAlbumDetailData) bundle.get("audioAlbumDetailData");
        __result.arguments.put("audioAlbumDetailData", audioAlbumDetailData);
      } else {
        throw new UnsupportedOperationException(AudioAlbumDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"audioAlbumDetailData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommonAudioAlbumDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CommonAudioAlbumDetailFragmentArgs __result = new CommonAudioAlbumDetailFragmentArgs();
    if (savedStateHandle.contains("audioAlbumDetailData")) {
      // No class loader step is needed because the handle returns stored objects; only the cast
      // can fail.
      AudioAlbumDetailData audioAlbumDetailData = (AudioAlbumDetailData) savedStateHandle.get("audioAlbumDetailData");
      __result.arguments.put("audioAlbumDetailData", audioAlbumDetailData);
    } else {
      throw new IllegalArgumentException("Required argument \"audioAlbumDetailData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AudioAlbumDetailData getAudioAlbumDetailData() {
    return (AudioAlbumDetailData) arguments.get("audioAlbumDetailData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes nothing when the key is absent, leaving an empty bundle that fromBundle would reject.
    if (arguments.containsKey("audioAlbumDetailData")) {
      AudioAlbumDetailData audioAlbumDetailData = (AudioAlbumDetailData) arguments.get("audioAlbumDetailData");
      // Null takes the Parcelable branch for any class, since putParcelable accepts null. A
      // non-null value of a class that is only Serializable falls through to putSerializable.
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
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("audioAlbumDetailData")) {
      AudioAlbumDetailData audioAlbumDetailData = (AudioAlbumDetailData) arguments.get("audioAlbumDetailData");
      // Same branch order as toBundle, so a value goes down the same path in both outputs.
      if (Parcelable.class.isAssignableFrom(AudioAlbumDetailData.class) || audioAlbumDetailData == null) {
        __result.set("audioAlbumDetailData", (Parcelable) Parcelable.class.cast(audioAlbumDetailData));
      } else if (Serializable.class.isAssignableFrom(AudioAlbumDetailData.class)) {
        __result.set("audioAlbumDetailData", (Serializable) Serializable.class.cast(audioAlbumDetailData));
      } else {
        throw new UnsupportedOperationException(AudioAlbumDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CommonAudioAlbumDetailFragmentArgs that = (CommonAudioAlbumDetailFragmentArgs) object;
    // A missing key and a key mapped to null count as different, although getAudioAlbumDetailData
    // returns null for both.
    if (arguments.containsKey("audioAlbumDetailData") != that.arguments.containsKey("audioAlbumDetailData")) {
      return false;
    }
    if (getAudioAlbumDetailData() != null ? !getAudioAlbumDetailData().equals(that.getAudioAlbumDetailData()) : that.getAudioAlbumDetailData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1 with multiplier 31, the result is 31 plus the value's hash, or exactly 31
    // when the value is null.
    result = 31 * result + (getAudioAlbumDetailData() != null ? getAudioAlbumDetailData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CommonAudioAlbumDetailFragmentArgs{"
        + "audioAlbumDetailData=" + getAudioAlbumDetailData()
        + "}";
  }

  /**
   * One constructor takes the required value and the other copies an existing instance's entries.
   * build passes the map to the private constructor, which copies it again, so the Builder and the
   * built instance stay independent.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull AudioAlbumDetailData audioAlbumDetailData) {
      arguments.put("audioAlbumDetailData", audioAlbumDetailData);
    }

    public Builder(@NonNull CommonAudioAlbumDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CommonAudioAlbumDetailFragmentArgs build() {
      CommonAudioAlbumDetailFragmentArgs result = new CommonAudioAlbumDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAudioAlbumDetailData(@NonNull AudioAlbumDetailData audioAlbumDetailData) {
      this.arguments.put("audioAlbumDetailData", audioAlbumDetailData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AudioAlbumDetailData getAudioAlbumDetailData() {
      return (AudioAlbumDetailData) arguments.get("audioAlbumDetailData");
    }
  }
}
