/*
 * A generic wrapper with a code, an optional msg and typed data; isSuccess is true only when code
 * is exactly "200".
 */
package com.lorlavio.classroom.data

open class CommonResponse<T>(val code: String,val msg: String?,val data:T){
    val isSuccess: Boolean
        get() = code == "200"
}
