package com.lorlavio.classroom.data

/**
 * 支付类型
 */
data class PayData(
    var name: String,
    var type: String,
    var isSelect: Boolean = false
)
