/*
 * Builds a device-search callback that posts every device list to two LiveData holders and marks
 * the search complete when isSearchComplete is true.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.entity.DlnaDevice

fun finalDevicesCallback(
    finalDevicesLiveData: MutableLiveData<List<DlnaDevice>>,
    viewModel: VideoViewModel
): (devices: List<DlnaDevice>, isSearchComplete: Boolean) -> Unit = { devices, isSearchComplete ->
    finalDevicesLiveData.postValue(devices)
    viewModel.castDevicesLiveData.postValue(devices)
    if (isSearchComplete) {
        // Only true is posted, so a call with isSearchComplete false never resets the completion
        // flag.
        viewModel.searchCompletedLiveData.postValue(true)
    }
}
