/*
 * Success callback for the related materials list; on each call the received list, which may be
 * null, replaces the LiveData value as a whole.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.MaterialDetailInfo

/**
 * 相关资料列表数据成功回调
 * */
internal class VideoRelatedInformationListSetter(private val liveData: MutableLiveData<List<MaterialDetailInfo>>) :
    (List<MaterialDetailInfo>?) -> Unit {
    override fun invoke(list: List<MaterialDetailInfo>?) {
        liveData.value = list
    }
}
