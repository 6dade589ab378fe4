/*
 * Binds the zip download fragment layout to its views. They are a title section with a back image,
 * file-type and lock images, download and open rows, and file-name, file-size and name texts.
 * inflate inflates the layout without letting the inflater attach it, optionally adds it to the
 * parent, and passes the root to bind. bind checks the nine children one by one in a fixed order
 * and returns a populated binding only if none is null. The first missing one ends the search with
 * a NullPointerException naming its resource.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class FragmentZipDownLoadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout csTitle;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgFileType;

    @NonNull
    public final AppCompatImageView imgLoadLock;

    @NonNull
    public final LinearLayoutCompat llDownload;

    @NonNull
    public final LinearLayoutCompat llOpen;

    @NonNull
    public final AppCompatTextView tvFileName;

    @NonNull
    public final AppCompatTextView tvFileSize;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Private: the only caller is bind, which guarantees every argument is non-null.
     */
    private FragmentZipDownLoadBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout csTitle, @NonNull AppCompatImageView imgBack,
            @NonNull AppCompatImageView imgFileType, @NonNull AppCompatImageView imgLoadLock,
            @NonNull LinearLayoutCompat llDownload, @NonNull LinearLayoutCompat llOpen,
            @NonNull AppCompatTextView tvFileName, @NonNull AppCompatTextView tvFileSize,
            @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.csTitle = csTitle;
        this.imgBack = imgBack;
        this.imgFileType = imgFileType;
        this.imgLoadLock = imgLoadLock;
        this.llDownload = llDownload;
        this.llOpen = llOpen;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentZipDownLoadBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: null parent, attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentZipDownLoadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, only supplies layout parameters here. Attaching happens in the
        // next step so that the same path serves attached and detached use; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_zip_down_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentZipDownLoadBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives one exit for every failed lookup. Because id is updated before
        // each lookup, the code after the block always reports the view that was missing.
        missingId: {
            // Order of checks sets which id is reported: for example, if both img_back and tv_name
            // are absent, the message names img_back.
            id = R.id.cs_title;
            ConstraintLayout csTitle = ViewBindings.findChildViewById(rootView, id);
            if (csTitle == null) {
                break missingId;
            }

            id = R.id.img_back;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_file_type;
            AppCompatImageView imgFileType = ViewBindings.findChildViewById(rootView, id);
            if (imgFileType == null) {
                break missingId;
            }

            id = R.id.img_load_lock;
            AppCompatImageView imgLoadLock = ViewBindings.findChildViewById(rootView, id);
            if (imgLoadLock == null) {
                break missingId;
            }

            id = R.id.ll_download;
            LinearLayoutCompat llDownload = ViewBindings.findChildViewById(rootView, id);
            if (llDownload == null) {
                break missingId;
            }

            id = R.id.ll_open;
            LinearLayoutCompat llOpen = ViewBindings.findChildViewById(rootView, id);
            if (llOpen == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tv_file_size;
            AppCompatTextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSize == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned views.
            return new FragmentZipDownLoadBinding((ConstraintLayout) rootView, csTitle, imgBack,
                    imgFileType, imgLoadLock, llDownload, llOpen, tvFileName, tvFileSize, tvName);
        }
        // Resolves the numeric id to its full resource name for the message. An id unknown to the
        // resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
