/*
 * Both maps use the same ids. RATE_ID_MAP maps each id to itself, and RATE_MAP turns an id into a
 * playback speed; for example, id 4 gives 1.5.
 */
package com.lorlavio.classroom.refactor.ui.activity

/**
 * The video speed choices of VideoSpeedRatePop: speed id 1..5 to its playback speed, and to the id
 * the player screen keeps as its current speed.
 */
object SpeedRateConstant {
    val RATE_MAP: Map<Int, Float> = mapOf(1 to 0.5f, 2 to 0.75f, 3 to 1f, 4 to 1.5f, 5 to 2f)
    val RATE_ID_MAP: Map<Int, Int> = mapOf(1 to 1, 2 to 2, 3 to 3, 4 to 4, 5 to 5)
}
