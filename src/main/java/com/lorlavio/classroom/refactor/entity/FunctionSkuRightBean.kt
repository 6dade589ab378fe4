/*
 * Carries one function's name, cover, dict code and learning flag, plus SKU-side and user-side
 * rights records, all nullable.
 */
package com.lorlavio.classroom.refactor.entity

import com.lorlavio.classroom.data.VipRightsInfo

data class FunctionSkuRightBean(
    val id:Int?,
    val functionName: String?,
    val coverUrl: String?,
    val dictCode: String?,
    val isLearning:Int?,
    val skuVipRightsApiDTO: VipRightsInfo?,
    val appUserVipRightsApiDTO: VipRightsInfo?,
)
