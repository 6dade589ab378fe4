/*
 * Holds AudioInfoBean objects in a concurrent in-memory map under random UUID tokens, so a bean
 * can be passed around as a string. get leaves the entry in place, while take removes it.
 */
package com.lorlavio.classroom.audio

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object AudioInfoRefStore {
    private val map = ConcurrentHashMap<String, AudioInfoBean>()
    fun put(audioInfoBean: AudioInfoBean): String {
        val key = UUID.randomUUID().toString()
        map[key] = audioInfoBean
        return key
    }
    fun get(token: String): AudioInfoBean? = map[token]
    fun clear(token: String) {
        if (token.isEmpty()) return
        map.remove(token)
    }
    fun take(token: String): AudioInfoBean? = map.remove(token)
}
