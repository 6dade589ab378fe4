/*
 * Helpers the main-screen tests share. signInNewUser makes a fresh account on the shared
 * BackendServer through the app's LoginViewModel, so ConfigHelper ends up holding that user's
 * token. launch and launchTo then start MainActivity under Robolectric and keep its controller,
 * and nav, current and mainTabs find things in the launched nav host. Tests call signInNewUser
 * before launching, so the started screens find the new user's token already stored.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import com.lorlavio.classroom.MainActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession.online
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.LoginParam
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.viewmodel.LoginViewModel
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import kotlin.random.Random

/** What the main-screen tests share: a new signed-in user, the start. */
object MainScreens {

    /** Signs a new user in by SMS code through the app's LoginViewModel: empty shelf, own data. */
    fun signInNewUser(): String {
        val server = BackendServer.shared()
        // The random part has eight digits because nextInt's upper bound is exclusive, from
        // 10000000 to 99999998. That makes an 11-digit number such as 13912345678, new on each
        // call, so every test's user starts with no shelf or orders.
        val mobile = "139" + Random.nextInt(10_000_000, 99_999_999)
        // The app's stored settings can outlive one test's application in this JVM: the new token
        // replaces the one stored. The app is never left signed out meanwhile: an earlier test's
        // screens still send requests, and one sent with no token signs the app out.
        val before = ConfigHelper.accessToken
        val login = LoginViewModel()
        // The code must exist on the backend before login can send it, hence request, wait, then
        // login in that order.
        login.smsCode(mobile)
        settleUntil("the SMS code") { server.smsCode(mobile) != null }
        login.login(LoginType.MOBILE, LoginParam("MOBILE", mobile, server.smsCode(mobile)))
        // The wait needs a token that differs from before, not merely a non-empty one.
        settleUntil("the sign-in") { ConfigHelper.accessToken.let { it.isNotEmpty() && it != before } }
        return mobile
    }

    /**
     * Starts the launcher as the app does, on a device that has an ANDROID_ID and is online (a
     * validated network, which the app's request builder checks) as a phone is; with [link], as a
     * tapped app link (its data URI) starts it.
     */
    fun launch(link: Uri? = null): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        // The same ANDROID_ID the login tests put in place.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        online()
        val intent = Intent(app, MainActivity::class.java).setData(link)
        // The controller is kept before get() returns the activity, so tests can later drive its
        // lifecycle.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
    }

    /** The controller of the last launch: to send the app to the background and back (pause, resume). */
    lateinit var controller: ActivityController<MainActivity>

    /** Starts the launcher and waits until the splash hands on to [destination]. */
    fun launchTo(destination: Int): FragmentActivity {
        val activity = launch()
        // The destination's resource entry name only labels the wait.
        settleUntil("destination ${activity.resources.getResourceEntryName(destination)}") {
            nav(activity).currentDestination?.id == destination
        }
        return activity
    }

    /** The main screen's tab bar, below its pager (whose pages hold tab layouts under the same id). */
    fun mainTabs(activity: FragmentActivity): TabLayout =
        (activity.findViewById<View>(R.id.stroke_line).parent as ViewGroup).children.filterIsInstance<TabLayout>().single()

    /**
     * The nav controller of MainActivity's nav_host_fragment, a different container id from
     * ContentActivity's R.id.fragment.
     */
    fun nav(activity: FragmentActivity): NavController = host(activity).navController

    /** The fragment the nav host shows now. */
    fun current(activity: FragmentActivity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    /**
     * The cast throws if the nav_host_fragment container holds anything other than a
     * NavHostFragment.
     */
    private fun host(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
}
