/*
 * Receives the bitmap Glide loads for the poster and opens the sign share popup with it, the
 * poster list and the config.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.entity.PosterBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.ui.popup.SignDynamicSharePop

/**
 * 海报图片加载目标，加载完成后弹出分享弹窗。
 */
class PosterTarget(
    private val activity: DynamicDetailActivity,
    private val listPoster: ArrayList<PosterBean>,
    private val info: PosterConfigInfoBean
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val height = activity.resources.getDimensionPixelSize(R.dimen.dp_300)
        val bitmap = if (resource.height > height) {
            Bitmap.createBitmap(resource, 0, 0, resource.width, height)
        } else {
            resource
        }!!
        // The popup is shown with its height capped at the full screen height.
        SignDynamicSharePop(activity, resource, listPoster, info, false)
            .showT(
                maxHeight = ScreenUtils.getScreenHeight()
            )
    }

    /**
     * Left empty because the target keeps no bitmap or placeholder that would need releasing when
     * Glide clears it.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
