/*
 * Describes one library entry by id, name, size text and cover, all nullable.
 */
package com.lorlavio.classroom.data

data class ExchangeMaterialListInfo(val id: Int?,val libraryName: String?,val librarySize: String?,val cover: String?)
