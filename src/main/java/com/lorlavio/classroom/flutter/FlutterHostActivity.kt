/*
 * Hosts FlutterBoost pages in an activity that repeats the same setup on every resume. It fixes
 * screen orientation, styles the status bar for selected pages, records the current page name in
 * ConfigHelper and sends FlutterBoost a back/foreground event with false. When ConfigHelper marks
 * a pending scheme launch, it observes the application's scheme URI and hands it to the UMLink
 * SDK. The SDK's listener then forwards the resolved route to Flutter as an openRouter event after
 * a delay.
 */
package com.lorlavio.classroom.flutter

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Handler
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.utils.isTablet
import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener

open class FlutterHostActivity : FlutterBoostActivity() {

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity.
     */
    val handler = Handler()

    override fun onPostResume() {
        super.onPostResume()
        setScreenOrientation()
        setSystemUiOverlayStyle()
        // MyFlutterBoostDelegate.pushFlutterRoute puts this extra; a missing extra is stored as an
        // empty string.
        val pageName = intent.getStringExtra("pageName") ?: ""
        ConfigHelper.pageName = pageName

        FlutterBoost.instance().dispatchBackForegroundEvent(false)

        initObserver()
    }

    private fun initObserver() {
        // The flag is cleared after registering, so later resumes add no second observer; the
        // observer is tied to this activity's lifecycle.
        if (ConfigHelper.isScheme) {
            MyApplication.instance()?.schemeViewModel?.schemeDate?.observe(this, { uri ->
                MobclickLink.handleUMLinkURI(this, uri, umLinkListener)
            })
            ConfigHelper.isScheme = false
        }
    }

    private fun setSystemUiOverlayStyle() {
        val pageNames = arrayListOf<String>(
            "loginPage",
            "rootPage",
            "loginRegisterPage",
            "scanRecognitionPage",
            "bookDetailPage",
            "scanCodeChooseBookPage",
            "beginnerUserGuidePage"
        )

        val pageName = intent.getStringExtra("pageName")


        LogUtils.e("pageName=" + pageName + " ")

        // A null or unlisted page name leaves the status bar as it is.
        if (pageNames.contains(pageName)) {
            //状态栏透明并且是黑色字体
            val mImmersionBar = ImmersionBar.with(this)
            mImmersionBar.statusBarColor(R.color.transparent)
            mImmersionBar.statusBarDarkFont(true)
            mImmersionBar.init()
        }

    }

    private fun setScreenOrientation() {
        val activity = activity

        //设置屏幕方向
        activity.requestedOrientation =
            if (activity.isTablet())
                // Tablets may rotate freely, while phones are locked to portrait.
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    private val umLinkListener: UMLinkListener = object : UMLinkListener {
        override fun onLink(path: String, queryParams: HashMap<String, String>) {
            LogUtils.e("path=" + path + " queryParams=" + queryParams)
            val params = HashMap<String, Any>()
            params["arguments"] = queryParams
            // routePath is read from the link query; when absent, toString yields the text null.
            params["name"] = queryParams["routePath"].toString()
            params["wakeUpLogin"] = false
            // The openRouter event reaches Flutter 1500 ms later through the activity's handler.
            handler.postDelayed({
                FlutterBoost.instance().sendEventToFlutter("openRouter", params)
            }, 1500)
        }

        override fun onError(message: String?) {
            LogUtils.e("onError+++++++++++++++++++++" + "p0=" + message)
        }

        override fun onInstall(installParams: HashMap<String, String>, uri: Uri) {
            // An install callback with neither parameters nor a URI is skipped; parameters without
            // a URI are also ignored.
            if (installParams.isEmpty() && uri.toString().isEmpty()) return
            if (uri.toString().isNotEmpty()) {
                // Passes this same listener, so a resolved link arrives in onLink.
                MobclickLink.handleUMLinkURI(activity, uri, this)
            }
        }
    }
}
