package com.lorlavio.classroom

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import backend.BackendServer
import com.lorlavio.classroom.data.LoginParam
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.viewmodel.LoginViewModel
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** What the tests share: the device online, waiting for the app, the demo account signed in. */
object TestSession {

    /** The device is online: a validated network, which the app's request builder checks first. */
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Runs the main looper, moving its clock on 100 ms a step (the app's delays), with short sleeps
     * for the app's network threads, until [done] (then true) or for [ms].
     */
    fun settle(ms: Long = 12_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            if (System.currentTimeMillis() >= end) return false
            Thread.sleep(30)
        }
    }

    /** [settle] until [done]; not done in [timeoutMs] fails the test. */
    fun settleUntil(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) =
        assertTrue("timed out waiting for $what", settle(timeoutMs, done))

    /**
     * The device is online and the demo account signs in with its password, as the password screen
     * does (PassWordFragment); [afresh] signs it in over whoever is signed in. The app is never left
     * signed out meanwhile: an earlier test's screens still send requests, and one sent with no
     * token signs the app out.
     */
    fun signInDemoUser(afresh: Boolean = false): BackendServer {
        val backend = BackendServer.shared()
        online()
        val before = UserProvider.getUserToken()
        if (before.isNotEmpty() && !afresh) return backend
        LoginViewModel().login(LoginType.ACCOUNT, LoginParam("ACCOUNT", "13800000000", password = "demo1234", account = "13800000000"))
        settle { UserProvider.isLogin() && UserProvider.getUserToken() != before }
        assertTrue("the demo account signs in", UserProvider.isLogin() && UserProvider.getUserToken() != before)
        return backend
    }
}
