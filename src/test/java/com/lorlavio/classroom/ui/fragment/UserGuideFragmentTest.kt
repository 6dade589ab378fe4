/*
 * Robolectric test that takes a newly signed-in user through the four-page guide, then checks the
 * answers in the backend's user detail and on the student profile. The guide's ContentActivity is
 * built from the intent that goToUserGuideFragment started. Its ViewPager is advanced by drawing
 * the window until each slide lands, and the last answer leads to the main destination.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.navigation.fragment.NavHostFragment
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.refactor.ui.activity.StudentProfileActivity
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.utils.goToUserGuideFragment
import com.lorlavio.classroom.utils.validateGuide
import com.lorlavio.classroom.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A new user's guide: grade, city, relation and device are saved and the profile shows them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserGuideFragmentTest {

    @Test
    fun aNewUsersGuideAnswersAreSavedAndShownOnTheProfile() {
        ConfigHelper.agreePrivacy = true
        MainScreens.signInNewUser()
        TestSession.online() // the profile screens check for a validated network
        // As the sign-in does for a user whose guide is incomplete (RouteUtils.loginSuccess).
        goToUserGuideFragment("")
        val app = RuntimeEnvironment.getApplication()
        // goToUserGuideFragment only starts an activity; Robolectric records that intent on the
        // application, and building ContentActivity from it is what opens the guide.
        val activity = Robolectric.buildActivity(ContentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController
        assertEquals(R.id.userGuideFragment, nav.currentDestination?.id)
        settleUntil("four guide pages") { activity.findViewById<TextView>(R.id.tv_guide).text.endsWith("（1/4）") }

        // Each answer slides the next page in; the slide moves on as the window is drawn, frame by frame.
        val pages = activity.findViewById<ViewPager>(R.id.viewPager)
        val window = activity.window.decorView
        // Drawing the window into this offscreen bitmap runs the draw passes that move the page
        // slide on.
        val frame = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
        fun answer(word: String) {
            TestSession.tap(word)
            // Done once the scroll offset equals the current page times the page width, e.g.
            // currentItem 1 on a 1080-px pager rests at scrollX 1080, so the next tap lands on the
            // new page.
            settleUntil("the next page") { window.draw(frame); pages.scrollX == pages.currentItem * pages.width }
        }
        answer("二年级")
        TestSession.screenshot("guide-city")
        answer("北京市，")
        answer("妈妈")
        // The device page is the last one, so this tap is followed by navigation to the main
        // destination instead of a slide.
        TestSession.tap("平板")
        settleUntil("the main screen") { nav.currentDestination?.id == R.id.mainFragment }

        val detail = LoginViewModel()
        detail.getUserDetail()
        settleUntil("the user detail") { detail.userDetailInfo.value != null }
        assertTrue("all guide steps are kept: ${detail.userDetailInfo.value}", validateGuide(detail.userDetailInfo.value!!.guide))
        assertEquals("平板", detail.userDetailInfo.value!!.loginDevice)

        // The profile tab's edit icon opens the student profile, which shows the answers.
        TestSession.tap("会员")
        TestSession.tap("编辑资料")
        // The profile is started from the main activity, so it is built from the intent recorded
        // on that activity.
        val profile = Robolectric.buildActivity(StudentProfileActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val grade = profile.findViewById<TextView>(R.id.tv_identity)
        settleUntil("the profile data, not ${grade.text}") { grade.text.toString() == "二年级" }
        assertEquals("北京市", profile.findViewById<TextView>(R.id.tv_city).text.toString())
        assertEquals("妈妈", profile.findViewById<TextView>(R.id.tv_parent).text.toString())
    }
}
