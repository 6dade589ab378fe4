/*
 * Holds one assessment result as nullable scores and content; only assessmentTime and comment
 * default to null, so every other field must be passed.
 */
package com.lorlavio.classroom.refactor.request

data class UserAssessmentScoreRequest(
    val assessmentTime: String? = null,
    val businessId: Int?,
    val businessType: String?,
    val comment: String? = null,
    val completenessScore: Int?,
    val content: String?,
    val fluencyScore: Int?,
    val pronunciationScore: Int?,
    val rhythmScore: Int?,
    val toneScore: Int?,
    val totalScore: Int?
)
