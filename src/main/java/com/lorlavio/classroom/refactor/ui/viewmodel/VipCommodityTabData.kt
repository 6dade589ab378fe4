package com.lorlavio.classroom.refactor.ui.viewmodel

import com.lorlavio.classroom.data.SysDictItem

/**
 * 商品页某个标签页及其卡片数据。
 */
data class VipCommodityTabData(
    val tab: SysDictItem,
    val cardTypes: List<VipCommodityCardData>
)
