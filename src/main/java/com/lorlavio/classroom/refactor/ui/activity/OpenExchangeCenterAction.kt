/*
 * Callback that opens the activity's exchange center once its popup is dismissed.
 */
package com.lorlavio.classroom.refactor.ui.activity

internal class OpenExchangeCenterAction(
    private val activity: VideoPlayActivity,
) : () -> Unit {
    override fun invoke() {
        activity.openExchangeCenterAfterPopupDismissed()
    }
}
