/*
 * Holds a single required, non-null category id that is fixed once constructed.
 */
package com.lorlavio.classroom.refactor.request

data class AncientPoemCollectionRequest(
    val categoryId: Int,
)
