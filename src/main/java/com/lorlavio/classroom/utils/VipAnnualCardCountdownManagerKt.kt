/*
 * Helpers that pick the annual card id from a VIP list, test a card against that id, and bind a
 * TextView to the shared countdown, with JvmName giving Java callers a fixed class name.
 */
@file:JvmName("VipAnnualCardCountdownManagerKt")

package com.lorlavio.classroom.utils

import android.widget.TextView
import com.lorlavio.classroom.data.VipInfoData

fun List<VipInfoData>.resolveAnnualCardId(): Int? {
    // Among entries whose dateType is 5, the largest vipDays wins and ties go to the larger id.
    // Null fields count as 0, and no match gives null.
    return asSequence()
        .filter { it.dateType == 5 }
        .maxWithOrNull(
            compareBy<VipInfoData> { it.vipDays ?: 0 }
                .thenBy { it.id ?: 0 }
        )
        ?.id
}

fun VipInfoData.isAnnualCard(annualCardId: Int?): Boolean {
    return annualCardId != null && id == annualCardId
}

fun TextView.bindVipAnnualCardCountdown() {
    VipAnnualCardCountdownManager.removeObserver(this)
    // The view is the map key, so it keeps receiving ticks until removeObserver is called with it.
    VipAnnualCardCountdownManager.observe(this) { state ->
        val newText = "限时${state.displayText}"
        if (text?.toString() != newText) {
            text = newText
        }
    }
}

@JvmName("resolveAnnualCardIdOf")
fun resolveAnnualCardId(list: List<VipInfoData>): Int? = list.resolveAnnualCardId()
