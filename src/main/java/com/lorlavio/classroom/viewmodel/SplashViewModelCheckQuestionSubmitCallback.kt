/*
 * Routes a question-submit check response: success data goes to _checkQuestionSubmit, while a
 * failure shows the response's msg through ToastCustomer.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.QuestionSubmitInfo
import com.lorlavio.classroom.utils.ToastCustomer

internal class SplashViewModelCheckQuestionSubmitCallback(
    private val model: SplashViewModel
) : (CommonResponse<QuestionSubmitInfo>) -> Unit {

    override fun invoke(it: CommonResponse<QuestionSubmitInfo>) {
        if (it.isSuccess) {
            model._checkQuestionSubmit.value = it.data
        } else {
            // The stored check result is left as it was, so only the toast reports the failure.
            ToastCustomer.show(it.msg)
        }
    }
}
