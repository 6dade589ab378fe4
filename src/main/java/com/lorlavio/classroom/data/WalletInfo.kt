package com.lorlavio.classroom.data

/**
 * 钱包详情
 */
data class WalletInfo(
    val id: Int?,
    val balance: Double?, //账户余额
    val frozenBalance: Double?, //冻结余额
    val totalIncome: Double?, // 总收入
    val totalExpense: Double?,//总支出
    val createTime: String?,
    val updateTime: String?,
)
