/*
 * Lets the user enter a phone number to bind, and moves on to the SMS code screen. A tap on the
 * send button checks the number and calls LoginViewModel.verifyMobile. When that LiveData emits,
 * the fragment requests a BIND_MOBILE SMS code. Each smsCode emission then navigates to the
 * verification screen with the number and a cooldown. The close button skips binding and goes to
 * either the user guide or the main screen, chosen by validateGuide.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.SmsCodeType
import com.lorlavio.classroom.databinding.FragmentVerifyPhoneBinding
import com.lorlavio.classroom.utils.validateGuide
import com.lorlavio.classroom.viewmodel.LoginViewModel
import com.gyf.immersionbar.ImmersionBar

import kotlinx.coroutines.launch

/**
 * Cooldown in seconds passed to the verification screen when the SMS code result carries no
 * cooldown of its own.
 */
private const val DEFAULT_SMS_CODE_COOLDOWN_SECONDS = 90

class VerifyPhoneFragment : BaseFragment<FragmentVerifyPhoneBinding>() {
    private val loginViewModel: LoginViewModel by viewModels()

    // 验证手机号：以数字1开头且为11位数字
    fun validatePhone(phone: String): Boolean {
        // Regex.matches needs the whole string to match, so 11 digits starting with 2 fail, as do
        // 10 digits starting with 1.
        val pattern = "^1\\d{10}$"
        return Regex(pattern).matches(phone)
    }

    /**
     * Only afterTextChanged does any work. The alpha change is purely visual: the button stays
     * clickable, so the click handler checks the number again.
     */
    private val epnTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val content = s.toString()
            if (validatePhone(content)) {
                binding.sendVerificationCode.alpha = 1.0f
            } else {
                binding.sendVerificationCode.alpha = 0.5f
            }

            // The clear icon depends only on whether the text is empty, so it also shows for an
            // invalid number.
            if (content.isNotEmpty()) {
                binding.icEditClear.visibility = View.VISIBLE
            } else {
                binding.icEditClear.visibility = View.GONE
            }
        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVerifyPhoneBinding {
        return FragmentVerifyPhoneBinding.inflate(layoutInflater)
    }

    override fun shouldEnableBackPressHandler(): Boolean {
        return true
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Asks for dark status bar icons, after the base setup has run.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.editPhoneNumber.addTextChangedListener(epnTextWatcher)
        binding.icEditClear.setOnClickListener {
            // Setting empty text fires the watcher, which hides this icon and dims the send
            // button.
            binding.editPhoneNumber.setText("")
        }
        // The click is debounced so repeated taps give one request. Invalid input is logged and
        // dropped here.
        ClickUtils.applySingleDebouncing(binding.sendVerificationCode) {
            if (!validatePhone(binding.editPhoneNumber.text.toString())) {
                LogUtils.i("verifyMobile click ignored: invalid phone=${binding.editPhoneNumber.text}")
                return@applySingleDebouncing
            }
            KeyboardUtils.hideSoftInput(activity)
            LogUtils.i(
                "verifyMobile click: phone=${binding.editPhoneNumber.text} " +
                    "destination=${findNavController().currentDestination?.id}"
            )
            // The result arrives through the verifyMobile LiveData observed in initObserver, not
            // as a return value.
            loginViewModel.verifyMobile(binding.editPhoneNumber.text.toString())
        }
        ClickUtils.applySingleDebouncing(binding.imageClose) {
            // The guide may be null when there is no user info; it goes to validateGuide as it is.
            val guide = ConfigHelper.userInfo?.guide
            // An invalid guide sends the user to the guide screen with that value; otherwise they
            // go to the main screen with argument 0.
            if (!validateGuide(guide)) {
                findNavController()
                    .navigate(
                        VerifyPhoneFragmentDirections
                            .actionVerifyPhoneFragmentToUserGuideFragment(guide)
                    )
            } else {
                findNavController()
                    .navigate(
                        VerifyPhoneFragmentDirections
                            .actionVerifyPhoneFragmentToMainFragment(0)
                    )
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // 监听smsCode
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED. It is cancelled on stop
            // and starts again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginViewModel.smsCode.collect {
                    LogUtils.i(
                        "smsCode event collected in VerifyPhoneFragment: phone=${it.mobile} " +
                            "destination=${findNavController().currentDestination?.id}"
                    )
                    // Navigates only while this fragment is still the current destination, so an
                    // emission that arrives after leaving this screen does nothing.
                    if (findNavController().currentDestination?.id == R.id.verifyPhoneFragment) {
                        findNavController()
                            .navigate(
                                VerifyPhoneFragmentDirections
                                    .actionVerifyPhoneFragmentToVerificationFragment(
                                        it.mobile, "VERIFY_PHONE"
                                    ).setCooldown(
                                        it.smsCode.cooldown ?: DEFAULT_SMS_CODE_COOLDOWN_SECONDS
                                    )
                            )
                    }
                }
            }
        }

        // 监听verifyMobile
        loginViewModel.verifyMobile.observe(this) {
            // The number is read again from the field when the success arrives, not at tap time.
            // Any edit made in between is the number that receives the code.
            LogUtils.i("verifyMobile success observed: phone=${binding.editPhoneNumber.text}")
            loginViewModel.smsCode(binding.editPhoneNumber.text.toString(), SmsCodeType.BIND_MOBILE)
        }

    }
}
