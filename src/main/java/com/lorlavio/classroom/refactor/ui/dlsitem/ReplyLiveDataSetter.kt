/*
 * Function object that stores each reply it receives, null included, as the MutableLiveData value,
 * so it must run on the main thread.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.entity.ThemeTopicsReply

/**
 * 设置回复信息
 */
internal class ReplyLiveDataSetter(
    private val liveData: MutableLiveData<ThemeTopicsReply>
) : (ThemeTopicsReply?) -> Unit {
    override fun invoke(reply: ThemeTopicsReply?) {
        liveData.value = reply
    }
}
