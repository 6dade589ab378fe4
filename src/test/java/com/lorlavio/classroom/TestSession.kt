package com.lorlavio.classroom

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import backend.BackendServer
import com.lorlavio.classroom.data.LoginParam
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.ui.viewmodel.LoginRegisterViewModel
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Test set-up shared by the buying tests: the phone is online (validated network) and signed in. */
object TestSession {

    /** Idles the main looper while the app's network calls run on their own threads. */
    fun settle(rounds: Int = 30) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
    }

    /** The backend stand-in; its port is fixed, so this waits (up to 2 min) while another run on this machine holds it. */
    private fun backend(): BackendServer {
        repeat(120) {
            try {
                return BackendServer.shared()
            } catch (e: java.net.BindException) {
                Thread.sleep(1000)
            }
        }
        return BackendServer.shared()
    }

    /** Starts the backend stand-in, marks the network validated and signs in with the seed's password account. */
    fun signIn(): BackendServer {
        val backend = backend()
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        LoginRegisterViewModel().login(LoginType.ACCOUNT, LoginParam("ACCOUNT", "13800000000", password = "demo1234", account = "13800000000"))
        settle(20)
        assertTrue("signed in", UserProvider.isLogin())
        return backend
    }
}
