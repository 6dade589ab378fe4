/*
 * Holds the per-user list of audio cache keys that AudioInfoProvider records and clears.
 */
package com.lorlavio.classroom.audio

data class CacheAudioKeyBean(
    val cacheAudioKeyList: ArrayList<String> = arrayListOf()
)
