/*
 * Generic centre confirm dialog with a title, an optional tips line and two buttons. The texts are
 * applied in initView, and each button runs its listener and then closes the popup.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopCommonBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible

class CommonConfirmPop(
    context: Context,
    var title: String,
    var tips: String? = null,
    var leftText: String? = null,
    var rightText: String? = null
) : BaseCenterPopupView<PopCommonBinding>(context) {
    override fun getLayoutId(): Int = R.layout.pop_common
    var rightListener: () -> Unit = {}
    var leftListener: () -> Unit = {}

    override fun initView() {
        mBinding.tvPopTips.apply {
            // Only an empty string hides the tips; null leaves the view visible with no text,
            // because the safe call yields null, which is not true.
            if (tips?.isEmpty() == true) makeGone()
            else {
                makeVisible()
                text = tips
            }
        }
        // Null falls back to the built-in labels 取消 and 确认; an empty string is kept as it is.
        mBinding.tvCancel.text = leftText ?: "取消"
        mBinding.tvConfirm.text = rightText ?: "确认"
        mBinding.tvPopTitle.text = title
        mBinding.tvCancel.click {
            leftListener.invoke()
            dismiss()
        }

        mBinding.tvConfirm.click {
            rightListener.invoke()
            dismiss()
        }
    }
}
