/*
 * Stores each AudioAlbumInfo it receives, or null, in the wrapped MutableLiveData without
 * transforming or filtering it.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.AudioAlbumInfo

/**
 * Observer implementation for getAlbumData method.
 */
internal class GetAlbumDataObserver(
    private val liveData: MutableLiveData<AudioAlbumInfo?>
) : (AudioAlbumInfo?) -> Unit {
    override fun invoke(t: AudioAlbumInfo?) {
        liveData.value = t
    }
}
