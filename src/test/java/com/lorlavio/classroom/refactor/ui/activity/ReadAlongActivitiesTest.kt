/*
 * Covers the read-along task of plan 1301 and the grades screen that follows it. The grades test
 * saves an assessment through ReadAlongTaskViewModel, then opens MyReadAlongGradesActivity for the
 * same task and plan and reads each score back from its views. The task test grants the recording
 * permissions, opens the task through the joined plan's list and taps the record button. It checks
 * that the button shows its countdown and then reaches RECORDING.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.TestSession
import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.widget.RecordVoiceButton
import com.lorlavio.classroom.refactor.request.UserAssessmentScoreRequest
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.signInDemoUser
import com.lorlavio.classroom.TestSession.tap
import com.lorlavio.classroom.refactor.ui.viewmodel.ReadAlongTaskViewModel
import com.lorlavio.classroom.refactor.utils.PoemParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A clock-in plan's read-along task (opened with its "follow" entry) and, once finished, its grades screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadAlongActivitiesTest {

    @Test
    fun gradesShowTheSavedReadAlongScores() {
        signInDemoUser()
        // What the read-along task saves once evaluated (ReadAlongTaskActivity).
        var saved: Boolean? = null
        // The scores are tied to task 13011 under businessType clock_task-follow, and the grades
        // screen is opened for that task below, so the two must match. content is the text parsed
        // by PoemParser and serialised with Gson, which supplies the lines the grades list shows.
        ReadAlongTaskViewModel().appUserAssessmentSave(
            UserAssessmentScoreRequest(
                businessId = 13011, businessType = "clock_task-follow", totalScore = 76,
                content = GsonUtils.toJson(PoemParser.parsePoemText("天地人，你我他。")),
                fluencyScore = 81, pronunciationScore = 72, rhythmScore = 70, toneScore = 75, completenessScore = 90,
            )
        ).observeForever { saved = it }
        // saved stays null until the LiveData delivers.
        settle { saved != null }
        assertEquals(true, saved)

        // A finished read-along task's row opens its grades (SignupTaskSubDslItem).
        val intent = Intent(RuntimeEnvironment.getApplication(), MyReadAlongGradesActivity::class.java)
            .putExtra("clockTaskId", 13011).putExtra("clockPlanId", 1301)
        val grades = Robolectric.buildActivity(MyReadAlongGradesActivity::class.java, intent).setup().get()
        val score = grades.findViewById<TextView>(R.id.tv_score)
        settle { score.text == "76" }
        assertEquals("76", score.text.toString())
        // Each view shows its matching field: fluency 81, completeness 90 in tv_integrity_score,
        // pronunciation 72 in tv_pronounce_score. Rhythm and tone are saved but not checked.
        assertEquals("81", grades.findViewById<TextView>(R.id.tv_fluency_score).text.toString())
        assertEquals("90", grades.findViewById<TextView>(R.id.tv_integrity_score).text.toString())
        assertEquals("72", grades.findViewById<TextView>(R.id.tv_pronounce_score).text.toString())
        val lines = grades.findViewById<RecyclerView>(R.id.rlv_read_along)
        settle { (lines.adapter?.itemCount ?: 0) > 0 }
        assertTrue("the read lines are listed", lines.adapter!!.itemCount > 0)
        TestSession.screenshot("read_along_grades", 600)
    }

    @Test
    fun readAlongTaskListsItsTextAndStartsListeningAfterTheCountdown() {
        signInDemoUser()
        // Granted through the application shadow before the task opens and the record button is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        StudyPlans.join(1301)
        // The joined plan's follow-read task, tapped in its task list, opens the read-along.
        StudyPlans.openJoinedPlan("21天晨读计划")
        tap("第4天 跟读儿歌")
        val task = StudyPlans.started(ReadAlongTaskActivity::class.java)
        val lines = task.findViewById<RecyclerView>(R.id.rlv_read_along)
        settle { (lines.adapter?.itemCount ?: 0) >= 2 }
        // The task's text is listed as exactly two lines.
        assertEquals(2, lines.adapter!!.itemCount)

        val button = task.findViewById<RecordVoiceButton>(R.id.followReadButton)
        TestSession.screenshot("read_along_task", 600)
        tap(button.findViewById<View>(R.id.ll_microphone_btn))
        // The record button counts down before it listens.
        settle(3000) { TestSession.shown("准备开始") != null }
        TestSession.screenshot("read_along_countdown", 300)
        // A longer wait than for the countdown label, since the button only records once the
        // countdown ends.
        settle(6000) { button.state == RecordVoiceButton.State.RECORDING }
        TestSession.screenshot("read_along_recording", 600)
        assertEquals(RecordVoiceButton.State.RECORDING, button.state)
    }
}
