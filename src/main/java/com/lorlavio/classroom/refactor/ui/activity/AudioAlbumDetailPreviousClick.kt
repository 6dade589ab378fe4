/*
 * Stateless click handler that moves the shared player service back to the previous track. The
 * image view argument is ignored, and a null service makes it a no-op.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.appcompat.widget.AppCompatImageView
import com.lorlavio.classroom.utils.ServiceManager

/**
 * 上一首音频播放点击回调
 */
internal object AudioAlbumDetailPreviousClick : (AppCompatImageView) -> Unit {

    override fun invoke(imgPrevious: AppCompatImageView) {
        // 播放上一首
        ServiceManager.exoPlayerService?.previous()
    }

}
