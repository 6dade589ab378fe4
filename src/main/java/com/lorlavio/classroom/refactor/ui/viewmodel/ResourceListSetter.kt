/*
 * Success callback for the resource list; the whole list replaces the LiveData value rather than
 * being appended to it.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.AudioAlbum

/**
 * 获取资源列表数据成功
 * */
internal class ResourceListSetter(private val liveData: MutableLiveData<List<AudioAlbum>>) :
    (List<AudioAlbum>?) -> Unit {
    override fun invoke(list: List<AudioAlbum>?) {
        liveData.value = list
    }
}
