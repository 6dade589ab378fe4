package com.lorlavio.classroom.ui.fragment

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.LoginParam
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.refactor.ui.activity.FeedbackActivity
import com.lorlavio.classroom.refactor.ui.activity.LogOffAccountActivity
import com.lorlavio.classroom.refactor.ui.activity.SettingDevicesManagerActivity
import com.lorlavio.classroom.refactor.ui.activity.SettingsActivity
import com.lorlavio.classroom.refactor.ui.activity.StudentProfileActivity
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

/** The profile tab ("会员") of a new user and the student profile its edit icon opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileFragmentTest {

    private lateinit var mobile: String

    /** Signs a new user in, starts the app and shows the profile tab. */
    private fun profileTab(): Activity {
        ConfigHelper.agreePrivacy = true
        mobile = MainScreens.signInNewUser()
        val activity = MainScreens.launchTo(R.id.mainFragment)
        MainScreens.mainTabs(activity).getTabAt(2)!!.select()
        return activity
    }

    private fun studentProfile(tab: Activity): StudentProfileActivity {
        tab.findViewById<View>(R.id.ic_edit_information).performClick()
        return Robolectric.buildActivity(StudentProfileActivity::class.java, shadowOf(tab).nextStartedActivity).setup().get()
    }

    private fun detail() = LoginViewModel().run {
        getUserDetail()
        settleUntil("the user detail") { userDetailInfo.value != null }
        userDetailInfo.value!!
    }

    @Test
    fun aNewNicknameIsSavedAndShownOnTheProfileTab() {
        val tab = profileTab()
        val nickname = tab.findViewById<TextView>(R.id.tv_nickname)
        settleUntil("the user's nickname, not \"${nickname.text}\"") { nickname.text.toString() == "用户" + mobile.takeLast(4) }

        val profile = studentProfile(tab)
        val field = profile.findViewById<EditText>(R.id.et_nickname)
        settleUntil("the nickname field") { field.text.toString() == nickname.text.toString() }
        field.requestFocus()
        field.setText("小红")
        field.clearFocus()
        settleUntil("the saved nickname") { detail().nickname == "小红" }

        // The next start of the app shows the new nickname on the profile tab.
        val again = MainScreens.launchTo(R.id.mainFragment).findViewById<TextView>(R.id.tv_nickname)
        settleUntil("the new nickname on the tab, not \"${again.text}\"") { again.text.toString() == "小红" }
    }

    @Test
    fun theGradePickedInThePopupIsSaved() {
        val profile = studentProfile(profileTab())
        val grade = profile.findViewById<TextView>(R.id.tv_identity)
        profile.findViewById<View>(R.id.cs_identity).performClick()
        var cell: View? = null
        settleUntil("the grade picker") { find(profile.window.decorView, "三年级")?.also { cell = it } != null }
        while (!cell!!.hasOnClickListeners()) cell = cell!!.parent as View
        cell!!.performClick()
        settleUntil("the saved grade") { detail().gradeId == "G3" }
        assertEquals("三年级", grade.text.toString())
    }

    @Test
    fun theCityFoundInTheRegionPopupIsSaved() {
        val profile = studentProfile(profileTab())
        profile.findViewById<View>(R.id.cs_city).performClick()
        var search: EditText? = null
        settleUntil("the region picker") { profile.window.decorView.findViewById<EditText>(R.id.edit_sear_location)?.also { search = it } != null }
        search!!.setText("广州")
        search!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        var row: View? = null
        settleUntil("the search result") { find(profile.window.decorView, "广东省，广州市(440100)")?.also { row = it } != null }
        while (!row!!.hasOnClickListeners()) row = row!!.parent as View
        row!!.performClick()
        settleUntil("the saved city") { detail().scanCity == "广州市" }
        assertEquals("广州市", profile.findViewById<TextView>(R.id.tv_city).text.toString())
    }

    @Test
    fun feedbackOpensTheBackendsFeedbackEntryInWeChat() {
        val tab = profileTab()
        tab.findViewById<View>(R.id.cl_feedback).performClick()
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(tab).nextStartedActivity).setup().get()
        // WeChat is on the phone, in a version the SDK can't confirm: the app says so once it has
        // the backend's feedback entry ("暂未获取到反馈入口" without it).
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
        settle(3000)
        feedback.findViewById<View>(R.id.tvJoinFeedback).performClick()
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text)
        assertEquals("当前微信版本不支持客服功能", toast.text.toString())
    }

    @Test
    fun loggingOffFromTheSettingsDeletesTheAccount() {
        val tab = profileTab()
        val token = ConfigHelper.accessToken
        tab.findViewById<View>(R.id.iv_setting).performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(tab).nextStartedActivity).setup().get()
        settings.findViewById<View>(R.id.log_off_account).performClick()
        val logOff = Robolectric.buildActivity(LogOffAccountActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        logOff.findViewById<View>(R.id.tvSubmitLogOff).performClick()
        settleUntil("the confirmation") { logOff.window.decorView.findViewById<View>(R.id.sl_left_button) != null }
        logOff.window.decorView.findViewById<View>(R.id.sl_left_button).performClick()
        settleUntil("the sign-in screen") { logOff.isFinishing }

        assertFalse(ConfigHelper.isLogin)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PageSignal.LOGIN_REGISTER.value, next?.getStringExtra("page_content"))
        val answer = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:18080${BackendServer.BASE}api/user/getUserDetail")
                .header("Authorization", "Bearer $token").build()
        ).execute().use { it.body!!.string() }
        assertTrue("the backend no longer knows the account: $answer", answer.contains("\"10006\""))
    }

    @Test
    fun aDeviceTakenOfflineOnTheDevicesScreenIsSignedOut() {
        BackendServer.shared()
        ConfigHelper.agreePrivacy = true
        MainScreens.launch() // the app keeps this phone's id
        val phone = ConfigHelper.deviceUUID
        // The demo account signs in on a tablet, then on this phone.
        ConfigHelper.deviceUUID = "tablet-0001"
        val login = LoginViewModel()
        val account = LoginParam("ACCOUNT", "13800000000", password = "demo1234", account = "13800000000")
        login.login(LoginType.ACCOUNT, account)
        settleUntil("the tablet's sign-in") { login.userInfo.value != null }
        val tabletToken = ConfigHelper.accessToken
        ConfigHelper.deviceUUID = phone
        login.login(LoginType.ACCOUNT, account)
        settleUntil("the phone's sign-in") { ConfigHelper.accessToken != tabletToken }

        val tab = MainScreens.launchTo(R.id.mainFragment)
        MainScreens.mainTabs(tab).getTabAt(2)!!.select()
        tab.findViewById<View>(R.id.deviceManager).performClick()
        val devices = Robolectric.buildActivity(SettingDevicesManagerActivity::class.java, shadowOf(tab).nextStartedActivity).setup().get()
        var offline: View? = null
        settleUntil("the tablet's \"下线\"") { find(devices.window.decorView, "下线")?.also { offline = it } != null }
        offline!!.performClick()
        settleUntil("the confirmation") { devices.window.decorView.findViewById<View>(R.id.tv_right_action) != null }
        devices.window.decorView.findViewById<View>(R.id.tv_right_action).performClick()

        settleUntil("the tablet listed offline") { find(devices.window.decorView, "已下线") != null }
        val answer = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:18080${BackendServer.BASE}api/user/getUserDetail")
                .header("Authorization", "Bearer $tabletToken").build()
        ).execute().use { it.body!!.string() }
        assertTrue("the tablet's session has ended: $answer", answer.contains("\"10006\""))
    }

    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun aPosterFromRecommendFriendsIsSharedToWeChat() {
        val tab = profileTab()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
        // WeChat itself can't run here: the app's WeChat API records what it is asked to send.
        val sent = mutableListOf<BaseReq>()
        val wechat = MyApplication.instance().api!!
        MyApplication.instance().api = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            if (method.name == "sendReq") sent.add(args[0] as BaseReq).let { true } else method.invoke(wechat, *(args ?: emptyArray()))
        } as IWXAPI

        TestSession.tap("推荐好友")
        // The panel shows the backend's poster, then its WeChat row shares it.
        settleUntil("the poster") {
            TestSession.windows().firstNotNullOfOrNull { it.findViewById<ViewPager2>(R.id.post_viewPager) }?.let { (it.getChildAt(0) as ViewGroup).childCount > 0 } == true
        }
        TestSession.tap(tab.getString(R.string.backend_share_wechat))
        settleUntil("the poster sent to WeChat") { sent.isNotEmpty() }
        val req = sent.single() as SendMessageToWX.Req
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertTrue("the poster's picture", (req.message.mediaObject as WXImageObject).imagePath.startsWith("content://"))
        assertTrue("its thumbnail", req.message.thumbData.isNotEmpty())
        MyApplication.instance().api = wechat
    }
}
