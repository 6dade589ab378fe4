/*
 * Holds one video tab selection as an enabled flag paired with a tab id.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UpdateVideoViewModel : ViewModel() {

    private val _selectedTab = MutableLiveData<Pair<Boolean, Int>>()
    val selectedTab: LiveData<Pair<Boolean, Int>> get() = _selectedTab

    fun updateSelectedTabId(enable: Boolean, id: Int) {
        _selectedTab.value = enable to id
    }

    /**
     * Publishes false with id 0; selectedTab stays empty until this or an update runs.
     */
    fun reset() {
        _selectedTab.value = false to 0
    }
}
