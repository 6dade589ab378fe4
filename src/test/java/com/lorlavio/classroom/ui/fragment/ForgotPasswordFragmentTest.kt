package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.TestSession.settleUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** "Forgot password" on the password screen: reset by SMS code, then sign in with the new password. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordFragmentTest {

    @Test
    fun aPasswordResetBySmsCodeSignsInWithTheNewPassword() {
        val backend = BackendServer.shared()
        val mobile = MainScreens.signInNewUser() // an account that has no password yet
        ConfigHelper.accessToken = ""
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.LOGIN_PASSWORD.value)
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController
        settleUntil("the password screen") { nav.currentDestination?.id == R.id.passwordFragment }
        activity.findViewById<View>(R.id.tv_forgot_password).performClick()
        settleUntil("the reset screen") { nav.currentDestination?.id == R.id.forgotPasswordFragment }

        activity.findViewById<EditText>(R.id.edit_phone_number).setText(mobile)
        activity.findViewById<View>(R.id.tv_verification_code).performClick()
        settleUntil("the SMS code") { backend.smsCode(mobile) != null }
        settleUntil("the resend countdown") { activity.findViewById<TextView>(R.id.tv_verification_code).text.endsWith("s") }
        activity.findViewById<EditText>(R.id.et_code).setText(backend.smsCode(mobile))
        activity.findViewById<EditText>(R.id.edit_new_password).setText("newpass88")
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        settleUntil("back on the password screen") { nav.currentDestination?.id == R.id.passwordFragment }

        activity.findViewById<EditText>(R.id.edit_phone_number).setText(mobile)
        activity.findViewById<EditText>(R.id.edit_password).setText("newpass88")
        activity.findViewById<View>(R.id.tv_password_login).performClick()
        settleUntil("the sign-in") { nav.currentDestination?.id != R.id.passwordFragment }
        assertTrue(nav.currentDestination?.id in setOf(R.id.userGuideFragment, R.id.mainFragment))
        assertTrue("the token is kept", ConfigHelper.accessToken.isNotEmpty())
    }
}
