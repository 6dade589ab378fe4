/*
 * Checks that privacy consent gates the SMS request. On the login page, tapping 获取验证码 with a
 * mobile typed must first show the 同意并继续 prompt. At that point the backend holds no code for the
 * number and navigation is still on loginFragment. Only after agreeing does a code exist and
 * navigation reach verificationFragment; BackendServer.smsCode is what tells whether a code was
 * issued.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.common.PageSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The login screen sends no SMS code before the user agrees to the privacy terms. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginRegisterFragmentTest {

    @Test
    fun noCodeIsSentUntilThePrivacyTermsAreAgreed() {
        val backend = BackendServer.shared()
        val mobile = "13912340000"
        // A device has an ANDROID_ID (the login screen keys the device by it once terms are agreed).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.LOGIN_REGISTER.value)
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController
        // This only waits for the nav graph to have a current destination before typing.
        settle { nav.currentDestination != null }

        TestSession.type("请输入手机号", mobile)
        TestSession.screenshot("login-phone")
        TestSession.tap("获取验证码")
        // The backend is checked only once the prompt shows, so a null code means the request was
        // held back at the prompt.
        settle { TestSession.shown("同意并继续") != null }
        assertNull("no code before consent", backend.smsCode(mobile))
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        TestSession.screenshot("login-consent")

        TestSession.tap("同意并继续")
        // Agreeing is the step that both sends the code and moves on to the verification screen.
        settle { nav.currentDestination?.id == R.id.verificationFragment }
        assertEquals(R.id.verificationFragment, nav.currentDestination?.id)
        assertNotNull(backend.smsCode(mobile))
        TestSession.screenshot("sms-code")
    }
}
