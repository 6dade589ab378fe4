/*
 * Countdown callbacks with empty defaults, so subclasses override only what they need.
 */
package com.lorlavio.classroom.refactor.listener

open class OnCountDownListener {
    open fun onTick(second: Long) {}

    open fun onError() {}

    open fun onFinish() {}

}
