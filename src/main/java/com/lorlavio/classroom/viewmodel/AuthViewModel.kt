/*
 * Holds the user signed in through one-key login and hands that result both to observers of
 * authDate and to the caller's callback.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.OneKeyLoginParam
import com.lorlavio.classroom.data.UserInfo
import com.lorlavio.classroom.net.RequestViewModel

class AuthViewModel : RequestViewModel() {

    private val _authDate = MutableLiveData<UserInfo>()

    val authDate: LiveData<UserInfo> = _authDate


    fun oneKeyLogin(param: OneKeyLoginParam, oneKeyLoginSuccess: (data: UserInfo) -> Unit) {
        apiDSL {
            onRequest {
                mService.oneKeyLogin(param)
            }
            onResponse { apiResponse ->
                if (apiResponse.isSuccess) {
                    _authDate.value = apiResponse.data
                    oneKeyLoginSuccess(apiResponse.data)
                }
            }
        }
    }
}
