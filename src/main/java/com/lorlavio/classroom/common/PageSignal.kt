/*
 * Lists the app's page identifiers as an enum, each constant paired with a String value. The
 * values mix styles, e.g. "scanCodePage", "orderDetailFragment" and "webview_fragment", so a value
 * cannot be derived from its constant name.
 */
package com.lorlavio.classroom.common

/**
 * valueOf matches the constant name, not value: valueOf("CAMERA") gives CAMERA, but
 * valueOf("scanCodePage") throws IllegalArgumentException. Finding an entry by its string means
 * searching the entries for a matching value, and the values must stay distinct for that search to
 * have one answer.
 */
enum class PageSignal(val value: String) {

    /**
     * 扫一扫扫码页面
     */
    CAMERA("scanCodePage"),

    /**
     * 登陆注册
     */
    LOGIN_REGISTER("login_register"),

    /**
     * 登陆页面
     */
    LOGIN_PASSWORD("login_password"),

    /**
     * 主页面
     */
    MAIN_FRAGMENT("main_fragment"),

    /**
     * 验证手机号
     */
    VERIFY_PHONE("verify_phone"),

    /**
     * 同步课程
     */
    SYNCHRONOUS_COURSES("synchronous_course"),

    /**
     * 同步课程详情
     */
    SYNCHRONOUS_COURSES_DETAIL("synchronous_course_detail"),

    /**
     * 课后服务
     */
    MY_KNOWLEDGE_SERVICE("my_knowledge_service"),

    /**
     * 兑换中心
     */
    EXCHANGE_CENTER("exchange_center"),

    /**
     * 我的订单
     */
    MY_ORDER("my_order"),

    /**
     * 用户指南
     */
    USER_GUIDE("user_guide"),

    /**
     * 反馈
     */
    FEEDBACK("feedback"),

    /**
     * 音频专辑
     */
    AUDIO_ALBUM("audio_album"),

    /**
     * 视频专辑
     */
    VIDEO_ALBUM("video_album"),

    /**
     * 音频详情
     */
    AUDIO_DETAIL("audio_detail"),

    /**
     * 课后服务兑换详情
     */
    BOOK_RESOURCE_DETAIL_PAGE("book_resource_detail_page"),

    /**
     * 课后服务兑换列表
     */
    BOOK_RESOURCE_LIST("book_resource_list"),

    /**
     * 订单详情
     */
    ORDER_DETAIL_FRAGMENT("orderDetailFragment"),

    /**
     * 资料详情
     */
    MATERIAL_DETAIL("material_detail"),

    /**
     * 网页
     */
    WEBVIEW("webview_fragment"),

    /**
     * 会员补充中心
     */
    VIP_COIN("vip_coin"),

    /**
     * 动态加载
     */
    DYNAMIC_HTML("dynamic_html"),

    /**
     * ClickRead
     */
    CLICK_READ("click_read"),

    /**
    * 我的书架
    */
    BOOK_SHELF("my_book_shelf"),

    /**
     * 点读
     */
    POINT_READING("point_reading"),

    /**
     * Flutter 测试页（原生工程测试跳转）
     */
    FLUTTER("flutter"),

    /**
     * 主题管理测试页
     */
    THEME("theme")
}
