/*
 * Centered popup that shows a sample image chosen by type and closes from its close icon.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopAiSampleBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click

/**
 * @param  type 拍照类型，2=拍照，3=手写
 */
class AiSamplePop(context: Context, val type: Int) :
    BaseCenterPopupView<PopAiSampleBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.pop_ai_sample
    }

    override fun initView() {
        mBinding.imgClose.click {
            dismiss()
        }

        // Types other than 2 and 3 leave whatever image the layout declares, so an unknown type
        // shows no type-specific sample.
        when (type) {
            2 -> {
                mBinding.imgSample.setImageResource(R.mipmap.ic_photo_sample)
            }
            3 -> {
                mBinding.imgSample.setImageResource(R.mipmap.ic_homework_sample)
            }
        }
    }
}
