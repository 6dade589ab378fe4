/*
 * Robolectric test of a first start: with consent cleared and no token stored, launching the main
 * screens shows the privacy dialog. Tapping its agree button must both store the consent flag and
 * move navigation to the sign-in destination, each waited for with settleUntil.
 */
package com.lorlavio.classroom.ui.fragment

import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.ui.fragment.MainScreens.nav
import com.lorlavio.classroom.TestSession.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashFragmentTest {

    @Test
    fun agreeingToThePrivacyDialogStoresConsentAndGoesOnToSignIn() {
        // Makes sure the JVM-wide backend is running before the app launches; the returned server
        // is not needed.
        BackendServer.shared()
        // A first start: no consent given yet, nobody signed in (stored settings can outlive a test).
        ConfigHelper.agreePrivacy = false
        ConfigHelper.accessToken = ""
        val activity = MainScreens.launch()
        settleUntil("the privacy dialog") { TestSession.shown("监护人已同意") != null }
        assertEquals("个人隐私政策保护", activity.findViewById<TextView>(R.id.tv_privacy_title).text.toString())
        TestSession.screenshot("privacy")

        TestSession.tap("监护人已同意")

        settleUntil("the sign-in screen") { nav(activity).currentDestination?.id == R.id.loginFragment }
        assertTrue(ConfigHelper.agreePrivacy)
        // Null from findViewById means the dialog's view has left the activity's hierarchy, not
        // merely been hidden.
        assertNull("the dialog is gone", activity.findViewById<View>(R.id.sl_agree))
        TestSession.screenshot("login")
    }
}
