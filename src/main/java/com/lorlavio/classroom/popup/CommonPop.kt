/*
 * Builds a centered dialog from the constructor's title, tips and two button labels, with its
 * layout and maximum width supplied through the base view's overrides. initView copies those
 * fields into the bound views. Each button's click handler calls its listener before dismiss, so
 * the listeners must be assigned before the buttons are clicked.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopCommonBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.unGone

/**
 * 居中弹窗
 */
class CommonPop(
    context: Context, var title: String,
    var tips: String = "",
    var cancelStr: String = "取消",
    var confirmStr: String = "确定",
    var confirmBg: Int = -1,
) :
    BaseCenterPopupView<PopCommonBinding>(context) {

    /**
     * These are no-op defaults, so a click still dismisses the dialog when the caller sets no
     * callback.
     */
    var cancelListener: () -> Unit = {}
    var confirmListener: () -> Unit = {}

    override fun initView() {
        mBinding.tvPopTitle.text = title
        with(mBinding.tvPopTips) {
            text = tips
            unGone(tips.isNotEmpty())
        }

        with(mBinding.tvCancel) {
            text = cancelStr
            unGone(cancelStr.isNotEmpty())
            click {
                cancelListener()
                dismiss()
            }
        }
        with(mBinding.tvConfirm) {
            text = confirmStr
            unGone(confirmStr.isNotEmpty())
            // Only an exact label match gets the VIP colour and drawable. They are applied before
            // confirmBg, so a custom confirmBg still overrides this background.
            if (confirmStr == "购买VIP") {
                setTextColor(context.color(R.color.color_FF724117))
                setBackgroundResource(R.drawable.shape_bg_vip_btn)
            }
            if (confirmBg != -1) setBackgroundResource(confirmBg)
            click {
                confirmListener()
                dismiss()
            }
        }
    }

    override fun getMaxWidth(): Int {
        return context.resources.getDimensionPixelSize(R.dimen.dp_376)
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_common
    }
}
