/*
 * Wraps a list of exchange material entries; the list itself may be null.
 */
package com.lorlavio.classroom.data

data class ExchangeMaterialListData(val data: List<ExchangeMaterialListInfo>?)
