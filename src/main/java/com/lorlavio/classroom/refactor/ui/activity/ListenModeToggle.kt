/*
 * Flips the listen-mode icon and keeps its drawable and the listen-mask visibility matching its
 * selected state.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityVideoPlayBinding

private class ListenModeToggle(private val binding: ActivityVideoPlayBinding) :
    (AppCompatImageView) -> Unit {
    override fun invoke(it: AppCompatImageView) {
        // The icon becomes selected only if it was unselected and the mask was hidden, so a
        // visible mask always forces deselection.
        it.isSelected = !it.isSelected && binding.llListenModeMask.visibility != View.VISIBLE
        it.setImageResource(if (it.isSelected) R.drawable.ic_video_mode else R.drawable.ic_headset_listen_mode)
        binding.llListenModeMask.visible(it.isSelected)
    }
}
