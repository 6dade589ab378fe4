/*
 * Stores each PageDataResponse of ThemeTopicsReply lists, or null, in the wrapped MutableLiveData
 * as one value.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.core.network.PageDataResponse
import com.lorlavio.classroom.refactor.entity.ThemeTopicsReply

/**
 * Observer implementation for dynamicReplyPage method.
 */
internal class DynamicReplyPageObserver(
    private val liveData: MutableLiveData<PageDataResponse<List<ThemeTopicsReply>>?>
) : (PageDataResponse<List<ThemeTopicsReply>>?) -> Unit {
    override fun invoke(t: PageDataResponse<List<ThemeTopicsReply>>?) {
        // A new page overwrites the stored value rather than being added to it.
        liveData.value = t
    }
}
