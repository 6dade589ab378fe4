/*
 * Callback that hands a poster config result to the wrapped LiveData for its observers.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean

/**
 * posterConfig 成功回调：将结果写入 liveData。
 */
private class PosterConfigLiveDataSetter(
    private val liveData: MutableLiveData<PosterConfigInfoBean?>
) : (PosterConfigInfoBean?) -> Unit {
    override fun invoke(bean: PosterConfigInfoBean?) {
        // A null bean is passed through unchanged.
        liveData.value = bean
    }
}
