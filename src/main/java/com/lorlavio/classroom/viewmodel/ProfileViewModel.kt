/*
 * Loads profile data from the network service and publishes each result through a read-only
 * LiveData that wraps a private mutable one. Each get method passes apiDSL two blocks: onRequest
 * calls mService, and onResponse stores data only when isSuccess is true. A failed response
 * therefore leaves the last value in place. The four requests share no state and can be made in
 * any order.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.EmptyRequest
import com.lorlavio.classroom.data.SharePosterData
import com.lorlavio.classroom.data.UserCustomerData
import com.lorlavio.classroom.data.UserResourceInfo
import com.lorlavio.classroom.net.RequestViewModel
import com.lorlavio.classroom.net.ViewModelDsl
import com.lorlavio.classroom.refactor.entity.UserVipData

class ProfileViewModel: RequestViewModel() {
     /**
      * Only getCustomers writes this; observers get the read-only userCustomer below.
      */
     private val _userCustomer:MutableLiveData<List<UserCustomerData>> = MutableLiveData()
    val userCustomer:LiveData<List<UserCustomerData>> = _userCustomer

    private val _sharePoster:MutableLiveData<List<SharePosterData>> = MutableLiveData()
    val sharePoster:LiveData<List<SharePosterData>> = _sharePoster

    private val _userVipData:MutableLiveData<UserVipData> = MutableLiveData()
    val userVipData:LiveData<UserVipData> = _userVipData

    private val _userResourceData:MutableLiveData<UserResourceInfo> = MutableLiveData()
    val userResourceData:LiveData<UserResourceInfo> = _userResourceData
    fun getCustomers() {
        apiDSL<CommonResponse<List<UserCustomerData>>> {
            onRequest {
                mService.getCustomers()
            }
            onResponse {
                // If isSuccess is false, nothing is posted and observers keep the customers they
                // already had.
                if (it.isSuccess) {
                    _userCustomer.value = it.data
                }
            }

        }
    }

    fun getAllSharePoster() {
        apiDSL<CommonResponse<List<SharePosterData>>> {
            onRequest {
                mService.getAllSharePoster()
            }
            onResponse {
                // The same success check as in getCustomers, so posters already shown stay after a
                // failed reload.
                if (it.isSuccess) {
                    _sharePoster.value = it.data
                }
            }
        }
    }

    fun getAppUserVip() {
        apiDSL<CommonResponse<UserVipData>>{
            onRequest {
                mService.getAppUserVip()
            }
            onResponse {
                if (it.isSuccess) {
                    _userVipData.value = it.data
                }
            }
        }
    }

    fun getUserResourceInfo() {
        apiDSL<CommonResponse<UserResourceInfo>> {
            onRequest {
                // getResourceInfo is the only call here that takes a request argument, so a new
                // EmptyRequest is built on each call.
                val emptyRequest = EmptyRequest()
                mService.getResourceInfo(emptyRequest)
            }
            onResponse {
                if (it.isSuccess) {
                    _userResourceData.value = it.data
                }
            }
        }
    }

}
