/*
 * Success callback for detail data; each call overwrites the LiveData with the received result,
 * even when it is null.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.CurseTabListInfoData

/**
 * 获取详情数据成功
 * */
internal class LoadDetailSetter(private val liveData: MutableLiveData<CurseTabListInfoData>) :
    (CurseTabListInfoData?) -> Unit {
    override fun invoke(result: CurseTabListInfoData?) {
        liveData.value = result
    }
}
