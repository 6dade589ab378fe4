/*
 * Seek bar listener that acts only when the user lets go of the thumb, so dragging does not seek
 * on every progress step.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.widget.SeekBar
import com.lorlavio.classroom.utils.ServiceManager

/**
 * 音频播放进度条滑动监听器
 */
class AudioAlbumDetailSeekListener : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        // 进度变化时无需处理
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // 开始拖动时无需处理
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // 停止拖动时跳转到指定进度
        seekBar?.let {
            // The bar's progress is passed unchanged as the seek position in milliseconds, the
            // unit seekTo takes. A null service or player skips the seek.
            ServiceManager.exoPlayerService?.getExoPlayer()?.seekTo(it.progress.toLong())
        }
    }

}
