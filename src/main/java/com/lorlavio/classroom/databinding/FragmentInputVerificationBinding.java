/*
 * Binds the verification-code screen's layout. `inflate` builds
 * R.layout.fragment_input_verification, and `bind` resolves a PinEntryEditText, a close image,
 * several text views and an included toolbar by id before constructing the binding. The toolbar is
 * exposed as its own ToolbarLayoutBinding rather than as a view, so its inner views are reached
 * through that object. Any missing id makes `bind` throw; it never returns a partial binding.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.lorlavio.classroom.R;

public final class FragmentInputVerificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PinEntryEditText etPinCode;

    @NonNull
    public final AppCompatImageView imageClose;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Nested binding for the included toolbar layout, built in `bind` from the view found under
     * R.id.toolbar.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final AppCompatTextView tvCodeError;

    @NonNull
    public final AppCompatTextView tvCountDown;

    @NonNull
    public final AppCompatTextView tvPhoneNumber;

    private FragmentInputVerificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull PinEntryEditText etPinCode, @NonNull AppCompatImageView imageClose,
            @NonNull AppCompatTextView title, @NonNull ToolbarLayoutBinding toolbar,
            @NonNull AppCompatTextView tvCodeError, @NonNull AppCompatTextView tvCountDown,
            @NonNull AppCompatTextView tvPhoneNumber) {
        this.rootView = rootView;
        this.etPinCode = etPinCode;
        this.imageClose = imageClose;
        this.title = title;
        this.toolbar = toolbar;
        this.tvCodeError = tvCodeError;
        this.tvCountDown = tvCountDown;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInputVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInputVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. When `attachToParent` is true, the next lines
        // add the root, which requires a non-null `parent`.
        View root = inflater.inflate(R.layout.fragment_input_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInputVerificationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_pin_code;
            // The variable's type drives the cast, so a different widget under et_pin_code fails
            // with ClassCastException rather than the missing-view message.
            PinEntryEditText etPinCode = ViewBindings.findChildViewById(rootView, id);
            if (etPinCode == null) {
                break missingId;
            }

            id = R.id.image_close;
            AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Fetched as a plain View, because only the nested binding needs the toolbar's typed
            // children.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Built before the remaining lookups, so the toolbar's internal lookups run between
            // toolbar and tv_code_error. An exception from it passes straight out of this method.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = R.id.tv_code_error;
            AppCompatTextView tvCodeError = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeError == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_phone_number;
            AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The root cast fails with
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new FragmentInputVerificationBinding((ConstraintLayout) rootView, etPinCode,
                    imageClose, title, binding_toolbar, tvCodeError, tvCountDown, tvPhoneNumber);
        }
        // Example: if tv_count_down is absent, `id` was last set to R.id.tv_count_down, and the
        // message reads "Missing required view with ID: " followed by that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
