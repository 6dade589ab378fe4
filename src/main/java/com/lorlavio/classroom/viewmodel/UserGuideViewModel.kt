/*
 * Keeps the user-guide screen's profile updates and location lookups, each sent as a request
 * through apiDSL and published to LiveData when the response reports success. Location results go
 * into two private lists: baseLocations holds the IP-derived location and searchResults holds
 * region matches. After every change, updateDisplayLocations rebuilds displayLocations from both
 * lists, base entries first. Both lists are cleared before either one is refilled, so the
 * displayed list only ever reflects the latest IP or search response.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.AddressInfo
import com.lorlavio.classroom.data.AddressRequest
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.EmptyResponse
import com.lorlavio.classroom.data.LocationData
import com.lorlavio.classroom.data.UpgradeCityParams
import com.lorlavio.classroom.data.UpgradeDeviceData
import com.lorlavio.classroom.data.UpgradeRelationData
import com.lorlavio.classroom.data.UpgradeStageData
import com.lorlavio.classroom.net.RequestViewModel

class UserGuideViewModel : RequestViewModel() {
    private val _upgradeCity = MutableLiveData<Boolean>()
    val upgradeCity: LiveData<Boolean> = _upgradeCity

    private val _regionsSearch = MutableLiveData<List<LocationData>>()
    val regionsSearch = _regionsSearch
    private val _gaoDeIpData = MutableLiveData<LocationData>()
    val gaoDeIpData: LiveData<LocationData> = _gaoDeIpData
    private val _addressData = MutableLiveData<AddressInfo>()
    val addressData: LiveData<AddressInfo> = _addressData

    // 基础地址列表（IP定位结果）
    private val baseLocations = mutableListOf<LocationData>()
    // 搜索结果列表
    private val searchResults = mutableListOf<LocationData>()
    // 合并后的地址列表
    private val _displayLocations = MutableLiveData<List<LocationData>>()
    /**
     * Holds a fresh merged copy after each rebuild, with base entries before search results.
     */
    val displayLocations = _displayLocations


    /**
     * Each call returns its own LiveData, which is set to true only on success; on any failure it
     * never receives a value.
     */
    fun updateStage(stage: String?, gradeId: String?, gradeName: String?): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        val params = UpgradeStageData(stage, gradeId, gradeName)
        apiDSL<CommonResponse<Boolean>> {
            onRequest { mService.updateStage(params) }
            onResponse { if (it.isSuccess) data.value = true }
        }
        return data
    }

    fun updateNickCity(params: UpgradeCityParams) {
        apiDSL<CommonResponse<Boolean>> {
            onRequest { mService.updateNickCity(params) }
            // Publishes the server's data as it is, so observers can get false or null even on
            // success.
            onResponse { if (it.isSuccess) _upgradeCity.value = it.data }
        }
    }

    fun updateRelation(relationType: String?) {
        val params = UpgradeRelationData(relationType)
        apiDSL<EmptyResponse> {
            onRequest { mService.updateRelation(params) }
            onResponse { if (it.isSuccess) it.data }
        }
    }

    fun updateDevice(loginDevice: String?, loginDeviceId: String?) {
        val params = UpgradeDeviceData(loginDevice, loginDeviceId)
        apiDSL<EmptyResponse> {
            onRequest { mService.updateDevice(params) }
            onResponse { if (it.isSuccess) it.data }
        }
    }

    /**
     * A successful response with non-null data replaces both lists with just this one location, so
     * earlier search results vanish from the display. Null data or failure leaves all state
     * untouched.
     */
    fun getGaodeIp() {
        apiDSL<CommonResponse<LocationData>> {
            onRequest { mService.getGaodeIp() }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let {
                        _gaoDeIpData.value = it
                        // 清空之前的所有数据
                        clearSearchResults()
                        // 将IP定位结果作为基础地址
                        baseLocations.add(it)
                        // 合并显示地址列表
                        updateDisplayLocations()
                    }
                }
            }
        }
    }

    /**
     * 根据经纬度获取地址信息
     */
    fun getAddressByGeocoder(lon: Double, lat: Double) {
        val request = AddressRequest(lon, lat)
        apiDSL<CommonResponse<AddressInfo>> {
            onRequest {
                mService.getAddressByGeocoder(
                    param = request
                )
            }
            // Failure or null data keeps the previous addressData value.
            onResponse { response ->
                if (response.isSuccess) {
                    response.data?.let { _addressData.value = it }
                }
            }
        }
    }

    fun regionsSearch(name: String) {
        apiDSL<CommonResponse<MutableList<LocationData>>> {
            onRequest {
                mService.regionsSearch(name)
            }
            onResponse {
                // The clear on success also drops the IP location, so the display then shows only
                // search matches. A successful but empty or null list still clears and
                // republishes, leaving an empty display.
                if (it.isSuccess) {
                    // 清空之前的所有地址
                     clearSearchResults()
                    // 将新的搜索结果添加到searchResults列表
                    it.data?.let { list ->
                        if (list.isNotEmpty()) {
                            // Removes duplicates by adCode and keeps the first item. For example,
                            // [B, C, B2] where B2 has B's adCode gives [B, C]. Each check scans
                            // the whole list, so the cost grows quadratically with the result
                            // size.
                            list.forEach { newItem ->
                                if (!searchResults.any { existingItem ->
                                        existingItem.adCode == newItem.adCode
                                    }) {
                                    searchResults.add(newItem)
                                }
                            }
                        }
                    }
                    // 更新显示列表
                    updateDisplayLocations()
                }
            }
        }
    }

    /**
     * 更新显示列表，合并基础地址和搜索结果
     */
    private fun updateDisplayLocations() {
        // Builds a new list so observers never hold the mutable backing lists.
        val mergedList = mutableListOf<LocationData>().apply {
            addAll(baseLocations)
            addAll(searchResults)
        }
        _displayLocations.value = mergedList
    }

    /**
     * 清空所有地址列表
     */
    private fun clearSearchResults() {
        // Empties both lists, not just the search results.
        baseLocations.clear()
        searchResults.clear()
    }
}
