package com.lorlavio.classroom.data

/**
 * 用户指引中分组信息
 */

data class UserGuideEntity(
    val items: List<SysDictItem>?,
    val groupTitle: String?,
    val gradeId: String?

)
