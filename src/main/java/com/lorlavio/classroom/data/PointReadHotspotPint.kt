package com.lorlavio.classroom.data

//课文点读热区点
data class PointReadHotspotPint(
    val actualX: Float?,//热区点坐标x
    val actualY: Float?,//热区点坐标y
    val actualWidth: Float?,//热区点宽
    val actualHeight: Float?,//热区点高
    val id: Int?,
)
