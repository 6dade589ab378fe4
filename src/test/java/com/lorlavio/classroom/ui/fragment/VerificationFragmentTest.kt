/*
 * Robolectric tests of SMS-code sign-in through real screens: openCodeScreen builds
 * ContentActivity on the login destination, ticks the agreement, types a phone and asks for a
 * code, ending on the code destination. Each test then reads the code the backend generated for
 * that number through smsCode and types it, types a wrong one, or waits out the resend cooldown on
 * the main looper's clock. Each test uses its own number, as the backend keeps one code per
 * number.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.ConfigHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** SMS-code sign-in: the login screen sends the code, the code screen signs in with it. */
@RunWith(RobolectricTestRunner::class)
class VerificationFragmentTest {

    private fun openCodeScreen(mobile: String): Pair<ContentActivity, NavController> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.LOGIN_REGISTER.value)
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController
        settle { nav.currentDestination != null }
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)

        TestSession.tap("勾选同意协议")
        TestSession.type("请输入手机号", mobile)
        TestSession.tap("获取验证码")
        settle { nav.currentDestination?.id == R.id.verificationFragment }
        assertEquals(R.id.verificationFragment, nav.currentDestination?.id)
        return activity to nav
    }

    @Test
    fun theCodeSentByTextSignsIn() {
        val backend = BackendServer.shared()
        // Over whoever is signed in: an earlier test's screens still send requests, and one sent
        // with no token signs the app out.
        val before = ConfigHelper.accessToken
        val mobile = "13912345678"
        val (activity, nav) = openCodeScreen(mobile)
        val code = backend.smsCode(mobile)
        assertNotNull("the backend sent a code", code)
        TestSession.type("请输入验证码", code!!)
        // Waits for any move away from the code screen; either destination checked next counts as
        // signed in.
        settle { nav.currentDestination?.id != R.id.verificationFragment }
        assertTrue(nav.currentDestination?.id in setOf(R.id.userGuideFragment, R.id.mainFragment))
        // Comparing with the token held before shows a fresh session was stored, not one left by
        // an earlier test.
        assertTrue("a new token is kept", ConfigHelper.accessToken.let { it.isNotEmpty() && it != before })
    }

    @Test
    fun aWrongCodeTypedInShowsTheCodeError() {
        val backend = BackendServer.shared()
        val before = ConfigHelper.accessToken
        val mobile = "13912345670"
        val (_, nav) = openCodeScreen(mobile)
        // A surely wrong code: the real one plus one, wrapped at 10000 and padded to four digits,
        // e.g. 0042 gives 0043 and 9999 gives 0000.
        val wrong = ((backend.smsCode(mobile)!!.toInt() + 1) % 10000).toString().padStart(4, '0')
        TestSession.type("请输入验证码", wrong)
        // The backend refuses the code ("验证码错误"): the code screen shows its error line and stays.
        TestSession.settleUntil("the code error") { TestSession.shown("验证码错误") != null }
        assertEquals(R.id.verificationFragment, nav.currentDestination?.id)
        assertEquals("no new session", before, ConfigHelper.accessToken)
    }

    @Test
    fun aNewCodeCanBeAskedForOnceTheCooldownEnds() {
        BackendServer.shared()
        val (activity, _) = openCodeScreen("13912345679")
        val resend = activity.findViewById<TextView>(R.id.tv_count_down)
        assertTrue(resend.text.endsWith("s后可重新发送验证码"))

        // Moves the paused main looper's clock on 61 seconds, running every countdown tick queued
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("重新发送", resend.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        TestSession.tap("重新发送")
        // The assert repeats the awaited condition, so the test fails if the wait ends without the
        // countdown restarting.
        settle { resend.text.endsWith("s后可重新发送验证码") }
        assertTrue("the countdown restarts once the new code is sent", resend.text.endsWith("s后可重新发送验证码"))
    }
}
