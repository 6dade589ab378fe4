/*
 * Wraps a single required, non-null integer id that is fixed after construction.
 */
package com.lorlavio.classroom.data

data class RankClassifyPointReadingTypeRequest(val id: Int)
