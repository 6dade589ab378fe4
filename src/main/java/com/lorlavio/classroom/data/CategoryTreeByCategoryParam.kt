/*
 * Holds an optional category id and level, both mutable and null by default.
 */
package com.lorlavio.classroom.data

data class CategoryTreeByCategoryParam(
    var id: Int? = null,
    var level: Int? = null,
)
