/*
 * Receives a whole PageDataResponse of DynamicInfoBean lists and stores it, without unpacking or
 * merging pages, in the wrapped MutableLiveData.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.core.network.PageDataResponse
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean

/**
 * Observer implementation for dynamicPage method.
 */
internal class DynamicPageObserver(
    private val liveData: MutableLiveData<PageDataResponse<List<DynamicInfoBean>>?>
) : (PageDataResponse<List<DynamicInfoBean>>?) -> Unit {
    override fun invoke(t: PageDataResponse<List<DynamicInfoBean>>?) {
        // Each call replaces the stored page; nothing here appends to earlier results.
        liveData.value = t
    }
}
