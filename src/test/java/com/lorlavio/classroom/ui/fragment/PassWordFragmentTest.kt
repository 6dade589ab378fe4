package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.ConfigHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The password sign-in screen, opened as ContentActivity opens it for PageSignal.LOGIN_PASSWORD. */
@RunWith(RobolectricTestRunner::class)
class PassWordFragmentTest {

    /**
     * The token before the sign-in, which goes over whoever is signed in: an earlier test's screens
     * still send requests, and one sent with no token signs the app out.
     */
    private var before = ""

    private fun signIn(password: String): Pair<ContentActivity, NavController> {
        BackendServer.shared()
        before = ConfigHelper.accessToken
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.LOGIN_PASSWORD.value)
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController
        settle { nav.currentDestination != null }
        assertEquals(R.id.passwordFragment, nav.currentDestination?.id)
        TestSession.type("请输入手机号", "13800000000")
        TestSession.type("请输入密码", password)
        TestSession.tap("登录")
        settle { nav.currentDestination?.id != R.id.passwordFragment || activity.findViewById<View>(R.id.tv_password_error).visibility == View.VISIBLE }
        return activity to nav
    }

    @Test
    fun theRightPasswordKeepsTheTokenAndLeavesTheScreen() {
        val (_, nav) = signIn("demo1234")
        assertTrue(nav.currentDestination?.id in setOf(R.id.userGuideFragment, R.id.mainFragment))
        assertTrue("a new token is kept", ConfigHelper.accessToken.let { it.isNotEmpty() && it != before })
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndKeepsNoSession() {
        val (activity, nav) = signIn("wrong-password")
        settle { ShadowToast.getLatestToast() != null }
        // The backend refuses the password: the sign-in page toasts its message and shows its error line.
        assertEquals("账号或密码错误", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text).text.toString())
        assertTrue(activity.findViewById<View>(R.id.tv_password_error).isShown)
        assertEquals(R.id.passwordFragment, nav.currentDestination?.id)
        assertEquals("no new session", before, ConfigHelper.accessToken)
    }
}
