/*
 * Inflates the click-read guide into an XPopup center popup and wires its only button. A debounced
 * tap sets ConfigHelper.clickReadGuide and then dismisses. Closing the popup any other way leaves
 * the flag unset.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.ClickReadGuidePopBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 点读引导弹窗: shown by the click-read screen until the user confirms it once.
 */
class ClickReadGuidePop(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.click_read_guide_pop

    override fun onCreate() {
        super.onCreate()
        // The layout named by getImplLayoutId is the container's first child, so the binding is
        // bound to that view and does not inflate it again.
        val binding = ClickReadGuidePopBinding.bind(centerPopupContainer.getChildAt(0))
        ClickUtils.applySingleDebouncing(binding.slIknow) {
            // Remembered, so the guide is not shown again.
            ConfigHelper.clickReadGuide = true
            dismiss()
        }
    }
}
