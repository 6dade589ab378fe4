/*
 * Builds an AiConditionPop, passes it to the caller's callback for setup, then shows it with
 * showT's default arguments.
 */
@file:JvmName("AiConditionPopKt")

package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.data.AiUserBalancesData

fun showAiConditionPopup(
    context: Context,
    aiUserBalancesData: AiUserBalancesData,
    popup: (AiConditionPop) -> Unit,
) {
    val aiConditionPop = AiConditionPop(
        context,
        aiUserBalancesData
    )
    popup.invoke(aiConditionPop)
    aiConditionPop.showT()
}
