/*
 * Groups a nullable id, internalId and internalCode with a connectionType string, a Rank and an
 * InCodesContent.
 */
package com.lorlavio.classroom.data

data class CompatibilityData(
    val id: Int?,
    val internalId: Int?,
    val internalCode: String?,

    val connectionType: String?,
    val rank: Rank?,
    val inCodesContents: InCodesContent?
)
