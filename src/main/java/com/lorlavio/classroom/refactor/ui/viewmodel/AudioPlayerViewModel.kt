package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.audio.AudioInfoBean
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.entity.BookResourcesBean
import com.lorlavio.classroom.refactor.request.AlbumInfoRequest

/**
 * The audio player screen and its pages (vinyl record, subtitles): the book content an audio
 * comes from and the audio list to play.
 */
class AudioPlayerViewModel : BaseViewModel() {

    fun getContentsDetail(id: Int): MutableLiveData<BookResourcesBean> {
        val liveData = MutableLiveData<BookResourcesBean>()
        Request<BookResourcesBean>().apply {
            load { apiService.getContentsDetail(id) }
            onSuccess { liveData.value = it }
            request()
        }
        return liveData
    }

    fun getAudioInfoData(businessId: Int, businessType: Int): MutableLiveData<AudioInfoBean> {
        val liveData = MutableLiveData<AudioInfoBean>()
        Request<AudioInfoBean>().apply {
            load { apiService.getAudioInfoData(AlbumInfoRequest(businessId, businessType, 3)) }
            onSuccess { liveData.value = it }
            request()
        }
        return liveData
    }
}
