/*
 * Sales config callback that hands the fetched config, or null, to the LiveData, where observers
 * on the main thread see it.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.SalesConfigInfo

/**
 * 销售配置获取得到配置结果
 * */
internal class SalesConfigSetter(private val liveData: MutableLiveData<SalesConfigInfo>) :
    (SalesConfigInfo?) -> Unit {
    override fun invoke(info: SalesConfigInfo?) {
        liveData.value = info
    }
}
