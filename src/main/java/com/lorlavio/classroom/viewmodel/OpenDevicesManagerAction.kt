/*
 * Packs the user and login type into a Bundle and asks the coordinator to open the device manager
 * with it.
 */
package com.lorlavio.classroom.viewmodel

import android.os.Bundle
import com.lorlavio.classroom.data.UserInfo
import com.lorlavio.classroom.data.UserInfoWithLoginType
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.utils.MultiDeviceLoginCoordinator

internal class OpenDevicesManagerAction(
    private val coordinator: MultiDeviceLoginCoordinator,
    private val userInfo: UserInfo,
    private val userInfoWithLoginType: UserInfoWithLoginType
) : () -> Unit {
    override fun invoke() {
        val data = Bundle().apply {
            putBean(userInfo)
            // Stored as a Serializable under the LOGIN_TYPE key, so the receiver has to read it
            // back with that same key.
            putSerializable("LOGIN_TYPE", userInfoWithLoginType.loginType)
        }
        coordinator.openDevicesManager(data)
    }
}
