/*
 * Generic reply envelope. isSuccess compares code with the string "200", so any other code, the
 * empty default included, counts as failure.
 */
package com.lorlavio.classroom.refactor.core.network

import java.io.Serializable

/**
 * Envelope of every reply of the refactor Api: code "200" means success, msg the server's text.
 */
class BaseResponse<T> : Serializable {
    var code: String = ""
    var msg: String = ""
    var data: T? = null

    fun isSuccess(): Boolean = code == "200"
}
