/*
 * Stores one authorization code string in LiveData; setAuthCode replaces it, and observers get the
 * latest value.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WXCodeViewModel : ViewModel() {
    private val _code = MutableLiveData<String>()
    val code: LiveData<String> = _code

    fun setAuthCode(code:String){
        _code.value=code
    }

}
