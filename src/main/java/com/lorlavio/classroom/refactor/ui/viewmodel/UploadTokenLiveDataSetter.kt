/*
 * Callback that hands the fetched OssToken, or null, to the wrapped LiveData for observers.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.entity.OssToken

/**
 * getUploadToken 成功回调：将结果写入 liveData。
 */
private class UploadTokenLiveDataSetter(
    private val liveData: MutableLiveData<OssToken?>
) : (OssToken?) -> Unit {
    override fun invoke(token: OssToken?) {
        // setValue may only be called on the main thread.
        liveData.value = token
    }
}
