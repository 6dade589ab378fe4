/*
 * Seeks playback only when the user releases the seek bar, passing its progress as the position;
 * the progress and drag-start callbacks do nothing.
 */
package com.lorlavio.classroom.ui.fragment

import android.widget.SeekBar
import com.lorlavio.classroom.utils.ServiceManager

/**
 * SeekBar拖动监听器
 */
class SeekChangeListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar == null) return
        ServiceManager.exoPlayerService?.exoPlayer?.seekTo(seekBar.progress.toLong())
    }
}
