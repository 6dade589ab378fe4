/*
 * On any exception, sets this Boolean LiveData to false and returns false.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.MutableLiveData

internal fun MutableLiveData<Boolean>.verifyCompleteSkuExceptionHandler(): (Exception) -> Boolean = {
    this.value = false
    false
}
