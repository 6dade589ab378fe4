/*
 * Shows a centered success dialog whose single OK button runs confirmActionListener.
 */
package com.lorlavio.classroom.popup

import android.content.Context

import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopAuthenticationSuccessBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click

class AuthenticationSuccessPop(context: Context) :
    BaseCenterPopupView<PopAuthenticationSuccessBinding>(context) {
    override fun getLayoutId(): Int {
        return R.layout.pop_authentication_success
    }

    var confirmActionListener: () -> Unit = {}
    override fun initView() {
        // This handler never calls dismiss itself, so any closing must come from the listener or
        // from elsewhere.
        mBinding.tvOk.click {
            confirmActionListener.invoke()
        }
    }
}
