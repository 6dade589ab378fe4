/*
 * Drives the login and registration screens: it checks phone numbers, sends and verifies SMS
 * codes, binds or changes a bound phone, logs in and handles the device-limit case after a login.
 * Each request runs through the inherited request builder, and its outcome is pushed into a
 * private MutableLiveData that screens read through a read-only LiveData. Changing a bound phone
 * takes several calls in order: a code sent to the old phone, that code verified, the new number
 * checked before its own code is sent, then one final check of both codes together. A login always
 * emits its user and type, even on failure or over the device limit. That same pair type is what
 * handleMultiDeviceLogin takes, and it either lets the login proceed or shows the device popup.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.ContinueLoginParam
import com.lorlavio.classroom.data.LoginParam
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.data.NewPhoneSmsCodeParam
import com.lorlavio.classroom.data.OldPhoneSmsCodeParam
import com.lorlavio.classroom.data.SmsCode
import com.lorlavio.classroom.data.SmsCodeParam
import com.lorlavio.classroom.data.SmsCodeResult
import com.lorlavio.classroom.data.UserInfo
import com.lorlavio.classroom.data.UserInfoWithLoginType
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.ui.activity.VerifyCodeType
import com.lorlavio.classroom.refactor.ui.popup.showLoginDevicesOverLimitPop
import com.lorlavio.classroom.utils.AnalyticsManager
import com.lorlavio.classroom.utils.MultiDeviceLoginCoordinator
import com.lorlavio.classroom.utils.OneKeyLoginManager
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.loginSuccess as routeAfterLogin

/**
 * Each event has a private mutable holder for writing inside the class and a public getter that
 * only exposes LiveData, so screens can observe but not post.
 */
class LoginRegisterViewModel: BaseViewModel() {

    private val _verifyMobile = MutableLiveData<Boolean>()
    val verifyMobile: LiveData<Boolean> get() = _verifyMobile

    private val _bindMobile = MutableLiveData<Boolean>()
    val bindMobile: LiveData<Boolean> get() = _bindMobile

    private val _smsCode = MutableLiveData<SmsCode>()
    val smsCode: LiveData<SmsCode> get() = _smsCode

    /**
     * Nullable because both a failed request and a successful reply with no body post null here,
     * so observers cannot tell those two cases apart.
     */
    private val _oldPhoneSmsCodeVerified = MutableLiveData<SmsCodeResult?>()
    val oldPhoneSmsCodeVerified: LiveData<SmsCodeResult?> get() = _oldPhoneSmsCodeVerified

    private val _newPhoneSmsCodeVerified = MutableLiveData<Boolean>()
    val newPhoneSmsCodeVerified: LiveData<Boolean> get() = _newPhoneSmsCodeVerified

    /**
     * Posted on every login attempt, successful or failed, so a screen can observe this one stream
     * for the outcome.
     */
    private val _userInfo = MutableLiveData<UserInfoWithLoginType>()
    val userInfo: LiveData<UserInfoWithLoginType> get() = _userInfo

    /** A text update for the code screen: [position] 1 is the resend timer, 2 the verify-way text. */
    data class ResetTimer(val position: Int, val timeFormat: String)

    private val _resetTimer = MutableLiveData<ResetTimer>()
    val resetTimer: LiveData<ResetTimer> get() = _resetTimer

    /** The code screen's check result; either flag true lets the caller go on. */
    data class VerifySmsCodeResult(val allowInput: Boolean?, val smsVerifySuccess: Boolean?)

    /**
     * In this class both writers leave allowInput null and only set smsVerifySuccess.
     */
    private val _verifySmsCode = MutableLiveData<VerifySmsCodeResult>()
    val verifySmsCode: LiveData<VerifySmsCodeResult> get() = _verifySmsCode

    /** True once a login has saved its session (a login over the device limit does not). */
    private val _loginSuccess = MutableLiveData<Boolean>()
    val loginSuccess: LiveData<Boolean> get() = _loginSuccess

    /** Shows the resend as in progress until the next code (or failure) arrives. */
    fun setResendLoadingState() {
        _resetTimer.value = ResetTimer(1, "发送中...")
    }

    /** Routes a logged-in user on: phone binding, guide or main page, as after any login. */
    fun toHome() {
        // The import alias keeps this top-level function apart from this class's own loginSuccess
        // method and LiveData.
        routeAfterLogin(UserProvider.getUserInfo())
    }

    fun verifyMobile(phoneNum: String) {
        request<Boolean> {
            load { apiService.verifyMobile(
                SmsCodeParam(phoneNum)
            ) }
            // Posts true whatever Boolean the server returns, unlike checkNewMobileBeforeSend,
            // which requires a true body.
            onSuccess { _verifyMobile.value = true }
            onSuccessMsg { ToastCustomer.show(it) }
        }
    }

    fun bindMobile(mobile: String?, code: String?) {
        val param = LoginParam(
            mobile= mobile,
            smsCode = code
        )
        request<Boolean> {
            load { apiService.bindMobile(param) }
            onSuccess {
                _bindMobile.value = true
                // A successful bind also reports a passed code check, so the code screen's
                // observer can move on without a separate verify call.
                _verifySmsCode.value = VerifySmsCodeResult(allowInput = null, smsVerifySuccess = true)
            }
            onSuccessMsg { ToastCustomer.show(it, R.drawable.ic_msg_phone_toast_white) }
        }
    }

    fun smsCode(mobile: String?, verifyCodeType: VerifyCodeType) {
        val param = SmsCodeParam(mobile)
        request<SmsCode> {
            // Chooses the endpoint by flow: forgot-password gets a reset code and binding gets a
            // bind code. Any other type, including the change-binding types when passed here
            // directly, uses the generic endpoint.
            load { when (verifyCodeType) {
                VerifyCodeType.TYPE_FORGOT_PASSWORD_PHONE_NUM -> apiService.resetPasswordCode(param)
                VerifyCodeType.TYPE_BINDING_PHONE_NUM -> apiService.bindMobileSmsCode(param)
                else -> apiService.smsCode(param)
            } }
            onSuccess { _smsCode.value = it }
            onSuccessMsg { ToastCustomer.show(it, R.drawable.ic_msg_toast_white) }
        }
    }

    /**
     * 更换绑定手机号发送验证码逻辑
     * 修改旧手机号，发送验证码给旧手机
     * 修改新手机号，先校验新手机号，再发送验证码给新手机号
     */
    fun sendChangeBindingSmsCode(mobile: String?, verifyCodeType: VerifyCodeType, oldMobile: String? = null, oldSmsCode: String? = null) {
        // Only the two change-binding types take special paths. Every other type falls back to
        // smsCode with the same type, so e.g. TYPE_BINDING_PHONE_NUM still reaches
        // bindMobileSmsCode.
        when (verifyCodeType) {
            VerifyCodeType.TYPE_CHANGE_BINDING_OLD_PHONE_NUM -> sendOldPhoneSmsCode(mobile)
            VerifyCodeType.TYPE_CHANGE_BINDING_NEW_PHONE_NUM -> checkNewMobileBeforeSend(mobile)
            else -> smsCode(mobile, verifyCodeType)
        }
    }
    
    /**
     * 发送验证码到旧手机号
     */
    private fun sendOldPhoneSmsCode(mobile: String?) {
        request<SmsCode> {
            // Posts into the same _smsCode as every other send, so one observer on the code screen
            // serves all flows.
            load { apiService.verifyOldPhoneNum(SmsCodeParam(mobile)) }
            onSuccess { 
                // 发送验证码成功后更新状态
                _smsCode.value = it
            }
            onSuccessMsg { ToastCustomer.show(it, R.drawable.ic_msg_toast_white) }
        }
    }
    
    private fun sendNewPhoneSmsCode(mobile: String?) {
        request<SmsCode> {
            load { apiService.verifyNewPhoneNum(SmsCodeParam(mobile)) }
            onSuccess { 
                // 发送验证码成功后触发
                _smsCode.value = it
            }
            onSuccessMsg { ToastCustomer.show(it, R.drawable.ic_msg_toast_white) }
        }
    }

    /**
     * 发送验证码给新手机号之前，先调用 verifyMobile 验证手机号是否可用
     */
    private fun checkNewMobileBeforeSend(mobile: String?) {
        request<Boolean> {
            load { apiService.verifyMobile(SmsCodeParam(mobile)) }
            onSuccess {
                // Only a body of exactly true sends the code; false or null ends the flow after
                // the message toast, with no LiveData update.
                if (it == true) {
                    sendNewPhoneSmsCode(mobile)
                }
            }
            onSuccessMsg { ToastCustomer.show(it, R.drawable.ic_msg_toast_white) }
        }
    }
    
    
    /**
     * 验证旧手机号验证码
     */
    fun verifyOldPhoneSmsCode(oldMobile: String?, oldSmsCode: String?) {
        request<SmsCodeResult> {
            load { apiService.verifyOldPhoneSmsCode(OldPhoneSmsCodeParam(oldMobile, oldSmsCode)) }
            onSuccess {
                _oldPhoneSmsCodeVerified.value = it
                // A null body counts as a failed check, e.g. a reply with no SmsCodeResult gives
                // smsVerifySuccess = false.
                _verifySmsCode.value = VerifySmsCodeResult(allowInput = null, smsVerifySuccess = it != null)
            }
            onSuccessMsg { ToastCustomer.show(it, R.drawable.ic_msg_phone_toast_white) }
            onFailed { _, _ -> 
                // 验证失败时，设置为null以便处理
                _oldPhoneSmsCodeVerified.value = null
            }
        }
    }

    /**
     * 验证新手机号安全验证最终验证
     */
    fun verifyNewPhoneSmsCode(oldMobile: String?, oldSmsCode: String?, newMobile: String?, newSmsCode: String?, oldMobileVerifyToken: String?) {
        request<Boolean> {
            load { apiService.verifyNewPhoneSmsCode(NewPhoneSmsCodeParam(oldMobile, oldSmsCode, newMobile, newSmsCode, oldMobileVerifyToken)) }
            // Maps a null body to false, so observers only ever see true or false.
            onSuccess { _newPhoneSmsCodeVerified.value = it == true }
            onSuccessMsg { ToastCustomer.show(it) }
            // A failed request also posts false, the same value as a rejected code.
            onFailed { _, _ ->
                _newPhoneSmsCodeVerified.value = false
            }
        }
    }

    fun login(authType: LoginType, params: Any) {
        request<UserInfo?> {
            load {
                // The when is the lambda's result, so it must cover every LoginType with no else;
                // adding a login type stops this from compiling until a branch is added.
                when (authType) {
                    LoginType.MOBILE -> apiService.loginMobile(params)
                    LoginType.ACCOUNT -> apiService.loginAccount(params)
                    LoginType.WECHAT_OPEN -> apiService.oauth(params)
                    LoginType.ONE_CLICK_MOBILE -> apiService.oneKeyLogin(params)
                }
            }
            onSuccess {
                // Saves the session only for a non-null user under the device limit. Over-limit
                // users are still posted below so the screen can hand them to
                // handleMultiDeviceLogin. Saving runs first, so _loginSuccess is already true when
                // userInfo observers fire.
                if (it != null && !it.isDeviceOverLimit()) {
                    loginSuccess(it, authType)
                }
                _userInfo.value = UserInfoWithLoginType(it, authType)
            }
            onFailed { _, msg ->
                trackLoginFail(authType, msg)
                // Only account login shows the failure message; the other types are just tracked.
                if (authType == LoginType.ACCOUNT) {
                    ToastCustomer.show(msg)
                }
                // 登录失败时将 userInfo 设为空
                val userInfoWithLoginType = UserInfoWithLoginType(null, authType)
                _userInfo.value = userInfoWithLoginType
            }
        }
    }

    private fun loginSuccess(it: UserInfo?, authType: LoginType) {
        // 只记录是否拿到 token，不输出 token 本身
        LogUtils.e("TokenInterceptor accessToken present=${!it?.token?.accessToken.isNullOrEmpty()}")
        ConfigHelper.isLogin = true
        // A missing token is stored as an empty string, not null.
        ConfigHelper.accessToken = it?.token?.accessToken ?: ""
        ConfigHelper.userInfo = it
        // 缓存登录态类型
        ConfigHelper.pushAuthType = authType.code
        // Must run before the analytics call, which reads the user id back from UserProvider.
        UserProvider.putUserInfo(it)
        // 埋点-登录
        AnalyticsManager.login(
            MyApplication.instance(),
            userId = UserProvider.getUserId().takeIf { id -> id > 0 }?.toString().orEmpty(),
            loginType = AnalyticsManager.loginTypeValue(authType)
        )
        LogUtils.e("TokenInterceptor ConfigHelper accessToken present=${ConfigHelper.accessToken.isNotEmpty()}")
        // Posted last, so observers see the session fields and cache already written.
        _loginSuccess.value = true
    }
    
    fun handleMultiDeviceLogin(
        context: Context,
        coordinator: MultiDeviceLoginCoordinator,
        userInfoWithLoginType: UserInfoWithLoginType,
        onContinueLogin: (ContinueLoginParam) -> Unit,
        allowLogin: () -> Unit
    ) {
        val userInfo = userInfoWithLoginType.userInfo
        LogUtils.e("登录接口结果：处理多设备:${userInfo?.isDeviceOverLimit()}")
        // A null user (a failed login) or one under the limit goes straight to allowLogin.
        if (userInfo == null || !userInfo.isDeviceOverLimit()) {
            allowLogin()
            return
        }
        LogUtils.e("登录接口结果：多设备列表" + userInfo.memberDeviceVOList)
        // Over the limit but with no device list, it returns without calling either callback.
        val memberDeviceVOList = userInfo.memberDeviceVOList ?: return
        
        // Closes the one-key login page before showing the popup.
        OneKeyLoginManager.getInstance().closeOneKeyLogin()
        
        val pop = showLoginDevicesOverLimitPop(
            context,
            userInfo.deviceLimitNum ?: 1,
            memberDeviceVOList,
            { coordinator.handlePopupExit() },
            {
                // Hands the user and login type to the devices manager under the LOGIN_TYPE key.
                val bundle = Bundle()
                bundle.putBean(userInfo)
                bundle.putSerializable("LOGIN_TYPE", userInfoWithLoginType.loginType)
                coordinator.openDevicesManager(bundle)
            }
        ) {
            // The trailing lambda gets the device picked in the popup, and a null pick is passed
            // on as a null id.
            onContinueLogin(
                ContinueLoginParam(
                    userInfo.loginId,
                    it?.id,
                )
            )
        }
        
        // Lets the coordinator close the popup later; the isShow check skips a popup that is
        // already closed.
        coordinator.bindPopupDismissAction {
            if (pop.isShow) {
                pop.dismiss()
            }
        }
    }

    /**
     * 登录失败埋点
     */
    private fun trackLoginFail(loginType: LoginType, errorMsg: String?) {
        AnalyticsManager.track(
            MyApplication.instance(),
            "login_fail",
            mapOf(
                "login_type" to AnalyticsManager.loginTypeValue(loginType),
                "error_msg" to (errorMsg ?: "")
            )
        )
    }

}
