/*
 * Drives the reset-password screen. Three TextWatchers check the phone, the new password and the
 * code on every edit, and store the results in flags. checkConfirmClickable combines those flags
 * to decide whether a confirm tap does anything. The code button sends an SMS request through
 * LoginViewModel only when the phone is valid and no countdown is running. The smsCode flow,
 * collected while the fragment is STARTED, starts a CountDownTimer that blocks new requests until
 * it finishes. Confirm sends phone, code and password to resetPassword, whose LiveData result pops
 * back on success or toasts the message.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.SmsCodeType
import com.lorlavio.classroom.databinding.FragmentForgotPasswordBinding
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.LoginViewModel
import kotlinx.coroutines.launch

class ForgotPasswordFragment : BaseFragment<FragmentForgotPasswordBinding>() {

    /**
     * viewModels() scopes this LoginViewModel to the fragment, so its smsCode and resetPassword
     * results reach only this screen's observers.
     */
    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * codeEnable is true while the phone matches validatePhone. restart is true when no countdown
     * is running. The code tap needs both flags.
     */
    private var codeEnable = false
    private var restart = true
    /**
     * confirmEnable mirrors the last checkConfirmClickable result. Each isValidate flag keeps its
     * watcher's latest verdict, so an edit to any one field can re-evaluate all three.
     */
    private var confirmEnable = false
    private var isValidatePhone = false
    private var isValidatePassword = false
    private var isValidateCode = false
    /**
     * Kept so that starting a new countdown can cancel the previous timer first.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentForgotPasswordBinding {
        return FragmentForgotPasswordBinding.inflate(layoutInflater)

    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Debouncing drops rapid repeat taps, so one close pops the back stack only once.
        ClickUtils.applySingleDebouncing(binding.imageClose) {
            findNavController().popBackStack()
        }
        binding.icPasswordClear.setOnClickListener {
            binding.editNewPassword.setText("")
        }
        binding.icPhoneClear.setOnClickListener {
            binding.editPhoneNumber.setText("")
        }


        ClickUtils.applySingleDebouncing(binding.tvVerificationCode) {
            // With a valid phone but a countdown still running, restart is false, so the tap sends
            // nothing.
            if (codeEnable && restart) {
                KeyboardUtils.hideSoftInput(activity)
                loginViewModel.smsCode(binding.editPhoneNumber.text.toString(), SmsCodeType.RE_PASSWORD)

            }
        }
        ClickUtils.applySingleDebouncing(binding.tvConfirm) {
            if (confirmEnable) {
                KeyboardUtils.hideSoftInput(activity)
                loginViewModel.resetPassword(binding.editPhoneNumber.text.toString(),binding.etCode.text.toString(),binding.editNewPassword.text.toString())

            }
        }

        binding.editPhoneNumber.addTextChangedListener(phoneNumberTextWatcher)

        binding.editNewPassword.addTextChangedListener(passwordTextWatcher)


        binding.etCode.addTextChangedListener(codeTextWatcher)

    }

    override fun initObserver() {
        super.initObserver()
        // Null results are ignored. On failure only the message is shown and the entered fields
        // stay as they are.
        loginViewModel.resetPassword.observe(this) {
            it?.let {
                if (it.isSuccess) {
                    findNavController().popBackStack()
                } else {
                    ToastCustomer.show(it.msg)
                }
            }
        }
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so
            // countdowns begin only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginViewModel.smsCode.collect {
                    // Only RE_PASSWORD emissions start the timer, so codes of other types emitted
                    // by the shared flow are ignored here.
                    if (it.codeType == SmsCodeType.RE_PASSWORD) {
                        // A null cooldown falls back to 90 seconds.
                        startCountdown(it.smsCode.cooldown?:90)

                    }
                }
            }
        }
    }

    /** 手机号实时校验 */
    fun validatePhone(phone: String): Boolean {
        // Accepts exactly 11 digits beginning with 1. Ten digits, or a first digit other than 1,
        // fails.
        return Regex("^1\\d{10}$").matches(phone)
    }

    private val phoneNumberTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val phone = s.toString()
            // The flag is updated before checkConfirmClickable runs, so the confirm state reflects
            // this edit.
            isValidatePhone = validatePhone(phone.toString())
            checkConfirmClickable(isValidatePhone, isValidatePassword, isValidateCode)
            if (phone.isNotEmpty()) {
                binding.icPhoneClear.visibility = View.VISIBLE
            } else {
                binding.icPhoneClear.visibility = View.GONE
            }
            if (isValidatePhone) {
                codeEnable = true
                binding.tvVerificationCode.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_ffff8912
                    )
                )
            } else {
                codeEnable = false
                binding.tvVerificationCode.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_59000000
                    )
                )
            }
        }

    }

    /** 密码实时校验 */
    private val passwordTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val password = s.toString()
            isValidatePassword = validatePassword(password.toString())
            checkConfirmClickable(isValidatePhone, isValidatePassword, isValidateCode)
            if (password.isNotEmpty()) {
                binding.icPasswordClear.visibility = View.VISIBLE
            } else {
                binding.icPasswordClear.visibility = View.GONE
            }
        }
    }

    /** 验证码文本监听 */
    private val codeTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val code = s.toString()
            // Any non-empty code counts as valid, and its length is not checked.
            isValidateCode = !TextUtils.isEmpty(code)
            checkConfirmClickable(isValidatePhone, isValidatePassword, isValidateCode)
        }
    }


    /** 检查按钮是否可点击 */
    fun checkConfirmClickable(
        validatePhone: Boolean,
        validatePassword: Boolean,
        isValidateCode: Boolean
    ) {
        // All three checks must pass. Otherwise the button dims to half alpha, and confirmEnable
        // false makes the confirm tap listener do nothing.
        if (validatePhone && validatePassword && isValidateCode) {
            binding.tvConfirm.alpha = 1f
            confirmEnable = true
        } else {
            binding.tvConfirm.alpha = 0.5f
            confirmEnable = false
        }
    }

    /** 密码实时校验 */
    fun validatePassword(password: String): Boolean {
        // Allows 6 to 18 characters drawn from digits, ASCII letters and the listed symbols. A
        // space anywhere, or a 19th character, fails the match.
        val pattern =
            Regex("^[0-9a-zA-Z!@#$%^&*(),.?\":{}|<>]{6,18}$")
        // Besides returning the result, this shows or hides the error label, so every call also
        // changes the UI.
        if (pattern.matches(password)) {
            //密码格式正确
            binding.tvPasswordError.visibility = View.GONE
            binding.tvPasswordError.text = ""
            LogUtils.e("[PasswordInputWidget]  密码格式正确 ")
        } else {
            LogUtils.e("[PasswordInputWidget]  *密码格式错误，请输入6-18位 ")
            binding.tvPasswordError.visibility = View.VISIBLE
            binding.tvPasswordError.text = "*密码格式错误，请输入6-18位"
        }
        return pattern.matches(password)
    }


    private fun startCountdown(seconds: Int) {
        // 取消已有的计时器
        countDownTimer?.cancel()

        // A zero or negative cooldown skips the timer and restores the button at once.
        if (seconds <= 0) {
            resetButton()
            return
        }

        restart = false
        // Ticks every 1000 ms. Integer division drops the fraction, so 58999 ms remaining displays
        // "58s".
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val remainingSeconds = millisUntilFinished / 1000
                activity?.let {
                    binding.tvVerificationCode.setTextColor(
                        ContextCompat.getColor(it, R.color.color_59000000)
                    )
                }
                binding.tvVerificationCode.text = "${remainingSeconds}s"
            }

            override fun onFinish() {
                resetButton()
            }
        }

        countDownTimer?.start()
    }


    /** 恢复按钮状态 */
    private fun resetButton() {
        // Setting restart to true allows another code request, provided codeEnable is also true.
        restart = true
        binding.tvVerificationCode.text = "重新发送"
        activity?.let {

            binding.tvVerificationCode.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.color_ffff8912
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here pairs with the attachments made in initView.
        binding.editNewPassword.removeTextChangedListener(passwordTextWatcher)
        binding.editPhoneNumber.removeTextChangedListener(phoneNumberTextWatcher)
        binding.etCode.removeTextChangedListener(codeTextWatcher)
    }
}
