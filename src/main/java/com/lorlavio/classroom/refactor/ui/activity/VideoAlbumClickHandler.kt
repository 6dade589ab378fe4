/*
 * Handles taps on the video album list by switching to another entry or offering purchase for the
 * current one.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.AudioAlbum

internal class VideoAlbumClickHandler(
    private val activity: VideoPlayActivity
) : (AudioAlbum, Int) -> Unit {
    override fun invoke(item: AudioAlbum, i: Int) {
        if (i != activity.currentPlayIndex) {
            //防止重复播放
            activity.switchToVideo(i)
        } else {
            // A null isLock counts as unlocked, so a tap on it does nothing.
            if (item.isLock == true) {
                activity.showBuyPopup() //已经播放，但是未购买的需要弹窗
            }
        }
    }
}
