/*
 * Holds one serializable device record and derives display values from it: a name from the model,
 * online and current-device checks, and a drawable picked by device type.
 */
package com.lorlavio.classroom.refactor.entity

import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import java.io.Serializable

/**
 * isSelected is the only var, so a selection can be toggled in place; being a constructor field,
 * it also affects equals.
 */
data class DeviceInfoBean(
    val id: Int?,                           // 设备ID
    val appUserId: Int? = null,             // 用户ID
    val memberId: Int? = null,              // 成员ID
    val deviceSn: String? = null,           // 设备唯一序列号
    val deviceName: String,                 // 设备名称
    val deviceModel: String? = null,        // 设备型号
    val deviceType: String? = null,         // 设备类型 tablet:平板 computer:电脑 tv:电视 wear:手表 phone:手机
    val authType: String? = null,           // 授权类型
    val appVersion: String? = null,         // 应用版本
    val loginType: Int? = null,             // 登录类型
    val pushStatus: Int? = null,            // 推送状态
    val status: Int? = null,                // 状态
    val onlineStatus: Int? = null,         // 在线状态：1-在线
    val loginTime: String? = null,              // 登录时间
    val lastActiveTime: String? = null,              // 最后活跃时间
    var isSelected: Boolean = false,
): Serializable {

    val showDeviceName: String
        get() {
            // A null or empty model gives "未知设备"; deviceName is not read here.
            if (this.deviceModel.isNullOrEmpty()) {
                return "未知设备"
            } else {
                return this.deviceModel
            }
        }

    /**
     * Only onlineStatus 1 counts; null or any other value gives false.
     */
    fun isLoginDevice(): Boolean = this.onlineStatus == 1

    /**
     * A null deviceSn matches only when ConfigHelper.deviceUUID is also null.
     */
    fun isCurrentDevice(): Boolean = this.deviceSn == ConfigHelper.deviceUUID
}

/**
 * Matching is exact and case-sensitive; null or unlisted types get ic_device_others.
 */
fun DeviceInfoBean.getDeviceIcon() = when (this.deviceType) {
    "tablet" -> R.drawable.ic_device_pad
    "computer" -> R.drawable.ic_device_pc
    "tv" -> R.drawable.ic_device_telev
    "wear" -> R.drawable.ic_device_watch
    "phone" -> R.drawable.ic_device_phone
    else -> R.drawable.ic_device_others
}
