/*
 * Submits a QuestionSubmitRequest to mService's question-submit check and returns the resulting
 * response unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.QuestionSubmitInfo
import com.lorlavio.classroom.data.QuestionSubmitRequest

suspend fun SplashViewModel.checkQuestionSubmitCall(request: QuestionSubmitRequest): CommonResponse<QuestionSubmitInfo> = mService.checkQuestionSubmit(request)
