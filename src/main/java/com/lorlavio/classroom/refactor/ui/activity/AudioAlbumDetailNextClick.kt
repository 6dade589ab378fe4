/*
 * Stateless click handler that skips to the next track on the shared player service. The clicked
 * view is unused, and nothing happens while the service is null.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.appcompat.widget.AppCompatImageView
import com.lorlavio.classroom.utils.ServiceManager

/**
 * 下一首音频播放点击回调
 */
internal object AudioAlbumDetailNextClick : (AppCompatImageView) -> Unit {

    override fun invoke(imgNext: AppCompatImageView) {
        // 播放下一首
        ServiceManager.exoPlayerService?.next()
    }

}
