/*
 * Holds one audio album's display, pricing and VIP details, with nested ad, tag, related-album,
 * rights and sales-config objects. All fields are nullable, and the last six default to null so
 * callers can leave them out.
 */
package com.lorlavio.classroom.data

import com.lorlavio.classroom.refactor.entity.UserVipInfo
import java.io.Serializable

/**
 * Java serialization of this object fails with NotSerializableException if any non-null nested
 * object is not serializable. Because appAlbumId and albumTitle are var, changing them also
 * changes equals and hashCode.
 */
data class AudioAlbumInfo(
    val id: Int?,
    var appAlbumId: Int?,
    val albumType: Int?,
    val albumCover: String?,
    var albumTitle: String?,
    val albumRemark: String?,
    val albumVisible: Int?,
    val albumStatus: Int?,
    val materialDurations: Int?,
    val trialCount: Int?,
    val salesModeStatus: Boolean?,
    val salesMode: Int?,
    val salesPrice: Double?,
    val difficultyLevel: Int?,
    val salesType: Int?,
    val vipStatus: Int?,
    val vipDiscountPrice: Double?,  //VIP折扣价
    val afterDiscountCheapPrice: Double?,
    val vipDiscount: Double?,  //VIP折扣
    val advertisementAppDTO: HomeAdInfoData?,
    val originalPrice: Double?,  //原价
    val vipRightsTagList: List<VipTag>?,
    val refBusinessList: List<AudioAlbum>?,
    val userVipRightsApiDTO: VipRightsInfo?,
    val currentVipCardCode: String? = null,  //当前VIP卡代码
    val vipOrSvipRights: UserVipInfo? = null,  // vip或者SVip权益
    val vipCalculateDiscount: Double? = null,  // vip计算折扣
    val dialogStatus: Int? = null,//是否显示权益
    val dialogWin: Int? = null,//弹框方式
    val productSalesConfigDTO: SalesConfig? = null,
) : Serializable
