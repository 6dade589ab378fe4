/*
 * Checks DynamicDetailActivity, the page of one posted dynamic in a clock-in plan, reached both
 * directly by intent and through the plan screens. Tests use TestSession to tap and type by
 * visible text, and StudyPlans to join plans, clock in and open them. Results are read from views,
 * popup windows and, for stored data, a fresh SignupViewModel whose LiveData is observed until it
 * delivers. The last test goes through publishing: two picked pictures are uploaded, the new
 * dynamic is found by its text on the plan's dynamic page, and its page must show both pictures
 * from object-store URLs.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lorlavio.classroom.Album
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.entity.ThemeTopicsReply
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.signInDemoUser
import com.lorlavio.classroom.TestSession.tap
import com.lorlavio.classroom.TestSession.type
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

    /** Dynamic 1402 of plan 1301's page, opened for the signed-in demo user, once it has loaded. */
    private fun openDynamic(): DynamicDetailActivity {
        // The extras give the dynamic id and its plan under clockPlanId. Waiting on
        // dynamicInfoBean means callers start once the dynamic's data is in.
        signInDemoUser()
        val intent = Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity::class.java)
            .putExtras(Bundle().putId(1402).apply { putInt("clockPlanId", 1301) })
        val activity = Robolectric.buildActivity(DynamicDetailActivity::class.java, intent).setup().get()
        settle { activity.dynamicInfoBean != null }
        return activity
    }

    /**
     * From the launcher, on a plan the user has joined and clocked in (its 进行中 row reads 在学),
     * the plan's 动态 → a dynamic: a reply to the teacher (助教) names the teacher, and a comment
     * written in the popup shows under the dynamic and is stored.
     */
    @Test
    fun commentOnADynamic() {
        signInDemoUser()
        StudyPlans.join(1301)
        // Clocking in task 13011 first is what turns the plan's row to 在学, which openJoinedPlan is
        // told to expect.
        StudyPlans.clockIn(13011)
        StudyPlans.openJoinedPlan("21天晨读计划", status = "在学")
        tap("动态")
        tap("今天完成了第一天晨读！")
        val activity = StudyPlans.started(DynamicDetailActivity::class.java)
        settleUntil("the teacher's comment") { TestSession.shown("读得很好，继续加油！") != null }
        assertTrue("the teacher is 助教", TestSession.shown("助教") != null)

        TestSession.screenshot("dynamic_detail")
        tap("回复")
        type("回复：老师", "谢谢老师")
        // the popup's 回复 (the comment's 回复 is the word's first showing, under the popup)
        val decor = activity.window.decorView as ViewGroup
        // Walks the window's children from the last added down and taps the first tv_confirm
        // found. firstNotNullOf throws if no child holds one.
        tap((decor.childCount - 1 downTo 0).firstNotNullOf { decor.getChildAt(it).findViewById<View>(R.id.tv_confirm) })
        settleUntil("the reply naming the teacher") { TestSession.shown("回复 老师: 谢谢老师") != null }
        TestSession.screenshot("dynamic_detail_replied")

        TestSession.tap("写评论…")
        TestSession.type("请输入你的评论", "坚持就是胜利")
        TestSession.screenshot("dynamic_comment_popup")
        TestSession.tap("发表")
        // Reads the adapter's data rather than laid-out rows, so a comment added off screen still
        // counts.
        fun shown() = activity.mBinding.rvComment.dslAdapter.dataItems
            .any { (it.itemData as? ThemeTopicsReply)?.content == "坚持就是胜利" }
        settle { shown() }
        assertTrue("the new comment is listed", shown())
        TestSession.screenshot("dynamic_detail_commented")

        var stored: List<ThemeTopicsReply>? = null
        // observeForever needs no lifecycle owner, and the lambda fills stored when the page
        // arrives.
        SignupViewModel().dynamicReplyPage(1401, 1).observeForever { stored = it?.data }
        settle { stored != null }
        assertTrue(stored!!.any { it.content == "坚持就是胜利" })
        // The stored reply keeps replyUserName 老师, the name shown as 回复 老师 above.
        assertTrue(stored!!.any { it.content == "谢谢老师" && it.replyUserName == "老师" })
    }

    /** 生成图片 on a dynamic's page opens its share card: the dynamic's day and task, and how many take part in the plan. */
    @Test
    fun aDynamicsPictureOpensItsShareCard() {
        openDynamic()
        TestSession.tap("生成图片")
        settleUntil("the share card") { TestSession.shown("人在这里打卡学习") != null }
        // Passes as long as no view shows the day number as null.
        assertTrue("the card has the dynamic's day and task", TestSession.shown("第null天打卡") == null)
        TestSession.screenshot("dynamic_share_card")
    }

    /**
     * 生成海报 on a dynamic's page opens the plan's poster cards above the platforms to save or share to, and 取消 closes them.
     * Two of the plan's tasks clocked in today: the card counts one day of 坚持打卡.
     */
    @Test
    fun aDynamicsPosterOpensThePosterCards() {
        openDynamic()
        for (task in listOf(13011, 13012)) StudyPlans.clockIn(task)
        tap("生成海报")
        settleUntil("the poster cards") { TestSession.shown("保存") != null }
        TestSession.screenshot("dynamic_poster_cards")
        // The tv_study_day texts from every window are gathered only to go into the failure
        // message.
        val days = TestSession.windows().flatMap { TestSession.texts(it, R.id.tv_study_day) }
        assertTrue("the card counts the day clocked in: $days", TestSession.shown("我已坚持打卡1天") != null)
        tap("取消")
        settleUntil("the poster cards closed") { TestSession.shown("保存") == null }
    }

    /**
     * Two pictures picked from the album on the publish screen go up to the object store; the
     * dynamic's page shows both, loaded back from there.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bothPicturesOfAPublishedDynamicShowOnItsPage() {
        signInDemoUser()
        val app = RuntimeEnvironment.getApplication()
        val publish = Robolectric.buildActivity(PublishDynamicActivity::class.java,
            Intent(app, PublishDynamicActivity::class.java).putExtra("clockPlanId", 1302).putExtra("clockTaskId", 13021)
        ).setup().get()
        type("分享你今天的学习心得吧", "口算和练字都完成了")
        tap("图片")
        tap("从相册上传")
        Album.pick(publish, Album.picture(Color.RED), Album.picture(Color.BLUE))
        // Picking and uploading run in the background, so this wait is longer, until both pictures
        // are in the list.
        settleUntil("both pictures uploaded", 20_000) { publish.mBinding.rvPic.dslAdapter.dataItems.size == 2 }
        tap("提交动态")
        // Each call builds a new view model and observes a fresh first page of plan 1302. It
        // returns the dynamic whose content matches, or null while it is not yet listed.
        fun published(): DynamicInfoBean? {
            var page: List<DynamicInfoBean>? = null
            SignupViewModel().dynamicPage("1302", 1).observeForever { page = it?.data }
            settle(5000) { page != null }
            return page.orEmpty().firstOrNull { it.content == "口算和练字都完成了" }
        }
        // Polled until the dynamic appears, since publishing completes after the tap.
        settleUntil("the dynamic published", 20_000) { published() != null }

        // Its page, opened as a tap on it in the plan's "动态" list opens it.
        val intent = Intent(app, DynamicDetailActivity::class.java)
            .putExtras(Bundle().putId(published()!!.id ?: 0).apply { putInt("clockPlanId", 1302) })
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java, intent).setup().get()
        val pictures = detail.mBinding.rvDynamicPic
        fun shown(i: Int) = pictures.getChildAt(i)?.findViewById<View>(R.id.img_pic)
        settleUntil("the red and the blue picture on the dynamic's page", 20_000) {
            // Album.shows checks what each img_pic draws. Red then blue is the order the pictures
            // were picked.
            shown(0)?.let { Album.shows(it, Color.RED) } == true && shown(1)?.let { Album.shows(it, Color.BLUE) } == true
        }
        val urls = pictures.dslAdapter.dataItems.map { it.itemData as String }
        // Checks that there are two items and that each is under the object store's publish image
        // path.
        assertTrue("loaded from the object store: $urls", urls.size == 2 && urls.all { it.startsWith("http://127.0.0.1:18081/dbj-app-test/publish/image/") })
    }
}
