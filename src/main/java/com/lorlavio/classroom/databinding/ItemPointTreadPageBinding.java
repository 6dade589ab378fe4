/*
 * Binds the item_point_tread_page layout: a ConstraintLayout root with a nested ConstraintLayout,
 * a lock image, a LinearLayoutCompat and two text views. inflate builds the view and passes it to
 * bind, which looks each child up by id and throws with the first missing id's name, else returns
 * the holder.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class ItemPointTreadPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPage;

    @NonNull
    public final AppCompatImageView icPointReadLock;

    @NonNull
    public final LinearLayoutCompat llPageInfo;

    /**
     * Typed as plain TextView, unlike the AppCompatTextView used for tvPageNumber; treating it as
     * an AppCompatTextView would need a cast.
     */
    @NonNull
    public final TextView tvName;

    @NonNull
    public final AppCompatTextView tvPageNumber;

    private ItemPointTreadPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPage, @NonNull AppCompatImageView icPointReadLock,
            @NonNull LinearLayoutCompat llPageInfo, @NonNull TextView tvName,
            @NonNull AppCompatTextView tvPageNumber) {
        this.rootView = rootView;
        this.clPage = clPage;
        this.icPointReadLock = icPointReadLock;
        this.llPageInfo = llPageInfo;
        this.tvName = tvName;
        this.tvPageNumber = tvPageNumber;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPointTreadPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPointTreadPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; attaching with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_point_tread_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPointTreadPageBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be reported by name.
        int id;
        // Ids here mix styles, llPageInfo and tvName beside snake_case ones, and each R.id
        // reference must match the layout exactly. The block exits at the first missing child; if
        // cl_page is absent nothing after it is checked.
        missingId: {
            id = R.id.cl_page;
            ConstraintLayout clPage = ViewBindings.findChildViewById(rootView, id);
            if (clPage == null) {
                break missingId;
            }

            id = R.id.ic_point_read_lock;
            AppCompatImageView icPointReadLock = ViewBindings.findChildViewById(rootView, id);
            if (icPointReadLock == null) {
                break missingId;
            }

            id = R.id.llPageInfo;
            LinearLayoutCompat llPageInfo = ViewBindings.findChildViewById(rootView, id);
            if (llPageInfo == null) {
                break missingId;
            }

            // findChildViewById is generic, so the result is typed by the variable it is assigned
            // to; a view with this id but an incompatible type fails at runtime with
            // ClassCastException, not at compile time.
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_page_number;
            AppCompatTextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPageNumber == null) {
                break missingId;
            }

            // Reached only with all five children found; the root cast throws ClassCastException
            // for a non-ConstraintLayout root.
            return new ItemPointTreadPageBinding((ConstraintLayout) rootView, clPage,
                    icPointReadLock, llPageInfo, tvName, tvPageNumber);
        }
        // id is whichever lookup failed, turned into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
