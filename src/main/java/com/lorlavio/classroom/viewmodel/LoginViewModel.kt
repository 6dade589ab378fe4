/*
 * Runs the sign-in screens' server calls: SMS codes, login and continue-login, password reset,
 * mobile binding and verification, user detail, account logoff and the last-login lookup. Each
 * public method builds a request with apiDSL from RequestViewModel and delivers the result on a
 * read-only LiveData backed by an internal MutableLiveData. SMS codes are the exception and go
 * through a channel read as a flow. Login, continue-login, bind and user-detail responses are
 * passed to handler objects that receive this view model, and the internal mutable fields,
 * loginSuccess and trackLoginFail are reachable from them. handleMultiDeviceLogin takes an emitted
 * UserInfoWithLoginType and chooses between the device-limit popup and letting the login proceed.
 */
package com.lorlavio.classroom.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.ContinueLoginParam
import com.lorlavio.classroom.data.EmptyRequest
import com.lorlavio.classroom.data.EmptyResponse
import com.lorlavio.classroom.data.LastLoginType
import com.lorlavio.classroom.data.LoginParam
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.data.ResetPasswordParam
import com.lorlavio.classroom.data.SmsCodeEvent
import com.lorlavio.classroom.data.SmsCodeParam
import com.lorlavio.classroom.data.SmsCodeType
import com.lorlavio.classroom.data.UserDetailInfo
import com.lorlavio.classroom.data.UserInfo
import com.lorlavio.classroom.data.UserInfoWithLoginType
import com.lorlavio.classroom.net.RequestViewModel
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.ui.popup.showLoginDevicesOverLimitPop
import com.lorlavio.classroom.utils.AnalyticsManager
import com.lorlavio.classroom.utils.MultiDeviceLoginCoordinator
import com.lorlavio.classroom.utils.OneKeyLoginManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class LoginViewModel : RequestViewModel() {

    /**
     * A capacity of -2 is Channel.BUFFERED, the default buffer size. trySend never suspends and
     * drops an event when the buffer is full. receiveAsFlow hands each event to one collector
     * once, so a code sent before anyone collects waits in the buffer, but unlike LiveData it is
     * never replayed to a second observer.
     */
    internal val _smsCode = Channel<SmsCodeEvent>(-2)
    val smsCode = _smsCode.receiveAsFlow()

    /**
     * Each branch sends an SmsCodeEvent with the mobile, the resolved type and the response data
     * from onResponse. Any other SmsCodeType falls to the else branch and sends no request at all.
     */
    fun smsCode(mobile: String, codeType: SmsCodeType? = SmsCodeType.MOBILE) {
        val param = SmsCodeParam(mobile)
        // Only a null codeType falls back to MOBILE here, and the when below matches on that
        // resolved type, so a null value sends a MOBILE request.
        val type = codeType ?: SmsCodeType.MOBILE
        when (type) {
            SmsCodeType.MOBILE -> {
                apiDSL {
                    onRequest { mService.smsCode(param) }
                    onResponse { _smsCode.trySend(SmsCodeEvent(mobile, type, it.data)) }
                }
            }
            SmsCodeType.RE_PASSWORD -> {
                apiDSL {
                    onRequest { mService.resetPasswordCode(param) }
                    onResponse { _smsCode.trySend(SmsCodeEvent(mobile, type, it.data)) }
                }
            }
            SmsCodeType.BIND_MOBILE -> {
                apiDSL {
                    onRequest { mService.bindMobileSmsCode(param) }
                    onResponse { _smsCode.trySend(SmsCodeEvent(mobile, type, it.data)) }
                }
            }
            else -> {}
        }
    }

    internal val _userInfo = MutableLiveData<UserInfoWithLoginType>()
    val userInfo: LiveData<UserInfoWithLoginType> = _userInfo

    /**
     * params is untyped and is handed to LoginRequestBlock together with authType and this view
     * model. On error the failure is reported to analytics with its message, and false is returned
     * to apiDSL.
     */
    fun login(authType: LoginType, params: Any) {
        apiDSL{
            onRequest(LoginRequestBlock(authType, this@LoginViewModel, params))
            // Credentials are saved before userInfo is emitted; a refused sign-in (wrong password
            // or code) emits no user, and an account login toasts the server's message.
            onResponse(LoginResultHandler(this@LoginViewModel, authType))
            onError { error ->
                trackLoginFail(authType, error.message)
                false
            }
        }
    }

    /**
     * There is no onError here, so unlike login a failed continue-login is never passed to
     * trackLoginFail.
     */
    fun continueLogin(authType: LoginType, params: ContinueLoginParam) {
        apiDSL {
            onRequest { mService.continueLogin(params) }
            // A continue refused again or timed out (APP_USER_1000033) saves no credentials.
            onResponse(ContinueLoginResultHandler(this@LoginViewModel, authType))
        }
    }

    internal val _loginOverTime = MutableLiveData<Boolean>()
    val loginOverTime: LiveData<Boolean> = _loginOverTime

    internal val _resetPassword = MutableLiveData<EmptyResponse?>()
    val resetPassword: LiveData<EmptyResponse?> = _resetPassword

    fun resetPassword(mobile: String?, code: String?, newPassword: String?) {
        val param = ResetPasswordParam(mobile, code, newPassword)
        apiDSL {
            onRequest { mService.resetPassword(param) }
            onResponse { _resetPassword.value = it }
        }
    }

    internal val _bindMobile = MutableLiveData<EmptyResponse?>()
    val bindMobile: LiveData<EmptyResponse?> = _bindMobile

    internal val _bindMobileError = MutableLiveData<EmptyResponse?>()
    val bindMobileError: LiveData<EmptyResponse?> = _bindMobileError

    fun bindMobile(mobile: String?, code: String?) {
        // Only mobile and code are set, the rest keeps the parameter defaults
        val param = LoginParam(mobile = mobile, code = code)
        apiDSL {
            onRequest { mService.bindMobile(param) }
            onResponse(BindMobileResultHandler(this@LoginViewModel))
        }
    }

    internal val _verifyMobile = MutableLiveData<EmptyResponse?>()
    val verifyMobile: LiveData<EmptyResponse?> = _verifyMobile

    fun verifyMobile(mobile: String?) {
        val param = SmsCodeParam(mobile)
        apiDSL {
            onRequest { mService.verifyMobile(param) }
            onResponse { _verifyMobile.value = it }
        }
    }

    internal val _userDetailInfo = MutableLiveData<UserDetailInfo>()
    val userDetailInfo: LiveData<UserDetailInfo> = _userDetailInfo

    fun getUserDetail(
        onSuccess: (gradeId: String) -> Unit = {}
    ) {
        apiDSL {
            onRequest { mService.getUserDetail() }
            // Stores the detail in ConfigHelper (grade, city), which the screens read, then posts it.
            onResponse(UserDetailResultHandler(this@LoginViewModel, onSuccess))
        }
    }

    internal val _logoffData = MutableLiveData<Boolean>()
    val logoffData: LiveData<Boolean> = _logoffData

    /**
     * Only the Boolean data of the response is posted, not the whole response object as in
     * resetPassword and verifyMobile.
     */
    fun logoff() {
        apiDSL {
            onRequest { mService.logoffAccount(EmptyRequest()) }
            onResponse { _logoffData.value = it.data }
        }
    }

    internal val _lastLoginType = MutableLiveData<LastLoginType>()
    val lastLoginType: LiveData<LastLoginType> = _lastLoginType

    fun lastLogin(deviceSn: String) {
        apiDSL {
            onRequest {
                requestLastLogin(deviceSn)
            }
            onResponse {
                _lastLoginType.value = it.data
            }
            // On any failure an empty LastLoginType(null) is posted, so an observer of
            // lastLoginType gets a value whether the lookup succeeds or fails.
            onError {
                _lastLoginType.value = LastLoginType(null)
                false
            }
        }
    }

    /**
     * 登录成功后，保存相关数据
     */
    internal fun loginSuccess(userInfo: UserInfo?, authType: LoginType) {
        // Only whether the token is empty is logged; the token itself is masked as "***".
        LogUtils.e("TokenInterceptor accessToken=${if (userInfo?.token?.accessToken.isNullOrEmpty()) "empty" else "***"}")
        // A null userInfo still marks the session as logged in, with an empty access token and a
        // null user.
        ConfigHelper.isLogin = true
        ConfigHelper.accessToken = userInfo?.token?.accessToken ?: ""
        ConfigHelper.userInfo = userInfo
        ConfigHelper.pushAuthType = authType.code
        UserProvider.putUserInfo(userInfo)
        // The user id is sent only when it is positive: an id of 0 or below becomes an empty
        // string, while 42 becomes "42". It is read back from UserProvider, so putUserInfo must
        // run before this call.
        AnalyticsManager.login(
            MyApplication.instance(),
            userId = UserProvider.getUserId().takeIf { it > 0 }?.toString().orEmpty(),
            loginType = AnalyticsManager.loginTypeValue(authType)
        )
        LogUtils.e("TokenInterceptor ConfigHelper accessToken=${if (ConfigHelper.accessToken.isNullOrEmpty()) "empty" else "***"}")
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
        // Only an explicit true takes the popup path; a null user or false goes straight to
        // allowLogin.
        if (userInfo?.isDeviceOverLimit() == true) {
            LogUtils.e("登录接口结果：多设备列表${userInfo.memberDeviceVOList}")
            // If the device list is null the method returns with neither a popup nor a call to
            // allowLogin, so nothing further happens here.
            val list = userInfo.memberDeviceVOList ?: return
            // One-key login is closed before the device-limit popup is shown.
            OneKeyLoginManager.getInstance().closeOneKeyLogin()
            val pop = showLoginDevicesOverLimitPop(
                context,
                userInfo.deviceLimitNum ?: 1, list,
                clickExit = { coordinator.handlePopupExit() },
                clickOpenDevicesManager = {
                    coordinator.openDevicesManager(Bundle().apply {
                        // The bundle passed to coordinator.openDevicesManager carries the user
                        // bean and, under "LOGIN_TYPE", the login type.
                        putBean(userInfo)
                        putSerializable("LOGIN_TYPE", userInfoWithLoginType.loginType)
                    })
                },
                clickContinueLogin = ContinueLoginFromDeviceAction(onContinueLogin, userInfo)
            )
            // The coordinator keeps this action so it can dismiss the popup itself.
            coordinator.bindPopupDismissAction { pop.dismiss() }
        } else {
            allowLogin()
        }
    }

    /**
     * A null message is sent as an empty string under error_msg.
     */
    internal fun trackLoginFail(loginType: LoginType, errorMsg: String?) {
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
