/*
 * Holds the user-facing prompt strings for casting as compile-time constants, grouped by flow:
 * searching, casting, playback control results, connection loss and status labels. Two functions
 * build messages with a caller-supplied value inserted.
 */
package com.lorlavio.classroom.refactor.entity

/**
 * 投屏提示消息（集中管理所有提示文案）
 */
object CastMessage {
    // 投屏流程
    const val SEARCHING = "正在搜索投屏设备..."
    const val CASTING = "正在投屏中，请稍候..."
    const val CAST_SUCCESS = "投屏成功"
    const val CAST_FAILED = "投屏失败，请重试~"

    // 投屏错误提示
    const val CAST_FAILED_NO_NETWORK = "投屏失败，请检查网络连接"
    const val CAST_FAILED_DEVICE_DISCONNECTED = "电视已断开连接，请重新选择设备"
    const val CAST_FAILED_UNSUPPORTED_FORMAT = "该视频格式电视不支持"
    const val CAST_FAILED_URL_ERROR = "获取播放地址失败，请重试"
    const val CAST_FAILED_HTTPS = "电视不支持此播放方式，请稍后重试"

    // WiFi 问题（更详细的提示）
    const val SEARCH_EMPTY_CHECK_WIFI = "未发现投屏设备，请确保电视和手机在同一 WiFi 下"
    const val SEARCH_EMPTY_WIFI_ISSUE = "当前网络不支持投屏，请切换到普通 WiFi"

    // 播控成功
    const val FAST_FORWARD = "快进 5s"
    const val FAST_BACKWARD = "快退 5s"

    // 播控失败（统一格式）
    const val PLAY_FAILED = "播放失败，请重试~"
    const val PAUSE_FAILED = "暂停失败，请重试~"
    const val STOP_FAILED = "停止失败，请重试~"
    const val VOLUME_FAILED = "设置音量失败，请重试~"
    const val MUTE_FAILED = "设置静音失败，请重试~"
    const val STATE_FAILED = "获取投屏状态失败，请重试~"
    const val EXIT_SUCCESS = "已退出投屏"
    const val EXIT_FAILED = "退出投屏失败，请重试~"
    const val SEEK_FAILED = "跳转失败，请重试~"
    const val FAST_FORWARD_FAILED = "快进失败，请重试~"
    const val FAST_BACKWARD_FAILED = "快退失败，请重试~"

    // 连接状态
    const val CONNECTION_LOST = "投屏连接已断开"
    const val DEVICE_OFFLINE = "设备已离线，请重新搜索"
    const val TV_STOPPED = "电视已停止播放，请重新投屏"
    const val PLAY_FAILED_DISCONNECTED = "投屏连接已断开，请重新投屏"

    // 搜索状态
    const val SEARCH_EMPTY = "未发现投屏设备"
    const val SEARCH_FAILED = "搜索失败，请重试"

    // 其他
    const val DEVICE_NOT_SUPPORTED = "该设备不支持投屏"
    const val CAST_SWITCH_SUCCESS = "投屏设备切换成功"
    const val UNKNOWN_ERROR = "操作失败，请重试~"

    // 播放状态
    const val PLAYING = "播放中"
    const val PAUSED = "已暂停"
    const val STOPPED = "已停止"

    // 格式化提示
    fun seekSuccess(position: String) = "已成功跳转到 $position"
    /**
     * Inserts the count as is, so a count of zero still produces this sentence rather than
     * SEARCH_EMPTY, which a caller must choose itself.
     */
    fun searchComplete(count: Int) = "共发现 $count 个投屏设备"
}
