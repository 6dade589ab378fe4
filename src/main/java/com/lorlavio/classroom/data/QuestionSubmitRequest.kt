/*
 * Carries a business id and type; both are required and can never be null.
 */
package com.lorlavio.classroom.data

data class QuestionSubmitRequest(var businessId: Int, var businessType: Int)
