/*
 * Pairs a nullable id with a nullable parentId, compared by value.
 */
package com.lorlavio.classroom.data

data class DocumentLibraryV1(
    val id:Int?,
    val parentId:Int?,//父级ID
)
