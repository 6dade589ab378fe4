/*
 * Wraps one required, non-null relation type code as a request value.
 */
package com.lorlavio.classroom.refactor.request

data class RelationRequest(val relationType: Int)
