/*
 * Opens a plan task's page directly by task id and checks its two states. A reading task not yet
 * done offers 去打卡 after its countdown and a scroll to the end, and hands the publish screen the
 * task, the plan and the type. A task already clocked in through StudyPlans.clockIn shows its post
 * controls, and a poster shared from there reaches the QQ SDK. Both tests sign in the demo account
 * first, and the second leaves task 13012 clocked in on the backend.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorlavio.classroom.refactor.core.extension.getTyped
import com.lorlavio.classroom.refactor.core.extension.putId
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.signInDemoUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.tencent.tauth.Tencent
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignupTaskDetailActivityTest {

    /**
     * Puts the task id in the extras with putId, and setup runs the activity up to resumed and
     * visible before get returns it.
     */
    private fun open(taskId: Int): SignupTaskDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SignupTaskDetailActivity::class.java)
            .putExtras(Bundle().putId(taskId))
        return Robolectric.buildActivity(SignupTaskDetailActivity::class.java, intent).setup().get()
    }

    /** A reading task counts down, then, read to the end, offers "去打卡", which opens the publish screen in check-in mode. */
    @Test
    fun readingTaskLeadsToClockInOnThePublishScreen() {
        signInDemoUser()
        val activity = open(13013)
        // Each check scrolls the list far down so the page sees its text read to the end. The
        // settle allows 10000 ms, which also covers the countdown.
        settle(10000) {
            activity.mBinding.recyclerView.scrollBy(0, 10000)
            activity.mBinding.tvDoTask.text.toString() == "去打卡"
        }
        assertEquals("去打卡", activity.mBinding.tvDoTask.text.toString())

        TestSession.screenshot("signup_task_detail")
        TestSession.tap("去打卡")
        // The tap only asks for the publish screen, so the intent is taken from the shadow to
        // check its extras.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PublishDynamicActivity::class.java.name, next.component?.className)
        assertEquals(13013, next.getIntExtra("clockTaskId", 0))
        assertEquals(1301, next.getIntExtra("clockPlanId", 0))
        assertEquals("read", next.getTyped())
    }

    /**
     * Once the task is clocked in (the call the publish screen makes), its page shows the post/redo
     * state; its poster, shared from there ("分享", then "QQ" in the poster popup), is handed to QQ.
     */
    @Test
    fun clockedInTaskShowsItsPostButtonAndSharesItsPosterToQq() {
        signInDemoUser()
        // The clock-in goes through SignupViewModel before the page opens, so the page loads a
        // task that is already complete.
        assertEquals(true, StudyPlans.clockIn(13012))

        val activity = open(13012)
        settle { activity.detailBean != null && activity.mBinding.llPostNews.visibility == View.VISIBLE }
        assertEquals(true, activity.detailBean?.isComplete)
        assertEquals(View.VISIBLE, activity.mBinding.llPostNews.visibility)
        assertEquals("no second clock-in offered", View.GONE, activity.mBinding.clDoTask.visibility)
        TestSession.screenshot("signup_task_clocked_in")

        TestSession.tap("分享")
        // The poster popup is a window of its own, so the search runs over all of TestSession's
        // windows and not only the activity's views.
        settleUntil("the poster popup") { TestSession.windows().any { it.findViewById<View>(R.id.rv_share_platform)?.isShown == true } }
        val platforms = TestSession.windows().firstNotNullOf { it.findViewById<RecyclerView>(R.id.rv_share_platform) }
        // QQ sits further along the platform list. Scrolling to position 3 brings its row into
        // view before the text is looked for.
        settleUntil("QQ among the platforms") { platforms.scrollToPosition(3); TestSession.shown("QQ") != null }
        // Tencent.sharesAsked records each share request. Counting them before the tap ties the
        // wait to the new request, and last() below is that request.
        val before = Tencent.sharesAsked().size
        TestSession.tap("QQ")
        settleUntil("the share handed to QQ") { Tencent.sharesAsked().size > before }
        assertEquals(5, Tencent.sharesAsked().last().getInt("req_type"))
    }
}
