/*
 * Hosts the main screen and runs app-wide startup from it. On creation it reads the channel
 * meta-data and adds WechatSharePlugin to the FlutterBoost engine. It runs the consent-gated setup
 * (Android ID, then Umeng) at once when ConfigHelper.agreePrivacy is already set, or later when
 * PrivacyPolicyViewModel.agree emits. The launch intent, and each later intent from onNewIntent,
 * passes its data URI to ConfigHelper.isScheme, the scheme view model and the "openRouter" bus
 * channel. The screen is reset to portrait on every resume, and each configuration change goes
 * first to OrientationViewModel and then to fragments implementing OrientationAware.
 */
package com.lorlavio.classroom

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.base.BaseActivity
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.ActivityMainBinding
import com.lorlavio.classroom.flutter.WechatSharePlugin
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.utils.AnalyticsManager
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.isTablet
import com.lorlavio.classroom.viewmodel.OrientationViewModel
import com.lorlavio.classroom.viewmodel.PrivacyPolicyViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.idlefish.flutterboost.FlutterBoost

class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val orientationViewModel: OrientationViewModel by viewModels()
    private val policyViewModel: PrivacyPolicyViewModel by viewModels()

    // 让已使用接口的 Fragment 感知方向变化
    interface OrientationAware {
        fun onOrientationChanged(config: Configuration)
    }

    /**
     * Falls back to -1 when there is no intent or the id lookup yields null.
     */
    private val umPushPlanId: Int
        // 友盟推送计划ID
        get() = intent?.getId() ?: -1

    /**
     * This is a getter rather than a stored value, so each read looks at whichever intent is
     * current.
     */
    val pushPlanId: Int
        get() = umPushPlanId

    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initObserver() {
        // The emitted value is ignored, so every emission runs the setup and tracks privacy_agree.
        policyViewModel.agree.observe(this) {
            agreePrivacyPolicyInit()
            // 打点用户同意隐私
            AnalyticsManager.track(this, "privacy_agree")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.e("onCreate")
        LogUtils.d("是否是平板=${isTablet()}")
        getChannelName()
        FlutterBoost.instance().engine?.plugins?.add(WechatSharePlugin(this))
        initObserver()
        // 已同意，则初始化
        LogUtils.e("++++++++++++++++同意隐私政策++++++++++++")
        // When consent has not been given yet, setup waits for the agree observer registered
        // above.
        if (ConfigHelper.agreePrivacy) {
            agreePrivacyPolicyInit()
        }
        // data is null for a normal launch, so isScheme is true only for a deep link; the bus
        // still receives a post, carrying null, in that case.
        val data = intent.data
        LogUtils.e("onResume data=$data")
        ConfigHelper.isScheme = data != null
        MyApplication.instance()?.schemeViewModel?.setSchemeDate(data)
        LiveEventBus.get("openRouter", Uri::class.java).post(data)
        CacheManager.getInstance().put("show_float", false)
    }


    private fun agreePrivacyPolicyInit() {
        getAndroidId()
        MyApplication.instance().initUmengIfAgreed()
    }

    /**
     * Only reached through agreePrivacyPolicyInit, so ANDROID_ID is read after consent.
     */
    private fun getAndroidId() {
        // 获取device_uuid
        val androidId = Settings.Secure.getString(
            contentResolver, Settings.Secure.ANDROID_ID
        )
        ConfigHelper.deviceUUID = androidId
    }


    private fun getChannelName() {
        val appInfo: ApplicationInfo = packageManager.getApplicationInfo(
            packageName, PackageManager.GET_META_DATA
        )
        // When APP_CHANNEL_VALUE is absent, ConfigHelper.channel keeps whatever value it had
        // before.
        val channelName = appInfo.metaData.getString("APP_CHANNEL_VALUE")
        LogUtils.e("渠道名 channelName=$channelName")
        channelName?.let {
            ConfigHelper.channel = it
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so another orientation requested while the screen was away is
        // set back to portrait here.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientationViewModel.updateOrientation(newConfig.orientation)

        // 动态遍历当前的Fragment，通过方向接口调用，避免硬编码Fragment类型
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is OrientationAware) {
                fragment.onOrientationChanged(newConfig)  // 直接调用接口方法
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent replaces the launch one, so pushPlanId reads its plan id.
        setIntent(intent)
        // it is null both when the intent is null and when it carries no data, so isScheme turns
        // false and null is posted, as at launch.
        intent?.data.let {
            ConfigHelper.isScheme = it != null
            MyApplication.instance()?.schemeViewModel?.setSchemeDate(it)
            LiveEventBus.get("openRouter", Uri::class.java).post(intent?.data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 先检查服务状态，再销毁
        if (ServiceManager.isServiceRunning(this)) {
            ServiceManager.unbindService(this)
        }
        LogUtils.e("+++++++++++onDestroy++++++++++")
    }

    override fun onPause() {
        super.onPause()
        LogUtils.e("Lifecycle ", "Activity  onPause }")

    }

    override fun onStop() {
        super.onStop()
        LogUtils.e("Lifecycle", "Activity onPause 被销毁！哈希码: ${this.hashCode()}")
    }
}
