/*
 * Holds string state on top of the request base class; saveState publishes content through data.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.net.RequestViewModel

class MainViewModel : RequestViewModel() {

    private val _createData = MutableLiveData<String>()
    val createData: LiveData<String> = _createData

    private val _data = MutableLiveData<String>()
    val data: LiveData<String> = _data

    /**
     * Uses setValue, so it must run on the main thread, and the latest string is replayed to each
     * new observer.
     */
    fun saveState(content: String) {
        _data.value = content
    }
}
