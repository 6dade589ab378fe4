/*
 * Holds the string IDs that are passed as eventName to AnalyticsManager.track and that the Umeng
 * SDK records as the event key. The string values, not the Kotlin names, are what reach the SDK.
 * Changing a value starts a new event series instead of continuing the old one. AnalyticsManager
 * itself sends only LOGIN_SUCCESS, LOGOUT, PAGE_VIEW and PAGE_STAY.
 */
package com.lorlavio.classroom.utils

/**
 * 友盟事件命名常量。
 */
object AnalyticsEventName {
    /**
     * AnalyticsManager.login reports LOGIN_SUCCESS with user_id and login_type, and logout reports
     * LOGOUT with logout_type.
     */
    const val APP_LAUNCH = "app_launch"
    const val PRIVACY_AGREE = "privacy_agree"
    const val LOGIN_PAGE_SHOW = "login_page_show"
    const val LOGIN_SUBMIT = "login_submit"
    const val LOGIN_SUCCESS = "login_success"
    const val LOGIN_FAIL = "login_fail"
    const val LOGOUT = "logout"

    /**
     * trackPageStart sends PAGE_VIEW with page_id and refer_page, and trackPageEnd sends PAGE_STAY
     * with page_id and stay_ms.
     */
    const val PAGE_VIEW = "page_view"
    const val PAGE_STAY = "page_stay"

    const val HOME_BANNER_CLICK = "home_banner_click"
    const val HOME_FUNCTION_CLICK = "home_function_click"
    const val HOME_COURSE_CLICK = "home_course_click"

    /**
     * The value mixes camelCase into the key, so senders and reports must match the string
     * exactly.
     */
    const val CHECK_IN_SHOW = "checkIn_show"
    const val CHECK_IN_DETAILS_SHOW = "checkIn_details_show"
    const val VIDEOS_SHOW = "videos_show"
    const val VIDEOS_DETAILS_SHOW = "videos_details_show"

    /**
     * The Kotlin names in this group say BUY and CLICK while the values are spelled differently;
     * reports key on the values.
     */
    const val ACCOUNT_BUY_VIP_SHOW = "account_bayVip_show"
    const val ACCOUNT_BUY_VIP_OPTION_SHOW = "account_bayVip_option_show"
    const val ACCOUNT_BUY_VIP_OPTION_CLICK = "account_bayVip_option_clink"
    const val ACCOUNT_BUY_VIP_ENTRY_MODAL_SHOW = "account_bayVip_entryModal_show"
    const val ACCOUNT_BUY_VIP_ENTRY_MODAL_CLICK = "account_bayVip_entryModal_clink"
    const val ACCOUNT_BUY_VIP_EXIT_MODAL_SHOW = "account_bayVip_exitModal_show"
    const val ACCOUNT_BUY_VIP_EXIT_MODAL_CLICK = "account_bayVip_exitModal_clink"
    const val ACCOUNT_BUY_VIP_BUTTON_CLICK = "account_bayVip_VipButton_clink"

    const val ACCOUNT_VIP_SHOW = "account_vip_show"
    const val ACCOUNT_VIP_CLICK = "account_vip_clink"

    const val HOME_SHOW = "home_show"
    const val HOME_BANNER_SHOW = "home_banner_show"
    /**
     * This constant and HOME_BANNER_CLICK have different values, so they are counted as two
     * separate events.
     */
    const val HOME_BANNER_CLINK = "home_banner_clink"
    const val HOME_TOP_ALL_FEATURE_CLICK = "home_topAllFeature_clink"
    const val HOME_ALL_FEATURE_CLICK = "home_allFeature_clink"

    const val HOME_TILE1_SHOW = "home_tile1_show"
    const val HOME_TILE1_CLICK = "home_tile1_clink"
    const val HOME_TILE_TOP_RIGHT_SHOW = "home_tileTopRight_show"
    const val HOME_TILE_TOP_RIGHT_CLICK = "home_tileTopRight_clink"
    const val HOME_TILE_LEFT_SHOW = "home_tileLeft_show"
    const val HOME_TILE_LEFT_CLICK = "home_tileLeft_clink"
    const val HOME_TILE_BOTTOM_RIGHT_SHOW = "home_tileBottomRight_show"
    const val HOME_TILE_BOTTOM_RIGHT_CLICK = "home_tileBottomRight_clink"

    const val HOME_MODAL_SHOW = "home_modal_show"
    const val HOME_MODAL_CLICK = "home_modal_clink"
    const val ERROR_EVENT = "error_event"
}
