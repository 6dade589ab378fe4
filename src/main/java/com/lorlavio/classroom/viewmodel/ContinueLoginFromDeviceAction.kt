/*
 * Builds a continue-login request from the stored user's login id and the chosen device, then
 * hands it to the supplied callback.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.ContinueLoginParam
import com.lorlavio.classroom.data.UserInfo
import com.lorlavio.classroom.refactor.entity.DeviceInfoBean

internal class ContinueLoginFromDeviceAction(
    private val onContinueLogin: (ContinueLoginParam) -> Unit,
    private val userInfo: UserInfo
) : (DeviceInfoBean?) -> Unit {
    override fun invoke(bean: DeviceInfoBean?) {
        // A null bean sends a null device id.
        onContinueLogin.invoke(ContinueLoginParam(userInfo.loginId, bean?.id))
    }
}
