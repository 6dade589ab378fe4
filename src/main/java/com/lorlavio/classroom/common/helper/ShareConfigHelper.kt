/*
 * Singleton that reads and writes string and int settings in the SharedPreferences file named
 * FlutterSharedPreferences. Each value is shared with any other code that uses that file.
 */
package com.lorlavio.classroom.common.helper

import com.blankj.utilcode.util.SPUtils

object ShareConfigHelper {
    private val spUtils: SPUtils = SPUtils.getInstance("FlutterSharedPreferences", 0)

    /* 资源类型配置项 */
    fun getResourceMaps(): String {
        return spUtils.getString("resourceMaps", "")
    }

    fun setResourceMaps(value: String) {
        spUtils.put("resourceMaps", value)
    }

    /* 登录token */
    fun getAccessToken(): String {
        return spUtils.getString("accessToken", "")
    }

    fun setAccessToken(value: String) {
        spUtils.put("accessToken", value)
    }

    /* 认证成功 */
    fun isIdentification(): Int {
        // Returns 0 when no value has been stored.
        return spUtils.getInt("isIdentification", 0)
    }

    fun setIdentification(value: Int) {
        spUtils.put("isIdentification", value)
    }

    /* 提交的渠道 */
    fun getChannel(): String {
        // Unlike the other string getters, which fall back to an empty string, an unset channel
        // falls back to "official".
        return spUtils.getString("channelCode", "official")
    }

    fun setChannel(value: String) {
        spUtils.put("channelCode", value)
    }

    /* 设备的唯一编码 */
    fun getDeviceUUID(): String {
        return spUtils.getString("DeviceUUID", "")
    }

    fun setDeviceUUID(value: String) {
        spUtils.put("DeviceUUID", value)
    }

}
