/*
 * Carries one required navigation argument, chapterParamData, in a map keyed by argument name.
 * fromBundle and fromSavedStateHandle read the value back and throw IllegalArgumentException when
 * the key is absent. toBundle and toSavedStateHandle write it out as a Parcelable when the class
 * implements Parcelable or the value is null, and as a Serializable otherwise. The nested Builder
 * fills its own map, and build copies those entries into a new instance, which has no setters
 * after that. equals and hashCode take both the presence of the key and its value into account.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorlavio.classroom.data.ChapterParamData;

import java.io.Serializable;
import java.util.HashMap;

public class FragmentFillBlankHotspotArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. A key present with a null value is kept distinct from an
     * absent key, and equals depends on that difference.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Starts with an empty map; the static factories add the entry only after their checks pass.
     */
    private FragmentFillBlankHotspotArgs() {
    }

    /**
     * Copies the map entries but not the objects they point to, so later Builder setter calls do
     * not reach an instance that was already built.
     */
    private FragmentFillBlankHotspotArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static FragmentFillBlankHotspotArgs fromBundle(Bundle bundle) {
        ChapterParamData chapterParamData;
        FragmentFillBlankHotspotArgs __result = new FragmentFillBlankHotspotArgs();
        // Set before any read so the Bundle can resolve this app's classes when it unmarshals the
        // stored object.
        bundle.setClassLoader(FragmentFillBlankHotspotArgs.class.getClassLoader());
        if (bundle.containsKey("chapterParamData")) {
            // Runs only when the key exists, and throws if the declared type can be stored neither
            // as a Parcelable nor as a Serializable.
            if (!Parcelable.class.isAssignableFrom(ChapterParamData.class) && !Serializable.class.isAssignableFrom(ChapterParamData.class)) {
                throw new UnsupportedOperationException(ChapterParamData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key stored with a null value comes back as null and is accepted as a valid
            // argument.
            chapterParamData = (ChapterParamData) bundle.get("chapterParamData");
        } else {
            throw new IllegalArgumentException("Required argument \"chapterParamData\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("chapterParamData", chapterParamData);
        return __result;
    }

    public static FragmentFillBlankHotspotArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ChapterParamData chapterParamData;
        FragmentFillBlankHotspotArgs __result = new FragmentFillBlankHotspotArgs();
        // contains separates an absent key, which throws, from a key mapped to null, which is
        // stored as null.
        if (savedStateHandle.contains("chapterParamData")) {
            chapterParamData = (ChapterParamData) savedStateHandle.get("chapterParamData");
        } else {
            throw new IllegalArgumentException("Required argument \"chapterParamData\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("chapterParamData", chapterParamData);
        return __result;
    }

    public ChapterParamData getChapterParamData() {
        return (ChapterParamData) this.arguments.get("chapterParamData");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("chapterParamData")) {
            ChapterParamData chapterParamData = (ChapterParamData) this.arguments.get("chapterParamData");
            // A null value always takes this branch, because casting null succeeds for any type,
            // so null is written as a null Parcelable entry whatever the class implements.
            if (Parcelable.class.isAssignableFrom(ChapterParamData.class) || chapterParamData == null) {
                __result.putParcelable("chapterParamData", (Parcelable) Parcelable.class.cast(chapterParamData));
            } else if (Serializable.class.isAssignableFrom(ChapterParamData.class)) {
                // Reached only for a non-null value whose class is Serializable but not
                // Parcelable.
                __result.putSerializable("chapterParamData", (Serializable) Serializable.class.cast(chapterParamData));
            } else {
                throw new UnsupportedOperationException(ChapterParamData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Follows the same Parcelable-first choice as toBundle but fills a new SavedStateHandle, so
     * the two round-trip through the matching from methods.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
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
        // getClass is compared rather than instanceof, so only this exact class can compare equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FragmentFillBlankHotspotArgs that = (FragmentFillBlankHotspotArgs) object;
        // Compares key presence before value, so an instance without the key differs from one
        // holding the key with null.
        if (this.arguments.containsKey("chapterParamData") != that.arguments.containsKey("chapterParamData")) {
            return false;
        }
        return getChapterParamData() != null ? getChapterParamData().equals(that.getChapterParamData()) : that.getChapterParamData() == null;
    }

    public int hashCode() {
        // Seed 31 plus the value's hash: a value hashing to 10 gives 41, and null or absent gives
        // 31. Both of those cases give the same hash, which stays consistent with equals.
        return 31 + (getChapterParamData() != null ? getChapterParamData().hashCode() : 0);
    }

    public String toString() {
        return "FragmentFillBlankHotspotArgs{chapterParamData=" + getChapterParamData() + "}";
    }

    /**
     * Mutable staging area; each setter overwrites the entry, and build takes a copy of the
     * current state.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Requires the value up front, so a built instance always contains the key, possibly
         * mapped to null.
         */
        public Builder(ChapterParamData chapterParamData) {
            this.arguments.put("chapterParamData", chapterParamData);
        }

        /**
         * Starts from another instance's entries; the nested class may read the outer class's
         * private map.
         */
        public Builder(FragmentFillBlankHotspotArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public FragmentFillBlankHotspotArgs build() {
            return new FragmentFillBlankHotspotArgs(this.arguments);
        }

        public Builder setChapterParamData(ChapterParamData chapterParamData) {
            this.arguments.put("chapterParamData", chapterParamData);
            return this;
        }

        public ChapterParamData getChapterParamData() {
            return (ChapterParamData) this.arguments.get("chapterParamData");
        }
    }
}
