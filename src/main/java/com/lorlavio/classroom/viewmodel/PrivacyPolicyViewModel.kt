/*
 * Holds a privacy-policy agreement flag as LiveData; setPrivacyPolicy writes the private mutable
 * copy.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 隐私政策
 */
class PrivacyPolicyViewModel : ViewModel() {
    /**
     * Has no initial value, so observers of agree receive nothing until setPrivacyPolicy is first
     * called.
     */
    private val _agree = MutableLiveData<Boolean>()
    val agree: LiveData<Boolean> = _agree

    // 设置隐私政策
    fun setPrivacyPolicy(agree: Boolean) {
        _agree.value = agree
    }
}
