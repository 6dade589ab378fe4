/*
 * Gathers shared constants. These are cache and parameter keys, push and platform credential
 * slots, network timeout and page size, server result codes, and event-bus codes. Other code
 * compares against these values.
 */
package com.lorlavio.classroom.refactor.core.utils

/**
 * 常量
 */
object Constants {

    const val UM_RES_MS = "YOUR_UMENG_MESSAGE_SECRET"
    const val UM_RES_APP_ID = "YOUR_UMENG_APP_KEY"
    const val PARAM_SERIALIZABLE_ARRAYLIST = "SerializableArrayList"
    const val PARAM_PARCELABLE_ARRAYLIST = "ParcelableArrayList"
    //缓存
    const val USER_CACHE_KEY = "user_cache_key"
    const val IGNORE_NOTIFICATION_CACHE_KEY = "ignore_notification_cache_key"
    const val USER_FOOT_PRINT_CACHE_KEY = "user_foot_print_cache_key"
    const val REPORT_RECORD_CACHE_KEY = "report_record_cache_key"
    //OPPO
    const val OPPO_KEY = "YOUR_OPPO_APP_KEY"
    const val OPPO_SECRET = "YOUR_OPPO_APP_SECRET"
    //XIAOMI
    const val XIAOMI_ID = "YOUR_XIAOMI_APP_ID"
    const val XIAOMI_KEY = "YOUR_XIAOMI_APP_KEY"

    /**
     * 超时时间
     */
    const val NET_TIMEOUT = 30L

    const val UM_DEVICE_TOKEN = "um_device_token"

    const val SHOW_FLOAT = "show_float"

    /**
     * 每页条数
     */
    const val LIMIT_ROWS = 20

    /*页面内容*/
    const val PAGE_CONTENT = "page_content"

    const val PARAM_KEY_DEVICES_LIMIT_COUNT = "PARAM_KEY_DEVICES_LIMIT_COUNT"

    const val QQAppId = "YOUR_QQ_APP_ID"

    object ResultCode {
        /**
         * Result codes are strings, so a matching code must be the String "200", not the number
         * 200.
         */
        const val SUCCESS_CODE = "200"
        const val TOKEN_ABNORMAL = "10005"
        const val TOKEN_ABNORMAL_= "10006"
        /**
         * Unlike the other numeric-looking codes, this one is a non-numeric string.
         */
        const val REPEATED_ORDER = "ORDER_NORMAL_CODE_10000040"
    }

    object EventBusCode {
        /**
         * TOKEN_EXPIRATION is a String while every other event code here is an Int, so it cannot
         * be passed where an Int code is expected.
         */
        const val TOKEN_EXPIRATION = "token_expiration"
        const val LOGIN_SUCCESS = 200
        const val SELECT_DYNAMIC = 1000
        //页面刷新按钮监听
        const val REFRESH_PAGE_BUTTON = 10002
        const val NOTIFY_ITEM_REMOVE = 10003
        const val NOTIFY_BOOK_LIST = 10004
        const val NOTIFY_DYNAMIC_ITEM_REMOVE = 10004
        const val UPDATE_VIDEO_LIST = 10005
        const val UPDATE_VIDEO_ALBUM_LIST = 10006
        const val UPDATE_VIDEO_PLAY_ALBUM_LIST = 10007
        const val UPDATE_VIDEO_LIST_STUDY = 10008
        const val UPDATE_VIDEO_CENTER_LIST_STUDY = 10009
        const val AUDIO_BATCH_REFRESH = 10010
        const val EXIT_CAST_SUCCESS = 10004
    }
}
