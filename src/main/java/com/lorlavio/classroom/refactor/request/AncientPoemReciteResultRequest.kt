/*
 * Immutable holder of a poem id, a total score, five component scores and nullable content text.
 */
package com.lorlavio.classroom.refactor.request

data class AncientPoemReciteResultRequest(
    val poemId: Int,
    val totalScore: Int,
    val fluencyScore: Int,
    val completenessScore: Int,
    val rhythmScore: Int,
    val toneScore: Int,
    val pronunciationScore: Int,
    val content: String?,
)
