/*
 * Carries one required navigation argument, pointReadingConfigData, in a map keyed by argument
 * name. The static readers fromBundle and fromSavedStateHandle rebuild an instance and throw
 * IllegalArgumentException when the key is absent. The writers toBundle and toSavedStateHandle
 * store the value as a Parcelable when the class implements Parcelable or the value is null, and
 * as a Serializable otherwise. The nested Builder gathers the value, and build copies it into a
 * new instance that has no setters afterwards. Equality and hashing treat an absent key
 * differently from a key mapped to null.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorlavio.classroom.data.PointReadingConfigData;

import java.io.Serializable;
import java.util.HashMap;

public class FragmentPointReadNoteArgs implements NavArgs {
    /**
     * Map from argument name to value. Presence of the key matters separately from its value, both
     * in equals and in the writers.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty; the from methods add the value only after it passes their checks.
     */
    private FragmentPointReadNoteArgs() {
    }

    /**
     * Takes its own copy of the entries, so later Builder setter calls do not change an instance
     * that was already built.
     */
    private FragmentPointReadNoteArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static FragmentPointReadNoteArgs fromBundle(Bundle bundle) {
        PointReadingConfigData pointReadingConfigData;
        FragmentPointReadNoteArgs __result = new FragmentPointReadNoteArgs();
        // Needed before reading so the Bundle can resolve this app's classes when it unmarshals
        // the stored object.
        bundle.setClassLoader(FragmentPointReadNoteArgs.class.getClassLoader());
        if (bundle.containsKey("pointReadingConfigData")) {
            // Checked only after the key is known to exist, and throws when the type can be stored
            // neither as a Parcelable nor as a Serializable.
            if (!Parcelable.class.isAssignableFrom(PointReadingConfigData.class) && !Serializable.class.isAssignableFrom(PointReadingConfigData.class)) {
                throw new UnsupportedOperationException(PointReadingConfigData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key mapped to null produces null here, and that null is accepted as the argument's
            // value.
            pointReadingConfigData = (PointReadingConfigData) bundle.get("pointReadingConfigData");
        } else {
            throw new IllegalArgumentException("Required argument \"pointReadingConfigData\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("pointReadingConfigData", pointReadingConfigData);
        return __result;
    }

    public static FragmentPointReadNoteArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PointReadingConfigData pointReadingConfigData;
        FragmentPointReadNoteArgs __result = new FragmentPointReadNoteArgs();
        // contains tells a missing key, which throws, apart from a key mapped to null, which is
        // kept.
        if (savedStateHandle.contains("pointReadingConfigData")) {
            pointReadingConfigData = (PointReadingConfigData) savedStateHandle.get("pointReadingConfigData");
        } else {
            throw new IllegalArgumentException("Required argument \"pointReadingConfigData\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("pointReadingConfigData", pointReadingConfigData);
        return __result;
    }

    public PointReadingConfigData getPointReadingConfigData() {
        return (PointReadingConfigData) this.arguments.get("pointReadingConfigData");
    }

    /**
     * An instance without the key yields an empty Bundle rather than throwing.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("pointReadingConfigData")) {
            PointReadingConfigData pointReadingConfigData = (PointReadingConfigData) this.arguments.get("pointReadingConfigData");
            // A null value always takes this branch, because casting null succeeds for any type,
            // so the entry is written as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(PointReadingConfigData.class) || pointReadingConfigData == null) {
                __result.putParcelable("pointReadingConfigData", (Parcelable) Parcelable.class.cast(pointReadingConfigData));
            } else if (Serializable.class.isAssignableFrom(PointReadingConfigData.class)) {
                // Reached only for a non-null value whose class is Serializable and not
                // Parcelable.
                __result.putSerializable("pointReadingConfigData", (Serializable) Serializable.class.cast(pointReadingConfigData));
            } else {
                throw new UnsupportedOperationException(PointReadingConfigData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Applies the same storage rule as toBundle, so fromSavedStateHandle can read the result back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("pointReadingConfigData")) {
            PointReadingConfigData pointReadingConfigData = (PointReadingConfigData) this.arguments.get("pointReadingConfigData");
            if (Parcelable.class.isAssignableFrom(PointReadingConfigData.class) || pointReadingConfigData == null) {
                __result.set("pointReadingConfigData", (Parcelable) Parcelable.class.cast(pointReadingConfigData));
            } else if (Serializable.class.isAssignableFrom(PointReadingConfigData.class)) {
                __result.set("pointReadingConfigData", (Serializable) Serializable.class.cast(pointReadingConfigData));
            } else {
                throw new UnsupportedOperationException(PointReadingConfigData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never compares equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FragmentPointReadNoteArgs that = (FragmentPointReadNoteArgs) object;
        // Compares key presence before value, so an instance without the key differs from one
        // holding the key with null.
        if (this.arguments.containsKey("pointReadingConfigData") != that.arguments.containsKey("pointReadingConfigData")) {
            return false;
        }
        return getPointReadingConfigData() != null ? getPointReadingConfigData().equals(that.getPointReadingConfigData()) : that.getPointReadingConfigData() == null;
    }

    public int hashCode() {
        // Computed as 31 plus the value's hash: a value hashing to 4 gives 35, and null or absent
        // gives 31, which stays consistent with equals.
        return 31 + (getPointReadingConfigData() != null ? getPointReadingConfigData().hashCode() : 0);
    }

    public String toString() {
        return "FragmentPointReadNoteArgs{pointReadingConfigData=" + getPointReadingConfigData() + "}";
    }

    /**
     * Builder whose setter overwrites the single entry and returns this; build copies the current
     * state.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Takes the value at construction, so a built instance always contains the key, possibly
         * mapped to null.
         */
        public Builder(PointReadingConfigData pointReadingConfigData) {
            this.arguments.put("pointReadingConfigData", pointReadingConfigData);
        }

        /**
         * Copies another instance's entries. The nested class is allowed to read the outer class's
         * private map.
         */
        public Builder(FragmentPointReadNoteArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public FragmentPointReadNoteArgs build() {
            return new FragmentPointReadNoteArgs(this.arguments);
        }

        public Builder setPointReadingConfigData(PointReadingConfigData pointReadingConfigData) {
            this.arguments.put("pointReadingConfigData", pointReadingConfigData);
            return this;
        }

        public PointReadingConfigData getPointReadingConfigData() {
            return (PointReadingConfigData) this.arguments.get("pointReadingConfigData");
        }
    }
}
