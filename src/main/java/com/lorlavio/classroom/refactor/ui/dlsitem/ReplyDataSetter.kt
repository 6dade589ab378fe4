/*
 * Publishes a fetched page of replies by setting it as the LiveData value, which notifies active
 * observers.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.core.network.PageDataResponse
import com.lorlavio.classroom.refactor.entity.ThemeTopicsReply

/**获取回复成功, 更新数据
 */
internal class ReplyDataSetter(
    private val liveData: MutableLiveData<PageDataResponse<List<ThemeTopicsReply>>>
) : (PageDataResponse<List<ThemeTopicsReply>>) -> Unit {
    override fun invoke(dataResponse: PageDataResponse<List<ThemeTopicsReply>>) {
        // Assigning value directly must happen on the main thread, or MutableLiveData throws.
        liveData.value = dataResponse
    }
}
