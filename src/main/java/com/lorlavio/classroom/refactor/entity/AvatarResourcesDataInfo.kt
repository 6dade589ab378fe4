package com.lorlavio.classroom.refactor.entity

/**
 *头像资源类
 */

data class AvatarResourcesDataInfo(
    //资源id
    val resId: Int,
    //是否被选中
    var isSelect: Boolean,
)
