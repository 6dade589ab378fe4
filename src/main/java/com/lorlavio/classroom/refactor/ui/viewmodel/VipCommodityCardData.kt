/*
 * Pairs one member card type with its list of VipInfoData entries.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import com.lorlavio.classroom.data.VipInfoData
import com.lorlavio.classroom.refactor.entity.MemberCardTypeBean

data class VipCommodityCardData(
    val cardType: MemberCardTypeBean,
    val skuList: List<VipInfoData>
)
