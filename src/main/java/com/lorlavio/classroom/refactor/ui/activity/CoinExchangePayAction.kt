/*
 * Starts a coin payment for the activity's album info, and does nothing while that info is null.
 */
package com.lorlavio.classroom.refactor.ui.activity

class CoinExchangePayAction(private val activity: VideoCenterAlbumActivity) : () -> Unit {
    override fun invoke() {
        activity.albumInfo?.let {
            activity.payCoin(it)
        }
    }
}
