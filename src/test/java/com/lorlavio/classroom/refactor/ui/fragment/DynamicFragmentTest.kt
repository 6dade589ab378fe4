/*
 * Checks DynamicFragment as the 动态 tab of SignupPlanActivity. One test writes and submits a
 * dynamic on PublishDynamicActivity, then finds it on plan 1302's page along with its day and
 * task. The other replies to an existing dynamic on plan 1301 and counts the replies under it.
 * Both reach the fragment as the second entry of the activity's fragments after tapping the tab
 * label. They read rows either from the adapter's data items or from the child views laid out on
 * screen.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.ui.activity.PublishDynamicActivity
import com.lorlavio.classroom.refactor.ui.activity.SignupPlanActivity
import com.lorlavio.classroom.refactor.ui.activity.StudyPlans
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.signInDemoUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DynamicFragmentTest {

    /** A dynamic written and sent on a plan task's publish screen is listed on the plan page's "动态" tab, with its task's day. */
    @Test
    fun publishedDynamicIsListedOnItsPlansTab() {
        signInDemoUser()
        val app = RuntimeEnvironment.getApplication()
        // Task 13021 belongs to plan 1302, the same plan whose page is opened below.
        val publish = Intent(app, PublishDynamicActivity::class.java).putExtra("clockPlanId", 1302).putExtra("clockTaskId", 13021)
        Robolectric.buildActivity(PublishDynamicActivity::class.java, publish).setup()
        settle(2000)
        // The field is found by its hint text, and the content typed here is what the list check
        // searches for later.
        TestSession.type("分享你今天的学习心得吧", "今天口算全对了")
        TestSession.screenshot("publish_dynamic")
        TestSession.tap("提交动态")
        // No condition is polled here, so the long settle gives the submit time to finish before
        // the plan page is built.
        settle(5000)

        val intent = Intent(app, SignupPlanActivity::class.java).putExtras(Bundle().putId(1302))
        val activity = Robolectric.buildActivity(SignupPlanActivity::class.java, intent).setup().get()
        TestSession.tap("动态")
        // Index 1 is the fragment behind the second tab, and the cast fails straight away if it is
        // not a DynamicFragment.
        val fragment = activity.fragments[1] as DynamicFragment
        // Reads the adapter's data rather than the laid-out rows, so the dynamic counts even when
        // it is scrolled out of view. isAdded keeps the check false until the fragment is
        // attached.
        fun listed() = fragment.isAdded && fragment.mBinding.refreshDynamic.recyclerView.dslAdapter.dataItems
            .any { (it.itemData as? DynamicInfoBean)?.content == "今天口算全对了" }
        settle { listed() }
        // settle returns without failing, so this assert is what reports a dynamic that never
        // appeared.
        assertTrue("the new dynamic is in the list", listed())
        settleUntil("the day and task of its clock-in") { TestSession.shown("第1天打卡 | 第1个任务") != null }
        TestSession.screenshot("plan_dynamics")
    }

    /** A reply sent on a dynamic of the plan's "动态" tab adds one reply under it, after the one it had. */
    @Test
    fun aReplyOnADynamicIsListedOnceUnderIt() {
        signInDemoUser()
        // The user joins plan 1301 before its page is opened.
        StudyPlans.join(1301)
        val intent = Intent(RuntimeEnvironment.getApplication(), SignupPlanActivity::class.java).putExtras(Bundle().putId(1301))
        val page = Robolectric.buildActivity(SignupPlanActivity::class.java, intent).setup()
        try {
            TestSession.tap("动态")
            val list = (page.get().fragments[1] as DynamicFragment).mBinding.refreshDynamic.recyclerView
            // Searches only the laid-out children, so this gives null while the dynamic is off
            // screen.
            fun row() = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { "今天完成了第一天晨读！" in TestSession.texts(it, R.id.tv_dynamic_content) }
            // Each reply under the dynamic is a box with its own 回复 link.
            fun replies() = TestSession.texts(row(), R.id.tv_reply_first).size
            // Starting from exactly one reply is what makes the final count of 2 mean one new
            // reply.
            settleUntil("the dynamic and its reply") { replies() == 1 }

            // The more icon opens the reply input, whose hint names the person being replied to.
            TestSession.tap(row()!!.findViewById<View>(R.id.img_dynamic_more))
            TestSession.type("回复:小明妈妈：", "谢谢老师")
            var popup = TestSession.shown("谢谢老师")!!
            // Climbs up the parents of the typed text's view until one of them contains
            // tv_confirm, the popup's send button.
            while (popup.findViewById<View>(R.id.tv_confirm) == null) popup = popup.parent as View
            TestSession.tap(popup.findViewById<View>(R.id.tv_confirm))
            // The test waits for more than one reply, then asserts exactly two, which catches a
            // reply that was added twice.
            settle { replies() > 1 }
            assertEquals(2, replies())
        } finally {
            // The page is torn down even when an assertion fails.
            page.pause().stop().destroy()
        }
    }

}
