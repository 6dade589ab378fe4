/*
 * Fetches the upload token config from the service and passes it to OssHelper. A LiveData flag
 * records whether OSS has been set up. The first successful response initialises OSS, and later
 * ones only update the token.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.common.helper.OssHelper
import com.lorlavio.classroom.data.EmptyRequest
import com.lorlavio.classroom.net.RequestViewModel

class ConfigViewModel : RequestViewModel() {
    private val _ossConfig = MutableLiveData<Boolean>()
    val ossConfig: MutableLiveData<Boolean>
        get() = _ossConfig

    /**
     * 获取上传oss使用的token信息config
     */
    fun getUploadToken() {
        apiDSL {
            onRequest {
                mService.getUploadToken(EmptyRequest())
            }
            onResponse {
                if (it.isSuccess) {
                    // A successful response with null data does nothing, so no OssHelper call is
                    // made and the flag keeps its old value.
                    it.data?.run {
                        if (_ossConfig.value == true) {
                            OssHelper.updateToken(this)
                        } else {
                            OssHelper.initOss(this)
                        }
                        // Set after the OssHelper call, so the check above sees the state from
                        // before this response. The first success goes from null to initOss, and
                        // later ones go to updateToken.
                        _ossConfig.value = true
                    }
                } else {
                    LogUtils.e(it.msg)
                }
            }
        }
    }
}
