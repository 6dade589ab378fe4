/*
 * Carries the one required navigation argument, chapterParamData, for a screen and converts it
 * between a Bundle, a SavedStateHandle and a typed object. Data enters through fromBundle,
 * fromSavedStateHandle or the Builder. All three store it in one private map under the key
 * "chapterParamData", and toBundle and toSavedStateHandle read that map back out. Both factories
 * throw IllegalArgumentException when the key is absent but accept a key that is present with a
 * null value. equals, hashCode and toString all read the value through getChapterParamData.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorlavio.classroom.data.ChapterParamData;

import java.io.Serializable;
import java.util.HashMap;

public class FragmentContinuousPlayModeArgs implements NavArgs {
  /**
   * Raw map from argument name to value. It keeps "key present with null" distinct from "key
   * absent", which equals checks separately.
   */
  private final HashMap arguments = new HashMap();

  private FragmentContinuousPlayModeArgs() {
  }

  @SuppressWarnings("unchecked")
  private FragmentContinuousPlayModeArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static FragmentContinuousPlayModeArgs fromBundle(Bundle bundle) {
    FragmentContinuousPlayModeArgs __result = new FragmentContinuousPlayModeArgs();
    // Sets the class loader so that get can rebuild a parcelled ChapterParamData with this code's
    // classes.
    bundle.setClassLoader(FragmentContinuousPlayModeArgs.class.getClassLoader());
    if (bundle.containsKey("chapterParamData")) {
      ChapterParamData chapterParamData;
      // The test is on the declared class, not on the value. If ChapterParamData implemented
      // neither interface, every call with the key present would throw
      // UnsupportedOperationException, even for a null value.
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
  public static FragmentContinuousPlayModeArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    FragmentContinuousPlayModeArgs __result = new FragmentContinuousPlayModeArgs();
    // Unlike fromBundle, there is no class-loader step or type check here. The value is read as
    // stored, and only a missing key fails.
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
    return (ChapterParamData) arguments.get("chapterParamData");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every instance made through the factories or the Builder holds this key, so in practice the
    // output always carries it.
    if (arguments.containsKey("chapterParamData")) {
      ChapterParamData chapterParamData = (ChapterParamData) arguments.get("chapterParamData");
      // A null value takes the Parcelable branch, so the key is still written, with null, and a
      // later fromBundle finds it and succeeds.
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
    // Mirrors toBundle but writes into a new SavedStateHandle, so fromSavedStateHandle can read
    // the result back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("chapterParamData")) {
      ChapterParamData chapterParamData = (ChapterParamData) arguments.get("chapterParamData");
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FragmentContinuousPlayModeArgs that = (FragmentContinuousPlayModeArgs) object;
    if (arguments.containsKey("chapterParamData") != that.arguments.containsKey("chapterParamData")) {
      return false;
    }
    // Null-aware comparison: two nulls are equal, and one null is not. Otherwise
    // ChapterParamData.equals decides.
    if (getChapterParamData() != null ? !getChapterParamData().equals(that.getChapterParamData()) : that.getChapterParamData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null value gives 31 * 1 + 0 = 31. A value whose hashCode is 7 gives 31 + 7 = 38.
    result = 31 * result + (getChapterParamData() != null ? getChapterParamData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FragmentContinuousPlayModeArgs{"
        + "chapterParamData=" + getChapterParamData()
        + "}";
  }

  /**
   * Builds args in code. The constructor requires the argument up front, so every built instance
   * has the key, though the value may be null.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ChapterParamData chapterParamData) {
      this.arguments.put("chapterParamData", chapterParamData);
    }

    @SuppressWarnings("unchecked")
    public Builder(FragmentContinuousPlayModeArgs original) {
      // Copies the original's map, so edits to this Builder do not reach the original args.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public FragmentContinuousPlayModeArgs build() {
      FragmentContinuousPlayModeArgs result = new FragmentContinuousPlayModeArgs(arguments);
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
