/*
 * Carries a login-device limit (default one), current count (default zero), VIP rights and device
 * list.
 */
package com.lorlavio.classroom.refactor.entity

data class LoginDeviceManageInfoBean(
    val canLoginDeviceNum: Int? = 1,
    val currentLoginDeviceNum: Int? = 0,
    val vipOrSvipRightsApiDTO: UserVipInfo?,
    val deviceList: ArrayList<DeviceInfoBean>? = null
)
