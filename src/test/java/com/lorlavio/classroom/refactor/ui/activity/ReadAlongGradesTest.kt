package com.lorlavio.classroom.refactor.ui.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.request.UserAssessmentScoreRequest
import com.lorlavio.classroom.refactor.ui.settle
import com.lorlavio.classroom.refactor.ui.signInDemoUser
import com.lorlavio.classroom.refactor.ui.viewmodel.ReadAlongTaskViewModel
import com.lorlavio.classroom.refactor.utils.PoemParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A clock-in plan's finished read-along task: its grades screen shows the scores the task saved. */
@RunWith(RobolectricTestRunner::class)
class ReadAlongGradesTest {

    @Test
    fun gradesShowTheSavedReadAlongScores() {
        signInDemoUser()
        // What the read-along task saves once evaluated (ReadAlongTaskActivity).
        var saved: Boolean? = null
        ReadAlongTaskViewModel().appUserAssessmentSave(
            UserAssessmentScoreRequest(
                businessId = 13011, businessType = "clock_task-follow", totalScore = 76,
                content = GsonUtils.toJson(PoemParser.parsePoemText("天地人，你我他。")),
                fluencyScore = 81, pronunciationScore = 72, rhythmScore = 70, toneScore = 75, completenessScore = 90,
            )
        ).observeForever { saved = it }
        settle { saved != null }
        assertEquals(true, saved)

        // A finished read-along task's row opens its grades (SignupTaskSubDslItem).
        val intent = Intent(RuntimeEnvironment.getApplication(), MyReadAlongGradesActivity::class.java)
            .putExtra("clockTaskId", 13011).putExtra("clockPlanId", 1301)
        val grades = Robolectric.buildActivity(MyReadAlongGradesActivity::class.java, intent).setup().get()
        val score = grades.findViewById<TextView>(R.id.tv_score)
        settle { score.text == "76" }
        assertEquals("76", score.text.toString())
        assertEquals("81", grades.findViewById<TextView>(R.id.tv_fluency_score).text.toString())
        assertEquals("90", grades.findViewById<TextView>(R.id.tv_integrity_score).text.toString())
        assertEquals("72", grades.findViewById<TextView>(R.id.tv_pronounce_score).text.toString())
        val lines = grades.findViewById<RecyclerView>(R.id.rlv_read_along)
        settle { (lines.adapter?.itemCount ?: 0) > 0 }
        assertTrue("the read lines are listed", lines.adapter!!.itemCount > 0)
    }
}
