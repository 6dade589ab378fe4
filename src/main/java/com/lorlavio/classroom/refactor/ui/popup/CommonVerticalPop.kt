/*
 * Bottom-anchored popup with up to four stacked text actions. Bottom and middle are always shown,
 * while top and center appear only when isShowTop or isShowCenter is set, each with its divider
 * line. initView reads the labels and visibility flags from the constructor properties, and each
 * click runs the matching listener before dismissing.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopCommonVerticalBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible

class CommonVerticalPop(
    context: Context,
    var tvTopText: String = "",
    var tvMiddleText: String = "",
    var tvBottomText: String = "",
    var tvCenterText: String = "",
    var isShowTop: Boolean = false,
    var isShowCenter: Boolean = false,
) : BaseBottomPopupView<PopCommonVerticalBinding>(context) {

    /**
     * Each listener is looked up at click time, so reassigning one after the views are set up
     * still takes effect.
     */
    var topListener = { }
    var centerListener = { }
    var middleListener = { }
    var bottomListener = { }

    override fun getLayoutId(): Int {
        return R.layout.pop_common_vertical
    }

    override fun initView() {

        mBinding.tvBottom.click {
            bottomListener()
            dismiss()
        }

        if (isShowTop) {
            mBinding.tvTop.makeVisible()
            mBinding.vLine.makeVisible()
        } else {
            mBinding.vLine.makeGone()
            mBinding.tvTop.makeGone()
        }

        if (isShowCenter) {
            mBinding.tvCenter.makeVisible()
            mBinding.vLineCenter.makeVisible()
        } else {
            mBinding.vLineCenter.makeGone()
            mBinding.tvCenter.makeGone()
        }

        mBinding.tvTop.click {
            topListener()
            dismiss()
        }
        mBinding.tvCenter.click {
            centerListener()
            dismiss()
        }

        // The empty defaults give blank labels, and this code does not copy texts set after
        // initView into the views.
        mBinding.tvBottom.text = tvBottomText
        mBinding.tvTop.text = tvTopText
        mBinding.tvCenter.text = tvCenterText
        mBinding.tvMiddle.text = tvMiddleText

        mBinding.tvMiddle.click {
            middleListener()
            dismiss()
        }

    }
}
