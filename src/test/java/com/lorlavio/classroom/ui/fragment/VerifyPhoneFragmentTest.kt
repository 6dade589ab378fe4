/*
 * Robolectric tests of binding a phone to an account made through WeChat sign-in, either on the
 * verify-phone destination or later from the student profile's phone row. signInWithWeChat signs
 * in through LoginViewModel with a unique auth code, so the backend creates a new account without
 * a mobile, and waits for a new token. The tests then drive the phone and code screens with the
 * code the backend generated for the number. They check the account's mobile through a user-detail
 * request.
 */
package com.lorlavio.classroom.ui.fragment

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.LoginParam
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.refactor.ui.activity.StudentProfileActivity
import com.lorlavio.classroom.refactor.ui.activity.VerifyPhoneNumActivity
import com.lorlavio.classroom.refactor.ui.activity.VerifySmsCodeActivity
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A WeChat user without a phone number binds one by SMS code: at sign-in, or later from the student profile. */
@RunWith(RobolectricTestRunner::class)
class VerifyPhoneFragmentTest {

    private val backend = BackendServer.shared()
    private val login = LoginViewModel()
    /**
     * 137, then 10,000,000 plus the nanoTime remainder, e.g. a remainder of 42 gives 13710000042.
     * The number changes per test instance, since the backend refuses to bind a number another
     * account already holds.
     */
    private val mobile = "137" + (10_000_000 + System.nanoTime() % 89_999_999)

    /**
     * Signs in with WeChat as a new user, who has no phone number yet, over whoever is signed in:
     * an earlier test's screens still send requests, and one sent with no token signs the app out.
     */
    private fun signInWithWeChat() {
        val before = ConfigHelper.accessToken
        // The nanoTime-based code names a WeChat account the backend has not seen, so it creates a
        // new one with no mobile.
        login.login(LoginType.WECHAT_OPEN, LoginParam(LoginType.WECHAT_OPEN.name, code = "wx-auth-${System.nanoTime()}"))
        // Requires a token other than the one held before, so a token left by an earlier test does
        // not pass for this sign-in.
        settleUntil("the WeChat sign-in") { login.userInfo.value != null && ConfigHelper.accessToken.let { it.isNotEmpty() && it != before } }
        assertEquals(true, login.userInfo.value!!.userInfo!!.needBindMobile)
    }

    /** The verify-phone screen, where the sign-in sends a user who has no phone (RouteUtils.loginSuccess): the phone typed, its code sent, on the code screen. */
    private fun openCodeScreen(): NavController {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.VERIFY_PHONE.value)
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController
        settleUntil("the verify-phone screen") { nav.currentDestination?.id == R.id.verifyPhoneFragment }
        TestSession.type("请输入手机号", mobile)
        TestSession.tap("获取验证码")
        settleUntil("the code screen") { nav.currentDestination?.id == R.id.verificationFragment }
        return nav
    }

    @Test
    fun aPhoneBoundByItsSmsCodeIsKeptOnTheAccount() {
        signInWithWeChat()

        val nav = openCodeScreen()
        TestSession.type("请输入验证码", backend.smsCode(mobile)!!)
        settleUntil("the main screen") { nav.currentDestination?.id == R.id.mainFragment }

        login.getUserDetail()
        settleUntil("the user detail") { login.userDetailInfo.value?.mobile == mobile }
    }

    @Test
    fun aPhoneBoundLaterFromTheStudentProfileIsKept() {
        signInWithWeChat()
        ConfigHelper.agreePrivacy = true
        val tab = MainScreens.launchTo(R.id.mainFragment)
        TestSession.tap("会员")
        TestSession.tap("编辑资料")
        // The profile is started from the main activity, so it is built from the intent recorded
        // there when 编辑资料 was tapped.
        val profile = Robolectric.buildActivity(StudentProfileActivity::class.java, shadowOf(tab).nextStartedActivity).setup().get()
        settleUntil("the profile data") { profile.findViewById<EditText>(R.id.et_nickname).text.isNotEmpty() }
        assertEquals("未关联", profile.findViewById<TextView>(R.id.tv_phone).text.toString())
        TestSession.tap("未关联")
        val toPhone = shadowOf(profile).nextStartedActivity
        val phone = Robolectric.buildActivity(VerifyPhoneNumActivity::class.java, toPhone).setup().get()
        TestSession.type("请输入手机号", mobile)
        TestSession.tap("获取验证码")
        var next: Intent? = null
        // The code screen starts only once the code request returns, so the recorded intent is
        // polled and kept in next for the result below.
        settleUntil("the code screen") { shadowOf(phone).nextStartedActivity?.also { next = it } != null }
        val code = Robolectric.buildActivity(VerifySmsCodeActivity::class.java, next).setup().get()
        TestSession.type("4位验证码", backend.smsCode(mobile)!!)
        settleUntil("the bound phone") { code.isFinishing }

        // Back on the student profile (each screen hands RESULT_OK on), which shows the phone.
        shadowOf(phone).receiveResult(next, Activity.RESULT_OK, null)
        shadowOf(profile).receiveResult(toPhone, Activity.RESULT_OK, null)
        val shown = profile.findViewById<TextView>(R.id.tv_phone)
        // The masked form keeps the first three and last four digits with four stars between, e.g.
        // 13712345678 shows as 137****5678.
        settleUntil("the masked phone, not ${shown.text}") { shown.text.toString() == mobile.take(3) + "****" + mobile.takeLast(4) }
    }

    /** A wrong SMS code is refused: the code screen says so and stays, and no phone is bound. */
    @Test
    fun aWrongSmsCodeIsRefusedAndTheCodeScreenStays() {
        signInWithWeChat()
        val nav = openCodeScreen()
        // Each digit of the real code is moved up by one, 9 wrapping to 0, e.g. 0429 becomes 1530,
        // so no digit is right.
        val wrong = backend.smsCode(mobile).map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        TestSession.type("请输入验证码", wrong)

        settleUntil("the wrong-code message") { TestSession.shown("验证码错误，请重新输入") != null }
        TestSession.settle(2000)
        assertEquals(R.id.verificationFragment, nav.currentDestination?.id)
        login.getUserDetail()
        settleUntil("the user detail") { login.userDetailInfo.value != null }
        assertNotEquals(mobile, login.userDetailInfo.value!!.mobile)
    }
}
