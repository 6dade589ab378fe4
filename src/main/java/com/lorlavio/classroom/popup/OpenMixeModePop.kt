/*
 * Shows a bottom sheet with take-photo, pick-images and cancel actions. Each tap runs the matching
 * caller callback and then dismisses the sheet.
 */
package com.lorlavio.classroom.popup

import android.content.Context

import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.OpenMixeModePopBinding
import com.lxj.xpopup.core.BottomPopupView

import kotlin.Unit

class OpenMixeModePop(
    context: Context,
    private val onTakePhoto: () -> Unit,
    private val onPickImages: () -> Unit
) :
    BottomPopupView(context) {

    private var binding: OpenMixeModePopBinding? = null

    override fun onCreate() {
        super.onCreate()
        // The layout from getImplLayoutId is bound through the first child of
        // bottomPopupContainer, where the sheet's content is expected to sit.
        binding = OpenMixeModePopBinding.bind(bottomPopupContainer.getChildAt(0))
        binding?.also { binding ->
            ClickUtils.applySingleDebouncing(binding.slTakePhoto) {
                onTakePhoto.invoke()
                dismiss()
            }
            ClickUtils.applySingleDebouncing(binding.slPickImages) {
                onPickImages.invoke()
                dismiss()
            }
            ClickUtils.applySingleDebouncing(binding.slCancel) {
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.open_mixe_mode_pop
    }
}
