/*
 * Centered popup that shows a tip text and a single button. initView fills both from the
 * constructor strings, and a button click runs onNextListener and then dismisses the popup.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopupErrorBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click

class ErrorPop(
    context: Context,
    private val tips: String = "",
    private val btnStr: String = ""
) : BaseCenterPopupView<PopupErrorBinding>(context){
    override fun getLayoutId(): Int {
        return R.layout.popup_error
    }

    //下一个按钮点击事件
    var onNextListener: () -> Unit = {}

    override fun initView() {
        mBinding.tvTips.text = tips
        mBinding.tvNext.text = btnStr

        // The listener runs before dismiss. With the empty-string defaults, both text views are
        // left blank.
        mBinding.tvNext.click {
            onNextListener()
            dismiss()
        }
    }
}
