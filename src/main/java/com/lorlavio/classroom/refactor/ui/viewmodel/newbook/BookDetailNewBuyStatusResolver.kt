/*
 * Turns a book's purchase status into point-reading decisions: whether to unlock directly, whether
 * to show a VIP tag, which dialog state to display, whether the item is unavailable, and which id
 * to pay for. Most decisions depend on the dialog status code, matched against three private sets.
 * The immediate-exchange test takes priority in the three functions that call it.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.DialogBuyStatus
import com.lorlavio.classroom.data.ShowBuyStatus
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle

internal object BookDetailNewBuyStatusResolver {
    fun showStatus(status: BuySectionStatusData?): ShowBuyStatus? {
        return status?.showStatus
    }

    fun shouldUnlockPointReadingDirectly(status: BuySectionStatusData): Boolean {
        // Immediate exchange takes priority over every unlock path, so a status that would
        // otherwise count as unlocked still returns false.
        if (shouldPointReadingImmediateExchange(status)) return false
        // Because && binds tighter than ||, the last term unlocks only when there is no dialog
        // code and the display status is NOT_SHOW.
        return shouldUnlockPointReadingByVipRights(status) ||
            status.dialogStatus in unlockedDialogs ||
            status.dialogStatus == null && status.showStatus == ShowBuyStatus.NOT_SHOW
    }

    fun shouldPointReadingImmediateExchange(status: BuySectionStatusData): Boolean {
        return status.status == 5 && status.type == 10
    }

    fun shouldUnlockPointReadingByVipRights(status: BuySectionStatusData): Boolean {
        return status.dialogStatus in pointReadingVipRightsDialogs &&
            status.appUserVipRightsRemoteApiDTO?.isRights == true
    }

    fun shouldShowPointReadingVipTag(status: BuySectionStatusData): Boolean {
        if (shouldPointReadingImmediateExchange(status)) return false
        // The tag shows only for VIP-rights dialogs where the user lacks active rights and
        // fromAvailable yields a style; a missing rights object means no tag.
        val vipRights = status.appUserVipRightsRemoteApiDTO ?: return false
        if (status.dialogStatus !in pointReadingVipRightsDialogs) return false
        if (vipRights.isRights == true) return false
        return VipRightsUiStyle.fromAvailable(vipRights) != null
    }

    fun resolvePointReadingDialogShowStatus(status: BuySectionStatusData): ShowBuyStatus? {
        if (shouldPointReadingImmediateExchange(status)) return ShowBuyStatus.EXCHANGE_NOW
        // Both dialog groups collapse to NOT_SHOW once rights are active. Otherwise the plain
        // dialogs ask for VIP rights, the expired ones ask for renewal, and unlisted codes keep
        // the server's showStatus.
        return when (status.dialogStatus) {
            DialogBuyStatus.DIALOG_CHARGE_BUY_FIRST.dialogStatus,
            DialogBuyStatus.DIALOG_CHARGE_VIP_FIRST.dialogStatus,
            -> if (status.appUserVipRightsRemoteApiDTO?.isRights == true) ShowBuyStatus.NOT_SHOW else ShowBuyStatus.VIP_RIGHTS
            DialogBuyStatus.DIALOG_CHARGE_BUY_FIRST_VIP_EXPIRE.dialogStatus,
            DialogBuyStatus.DIALOG_CHARGE_VIP_FIRST_VIP_EXPIRE.dialogStatus,
            -> if (status.appUserVipRightsRemoteApiDTO?.isRights == true) ShowBuyStatus.NOT_SHOW else ShowBuyStatus.RENEW_NOW
            else -> status.showStatus
        }
    }

    fun shouldShowNotAvailable(status: BuySectionStatusData): Boolean {
        return status.dialogStatus in notAvailableDialogs
    }

    fun paymentBookId(status: BuySectionStatusData?, fallbackBookId: Int?): Int? {
        // Tries productId, then id, then the fallback. For example, a null productId with an id of
        // 42 gives 42, and a null status gives fallbackBookId.
        return status?.salesConfig?.productId ?: status?.salesConfig?.id ?: fallbackBookId
    }

    private val pointReadingVipRightsDialogs = setOf(
        DialogBuyStatus.DIALOG_CHARGE_BUY_FIRST.dialogStatus,
        DialogBuyStatus.DIALOG_CHARGE_BUY_FIRST_VIP_EXPIRE.dialogStatus,
        DialogBuyStatus.DIALOG_CHARGE_VIP_FIRST.dialogStatus,
        DialogBuyStatus.DIALOG_CHARGE_VIP_FIRST_VIP_EXPIRE.dialogStatus,
    )

    private val unlockedDialogs = setOf(
        DialogBuyStatus.DIALOG_HAVE_PRODUCT.dialogStatus,
        DialogBuyStatus.DIALOG_FREE_USE.dialogStatus,
        DialogBuyStatus.DIALOG_NOT_SALE_NO_VIP_RIGHTS.dialogStatus,
    )

    private val notAvailableDialogs = setOf(
        DialogBuyStatus.DIALOG_NOT_SHELF.dialogStatus,
        DialogBuyStatus.DIALOG_PLAN_END.dialogStatus,
    )
}
