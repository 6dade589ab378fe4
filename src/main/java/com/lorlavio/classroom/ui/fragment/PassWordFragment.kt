package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.ContinueLoginParam
import com.lorlavio.classroom.data.LoginParam
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.databinding.FragmentPasswordBinding
import com.lorlavio.classroom.utils.LoginFlowHelper
import com.lorlavio.classroom.utils.MultiDeviceLoginCoordinator
import com.lorlavio.classroom.viewmodel.LoginViewModel

/**
 * Signing in with phone number and password (ContentActivity's LOGIN_PASSWORD page, and the
 * password entry of the login screen). The flow after the reply is the SMS code screen's.
 */
class PassWordFragment : BaseFragment<FragmentPasswordBinding>() {

    private val loginViewModel by viewModels<LoginViewModel>()
    override val analyticsPageId: String = "login"
    private var passwordVisible = false
    private val multiDeviceLoginCoordinator = MultiDeviceLoginCoordinator(this, { findNavController().popBackStack() })

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPasswordBinding {
        return FragmentPasswordBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ClickUtils.applySingleDebouncing(binding.commonTitle.imageLeft) { findNavController().popBackStack() }
        binding.icEditClear.setOnClickListener { binding.editPhoneNumber.setText("") }
        binding.icPasswordEye.setOnClickListener {
            passwordVisible = !passwordVisible
            binding.editPassword.transformationMethod = if (passwordVisible)
                HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }
        binding.editPhoneNumber.doAfterTextChanged {
            binding.icEditClear.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.editPassword.doAfterTextChanged { binding.tvPasswordError.visibility = View.GONE }
        ClickUtils.applySingleDebouncing(binding.tvForgotPassword) {
            findNavController().navigate(PassWordFragmentDirections.actionPasswordFragmentToForgotPasswordFragment())
        }
        ClickUtils.applySingleDebouncing(binding.tvPasswordLogin) {
            val mobile = binding.editPhoneNumber.text.toString()
            val password = binding.editPassword.text.toString()
            if (mobile.isEmpty() || password.isEmpty()) return@applySingleDebouncing
            KeyboardUtils.hideSoftInput(activity)
            loginViewModel.login(LoginType.ACCOUNT, LoginParam("ACCOUNT", mobile, password = password, account = mobile))
        }
    }

    override fun initObserver() {
        super.initObserver()
        loginViewModel.apiLoading.observe(this) {
            if (it) showLoading("登录中...") else hideLoading()
        }
        loginViewModel.userInfo.observe(this) {
            val userInfo = it?.userInfo
            if (it == null || userInfo == null) {
                binding.tvPasswordError.visibility = View.VISIBLE
                return@observe
            }
            multiDeviceLoginCoordinator.prepare(it.loginType)
            loginViewModel.handleMultiDeviceLogin(
                requireContext(),
                multiDeviceLoginCoordinator,
                it,
                { params: ContinueLoginParam -> loginViewModel.continueLogin(LoginType.ACCOUNT, params) },
                {
                    multiDeviceLoginCoordinator.clear()
                    LoginFlowHelper.dispatchLoginRoute(
                        userInfo,
                        { guide ->
                            findNavController().navigate(
                                PassWordFragmentDirections.actionPasswordFragmentToUserGuideFragment(guide)
                            )
                        },
                        { findNavController().navigate(R.id.verifyPhoneFragment) },
                        {
                            findNavController().navigate(
                                PassWordFragmentDirections.actionPasswordFragmentToMainFragment(0)
                            )
                        }
                    )
                }
            )
        }
    }
}
