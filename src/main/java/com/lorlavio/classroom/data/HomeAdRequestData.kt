/*
 * Request parameters where only currVersion must be passed.
 */
package com.lorlavio.classroom.data

/**
 * currVersion is a non-null Int, and gradeId defaults to null.
 */
data class HomeAdRequestData(
    val advertisementType: String = "",//广告类型
    val currVersion: Int,//当前版本号
    val gradeId: String?=null,//年级id
)
