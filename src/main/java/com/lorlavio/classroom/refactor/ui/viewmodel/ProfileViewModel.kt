/*
 * Wraps profile-related API calls (user detail, nickname, avatar, gender, relation, phone
 * unbinding, third-party binding, upload token, dictionary) in a Request and hands the caller a
 * new MutableLiveData that receives the result. Every method follows the same order: build the
 * request body, create the LiveData, register the API call with load, attach onSuccess (and, for
 * the avatar, onComplete), then start it with request() and return the LiveData. Only onSuccess
 * writes to the LiveData, so observers see nothing when a call fails. Two methods also touch
 * shared caches: user detail refreshes ConfigHelper, and dictionary data is read from and saved to
 * SysDictCacheManager.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.UserDetailInfo
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.entity.OssToken
import com.lorlavio.classroom.refactor.request.AvatarRequest
import com.lorlavio.classroom.refactor.request.BindThirdRequest
import com.lorlavio.classroom.refactor.request.GenderRequest
import com.lorlavio.classroom.refactor.request.NicknameRequest
import com.lorlavio.classroom.refactor.request.RelationRequest
import com.lorlavio.classroom.refactor.request.UnbindRequest
import com.lorlavio.classroom.utils.SysDictCacheManager

/**
 * 个人中心 ViewModel
 */
class ProfileViewModel : BaseViewModel() {

    /**
     * 获取个人信息
     * 成功后自动更新 ConfigHelper 缓存
     */
    fun getUserDetail(): MutableLiveData<UserDetailInfo> {
        // A new LiveData is created on each call, so an observer attached to an earlier call's
        // result never sees this call's value; callers must observe the returned instance.
        val data = MutableLiveData<UserDetailInfo>()
        val request = Request<UserDetailInfo>()
        request.load { apiService.getUserDetail() }
        request.onSuccess { info ->
            ConfigHelper.userDetailInfo = info
            // Published after ConfigHelper is updated, so an observer that reads
            // ConfigHelper.userDetailInfo inside its callback sees the same info.
            data.value = info
        }
        request.request()
        return data
    }

    /**
     * 修改昵称
     */
    fun updateNickName(nickname: String): MutableLiveData<Boolean> {
        val requestData = NicknameRequest(nickname)
        val data = MutableLiveData<Boolean>()
        val request = Request<Boolean>()
        request.load { apiService.updateNickName(requestData) }
        // Unlike the other update methods, which post true whenever onSuccess runs, this forwards
        // the Boolean the server returned.
        request.onSuccess { result -> data.value = result }
        request.request()
        return data
    }

    /**
     * 修改头像 OSS URL
     */
    fun updateAvatar(avatar: String, hideLoading: () -> Unit): MutableLiveData<Boolean> {
        val requestData = AvatarRequest(avatar)
        val data = MutableLiveData<Boolean>()
        val request = Request<Boolean>()
        request.load { apiService.updateAvatar(requestData) }
        request.onSuccess { data.value = true }
        // hideLoading is tied to onComplete rather than onSuccess, so clearing the caller's
        // loading state does not depend on data.value being set.
        request.onComplete { hideLoading() }
        request.request()
        return data
    }

    /**
     * 修改性别
     */
    fun updateGender(sex: Int): MutableLiveData<Boolean> {
        val requestData = GenderRequest(sex)
        val data = MutableLiveData<Boolean>()
        val request = Request<Boolean>()
        request.load { apiService.updateSex(requestData) }
        request.onSuccess { data.value = true }
        request.request()
        return data
    }

    /**
     * 获取字典信息（带缓存）
     */
    fun getSysDictInfoAll(): MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        // 优先读缓存
        val cached = SysDictCacheManager.get()
        // A cache hit sets the value synchronously and returns before any Request is built, so no
        // network call is made.
        if (cached != null) {
            data.value = cached
            return data
        }

        // 缓存未命中，请求网络
        val request = Request<Any>()
        request.load { apiService.getSysDictInfoAll() }
        // The result is saved to SysDictCacheManager before being published, so a later call can
        // take the cache branch instead of the network.
        request.onSuccess { result ->
            SysDictCacheManager.save(result)
            data.value = result
        }
        request.request()
        return data
    }

    /**
     * 修改角色
     */
    fun updateRelation(relationType: Int): MutableLiveData<Boolean> {
        val requestData = RelationRequest(relationType)
        val data = MutableLiveData<Boolean>()
        val request = Request<Boolean>()
        request.load { apiService.updateRelation(requestData) }
        request.onSuccess { data.value = true }
        request.request()
        return data
    }

    /**
     * 解绑手机号
     */
    fun unbindPhone(authType: String, memberId: Int): MutableLiveData<Boolean> {
        val requestData = UnbindRequest(authType, memberId)
        val data = MutableLiveData<Boolean>()
        val request = Request<Boolean>()
        request.load { apiService.unbindPhone(requestData) }
        request.onSuccess { data.value = true }
        request.request()
        return data
    }

    /**
     * 绑定三方登录
     */
    fun bindThird(authType: String, code: String): MutableLiveData<Boolean> {
        val requestData = BindThirdRequest(authType, code = code)
        val data = MutableLiveData<Boolean>()
        val request = Request<Boolean>()
        request.load { apiService.bindThird(requestData) }
        request.onSuccess { data.value = true }
        request.request()
        return data
    }

    /**
     * 获取 OSS 上传 Token
     */
    fun getUploadToken(): MutableLiveData<OssToken> {
        val data = MutableLiveData<OssToken>()
        val request = Request<OssToken>()
        request.load { apiService.getUploadToken() }
        request.onSuccess { token -> data.value = token }
        request.request()
        return data
    }
}
