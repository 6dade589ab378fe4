/*
 * Carries three string arguments, url, name and type, between a navigation Bundle or
 * SavedStateHandle and typed getters. fromBundle and fromSavedStateHandle read each key in turn
 * into a private map and throw if any key is missing, while toBundle and toSavedStateHandle write
 * back only the keys present in the map. The Builder fills its own map and hands it to the private
 * constructor, which copies it, so later Builder edits never reach an instance already built.
 * equals, hashCode and toString all read through the getters, so they see the same values a caller
 * does.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MaterialsPreviewFragmentArgs implements NavArgs {
    @SuppressWarnings("unchanged")
    private final HashMap arguments = new HashMap();

    private MaterialsPreviewFragmentArgs() {
    }

    /**
     * Copies the entries out of the Builder's map instead of keeping its reference, so calling
     * setters after build leaves this instance unchanged.
     */
    private MaterialsPreviewFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchanged")
    public static MaterialsPreviewFragmentArgs fromBundle(Bundle bundle) {
        MaterialsPreviewFragmentArgs __result = new MaterialsPreviewFragmentArgs();
        // Sets the class loader before any value is read, so parceled contents of the bundle are
        // unmarshalled with this app's classes.
        bundle.setClassLoader(MaterialsPreviewFragmentArgs.class.getClassLoader());
        // Presence is tested with containsKey, so a "url" key stored with a null value passes and
        // yields a null url; only an absent key throws.
        if (bundle.containsKey("url")) {
            String url;
            url = bundle.getString("url");
            __result.arguments.put("url", url);
        } else {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        // Keys are checked in the order url, name, type, so a bundle lacking both name and type
        // reports name as the missing argument.
        if (bundle.containsKey("name")) {
            String name;
            name = bundle.getString("name");
            __result.arguments.put("name", name);
        } else {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("type")) {
            String type;
            type = bundle.getString("type");
            __result.arguments.put("type", type);
        } else {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchanged")
    public static MaterialsPreviewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MaterialsPreviewFragmentArgs __result = new MaterialsPreviewFragmentArgs();
        // Mirrors fromBundle key for key, with the same presence rule and the same errors, so the
        // two readers must be kept in step when an argument is added.
        if (savedStateHandle.contains("url")) {
            String url;
            url = savedStateHandle.get("url");
            __result.arguments.put("url", url);
        } else {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("name")) {
            String name;
            name = savedStateHandle.get("name");
            __result.arguments.put("name", name);
        } else {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("type")) {
            String type;
            type = savedStateHandle.get("type");
            __result.arguments.put("type", type);
        } else {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchanged")
    public String getUrl() {
        // Returns null both for a stored null and for an absent key; every construction path here
        // puts all three keys or throws, so in practice null means a stored null.
        return (String) arguments.get("url");
    }

    @SuppressWarnings("unchanged")
    public String getName() {
        return (String) arguments.get("name");
    }

    @SuppressWarnings("unchanged")
    public String getType() {
        return (String) arguments.get("type");
    }

    @SuppressWarnings("unchanged")
    public Bundle toBundle() {
        // Writes only keys present in the map, but a present null is still written with putString,
        // so reading the bundle back with fromBundle keeps it as a present null instead of
        // throwing.
        Bundle __result = new Bundle();
        if (arguments.containsKey("url")) {
            String url = (String) arguments.get("url");
            __result.putString("url", url);
        }
        if (arguments.containsKey("name")) {
            String name = (String) arguments.get("name");
            __result.putString("name", name);
        }
        if (arguments.containsKey("type")) {
            String type = (String) arguments.get("type");
            __result.putString("type", type);
        }
        return __result;
    }

    @SuppressWarnings("unchanged")
    public SavedStateHandle toSavedStateHandle() {
        // Same rule as toBundle: present keys are set even when their value is null, which keeps
        // fromSavedStateHandle from rejecting the result.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("url")) {
            String url = (String) arguments.get("url");
            __result.set("url", url);
        }
        if (arguments.containsKey("name")) {
            String name = (String) arguments.get("name");
            __result.set("name", name);
        }
        if (arguments.containsKey("type")) {
            String type = (String) arguments.get("type");
            __result.set("type", type);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchanged")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MaterialsPreviewFragmentArgs that = (MaterialsPreviewFragmentArgs) object;
        // Key presence is compared before the values because the getters return null both for an
        // absent key and for a stored null, and only this check tells those two apart.
        if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
            return false;
        }
        // Null-safe comparison: two nulls count as equal, and null against a non-null string
        // counts as unequal.
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
            return false;
        }
        if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
            return false;
        }
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            return false;
        }
        if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
            return false;
        }
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchanged")
    public int hashCode() {
        // Uses the 31 multiplier over url, name and type with null counted as 0; with all three
        // null the result is 1*31 = 31, 31*31 = 961, 961*31 = 29791.
        int result = 1;
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unchanged")
    public String toString() {
        // Absent and null values both print as "null", so this output cannot tell the two cases
        // apart.
        return "MaterialsPreviewFragmentArgs{"
            + "url=" + getUrl()
            + ", name=" + getName()
            + ", type=" + getType()
            + "}";
    }

    @SuppressWarnings("unchanged")
    public static final class Builder {
        @SuppressWarnings("unchanged")
        private final HashMap arguments = new HashMap();

        public Builder(MaterialsPreviewFragmentArgs original) {
            // Starts from every entry of an existing instance, so a following setter changes only
            // the key it names.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchanged")
        public Builder(String url, String name, String type) {
            // All three keys are put even when a value is null, so a built instance has the same
            // key presence as one read by fromBundle and compares equal to it.
            this.arguments.put("url", url);
            this.arguments.put("name", name);
            this.arguments.put("type", type);
        }

        @SuppressWarnings("unchanged")
        public MaterialsPreviewFragmentArgs build() {
            MaterialsPreviewFragmentArgs result = new MaterialsPreviewFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchanged")
        public Builder setUrl(String url) {
            // Overwrites any earlier url and returns this builder so that calls can be chained.
            this.arguments.put("url", url);
            return this;
        }

        @SuppressWarnings("unchanged")
        public Builder setName(String name) {
            this.arguments.put("name", name);
            return this;
        }

        @SuppressWarnings("unchanged")
        public Builder setType(String type) {
            this.arguments.put("type", type);
            return this;
        }

        @SuppressWarnings("unchanged")
        public String getUrl() {
            // Reads the builder's current map, so the value reflects every setter called so far.
            return (String) arguments.get("url");
        }

        @SuppressWarnings("unchanged")
        public String getName() {
            return (String) arguments.get("name");
        }

        @SuppressWarnings("unchanged")
        public String getType() {
            return (String) arguments.get("type");
        }
    }
}
