/*
 * Wraps one nullable relation type string, with no default value given.
 */
package com.lorlavio.classroom.data

data class UpgradeRelationData (
    val relationType : String?
)
