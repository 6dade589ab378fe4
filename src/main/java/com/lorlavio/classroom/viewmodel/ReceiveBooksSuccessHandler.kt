/*
 * Success callback for the receive-books request. It updates no view-model state, whatever
 * response it receives.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.EmptyResponse

object ReceiveBooksSuccessHandler : (EmptyResponse) -> Unit {
    override fun invoke(response: EmptyResponse) {
        if (response.isSuccess) {
            response.data
        }
    }
}
