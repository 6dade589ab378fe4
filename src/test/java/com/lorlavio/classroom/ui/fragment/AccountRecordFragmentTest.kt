/*
 * Checks that the weekly coins a member claims land under the income records of the VIP coin page.
 * The test signs in afresh with a paid VIP card, opens ContentActivity on PageSignal.VIP_COIN,
 * taps the claim button, and then finds the coin page through the NavHostFragment. It maps that
 * page's AccountRecordFragment children by their transactionType argument and reads each one's
 * rows with the recursive rows helper, which pairs every bill name with its amount.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.TestSession.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The member coin page's records: the weekly coins a member claims show as income, not as spending. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountRecordFragmentTest {

    /** The bill rows (name and amount) a records page shows. */
    private fun rows(view: View?): List<String> = when {
        // A null view, which is a page whose view is not created yet, gives no rows; this keeps
        // the settleUntil poll below from throwing.
        view == null -> emptyList()
        // The amount is found through the name's parent, so name and count must share one row
        // layout; the text is "name amount", for example "每周章鱼币 +10".
        view.id == R.id.tv_bill_name -> listOf((view as TextView).text.toString() + " " +
            (view.parent as View).findViewById<TextView>(R.id.tv_bill_count).text)
        // Recursion goes depth first, so rows come out in layout order and nested row layouts are
        // reached at any depth.
        view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun claimedWeeklyCoinsShowAsIncome() {
        TestSession.signInDemoUser(afresh = true)
        TestSession.paidVipCard()

        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.VIP_COIN.value)
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        val receive = activity.window.decorView
        // A missing view gives null text, which toString turns into "null", so the poll simply
        // keeps waiting instead of failing.
        settleUntil("the weekly reward") { receive.findViewById<TextView>(R.id.tv_receive_status)?.text.toString() == "立即领取" }
        TestSession.tap("立即领取")

        // The coin page is the NavHostFragment's primary navigation fragment; the record pages are
        // children of that page, not of the activity.
        val coinPage = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val pages = coinPage.childFragmentManager.fragments.filterIsInstance<AccountRecordFragment>()
            .associateBy { it.requireArguments().getInt("transactionType") }
        // The wait is on the income page only; the empty page 2 is checked once page 1 has loaded.
        settleUntil("the income record") { rows(pages[1]!!.view).isNotEmpty() }
        assertEquals(listOf("每周章鱼币 +10"), rows(pages[1]!!.view))
        assertEquals(emptyList<String>(), rows(pages[2]!!.view))
        TestSession.screenshot("account_records")
    }
}
