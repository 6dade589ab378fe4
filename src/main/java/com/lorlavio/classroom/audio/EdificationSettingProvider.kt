/*
 * Loads and saves each user's EdificationSettingCache under a key built from the user id. Settings
 * are written through CacheManager, then read back as a JSON string from the default MMKV and
 * parsed with Gson. Both save methods log the saved JSON.
 */
package com.lorlavio.classroom.audio

import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * 存读EdificationSetting字段。
 */
object EdificationSettingProvider {

    fun getEdificationSettingCache(userId: Int): EdificationSettingCache {
        return CacheManager.getInstance().run {
            val cacheKey = "EDIFICATION_SETTING_CACHE_$userId"
            val edificationSettingCache = if (hasKey(cacheKey)) {
                Gson().fromJson(MMKV.defaultMMKV().decodeString(cacheKey), EdificationSettingCache::class.java)
            } else {
                null
            }
            // If the key is missing or the stored JSON parses to null, this returns a default
            // cache whose userId comes from UserProvider.getUserId().
            edificationSettingCache ?: EdificationSettingCache(UserProvider.getUserId())
        }
    }

    fun saveOpenStopMode(userId: Int, openStopMode: Boolean, remainingTime: Int, remainingNum: Int) {
        // This is a read-modify-write, so other stored fields keep their values. With no stored
        // entry, the defaults are saved with only these three fields changed.
        val settingCache = getEdificationSettingCache(userId).apply {
            this.openStopMode = openStopMode
            this.remainingTime = remainingTime
            this.remainingNum = remainingNum
        }
        CacheManager.getInstance().put("EDIFICATION_SETTING_CACHE_$userId", settingCache)
        Logger.d("EdificationSettingProvider.saveOpenStopMode 保存数据：", "$userId ==> ${Gson().toJson(settingCache)}")
    }

    fun saveEdificationSettingCache(userId: Int, cache: EdificationSettingCache?) {
        // A null cache is ignored, so nothing is stored or logged.
        cache ?: return
        CacheManager.getInstance().put("EDIFICATION_SETTING_CACHE_$userId", cache)
        Logger.d("EdificationSettingProvider.saveEdificationSettingCache 保存数据：", "$userId ==> ${Gson().toJson(cache)}")
    }
}
