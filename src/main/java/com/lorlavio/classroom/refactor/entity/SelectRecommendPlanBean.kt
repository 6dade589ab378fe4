/*
 * Carries one recommended plan's times, status codes, prices, progress counts and optional VIP
 * rights as read-only data class properties, every one of them nullable.
 */
package com.lorlavio.classroom.refactor.entity

import com.lorlavio.classroom.data.VipRightsInfo

/**
 * A null or zero totalNum leaves completeNum without a usable progress ratio.
 */
data class SelectRecommendPlanBean(
    val beginTime: String?,
    val buttonStatus: Int?,
    val clockPlanId: Int?,
    val endTime: String?,
    val isActivity: Boolean?,
    val isSaleEnabled: Boolean?,
    val originPrice: Double?,
    val planStatus: Int?,
    //学习计划状态;1-未进入；2-待打卡；3-未完成；4-已完成；5-已失效；6-待支付
    val learnStatus: Int?,
    val picUrl: String?,
    val planName: String?,
    val salePrice: Double?,
    val completeNum: Int?,
    val totalNum: Int?,
    val beginTimeStr: String?,
    val endTimeStr: String?,
    val buttonStatusName: String?,
    val appUserVipRightsApiDTO: VipRightsInfo?,
    val hasMemberBenefits : Boolean?,
)
