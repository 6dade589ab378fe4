/*
 * Builds a map from position to DocumentLibraryHomeData and exposes it read-only; each
 * updatePositionData call publishes a whole new map to observers.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.DocumentLibraryHomeData
import com.lorlavio.classroom.net.RequestViewModel

class HomeDataCenterViewModel : RequestViewModel() {

    private val _dataCenterData = MutableLiveData<Map<Int, DocumentLibraryHomeData>>()
    val dataCenterData: LiveData<Map<Int, DocumentLibraryHomeData>>
        get() = _dataCenterData

    fun updatePositionData(position: Int, dataCenter: DocumentLibraryHomeData) {
        // Copying rather than mutating gives LiveData a new object; updating position 2 twice
        // keeps only the second value.
        val currentMap: MutableMap<Int, DocumentLibraryHomeData> =
            _dataCenterData.value?.toMutableMap() ?: mutableMapOf()
        currentMap[position] = dataCenter
        _dataCenterData.value = currentMap
    }
}
