/*
 * Represents the outcome of a cast attempt: a device on success, or an error type and message on
 * failure. The two factory functions build these results, and failed supplies a default message
 * for each error type when none is given. The Throwable extension maps an exception's message text
 * to an error type by keyword matching, testing the groups in a fixed order.
 */
package com.lorlavio.classroom.refactor.entity

/**
 * 投屏结果data class（不可变数据类）
 */
data class CastResult(
    val device: DlnaDevice? = null,
    val errorType: CastErrorType = CastErrorType.SUCCESS,
    val errorMessage: String? = null
) {
    /**
     * This needs both a device and SUCCESS, so the default-constructed result, which has a null
     * device, is not a success.
     */
    val isSuccess: Boolean
        get() = device != null && errorType == CastErrorType.SUCCESS

    companion object {
        /**
         * 创建成功结果
         */
        fun success(device: DlnaDevice): CastResult {
            return CastResult(device = device, errorType = CastErrorType.SUCCESS)
        }

        /**
         * 创建失败结果
         */
        fun failed(errorType: CastErrorType, message: String? = null): CastResult {
            // A null message falls back to the default text for that error type.
            return CastResult(
                device = null,
                errorType = errorType,
                errorMessage = message ?: getDefaultMessage(errorType)
            )
        }

        private fun getDefaultMessage(errorType: CastErrorType): String {
            return when (errorType) {
                CastErrorType.SUCCESS -> "投屏成功"
                CastErrorType.NO_NETWORK -> "投屏失败，请检查网络连接"
                CastErrorType.DEVICE_DISCONNECTED -> "电视已断开连接，请重新选择设备"
                CastErrorType.UNSUPPORTED_FORMAT -> "该视频格式电视不支持"
                CastErrorType.URL_ERROR -> "获取播放地址失败，请重试"
                CastErrorType.HTTPS_ERROR -> "电视不支持此播放方式，请稍后重试"
                CastErrorType.TIMEOUT -> "投屏超时，请重试~"
                CastErrorType.UNKNOWN -> "投屏失败，请重试~"
            }
        }
    }
}

/**
 * Throwable扩展函数，将异常转换为CastErrorType（纯函数）
 */
fun Throwable.toCastErrorType(): CastErrorType {
    // Lowercasing makes the keyword checks case-insensitive, and a null message becomes empty
    // text, so it ends in UNKNOWN.
    val message = this.message?.lowercase() ?: ""
    return when {
        // Branch order decides overlaps. "connection reset" matches "connection" here and becomes
        // NO_NETWORK, not DEVICE_DISCONNECTED. "socket timeout" also becomes NO_NETWORK.
        message.contains("network") || message.contains("socket") ||
        (message.contains("connect") && !message.contains("disconnect")) || message.contains("connection") ||
        message.contains("wifi") || message.contains("no such host") -> {
            CastErrorType.NO_NETWORK
        }
        message.contains("disconnect") || message.contains("closed") ||
        message.contains("reset") || message.contains("broken pipe") -> {
            CastErrorType.DEVICE_DISCONNECTED
        }
        message.contains("url") || message.contains("address") ||
        message.contains("invalid") -> {
            CastErrorType.URL_ERROR
        }
        // This branch is reached only when no earlier keyword matched. "read timed out" gives
        // TIMEOUT, but "connect timed out" gives NO_NETWORK.
        message.contains("timeout") || message.contains("timed out") -> {
            CastErrorType.TIMEOUT
        }
        else -> CastErrorType.UNKNOWN
    }
}
