/*
 * Centered popup that shows a title and optional tips from the pop_video_open layout, with a
 * button that dismisses it.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopVideoOpenBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click

/** 内容不可用*/
@SuppressLint("ViewConstructor")
class ContentUnavailablePop(context: Context, title: String, tips: String? = null) :
    BaseCenterPopupView<PopVideoOpenBinding>(context) {

    var title: String = title

    var tips: String? = tips

    /**
     * Copies title and tips into the views here, so changing the fields afterwards does not
     * refresh the text, and null tips shows empty text.
     */
    override fun initView() {
        mBinding.tvTitle.text = title
        mBinding.tvTips.text = tips

        mBinding.tvBtn.click {
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_315)
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_video_open
    }
}
