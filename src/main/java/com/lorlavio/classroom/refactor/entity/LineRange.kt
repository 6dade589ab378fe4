/*
 * Locates a span inside a line, given by index, through its start and end positions.
 */
package com.lorlavio.classroom.refactor.entity

data class LineRange(
    val lineIndex: Int,
    val start: Int,
    val end: Int
)
