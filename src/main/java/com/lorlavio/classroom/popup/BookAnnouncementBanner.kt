/*
 * Inflates an announcement banner straight into the given container and fills in its title and
 * content. Tapping the close icon removes it, then runs onDismiss.
 */
package com.lorlavio.classroom.popup

import android.view.LayoutInflater
import android.view.ViewGroup

import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.BookAnnouncementData
import com.lorlavio.classroom.databinding.LayoutBookAnnouncementBannerBinding

object BookAnnouncementBanner {
    fun show(container: ViewGroup, data: BookAnnouncementData, fullWidth: Boolean = false, onDismiss: () -> Unit) {
        val binding = LayoutBookAnnouncementBannerBinding.inflate(
            LayoutInflater.from(container.context), container, true
        )
        binding.tvBannerTitle.text = data.title
        binding.tvBannerContent.text = data.content
        // Marking the view selected lets a marquee-ellipsized TextView start scrolling.
        binding.tvBannerContent.isSelected = true
        if (fullWidth) {
            binding.root.setBackgroundResource(R.drawable.shape_bg_announcement_banner_full)
            // The cast requires the container to give its children margin-aware layout params.
            // Reassigning them applies the zeroed margins.
            val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = 0
            lp.marginEnd = 0
            binding.root.layoutParams = lp
        }
        // Debouncing drops rapid repeat taps, so removal and onDismiss don't run twice.
        ClickUtils.applySingleDebouncing(binding.ivBannerClose) {
            container.removeView(binding.root)
            onDismiss()
        }
    }
}
