/*
 * Lets a LiveData stand in for a (Boolean) -> Unit callback by publishing each outcome it
 * receives.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 相册元素免费领取回调，将结果写入 LiveData。
 */
internal class AlbumElementFreeReceiveCallback(
    private val liveData: MutableLiveData<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        liveData.value = success
    }

}
