/*
 * Carries a code and goods list, defaulting to an empty string and empty list.
 */
package com.lorlavio.classroom.data

data class ExchangeRequest(val code: String="", val goodsList: List<GoodsInfo> = emptyList())
