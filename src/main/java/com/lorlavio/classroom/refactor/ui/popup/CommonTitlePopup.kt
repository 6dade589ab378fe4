/*
 * Center popup with a string-resource title, optional text and up to two action buttons, capped in
 * width at the dp_376 dimension. initView hides the content when it is empty and shows each button
 * only when its resource id is above zero. Either button runs its listener and then dismisses the
 * popup, and every dismissal calls TokenExpirationHandler.clearCommonTitlePopup().
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopCommonWithTitleBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.utils.TokenExpirationHandler

class CommonTitlePopup(
    context: Context,
    private val content: CharSequence,
    private val titleStringRes: Int,
    private val rightStringRes: Int,
    private val leftStringRes: Int
) : BaseCenterPopupView<PopCommonWithTitleBinding>(context) {

    /**
     * The listeners are read when a button is clicked, not when initView runs, so they can be
     * assigned after construction.
     */
    var rightListener = {}
    var leftListener = {}
    override fun getLayoutId(): Int {
        return R.layout.pop_common_with_title
    }

    override fun initView() {
        mBinding.run {
            if (content.isEmpty()) {
                tvContent.makeGone()
            } else {
                tvContent.makeVisible()
                tvContent.text = content
            }
            if (leftStringRes > 0) {
                tvLeftAction.setText(leftStringRes)
            }
            if (rightStringRes > 0) {
                tvRightAction.setText(rightStringRes)
            }
            tvLeftAction.visible(leftStringRes>0)
            tvRightAction.visible(rightStringRes>0)
            // Unlike the buttons, the title has no guard, so titleStringRes must be a valid
            // resource.
            tvTitle.setText(titleStringRes)
            tvLeftAction.click {
                leftListener()
                dismiss()
            }
            tvRightAction.click {
                rightListener()
                dismiss()
            }
        }
    }

    override fun getMaxWidth(): Int = resources.getDimensionPixelSize(R.dimen.dp_376)

    override fun onDismiss() {
        super.onDismiss()
        TokenExpirationHandler.clearCommonTitlePopup()
    }
}
