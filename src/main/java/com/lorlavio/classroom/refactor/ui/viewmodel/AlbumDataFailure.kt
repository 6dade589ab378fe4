/*
 * Failure callback for album details; it ignores the error code and message and sets the LiveData
 * to null.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.AudioAlbumInfo

/**
 * 获取专辑详情信息失败
 * */
internal class AlbumDataFailure(private val liveData: MutableLiveData<AudioAlbumInfo>) :
    (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        liveData.value = null
    }
}
