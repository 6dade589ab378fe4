package com.lorlavio.classroom.refactor.ui

import android.content.Context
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

/** Runs the main looper (moving its clock on) while the app's network calls answer, until [done] holds. */
fun settle(maxMs: Long = 8000, done: () -> Boolean = { false }) {
    val end = System.currentTimeMillis() + maxMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(30)
    }
}

/**
 * The device is online (a validated internet network, which the app's request builder checks first)
 * and the demo account signs in with its password, as the password screen does (PassWordFragment);
 * [afresh] signs it in over whoever is signed in. The app is never left signed out meanwhile: an
 * earlier test's screens still send requests, and one sent with no token signs the app out.
 */
fun signInDemoUser(afresh: Boolean = false) {
    BackendServer.shared()
    val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    val before = UserProvider.getUserToken()
    if (before.isNotEmpty() && !afresh) return
    LoginViewModel().login(LoginType.ACCOUNT, LoginParam("ACCOUNT", "13800000000", password = "demo1234", account = "13800000000"))
    settle { UserProvider.isLogin() && UserProvider.getUserToken() != before }
    assertTrue("the demo account signs in", UserProvider.isLogin() && UserProvider.getUserToken() != before)
}
