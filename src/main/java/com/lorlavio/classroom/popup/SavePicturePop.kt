/*
 * A bottom popup with two actions: cancel just closes it, while save runs the caller-supplied
 * confirmListener and then closes it.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopSavePictureBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click

class SavePicturePop(context: Context) : BaseBottomPopupView<PopSavePictureBinding>(context) {
    /**
     * Defaults to a no-op, so pressing save without setting it only dismisses.
     */
    var confirmListener: () -> Unit = {}
    override fun getLayoutId(): Int = R.layout.pop_save_picture

    override fun initView() {
        mBinding.tvCancel.click {
            dismiss()
        }
        mBinding.tvSave.click {
            // The listener runs before dismiss, so it still sees the popup attached.
            confirmListener.invoke()
            dismiss()
        }
    }

}
