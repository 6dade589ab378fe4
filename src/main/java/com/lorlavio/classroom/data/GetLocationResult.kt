package com.lorlavio.classroom.data

/**
 * Every field defaults to null, so a reading can omit any value; callers must check each field
 * before use.
 */
data class GetLocationResult(
    val latitude: Double? = null, // 纬度
    val longitude: Double? = null, // 经度
    val speed: Double? = null, // 速度
    val accuracy: Double? = null, // 位置的精确度
    val altitude: Double? = null, // 高度
    val verticalAccuracy: Double? = null, // 垂直精度
    val horizontalAccuracy: Double? = null // 水平精度
)
