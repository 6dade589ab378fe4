package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel

fun showCastDeviceListPop(
    context: Context,
    mediaName: String,
    lifecycleOwner: LifecycleOwner,
    mViewModel: VideoViewModel,
    mediaUrls: List<String>,
    deviceId: String = "",
    fromCast: Boolean = false,
    popup: (CastDeviceListPop.() -> Unit)
) {
    // The popup block configures the popup before showing; it is destroyed on dismiss, has no
    // shadow background, and is not shown in view mode.
    CastDeviceListPop(context, mediaName, lifecycleOwner, mViewModel, mediaUrls, deviceId, fromCast).apply {
        popup()
    }.showT(isDestroyOnDismiss = true, hasShadowBg = false, isViewMode = false)
}
