/*
 * Saves the logged-in user through CacheManager and reads it back by decoding the MMKV string with
 * Gson. The token, user id and login state are each derived from a fresh parse of that string.
 */
package com.lorlavio.classroom.refactor.core.cache

import com.lorlavio.classroom.data.UserInfo
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object UserProvider {

    private const val CACHE_KEY = "user_cache_key"

    /**
     * 更新用户信息
     */
    fun putUserInfo(userBean: UserInfo?) {
        if (userBean == null) return
        CacheManager.getInstance().put(CACHE_KEY, userBean)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): UserInfo? {
        return if (CacheManager.getInstance().hasKey(CACHE_KEY)) {
            Gson().fromJson(
                MMKV.defaultMMKV().decodeString(CACHE_KEY),
                UserInfo::class.java
            )
        } else {
            null
        }
    }

    /**
     * 获取用户Token
     */
    fun getUserToken(): String {
        // An empty string here means no user or no token, and isLogin treats that as logged out.
        return getUserInfo()?.token?.accessToken ?: ""
    }

    /**
     * 获取用户Id
     */
    fun getUserId(): Int {
        // 0 stands for no stored user; the report records use this id as their key.
        return getUserInfo()?.user?.id ?: 0
    }

    /**
     * 是否已登录
     */
    fun isLogin(): Boolean {
        return getUserToken().isNotEmpty()
    }

    /**
     * 清除用户信息
     */
    fun clearUserInfo() {
        CacheManager.getInstance().clear(CACHE_KEY)
    }
}
