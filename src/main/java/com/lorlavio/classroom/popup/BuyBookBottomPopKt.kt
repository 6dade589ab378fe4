/*
 * Builds a BuyBookBottomPop from three different sources of title, cover and prices, then shows
 * it. Each function follows the same order: construct the popup, pass it to the popup callback,
 * where the caller can set buyListener, then call showT. Only showBuyDetailBottomPop can request
 * coin mode; the other two always use money payment.
 */
@file:JvmName("BuyBookBottomPopKt")

package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.data.SalesConfigInfo
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.entity.PlanSaleDetailBean

fun showBuyBookBottomPop(context: Context, info: SalesConfigInfo, popup: (BuyBookBottomPop) -> Unit) {
    val popupView = BuyBookBottomPop(
        context,
        info.bookName,
        info.picUrl,
        info.salesPrice,
        info.originalPrice
    )
    // The callback runs before showT, so any listener set here is in place when the sheet appears.
    popup(popupView)
    popupView.showT()
}

fun showBuyClockPlanBottomPop(context: Context, info: PlanSaleDetailBean, popup: (BuyBookBottomPop) -> Unit) {
    // Plan fields map onto the same book popup, and coin mode stays off.
    val popupView = BuyBookBottomPop(
        context,
        info.planName,
        info.picUrl,
        info.salePrice,
        info.originPrice
    )
    popup(popupView)
    popupView.showT()
}

/**
 * isCoin defaults to false, so callers get money payment unless they ask for coin exchange.
 */
fun showBuyDetailBottomPop(context: Context,
                           name:String?,
                           url:String?,
                           salePrice:Double?,
                           originPrice:Double?,
                           isCoin:Boolean = false,
                           popup: (BuyBookBottomPop) -> Unit) {
    val popupView = BuyBookBottomPop(
        context,
        name,
       url,
        salePrice,
        originPrice,
        isCoin
    )
    popup(popupView)
    popupView.showT()
}
