package com.lorlavio.classroom.refactor.ui.fragment

import android.content.Intent
import android.os.Bundle
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.ui.activity.PublishDynamicActivity
import com.lorlavio.classroom.refactor.ui.activity.SignupPlanActivity
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.signInDemoUser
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
        val publish = Intent(app, PublishDynamicActivity::class.java).putExtra("clockPlanId", 1302).putExtra("clockTaskId", 13021)
        Robolectric.buildActivity(PublishDynamicActivity::class.java, publish).setup()
        settle(2000)
        TestSession.type("分享你今天的学习心得吧", "今天口算全对了")
        TestSession.screenshot("publish_dynamic")
        TestSession.tap("提交动态")
        settle(5000)

        val intent = Intent(app, SignupPlanActivity::class.java).putExtras(Bundle().putId(1302))
        val activity = Robolectric.buildActivity(SignupPlanActivity::class.java, intent).setup().get()
        TestSession.tap("动态")
        val fragment = activity.fragments[1] as DynamicFragment
        fun listed() = fragment.isAdded && fragment.mBinding.refreshDynamic.recyclerView.dslAdapter.dataItems
            .any { (it.itemData as? DynamicInfoBean)?.content == "今天口算全对了" }
        settle { listed() }
        assertTrue("the new dynamic is in the list", listed())
        settleUntil("the day and task of its clock-in") { TestSession.shown("第1天打卡 | 第1个任务") != null }
        TestSession.screenshot("plan_dynamics")
    }

}
