/*
 * Holds the one required chapterParamData argument for the turn-page continuous-play screen and
 * moves it between a Bundle, a SavedStateHandle and a typed getter. fromBundle and
 * fromSavedStateHandle read the value into the private map and throw IllegalArgumentException when
 * the key is absent. toBundle and toSavedStateHandle write it back under the same key, choosing
 * Parcelable or Serializable storage from the declared type. The nested Builder fills its own map
 * and copies it into a new instance on build.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorlavio.classroom.data.ChapterParamData;

import java.io.Serializable;
import java.util.HashMap;

public class FragmentTurnPageContinuousPlayArgs implements NavArgs {
  /**
   * Keyed by argument name; only "chapterParamData" is stored, and equals, hashCode and the
   * converters all read it from here.
   */
  private final HashMap arguments = new HashMap();

  private FragmentTurnPageContinuousPlayArgs() {
  }

  @SuppressWarnings("unchecked")
  private FragmentTurnPageContinuousPlayArgs(HashMap argumentsMap) {
    // Copies the entries, so later Builder changes do not reach an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentTurnPageContinuousPlayArgs fromBundle(@NonNull Bundle bundle) {
    FragmentTurnPageContinuousPlayArgs __result = new FragmentTurnPageContinuousPlayArgs();
    // Set before bundle.get so a parceled ChapterParamData is unparceled with this class's loader
    // rather than the framework default.
    bundle.setClassLoader(FragmentTurnPageContinuousPlayArgs.class.getClassLoader());
    if (bundle.containsKey("chapterParamData")) {
      ChapterParamData chapterParamData;
      // Tests the declared class, not the stored object; when it passes, the value is read and
      // cast as is, including null.
      if (Parcelable.class.isAssignableFrom(ChapterParamData.class) || Serializable.class.isAssignableFrom(ChapterParamData.class)) {
        chapterParamData = (ChapterParamData) bundle.get("chapterParamData");
      } else {
        throw new UnsupportedOperationException(ChapterParamData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("chapterParamData", chapterParamData);
    } else {
      // There is no default, so a bundle without the key fails here instead of yielding args with
      // no chapter.
      throw new IllegalArgumentException("Required argument \"chapterParamData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentTurnPageContinuousPlayArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FragmentTurnPageContinuousPlayArgs __result = new FragmentTurnPageContinuousPlayArgs();
    if (savedStateHandle.contains("chapterParamData")) {
      ChapterParamData chapterParamData;
      // The generic get is cast to ChapterParamData at this assignment, so a value of another type
      // throws ClassCastException here.
      chapterParamData = savedStateHandle.get("chapterParamData");
      __result.arguments.put("chapterParamData", chapterParamData);
    } else {
      throw new IllegalArgumentException("Required argument \"chapterParamData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ChapterParamData getChapterParamData() {
    return (ChapterParamData) arguments.get("chapterParamData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every instance from fromBundle, fromSavedStateHandle or Builder holds this key, so the
    // Bundle carries the chapter.
    if (arguments.containsKey("chapterParamData")) {
      ChapterParamData chapterParamData = (ChapterParamData) arguments.get("chapterParamData");
      // A null value takes the Parcelable branch, since putParcelable accepts null, so null is
      // stored rather than reaching the Serializable branch.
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
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("chapterParamData")) {
      ChapterParamData chapterParamData = (ChapterParamData) arguments.get("chapterParamData");
      // Same type choice as toBundle, so a handle written here can be read back by
      // fromSavedStateHandle.
      if (Parcelable.class.isAssignableFrom(ChapterParamData.class) || chapterParamData == null) {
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FragmentTurnPageContinuousPlayArgs that = (FragmentTurnPageContinuousPlayArgs) object;
    // Key presence is compared before values, so a missing entry and an entry holding null are
    // told apart.
    if (arguments.containsKey("chapterParamData") != that.arguments.containsKey("chapterParamData")) {
      return false;
    }
    if (getChapterParamData() != null ? !getChapterParamData().equals(that.getChapterParamData()) : that.getChapterParamData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a chapter whose hashCode is 5 gives 31 * 1 + 5 = 36; a null chapter gives 31.
    result = 31 * result + (getChapterParamData() != null ? getChapterParamData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FragmentTurnPageContinuousPlayArgs{"
        + "chapterParamData=" + getChapterParamData()
        + "}";
  }

  /**
   * Start from a chapter or from existing args, optionally replace the chapter, then call build to
   * get a new args instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ChapterParamData chapterParamData) {
      this.arguments.put("chapterParamData", chapterParamData);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FragmentTurnPageContinuousPlayArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public FragmentTurnPageContinuousPlayArgs build() {
      FragmentTurnPageContinuousPlayArgs result = new FragmentTurnPageContinuousPlayArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setChapterParamData(@NonNull ChapterParamData chapterParamData) {
      this.arguments.put("chapterParamData", chapterParamData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChapterParamData getChapterParamData() {
      return (ChapterParamData) arguments.get("chapterParamData");
    }
  }
}
