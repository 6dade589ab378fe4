/*
 * Carries one member-rights tag with its type and sort order.
 */
package com.lorlavio.classroom.data

import java.io.Serializable

data class VipTag(
    val vipRightsTagId: Int?,//标签唯一id
    val vipRightsTagName: String?,//标签名称
    val vipType: Int?,//会员类型
    val orderNum: Int?,//排序
) : Serializable
