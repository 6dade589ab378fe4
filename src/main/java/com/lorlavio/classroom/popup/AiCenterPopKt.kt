/*
 * Builds an AiCenterPop and lets the caller configure it, for example by setting
 * onDismissListener, then shows it with showT(false).
 */
@file:JvmName("AiCenterPopKt")

package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.data.AiUserBalancesData

fun showAiCenterPopup(
    context: Context,
    aiUserBalancesData: AiUserBalancesData,
    popup: (AiCenterPop) -> Unit
) {
    val aiCenterPop = AiCenterPop(
        context,
        aiUserBalancesData
    )
    popup.invoke(aiCenterPop)
    aiCenterPop.showT(false)
}
