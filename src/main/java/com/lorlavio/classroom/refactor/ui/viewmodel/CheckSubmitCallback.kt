/*
 * Passes each QuestionData result into the LiveData; because this assigns value directly, it must
 * be invoked on the main thread.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.QuestionData

/**
 * 提交检查回调，将结果写入 LiveData。
 */
internal class CheckSubmitCallback(
    private val liveData: MutableLiveData<QuestionData>,
) : (QuestionData) -> Unit {

    override fun invoke(result: QuestionData) {
        liveData.value = result
    }

}
