/*
 * Signs the demo user in, opens SettingsActivity and confirms sign-out through its dialog. It then
 * checks three outcomes: the local login flag is cleared, the activity finishes and starts
 * ContentActivity on the login page, and the backend rejects the token held before sign-out. The
 * backend returned by signInDemoUser supplies the port for a direct OkHttp call made outside the
 * app.
 */
package com.lorlavio.classroom.refactor.ui.activity

import backend.BackendServer
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.signInDemoUser
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.ConfigHelper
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

/** Signing out from the settings screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsActivityTest {

    @Test
    fun signingOutEndsTheSessionAndOpensSignIn() {
        val backend = signInDemoUser(afresh = true)
        // Kept so the old token can be tried against the backend after sign-out.
        val token = ConfigHelper.accessToken
        assertTrue(ConfigHelper.isLogin)

        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        TestSession.screenshot("settings")
        TestSession.tap("退出登录")
        settle { TestSession.shown("确认退出") != null }
        TestSession.screenshot("logout")
        TestSession.tap("确认退出")
        settle { !ConfigHelper.isLogin }

        assertFalse(ConfigHelper.isLogin)
        assertTrue(activity.isFinishing)
        // The start may be recorded on the application's shadow or on the activity's, so both are
        // checked.
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals(ContentActivity::class.java.name, next?.component?.className)
        assertEquals(PageSignal.LOGIN_REGISTER.value, next?.getStringExtra("page_content"))
        // use closes the response once the body is read.
        val code = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:${backend.port()}${BackendServer.BASE}api/user/getUserDetail")
                .header("Authorization", "Bearer $token").build()
        ).execute().use { it.body!!.string() }
        // The check is on the body containing the quoted code 10006, not on the HTTP status.
        assertTrue("the backend no longer takes the old token: $code", code.contains("\"10006\""))
    }
}
