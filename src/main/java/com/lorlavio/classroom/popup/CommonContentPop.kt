/*
 * Shows a centered popup that puts the content string into its text view, with a close image that
 * dismisses the popup.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopCommonContentBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click

/**
 * content is a var, but it is only read in initView when the text is set.
 */
class CommonContentPop(context: Context, var content: String) :
    BaseCenterPopupView<PopCommonContentBinding>(context) {

    override fun getLayoutId(): Int = R.layout.pop_common_content

    override fun initView() {
        mBinding.apply {
            tvContent.text = content
            imgClose.click {
                dismiss()
            }
        }
    }

}
