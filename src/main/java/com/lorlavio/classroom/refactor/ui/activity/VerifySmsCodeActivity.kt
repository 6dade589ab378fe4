/*
 * Takes the SMS code for a number and sends it to the view-model check that fits verifyCodeType.
 * It also runs the resend cooldown on the timer text. The number, type, cooldown and old-number
 * data come lazily from extras that buildIntent writes. LiveData observers registered in initData
 * and initKeyboard react to the view model's results: some finish with RESULT_OK, and others route
 * to the main screen. The resend state lives in verifyCodeInfoFlow. setCountdown and the resend
 * click write it, and countdownJob keeps a single countdown running.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityVerifySmsCodeBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.getIntTyped
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.ui.viewmodel.LoginRegisterViewModel
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alimuzaffar.lib.pin.PinEntryEditText
import com.lorlavio.classroom.data.LoginParam
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.goToMainFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Used when the caller passes no cooldown and when an smsCode response has a null cooldown.
 */
private const val DEFAULT_COOLDOWN_SECONDS = 90

// Extra keys; the three old-number keys are the ones VerifyPhoneNumActivity uses.
private const val EXTRA_PHONE_NUM = "EXTRA_PHONE_NUM"
private const val EXTRA_COOLDOWN = "EXTRA_COOLDOWN"
private const val EXTRA_OLD_MOBILE = "EXTRA_OLD_MOBILE"
private const val EXTRA_OLD_SMS_CODE = "EXTRA_OLD_SMS_CODE"
private const val EXTRA_OLD_TOKEN = "EXTRA_OLD_TOKEN"

/** Resend button state: a resend is allowed once the countdown has run out. */
private data class VerifyCodeInfo(
    val isVisible: Boolean = false,
    val isLoading: Boolean = false,
    val canResend: Boolean = false
)

/** The signed-in user as this screen reads it. */
private object UserMgr {
    class User(val isRegistered: Int)

    /** isRegistered is 1 when the signed-in account needs no profile completion (it existed before). */
    val user: StateFlow<User>
        get() = MutableStateFlow(User(if (UserProvider.getUserInfo()?.needCompleteInfo == false) 1 else 0))
}

/** Where this screen goes after a binding succeeds. */
private object StudentRouter {
    /**
     * Both paths show the toast only when asked, then go to the main screen.
     */
    fun toBindPhoneSuccess(showToast: Boolean) {
        if (showToast) ToastCustomer.show("绑定成功")
        goToMainFragment()
    }

    fun toChangeBindingPhoneNumSuccess(showToast: Boolean) {
        if (showToast) ToastCustomer.show("绑定成功")
        goToMainFragment()
    }
}

class VerifySmsCodeActivity : BaseActivity<ActivityVerifySmsCodeBinding, LoginRegisterViewModel>() {

    private val verifyCodeType: VerifyCodeType by lazy {
        VerifyCodeType.formatType(intent?.getIntTyped() ?: 1)
    }

    private val phoneNum: String by lazy {
        // A missing number shows as empty text and is sent as an empty string.
        intent?.getStringExtra(EXTRA_PHONE_NUM).orEmpty()
    }

    private val cooldownSeconds: Long by lazy {
        // Negative values are clamped to 0. With 0 the countdown loop runs no steps, so a resend
        // is allowed at once.
        intent.getLongExtra(EXTRA_COOLDOWN, DEFAULT_COOLDOWN_SECONDS.toLong()).coerceAtLeast(0L)
    }

    private val oldMobile: String? by lazy { intent?.getStringExtra(EXTRA_OLD_MOBILE) }

    private val oldSmsCode: String? by lazy { intent?.getStringExtra(EXTRA_OLD_SMS_CODE) }

    private val oldMobileVerifyToken: String? by lazy { intent?.getStringExtra(EXTRA_OLD_TOKEN) }

    companion object {

        fun buildIntent(
            context: Context,
            type: VerifyCodeType,
            phoneNum: String?,
            sendVerificationCodeSeconds: Long? = null,
            oldMobile: String? = null,
            oldSmsCode: String? = null,
            oldMobileVerifyToken: String? = null
        ): Intent {
            return Intent(context, VerifySmsCodeActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putIntTyped(type.type)
                    putString(EXTRA_PHONE_NUM, phoneNum)
                    // A null cooldown is stored as 90 here, so the extra is always present.
                    putLong(EXTRA_COOLDOWN, sendVerificationCodeSeconds ?: DEFAULT_COOLDOWN_SECONDS.toLong())
                    putString(EXTRA_OLD_MOBILE, oldMobile)
                    putString(EXTRA_OLD_SMS_CODE, oldSmsCode)
                    putString(EXTRA_OLD_TOKEN, oldMobileVerifyToken)
                }
                putExtras(bundle)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_verify_sms_code

    override fun isImmerse(): Boolean {
        return true
    }

    override fun isTransparentNavigationBar(): Boolean {
        return true
    }

    override fun initData() {
        mViewModel.resetTimer.observe(this) {
            // Other positions are ignored. setCountdown also writes sendVerificationCodeTimer, so
            // both can set that text.
            when (it.position) { // 单个 timer 刷新 timerText 和文案的方法
                1 -> {
                    mBinding.sendVerificationCodeTimer.text = it.timeFormat
                }
                2 -> {
                    mBinding.verifySmsCodeWay.text = it.timeFormat
                }
            }
        }

        mViewModel.loginSuccess.observe(this) {
            // Any emission counts as success; the value is not checked.
            mViewModel.toHome()
        }

        mViewModel.smsCode.observe(this) {
            // Each code response restarts the cooldown with the server's seconds, or 90 if it sent
            // none.
            setCountdown(mBinding, it.cooldown?.toLong() ?: DEFAULT_COOLDOWN_SECONDS.toLong())
        }

        mViewModel.verifySmsCode.observe(this) {
            // Either flag being true ends this screen with RESULT_OK, and VerifyPhoneNumActivity's
            // launcher then finishes that screen too.
            if (it.allowInput == true || it.smsVerifySuccess == true) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun bindListener() {
        mBinding.apply {
            clRoot.setBackgroundResource(R.drawable.ic_background_page)
            tvTitle.text = "请输入验证码"
            tvPhoneNumber.text = phoneNum
            // The countdown starts at once, since a code was sent before this screen opened.
            setCountdown(this@apply, cooldownSeconds)

            keyboardSmsCodeEdit.requestFocus()
            keyboardSmsCodeEdit.initKeyboard(
                binding = this,
                lifecycleOwner = this@VerifySmsCodeActivity,
                onVerifyRegisterSuccess = {
                    if (verifyCodeType == VerifyCodeType.TYPE_BINDING_PHONE_NUM && UserMgr.user.value.isRegistered == 1) {
                        // The argument is always true here, because the branch already requires
                        // TYPE_BINDING_PHONE_NUM, so the success toast shows.
                        StudentRouter.toBindPhoneSuccess(verifyCodeType.title == VerifyCodeType.TYPE_BINDING_PHONE_NUM.title)
                    } else {
                        // Reached for binding users whose isRegistered is not 1. toMain runs as
                        // soon as the toast is shown.
                        toastWithView(R.layout.layout_custom_toast, "注册成功") {
                            toMain()
                        }
                    }
                },
                onVerifyLoginSuccess = {
                    if (verifyCodeType == VerifyCodeType.TYPE_BINDING_PHONE_NUM && UserMgr.user.value.isRegistered == 1) {
                        StudentRouter.toBindPhoneSuccess(verifyCodeType.title == VerifyCodeType.TYPE_BINDING_PHONE_NUM.title)
                    } else {
                        toastWithView(R.layout.layout_custom_toast, "登录成功") {
                            toMain()
                        }
                    }
                },
                onVerifyChangeBindingOldPhoneNumSuccess = {
                    finish() // 直接回到修改绑定手机号弹窗
                },
                onVerifyChangeBindingNewPhoneNumSuccess = {
                    StudentRouter.toChangeBindingPhoneNumSuccess(true) // 关闭前所有页面并提示绑定成功
                }
            )

            sendVerificationCode.click {
                // Taps are ignored until the countdown has finished.
                if (!verifyCodeInfoFlow.value.canResend) return@click
                LogUtils.i("resend click accepted visible=${verifyCodeInfoFlow.value.isVisible} buttonEnabled=${verifyCodeInfoFlow.value.canResend}")
                mViewModel.setResendLoadingState()
                // Setting loading and clearing canResend before the request makes repeat taps do
                // nothing. The smsCode observer restarts the countdown when the response arrives.
                verifyCodeInfoFlow.value = verifyCodeInfoFlow.value.copy(
                    isVisible = true,
                    isLoading = true,
                    canResend = false
                )
                // Sends the old number and old code; the old token is not passed here.
                mViewModel.sendChangeBindingSmsCode(phoneNum, verifyCodeType, oldMobile, oldSmsCode)
            }

            verifySmsCodeWay.click {
            }

            ivClose.click {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private var countdownJob: Job? = null

    /** Counts the resend cooldown down on the timer text, then allows a resend. */
    private fun setCountdown(binding: ActivityVerifySmsCodeBinding, seconds: Long) {
        // Cancelling the previous job stops two loops from writing the timer text at once.
        countdownJob?.cancel()
        verifyCodeInfoFlow.value = verifyCodeInfoFlow.value.copy(isLoading = false, canResend = false)
        // lifecycleScope cancels the loop when the activity is destroyed.
        countdownJob = lifecycleScope.launch {
            // With seconds = 3 the text reads 3s, 2s, then 1s, about one second each, before it
            // clears.
            for (left in seconds downTo 1) {
                binding.sendVerificationCodeTimer.text = "${left}s"
                delay(1000)
            }
            binding.sendVerificationCodeTimer.text = ""
            // copy keeps isVisible and isLoading as set, and turns only canResend on.
            verifyCodeInfoFlow.value = verifyCodeInfoFlow.value.copy(canResend = true)
        }
    }

    /**
     * Sends the entered code to the check that fits verifyCodeType and calls back on its success:
     * phone login logs in (loginSuccess then routes on), binding binds the number, change-binding
     * checks the old or the new number's code.
     */
    private fun PinEntryEditText.initKeyboard(
        binding: ActivityVerifySmsCodeBinding,
        lifecycleOwner: LifecycleOwner,
        onVerifyRegisterSuccess: () -> Unit,
        onVerifyLoginSuccess: () -> Unit,
        onVerifyChangeBindingOldPhoneNumSuccess: () -> Unit,
        onVerifyChangeBindingNewPhoneNumSuccess: () -> Unit
    ) {
        // These observers are tied to lifecycleOwner, so this should run once per screen or the
        // callbacks fire more than once.
        mViewModel.bindMobile.observe(lifecycleOwner) {
            // Only TYPE_BINDING_PHONE_NUM gets a callback. TYPE_PROFILE_BINDING_PHONE_NUM also
            // calls bindMobile below but is not routed on here.
            if (it && verifyCodeType == VerifyCodeType.TYPE_BINDING_PHONE_NUM) onVerifyRegisterSuccess()
        }
        // Any non-null value counts as a verified old number.
        mViewModel.oldPhoneSmsCodeVerified.observe(lifecycleOwner) { if (it != null) onVerifyChangeBindingOldPhoneNumSuccess() }
        mViewModel.newPhoneSmsCodeVerified.observe(lifecycleOwner) { if (it) onVerifyChangeBindingNewPhoneNumSuccess() }
        // Fires once every PIN slot is filled, and the entered code goes to the check for the
        // current type.
        setOnPinEnteredListener { code ->
            val smsCode = code.toString()
            when (verifyCodeType) {
                VerifyCodeType.TYPE_LOGIN_BY_PHONE_NUM ->
                    mViewModel.login(LoginType.MOBILE, LoginParam("MOBILE", phoneNum, smsCode))
                VerifyCodeType.TYPE_BINDING_PHONE_NUM, VerifyCodeType.TYPE_PROFILE_BINDING_PHONE_NUM ->
                    mViewModel.bindMobile(phoneNum, smsCode)
                VerifyCodeType.TYPE_CHANGE_BINDING_OLD_PHONE_NUM ->
                    mViewModel.verifyOldPhoneSmsCode(phoneNum, smsCode)
                VerifyCodeType.TYPE_CHANGE_BINDING_NEW_PHONE_NUM ->
                    mViewModel.verifyNewPhoneSmsCode(oldMobile, oldSmsCode, phoneNum, smsCode, oldMobileVerifyToken)
                // The view model has no check for a password-reset code.
                VerifyCodeType.TYPE_FORGOT_PASSWORD_PHONE_NUM -> Unit
            }
            // Focus is cleared after each submission, whatever the type.
            binding.keyboardSmsCodeEdit.clearFocus()
        }
    }

    /** Shows [text] in [layoutId] (its tv_text) as a toast, then runs [then]. */
    private fun toastWithView(layoutId: Int, text: String, then: () -> Unit) {
        // Inflated with no parent, so the toast owns the view.
        val view = layoutInflater.inflate(layoutId, null)
        view.findViewById<TextView>(R.id.tv_text)?.text = text
        // The custom-view toast shows the inflated layout in place of the default text toast.
        Toast(this).apply {
            duration = Toast.LENGTH_SHORT
            @Suppress("DEPRECATION")
            this.view = view
        }.show()
        // then runs right after show, not when the toast is gone, so navigation starts while the
        // toast is still up.
        then()
    }

    private fun toMain() = goToMainFragment()

    /**
     * Starts with all flags false, so no resend is allowed until a countdown has finished. It is
     * set up at construction, before any lifecycle callback reads it.
     */
    private val verifyCodeInfoFlow = MutableStateFlow(
        VerifyCodeInfo()
    )
}
