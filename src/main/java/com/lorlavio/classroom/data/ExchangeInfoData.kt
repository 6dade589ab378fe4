/*
 * Pairs a code and goods list with a quantity that stays reassignable after construction.
 */
package com.lorlavio.classroom.data

data class ExchangeInfoData(val code: String?,var quantity: Int?, val goodsList: List<Goods>)
