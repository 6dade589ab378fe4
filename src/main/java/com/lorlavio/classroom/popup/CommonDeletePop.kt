/*
 * Shows a bottom popup with a title, a cancel action, a delete action and an optional middle
 * action. The delete and middle actions call their listeners and then dismiss the popup. Bottom
 * padding grows by the navigation bar height when a positive height is reported.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopCommonDeleteBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.utils.AppSystemUtils

class CommonDeletePop(
    context: Context,
    var title: String,
    var tvDeleteText: String = "",
    var tvMiddleText: String = "",
    var isShowMiddle: Boolean = false,
) :
    BaseBottomPopupView<PopCommonDeleteBinding>(context) {

    /**
     * Both listeners default to no-ops, so a tap with no listener assigned only dismisses the
     * popup.
     */
    var confirmListener: () -> Unit = {}
    var middleListener: () -> Unit = {}

    override fun initView() {
        mBinding.apply {
            tvTitle.text = title
            updateBottomInset()
            tvCancel.click {
                dismiss()
            }
            // The middle button and its view vMiddle are toggled together by isShowMiddle.
            tvMiddle.unGone(isShowMiddle)
            vMiddle.unGone(isShowMiddle)
            mBinding.tvMiddle.click {
                middleListener()
                dismiss()
            }
            mBinding.tvDelete.text = tvDeleteText
            mBinding.tvMiddle.text = tvMiddleText
            tvDelete.click {
                confirmListener()
                dismiss()
            }
        }
    }

    // Extends the bottom padding by the navigation bar height
    private fun updateBottomInset() {
        val activity = context.findActivity() ?: return
        val bottomInset = AppSystemUtils.getNavigationBarHeight(activity)
        // A zero or negative height leaves the padding unchanged. Otherwise the height is added to
        // the existing bottom padding, for example 16 + 48 = 64.
        if (bottomInset <= 0) return
        mBinding.root.setPadding(
            mBinding.root.paddingLeft,
            mBinding.root.paddingTop,
            mBinding.root.paddingRight,
            mBinding.root.paddingBottom + bottomInset
        )
    }

    override fun getLayoutId(): Int = R.layout.pop_common_delete

}
