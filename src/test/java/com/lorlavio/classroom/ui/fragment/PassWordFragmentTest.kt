/*
 * Exercises password sign-in against the backend in three cases: the right password, a wrong one,
 * and a sign-in past the account's device limit. signIn opens the password page, fills in the
 * account and password, taps 登录, and waits for one of three outcomes: navigation away, the error
 * line, or the device-limit popup. before records the token at the start of that call. Each test
 * decides whether a new session was kept by comparing ConfigHelper.accessToken with it. signInOn
 * posts logins straight to the backend with other device headers to fill the device slots.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.refactor.ui.activity.LoginDevicesManagerActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The password sign-in screen, opened as ContentActivity opens it for PageSignal.LOGIN_PASSWORD. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PassWordFragmentTest {

    /**
     * The token before the sign-in, which goes over whoever is signed in: an earlier test's screens
     * still send requests, and one sent with no token signs the app out.
     */
    private var before = ""

    private fun signIn(password: String): Pair<ContentActivity, NavController> {
        BackendServer.shared()
        before = ConfigHelper.accessToken
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.LOGIN_PASSWORD.value)
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController
        // Waits until the nav controller has a destination before asserting that it is the
        // password page.
        settle { nav.currentDestination != null }
        assertEquals(R.id.passwordFragment, nav.currentDestination?.id)
        TestSession.type("请输入手机号", "13800000000")
        TestSession.type("请输入密码", password)
        TestSession.tap("登录")
        // Any of the three outcomes ends the wait, so each test asserts which one it expected.
        settle {
            nav.currentDestination?.id != R.id.passwordFragment || activity.findViewById<View>(R.id.tv_password_error).visibility == View.VISIBLE ||
                TestSession.shown("登录设备已达上限") != null
        }
        return activity to nav
    }

    @Test
    fun theRightPasswordKeepsTheTokenAndLeavesTheScreen() {
        val (_, nav) = signIn("demo1234")
        assertTrue(nav.currentDestination?.id in setOf(R.id.userGuideFragment, R.id.mainFragment))
        // A token counts as new only if it is non-empty and differs from before, because an
        // earlier test may have left one behind.
        assertTrue("a new token is kept", ConfigHelper.accessToken.let { it.isNotEmpty() && it != before })
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndKeepsNoSession() {
        val (activity, nav) = signIn("wrong-password")
        // The toast can come after the error line that ended signIn's wait, so it gets its own
        // wait.
        settle { ShadowToast.getLatestToast() != null }
        // The backend refuses the password: the sign-in page toasts its message and shows its error line.
        assertEquals("账号或密码错误", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text).text.toString())
        assertTrue(activity.findViewById<View>(R.id.tv_password_error).isShown)
        assertEquals(R.id.passwordFragment, nav.currentDestination?.id)
        assertEquals("no new session", before, ConfigHelper.accessToken)
    }

    /** The demo account signs in on another phone, as that phone's app does; its reply. */
    private fun signInOn(deviceSn: String, model: String): String {
        // The same credentials the sign-in screen sends. Only the device headers differ between
        // calls, so each call counts as another device.
        val body = """{"authType":"ACCOUNT","mobile":"13800000000","account":"13800000000","password":"demo1234"}"""
        return OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:18080${BackendServer.BASE}api/login/account")
                .header("X-Device-SN", deviceSn).header("X-Device-Model", model)
                .post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }
    }

    @Test
    fun pastTheDeviceLimitAPhoneIsTakenOfflineOnTheDevicesScreen() {
        BackendServer.shared()
        // The account is signed in on three other phones, as many devices as it may have.
        signInOn("phone-0001", "HUAWEI Mate 60")
        // The regex takes the accessToken value, word characters only, from the second phone's
        // reply. !! fails the test if the reply holds none. This token is checked at the end.
        val xiaomi = Regex("\"accessToken\":\"(\\w+)\"").find(signInOn("phone-0002", "Xiaomi 14"))!!.groupValues[1]
        signInOn("phone-0003", "OPPO Find X7")

        // This phone is now one device past the limit, so signIn returns on the popup without a
        // token.
        val (activity, _) = signIn("demo1234")
        settleUntil("the over-limit popup") { TestSession.shown("登录设备已达上限") != null }
        TestSession.screenshot("devices-over-limit")
        assertEquals("no session past the limit", before, ConfigHelper.accessToken)
        TestSession.tap("设备管理")
        // Robolectric does not run the started intent, so the devices screen is built from the
        // intent the sign-in activity started.
        Robolectric.buildActivity(LoginDevicesManagerActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        // Selects the second phone's row by its model, the device whose token was kept above.
        TestSession.tap("Xiaomi 14")
        TestSession.screenshot("devices-manager", 600)
        TestSession.tap("下线所选设备并登录")
        settleUntil("the confirmation") { TestSession.shown("确认下线") != null }
        TestSession.screenshot("devices-offline-confirm")
        TestSession.tap("确认下线")

        // Success shows as a fresh token. After that, the app is expected to start either the
        // guide page or the main page.
        settleUntil("the sign-in") { ConfigHelper.accessToken.let { it.isNotEmpty() && it != before } }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(next?.getStringExtra("page_content") in setOf(PageSignal.USER_GUIDE.value, PageSignal.MAIN_FRAGMENT.value))
        val answer = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:18080${BackendServer.BASE}api/user/getUserDetail")
                .header("Authorization", "Bearer $xiaomi").build()
        ).execute().use { it.body!!.string() }
        // The reply to the second phone's old token must contain the quoted code the assertion
        // names as its ended session.
        assertTrue("the Xiaomi phone's session has ended: $answer", answer.contains("\"10006\""))
    }
}
