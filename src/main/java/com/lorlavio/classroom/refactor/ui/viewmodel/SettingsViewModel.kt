/*
 * Settings-screen ViewModel that fetches account, device, logout and feedback data through the
 * Request builder. Each method gives it a load block that calls apiService and handlers that write
 * a LiveData, then calls request() last. Profile, device-list and feedback results go into shared
 * fields, so every call updates the same observable. Action results such as offline, delete and
 * logout go into a fresh LiveData per call.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.entity.FeedbackInfoBean
import com.lorlavio.classroom.refactor.entity.LoginDeviceManageInfoBean
import com.lorlavio.classroom.refactor.entity.UserVipData

/**
 * 设置页 ViewModel
 * 包含 UserVipData、FeedbackInfoBean、LoginDeviceManage 相关
 */
class SettingsViewModel : BaseViewModel() {

    // ── LiveData ──────────────────────────────────────────────────────────────

    val userVipData = MutableLiveData<UserVipData>()
    val loginDeviceManageData = MutableLiveData<LoginDeviceManageInfoBean>()
    val feedbackInfoData = MutableLiveData<FeedbackInfoBean>()
    /**
     * Uses the same bean type as feedbackInfoData but is only written by getStudyGroupInfo.
     */
    val studyGroupInfoData = MutableLiveData<FeedbackInfoBean>()

    // ── 登录设备管理 ──────────────────────────────────────────────────────────

    fun refreshLoginDeviceManage() {
        Request<LoginDeviceManageInfoBean>().run {
            load { apiService.getLoginDeviceManage() }
            onSuccess { loginDeviceManageData.value = it }
            request()
        }
    }

    // ── 用户会员信息 ──────────────────────────────────────────────────────────

    fun getAppUserVip(): MutableLiveData<UserVipData> {
        Request<UserVipData>().run {
            load { apiService.getAppUserVip() }
            onSuccess { userVipData.value = it }
            request()
        }
        // Returns the shared field, so observers attached on earlier calls also receive this
        // result.
        return userVipData
    }

    // ── 登录设备管理 ──────────────────────────────────────────────────────────

    fun deviceOffline(deviceId: Int): MutableLiveData<Boolean> {
        // A new LiveData per call isolates each caller's result, and with no failure handler it
        // gets no value when the request fails.
        val isSucc = MutableLiveData<Boolean>()
        Request<Boolean>().run {
            load { apiService.deviceOffline(mapOf("id" to deviceId)) }
            // Comparing with true turns a null result into false.
            onSuccess { isSucc.value = it == true }
            request()
        }
        return isSucc
    }

    fun delDevice(deviceIdList: IntArray): MutableLiveData<Boolean> {
        val isSucc = MutableLiveData<Boolean>()
        Request<Boolean>().run {
            load { apiService.delDevice(mapOf("ids" to deviceIdList)) }
            // Delete success and the failure handler below both post a value, so the caller always
            // gets an answer.
            onSuccess { isSucc.value = it == true }
            onFailed { _, _ -> isSucc.value = false }
            request()
        }
        return isSucc
    }

    // ── 退出登录 ──────────────────────────────────────────────────────────────

    fun logout(): MutableLiveData<Boolean> {
        val isSucc = MutableLiveData<Boolean>()
        Request<Boolean>().run {
            load { apiService.logout() }
            onSuccess { isSucc.value = it == true }
            request()
        }
        return isSucc
    }

    // ── 意见反馈页面 ──────────────────────────────────────────────────────────

    fun getFeedbackInfo(): MutableLiveData<FeedbackInfoBean> {
        Request<FeedbackInfoBean>().run {
            load { apiService.getFeedbackInfo() }
            onSuccess { feedbackInfoData.value = it }
            // Failure posts null, replacing any earlier feedback value.
            onFailed { _, _ -> feedbackInfoData.value = null }
            request()
        }
        return feedbackInfoData
    }

    fun getStudyGroupInfo(): MutableLiveData<FeedbackInfoBean> {
        Request<FeedbackInfoBean>().run {
            load { apiService.getStudyGroupInfo() }
            onSuccess { studyGroupInfoData.value = it }
            // Failure clears the earlier group info in the same way.
            onFailed { _, _ -> studyGroupInfoData.value = null }
            request()
        }
        return studyGroupInfoData
    }
}
