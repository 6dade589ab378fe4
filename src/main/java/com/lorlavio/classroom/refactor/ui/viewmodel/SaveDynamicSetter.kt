/*
 * Callback that forwards the saveDynamic ThemeTopicsReply, null included, to the wrapped LiveData
 * for observers.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.entity.ThemeTopicsReply

/**
 * saveDynamic 成功回调：将结果写入 liveData。
 */
private class SaveDynamicSetter(
    private val liveData: MutableLiveData<ThemeTopicsReply?>
) : (ThemeTopicsReply?) -> Unit {
    override fun invoke(reply: ThemeTopicsReply?) {
        liveData.value = reply
    }
}
