/*
 * Wraps UI-facing request state as Loading, Success or Failure, each optionally carrying data. The
 * onX methods run their action only for the matching subtype and return the receiver, so calls
 * chain. The companion turns a CommonResponse into Success or Failure by its code string.
 */
package com.lorlavio.classroom.net

import com.lorlavio.classroom.data.CommonResponse

sealed class UIResult<T>(val data: T?) {
    val isLoading: Boolean
        get() = this is Loading

    val isSuccess: Boolean
        get() = this is Success

    val isFailure: Boolean
        get() = this is Failure

    /**
     * Performs the given [action] on exception if the failure occurred, returns the same `UIResult`.
     */
    fun onFailure(action: (error: Throwable) -> Unit): UIResult<T> {
        if (isFailure) {
            // A Failure built without an error still calls action, with a fresh Throwable.
            action((this as Failure<T>).error ?: Throwable())
        }
        return this
    }

    /**
     * Performs the given [action] on success if the success occurred, returns the same `UIResult`.
     */
    fun onSuccess(action: (data: T & Any) -> Unit): UIResult<T & Any> {
        if (isSuccess) {
            // A Success holding null data skips the action.
            this.data?.let(action)
        }
        // Returns the same object retyped so chaining continues.
        return this as UIResult<T & Any>
    }

    fun onLoading(action: (data: T?) -> Unit): UIResult<T> {
        if (isLoading) {
            action(this.data)
        }
        return this
    }

    fun getDataOrThrow(): T & Any {
        // Throws for any subtype with null data, including a Failure that carries none.
        return data ?: throw NullPointerException("result data is null")
    }

    fun exceptionOrNull(): Throwable? {
        return when (this) {
            is Failure -> error
            else -> null
        }
    }

    companion object {
        fun <T : Any> success(response: CommonResponse<out T?>): UIResult<T?> {
            // Only the exact string "200" counts as success; for example code "500" with msg null
            // yields Failure(ApiException("500", "")).
            return if (response.code != "200") {
                failure(ApiException(response.code, response.msg.orEmpty()))
            } else {
                Success(response.data)
            }
        }

        fun <T> success(data: T?): UIResult<T?> = Success(data)

        fun <T> failure(error: Throwable?, data: T? = null): UIResult<T?> = Failure(error, data)

        fun <T> loading(data: T? = null): UIResult<T?> = Loading(data)
    }

    class Success<T>(data: T? = null) : UIResult<T>(data)

    class Loading<T>(data: T? = null) : UIResult<T>(data)

    class Failure<T>(val error: Throwable? = null, data: T? = null) : UIResult<T>(data)

}
