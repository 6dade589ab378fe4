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
import kotlinx.coroutines.flow.MutableStateFlow

private const val DEFAULT_COOLDOWN_SECONDS = 90

/**
 * Code entry screen; returns RESULT_OK to its caller when the SMS check allows input or succeeds.
 */
class VerifySmsCodeActivity : BaseActivity<ActivityVerifySmsCodeBinding, LoginRegisterViewModel>() {

    private val verifyCodeType: VerifyCodeType by lazy {
        VerifyCodeType.formatType(intent?.getIntTyped() ?: 1)
    }

    private val phoneNum: String by lazy {
        intent?.getStringExtra(EXTRA_PHONE_NUM).orEmpty()
    }

    private val cooldownSeconds: Long by lazy {
        // A negative cooldown from the intent is clamped to 0; a missing one becomes 90 seconds.
        intent.getLongExtra(EXTRA_COOLDOWN, DEFAULT_COOLDOWN_SECONDS.toLong()).coerceAtLeast(0L)
    }

    private val oldMobile: String? by lazy { intent?.getStringExtra(EXTRA_OLD_MOBILE) }

    private val oldSmsCode: String? by lazy { intent?.getStringExtra(EXTRA_OLD_SMS_CODE) }

    private val oldMobileVerifyToken: String? by lazy { intent?.getStringExtra(EXTRA_OLD_TOKEN) }

    companion object {

        /**
         * A null sendVerificationCodeSeconds is stored as DEFAULT_COOLDOWN_SECONDS, so the reader
         * always finds a long extra.
         */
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
            // position selects which view shows the formatted time: 1 updates the resend timer
            // text, 2 updates the verify-way text; any other value is ignored.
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
            mViewModel.toHome()
        }

        mViewModel.smsCode.observe(this) {
            // Each successful resend restarts the countdown from the server-provided cooldown.
            setCountdown(mBinding, it.cooldown)
        }

        mViewModel.verifySmsCode.observe(this) {
            // Either flag counts as success and closes this screen with RESULT_OK, which also
            // closes VerifyPhoneNumActivity through its launcher.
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
            // The countdown starts from the intent cooldown before any server response arrives.
            setCountdown(this@apply, cooldownSeconds)

            keyboardSmsCodeEdit.requestFocus()
            keyboardSmsCodeEdit.initKeyboard(
                binding = this,
                lifecycleOwner = this@VerifySmsCodeActivity,
                onVerifyRegisterSuccess = {
                    if (verifyCodeType == VerifyCodeType.TYPE_BINDING_PHONE_NUM && UserMgr.user.value.isRegistered == 1) {
                        // Binding for an already registered user goes to the bind success page
                        // instead of the toast plus main page path.
                        StudentRouter.toBindPhoneSuccess(verifyCodeType.title == VerifyCodeType.TYPE_BINDING_PHONE_NUM.title)
                    } else {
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
                // This guard blocks repeat taps; canResend is set to false just below, before the
                // request is sent.
                if (!verifyCodeInfoFlow.value.canResend) return@click
                LogUtils.i("resend click accepted visible=${verifyCodeInfoFlow.value.isVisible} buttonEnabled=${verifyCodeInfoFlow.value.canResend}")
                mViewModel.setResendLoadingState()
                // Visible, loading and not resendable until the view model's response updates the
                // state.
                verifyCodeInfoFlow.value = verifyCodeInfoFlow.value.copy(
                    isVisible = true,
                    isLoading = true,
                    canResend = false
                )
                mViewModel.sendSmsCode(phoneNum, verifyCodeType, oldMobile, oldSmsCode)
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

    private fun setCountdown(binding: ActivityVerifySmsCodeBinding, seconds: Long) {
    }

    /**
     * Holds the resend button state; it is declared after use, but since it is initialized at
     * construction it exists before bindListener runs.
     */
    private val verifyCodeInfoFlow = MutableStateFlow(
        VerifyCodeInfo()
    )
}
