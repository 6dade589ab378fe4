package com.lorlavio.classroom.refactor.ui.viewmodel

import com.lorlavio.classroom.data.SysDictItem

/**
 * VIP 商品页视图数据。
 *
 * @param sysDictInfoAll 系统字典
 * @param tabs  Tab 列表
 */
data class VipCommodityPageData(
    val sysDictInfoAll: List<SysDictItem>?,
    val tabs: List<VipCommodityTabData>
)
