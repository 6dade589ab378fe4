/*
 * Success callback for basic wallet info that publishes the given WalletInfo, or null, into the
 * LiveData.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.WalletInfo

/**
 * 获取钱包基础信息成功
 * */
internal class WalletInfoSetter(private val liveData: MutableLiveData<WalletInfo>) :
    (WalletInfo?) -> Unit {
    override fun invoke(info: WalletInfo?) {
        liveData.value = info
    }
}
