/*
 * Success callback for the textbook-area product detail; the album it receives, even null, becomes
 * the LiveData value.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.AudioAlbum

/**
 * 教材专区商品详情数据成功回调
 */
internal class MaterialBusinessDetailSetter(private val liveData: MutableLiveData<AudioAlbum>) :
    (AudioAlbum?) -> Unit {
    override fun invoke(album: AudioAlbum?) {
        liveData.value = album
    }
}
