/*
 * Holds the app's shared constants in one object: String identifiers, Int event and order status
 * codes, millisecond timings, a row limit and two host addresses. Nearly every member is a const
 * val, so its value is copied into each caller at compile time and costs nothing to read. The
 * exceptions are BASE_URL and WEB_URL, whose getters ask HostProvider on every read, so they
 * follow whatever it returns at that moment. Two nested objects keep the event codes and the order
 * status codes apart from the rest.
 */
package com.lorlavio.classroom.common

import com.lorlavio.classroom.utils.HostProvider

/**
 * Because const values are inlined, code compiled against an old value keeps it until rebuilt, so
 * changing a literal here needs every module that uses it to be recompiled.
 */
object Constants {
    /**
     * Has no backing field: each read calls HostProvider.baseUrl() anew, so a caller that stores
     * the result keeps the old host if HostProvider later returns another. Not being const, it
     * can't appear in annotation arguments.
     */
    val BASE_URL: String
        get() = HostProvider.baseUrl()

    /**
     * token
     */
    const val USER_TOKEN = "user_token"

    /**
     * 用户信息
     */
    const val USER_INFO = "user_info"

    const val APP_ID = "YOUR_WX_APP_ID"
    const val WX_APP_ID = "wx_app_id"
    const val WX_CODE = "wx_code"
    const val WX_CODE_AUTH = "wx_code_auth"
    const val WX_AUTH_SUCCESS = "wx_auth_success"

    /**
     * token 过期
     */
    const val TOKEN_EXPIRATION = "token_expiration"

    const val DEVICE_TYPE = "ANDROID"

    const val DEVICE_UUID = "DeviceUUID"

    const val POINT_READ_MENU_ALL = "point_read_menu_all"
    const val POINT_READ_NO_RESOURCE = "point_read_no_resource"
    const val POINT_READ_PLAY = "point_read_play_button"
    const val POINT_READ_PLAYER_STATE = "point_read_player_state"
    const val DOCUMENT_LIBRARY_HOME_DATA = "document_library_home_data"
    const val DOCUMENT_LIBRARY_HOME_POS = "document_library_home_pos"
    const val HOME_MENU = "home_menu"
    const val CLICK_READ_MENU = "click_read_menu"
    const val CLICK_READ_GUIDE = "click_read_guide"
    const val CUSTOMER_URL = "customer_url"
    const val CUSTOMER_CROPID = "customer_cropid"
    const val FEATURE_WITCH = "feature_witch"
    const val IGNORE_UPDATE_VERSION = "ignore_update_version"

    /**
     * Values from here on mix camelCase and snake_case, and some differ from their constant's
     * name, so copy the literal instead of deriving it from the name.
     */
    const val TEXT_BOOK_ID = "textBookId"

    /**
     * 资源book id
     */
    const val BOOK_RESOURCE_BOOK_ID = "bookResourceBookId"

    /**
     * 资源选择书本的id
     */
    const val BOOK_RESOURCE_SELECT_ID = "bookResourceSelectId"

    const val VOLUME_CODE = "volumeCode"

    const val ADVERTISE_REMIND = "advertiseRemind"

    /**
     * 是否登录
     */
    const val IS_LOGIN = "is_login"

    /**
     * 是否实名
     */
    const val IS_AUTH = "isAuth"

    /**
     * 接口版本路径
     */
    const val API_VERSION = "api/classpal/app/v1/"

    /**
     * 一秒
     */
    const val INTERVAL_MILLIS = 1000L

    /**
     * 总时长
     */
    const val TOTAL_TIME_MILLIS = 90000L

    /**
     * 用户是否第一次使用
     */
    const val IS_FIRST_USE = "is_first_use"

    /**
     * UPDATE 刷新数据
     */
    const val REFRESH_MAIN_DATA = "refresh_main_data"

    const val UPDATE_ACCESS_TOKEN = "updateAccessToken"

    const val RESOURCE_MAPS = "resourceMaps"

    /**
     * UPDATE_GRADE_ Success
     * 更换年级
     */
    const val UPDATE_GRADE = "updateGrade"

    /**
     * The value is "upgrade_grade_done_cache", not the constant name lower-cased, so anything
     * matched against it must use this exact string.
     */
    const val UPGRADE_GRADE_CACHE = "upgrade_grade_done_cache"

    /**
     * UPDATE_CITY_ Success
     * 更换地区
     */
    const val UPDATE_CITY = "updateCity"

    /**
     * 更换年级地区
     */
    const val REFRESH_GRADE_REGION = "refreshGradeRegion"

    const val SCHEME = "scheme"

    const val SWITCH_TAB = "switch_tab"

    /**
     * 切换 TAB
     */
    const val TAB_INDEX = "tabIndex"

    /**
     * 是否连续播放标识
     */
    const val SWITCH_CONTINUOUS_PLAY_MODE = "switch_continuous_play_mode"

    const val SWITCH_POINT_READ_PAGE = "switch_point_read_page"

    const val LEARN_CENTER_DATA = "learnCenterData"

    /**
     * The value reads "dismissPresent" while the name says DISMISS_PARENT; only the string takes
     * part in comparisons.
     */
    const val DISMISS_PARENT = "dismissPresent"

    /**
     * 渠道标识
     */
    const val CHANNEL = "channelCode"

    const val ACCESS_TOKEN = "accessToken"

    const val REVIEW_DETAIL_DATA = "review_detail_data"

    const val Customer_Service_Inquiry = "customerServiceInquiry"

    /**
     * A MIME wildcard: the subtype * matches any image type, e.g. image/png or image/jpeg, but
     * nothing outside image/.
     */
    const val DATA_IMAGE = "image/*"

    const val CHANNEL_REVIEW = "channel_review"
    const val HONOR_CHANNEL_REVIEW = "honor_channel_review"

    const val WX_LOGIN = "wxLogin"

    const val PAGE_NAME = "pageName"

    const val NEED_BIND_MOBILE = "needBindMobile"

    /**
     * "title" and "type" are generic words, so if either is put into a map beside another entry
     * under the same word, the later put replaces the earlier one.
     */
    const val AGREEMENT_TITLE = "title"

    const val AGREEMENT_TYPE = "type"

    const val AGREE_PRIVACY_STATE = "agree_privacy_state"

    /**
     * filter 关联缓存数据
     */
    const val FILTER_TYPE_DATA = "FILTER_TYPE_DATA"
    const val ALBUM_AUDIO_COVER = "albumAudioCover"
    /**
     * This is the store name that Flutter's shared_preferences plugin uses on Android, so opening
     * it reaches that plugin's store rather than a separate native one.
     */
    const val SHARED_PREFERENCES_NAME = "FlutterSharedPreferences"
    /**
     * If used as a preferences file name, it differs from the one above, so entries written under
     * one are not seen under the other.
     */
    const val DATA_REPOSITORY_PREFERENCES_NAME = "DataRepositorySharedPreferences"

    //首页弹窗显示缓存
    const val HOME_POPUP_DISPLAY_CACHE = "homePopupDisplayCache"

    const val updateBookResourceData = "updateBookResourceData"

    /**
     * 更新错题列表列表
     */
    const val updateWrongListData = "updateWrongListData"

    /**
     * 视频观看 上报时间
     */
    const val VIDEO_REPORT_TIME = "video_report_time"

    /**
     * 视频的详细内容时间
     */
    const val VIDEO_DETAIL_REPORT_TIME = "video_detail_report_time"

    /**
     * 音频的详细内容时间
     */
    const val AUDIO_DETAIL_REPORT_TIME = "audio_detail_report_time"

    /**
     * 阅读的详细内容时间
     */
    const val READ_REPORT_TIME = "read_report_time"

    /**
     * 开启相应页面
     */
    const val OPEN_ROUTER = "openRouter"

    /**
     * WEB 跳转微信小程序
     */
    const val Open_WX_MINI_APP = "openWXMiniApp"

    const val KEY_PUSH_AUTH_TYPE = "push_auth_type"
    const val KEY_PUSH_DEVICE_TOKEN = "push_device_token"
    const val KEY_PUSH_USER_ID = "push_user_id"
    const val KEY_PUSH_APP_KEY = "push_app_key"
    const val APP_ENV_CONFIG = "app_env_config"
    const val ORDER_CONFIG = "order_config"
    const val PAY_CANCEL_OPEN_ORDER_DETAIL = "pay_cancel_open_order_detail"
    const val POINT_MENU_STORAGE_ID = "pointMenuStorageId"
    const val OVERLAY_PERMISSION = "overlay_permission"
    const val PLAYER_SPEED_FACTOR = "player_speed_factor"
    const val PAGE_CONTENT = "page_content"
    const val PAGE_PLAY_END = "page_play_end"
    const val CHAPTER_PLAY_END = "chapter_play_end"
    const val SYNC_COURSE_REFACTOR_ENABLED = "sync_course_refactor_enabled"
    const val AUDIO_UPDATE_INDEX = "audio_update_index"
    const val PUSH_REGISTER_SNAPSHOT = "push_register_snapshot"
    const val WEBVIEW_FORCE_SENSOR_LANDSCAPE = "webview_force_sensor_landscape"
    const val WEBVIEW_PREFER_LANDSCAPE_FROM_VIDEO = "webview_prefer_landscape_from_video"

    const val UPDATE_VIDEO_DATA = "update_video_data"

    /**
     * 系统常量数据
     */
    const val SYS_DICT_INFO_ALL_DATA = "sys_dict_info_all_data"

    /**
     * 用户详情信息
     */
    const val USER_DETAIL_INFO = "user_detail_info"

    const val REPORT_INFO = "report_info"

    /**
     * Like BASE_URL, it is computed on each read, here from HostProvider.webHost(), so the two can
     * come from different hosts.
     */
    val WEB_URL: String
        get() = HostProvider.webHost()
    /**
     * Unlike most members this is an Int const, so it can be used in arithmetic and annotation
     * arguments directly.
     */
    const val LIMIT_ROWS = 20

    /**
     * Mixes Int codes and String values, and an Int never equals a String, so a receiver must test
     * with the same type the sender used. For example, UPDATE_VIP_COIN (10002) and
     * UPDATE_VIP_COIN_DATA ("update_vip_coin") are two separate signals.
     */
    object EventBusCode {


        /**
         * The Int codes rise from 10000, and each must stay distinct, since a receiver can't tell
         * two equal codes apart.
         */
        const val UPDATE_COMMON_AUDIO_DATA = 10000
        const val UPDATE_COMMON_VIDEO_DATA = 10001
        const val UPDATE_VIP_COIN = 10002

        /**
         * 错题本刷新参数
         */
        const val UPDATE_WRONG_QUESTION = 10003
        const val UPDATE_WRONG_QUESTION_ALL = 10004
        const val UPDATE_WRONG_QUESTION_LIST = 10005
        const val UPDATE_WRONG_QUESTION_ANY = 10006
        const val UPDATE_WRONG_QUESTION_DELETE = 10007

        const val UPDATE_ACCOUNT_LIST = 10009

        /**
         * 同步课程
         */
        const val UPDATE_SYNCHRONOUS_COURSE = 10010

        const val UPDATE_VIP_COIN_DATA = "update_vip_coin"

        const val UPDATE_ORDER_DETAIL = "update_order_detail"

        /**
         * 更新课程详情页面
         */
        const val UPDATE_CURSE_DETAIL = "update_curse_detail"

        /**
         * 刷新商品详情页面
         */
        const val UPDATE_BOOK_RESOURCE_DETAIL_DATA = "update_book_resource_detail_data"

        /**
         * 刷新点读音频播放
         */
        const val UPDATE_BOOK_AUDIO = "update_book_audio"


        /**
         * 我的书架 刷新点读
         */
        const val UPDATE_MY_SHELF = "update_my_shelf"

        const val UPDATE_RESOURCE_CHILD_FRAGMENT = "update_resource_child_fragment"

        /**
         * 更新兑换课后服务
         */
        const val EXCHANGE_CODE_REDEEM_SUCCESS = "exchange_code_redeem_success"

        /**
         * 兑换成功后刷新购买过的教材
         */
        const val REFRESH_BOOK_RESOURCE_READ_AFTER_EXCHANGE = "refresh_book_resource_read_after_exchange"

        /**
         * 更新学生资料的专属权益
         */
        const val UPDATE_PROFILE_VIP_CARD = "update_profile_vip_card"

        /**
         * 刷新首页主数据
         */
        const val REFRESH_HOME_BOOK_INFO = "refresh_home_book_info"

        /**
         * 领取成功
         */
        const val RECEIVE_SUCCESS = "receive_success"

        /**
         * Its value differs from RECEIVE_SUCCESS, so a listener for one does not react to the
         * other.
         */
        const val RECEIVE_COMMON_SUCCESS = "receive_common_success"

    }

    /**
     * Order status codes run 1 to 12 with one value per state and no gaps. A Kotlin when over
     * these Ints still needs an else branch, because an Int is not a closed set.
     */
    object Order {
        const val PENDING_PAYMENT = 1
        const val TO_BE_SHIPPED = 2
        const val TO_BE_SEND = 3
        const val TRANSACTION_COMPLETED = 4
        //退款
        const val REFUND = 5
        //退货并退款
        const val RETURN_AND_REFUND = 6
        //售后
        const val AFTER_SALES = 7
        //取消订单
        const val CANCELED = 8
        //部分退货退款
        const val PART_RETURN_AND_REFUND = 9
        //退款完成
        const val REFUND_COMPLETED = 10
        //正在支付
        const val PAYING = 11
        //部分退款
        const val PART_REFUND = 12

    }
}
