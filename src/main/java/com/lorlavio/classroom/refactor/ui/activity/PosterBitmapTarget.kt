/*
 * Glide target that, once a load finishes, opens a SignDynamicSharePop built from
 * activity.bitmapFromQuestion, the poster list and the config info. Cancelling the pop jumps to
 * SignupPlanActivity carrying activity.clockPlanId.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.entity.PosterBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.ui.popup.SignDynamicSharePop

/**
 * Glide 目标：加载完成后用问题图显示分享海报弹窗。
 */
internal class PosterBitmapTarget(
    private val activity: PublishDynamicActivity,
    private val listPoster: ArrayList<PosterBean>,
    private val info: PosterConfigInfoBean
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The pop's image is activity.bitmapFromQuestion as it stands when the load completes; if
        // that field is null, no pop is shown.
        activity.bitmapFromQuestion?.let { previewBitmap ->
            val signDynamicSharePop = SignDynamicSharePop(
                activity,
                previewBitmap,
                listPoster,
                info,
                false
            )
            signDynamicSharePop.cancelActionListener = {
                signDynamicSharePop.jump(
                    SignupPlanActivity::class.java,
                    Bundle().putId(activity.clockPlanId)
                )
            }
            // The full screen height from ScreenUtils goes in as the last argument, after five
            // false flags.
            signDynamicSharePop.showT(
                false, false, false, false, false, ScreenUtils.getScreenHeight()
            )
        }
    }

    /**
     * Nothing is released here because the target keeps no field referencing a bitmap.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
