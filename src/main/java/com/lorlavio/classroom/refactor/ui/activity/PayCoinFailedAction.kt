/*
 * Shows a warning toast saying the coin exchange failed and to try again later.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.R
import com.lorlavio.classroom.utils.ToastCustomer

object PayCoinFailedAction : () -> Unit {
    override fun invoke() {
        ToastCustomer.show("兑换失败，请稍后重试", R.mipmap.ic_white_warn_tips)
    }
}
