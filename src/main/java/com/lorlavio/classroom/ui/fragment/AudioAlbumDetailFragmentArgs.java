/*
 * Carries one required argument, an AudioAlbumDetailData object, to the audio album detail screen,
 * kept in a raw HashMap under the key "audioAlbumDetailData". The static factories read it from a
 * Bundle or SavedStateHandle and throw if the key is absent. toBundle and toSavedStateHandle write
 * it back, choosing a Parcelable or Serializable slot from the data class's type. The key must be
 * present, but its value may be null, so the getter, equals and hashCode all handle a null object.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorlavio.classroom.data.AudioAlbumDetailData;

import java.io.Serializable;
import java.util.HashMap;

public class AudioAlbumDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AudioAlbumDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AudioAlbumDetailFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AudioAlbumDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AudioAlbumDetailFragmentArgs __result = new AudioAlbumDetailFragmentArgs();
    // Setting the class loader first lets the bundle unparcel the app's own data class.
    bundle.setClassLoader(AudioAlbumDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("audioAlbumDetailData")) {
      AudioAlbumDetailData audioAlbumDetailData;
      // The check runs on the class, not on the value, so it gives the same answer on every call.
      // A data class that is neither Parcelable nor Serializable makes every read fail with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(AudioAlbumDetailData.class) || Serializable.class.isAssignableFrom(AudioAlbumDetailData.class)) {
        // Bundle.get returns whatever object was stored, and the cast accepts null, so a key
        // mapped to null yields a null argument.
        audioAlbumDetailData = (AudioAlbumDetailData) bundle.get("audioAlbumDetailData");
      } else {
        throw new UnsupportedOperationException(AudioAlbumDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("audioAlbumDetailData", audioAlbumDetailData);
    } else {
      throw new IllegalArgumentException("Required argument \"audioAlbumDetailData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AudioAlbumDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AudioAlbumDetailFragmentArgs __result = new AudioAlbumDetailFragmentArgs();
    if (savedStateHandle.contains("audioAlbumDetailData")) {
      AudioAlbumDetailData audioAlbumDetailData;
      // Unlike fromBundle, no Parcelable or Serializable check is made here. The stored object is
      // taken as it is and may be null.
      audioAlbumDetailData = savedStateHandle.get("audioAlbumDetailData");
      __result.arguments.put("audioAlbumDetailData", audioAlbumDetailData);
    } else {
      throw new IllegalArgumentException("Required argument \"audioAlbumDetailData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public AudioAlbumDetailData getAudioAlbumDetailData() {
    // Returns null when the stored value is null. The key itself is always present in any instance
    // built through the shown paths.
    return (AudioAlbumDetailData) arguments.get("audioAlbumDetailData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("audioAlbumDetailData")) {
      AudioAlbumDetailData audioAlbumDetailData = (AudioAlbumDetailData) arguments.get("audioAlbumDetailData");
      // A null value takes the Parcelable branch, so a null argument is written as a null
      // Parcelable whatever the data class implements.
      if (Parcelable.class.isAssignableFrom(AudioAlbumDetailData.class) || audioAlbumDetailData == null) {
        __result.putParcelable("audioAlbumDetailData", Parcelable.class.cast(audioAlbumDetailData));
      } else if (Serializable.class.isAssignableFrom(AudioAlbumDetailData.class)) {
        __result.putSerializable("audioAlbumDetailData", Serializable.class.cast(audioAlbumDetailData));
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
      if (Parcelable.class.isAssignableFrom(AudioAlbumDetailData.class) || audioAlbumDetailData == null) {
        // Follows the same branch choice as toBundle, so a null value again takes the Parcelable
        // branch.
        __result.set("audioAlbumDetailData", (Parcelable) Parcelable.class.cast(audioAlbumDetailData));
      } else if (Serializable.class.isAssignableFrom(AudioAlbumDetailData.class)) {
        __result.set("audioAlbumDetailData", (Serializable) Serializable.class.cast(audioAlbumDetailData));
      } else {
        throw new UnsupportedOperationException(AudioAlbumDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AudioAlbumDetailFragmentArgs that = (AudioAlbumDetailFragmentArgs) object;
    if (arguments.containsKey("audioAlbumDetailData") != that.arguments.containsKey("audioAlbumDetailData")) {
      return false;
    }
    // Null-aware comparison: two null values count as equal, and a non-null value is compared with
    // its own equals method.
    if (getAudioAlbumDetailData() != null ? !getAudioAlbumDetailData().equals(that.getAudioAlbumDetailData()) : that.getAudioAlbumDetailData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null value hashes as 0, so an instance holding null gets 31 * 1 + 0 = 31.
    result = 31 * result + (getAudioAlbumDetailData() != null ? getAudioAlbumDetailData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AudioAlbumDetailFragmentArgs{"
        + "audioAlbumDetailData=" + getAudioAlbumDetailData()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of an existing instance, so a new Builder can change the value without
     * touching that instance.
     */
    public Builder(@SuppressWarnings("unused") @NonNull AudioAlbumDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable AudioAlbumDetailData audioAlbumDetailData) {
      // Accepts null and stores it under the key, so build always yields an instance that has the
      // key even when its value is null.
      this.arguments.put("audioAlbumDetailData", audioAlbumDetailData);
    }

    @NonNull
    public AudioAlbumDetailFragmentArgs build() {
      // The constructor copies the map entries, so later setter calls on this Builder leave the
      // built instance unchanged. The data object itself is shared, not copied.
      AudioAlbumDetailFragmentArgs result = new AudioAlbumDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAudioAlbumDetailData(@Nullable AudioAlbumDetailData audioAlbumDetailData) {
      this.arguments.put("audioAlbumDetailData", audioAlbumDetailData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AudioAlbumDetailData getAudioAlbumDetailData() {
      return (AudioAlbumDetailData) arguments.get("audioAlbumDetailData");
    }
  }
}
