/*
 * Wraps com.orhanobut.logger.Logger with one method pair per log level plus json, and every method
 * does nothing unless isDebug is true. Null messages become empty strings. The two-argument forms
 * prefix the message with the tag, joined by " ==> ". When the tag is null, the orhanobut Logger
 * class's canonical name is used instead.
 */
package com.lorlavio.classroom.refactor.core.utils

/**
 * 日志工具类
 */
object Logger {

    /**
     * Single gate for every method; while false, nothing reaches the underlying logger.
     */
    private var isDebug: Boolean = false
    private val TAG = com.orhanobut.logger.Logger::class.java.canonicalName

    /**
     * 提示
     */
    fun i(str: String?) {
        if (isDebug) {
            com.orhanobut.logger.Logger.i(str?: "")
        }
    }

    fun i(tag: String?, str: String?) {
        if (isDebug) {
            // E.g. i(null, "x") logs the canonical name followed by " ==> x", and i("Net", null)
            // logs "Net ==> ".
            com.orhanobut.logger.Logger.i("${tag?: TAG} ==> ${str?: ""}")
        }
    }

    /**
     * 提示
     */
    fun v(str: String?) {
        if (isDebug) {
            com.orhanobut.logger.Logger.v(str?: "")
        }
    }

    fun v(tag: String?, str: String?) {
        if (isDebug) {
            com.orhanobut.logger.Logger.v("${tag?: TAG} ==> ${str?: ""}")
        }
    }

    /**
     * debug
     */
    fun d(str: String?) {
        if (isDebug) {
            com.orhanobut.logger.Logger.d(str?: "")
        }
    }

    fun d(tag: String?, str: String?) {
        if (isDebug) {
            com.orhanobut.logger.Logger.d("${tag?: TAG} ==> ${str?: ""}")
        }
    }

    /**
     * 警告
     */
    fun w(str: String?) {
        if (isDebug) {
            com.orhanobut.logger.Logger.w(str?: "")
        }
    }

    fun w(tag: String?, str: String?) {
        if (isDebug) {
            com.orhanobut.logger.Logger.w("${tag?: TAG} ==> ${str?: ""}")
        }
    }

    /**
     * 错误
     */
    fun e(str: String?) {
        if (isDebug) {
            com.orhanobut.logger.Logger.e(str?: "")
        }
    }

    fun e(tag: String?, str: String?) {
        if (isDebug) {
            com.orhanobut.logger.Logger.e("${tag?: TAG} ==> ${str?: ""}")
        }
    }

    fun json(str: String?) {
        if (isDebug) {
            // Unlike the other methods, a null string is passed through to Logger.json unchanged.
            com.orhanobut.logger.Logger.json(str)
        }
    }
}
