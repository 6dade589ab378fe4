/*
 * Creates a VideoSpeedPop with the given speed id, runs the caller's setup block on it, then calls
 * showT(view).
 */
@file:JvmName("VideoSpeedPopKt")

package com.lorlavio.classroom.popup

import android.content.Context
import android.view.View

fun showVideoSpeedPop(
    context: Context,
    currentSeepId: Int,
    view: View,
    popup: VideoSpeedPop.() -> Unit
){
    VideoSpeedPop(context, currentSeepId).apply(popup).showT(view)
}
