/*
 * Notice record with nullable id, content, type and status fields.
 */
package com.lorlavio.classroom.data

data class NoticesData (
	val id : String?,
	val noticeContent : String?,
	val noticeType : Int?,
	val noticeStatus : Int?
)
