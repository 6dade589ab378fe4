/*
 * Centered popup asking the user to accept a privacy policy, in an app-start or a login variant
 * chosen by `privacy`. onCreate binds the layout, fills the title, button texts and clickable
 * policy text through setPrivacyText, and wires both buttons. A theme observer then redraws the
 * policy text in the theme's primary colour and swaps the agree button background. The binding is
 * held from onCreate until onDestroy clears it.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.AppPrivacyPolicyBinding
import com.lorlavio.classroom.utils.PrivacyTextUtils
import com.lorlavio.classroom.utils.PrivacyType
import com.lorlavio.classroom.viewmodel.PrivacyPolicyViewModel
import com.lorlavio.classroom.viewmodel.ThemeViewModel
import com.lxj.xpopup.core.CenterPopupView
import android.widget.TextView

/**
 *  自定义中心提示弹窗
 */
class AppPrivacyPolicyPopup(
    context: Context,
    var viewModel: ThemeViewModel,
    private val policyViewModel: PrivacyPolicyViewModel?,
    private val privacy: PrivacyDialog? = PrivacyDialog.APP,
    private val confirm: () -> Unit,
    private val cancel: () -> Unit,
    private val privacyActions: (type: PrivacyType) -> Unit
) : CenterPopupView(context) {
    private var binding: AppPrivacyPolicyBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = AppPrivacyPolicyBinding.bind(contentView)
        binding?.let {
            // Starting highlight colour, used until the theme observer supplies a primary colour.
            setPrivacyText(it.tvPrivacyContent, Color.parseColor("#FFFF8912"), privacy)
            ClickUtils.applySingleDebouncing(it.slAgree) {
                // Consent is recorded in all three places before confirm runs, so the caller
                // already sees the agreed state.
                ConfigHelper.agreePrivacy = true
                MyApplication.instance()?.isUserAgreedInit()
                policyViewModel?.setPrivacyPolicy(true)
                confirm()
                dismiss()
            }
            ClickUtils.applySingleDebouncing(it.slExit) {
                cancel()
                // Only the APP variant quits the app; LOGIN just runs cancel and closes.
                if (privacy == PrivacyDialog.APP) {
                    AppUtils.exitApp()
                }
                dismiss()
            }
        }
        // Runs on every theme emission: a null config, missing colours or a missing "primary"
        // keeps the current text colour, and parseColor throws if primary is not a valid colour
        // string.
        viewModel.themeConfig.observe(this) {
            if (it != null) {
                binding?.tvPrivacyContent?.let { tv ->
                    it.colors?.let { colors ->
                        colors["primary"]?.let { primary ->
                            setPrivacyText(tv, Color.parseColor(primary.toString()), privacy)
                        }
                    }
                }
                // A null themeKey passes null here and clears the button background; any key other
                // than "blue" gives the orange gradient.
                binding?.slAgree?.setBackgroundDrawable(it.themeKey?.let { key -> drawable(key) })
            }
        }
    }

    private fun setPrivacyText(
        tvPrivacyContent: TextView,
        highlightColor: Int,
        privacy: PrivacyDialog?
    ) {
        // A null variant sets no texts and no policy text, leaving the layout's defaults.
        when (privacy) {
            PrivacyDialog.APP -> {
                binding?.tvPrivacyTitle?.text = "个人隐私政策保护"
                binding?.tvLeft?.text = "退出"
                binding?.tvRight?.text = "监护人已同意"
                PrivacyTextUtils.buildClickableText(activity, tvPrivacyContent, highlightColor) {
                    privacyActions.invoke(it)
                }
            }

            PrivacyDialog.LOGIN -> {
                binding?.tvPrivacyTitle?.text = "你是否已阅读并同意"
                binding?.tvLeft?.text = "不同意"
                binding?.tvRight?.text = "同意并继续"
                PrivacyTextUtils.loginPrivacyAgreement(activity, tvPrivacyContent, highlightColor) {
                    privacyActions.invoke(it)
                }
            }

            else -> {}
        }
    }

    //主题背景图片
    private fun drawable(themeKey: String) = if ("blue" == themeKey) {
        ContextCompat.getDrawable(activity, R.drawable.bg_blue_gradient)
    } else {
        ContextCompat.getDrawable(activity, R.drawable.bg_orange_gradient)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, every binding?. call is a no-op.
        binding = null
    }


    override fun getImplLayoutId(): Int {
        return R.layout.app_privacy_policy
    }
}
