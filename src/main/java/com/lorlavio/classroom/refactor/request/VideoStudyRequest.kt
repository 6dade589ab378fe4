/*
 * Pairs a required video id with a material id; both stay mutable.
 */
package com.lorlavio.classroom.refactor.request

data class VideoStudyRequest(
    var videoId: Int,
    var materialId: Int
)
