package com.lorlavio.classroom.refactor.ui.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.LoginParam
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.viewmodel.LoginViewModel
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Signing out from the settings screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private fun settle(until: () -> Boolean) {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun signingOutEndsTheSessionAndOpensSignIn() {
        val backend = BackendServer.shared()
        ConfigHelper.accessToken = ""
        LoginViewModel().login(LoginType.ACCOUNT, LoginParam("ACCOUNT", "13800000000", password = "demo1234", account = "13800000000"))
        settle { ConfigHelper.accessToken.isNotEmpty() }
        val token = ConfigHelper.accessToken
        assertTrue(ConfigHelper.isLogin)

        val app = RuntimeEnvironment.getApplication()
        // The phone is online: the settings screen's calls check for a validated network first.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.logout_view).performClick()
        settle { activity.window.decorView.findViewById<View>(R.id.sl_right_button) != null }
        activity.window.decorView.findViewById<View>(R.id.sl_right_button).performClick()
        settle { !ConfigHelper.isLogin }

        assertFalse(ConfigHelper.isLogin)
        assertTrue(activity.isFinishing)
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals(ContentActivity::class.java.name, next?.component?.className)
        assertEquals(PageSignal.LOGIN_REGISTER.value, next?.getStringExtra("page_content"))
        val code = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:${backend.port()}${BackendServer.BASE}api/user/getUserDetail")
                .header("Authorization", "Bearer $token").build()
        ).execute().use { it.body!!.string() }
        assertTrue("the backend no longer takes the old token: $code", code.contains("\"10006\""))
    }
}
