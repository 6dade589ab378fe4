package com.lorlavio.classroom.refactor.entity

/**
 * 投屏错误类型
 */
enum class CastErrorType {
    /** 成功 */
    SUCCESS,
    /** 无网络连接 */
    NO_NETWORK,
    /** 设备断开连接 */
    DEVICE_DISCONNECTED,
    /** 不支持的视频格式 */
    UNSUPPORTED_FORMAT,
    /** URL 地址错误 */
    URL_ERROR,
    /** HTTPS 不支持 */
    HTTPS_ERROR,
    /** 超时 */
    TIMEOUT,
    /** 未知错误 */
    UNKNOWN
}
