/*
 * Mutable holder of four nullable fields, each passed explicitly at construction.
 */
package com.lorlavio.classroom.data

data class RightScopeInfo(
    var scopeType: String?,
    var trialMode: Int?,
    var trialCount: Int?,
    var resourceTypes: String?
)
