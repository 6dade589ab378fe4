/*
 * Shows two privacy controls: a switch for personalized recommendations and a row that withdraws
 * consent to the privacy policy. The recommendation state is read from CacheManager in initView
 * into a field, and each change updates that field, redraws the switch and rewrites per-user cache
 * keys. Withdrawing consent clears the agreement flag, then logs out through the view model and
 * exits the app.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.ActivityPrivacySettingBinding
import com.lorlavio.classroom.popup.LogOutPop
import com.lorlavio.classroom.popup.LogOutPopType
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.ui.popup.CommonTitlePopup
import com.lorlavio.classroom.refactor.ui.viewmodel.SettingsViewModel
import com.lorlavio.classroom.utils.exitClearCache
import com.lorlavio.classroom.utils.goToLoginRegister
import com.lxj.xpopup.XPopup

class PrivacySettingActivity :
    BaseActivity<ActivityPrivacySettingBinding, SettingsViewModel>() {
    /**
     * Mirrors the cached recommendation state so the click handler can decide whether to ask for
     * confirmation or enable directly.
     */
    private var privacyRecommendEnabled = true

    override fun getLayoutId(): Int = R.layout.activity_privacy_setting

    override fun isTransparentNavigationBar(): Boolean = true

    override fun isImmerse(): Boolean = true

    override fun initView() {
        privacyRecommendEnabled = getPrivacyRecommendEnabled()
        val binding = mBinding
        renderPrivacyRecommendSwitch(privacyRecommendEnabled)
        binding.withdrawPrivacyPolicyAuthorize.tvLeftTitle.text = "撤回隐私政策授权"
    }

    override fun bindListener() {
        val binding = mBinding
        ClickUtils.applySingleDebouncing(binding.privacyRecommendRow) {
            // Turning recommendations off needs confirmation in a popup; turning them on applies
            // at once.
            if (privacyRecommendEnabled) {
                showCloseRecommendConfirm()
            } else {
                updatePrivacyRecommend(true)
            }
        }
        ClickUtils.applySingleDebouncing(binding.withdrawPrivacyPolicyAuthorize.root) {
            XPopup.Builder(this)
                .asCustom(
                    LogOutPop(this, LogOutPopType.REVOKE_PRIVACY_AUTHORIZE, {
                        // The agreement flag is cleared before logout starts; logout(true) then
                        // ends the app once the view model reports success.
                        ConfigHelper.agreePrivacy = false
                        logout(true)
                    }))
                .show()
        }
    }

    private fun showCloseRecommendConfirm() {
        val popup = CommonTitlePopup(
            this,
            "关闭后仅展示通用内容推荐，不再依据你的学习记录、浏览记录等信息进行推荐，内容与你的相关度较低",
            R.string.close_privacy_recommend_confirm_title,
            R.string.still_close,
            R.string.tv_cancel
        )
        popup.rightListener = {
            updatePrivacyRecommend(false)
        }
        popup.showT(
            isDismissOnTouchOutside = false,
            hasShadowBg = false
        )
    }

    private fun updatePrivacyRecommend(enabled: Boolean) {
        privacyRecommendEnabled = enabled
        renderPrivacyRecommendSwitch(enabled)
        // State is stored as the presence of one of two keys, so the opposite key is removed
        // first. For example, with user id 7, enabling deletes "7_privacy_recommend_false" and
        // writes "7_privacy_recommend_true".
        CacheManager.getInstance().clear(privacyRecommendCacheKey(!enabled))
        CacheManager.getInstance().putBoolean(privacyRecommendCacheKey(enabled), enabled)
    }

    private fun renderPrivacyRecommendSwitch(enabled: Boolean) {
        mBinding.switchPrivacyRecommend.setBackgroundResource(
            if (enabled) R.drawable.bg_privacy_recommend_switch_on else R.drawable.bg_privacy_recommend_switch_off
        )
        // When on, the thumb is shifted right by the dp_20 dimension in pixels; when off, it rests
        // at 0.
        mBinding.switchPrivacyRecommendThumb.translationX =
            if (enabled) resources.getDimensionPixelSize(R.dimen.dp_20).toFloat() else 0f
    }

    // Recommendations stay enabled unless the user has explicitly turned them off.
    private fun getPrivacyRecommendEnabled(): Boolean {
        return when {
            // The "false" key is checked first, so it wins if both keys exist.
            CacheManager.getInstance().hasKey(privacyRecommendCacheKey(false)) -> false
            CacheManager.getInstance().hasKey(privacyRecommendCacheKey(true)) -> true
            else -> true
        }
    }

    private fun privacyRecommendCacheKey(enabled: Boolean): String {
        // If userDetailInfo is null, the template renders "null", giving keys such as
        // "null_privacy_recommend_true".
        return "${ConfigHelper.userDetailInfo?.id}_privacy_recommend_$enabled"
    }

    fun logout(exitApp: Boolean = false) {
        mViewModel.logout().observe(this) {
            // Nothing happens when the result is false; the screen stays open.
            if (it) {
                exitClearCache()
                finish()
                // Chooses between ending the app and opening the login/register screen.
                if (exitApp) {
                    AppUtils.exitApp()
                } else {
                    goToLoginRegister()
                }
            }
        }
    }
}
