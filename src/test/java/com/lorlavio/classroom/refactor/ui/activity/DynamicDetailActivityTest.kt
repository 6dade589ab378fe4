package com.lorlavio.classroom.refactor.ui.activity

import android.content.Intent
import android.os.Bundle
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.entity.ThemeTopicsReply
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.signInDemoUser
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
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
class DynamicDetailActivityTest {

    /** A comment written in the reply popup of a dynamic's page shows under it and is stored. */
    @Test
    fun commentOnADynamic() {
        signInDemoUser()
        val intent = Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity::class.java)
            .putExtras(Bundle().putId(1402).apply { putInt("clockPlanId", 1301) })
        val activity = Robolectric.buildActivity(DynamicDetailActivity::class.java, intent).setup().get()
        settle { activity.dynamicInfoBean != null }
        assertEquals("口算打卡第一天", activity.mBinding.tvDynamicContent.text.toString())

        TestSession.screenshot("dynamic_detail")
        TestSession.tap("写评论…")
        TestSession.type("请输入你的评论", "坚持就是胜利")
        TestSession.screenshot("dynamic_comment_popup")
        TestSession.tap("发表")
        fun shown() = activity.mBinding.rvComment.dslAdapter.dataItems
            .any { (it.itemData as? ThemeTopicsReply)?.content == "坚持就是胜利" }
        settle { shown() }
        assertTrue("the new comment is listed", shown())
        TestSession.screenshot("dynamic_detail_commented")

        var stored: List<ThemeTopicsReply>? = null
        SignupViewModel().dynamicReplyPage(1402, 1).observeForever { stored = it?.data }
        settle { stored != null }
        assertTrue(stored!!.any { it.content == "坚持就是胜利" })
    }
}
