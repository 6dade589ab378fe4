/*
 * One user's playback settings: reverse order, repeat count, and a stop mode with its limits and
 * the remaining time or count.
 */
package com.lorlavio.classroom.audio

/**
 * remainingTime defaults to 1200, which is stopTime's default of 20 multiplied by 60.
 */
data class EdificationSettingCache(
    var userId: Int,

    var isReverse: Boolean = false,
    var openRepeatFirstTime: Boolean = false,
    var openRepeatNum: Boolean = false,

    var repeatNum: Int = 3,

    var openStopModeFirstTime: Boolean = false,
    var openStopMode: Boolean = false,

    var stopMode: Int = 0,

    var isPlayEndStop: Boolean = false,
    var stopTime: Int = 20,
    var remainingTime: Int = 20 * 60,

    var stopNum: Int = 1,
    var remainingNum: Int = 1
)
