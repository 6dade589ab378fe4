/*
 * Checks a signed-in start. With consent stored and a new user signed in, the launcher is followed
 * to mainFragment. The test then reads each main tab's title from its custom view, waits for the
 * home menu the backend fills, checks the empty shelf card and opens the 会员 tab.
 */
package com.lorlavio.classroom.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainFragmentTest {

    @Test
    fun signedInStartShowsTheMainTabsAndTheHomeMenuFromTheBackend() {
        // Consent is stored before launch, as it would be for a user who agreed earlier.
        ConfigHelper.agreePrivacy = true
        MainScreens.signInNewUser()
        val activity = MainScreens.launchTo(R.id.mainFragment)

        val tabs = MainScreens.mainTabs(activity)
        val titles = (0 until tabs.tabCount).map {
            // Titles come from each tab's custom view, because the tab's own text is not what
            // shows them.
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.title).text.toString()
        }
        assertEquals(listOf("首页", "学习中心", "会员"), titles)

        val menu = activity.findViewById<ViewGroup>(R.id.ll_home_menu)
        // The home menu is filled after the backend answers, so it is empty at first and the wait
        // is on its child count.
        settleUntil("the home menu") { menu.childCount > 0 }
        val items = (0 until menu.childCount).map {
            menu.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString()
        }
        assertEquals(listOf("课本点读", "听音频", "看视频", "学习资料"), items)
        // A new user's shelf is empty: the home shelf card says so.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cs_empty).visibility)
        TestSession.screenshot("home")

        TestSession.tap("会员")
        // The profile tab counts as open once 编辑资料 is shown.
        settleUntil("the profile tab") { TestSession.shown("编辑资料") != null }
        TestSession.screenshot("profile")
    }
}
