/*
 * Holds the latest speed popup so other code can check it or close it; the popup clears this
 * reference itself when it is dismissed.
 */
package com.lorlavio.classroom.refactor.ui.popup

object VideoSpeedRatePopManager {

    private var popup: VideoSpeedRatePop? = null

    /**
     * Replaces any earlier reference without dismissing that popup.
     */
    fun addPopup(pop: VideoSpeedRatePop) {
        popup = pop
    }

    /**
     * Returns false when no popup is registered.
     */
    fun isShowing() = popup?.isShow() ?: false

    fun dismiss() {
        popup?.dismiss()
    }

    fun clearPopup() {
        popup = null
    }
}
