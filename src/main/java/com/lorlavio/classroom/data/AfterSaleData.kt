package com.lorlavio.classroom.data

// 跟售后相关的数据实体
data class AfterSaleData(
    val orderId: Int?
)
