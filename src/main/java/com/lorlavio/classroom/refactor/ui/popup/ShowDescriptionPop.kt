/*
 * Centered popup that shows one fixed description text with a close button. Text is written once
 * in initView, and tapping close only dismisses the popup.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopupShowDescriptionBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click

class ShowDescriptionPop(context : Context, private val desc: String) : BaseCenterPopupView<PopupShowDescriptionBinding>(context) {

    override fun initView() {
        mBinding.apply {
            // Later changes to desc cannot happen since it is a private val.
            tvDesc.text = desc
            ivClose.click {
                dismiss()
            }
        }
    }

    override fun getLayoutId() = R.layout.popup_show_description
}
