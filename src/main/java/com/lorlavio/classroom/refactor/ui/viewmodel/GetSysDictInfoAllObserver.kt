/*
 * Caches each result through SysDictInfoCacheManager, then publishes the same value through the
 * wrapped MutableLiveData.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.core.cache.SysDictInfoCacheManager

/**
 * Observer implementation for getSysDictInfoAll method.
 */
internal class GetSysDictInfoAllObserver(
    private val liveData: MutableLiveData<Any?>
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        // Cache the data
        SysDictInfoCacheManager.putData(t)
        // Set only after putData has returned, so observers notified here run after the cache
        // call.
        liveData.value = t
    }
}
