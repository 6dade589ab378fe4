/*
 * Shows a centered confirmation dialog with a proceed button and a cancel button. Callers assign
 * the two callback fields before it is shown, and both buttons close the dialog.
 */
package com.lorlavio.classroom.popup

import android.content.Context

import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopAuthenticationBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click

class AuthenticationPop(context: Context) : BaseCenterPopupView<PopAuthenticationBinding>(context) {
    override fun getLayoutId(): Int {
        return R.layout.pop_authentication
    }

    var goAuthenticationListener: () -> Unit = {}

    var dismissAction: () -> Unit = {}
    override fun initView() {
        mBinding.tvGoAuthentication.click {
            // Runs the proceed callback before closing; cancel only closes.
            goAuthenticationListener.invoke()
            dismiss()
        }
        mBinding.tvCancel.click {
            dismiss()
        }
    }

    override fun beforeDismiss() {
        // Runs dismissAction whenever the dialog closes.
        dismissAction.invoke()
    }
}
