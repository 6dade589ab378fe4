package com.lorlavio.classroom.refactor.entity

/**
 * Every field is nullable, so a missing key in the payload leaves null rather than failing;
 * showPopup null is not the same as false, and promotionName null or empty means the default
 * promotion text.
 */
data class UpgradeGradeInfo(
    val showPopup: Boolean?,
    /**
     * 当前年级代码
     */
    val curerntGradeCode: String?,
    /**
     * 当前年级名称
     */
    val curerntGradeName: String?,
    /**
     * 升级到年级代码
     */
    val nextGradeCode: String?,
    /**
     * 升级到的年级名称
     */
    val nextGradeName : String?,
    /**
     * 推广名称--为空展示默认推广文案“轻松学习 高效记忆”
     */
    val promotionName: String?,
    /**
     * 弹窗背景图url
     */
    val backgroundUrl: String?,
    /**
     * 0:年级选择 ,1:跨年升级
     */
    val yearFlag : Int?,
    /**
     * 升级类型 ，0：年级升级，1 :初升初，2：优质课升级
     */
    val upType : Int?
)
