/*
 * Request body that holds a single nullable havaType integer.
 */
package com.lorlavio.classroom.data

data class MyKnowledgeRequest (
	val havaType : Int?
)
