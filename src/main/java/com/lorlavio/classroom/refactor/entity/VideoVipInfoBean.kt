/*
 * Describes one VIP video entry with its rights info; every field is nullable, and only videoName
 * can be reassigned.
 */
package com.lorlavio.classroom.refactor.entity

import com.lorlavio.classroom.data.VipRightsInfo

data class VideoVipInfoBean(
    val id: Int?,
    val albumId: Int?,
    val videoCover: String?,
    var videoName: String?,
    val videoNum: Int?,
    val userHasOwn: Int?,
    val vipType: String?,
    val skuVipRightsRemoteApiDTO: VipRightsInfo?
)
