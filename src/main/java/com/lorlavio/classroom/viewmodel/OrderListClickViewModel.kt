/*
 * Shares order navigation callbacks between screens; one side assigns the lambdas and others
 * invoke them when set.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.ViewModel

import com.lorlavio.classroom.data.PayOrderStatusInfoData

/**
 * @description 点击跳转
 */
class OrderListClickViewModel : ViewModel() {
    var  toOrderDetail: ((Int) -> Unit)? = null

    var  toPaySuccesss : (( String, PayOrderStatusInfoData, String, String, String,Float,Int) -> Unit)? = null
}
