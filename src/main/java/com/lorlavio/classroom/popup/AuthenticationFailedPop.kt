/*
 * Centered popup with a single OK button. Tapping it only dismisses the popup, because the class
 * exposes no listener and passes no result back to whoever showed it.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopAuthenticationFailedBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click

class AuthenticationFailedPop(context: Context) :
    BaseCenterPopupView<PopAuthenticationFailedBinding>(context) {

    override fun getLayoutId() = R.layout.pop_authentication_failed

    override fun initView() {
        mBinding.tvOk.click {
            dismiss()
        }
    }

}
