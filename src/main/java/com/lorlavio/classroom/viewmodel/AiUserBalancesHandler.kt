/*
 * Callback that copies an AI balance response's data into the splash model's _aiUserBalances, with
 * no isSuccess check first.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.AiUserBalancesData
import com.lorlavio.classroom.data.CommonResponse

class AiUserBalancesHandler(private val model: SplashViewModel) : (CommonResponse<AiUserBalancesData>) -> Unit {
    override fun invoke(it: CommonResponse<AiUserBalancesData>) {
        model._aiUserBalances.value = it.data
    }

}
