/*
 * Tests the profile tab and the screens it opens. On the student profile this covers nickname,
 * avatar, grade, gender and city; beyond it come VIP renewal, study footprints, feedback, account
 * deletion, device management and poster sharing. Most tests start from profileTab, which signs a
 * new user in and shows the tab. studentProfile then builds the edit screen from the intent the
 * tab started. Saved values are checked both on screen and at the backend through detail, which
 * polls a fresh LoginViewModel. The WeChat tests change process-wide state: the installed packages
 * and the app's API object.
 */
package com.lorlavio.classroom.ui.fragment

import android.app.Activity
import android.content.ClipboardManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.lorlavio.classroom.Album
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.LoginParam
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.refactor.entity.FootPrintBean
import com.lorlavio.classroom.refactor.ui.activity.AudioPlayerActivity
import com.lorlavio.classroom.refactor.ui.activity.FeedbackActivity
import com.lorlavio.classroom.refactor.ui.activity.LogOffAccountActivity
import com.lorlavio.classroom.refactor.ui.activity.SettingDevicesManagerActivity
import com.lorlavio.classroom.refactor.ui.activity.SettingsActivity
import com.lorlavio.classroom.refactor.ui.activity.StudentProfileActivity
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity
import com.lorlavio.classroom.refactor.core.cache.FootPrintProvider
import com.lorlavio.classroom.refactor.core.cache.UserMemberCardManager
import com.lorlavio.classroom.refactor.utils.FootPrintManager
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.tap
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

    /**
     * Set by profileTab from the new user's sign-in, and read only after it has run.
     */
    private lateinit var mobile: String

    /** Signs a new user in, starts the app and shows the profile tab. */
    private fun profileTab(): Activity {
        ConfigHelper.agreePrivacy = true
        mobile = MainScreens.signInNewUser()
        val activity = MainScreens.launchTo(R.id.mainFragment)
        TestSession.tap("会员")
        return activity
    }

    private fun studentProfile(tab: Activity): StudentProfileActivity {
        TestSession.tap("编辑资料")
        // Robolectric does not start the intent on its own, so the profile activity is built from
        // the intent the tab started.
        return Robolectric.buildActivity(StudentProfileActivity::class.java, shadowOf(tab).nextStartedActivity).setup().get()
    }

    /**
     * Each call makes a new view model and waits until it holds the detail, so callers polling it
     * inside settleUntil see the backend's current state. The value is non-null once the wait
     * returns.
     */
    private fun detail() = LoginViewModel().run {
        getUserDetail()
        settleUntil("the user detail") { userDetailInfo.value != null }
        userDetailInfo.value!!
    }

    @Test
    fun aNewNicknameIsSavedAndShownOnTheProfileTab() {
        val tab = profileTab()
        val nickname = tab.findViewById<TextView>(R.id.tv_nickname)
        // A new user's default nickname is 用户 followed by the last four digits of the mobile. The
        // failure message quotes the text shown when the wait began.
        settleUntil("the user's nickname, not \"${nickname.text}\"") { nickname.text.toString() == "用户" + mobile.takeLast(4) }

        val profile = studentProfile(tab)
        val field = profile.findViewById<EditText>(R.id.et_nickname)
        // The field is filled asynchronously, so the test waits until it matches the tab before
        // editing.
        settleUntil("the nickname field") { field.text.toString() == nickname.text.toString() }
        TestSession.screenshot("student-profile")
        TestSession.tap(field)
        field.setText("小红")
        field.clearFocus() // the user leaves the box (under Robolectric the window reports no current focus to the touch handler)
        // The save is confirmed at the backend, polling until the stored nickname matches.
        settleUntil("the saved nickname") { detail().nickname == "小红" }

        // The next start of the app shows the new nickname on the profile tab.
        val again = MainScreens.launchTo(R.id.mainFragment).findViewById<TextView>(R.id.tv_nickname)
        // The fresh launch must read the nickname back, so the tab shows what was stored.
        settleUntil("the new nickname on the tab, not \"${again.text}\"") { again.text.toString() == "小红" }
        // The new start's other replies land here, not in the next test's set-up (which measures this window).
        settle(2_000)
    }

    @Test
    fun aPictureFromTheAlbumBecomesTheAvatar() {
        val profile = studentProfile(profileTab())
        val avatar = profile.findViewById<View>(R.id.img_profile)
        tap(avatar)
        tap("从相册选择")
        // The picked picture is solid green, so the avatar can later be recognised by its colour.
        Album.pick(profile, Album.picture(Color.GREEN))
        // Upload and save take longer, hence the 20 second waits. The stored avatar must point
        // into the object store's publish/image path.
        settleUntil("the saved avatar, uploaded to the object store", 20_000) {
            detail().avatar.orEmpty().startsWith("http://127.0.0.1:18081/dbj-app-test/publish/image/")
        }
        settleUntil("the new avatar shown", 20_000) { Album.shows(avatar, Color.GREEN) }
    }

    @Test
    fun theGradePickedInThePopupIsSaved() {
        val profile = studentProfile(profileTab())
        val grade = profile.findViewById<TextView>(R.id.tv_identity)
        TestSession.tap("年级")
        settleUntil("the grade picker") { TestSession.shown("三年级") != null }
        TestSession.screenshot("grade-picker")
        TestSession.tap("三年级")
        // The backend must keep gradeId G3 for the 三年级 picked, and the row on screen must show the
        // same label.
        settleUntil("the saved grade") { detail().gradeId == "G3" }
        assertEquals("三年级", grade.text.toString())
    }

    @Test
    fun theGenderPopupConfirmedUntouchedKeepsTheGender() {
        val profile = studentProfile(profileTab())
        val gender = profile.findViewById<TextView>(R.id.tv_gender)
        TestSession.tap("性别")
        TestSession.tap("女")
        TestSession.tap("确定")
        // Picking 女 must store sex 1 and show 女 in the row. The second half of the test relies on
        // that pair.
        settleUntil("the saved gender") { detail().sex == 1 && gender.text.toString() == "女" }
        settle(1000) // the popup closes and the row takes one tap per half second
        // The popup opens on the gender shown; confirming it untouched keeps that gender.
        TestSession.tap("性别")
        TestSession.tap("确定")
        // No change is expected, so a fixed wait replaces polling before both values are read
        // again.
        settle(3000)
        assertEquals(1, detail().sex)
        assertEquals("女", gender.text.toString())
    }

    @Test
    fun theCityFoundInTheRegionPopupIsSaved() {
        val profile = studentProfile(profileTab())
        TestSession.tap("所在地区")
        TestSession.type("搜索城市", "广州")
        (TestSession.shown("广州") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH) // the keyboard's search key
        TestSession.screenshot("region-picker")
        TestSession.tap("广东省，广州市(440100)")
        // The backend keeps the city name alone, not the result row's full label.
        settleUntil("the saved city") { detail().scanCity == "广州市" }
        assertEquals("广州市", profile.findViewById<TextView>(R.id.tv_city).text.toString())
    }

    @Test
    fun aMembersVipCardOpensTheVipPurchaseToRenew() {
        ConfigHelper.agreePrivacy = true
        MainScreens.signInNewUser()
        TestSession.online()
        // Gives the new user a paid card, so the tab has a VIP card to renew.
        TestSession.paidVipCard()
        UserMemberCardManager.clearCache() // an earlier test's user's cards (the app clears them when a user signs out)
        val tab = MainScreens.launchTo(R.id.mainFragment)
        TestSession.tap("会员")
        // The card loads asynchronously, so the test waits for 续费 before tapping it.
        settleUntil("the VIP card") { TestSession.shown("续费") != null }
        TestSession.screenshot("profile-vip")
        TestSession.tap("续费")
        // The renewal is checked by the class of the intent started, without launching the
        // purchase screen.
        assertEquals(VipCommodityActivity::class.java.name, shadowOf(tab).nextStartedActivity?.component?.className)
    }

    @Test
    fun theAlbumsStudiedShowAsFootprintsAndOpenWhenTouched() {
        ConfigHelper.agreePrivacy = true
        MainScreens.signInNewUser()
        TestSession.online()
        // The footprints the audio player and the video player record on leaving an album.
        FootPrintManager.updateFootPrintCache(
            "audioAlbum", FootPrintBean(204, "audioAlbum", "", "古诗诵读 第1首", "古诗诵读", 0, null,
                """{"duration":2,"position":1,"from":"form_function_album","businessId":"204","businessType":"1","currentId":2041}""", 1)
        )
        // The two footprints go under separate keys, one for audio and one for video. Each carries
        // the album id, its titles and the player's JSON state.
        FootPrintManager.updateFootPrintCache(
            "videoAlbum", FootPrintBean(301, "videoAlbum", "", "拼音入门", "拼音入门", 0, null,
                """{"duration":2,"position":1,"from":"video","businessId":"301","businessType":"2","currentId":3011}""", 1)
        )
        // The wait below takes an emptied footprint cache as the sign that the report was sent.
        FootPrintManager.reportFootPrint()
        settleUntil("the footprints reported") { FootPrintProvider.getFootPrint().isNullOrEmpty() }

        // The tab is launched only after the report, so the list it loads must already hold both
        // albums.
        val tab = MainScreens.launchTo(R.id.mainFragment)
        TestSession.tap("会员")
        val section = tab.findViewById<View>(R.id.rv_foot_print)
        settleUntil("both footprints under 学习足迹") {
            // Only titles inside the footprint section are collected, so the same text elsewhere
            // on the tab does not count.
            TestSession.texts(section, R.id.tv_title).containsAll(listOf("古诗诵读", "拼音入门"))
        }
        TestSession.screenshot("profile-footprints")
        TestSession.tap("古诗诵读")
        // The player starts after the tap's handling, so the test peeks until an intent appears
        // and then takes it.
        settleUntil("the audio player") { shadowOf(tab).peekNextStartedActivity() != null }
        assertEquals(AudioPlayerActivity::class.java.name, shadowOf(tab).nextStartedActivity.component?.className)
    }

    @Test
    fun feedbackOpensTheBackendsFeedbackEntryInWeChat() {
        val tab = profileTab()
        TestSession.tap("建议反馈")
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(tab).nextStartedActivity).setup().get()
        // WeChat is on the phone, in a version the SDK can't confirm: the app says so once it has
        // the backend's feedback entry ("暂未获取到反馈入口" without it).
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
        // Gives the feedback screen time to receive the backend's entry before 立即加入 is tapped.
        settle(3000)
        TestSession.screenshot("feedback")
        TestSession.tap("立即加入")
        // Reads the text view of the latest toast. If no toast was shown, the lookup fails the
        // test.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text)
        assertEquals("当前微信版本不支持客服功能", toast.text.toString())
    }

    @Test
    fun loggingOffFromTheSettingsDeletesTheAccount() {
        val tab = profileTab()
        // Kept before deletion, so the backend can be asked about this token afterwards.
        val token = ConfigHelper.accessToken
        TestSession.tap("设置")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(tab).nextStartedActivity).setup().get()
        TestSession.tap("注销账号")
        val logOff = Robolectric.buildActivity(LogOffAccountActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        TestSession.tap("申请注销")
        settleUntil("the confirmation") { TestSession.shown("确认注销") != null }
        TestSession.screenshot("log-off")
        TestSession.tap(logOff.window.decorView.findViewById<View>(R.id.tv_left_button)) // "确认注销" is the title's word too
        // The log-off screen finishing ends the flow. The sign-in page it starts is checked below.
        settleUntil("the sign-in screen") { logOff.isFinishing }

        assertFalse(ConfigHelper.isLogin)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PageSignal.LOGIN_REGISTER.value, next?.getStringExtra("page_content"))
        val answer = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:18080${BackendServer.BASE}api/user/getUserDetail")
                .header("Authorization", "Bearer $token").build()
        ).execute().use { it.body!!.string() }
        // The deleted account's old token must now get the quoted code in the reply.
        assertTrue("the backend no longer knows the account: $answer", answer.contains("\"10006\""))
    }

    @Test
    fun aDeviceTakenOfflineOnTheDevicesScreenIsSignedOut() {
        BackendServer.shared()
        ConfigHelper.agreePrivacy = true
        MainScreens.launch() // the app keeps this phone's id
        // The phone's own id is kept, so it can be restored after signing in as the tablet.
        val phone = ConfigHelper.deviceUUID
        // The demo account signs in on a tablet, then on this phone.
        ConfigHelper.deviceUUID = "tablet-0001"
        // Two logins under different deviceUUID values stand for two devices of the same account.
        val login = LoginViewModel()
        val account = LoginParam("ACCOUNT", "13800000000", password = "demo1234", account = "13800000000")
        login.login(LoginType.ACCOUNT, account)
        settleUntil("the tablet's sign-in") { login.userInfo.value != null }
        val tabletToken = ConfigHelper.accessToken
        ConfigHelper.deviceUUID = phone
        login.login(LoginType.ACCOUNT, account)
        // The phone's sign-in is awaited through the token changing, because userInfo already
        // holds the tablet's reply.
        settleUntil("the phone's sign-in") { ConfigHelper.accessToken != tabletToken }

        val tab = MainScreens.launchTo(R.id.mainFragment)
        TestSession.tap("会员")
        TestSession.tap("已登录设备")
        val devices = Robolectric.buildActivity(SettingDevicesManagerActivity::class.java, shadowOf(tab).nextStartedActivity).setup().get()
        // The account is signed in only on the tablet and on this phone, so the tap must reach the
        // tablet's 下线.
        TestSession.tap("下线")
        settleUntil("the confirmation") { TestSession.shown("确认下线") != null }
        TestSession.screenshot("devices-offline")
        TestSession.tap("确认下线")

        // The list changes only after the backend answers, so the test polls the devices screen
        // for the shown text.
        settleUntil("the tablet listed offline") { find(devices.window.decorView, "已下线") != null }
        val answer = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:18080${BackendServer.BASE}api/user/getUserDetail")
                .header("Authorization", "Bearer $tabletToken").build()
        ).execute().use { it.body!!.string() }
        assertTrue("the tablet's session has ended: $answer", answer.contains("\"10006\""))
    }

    /**
     * Depth-first search for a shown TextView with exactly this text. The root is checked before
     * its children, and null is returned if nothing matches. isShown skips views that are hidden
     * themselves or under a hidden parent.
     */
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
        // The real API is kept so that other calls still reach it and it can be put back at the
        // end.
        val wechat = MyApplication.instance().api!!
        // The proxy records each sendReq and answers true without sending anything. Every other
        // method goes to the real object, with a null argument array passed as empty.
        MyApplication.instance().api = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            if (method.name == "sendReq") sent.add(args[0] as BaseReq).let { true } else method.invoke(wechat, *(args ?: emptyArray()))
        } as IWXAPI

        TestSession.tap("推荐好友")
        // The panel shows the backend's poster, then its WeChat row shares it.
        settleUntil("the poster") {
            // The poster counts as shown once the ViewPager2's first child, its inner
            // RecyclerView, has items. The panel sits in its own window, hence the search over all
            // windows.
            TestSession.windows().firstNotNullOfOrNull { it.findViewById<ViewPager2>(R.id.post_viewPager) }?.let { (it.getChildAt(0) as ViewGroup).childCount > 0 } == true
        }
        // The row is found by the text of its string resource, so the test follows the label as
        // the app defines it.
        TestSession.tap(tab.getString(R.string.backend_share_wechat))
        settleUntil("the poster sent to WeChat") { sent.isNotEmpty() }
        // Exactly one request must have been sent. It must be a message send addressed to a chat
        // session.
        val req = sent.single() as SendMessageToWX.Req
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        // The picture must go as a content URI rather than a file path, and a thumbnail must be
        // attached.
        assertTrue("the poster's picture", (req.message.mediaObject as WXImageObject).imagePath.startsWith("content://"))
        assertTrue("its thumbnail", req.message.thumbData.isNotEmpty())
        MyApplication.instance().api = wechat
    }

    @Test
    fun aPosterFromRecommendFriendsHasItsLinkCopied() {
        val tab = profileTab()
        TestSession.tap("推荐好友")
        settleUntil("the poster") {
            TestSession.windows().firstNotNullOfOrNull { it.findViewById<ViewPager2>(R.id.post_viewPager) }?.let { (it.getChildAt(0) as ViewGroup).childCount > 0 } == true
        }
        TestSession.tap(tab.getString(R.string.start_share_link))
        val clipboard = tab.getSystemService(ClipboardManager::class.java)
        // The first clipboard item must be the poster's link, ending with the image path the
        // backend serves.
        assertTrue("the poster's link", clipboard.primaryClip!!.getItemAt(0).text.toString().endsWith("/media/p.png"))
    }
}
