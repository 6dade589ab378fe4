/*
 * Runs the login/registration screen: SMS-code, password and WeChat login entry points, plus an
 * automatic one-key login attempt. Each entry point first records its LoginType and, until the
 * on-screen agreement is accepted, shows the privacy popup instead; the popup's confirm handler
 * then replays the action stored in loginType. Once privacy consent exists, loadData asks
 * LoginViewModel for this device's last login, and that result both shows the matching "last used"
 * tag and starts one-key login. Login results come back through LiveData and a flow observed in
 * initObserver, then pass through MultiDeviceLoginCoordinator, whose callbacks can restart one-key
 * login or return to this screen.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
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
import com.angcyo.dsladapter.visible
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.ContinueLoginParam
import com.lorlavio.classroom.data.LastLoginType
import com.lorlavio.classroom.data.LoginParam
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.databinding.FragmentLoginBinding
import com.lorlavio.classroom.popup.AppPrivacyPolicyPopup
import com.lorlavio.classroom.popup.PrivacyDialog
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.ui.popup.CommonTitlePopup
import com.lorlavio.classroom.utils.AnalyticsManager
import com.lorlavio.classroom.utils.MultiDeviceLoginCoordinator
import com.lorlavio.classroom.utils.OneKeyLoginManager
import com.lorlavio.classroom.utils.PrivacyTextUtils
import com.lorlavio.classroom.utils.PrivacyType
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.goToLoginRegister
import com.lorlavio.classroom.utils.isWeChatInstalled
import com.lorlavio.classroom.utils.loginSuccess
import com.lorlavio.classroom.viewmodel.LoginViewModel
import com.lorlavio.classroom.viewmodel.ThemeViewModel
import com.lorlavio.classroom.wxapi.WechatAuthCallback
import com.lorlavio.classroom.wxapi.WechatAuthManager
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.launch

/**
 * Fallback, in seconds, passed to the verification input screen when the SMS-code response carries
 * no cooldown.
 */
private const val DEFAULT_SMS_CODE_COOLDOWN_SECONDS = 90

class LoginRegisterFragment : BaseFragment<FragmentLoginBinding>() {
    private val viewModel : ThemeViewModel by viewModels()
    private val loginViewModel : LoginViewModel by viewModels()
    /**
     * Checkbox state for this screen only, starting false on every new instance; it is separate
     * from ConfigHelper.agreePrivacy, which gates device-ID reading and one-key setup.
     */
    private var isAgree = false
    /**
     * The method the user last tapped, read by the privacy popup's confirm callback to resume that
     * action; null means nothing is replayed.
     */
    private var loginType: LoginType? = null
    /**
     * Cached last-login result, used for the tags and as the hint whenever one-key login restarts.
     */
    private var lastLoginType: LastLoginType? = null
    /**
     * Login type of the latest result carrying userInfo; continueLogin falls back to MOBILE while
     * it is null.
     */
    private var pendingContinueLoginType: LoginType? = null
    override val analyticsPageId: String = "login"
    companion object {
        /**
         * Another destination sets this to true on this entry's savedStateHandle to ask the screen
         * to restart one-key login when it comes back.
         */
        const val KEY_RESUME_ONE_KEY_LOGIN = "key_resume_one_key_login"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentLoginBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .titleBar(binding.commonTitle.root)
            .navigationBarColor(R.color.white)
            .init()
    }
    override fun initView(savedInstanceState: Bundle?) {
        // The flag is reset to false before one-key login starts, so a later redelivery of the
        // stored true value (LiveData replays its latest value to observers) does not start it a
        // second time.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            KEY_RESUME_ONE_KEY_LOGIN
        )?.observe(this) { resume ->
            if (resume == true) {
                findNavController().currentBackStackEntry?.savedStateHandle?.set(
                    KEY_RESUME_ONE_KEY_LOGIN,
                    false
                )
                startOneKeyLogin(lastLoginType)
            }
        }
        ServiceManager.exoPlayerService?.exitFloatingButton()
        updateLastLoginTagVisibility()

        // With the agreement ticked this navigates at once; otherwise the popup's confirm performs
        // the same navigation because loginType is already ACCOUNT.
        ClickUtils.applySingleDebouncing(binding.passwordLogin) {
            loginType = LoginType.ACCOUNT
            if (isAgree) {
                findNavController().navigate(LoginRegisterFragmentDirections.actionLoginFragmentToPasswordFragment())
            } else {
                appPrivacyPolicyPopup.show()
            }
        }

        // Sets WECHAT_OPEN before the privacy check so the popup's confirm can call sendWxAuth.
        ClickUtils.applySingleDebouncing(binding.wxLogin) {
            loginType = LoginType.WECHAT_OPEN
            if (isAgree) {
                sendWxAuth()
            } else {
                appPrivacyPolicyPopup.show()
            }
        }

        binding.commonTitle.imageRight.visibility = View.VISIBLE
        // The right title icon lets the user leave login and go to the main fragment.
        ClickUtils.applySingleDebouncing(binding.commonTitle.imageRight) {
            findNavController().navigate(
                LoginRegisterFragmentDirections.actionLoginFragmentToMainFragment(
                    0
                )
            )
        }
        // Links in the agreement text open their documents through goToWebViewFragment.
        PrivacyTextUtils.loginPrivacyAgreement(
            requireContext(),
            binding.tvAgreement,
            Color.parseColor("#FFFF8912")
        ){
            goToWebViewFragment(it)
        }
        binding.editPhoneNumber.addTextChangedListener(epnTextWatcher)

        ClickUtils.applySingleDebouncing(binding.sendVerificationCode) {
            // Validation runs before loginType is set, so an invalid number leaves any earlier
            // loginType as it was and sends no analytics event.
            if (!validatePhone(binding.editPhoneNumber.text.toString())) return@applySingleDebouncing
            loginType = LoginType.MOBILE
            KeyboardUtils.hideSoftInput(activity)

            // Tracked before the agreement check, so the event is recorded even when the popup is
            // shown instead of sending a code.
            AnalyticsManager.track(
                requireContext(),
                "login_submit",
                mapOf("login_type" to AnalyticsManager.loginTypeValue(loginType))
            )
            if (isAgree) {
                loginViewModel.smsCode(binding.editPhoneNumber.text.toString())
            } else {
                appPrivacyPolicyPopup.show()
            }
        }

        binding.icEditClear.setOnClickListener {
            binding.editPhoneNumber.setText("")
        }

        // Ticking the box only flips isAgree and the icon; unlike the popup's confirm, it does not
        // call preparePrivacyAgreedLoginData.
        binding.icAgreementUnselect.setOnClickListener {
            isAgree = !isAgree
            binding.icAgreementUnselect.setImageResource(
                if (isAgree) {
                    R.drawable.ic_agreement_select
                } else {
                    R.drawable.ic_agreement_unselect
                }
            )
        }
    }

    override fun loadData() {
        super.loadData()
        // queryLastLogin is true here, so when consent already exists the last-login result
        // arrives and, through initObserver, starts one-key login.
        preparePrivacyAgreedLoginData(queryLastLogin = true)
    }

    private fun preparePrivacyAgreedLoginData(queryLastLogin: Boolean) {
        // Without stored consent nothing is done: the Android ID is not read and the one-key SDK
        // is not initialised.
        if (!ConfigHelper.agreePrivacy) return

        // The ID is read once and kept in ConfigHelper; later calls reuse the stored value.
        if (ConfigHelper.deviceUUID.isEmpty()) {
            val androidID = Settings.Secure.getString(
                requireActivity().contentResolver,
                Settings.Secure.ANDROID_ID
            )
            ConfigHelper.deviceUUID = androidID
        }
        OneKeyLoginManager.getInstance().init(requireContext())
        // The popup path passes false, so confirming consent does not query last login and
        // therefore does not trigger the observer that starts one-key login.
        if (queryLastLogin) {
            loginViewModel.lastLogin(ConfigHelper.deviceUUID)
        }
    }

    private fun startOneKeyLogin(lastLoginType: LastLoginType?) {
        if (!ConfigHelper.agreePrivacy) return
        // On auth success a loading dialog is shown and login is called; the userInfo observer
        // hides it when the result arrives. onProgress hides loading.
        OneKeyLoginManager.getInstance().beginAuth(
            lastLoginType,
            onAuthSuccess = { type, param ->
                showLoading("登录中...")
                loginViewModel.login(
                    type,
                    param
                )
            },
            onProgress = {
                hideLoading()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, including returns from the password, web or verification
        // screens.
        AnalyticsManager.track(requireContext(), "login_page_show", mapOf("page_id" to analyticsPageId))
    }

    /**
     * Built lazily on first use and not dismissible by back press or outside touch, so only
     * confirm or cancel closes it. Cancel does nothing, which leaves isAgree false and the pending
     * loginType unreplayed.
     */
    private val appPrivacyPolicyPopup: BasePopupView by lazy {
        XPopup.Builder(requireContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .isViewMode(true).asCustom(
                AppPrivacyPolicyPopup(
                    requireContext(),
                    viewModel = viewModel,
                    policyViewModel = null,
                    privacy = PrivacyDialog.LOGIN, confirm = {
                        isAgree = true
                        binding.icAgreementUnselect.setImageResource(
                            R.drawable.ic_agreement_select
                        )
                        preparePrivacyAgreedLoginData(queryLastLogin = false)
                        when (loginType) {
                            LoginType.MOBILE -> loginViewModel.smsCode(binding.editPhoneNumber.text.toString())
                            LoginType.WECHAT_OPEN -> sendWxAuth()
                            LoginType.ACCOUNT -> findNavController().navigate(
                                LoginRegisterFragmentDirections.actionLoginFragmentToPasswordFragment()
                            )

                            else -> {}
                        }
                    }, cancel = {
                    }, privacyActions = {
                        goToWebViewFragment(it)
                    })
            )
    }

    private fun goToWebViewFragment(it: PrivacyType) {
        // Closes the popup first so it is not left open behind the document page.
        if (appPrivacyPolicyPopup.isShow) {
            appPrivacyPolicyPopup.dismiss()
        }
        when (it) {
            // type=1 opens the user service agreement.
            PrivacyType.DBJ_SERVICE_AGREEMENT -> {
                // Each branch navigates only while the current destination is loginFragment,
                // because Navigation throws when an action is not reachable from the current
                // destination, as after a fast second tap.
                val currentDestination = findNavController().currentDestination
                if (currentDestination != null && currentDestination.id == R.id.loginFragment) {
                    findNavController().navigate(
                        LoginRegisterFragmentDirections.actionLoginFragmentToWebViewFragment(
                            Constants.WEB_URL + "agreement?type=1",
                            "知学堂用户服务协议"
                        )

                    )
                }
            }

            // type=2 opens the privacy policy.
            PrivacyType.DBJ_AGREEMENT -> {
                val currentDestination = findNavController().currentDestination
                if (currentDestination != null && currentDestination.id == R.id.loginFragment) {
                    findNavController().navigate(
                        LoginRegisterFragmentDirections.actionLoginFragmentToWebViewFragment(
                            Constants.WEB_URL + "agreement?type=2",
                            "知学堂隐私政策"
                        )
                    )
                }
            }

            // type=3 opens the children's privacy policy.
            PrivacyType.CHILDREN_AGREEMENT -> {
                val currentDestination = findNavController().currentDestination
                if (currentDestination != null && currentDestination.id == R.id.loginFragment) {
                    findNavController().navigate(
                        LoginRegisterFragmentDirections.actionLoginFragmentToWebViewFragment(
                            Constants.WEB_URL + "agreement?type=3",
                            "儿童隐私政策"
                        )
                    )
                }
            }

            else -> {}
        }
    }

    private fun sendWxAuth() {
        // Returns silently when WeChat is missing, so neither the analytics event nor the auth
        // request happens.
        if (!requireContext().isWeChatInstalled()) return
        AnalyticsManager.track(
            requireContext(),
            "login_submit",
            mapOf("login_type" to AnalyticsManager.loginTypeValue(LoginType.WECHAT_OPEN))
        )
        // The callback is registered before launchAuth so the returned auth code reaches login
        // with authType "WECHAT_OPEN"; state is not used.
        WechatAuthManager
            .setWechatAuthCallback(object : WechatAuthCallback {
                override fun handleAuthCode(code: String, state: String) {
                    loginViewModel.login(
                        LoginType.WECHAT_OPEN,
                        LoginParam(
                            authType = "WECHAT_OPEN",
                            code = code
                        )
                    )
                }

            })
            .launchAuth()
    }

    override fun initObserver() {
        super.initObserver()
        // Each last-login result refreshes the tags and immediately attempts one-key login with it
        // as the hint.
        loginViewModel.lastLoginType.observe(this) { result ->
            lastLoginType = result
            updateLastLoginTagVisibility()
            startOneKeyLogin(result)
        }
        loginViewModel.apiLoading.observe(this) { loading ->
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // 验证码发送后跳转到验证码输入页
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and is cancelled when it
            // drops below that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginViewModel.smsCode
                    .collect { event ->
                        LogUtils.i(
                            "smsCode event collected in LoginRegisterFragment: " +
                                "phone=${event.mobile} destination=${findNavController().currentDestination?.id}"
                        )
                        // Events arriving while another destination is on top are dropped instead
                        // of navigating from the wrong screen.
                        if (findNavController().currentDestination?.id != R.id.loginFragment) {
                            return@collect
                        }
                        // The cooldown comes from the response when present, so 60 gives 60; a
                        // null cooldown gives DEFAULT_SMS_CODE_COOLDOWN_SECONDS, 90.
                        findNavController().navigate(
                            LoginRegisterFragmentDirections.actionLoginFragmentToInputVerificationFragment(
                                event.mobile,
                                ""
                            ).setCooldown(event.smsCode.cooldown ?: DEFAULT_SMS_CODE_COOLDOWN_SECONDS)
                        )
                    }
            }
        }

        // 普通登录逻辑
        loginViewModel.userInfo.observe(this) { result ->
            hideLoading()
            LogUtils.e("登录接口结果 : $result")
            // Only results carrying userInfo go on. The type is saved for continueLogin and the
            // coordinator is prepared before handleMultiDeviceLogin; when login finally succeeds
            // the coordinator is cleared before loginSuccess.
            result?.userInfo?.let {
                pendingContinueLoginType = result.loginType
                multiDeviceLoginCoordinator.prepare(result.loginType)
                loginViewModel.handleMultiDeviceLogin(
                    requireActivity(),
                    multiDeviceLoginCoordinator,
                    result,
                    onContinueLogin = ::continueLogin
                ) {
                    multiDeviceLoginCoordinator.clear()
                    loginSuccess(it)
                }
            }
        }
        loginViewModel.loginOverTime.observe(this) {
            if (it == true) {
                // Shows only the right button (leftStringRes is -1); pressing it returns to this
                // screen or reopens the login flow.
                CommonTitlePopup(
                    requireContext(),
                    content = getString(R.string.login_over_time_desc),
                    titleStringRes = R.string.devices_over_limit,
                    rightStringRes = R.string.done,
                    leftStringRes = -1
                ).apply {
                    rightListener = {
                        returnToLoginRegisterIfNeeded()
                    }
                }.showT(false, true)
            }
        }
    }

    /**
     * Created with the fragment instance; its callbacks call back into this fragment only when the
     * coordinator invokes them, after the view and observers exist.
     */
    private val multiDeviceLoginCoordinator = MultiDeviceLoginCoordinator(
        fragment = this,
        onResumeOneKeyLogin = { startOneKeyLogin(lastLoginType) },
        onGoLoginRegister = ::returnToLoginRegisterIfNeeded
    )

    private fun continueLogin(param: ContinueLoginParam) {
        // Resumes a multi-device login with the type of the pending result.
        loginViewModel.continueLogin(pendingContinueLoginType ?: LoginType.MOBILE, param)
    }

    private fun returnToLoginRegisterIfNeeded() {
        // Three cases: already on loginFragment, nothing happens; loginFragment in the back stack,
        // pop back to it keeping it; otherwise start the login flow again and finish the current
        // activity.
        if (findNavController().currentDestination?.id == R.id.loginFragment) return
        // getBackStackEntry throws when the destination is absent, so runCatching turns that into
        // a boolean.
        val canPopToLogin = runCatching {
            findNavController().getBackStackEntry(R.id.loginFragment)
        }.isSuccess
        if (canPopToLogin) {
            findNavController().popBackStack(R.id.loginFragment, false)
        } else {
            goToLoginRegister()
            activity?.finish()
        }
    }

    override fun shouldEnableBackPressHandler(): Boolean = true

    /**
     * Only afterTextChanged acts. The send button is dimmed to 0.5 alpha for invalid numbers but
     * still receives clicks, which is why its handler validates again.
     */
    private val epnTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val phone = s.toString()
            if (validatePhone(phone)) {
                binding.sendVerificationCode.alpha = 1f
            } else {
                binding.sendVerificationCode.alpha = 0.5f
            }
            // The clear icon is shown only while the field has text.
            if (phone.isNotEmpty()) {
                binding.icEditClear.visibility = View.VISIBLE
            } else {
                binding.icEditClear.visibility = View.GONE
            }
        }
    }

    private fun updateLastLoginTagVisibility() {
        // Observers here use the fragment, not its view, as lifecycle owner, so this can run while
        // no view exists; the guard then skips the binding updates.
        view ?: return
        // Tags match on authType strings; with no last-login result all three are hidden.
        binding.tvLastLoginMobile.visible(lastLoginType?.authType == "MOBILE")
        binding.tvLastLoginWechat.visible(lastLoginType?.authType == "WECHAT_OPEN")
        binding.tvLastLoginPassword.visible(lastLoginType?.authType == "ACCOUNT")
    }

    fun validatePhone(text: String?): Boolean {
        // Accepts exactly 11 digits starting with 1: "13800000000" passes, while the 10-digit
        // "1380000000" and "+8613800000000" fail.
        val phoneRegex = "^1\\d{10}$".toRegex()
        return text.toString().matches(phoneRegex)
    }

    /**
     * Both destroy callbacks only log after the base class runs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.i("+++++++++++++++onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("+++++++++++++++onDestroy")
    }

}
