/*
 * Declares the data-binding type for the home item view layout, with public fields for two
 * FrameLayouts, a ShapeableImageView background, an image and a title text. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the home_item_view layout. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). bind likewise delegates to
 * ViewDataBinding.bind with the same layout id and casts the result to this type. The class is
 * abstract, so construction goes through a subclass that supplies the already resolved views.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class HomeItemViewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ShapeableImageView ivBg;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final FrameLayout parentContainer;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Subclasses pass the resolved views in; the binding component, root and local field count go
     * straight to ViewDataBinding.
     */
    protected HomeItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, ShapeableImageView ivBg, AppCompatImageView ivImage,
            FrameLayout parentContainer, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBg = ivBg;
        this.ivImage = ivImage;
        this.parentContainer = parentContainer;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static HomeItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the deprecated four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates home_item_view and returns the binding object for it; root and
        // attachToRoot act as in LayoutInflater.inflate.
        return ViewDataBinding.<HomeItemViewBinding>inflateInternal(inflater, R.layout.home_item_view, root, attachToRoot, component);
    }

    @NonNull
    public static HomeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null root and no attaching.
        return ViewDataBinding.<HomeItemViewBinding>inflateInternal(inflater, R.layout.home_item_view, null, false, component);
    }

    public static HomeItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree that was inflated from home_item_view; the cast assumes the
        // returned binding belongs to this layout.
        return (HomeItemViewBinding)bind(component, view, R.layout.home_item_view);
    }
}
