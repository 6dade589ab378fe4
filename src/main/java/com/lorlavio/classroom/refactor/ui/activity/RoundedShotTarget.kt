/*
 * Glide target that wraps the loaded bitmap in a RoundedBitmapDrawable and sets it as the layout's
 * background, with rounded corners sized by R.dimen.dp_16.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.R

/**
 * Glide 目标：将加载的 Bitmap 设置为布局圆角背景。
 */
internal class RoundedShotTarget(
    private val layout: ConstraintLayout,
    private val activity: PublishDynamicActivity
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val circularBitmapDrawable =
            RoundedBitmapDrawableFactory.create(layout.resources, resource)
        // The drawable takes the layout's resources for its density, while the radius is read
        // through the activity; both turn dp_16 into pixels for the current screen.
        circularBitmapDrawable.cornerRadius =
            activity.resources.getDimensionPixelSize(R.dimen.dp_16).toFloat()
        layout.background = circularBitmapDrawable
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
