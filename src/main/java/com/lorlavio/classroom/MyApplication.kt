/*
 * Sets up the process-wide singletons in onCreate in a fixed order, and keeps the consent-gated
 * SDKs behind ConfigHelper.agreePrivacy. The static instance is published first, so code reached
 * during the later init steps can already call getInstance. Push and analytics start at launch
 * when consent was stored earlier; otherwise they start later through isUserAgreedInit, once the
 * user accepts.
 */
package com.lorlavio.classroom

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.idlefish.flutterboost.FlutterBoost
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.flutter.EvaluatorPlugin
import com.lorlavio.classroom.flutter.MyFlutterBoostDelegate
import com.lorlavio.classroom.flutter.RecorderToolPlugin
import com.lorlavio.classroom.net.Request
import com.lorlavio.classroom.refactor.core.utils.Constants
import com.lorlavio.classroom.refactor.utils.QqShareHelper
import com.lorlavio.classroom.utils.AnalyticsManager
import com.lorlavio.classroom.utils.EnvironmentManager
import com.lorlavio.classroom.utils.HostProvider
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.UMengPushManager
import com.lorlavio.classroom.viewmodel.SchemeViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The app's start: initialises what every screen reads, and the SDKs that wait on the user's
 * consent to the privacy policy.
 */
class MyApplication : Application() {

    /** WeChat's API, registered with the app id kept in ConfigHelper. */
    var api: IWXAPI? = null

    /** Carries a deep-link Uri from MainActivity to the screens that route it. */
    val schemeViewModel = SchemeViewModel()

    override fun onCreate() {
        super.onCreate()
        // Set before any init call; instance() and getInstance() throw a NullPointerException
        // until this line runs.
        instance = this
        Utils.init(this)
        ToastCustomer.init(this)
        EnvironmentManager.init(this)
        // The third argument is true for every build that HostProvider does not report as a
        // release build.
        Request.init(this, HostProvider.baseUrl(this), !HostProvider.isReleaseBuild())
        // The third argument true asks the WeChat SDK to check the app signature; registerApp then
        // binds the same app id before the API is used.
        api = WXAPIFactory.createWXAPI(this, ConfigHelper.wxAppId, true).apply {
            registerApp(ConfigHelper.wxAppId)
        }
        QqShareHelper.init(this, Constants.QQAppId)
        // Registers both native plugins on the engine that FlutterBoost hands to the block;
        // EvaluatorPlugin gets the Application as its context.
        FlutterBoost.instance().setup(this, MyFlutterBoostDelegate()) { engine ->
            engine.plugins.add(EvaluatorPlugin(this))
            engine.plugins.add(RecorderToolPlugin())
        }
        // Runs last, so push and analytics start only after the rest of the set-up is in place.
        initUmengIfAgreed()
    }

    /** Runs the SDK set-up that waits on consent; called once the user has agreed. */
    fun isUserAgreedInit() {
        UMengPushManager.init(this)
        AnalyticsManager.initializeIfNeeded(this, ConfigHelper.channel)
    }

    fun initUmengIfAgreed() {
        // When this is false nothing starts here; a later call to isUserAgreedInit after consent
        // does the work.
        if (ConfigHelper.agreePrivacy) isUserAgreedInit()
    }

    companion object {
        @JvmField
        var instance: MyApplication? = null

        @JvmStatic
        fun instance(): MyApplication = instance!!

        @JvmStatic
        fun getInstance(): MyApplication = instance!!
    }
}
