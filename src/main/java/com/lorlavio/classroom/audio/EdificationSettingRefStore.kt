/*
 * Passes EdificationSettingCache instances by reference within one process. put files the instance
 * under a fresh random UUID token, which get, take or clear later uses.
 */
package com.lorlavio.classroom.audio

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * EdificationSettingCache 的引用存储：
 * - put(object) 后拿到一个随机 token。
 * - get(token) 取到同一对象实例。
 *
 * 注意：仅同进程内有效。
 */
object EdificationSettingRefStore {
    private val map = ConcurrentHashMap<String, EdificationSettingCache>()

    fun put(settingCache: EdificationSettingCache): String {
        val token = UUID.randomUUID().toString()
        map[token] = settingCache
        return token
    }

    fun get(token: String): EdificationSettingCache? {
        return map[token]
    }

    fun clear(token: String) {
        if (token.isEmpty()) return
        map.remove(token)
    }

    /**
     * Removes and returns the entry in one atomic step, so only one take per token receives the
     * instance. Unknown or already removed tokens give null.
     */
    fun take(token: String): EdificationSettingCache? {
        return map.remove(token)
    }
}
