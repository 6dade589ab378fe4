/*
 * Asks for the video business list of one material, by its required materialId.
 */
package com.lorlavio.classroom.refactor.request

data class VideoBusinessListRequest(
    val materialId: Int
)
