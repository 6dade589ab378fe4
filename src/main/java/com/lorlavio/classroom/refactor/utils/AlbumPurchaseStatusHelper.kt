/*
 * Maps an album's purchase dialog status, or failing that a legacy integer buy type, to a purchase
 * status paired with an optional buy type. resolve prefers the data's dialogStatus and calls
 * resolveLegacy only when it is null. getLockedContentBuyType applies the same precedence but asks
 * DialogBuyStatus for the buy type directly.
 */
package com.lorlavio.classroom.refactor.utils

import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.data.DialogBuyStatus
import com.lorlavio.classroom.data.PurchaseStatus

object AlbumPurchaseStatusHelper {
    fun resolve(data: AudioAlbumInfo, legacyBuyType: Int? = null): AlbumPurchaseStatusResult {
        // A non-null dialogStatus decides the result on its own and legacyBuyType is ignored; for
        // example, a status mapping to DIALOG_NOT_SHELF yields PRODUCT_DELISTING with no buy type
        // even when legacyBuyType is 4.
        data.dialogStatus?.let { dialogStatus ->
            return when (DialogBuyStatus.getStatus(dialogStatus)) {
                DialogBuyStatus.DIALOG_FREE_RECEIVE -> AlbumPurchaseStatusResult(
                    PurchaseStatus.ALL_FREE,
                    BuyType.FREE
                )

                // Hidden states carry a null buy type, as do the delisting states.
                DialogBuyStatus.DIALOG_HAVE_PRODUCT,
                DialogBuyStatus.DIALOG_FREE_USE,
                DialogBuyStatus.DIALOG_NOT_SALE_NO_VIP_RIGHTS -> AlbumPurchaseStatusResult(
                    PurchaseStatus.HIDE,
                    null
                )

                // Shares the VIP_FREE status with DIALOG_CHARGE_VIP_FIRST below but carries
                // BuyType.VIP_FREE rather than BuyType.VIP.
                DialogBuyStatus.DIALOG_CHARGE_VIP_FREE_RECEIVE -> AlbumPurchaseStatusResult(
                    PurchaseStatus.VIP_FREE,
                    BuyType.VIP_FREE
                )

                DialogBuyStatus.DIALOG_NOT_SHELF,
                DialogBuyStatus.DIALOG_PLAN_END -> AlbumPurchaseStatusResult(
                    PurchaseStatus.PRODUCT_DELISTING,
                    null
                )

                DialogBuyStatus.DIALOG_CHARGE_BUY_FIRST,
                DialogBuyStatus.DIALOG_NOT_BUY_HAS_DISCOUNT,
                DialogBuyStatus.DIALOG_NOT_BUY_NO_DISCOUNT -> AlbumPurchaseStatusResult(
                    PurchaseStatus.PAY_VIP_FREE,
                    BuyType.PAY
                )

                DialogBuyStatus.DIALOG_VIDEO_VIP_DISCOUNT,
                DialogBuyStatus.DIALOG_VIDEO_NO_VIP_DISCOUNT,
                DialogBuyStatus.DIALOG_VIDEO_NOT_BUY -> AlbumPurchaseStatusResult(
                    PurchaseStatus.ALL_PAY,
                    BuyType.PAY
                )

                DialogBuyStatus.DIALOG_CHARGE_BUY_FIRST_VIP_EXPIRE,
                DialogBuyStatus.DIALOG_EXPIRE_HAS_DISCOUNT,
                DialogBuyStatus.DIALOG_EXPIRE_NO_DISCOUNT -> AlbumPurchaseStatusResult(
                    PurchaseStatus.PAY_VIP_EXPIRED,
                    BuyType.PAY
                )

                DialogBuyStatus.DIALOG_CHARGE_VIP_FIRST -> AlbumPurchaseStatusResult(
                    PurchaseStatus.VIP_FREE,
                    BuyType.VIP
                )

                DialogBuyStatus.DIALOG_CHARGE_VIP_FIRST_VIP_EXPIRE -> AlbumPurchaseStatusResult(
                    PurchaseStatus.VIP_EXPIRED,
                    BuyType.VIP
                )

                DialogBuyStatus.DIALOG_BOOK_NOT_OPEN -> AlbumPurchaseStatusResult(
                    PurchaseStatus.HIDE,
                    null
                )
            }
        }

        return resolveLegacy(legacyBuyType)
    }

    /**
     * Returns DialogBuyStatus.getBuyType whenever data and its dialogStatus are both non-null,
     * even if that call yields null; fallbackBuyType is used only when either of them is null.
     */
    fun getLockedContentBuyType(data: AudioAlbumInfo?, fallbackBuyType: BuyType?): BuyType? {
        data?.dialogStatus?.let { return DialogBuyStatus.getBuyType(it) }
        return fallbackBuyType
    }

    private fun resolveLegacy(buyType: Int?): AlbumPurchaseStatusResult {
        // Any value outside 1 to 7, including null, falls to HIDE with no buy type.
        return when (buyType) {
            1 -> AlbumPurchaseStatusResult(PurchaseStatus.PAY_VIP_FREE, BuyType.VIP)
            2 -> AlbumPurchaseStatusResult(PurchaseStatus.VIP_FREE, BuyType.VIP)
            3 -> AlbumPurchaseStatusResult(PurchaseStatus.ALL_FREE, BuyType.FREE)
            4 -> AlbumPurchaseStatusResult(PurchaseStatus.ALL_PAY, BuyType.PAY)
            5 -> AlbumPurchaseStatusResult(PurchaseStatus.PRODUCT_DELISTING, null)
            6 -> AlbumPurchaseStatusResult(PurchaseStatus.PAY_VIP_EXPIRED, BuyType.VIP)
            7 -> AlbumPurchaseStatusResult(PurchaseStatus.VIP_EXPIRED, BuyType.VIP)
            else -> AlbumPurchaseStatusResult(PurchaseStatus.HIDE, null)
        }
    }
}
