/*
 * Puts each UserVipData result into the wrapped MutableLiveData as is; null is delivered to
 * observers like any other value.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.entity.UserVipData

/**
 * Observer implementation for getAppUserVip method.
 */
internal class GetAppUserVipObserver(
    private val liveData: MutableLiveData<UserVipData?>
) : (UserVipData?) -> Unit {
    override fun invoke(t: UserVipData?) {
        liveData.value = t
    }
}
