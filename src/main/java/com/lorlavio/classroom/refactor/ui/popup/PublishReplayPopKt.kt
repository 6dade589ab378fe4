/*
 * Creates the publish or reply popup, passes it to popup for setup such as confirmActionListener,
 * then shows it through showT.
 */
@file:JvmName("PublishReplayPopKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

fun showPublishReplayPop(
    context: Context,
    isShowPublish: Boolean,
    replyHitText: String = "",
    popup: (PublishReplayPop) -> Unit
) {
    val popupView = PublishReplayPop(context, isShowPublish, replyHitText)
    popup.invoke(popupView)
    popupView.showT(false, true, true)
}
