/*
 * Function object that writes each poster config it receives, null included, into the given
 * MutableLiveData; assigning value means it must be called on the main thread.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean

/**
 * 设置海报配置信息
 */
internal class PosterConfigLiveDataSetter(
    private val liveData: MutableLiveData<PosterConfigInfoBean>
) : (PosterConfigInfoBean?) -> Unit {
    override fun invoke(posterConfig: PosterConfigInfoBean?) {
        liveData.value = posterConfig
    }
}
