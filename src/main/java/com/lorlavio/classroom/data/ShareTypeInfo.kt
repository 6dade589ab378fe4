/*
 * Pairs a non-null display name with an integer share type.
 */
package com.lorlavio.classroom.data

data class ShareTypeInfo(val name: String, val type: Int)
