/*
 * Drives a password reset end to end. A freshly signed-in user's mobile is reused, and the stored
 * token is cleared so the app is signed out. The test then taps 忘记密码？, requests an SMS code, reads
 * it from BackendServer, sets a new password and signs in with it. Success means navigation leaves
 * the password screen for the guide or main destination and a token is stored again.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settleUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** "Forgot password" on the password screen: reset by SMS code, then sign in with the new password. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForgotPasswordFragmentTest {

    @Test
    fun aPasswordResetBySmsCodeSignsInWithTheNewPassword() {
        val backend = BackendServer.shared()
        // The new account has no password, so only the password set below can sign it in.
        val mobile = MainScreens.signInNewUser() // an account that has no password yet
        // With the token emptied, the final isNotEmpty check can only pass through the sign-in
        // this test makes.
        ConfigHelper.accessToken = ""
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.LOGIN_PASSWORD.value)
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController
        settleUntil("the password screen") { nav.currentDestination?.id == R.id.passwordFragment }
        TestSession.screenshot("password")
        TestSession.tap("忘记密码？")
        settleUntil("the reset screen") { nav.currentDestination?.id == R.id.forgotPasswordFragment }

        TestSession.type("请输入手机号", mobile)
        TestSession.tap("获取验证码")
        // The code is taken from the backend's record for the mobile, not from any message on the
        // device.
        settleUntil("the SMS code") { backend.smsCode(mobile) != null }
        // The send button's text ending in "s", a seconds countdown, shows the app accepted the
        // request before the form is filled.
        settleUntil("the resend countdown") { activity.findViewById<TextView>(R.id.tv_verification_code).text.endsWith("s") }
        TestSession.type("请输入验证码", backend.smsCode(mobile)!!)
        TestSession.type("请输入6-18位新密码", "newpass88")
        TestSession.screenshot("forgot-password")
        TestSession.tap("确定")
        settleUntil("back on the password screen") { nav.currentDestination?.id == R.id.passwordFragment }

        TestSession.type("请输入手机号", mobile)
        TestSession.type("请输入密码", "newpass88")
        TestSession.tap("登录")
        settleUntil("the sign-in") { nav.currentDestination?.id != R.id.passwordFragment }
        // Either destination counts as signed in; the test does not pin which one follows the
        // sign-in.
        assertTrue(nav.currentDestination?.id in setOf(R.id.userGuideFragment, R.id.mainFragment))
        assertTrue("the token is kept", ConfigHelper.accessToken.isNotEmpty())
    }
}
