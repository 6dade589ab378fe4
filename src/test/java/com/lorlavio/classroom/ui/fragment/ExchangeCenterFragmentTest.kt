package com.lorlavio.classroom.ui.fragment

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.MaterialDetailInfo
import com.lorlavio.classroom.ui.fragment.MainScreens.current
import com.lorlavio.classroom.ui.fragment.MainScreens.nav
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.viewmodel.VipViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The exchange center, opened from the "会员" tab: a code is checked, then redeemed for goods it offers. */
@RunWith(RobolectricTestRunner::class)
class ExchangeCenterFragmentTest {

    private fun screen(activity: FragmentActivity, destination: Int): View {
        settleUntil(activity.resources.getResourceEntryName(destination)) {
            nav(activity).currentDestination?.id == destination && current(activity).view != null
        }
        return current(activity).requireView()
    }

    /** A new user on the main screen taps the profile tab's exchange entry. */
    private fun exchangeEntry(): Pair<FragmentActivity, View> {
        ConfigHelper.agreePrivacy = true
        MainScreens.signInNewUser()
        val activity = MainScreens.launchTo(R.id.mainFragment)
        MainScreens.mainTabs(activity).getTabAt(2)!!.select()
        settleUntil("the profile tab") { activity.findViewById<View>(R.id.cl_exchange)?.isShown == true }
        activity.findViewById<View>(R.id.cl_exchange).performClick()
        return activity to screen(activity, R.id.exchangeCenterConfirmFragment)
    }

    @Test
    fun aCodeIsRedeemedForTheChosenMaterial() {
        val (activity, entry) = exchangeEntry()
        entry.findViewById<EditText>(R.id.et_exchange_code).setText("DH2026A")
        entry.findViewById<View>(R.id.tv_immediately_exchange).performClick()

        val center = screen(activity, R.id.exchangeCenterFragment)
        assertEquals("DH2026A", center.findViewById<TextView>(R.id.tv_exchange).text.toString())
        val count = center.findViewById<TextView>(R.id.tv_exchange_num)
        settleUntil("the offered goods") { count.text.toString() == "已选择0个/可兑换1个" }
        val list = center.findViewById<RecyclerView>(R.id.rv_exchange)
        settleUntil("the goods list") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("已选择1个/可兑换1个", count.text.toString())

        center.findViewById<View>(R.id.tv_exchange_confirm).performClick()
        settleUntil("the exchange confirmation") { activity.findViewById<View>(R.id.tv_confirm_exchange) != null }
        activity.findViewById<View>(R.id.tv_confirm_exchange).performClick()
        settleUntil("back on the code screen") { nav(activity).currentDestination?.id == R.id.exchangeCenterConfirmFragment }

        var material: MaterialDetailInfo? = null
        VipViewModel().apply { getMaterialDetailInfo(402) }.materialDetailInfo.observeForever { material = it }
        settleUntil("the material from the backend") { material != null }
        assertEquals(1, material!!.hasOwned)
    }

    @Test
    fun anUnknownCodeShowsTheTipAndStays() {
        val (activity, entry) = exchangeEntry()
        entry.findViewById<EditText>(R.id.et_exchange_code).setText("NOSUCHCODE")
        entry.findViewById<View>(R.id.tv_immediately_exchange).performClick()
        settleUntil("the tip") { entry.findViewById<View>(R.id.tv_tips).visibility == View.VISIBLE }
        assertEquals(R.id.exchangeCenterConfirmFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun theRulesOpenInTheWebPageFromTheLocalHost() {
        val (activity, entry) = exchangeEntry()
        entry.findViewById<View>(R.id.ll_exchange_rule).performClick()
        val page = screen(activity, R.id.webViewFragment)
        val web = page.findViewById<WebView>(R.id.v_web)
        settleUntil("the page load") { shadowOf(web).lastLoadedUrl != null }
        assertEquals("http://127.0.0.1:18080/web/agreement?type=8", shadowOf(web).lastLoadedUrl)
    }
}
