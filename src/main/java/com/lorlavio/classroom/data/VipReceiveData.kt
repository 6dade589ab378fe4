package com.lorlavio.classroom.data

import java.io.Serializable

/**
 * VIP接收数据类
 */
data class VipReceiveData(
    val from: String? = null,
    val bookType: String? = null,
    val detailType: String? = null
) : Serializable
