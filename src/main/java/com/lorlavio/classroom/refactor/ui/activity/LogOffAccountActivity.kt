/*
 * Shows an agreement page in a WebView and lets the user close their account after confirming in a
 * popup. Tapping submit opens a LOG_OFF LogOutPop whose left button calls loginViewModel.logoff().
 * That view model's apiLoading drives the loading dialog. When logoffData emits, the login flag
 * and the "FlutterSharedPreferences" store are cleared, the login/register screen opens and this
 * activity finishes.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebSettings
import androidx.activity.viewModels
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.ActivityLogOffAccountBinding
import com.lorlavio.classroom.popup.LogOutPop
import com.lorlavio.classroom.popup.LogOutPopType
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.ui.viewmodel.SettingsViewModel
import com.lorlavio.classroom.utils.goToLoginRegister
import com.lorlavio.classroom.viewmodel.LoginViewModel
import com.lxj.xpopup.XPopup

class LogOffAccountActivity : BaseActivity<ActivityLogOffAccountBinding, SettingsViewModel>() {

    /**
     * A second view model scoped to this activity, next to the SettingsViewModel in mViewModel;
     * log-off runs through this one, not mViewModel.
     */
    private val loginViewModel: LoginViewModel by viewModels()

    override fun initView() {
        // Settings must be applied before loadUrl so the first load already has JavaScript, DOM
        // storage and no-cache in effect.
        initWeb()
        mBinding.webView.loadUrl(Constants.WEB_URL.plus("agreement?type=6"))
    }

    override fun bindListener() {
        // Debouncing drops rapid repeat taps, so a double tap opens one popup, not two.
        ClickUtils.applySingleDebouncing(mBinding.tvSubmitLogOff) {
            // Only the left button does anything here; the trailing empty lambda passes no action
            // for the other callback.
            XPopup.Builder(this).asCustom(
                LogOutPop(
                    this, logOutPopType = LogOutPopType.LOG_OFF,
                    onLeftButton = {
                        loginViewModel.logoff()
                    }, {})
            ).show()
        }
    }

    override fun initData() {
        // true shows the loading dialog; false hides it.
        loginViewModel.apiLoading.observe(this) {
            if (it) {
                showLoading("提交中...")
            } else stopLoading()
        }
        // Any emission is treated as success and its value is not read; state is cleared before
        // navigating, and finish() keeps back from returning here.
        loginViewModel.logoffData.observe(this) {
            ConfigHelper.isLogin = false
            SPUtils.getInstance("FlutterSharedPreferences", Context.MODE_PRIVATE).clear()
            goToLoginRegister()
            finish()
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWeb() {
        mBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val webSettings: WebSettings = mBinding.webView.settings
        // Lets a secure page load content from plain-HTTP sources as well.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.defaultTextEncodingName = "UTF-8"
        // Every load fetches from the network instead of the cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        // Renders text at 105% of the default size; zoom is turned off below, so users cannot
        // change it.
        webSettings.textZoom = 105

        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        webSettings.loadsImagesAutomatically = true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_log_off_account
    }

    override fun isImmerse(): Boolean {
        return true
    }

    override fun isTransparentNavigationBar(): Boolean {
        return true
    }
}
