/*
 * Holds a nullable book id and rank id, both read-only once constructed.
 */
package com.lorlavio.classroom.data

data class Rank(val booksId: Int?, val rankId: Int?)
