/*
 * A mutable return line whose price, detail id and count default to zero.
 */
package com.lorlavio.classroom.data

data class OrderReturnDetail(
    var unitPrice:Double = 0.0,
    var orderDetailId:Int = 0,
    var goodsNum:Int = 0
)
