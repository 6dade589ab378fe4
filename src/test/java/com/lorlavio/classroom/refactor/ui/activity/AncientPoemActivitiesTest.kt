/*
 * Opens the ancient-poem screens one from another, as a user would. Each test taps a shown word,
 * takes the intent the current activity started and builds that activity itself with Robolectric,
 * because started intents are only recorded. Data loads after signInDemoUser, and each assertion
 * follows a TestSession.settle that gives the screen time to load. Screenshots are saved along the
 * way under each screen's name.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.entity.AncientPoemCategoryBean
import com.lorlavio.classroom.refactor.request.AncientPoemReciteResultRequest
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.ui.fragment.MainScreens
import com.lorlavio.classroom.TestSession.signInDemoUser
import com.lorlavio.classroom.refactor.ui.viewmodel.AncientPoemReciteViewModel
import com.lorlavio.classroom.refactor.utils.GlobalExoPlayerManager
import com.lorlavio.classroom.refactor.utils.PoemParser
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.refactor.widget.RecordVoiceButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.lorlavio.classroom.TestSession

/**
 * The ancient-poem screens as the app opens them: a collection (its row in the recite list's tab),
 * a poem's detail (a row of the collection), immerse-read and reciting (the detail's buttons), and
 * the recited record (the recite list's "recited" entry), all loading from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AncientPoemActivitiesTest {

    /**
     * Walks depth-first and collects every TextView, hidden ones included; shown filters on
     * isShown afterwards.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView whose whole text equals text and that is shown; a partial match
     * does not count.
     */
    private fun Activity.shown(text: String): TextView? =
        texts(window.decorView).firstOrNull { it.text.toString() == text && it.isShown }

    /** Opens the screen [intent] names (one the app started), or [A] for an intent without a target. */
    private inline fun <reified A : Activity> open(intent: Intent): A {
        // An intent with no target is pointed at A. One that has a target must already name A, or
        // the test fails before building anything.
        if (intent.component == null) intent.setClass(RuntimeEnvironment.getApplication(), A::class.java)
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /**
     * Takes and removes the next started intent, so each call reads a new one; if none was
     * started, the test fails.
     */
    private fun Activity.next(): Intent = shadowOf(this).nextStartedActivity.also { assertNotNull("a screen opens", it) }

    private fun openDetail(): AncientPoemDetailActivity {
        signInDemoUser()
        // The collection's category bean goes into the extras through putBean.
        val collection = open<AncientPoemCollectionActivity>(Intent().putExtras(Bundle().putBean(
            AncientPoemCategoryBean(1611, 1601, "一年级必背古诗", "课本要求背诵", "http://127.0.0.1:18080/media/p.png", 1, 2, 1)
        )))
        // Waits for one poem row to show that the list has loaded before tapping another row.
        settle { collection.shown("静夜思") != null }
        TestSession.screenshot("poem_collection", 1500)
        TestSession.tap("咏鹅")
        // The collection only recorded the start, so the detail is built from that intent.
        val detail = open<AncientPoemDetailActivity>(collection.next())
        // The wait ends once the title shows the tapped poem.
        settle { detail.findViewById<TextView>(R.id.tvPoemName).text == "咏鹅" }
        return detail
    }

    @Test
    fun collectionListsItsPoemsAndOpensOneWithItsLines() {
        val detail = openDetail()
        assertEquals("咏鹅", detail.findViewById<TextView>(R.id.tvPoemName).text.toString())
        // The poem's lines are shown one character per text, so a single character is what the
        // check looks for.
        settle { detail.shown("鹅") != null }
        TestSession.screenshot("poem_detail", 1500)
        assertNotNull("the poem's lines are shown word by word", detail.shown("鹅"))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.cl_immerse_read).visibility)
    }

    @Test
    fun immerseReadPlaysThePoemsRecitation() {
        val detail = openDetail()
        TestSession.tap("沉浸读")
        val read = open<AncientPoemImmerseReadActivity>(detail.next())
        // Waits until the shared player reports that it is playing, for at most settle's default
        // time.
        settle { GlobalExoPlayerManager.isPlaying() }
        assertTrue("the recitation plays", GlobalExoPlayerManager.isPlaying())
        assertNotNull(read.shown("鹅"))
        TestSession.screenshot("poem_immerse_read", 1500)
    }

    @Test
    fun recitingWithoutTheSpeechEngineKeepsListeningAndAsksBeforeLeaving() {
        // The user has let the app record and read audio.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        val detail = openDetail()
        TestSession.tap("去背诵")
        settle(2000)
        // Two seconds let the detail start the reciting screen before its intent is read.
        val reciting = open<AncientPoemRecitingActivity>(detail.next())
        // The record button counts down before it listens.
        settle(3000) { TestSession.shown("准备开始") != null }
        // This screenshot is taken while the countdown is showing.
        TestSession.screenshot("poem_countdown", 300)
        settle(2000)
        // Once the countdown has ended, the poem's text is laid out.
        assertNotNull("the poem is laid out to recite", reciting.shown("鹅"))
        TestSession.screenshot("poem_reciting", 1500)
        // The evaluation never answers here (no speech engine): the screen keeps listening, and
        // leaving it asks first, then closes it.
        assertEquals(RecordVoiceButton.State.RECORDING, reciting.mBinding.recordVoiceButton.state)
        // Back pressed while recording pauses the button and shows a confirmation instead of
        // closing the screen.
        reciting.onBackPressed()
        settle(500)
        assertEquals(RecordVoiceButton.State.PAUSE, reciting.mBinding.recordVoiceButton.state)
        // The confirmation is looked up under the activity's own root view, so the test expects it
        // inside the activity's window.
        val confirm = reciting.window.decorView.rootView.findViewById<View>(R.id.tv_confirm)
        assertNotNull("leaving while reciting asks first", confirm)
        TestSession.tap(confirm)
        settle(300)
        // Confirming finishes the screen, and isFinishing is true once finish has been called.
        assertTrue(reciting.isFinishing)
    }

    @Test
    fun recitedRecordListsTheSavedScoreAndOpensItsResult() {
        signInDemoUser()
        var saved: Boolean? = null
        // Saves a recite score so the record list has an entry. The recited text is parsed by
        // PoemParser and sent as JSON.
        AncientPoemReciteViewModel().saveAncientPoemReciteScores(
            AncientPoemReciteResultRequest(1622, 88, 90, 85, 80, 86, 89, GsonUtils.toJson(PoemParser.parsePoemText("床前明月光，疑是地上霜。")))
        ).observeForever { saved = it }
        settle { saved != null }
        assertEquals(true, saved)
        // With an empty intent, open points it at the record activity.
        val record = open<AncientPoemRecitedRecordActivity>(Intent())
        settle { record.shown("静夜思") != null }
        assertNotNull("the recited poem is listed", record.shown("静夜思"))
        // 88 is the total saved above; the result screen is expected to show it again with 90 as
        // fluency and 89 as pronunciation.
        assertNotNull("with its score", record.shown("88"))

        // Its score block opens the recite result with the parts of the score.
        TestSession.screenshot("poem_recited_record", 1500)
        // Tapping the score text starts the result screen.
        TestSession.tap("88")
        settle(300)
        val result = open<AncientPoemReciteResultActivity>(record.next())
        // Waits for the fluency field to read 90 before all three scores are checked.
        settle { result.findViewById<TextView>(R.id.tv_fluency_score).text == "90" }
        assertEquals("88", result.findViewById<TextView>(R.id.tv_score).text.toString())
        assertEquals("90", result.findViewById<TextView>(R.id.tv_fluency_score).text.toString())
        assertEquals("89", result.findViewById<TextView>(R.id.tv_pronounce_score).text.toString())
        // and the recited lines as saved (the list below the scores).
        val lines = result.findViewById<RecyclerView>(R.id.rv_content)
        // The lines come from the JSON saved above, so the list must not be empty.
        settle { (lines.adapter?.itemCount ?: 0) > 0 }
        assertTrue("the recited lines are listed", lines.adapter!!.itemCount > 0)
        TestSession.screenshot("poem_recite_result", 1500)
    }

    @Test
    fun reciteListCountsTheRecitedPoemsAndOpensTheirRecord() {
        // This is set before MainScreens.launchTo, so the home screen starts with privacy already
        // agreed.
        ConfigHelper.agreePrivacy = true
        signInDemoUser()
        // The home menu's 全部功能 opens the all-functions popup, whose 古诗背诵 opens the list.
        val home = MainScreens.launchTo(R.id.mainFragment)
        TestSession.tap("全部功能")
        settleUntil("the all-functions popup") { TestSession.shown("学习工具") != null }
        TestSession.screenshot("home_all_functions", 600)
        TestSession.tap("古诗背诵")
        // The popup's entry is started from the home activity, so the intent is taken from home.
        val list = open<AncientPoemReciteListActivity>(home.next())
        // Waits up to 3 s for the same category that the collection test opens.
        settle(3000) { list.shown("一年级必背古诗") != null }
        TestSession.screenshot("poem_recite_list", 1000)
        TestSession.tap("背诵记录")
        settle(300)
        // Only the target class is checked; the record screen is not opened here.
        assertEquals(AncientPoemRecitedRecordActivity::class.java.name, list.next().component!!.className)
    }
}
