/*
 * Builds navigation actions from a bookshelf screen: two local actions, to a camera screen and to
 * a book resource detail screen, plus global actions that forward to NavGraphDirections. A caller
 * creates a local action through its static factory, may adjust its arguments with chained
 * setters, and navigation then reads getActionId and getArguments. Each local action keeps its
 * arguments in a map, and getArguments turns that map into a Bundle, choosing putParcelable or
 * putSerializable from the interfaces the argument's class implements. equals and hashCode include
 * the action id as well as the arguments.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;
import com.lorlavio.classroom.data.ScanParams;

import java.io.Serializable;
import java.util.HashMap;

public class MyBookShelfFragmentDirections {
    private MyBookShelfFragmentDirections() {
    }

    @NonNull
    public static ActionMyBookShelfFragmentToCameraFragment actionMyBookShelfFragmentToCameraFragment(
            @NonNull int scanType, @Nullable ScanParams scanParams) {
        // The action's constructor is private, so from outside this class this factory is the only
        // way to create it.
        return new ActionMyBookShelfFragmentToCameraFragment(scanType, scanParams);
    }

    @NonNull
    public static ActionMyBookShelfFragmentToBookResourceDetailFragment actionMyBookShelfFragmentToBookResourceDetailFragment(
            @NonNull com.lorlavio.classroom.data.BookResourceDetailData bookResourceDetailData) {
        // Wraps the detail data unchanged; the value is not copied or checked here.
        return new ActionMyBookShelfFragmentToBookResourceDetailFragment(bookResourceDetailData);
    }

    @NonNull
    public static NavDirections actionGlobalLoginFragment() {
        // The global actions from here on only delegate to NavGraphDirections and hold nothing of
        // their own.
        return NavGraphDirections.actionGlobalLoginFragment();
    }

    @NonNull
    public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
            String webUrl, String title) {
        return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
    }

    @NonNull
    public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(
            @NonNull String name) {
        return NavGraphDirections.actionGlobalNoResourceFragment(name);
    }

    @NonNull
    public static NavGraphDirections.ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
            @NonNull AudioAlbumDetailData audioAlbumDetailData) {
        return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
    }

    @NonNull
    public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
        return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
    }

    @NonNull
    public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(
            @Nullable ReadAloudOpenParameters readAloudOpenParameters, String from,
            BookResourceDetailData bookResourceDetailData) {
        return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
    }

    @NonNull
    public static NavDirections actionGlobalDataCenterSearchFragment() {
        return NavGraphDirections.actionGlobalDataCenterSearchFragment();
    }

    /**
     * Both constructor arguments are put into the map at once, so getArguments always writes both
     * keys for an action made by the factory.
     */
    public static class ActionMyBookShelfFragmentToCameraFragment implements NavDirections {
        @NonNull
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchanged")
        private ActionMyBookShelfFragmentToCameraFragment(@NonNull int scanType,
                @Nullable ScanParams scanParams) {
            // The raw map stores scanType autoboxed as an Integer; getScanType unboxes it again.
            this.arguments.put("scanType", scanType);
            this.arguments.put("scanParams", scanParams);
        }

        @NonNull
        @SuppressWarnings("unchanged")
        public ActionMyBookShelfFragmentToCameraFragment setScanType(@NonNull int scanType) {
            this.arguments.put("scanType", scanType);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchanged")
        public ActionMyBookShelfFragmentToCameraFragment setScanParams(
                @Nullable ScanParams scanParams) {
            this.arguments.put("scanParams", scanParams);
            return this;
        }

        @Override
        @SuppressWarnings("unchanged")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each containsKey check keeps keys that were never put out of the Bundle; for
            // factory-built actions both keys are always present.
            if (arguments.containsKey("scanType")) {
                int scanType = (int) arguments.get("scanType");
                __result.putInt("scanType", scanType);
            }
            if (arguments.containsKey("scanParams")) {
                ScanParams scanParams = (ScanParams) arguments.get("scanParams");
                // The Parcelable test looks at the class, not the value, so it gives the same
                // answer on every call; a null scanParams also takes this branch, because
                // Class.cast of null returns null and the bundle then holds "scanParams" mapped to
                // null.
                if (Parcelable.class.isAssignableFrom(ScanParams.class) || scanParams == null) {
                    __result.putParcelable("scanParams", (Parcelable) Parcelable.class.cast(scanParams));
                } else if (Serializable.class.isAssignableFrom(ScanParams.class)) {
                    __result.putSerializable("scanParams", (Serializable) Serializable.class.cast(scanParams));
                } else {
                    // Thrown when getArguments runs, at navigation time, so a ScanParams class
                    // implementing neither interface fails then and not when the action is built.
                    throw new UnsupportedOperationException(ScanParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchanged")
        public int getScanType() {
            // Unboxes the stored Integer; the factory always stores scanType from a primitive, so
            // this never meets a missing or null value for factory-built actions.
            return (int) arguments.get("scanType");
        }

        @NonNull
        @SuppressWarnings("unchanged")
        public ScanParams getScanParams() {
            return (ScanParams) arguments.get("scanParams");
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
            ActionMyBookShelfFragmentToCameraFragment that = (ActionMyBookShelfFragmentToCameraFragment) object;
            if (arguments.containsKey("scanType") != that.arguments.containsKey("scanType")) {
                return false;
            }
            // Compares plain ints; no null case arises because scanType always comes from a
            // primitive.
            if (getScanType() != that.getScanType()) {
                return false;
            }
            if (arguments.containsKey("scanParams") != that.arguments.containsKey("scanParams")) {
                return false;
            }
            // Null-safe comparison of the scan parameters: two nulls count as equal.
            if (getScanParams() != null ? !getScanParams().equals(that.getScanParams()) : that.getScanParams() != null) {
                return false;
            }
            // Since getClass must already match, both sides return the same constant id here.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unchanged")
        public int hashCode() {
            int result = 1;
            // Adds scanType directly as an int; for scanType 2 with null scanParams, 31 + 2 = 33
            // and 33*31 + 0 = 1023, and the action id is then mixed in as 1023*31 + id.
            result = 31 * result + getScanType();
            result = 31 * result + (getScanParams() != null ? getScanParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchanged")
        public String toString() {
            return "ActionMyBookShelfFragmentToCameraFragment(actionId=" + getActionId() + "){"
                + "scanType=" + getScanType()
                + ", scanParams=" + getScanParams()
                + "}";
        }

        @Override
        public int getActionId() {
            // Resource id under which the navigation graph declares this action; equals and
            // hashCode both use it.
            return R.id.action_myBookShelfFragment_to_cameraFragment;
        }
    }

    /**
     * Follows the camera action's pattern with a single argument, the book resource detail data.
     */
    public static class ActionMyBookShelfFragmentToBookResourceDetailFragment implements NavDirections {
        @NonNull
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchanged")
        private ActionMyBookShelfFragmentToBookResourceDetailFragment(
                @NonNull com.lorlavio.classroom.data.BookResourceDetailData bookResourceDetailData) {
            // The data is put at construction, so getArguments always writes this key for an
            // action made by the factory.
            this.arguments.put("bookResourceDetailData", bookResourceDetailData);
        }

        @NonNull
        @SuppressWarnings("unchanged")
        public ActionMyBookShelfFragmentToBookResourceDetailFragment setBookResourceDetailData(
                @NonNull com.lorlavio.classroom.data.BookResourceDetailData bookResourceDetailData) {
            this.arguments.put("bookResourceDetailData", bookResourceDetailData);
            // Replaces the stored data and returns this action so that calls can be chained.
            return this;
        }

        @Override
        @SuppressWarnings("unchanged")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("bookResourceDetailData")) {
                BookResourceDetailData bookResourceDetailData = (BookResourceDetailData) arguments.get("bookResourceDetailData");
                // Same class-based choice as in the camera action; a null value still takes the
                // Parcelable branch and writes a null entry under "bookResourceDetailData".
                if (Parcelable.class.isAssignableFrom(BookResourceDetailData.class) || bookResourceDetailData == null) {
                    __result.putParcelable("bookResourceDetailData", (Parcelable) Parcelable.class.cast(bookResourceDetailData));
                } else if (Serializable.class.isAssignableFrom(BookResourceDetailData.class)) {
                    __result.putSerializable("bookResourceDetailData", (Serializable) Serializable.class.cast(bookResourceDetailData));
                } else {
                    throw new UnsupportedOperationException(BookResourceDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @NonNull
        @SuppressWarnings("unchanged")
        public BookResourceDetailData getBookResourceDetailData() {
            return (BookResourceDetailData) arguments.get("bookResourceDetailData");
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
            ActionMyBookShelfFragmentToBookResourceDetailFragment that = (ActionMyBookShelfFragmentToBookResourceDetailFragment) object;
            if (arguments.containsKey("bookResourceDetailData") != that.arguments.containsKey("bookResourceDetailData")) {
                return false;
            }
            // Null-safe comparison that relies on the equals method of BookResourceDetailData.
            if (getBookResourceDetailData() != null ? !getBookResourceDetailData().equals(that.getBookResourceDetailData()) : that.getBookResourceDetailData() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unchanged")
        public int hashCode() {
            int result = 1;
            // The result is (31 + dataHash)*31 + actionId, with null data counted as 0.
            result = 31 * result + (getBookResourceDetailData() != null ? getBookResourceDetailData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchanged")
        public String toString() {
            return "ActionMyBookShelfFragmentToBookResourceDetailFragment(actionId=" + getActionId() + "){"
                + "bookResourceDetailData=" + getBookResourceDetailData()
                + "}";
        }

        @Override
        public int getActionId() {
            // Resource id under which the navigation graph declares the bookshelf-to-detail
            // action.
            return R.id.action_myBookShelfFragment_to_bookResourceDetailFragment;
        }
    }
}
