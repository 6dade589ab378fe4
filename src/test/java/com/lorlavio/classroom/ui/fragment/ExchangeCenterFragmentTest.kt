/*
 * Tests the exchange-center flow in a Robolectric-run ContentActivity that opens straight on the
 * exchange page, against the backend the tests share. exchangeEntry signs in a fresh user, starts
 * the activity and waits for the code screen. Each test then types and taps by hint text and
 * button label, and waits on the nav controller's current destination through screen. The
 * redemption test ends by reading the material back through VipViewModel, so it checks that the
 * backend recorded the exchange, not only that the UI changed.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.data.MaterialDetailInfo
import com.lorlavio.classroom.TestSession.screenshot
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.tap
import com.lorlavio.classroom.TestSession.type
import com.lorlavio.classroom.viewmodel.VipViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The exchange center: a code is checked, then redeemed for goods it offers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExchangeCenterFragmentTest {

    /**
     * The NavHostFragment in ContentActivity's R.id.fragment container; the cast throws if that
     * container holds anything else.
     */
    private fun host(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment

    private fun nav(activity: FragmentActivity) = host(activity).navController

    /**
     * Waits until the nav controller is at destination and its primary fragment has a view, then
     * returns that view; requiring the view too is what keeps requireView below from throwing on a
     * fragment whose view is not yet made.
     */
    private fun screen(activity: FragmentActivity, destination: Int): View {
        // The destination's resource entry name only labels the wait.
        settleUntil(activity.resources.getResourceEntryName(destination)) {
            nav(activity).currentDestination?.id == destination && host(activity).childFragmentManager.primaryNavigationFragment?.view != null
        }
        return host(activity).childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /** A new user opens the exchange center (as the profile tab's 兑换中心 does). */
    private fun exchangeEntry(): Pair<FragmentActivity, View> {
        MainScreens.signInNewUser()
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.EXCHANGE_CENTER.value)
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        // The code screen's view is handed back with the activity, so a test that stays on that
        // screen can look inside it.
        return activity to screen(activity, R.id.exchangeCenterConfirmFragment)
    }

    @Test
    fun aCodeIsRedeemedForTheChosenMaterial() {
        val (activity, entry) = exchangeEntry()
        // Fields and buttons are found by their hint or label text, so a changed string in the
        // layout breaks these lookups.
        type("请输入兑换码", "DH2026A")
        screenshot("exchange_code")
        tap("立即兑换")

        // A valid code moves navigation on to exchangeCenterFragment, whose tv_exchange must echo
        // the code typed.
        val center = screen(activity, R.id.exchangeCenterFragment)
        assertEquals("DH2026A", center.findViewById<TextView>(R.id.tv_exchange).text.toString())
        val count = center.findViewById<TextView>(R.id.tv_exchange_num)
        // The counter reads selected over offered: 0 of 1 before any tap, and 1 of 1 right after
        // the first row is tapped, checked below with no wait.
        settleUntil("the offered goods") { count.text.toString() == "已选择0个/可兑换1个" }
        val list = center.findViewById<RecyclerView>(R.id.rv_exchange)
        // A RecyclerView has no view holder for a position until it has laid out, so the row is
        // waited for before it is tapped.
        settleUntil("the goods list") { list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("已选择1个/可兑换1个", count.text.toString())
        screenshot("exchange_center")

        tap("确认兑换")
        // A fixed pause lets the popup show before the screenshot.
        settle(500)
        screenshot("exchange_confirm_popup")
        // The popup's own 确认兑换 (the page's button under it says the same).
        tap(activity.findViewById<View>(R.id.tv_confirm_exchange))
        // Confirming in the popup returns navigation to the code screen.
        settleUntil("back on the code screen") { nav(activity).currentDestination?.id == R.id.exchangeCenterConfirmFragment }

        var material: MaterialDetailInfo? = null
        // A new VipViewModel asks for material 402, and observeForever copies the LiveData value
        // out so the wait below can see it.
        VipViewModel().apply { getMaterialDetailInfo(402) }.materialDetailInfo.observeForever { material = it }
        settleUntil("the material from the backend") { material != null }
        // hasOwned of 1 is what the test takes as the backend's record that the redemption went
        // through.
        assertEquals(1, material!!.hasOwned)
    }

    @Test
    fun anUnknownCodeShowsTheTipAndStays() {
        val (activity, entry) = exchangeEntry()
        type("请输入兑换码", "NOSUCHCODE")
        tap("立即兑换")
        // The tip is read from the code screen's own view because navigation does not leave that
        // screen.
        settleUntil("the tip") { entry.findViewById<View>(R.id.tv_tips).visibility == View.VISIBLE }
        screenshot("exchange_code_invalid")
        assertEquals(R.id.exchangeCenterConfirmFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun theRulesOpenInTheWebPageFromTheLocalHost() {
        val (activity, entry) = exchangeEntry()
        tap("兑换规则")
        val page = screen(activity, R.id.webViewFragment)
        val web = page.findViewById<WebView>(R.id.v_web)
        // ShadowWebView records the last URL given to the WebView; it stays null until the page's
        // load starts, hence the wait.
        settleUntil("the page load") { shadowOf(web).lastLoadedUrl != null }
        assertEquals("http://127.0.0.1:18080/web/agreement?type=8", shadowOf(web).lastLoadedUrl)
    }
}
