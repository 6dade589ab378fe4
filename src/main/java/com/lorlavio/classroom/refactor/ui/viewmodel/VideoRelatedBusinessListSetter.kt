/*
 * Success callback for the related business list: it takes question settings of the nested
 * point-reading hotspot type and replaces the LiveData value with them, null included.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.HotspotChapterData

/**
 * 相关业务列表数据成功回调
 * */
internal class VideoRelatedBusinessListSetter(private val liveData: MutableLiveData<List<HotspotChapterData.PointReadingHotspot.QuestionSettings>>) :
    (List<HotspotChapterData.PointReadingHotspot.QuestionSettings>?) -> Unit {
    override fun invoke(list: List<HotspotChapterData.PointReadingHotspot.QuestionSettings>?) {
        liveData.value = list
    }
}
