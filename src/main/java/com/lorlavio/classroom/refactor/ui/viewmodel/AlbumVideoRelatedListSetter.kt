/*
 * Success callback for the album's related video list; whatever list arrives, null or empty
 * included, replaces the LiveData value.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.AlbumRelatedInfo

/**
 * 专辑视频相关列表数据成功回调
 * */
internal class AlbumVideoRelatedListSetter(private val liveData: MutableLiveData<List<AlbumRelatedInfo>>) :
    (List<AlbumRelatedInfo>?) -> Unit {
    override fun invoke(list: List<AlbumRelatedInfo>?) {
        liveData.value = list
    }
}
