/*
 * Carries two required navigation arguments, chapterData and chapterParamData, in one map keyed by
 * argument name. The read paths, fromBundle and fromSavedStateHandle, check chapterData first,
 * then chapterParamData, and throw IllegalArgumentException naming the first key that is missing.
 * The write paths, toBundle and toSavedStateHandle, emit each key that is present, choosing
 * Parcelable storage when the class implements Parcelable or the value is null, and Serializable
 * storage otherwise. The nested Builder needs both values at construction, and build copies its
 * entries into a new instance. equals and hashCode combine both keys in the same fixed order.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorlavio.classroom.data.ChapterData;
import com.lorlavio.classroom.data.ChapterParamData;

import java.io.Serializable;
import java.util.HashMap;

public class FragmentPointReadContinuousPlayArgs implements NavArgs {
    /**
     * Raw map from argument name to value. It can hold a key with a null value, which equals
     * treats differently from a missing key.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Empty map, filled only by the static factories once each key has passed its check.
     */
    private FragmentPointReadContinuousPlayArgs() {
    }

    /**
     * Copies the entries into this instance's own map, so later changes to the Builder's map leave
     * the built instance unchanged.
     */
    private FragmentPointReadContinuousPlayArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static FragmentPointReadContinuousPlayArgs fromBundle(Bundle bundle) {
        ChapterData chapterData;
        ChapterParamData chapterParamData;
        FragmentPointReadContinuousPlayArgs __result = new FragmentPointReadContinuousPlayArgs();
        // Must be set before the reads below so the Bundle can resolve this app's classes while
        // unmarshalling the stored objects.
        bundle.setClassLoader(FragmentPointReadContinuousPlayArgs.class.getClassLoader());
        // chapterData is read first, so when both keys are missing, the exception names
        // chapterData.
        if (bundle.containsKey("chapterData")) {
            // This type check runs only after the key is found; an absent key goes to the
            // IllegalArgumentException branch instead.
            if (!Parcelable.class.isAssignableFrom(ChapterData.class) && !Serializable.class.isAssignableFrom(ChapterData.class)) {
                throw new UnsupportedOperationException(ChapterData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            chapterData = (ChapterData) bundle.get("chapterData");
        } else {
            throw new IllegalArgumentException("Required argument \"chapterData\" is missing and does not have an android:defaultValue");
        }
        // Stored before the second key is checked. If that check throws, the partly filled result
        // is discarded and never returned.
        __result.arguments.put("chapterData", chapterData);
        // The same rules as for chapterData, in reversed form: first check that the key exists,
        // then that the type can be stored, then read the value.
        if (!bundle.containsKey("chapterParamData")) {
            throw new IllegalArgumentException("Required argument \"chapterParamData\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ChapterParamData.class) || Serializable.class.isAssignableFrom(ChapterParamData.class)) {
            // A key mapped to null yields null here, and null is stored as a valid value.
            chapterParamData = (ChapterParamData) bundle.get("chapterParamData");
        } else {
            throw new UnsupportedOperationException(ChapterParamData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        __result.arguments.put("chapterParamData", chapterParamData);
        return __result;
    }

    public static FragmentPointReadContinuousPlayArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ChapterData chapterData;
        ChapterParamData chapterParamData;
        FragmentPointReadContinuousPlayArgs __result = new FragmentPointReadContinuousPlayArgs();
        // Same key order as fromBundle, so missing-argument errors name the same key first
        // whichever source is read.
        if (savedStateHandle.contains("chapterData")) {
            chapterData = (ChapterData) savedStateHandle.get("chapterData");
        } else {
            throw new IllegalArgumentException("Required argument \"chapterData\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("chapterData", chapterData);
        // contains tells an absent key, which throws, apart from a key mapped to null, which is
        // accepted.
        if (savedStateHandle.contains("chapterParamData")) {
            chapterParamData = (ChapterParamData) savedStateHandle.get("chapterParamData");
        } else {
            throw new IllegalArgumentException("Required argument \"chapterParamData\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("chapterParamData", chapterParamData);
        return __result;
    }

    public ChapterData getChapterData() {
        return (ChapterData) this.arguments.get("chapterData");
    }

    public ChapterParamData getChapterParamData() {
        return (ChapterParamData) this.arguments.get("chapterParamData");
    }

    /**
     * Writes only the keys present in the map. For an instance made by build or a from method,
     * both keys are present.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("chapterData")) {
            ChapterData chapterData = (ChapterData) this.arguments.get("chapterData");
            // A null value always goes through putParcelable, since casting null succeeds for any
            // type.
            if (Parcelable.class.isAssignableFrom(ChapterData.class) || chapterData == null) {
                __result.putParcelable("chapterData", (Parcelable) Parcelable.class.cast(chapterData));
            } else if (Serializable.class.isAssignableFrom(ChapterData.class)) {
                // Reached only for a non-null value whose class is Serializable and not
                // Parcelable.
                __result.putSerializable("chapterData", (Serializable) Serializable.class.cast(chapterData));
            } else {
                throw new UnsupportedOperationException(ChapterData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("chapterParamData")) {
            ChapterParamData chapterParamData = (ChapterParamData) this.arguments.get("chapterParamData");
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

    /**
     * Uses the same per-key rules as toBundle, so the result can be read back by
     * fromSavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("chapterData")) {
            ChapterData chapterData = (ChapterData) this.arguments.get("chapterData");
            if (Parcelable.class.isAssignableFrom(ChapterData.class) || chapterData == null) {
                __result.set("chapterData", (Parcelable) Parcelable.class.cast(chapterData));
            } else if (Serializable.class.isAssignableFrom(ChapterData.class)) {
                __result.set("chapterData", (Serializable) Serializable.class.cast(chapterData));
            } else {
                throw new UnsupportedOperationException(ChapterData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("chapterParamData")) {
            ChapterParamData chapterParamData = (ChapterParamData) this.arguments.get("chapterParamData");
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

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // getClass equality means a subclass instance never compares equal to this class.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FragmentPointReadContinuousPlayArgs that = (FragmentPointReadContinuousPlayArgs) object;
        // Each key is compared first by presence, then by value, in the order chapterData and then
        // chapterParamData.
        if (this.arguments.containsKey("chapterData") != that.arguments.containsKey("chapterData")) {
            return false;
        }
        if (getChapterData() != null ? !getChapterData().equals(that.getChapterData()) : that.getChapterData() != null) {
            return false;
        }
        if (this.arguments.containsKey("chapterParamData") != that.arguments.containsKey("chapterParamData")) {
            return false;
        }
        return getChapterParamData() != null ? getChapterParamData().equals(that.getChapterParamData()) : that.getChapterParamData() == null;
    }

    public int hashCode() {
        // Computed as (31 + hash of chapterData) * 31 + hash of chapterParamData, with null
        // counted as 0. For example, hashes 2 and 5 give (31 + 2) * 31 + 5 = 1028, and two nulls
        // give 961.
        return ((31 + (getChapterData() != null ? getChapterData().hashCode() : 0)) * 31) + (getChapterParamData() != null ? getChapterParamData().hashCode() : 0);
    }

    public String toString() {
        return "FragmentPointReadContinuousPlayArgs{chapterData=" + getChapterData() + ", chapterParamData=" + getChapterParamData() + "}";
    }

    /**
     * Collects both values before build. Setters overwrite single entries and return this so calls
     * can be chained.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Both values are required here, so any built instance contains both keys, each of which
         * may still be mapped to null.
         */
        public Builder(ChapterData chapterData, ChapterParamData chapterParamData) {
            this.arguments.put("chapterData", chapterData);
            this.arguments.put("chapterParamData", chapterParamData);
        }

        /**
         * Copies the entries of an existing instance. The nested class is allowed to read the
         * outer class's private map.
         */
        public Builder(FragmentPointReadContinuousPlayArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public FragmentPointReadContinuousPlayArgs build() {
            return new FragmentPointReadContinuousPlayArgs(this.arguments);
        }

        public Builder setChapterData(ChapterData chapterData) {
            this.arguments.put("chapterData", chapterData);
            return this;
        }

        public Builder setChapterParamData(ChapterParamData chapterParamData) {
            this.arguments.put("chapterParamData", chapterParamData);
            return this;
        }

        public ChapterData getChapterData() {
            return (ChapterData) this.arguments.get("chapterData");
        }

        public ChapterParamData getChapterParamData() {
            return (ChapterParamData) this.arguments.get("chapterParamData");
        }
    }
}
