/*
 * Builds a settings screen from included row layouts that share title, info and arrow views.
 * initView fills in their text and hides some rows, and bindListener connects each row to a screen
 * jump, a web page opened through ContentActivity, or a confirmation popup. The launch-image label
 * is computed in initView and again in onResume, so it stays current when the user returns from
 * another screen. Clearing the cache and logging out both run only after the user confirms a
 * LogOutPop, and logout waits for the view model's result before it clears state and leaves.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle

import androidx.core.view.isVisible
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.audio.AudioInfoProvider
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.ActivitySettingsBinding
import com.lorlavio.classroom.popup.LogOutPop
import com.lorlavio.classroom.popup.LogOutPopType
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.ui.viewmodel.SettingsViewModel
import com.lorlavio.classroom.utils.CacheManager
import com.lorlavio.classroom.utils.exitClearCache
import com.lorlavio.classroom.utils.goToLoginRegister
import com.lxj.xpopup.XPopup

/**
 * 设置页面
 */
class SettingsActivity : BaseActivity<ActivitySettingsBinding, SettingsViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_settings
    }

    override fun initView() {
        mBinding.apply {

            // The message row gets its labels but is hidden, so it never shows on this screen.
            messageView.apply {
                tvLeftTitle.text = "消息通知"
                tvSetInfo.text = "已开启"
                root.isVisible = false
            }
            splashView.apply {
                tvLeftTitle.text = "启动页"
                tvSetInfo.text = getCurrentLaunchImageLabel()
            }

            // Hidden like the message row, and bindListener binds no click handler for it.
            systemPermissions.apply {
                tvLeftTitle.text = "系统权限列表"
                root.isVisible = false
            }

            threePartyInfoList.apply {
                tvLeftTitle.text = "第三方共享信息清单"
            }

            personInfoList.apply {
                tvLeftTitle.text = "个人信息收集清单"
            }

            userServiceAgreement.apply {
                tvLeftTitle.text = "用户服务协议"
            }

            userServicePrivacyPolicy.apply {
                tvLeftTitle.text = "用户隐私政策"
            }

            childrenPrivacyPolicy.apply {
                tvLeftTitle.text = "儿童隐私政策"
            }

            reportComplaints.apply {
                tvLeftTitle.text = "个人信息投诉与举报"
            }

            privacySetting.apply {
                tvLeftTitle.text = "隐私设置"
            }

            clearCache.apply {
                icArrow.isVisible = false
                tvLeftTitle.text = "清除缓存"
                // The cache size is read only once, here; after a clear, the confirm callback
                // overwrites this text with a fixed value instead of reading the size again.
                tvSetInfo.text = CacheManager.getTotalCacheSize(this@SettingsActivity)
            }

            currentVersion.apply {
                icArrow.isVisible = false
                tvLeftTitle.text = "当前版本"
                tvSetInfo.text = AppUtils.getAppVersionName()
            }

            logOffAccount.apply {
                icArrow.isVisible = false
                tvLeftTitle.text = "注销账号"
            }

            logoutView.apply {
                tvMiddleTitle.text = "退出登录"
                icArrow.isVisible = false
            }

        }
    }

    override fun bindListener() {
        mBinding.apply {
            // applySingleDebouncing drops repeated taps inside its debounce window, so a quick
            // double tap does not open two screens or two popups.
            ClickUtils.applySingleDebouncing(splashView.root) {
                this@SettingsActivity.jump(SettingAppLaunchActivity::class.java)
            }
            ClickUtils.applySingleDebouncing(threePartyInfoList.root) {
                openWebPage(
                    "${Constants.WEB_URL}agreement?type=4",
                    "第三方共享信息清单"
                )
            }

            ClickUtils.applySingleDebouncing(personInfoList.root) {
                openWebPage("${Constants.WEB_URL}agreement?type=5", "个人信息收集清单")
            }

            ClickUtils.applySingleDebouncing(userServiceAgreement.root) {
                openWebPage("${Constants.WEB_URL}agreement?type=1", "用户服务协议")
            }

            ClickUtils.applySingleDebouncing(userServicePrivacyPolicy.root) {
                openWebPage("${Constants.WEB_URL}agreement?type=2", "用户隐私政策")
            }

            ClickUtils.applySingleDebouncing(childrenPrivacyPolicy.root) {
                openWebPage("${Constants.WEB_URL}agreement?type=3", "儿童隐私政策")
            }

            ClickUtils.applySingleDebouncing(reportComplaints.root) {
                this@SettingsActivity.jump(ReportComplainActivity::class.java)
            }

            // Uses the project's click extension instead of ClickUtils debouncing, unlike every
            // other row in this method.
            privacySetting.root.click { this@SettingsActivity.jump(PrivacySettingActivity::class.java)  }

            ClickUtils.applySingleDebouncing(clearCache.root) {
                val popup = LogOutPop(
                    this@SettingsActivity,
                    LogOutPopType.CLEAR_CACHE
                ) {
                    // Runs only after the user confirms the popup. It clears both CacheManager's
                    // caches and the audio data, then sets the row text to "0.0B" by hand.
                    CacheManager.clearAllCache(this@SettingsActivity)
                    AudioInfoProvider.clearAudioData()
                    mBinding.clearCache.tvSetInfo.text = "0.0B"
                }
                XPopup.Builder(this@SettingsActivity)
                    .asCustom(popup).show()
            }

            ClickUtils.applySingleDebouncing(logOffAccount.root) {
                this@SettingsActivity.jump(LogOffAccountActivity::class.java)
            }
            ClickUtils.applySingleDebouncing(logoutView.root) {
                val popup = LogOutPop(
                    this@SettingsActivity,
                    LogOutPopType.LOG_OUT
                ) {
                    // Calls logout with the default exitApp = false, so a confirmed logout goes to
                    // login/register and does not exit the app.
                    logout()
                }
                XPopup.Builder(this@SettingsActivity)
                    .asCustom(popup).show()
            }

        }
    }
    /**
     * Passes the web-view page signal, the URL and the title under the keys page_content, webUrl
     * and title. The agreement rows above differ only in the type query value appended to
     * Constants.WEB_URL, for example type=4 for the third-party list.
     */
    private fun openWebPage(url: String, title: String) {
        Bundle().apply {
            putString("page_content", PageSignal.WEBVIEW.value)
            putString("webUrl", url)
            putString("title", title)
            this@SettingsActivity.jump(ContentActivity::class.java, this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume so that a launch-image choice made after jumping to
        // SettingAppLaunchActivity shows up when the user comes back here.
        mBinding.splashView.tvSetInfo.text = getCurrentLaunchImageLabel()
    }

    private fun getCurrentLaunchImageLabel(): String {
        // Only the exact key "hi" selects the hi label; any other value, including an empty or
        // null key, falls back to the default label.
        return if (ConfigHelper.appLaunchImageKey == "hi") {
            getString(R.string.setting_app_launch_hi)
        } else {
            getString(R.string.setting_app_launch_default)
        }
    }

    /**
     * Observes the LiveData returned by the view model, tied to this activity's lifecycle. A false
     * result does nothing, so the screen stays open. On true, it clears local cache and finishes
     * this activity, then either exits the app or opens login/register, depending on exitApp.
     */
    private fun logout(exitApp: Boolean = false) {
        mViewModel.logout().observe(this) {
            if (it) {
                exitClearCache()
                finish()
                if (exitApp) {
                    AppUtils.exitApp()
                } else {
                    goToLoginRegister()
                }
            }
        }
    }

    override fun isImmerse(): Boolean {
        return true
    }

    override fun isTransparentNavigationBar(): Boolean {
        return true
    }
}
