/*
 * Loads the menu classification list. The copy held by repo is published at once, then a network
 * result replaces it and also refreshes that copy.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.common.helper.DataRepositoryHelper
import com.lorlavio.classroom.data.AppFunctionData
import com.lorlavio.classroom.data.AppFunctionParam
import com.lorlavio.classroom.net.RequestViewModel

/**
 * @Describe: 菜单分类ViewModel
 */
class MenuClassifyViewModel : RequestViewModel() {
    private val repo = DataRepositoryHelper()

    private val _menuClassifyData = MutableLiveData<List<AppFunctionData?>>()
    val menuClassifyData: LiveData<List<AppFunctionData?>> = _menuClassifyData

    /**
     * The cached list is published synchronously before the request starts, so observers see two
     * updates when the call succeeds. A failed response leaves the cached list shown.
     */
    fun getFunctionsList(appFunctionParam: AppFunctionParam){
        loadAllClassifyPopData()
        apiDSL {
            onRequest {  mService.getFunctionsList(appFunctionParam)  }
            onResponse {
                // On success with null data the published list becomes null, but the repo cache is
                // only overwritten when the data is non-null.
                if(it.isSuccess){
                    _menuClassifyData.value=it.data
                    it.data?.let { it1 ->
                        repo.allClassifyPopData = it1
                    }
                }
            }
        }
    }

    /**
     *  加载缓存数据
     */
    private fun loadAllClassifyPopData() {
        // 仓库保存数据
        _menuClassifyData.value = repo.allClassifyPopData
    }
}
