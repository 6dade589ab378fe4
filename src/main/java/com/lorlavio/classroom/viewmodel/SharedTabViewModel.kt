/*
 * Exposes the mutable selected type, so any holder can set it.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedTabViewModel : ViewModel() {
    val selectedType = MutableLiveData<Int>()
}
