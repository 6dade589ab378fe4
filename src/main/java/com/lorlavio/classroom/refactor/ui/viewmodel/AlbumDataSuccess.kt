/*
 * Success callback for album details that publishes the received info, null included, straight to
 * the wrapped LiveData.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.AudioAlbumInfo

/**
 * 获取专辑详情信息成功
 * */
internal class AlbumDataSuccess(private val liveData: MutableLiveData<AudioAlbumInfo>) :
    (AudioAlbumInfo?) -> Unit {
    override fun invoke(info: AudioAlbumInfo?) {
        liveData.value = info
    }
}
