package com.lorlavio.classroom.utils

import android.content.Context

/**
 * One call per reported screen event: sends the AnalyticsEventName key, with the shown or clicked
 * item's id (ad, card, plan, sku) as property "id" where there is one.
 */
object AnalyticsTrackHelper {
    private fun send(context: Context, event: String, id: Any? = null) =
        AnalyticsManager.track(context, event, if (id == null) emptyMap() else mapOf("id" to id))

    fun homeShow(context: Context) = send(context, AnalyticsEventName.HOME_SHOW)
    fun homeListShow(context: Context, id: Any?) = send(context, AnalyticsEventName.HOME_TILE1_SHOW, id)
    fun homeBannerShow(context: Context, id: Any?) = send(context, AnalyticsEventName.HOME_BANNER_SHOW, id)
    fun homeTileLeftShow(context: Context, id: Any?) = send(context, AnalyticsEventName.HOME_TILE_LEFT_SHOW, id)
    fun homeTileTopRightShow(context: Context, id: Any?) = send(context, AnalyticsEventName.HOME_TILE_TOP_RIGHT_SHOW, id)
    fun homeTileTopRightClick(context: Context, id: Any?) = send(context, AnalyticsEventName.HOME_TILE_TOP_RIGHT_CLICK, id)
    fun homeTileBottomRightShow(context: Context, id: Any?) = send(context, AnalyticsEventName.HOME_TILE_BOTTOM_RIGHT_SHOW, id)
    fun homeTileBottomRightClick(context: Context, id: Any?) = send(context, AnalyticsEventName.HOME_TILE_BOTTOM_RIGHT_CLICK, id)
    fun homeTopAllFeatureClick(context: Context, id: Any?) = send(context, AnalyticsEventName.HOME_TOP_ALL_FEATURE_CLICK, id)
    fun homeModalShow(context: Context, id: Any?) = send(context, AnalyticsEventName.HOME_MODAL_SHOW, id)
    fun homeModalClick(context: Context, id: Any?) = send(context, AnalyticsEventName.HOME_MODAL_CLICK, id)
    fun checkInShow(context: Context) = send(context, AnalyticsEventName.CHECK_IN_SHOW)
    fun checkInDetailsShow(context: Context, id: Any?) = send(context, AnalyticsEventName.CHECK_IN_DETAILS_SHOW, id)
    fun videosShow(context: Context) = send(context, AnalyticsEventName.VIDEOS_SHOW)
    fun videosDetailsShow(context: Context) = send(context, AnalyticsEventName.VIDEOS_DETAILS_SHOW)
    fun accountVipShow(context: Context, id: Any?) = send(context, AnalyticsEventName.ACCOUNT_VIP_SHOW, id)
    fun accountVipClick(context: Context, id: Any?) = send(context, AnalyticsEventName.ACCOUNT_VIP_CLICK, id)
    fun accountBuyVipShow(context: Context) = send(context, AnalyticsEventName.ACCOUNT_BUY_VIP_SHOW)
    fun accountBuyVipOptionShow(context: Context, id: Any?) = send(context, AnalyticsEventName.ACCOUNT_BUY_VIP_OPTION_SHOW, id)
    fun accountBuyVipOptionClick(context: Context, id: Any?) = send(context, AnalyticsEventName.ACCOUNT_BUY_VIP_OPTION_CLICK, id)
    fun accountBuyVipButtonClick(context: Context, id: Any?) = send(context, AnalyticsEventName.ACCOUNT_BUY_VIP_BUTTON_CLICK, id)
    fun accountBuyVipEntryModalShow(context: Context) = send(context, AnalyticsEventName.ACCOUNT_BUY_VIP_ENTRY_MODAL_SHOW)
    fun accountBuyVipEntryModalClick(context: Context) = send(context, AnalyticsEventName.ACCOUNT_BUY_VIP_ENTRY_MODAL_CLICK)
    fun accountBuyVipExitModalShow(context: Context) = send(context, AnalyticsEventName.ACCOUNT_BUY_VIP_EXIT_MODAL_SHOW)
    fun accountBuyVipExitModalClick(context: Context) = send(context, AnalyticsEventName.ACCOUNT_BUY_VIP_EXIT_MODAL_CLICK)
}
