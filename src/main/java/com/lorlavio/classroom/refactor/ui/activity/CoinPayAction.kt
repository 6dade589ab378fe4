/*
 * Confirm callback that pays with coins for the activity's pending album info, and does nothing
 * while that info is null.
 */
package com.lorlavio.classroom.refactor.ui.activity

internal class CoinPayAction(private val activity: VideoPlayActivity) : () -> Unit {
    override fun invoke() {
        activity.albumTempInfo?.let {
            activity.payCoin(it)
        }
    }
}
