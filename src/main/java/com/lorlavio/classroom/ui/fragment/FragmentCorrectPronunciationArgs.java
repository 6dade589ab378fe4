/*
 * Holds the single required argument, chapterParamData, that a screen needs when it is opened by
 * navigation. fromBundle and fromSavedStateHandle parse incoming state, the Builder creates an
 * instance in code, and toBundle and toSavedStateHandle write the value back out. All of these
 * share one private map keyed by "chapterParamData". A missing key makes both parsers throw
 * IllegalArgumentException, while a null value under the key is kept as null. Equality, hashing
 * and text output all go through getChapterParamData.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorlavio.classroom.data.ChapterParamData;

import java.io.Serializable;
import java.util.HashMap;

public class FragmentCorrectPronunciationArgs implements NavArgs {
  /**
   * Map from argument name to value. Key presence is tracked apart from the value, so a stored
   * null still counts as present.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static parsers, which fill the map themselves or throw.
   */
  private FragmentCorrectPronunciationArgs() {
  }

  @SuppressWarnings("unchecked")
  private FragmentCorrectPronunciationArgs(HashMap argumentsMap) {
    // Takes a copy of the Builder's map, so later Builder changes do not alter this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static FragmentCorrectPronunciationArgs fromBundle(Bundle bundle) {
    FragmentCorrectPronunciationArgs __result = new FragmentCorrectPronunciationArgs();
    // Without this class loader the Bundle may fail to recreate a parcelled ChapterParamData when
    // it is read below.
    bundle.setClassLoader(FragmentCorrectPronunciationArgs.class.getClassLoader());
    if (bundle.containsKey("chapterParamData")) {
      ChapterParamData chapterParamData;
      // Decided by the declared type. A type implementing neither Parcelable nor Serializable
      // would make this throw UnsupportedOperationException whenever the key exists.
      if (Parcelable.class.isAssignableFrom(ChapterParamData.class) || Serializable.class.isAssignableFrom(ChapterParamData.class)) {
        chapterParamData = (ChapterParamData) bundle.get("chapterParamData");
      } else {
        throw new UnsupportedOperationException(ChapterParamData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("chapterParamData", chapterParamData);
    } else {
      throw new IllegalArgumentException("Required argument \"chapterParamData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static FragmentCorrectPronunciationArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    FragmentCorrectPronunciationArgs __result = new FragmentCorrectPronunciationArgs();
    // Reads the stored value with no type check. Only a missing key is rejected.
    if (savedStateHandle.contains("chapterParamData")) {
      ChapterParamData chapterParamData;
      chapterParamData = savedStateHandle.get("chapterParamData");
      __result.arguments.put("chapterParamData", chapterParamData);
    } else {
      throw new IllegalArgumentException("Required argument \"chapterParamData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","GrazieInspection"})
  public ChapterParamData getChapterParamData() {
    // Returns null both when the stored value is null and, in principle, when the key is missing,
    // since a map get gives null for an absent key.
    return (ChapterParamData) arguments.get("chapterParamData");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("chapterParamData")) {
      ChapterParamData chapterParamData = (ChapterParamData) arguments.get("chapterParamData");
      // A null value is routed to putParcelable so the key is still written. fromBundle then finds
      // the key and restores null instead of throwing.
      if (Parcelable.class.isAssignableFrom(ChapterParamData.class) || chapterParamData == null) {
        __result.putParcelable("chapterParamData", (Parcelable) Parcelable.class.cast(chapterParamData));
      } else if (Serializable.class.isAssignableFrom(ChapterParamData.class)) {
        __result.putSerializable("chapterParamData", (Serializable) Serializable.class.cast(chapterParamData));
      } else {
        throw new UnsupportedOperationException(ChapterParamData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("chapterParamData")) {
      ChapterParamData chapterParamData = (ChapterParamData) arguments.get("chapterParamData");
      if (Parcelable.class.isAssignableFrom(ChapterParamData.class) || chapterParamData == null) {
        // Same branch choice as toBundle, so a null value still leaves the key present in the
        // handle.
        __result.set("chapterParamData", (Parcelable) Parcelable.class.cast(chapterParamData));
      } else if (Serializable.class.isAssignableFrom(ChapterParamData.class)) {
        __result.set("chapterParamData", (Serializable) Serializable.class.cast(chapterParamData));
      } else {
        throw new UnsupportedOperationException(ChapterParamData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FragmentCorrectPronunciationArgs that = (FragmentCorrectPronunciationArgs) object;
    if (arguments.containsKey("chapterParamData") != that.arguments.containsKey("chapterParamData")) {
      return false;
    }
    // Two nulls match, and a single null does not. Otherwise ChapterParamData.equals decides.
    if (getChapterParamData() != null ? !getChapterParamData().equals(that.getChapterParamData()) : that.getChapterParamData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1: a null value yields 31, and a value hashing to 5 yields 31 + 5 = 36.
    result = 31 * result + (getChapterParamData() != null ? getChapterParamData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FragmentCorrectPronunciationArgs{"
        + "chapterParamData=" + getChapterParamData()
        + "}";
  }

  /**
   * Builder for code-side construction. The required value is taken by the constructor, so every
   * build has the key present.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ChapterParamData chapterParamData) {
      this.arguments.put("chapterParamData", chapterParamData);
    }

    @SuppressWarnings("unchecked")
    public Builder(FragmentCorrectPronunciationArgs original) {
      // Copies the original's entries, so changing this Builder leaves the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public FragmentCorrectPronunciationArgs build() {
      // The new instance copies the map, so one Builder can produce several independent instances.
      FragmentCorrectPronunciationArgs result = new FragmentCorrectPronunciationArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setChapterParamData(ChapterParamData chapterParamData) {
      this.arguments.put("chapterParamData", chapterParamData);
      return this;
    }

    @SuppressWarnings({"unchecked","GrazieInspection"})
    public ChapterParamData getChapterParamData() {
      return (ChapterParamData) arguments.get("chapterParamData");
    }
  }
}
