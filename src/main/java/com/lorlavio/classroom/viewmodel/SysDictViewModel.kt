/*
 * Exposes system dictionary categories as LiveData. A caller asks for one SysDictType, and the
 * full dictionary is read from SysDictInfoCacheManager or, when that returns null, fetched from
 * the service and stored there. handleSysDictInfoAllData then extracts only the requested category
 * through SysDictCacheManager and writes it into the matching LiveData, so observers of other
 * categories see no change. Results never come back as a return value, so callers must observe the
 * field that belongs to the type they request.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.EmptyResponse
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.data.UserGuideEntity
import com.lorlavio.classroom.net.RequestViewModel
import com.lorlavio.classroom.refactor.core.cache.SysDictInfoCacheManager
import com.lorlavio.classroom.utils.SysDictCacheManager

class SysDictViewModel : RequestViewModel() {

    private val _loginDevice = MutableLiveData<ArrayList<SysDictItem>?>()
    val loginDevice: LiveData<ArrayList<SysDictItem>?> = _loginDevice

    private val _userRelation = MutableLiveData<ArrayList<SysDictItem>?>()
    val userRelation: MutableLiveData<ArrayList<SysDictItem>?> = _userRelation

    private val _userIdentity = MutableLiveData<ArrayList<UserGuideEntity>?>()
    val userIdentity: MutableLiveData<ArrayList<UserGuideEntity>?> = _userIdentity

    //首页跟读模块
    private val _homeReadAloudData = MutableLiveData<ArrayList<SysDictItem>?>()
    val homeReadAloudData: MutableLiveData<ArrayList<SysDictItem>?> = _homeReadAloudData


    //客服数据
    private val _customersData = MutableLiveData<ArrayList<SysDictItem>?>()
    val customersData: MutableLiveData<ArrayList<SysDictItem>?> = _customersData

    //功能开关
    private val _featureSwitchData = MutableLiveData<ArrayList<SysDictItem>?>()
    val featureSwitchData: MutableLiveData<ArrayList<SysDictItem>?> = _featureSwitchData

    //h5页面url
    private val _aplicationH5UrlData = MutableLiveData<ArrayList<SysDictItem>?>()
    val aplicationH5UrlData: LiveData<ArrayList<SysDictItem>?> = _aplicationH5UrlData

    //会员年卡是否开通
    private val _annualCardSwitch = MutableLiveData<Boolean?>()
    val annualCardSwitchOpen: LiveData<Boolean?> = _annualCardSwitch

    /**
     * isShowPupil only matters for GRADE. On a cache hit the LiveData is set before this method
     * returns; on a miss it is set only once onResponse runs, and until the cache holds data every
     * call starts its own request.
     */
    fun getSysDictInfoAll(type: SysDictType, isShowPupil: Boolean? = false) {
        val cacheData = SysDictInfoCacheManager.getCachedData()
        if (cacheData != null) {
            handleSysDictInfoAllData(cacheData, type, isShowPupil)
        } else {
            apiDSL<EmptyResponse> {
                onRequest { mService.getSysDictInfoAll() }
                // The whole unfiltered response is cached first, so a later call for any other
                // type can be served from the cache without another request.
                onResponse {
                    // 存储数据
                    SysDictInfoCacheManager.putData(it.data)
                    // 处理数据
                    handleSysDictInfoAllData(it.data, type, isShowPupil)
                }
            }
        }
    }

    /**
     * 处理字典数据
     */
    private fun handleSysDictInfoAllData(
        responseData: Any?,
        type: SysDictType,
        isShowPupil: Boolean? = false
    ) {
        // Types without a branch fall to else and leave every LiveData unchanged.
        when (type) {
            SysDictType.GRADE -> {
                // GRADE is the only branch that produces UserGuideEntity items and the only one
                // that passes isShowPupil on.
                _userIdentity.value =
                    SysDictCacheManager.getGradeGroupList(responseData, isShowPupil)
            }

            SysDictType.RELATION_TYPE -> {
                _userRelation.value = SysDictCacheManager.getSysDictList(responseData, type)
            }

            SysDictType.DEVICE -> {
                _loginDevice.value = SysDictCacheManager.getSysDictList(responseData, type)
            }

            SysDictType.HOME_READ_ALOUD -> {
                _homeReadAloudData.value = SysDictCacheManager.getSysDictList(responseData, type)
            }

            SysDictType.CUSTOMERS -> {
                customersData.value = SysDictCacheManager.getSysDictList(responseData, type)
            }

            SysDictType.FEATURE_SWITCH -> {
                featureSwitchData.value = SysDictCacheManager.getSysDictList(responseData, type)
            }

            SysDictType.APLICATION_H5_URL -> {
                _aplicationH5UrlData.value = SysDictCacheManager.getSysDictList(responseData, type)
            }
            SysDictType.CARD_ACTIVITY_SWITCH -> {
                // Only the first entry decides the switch: it is open when itemValue is "Annual"
                // and status is 1. A null or empty list makes firstItem null, so the flag becomes
                // false, never null. Example: a first item with itemValue "Annual" and status 0
                // gives false.
                val sysDictData = SysDictCacheManager.getSysDictList(responseData, type)
                val firstItem = sysDictData?.firstOrNull()
                _annualCardSwitch.value = firstItem?.itemValue == "Annual" && firstItem?.status == 1

            }

            else -> {}
        }
    }
}
