/*
 * Holds the latest Uri given to setSchemeDate for observers. A null Uri is stored as it is.
 */
package com.lorlavio.classroom.viewmodel

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SchemeViewModel : ViewModel(){
    private val _schemeDate = MutableLiveData<Uri?>()
    val schemeDate: LiveData<Uri?> = _schemeDate
    fun setSchemeDate(uri: Uri?) {
        _schemeDate.value = uri
    }
}
