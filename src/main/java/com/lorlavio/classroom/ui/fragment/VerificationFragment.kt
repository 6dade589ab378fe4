/*
 * Drives a screen where the user enters a 4-digit SMS code to either log in by mobile or bind a
 * mobile number, chosen by the "VERIFY_PHONE" source argument. A typed code goes to
 * LoginViewModel, and its LiveData results come back through the observers registered in
 * initObserver, which navigate, show the error label or hand off to MultiDeviceLoginCoordinator. A
 * CountDownTimer and the restart flag together decide when the resend label accepts taps. Keyboard
 * display is deferred through posted runnables and gated by autoShowKeyboard, which the close and
 * pin-entered paths clear so the keyboard is not reopened.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.ContinueLoginParam
import com.lorlavio.classroom.data.LoginParam
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.data.SmsCodeType
import com.lorlavio.classroom.databinding.FragmentInputVerificationBinding
import com.lorlavio.classroom.refactor.ui.popup.CommonTitlePopup
import com.lorlavio.classroom.utils.AnalyticsManager
import com.lorlavio.classroom.utils.LoginFlowHelper
import com.lorlavio.classroom.utils.MultiDeviceLoginCoordinator
import com.lorlavio.classroom.utils.OneKeyLoginManager
import com.lorlavio.classroom.utils.getMaskPhoneNumber
import com.lorlavio.classroom.utils.getPrimary
import com.lorlavio.classroom.utils.goToLoginRegister
import com.lorlavio.classroom.viewmodel.LoginViewModel
import com.lorlavio.classroom.viewmodel.ThemeViewModel
import kotlinx.coroutines.launch

/**
 * Used when a new-code response carries no cooldown. The initial countdown from the navigation
 * argument does not use it.
 */
private const val DEFAULT_SMS_CODE_COOLDOWN_SECONDS = 90

class VerificationFragment : BaseFragment<FragmentInputVerificationBinding>() {

    private val argument by navArgs<VerificationFragmentArgs>()
    private val loginViewModel by viewModels<LoginViewModel>()
    private val viewModel by viewModels<ThemeViewModel>()
    var colorsTheme: Map<String, Any?> = emptyMap()
    /**
     * Becomes true only in resetButton, once the countdown ends or a non-positive cooldown
     * arrives. The resend click does nothing while it is false.
     */
    private var restart = false
    private var countDownTimer: CountDownTimer? = null
    override val analyticsPageId: String = "login"
    private var autoShowKeyboard: Boolean = true
    /**
     * Set from the login result before the multi-device flow starts, so continueLogin can resume
     * with the same login type. continueLogin falls back to MOBILE while this is null.
     */
    private var pendingContinueLoginType: LoginType? = null
    /**
     * Three callbacks: a plain back pop, a return to the login screen that asks it to resume
     * one-key login, and a return to login/register.
     */
    private val multiDeviceLoginCoordinator = MultiDeviceLoginCoordinator(
        this,
        { findNavController().popBackStack() },
        {
            // The flag is written into the login entry's saved state before popping, so the login
            // screen can read it once it is back on top. getBackStackEntry throws if that
            // destination is not on the back stack.
            findNavController().getBackStackEntry(R.id.loginFragment).savedStateHandle["key_resume_one_key_login"] =
                true
            findNavController().popBackStack(R.id.loginFragment, false)
        },
        { returnToLoginRegisterIfNeeded() }
    )

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInputVerificationBinding {
        return FragmentInputVerificationBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.etPinCode.isCursorVisible = true
        binding.etPinCode.requestFocus()
        binding.tvPhoneNumber.text = argument.mobile?.let { getMaskPhoneNumber(it) }
        // Resend path. Clearing the field hides the error label through the text watcher. The new
        // countdown is not started here; it starts when the smsCode flow emits.
        ClickUtils.applySingleDebouncing(binding.tvCountDown) {
            if (!restart) return@applySingleDebouncing
            restart = false
            autoShowKeyboard = true
            binding.etPinCode.setText("")
            loginViewModel.smsCode(
                argument.mobile.orEmpty(),
                if (argument.source == "VERIFY_PHONE") SmsCodeType.BIND_MOBILE else SmsCodeType.MOBILE
            )
            binding.tvCodeError.visibility = View.GONE
            scheduleAutoShowKeyboard()
        }
        ClickUtils.applySingleDebouncing(binding.imageClose) {
            autoShowKeyboard = false
            cancelAutoShowKeyboard()
            KeyboardUtils.hideSoftInput(binding.etPinCode)
            findNavController().popBackStack()
        }
        // Runs once the code is complete. The keyboard is hidden and further auto-show is blocked
        // first, so a still-pending runnable cannot reopen the keyboard over the loading dialog.
        binding.etPinCode.setOnPinEnteredListener {
            autoShowKeyboard = false
            cancelAutoShowKeyboard()
            KeyboardUtils.hideSoftInput(activity)
            // Binding reports back through bindMobile/bindMobileError, and login reports back
            // through userInfo and loginOverTime.
            if (argument.source == "VERIFY_PHONE") {
                loginViewModel.bindMobile(argument.mobile, it.toString())
            } else {
                AnalyticsManager.track(
                    requireContext(),
                    "login_submit",
                    mapOf(
                        "login_type" to
                            AnalyticsManager.loginTypeValue(LoginType.MOBILE)
                    )
                )
                loginViewModel.login(LoginType.MOBILE, LoginParam("MOBILE", argument.mobile, it.toString()))
            }
        }
        binding.etPinCode.addTextChangedListener(etPinCodeTextWatcher)
        scheduleAutoShowKeyboard()
    }

    /**
     * Pending show-keyboard runnables are dropped while paused. onResume posts a fresh one if
     * auto-show is still allowed.
     */
    override fun onPause() {
        cancelAutoShowKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.track(requireContext(), "login_page_show", mapOf("page_id" to "login"))
        scheduleAutoShowKeyboard()
    }

    /**
     * Keeps the posted runnables so they can be removed from the root view's queue later. Because
     * scheduleAutoShowKeyboard cancels before adding, at most one is pending at a time.
     */
    private val showKeyboardRunnables = arrayListOf<Runnable>()

    /**
     * Skips scheduling once auto-show is off or all 4 digits are present. Otherwise it posts one
     * show attempt 100 ms later, replacing any earlier pending one.
     */
    private fun scheduleAutoShowKeyboard() {
        if (!autoShowKeyboard) return
        if (binding.etPinCode.text?.length == 4) return
        cancelAutoShowKeyboard()
        val showRunnable = Runnable {
            showKeyboardIfNeeded()
        }
        showKeyboardRunnables.add(showRunnable)
        binding.root.postDelayed(showRunnable, 100)
    }

    /**
     * The checks are repeated because the fragment may be detached, or the code completed, during
     * the 100 ms delay.
     */
    private fun showKeyboardIfNeeded() {
        if (!isAdded || !autoShowKeyboard) {
            return
        }

        val code = binding.etPinCode.text
        if (code?.length == 4) {
            return
        }

        val editText = binding.etPinCode
        editText.isCursorVisible = true
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()

        // Sets the window to keep the soft input visible and to resize for it, in addition to the
        // explicit showSoftInput call below.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        // The show request is posted again so it runs after the focus request has been processed.
        // The same guards are rechecked because the state can change in between.
        editText.post {
            if (!isAdded || !autoShowKeyboard) {
                return@post
            }
            val currentCode = binding.etPinCode.text
            if (currentCode?.length == 4) {
                return@post
            }
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun cancelAutoShowKeyboard() {
        showKeyboardRunnables.forEach { binding.root.removeCallbacks(it) }
        showKeyboardRunnables.clear()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    override fun initObserver() {
        super.initObserver()
        // Shows a blocking loading dialog while a request is in flight.
        loginViewModel.apiLoading.observe(this) {
            if (it) showLoading("登录中...") else hideLoading()
        }
        // Stores the theme colour map used by resetButton. A null config or null colours leaves
        // the previous map, initially empty, in place.
        viewModel.themeConfig.observe(this) { config ->
            config?.let {
                LogUtils.e("colors=${it.colors}")
                it.colors?.let { map ->
                    this.colorsTheme = map
                }
            }
        }
        // A null result or a result without userInfo is treated as a wrong code and shows the
        // error label. Otherwise the coordinator is prepared with the login type and may call
        // continueLogin before the final lambda runs.
        loginViewModel.userInfo.observe(this) {
            KeyboardUtils.hideSoftInput(activity)
            val userInfo = it?.userInfo
            if (it != null && userInfo != null) {
                pendingContinueLoginType = it.loginType
                multiDeviceLoginCoordinator.prepare(it.loginType)
                loginViewModel.handleMultiDeviceLogin(
                    requireContext(),
                    multiDeviceLoginCoordinator,
                    it,
                    ::continueLogin,
                    {
                        // Success path: the coordinator state is cleared and one-key login closed
                        // before routing. The result is then dispatched to the user guide,
                        // verify-phone or main screen.
                        multiDeviceLoginCoordinator.clear()
                        OneKeyLoginManager.getInstance().closeOneKeyLogin()
                        LoginFlowHelper.dispatchLoginRoute(
                            userInfo,
                            { _ ->
                                findNavController().navigate(
                                    VerificationFragmentDirections.actionVerificationFragmentToUserGuideFragment(
                                        userInfo.guide.orEmpty()
                                    )
                                )
                            },
                            {
                                findNavController().navigate(
                                    VerificationFragmentDirections.actionVerificationFragmentToVerifyPhoneFragment()
                                )
                            },
                            {
                                findNavController().navigate(
                                    VerificationFragmentDirections.actionVerificationFragmentToMainFragment(0)
                                )
                            }
                        )
                    }
                )
            } else {
                binding.tvCodeError.visibility = View.VISIBLE
            }
        }
        loginViewModel.loginOverTime.observe(this) { it ->
            if (it == true) {
                // Shown when the view model reports a timed-out login. Its right button leaves
                // this screen for login/register.
                CommonTitlePopup(
                    requireContext(),
                    getString(R.string.login_over_time_desc),
                    R.string.devices_over_limit,
                    R.string.done,
                    -1
                )
                    .apply { rightListener = { returnToLoginRegisterIfNeeded() } }
                    .showT(false, false, false, false, false, true, true)
            }
        }
        loginViewModel.bindMobile.observe(this) {
            findNavController().navigate(
                VerificationFragmentDirections.actionVerificationFragmentToMainFragment(0)
            )
        }
        loginViewModel.bindMobileError.observe(this) {
            binding.tvCodeError.visibility = View.VISIBLE
        }
        // repeatOnLifecycle stops collecting below STARTED and restarts it each time the fragment
        // is started again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                loginViewModel.smsCode.collect {
                    // Only restart the countdown while this page is the current destination
                    val currentDestination = findNavController().currentDestination
                    if(currentDestination==null||currentDestination.id!=R.id.verificationFragment){
                        return@collect
                    }
                    // A missing cooldown falls back to DEFAULT_SMS_CODE_COOLDOWN_SECONDS, so the resend label always
                    // counts down before resending is allowed again.
                    startCountdown(it.smsCode.cooldown ?: DEFAULT_SMS_CODE_COOLDOWN_SECONDS)
                }
            }

        }
    }

    /**
     * The first countdown uses the navigation argument. A value of 0 or less enables resend
     * immediately through resetButton.
     */
    override fun loadData() {
        super.loadData()
        startCountdown(argument.cooldown)
    }

    private fun continueLogin(params: ContinueLoginParam) {
        loginViewModel.continueLogin(pendingContinueLoginType ?: LoginType.MOBILE, params)
    }

    /**
     * Does nothing if the login screen is already current. If it is on the back stack, pops back
     * to it and keeps it. Otherwise opens login/register and finishes this activity. runCatching
     * turns the missing-entry exception into a false result.
     */
    private fun returnToLoginRegisterIfNeeded() {
        val currentDestination = findNavController().currentDestination
        if (currentDestination?.id == R.id.loginFragment) {
            return
        }
        val hasLoginStack = runCatching {
            findNavController().getBackStackEntry(R.id.loginFragment)
        }.isSuccess
        if (hasLoginStack) {
            findNavController().popBackStack(R.id.loginFragment, false)
        } else {
            goToLoginRegister()
            activity?.finish()
        }
    }

    /**
     * Any running timer is cancelled first, so two countdowns never update the label at once.
     */
    private fun startCountdown(seconds: Int) {
        countDownTimer?.cancel()
        if (seconds <= 0) {
            resetButton()
            return
        }
        restart = false
        // For example, 90 gives a 90,000 ms timer ticking every second. With 89,400 ms left the
        // label shows 89s, because the division truncates.
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val sec = millisUntilFinished / 1000
                binding.tvCountDown.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.color_59000000)
                )
                binding.tvCountDown.textSize = 12f
                binding.tvCountDown.text = "${sec}s后可重新发送验证码"
            }

            override fun onFinish() {
                resetButton()
            }
        }.start()
    }

    /**
     * Re-enables resend and styles the label with the primary colour taken from the stored theme
     * map.
     */
    private fun resetButton() {
        restart = true
        binding.tvCountDown.text = "重新发送"
        binding.tvCountDown.textSize = 16f
        binding.tvCountDown.setTextColor(getPrimary(colorsTheme))
    }

    private val etPinCodeTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Only the empty case is handled: clearing the field, by the user or by the resend path,
        // hides the error label.
        override fun afterTextChanged(s: Editable?) {
            if (TextUtils.isEmpty(s.toString())) {
                binding.tvCodeError.visibility = View.GONE
            }
        }
    }

    /**
     * Removes pending keyboard runnables and stops the countdown, so neither touches the binding
     * after destruction.
     */
    override fun onDestroy() {
        cancelAutoShowKeyboard()
        super.onDestroy()
        countDownTimer?.cancel()
    }
}
