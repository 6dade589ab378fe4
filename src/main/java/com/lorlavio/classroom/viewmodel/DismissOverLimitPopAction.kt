/*
 * Closes the device-over-limit popup, calling dismiss only while it is showing, so repeated calls
 * do nothing.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.refactor.ui.popup.LoginDevicesOverLimitPop

internal class DismissOverLimitPopAction(
    private val popup: LoginDevicesOverLimitPop
) : () -> Unit {
    override fun invoke() {
        if (popup.isShow) {
            popup.dismiss()
        }
    }
}
