/*
 * Routes a tapped try-learn task to a screen once its task detail arrives. When status is 0 or the
 * task is not a follow task, the detail's content decides the route. An incomplete multi-part task
 * or a reading task opens SignupTaskDetailActivity. A follow task opens ReadAlongTaskActivity, and
 * a question task first loads the poster config and then opens the answer screen. An ear task
 * opens the audio album or the running player. Otherwise, MyReadAlongGradesActivity opens with the
 * last follow entry.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.entity.EarDeliver
import com.lorlavio.classroom.refactor.entity.PlanSaleDetailBean
import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.lorlavio.classroom.utils.ServiceManager

internal class TryLearnTaskJumper(
    private val data: PlanSaleDetailBean.TriedTask.Children,
    private val activity: SignUpPlanDetailActivity,
    private val clockTaskId: Int,
    private val context: Context,
) : (SignupTaskDetailBean?) -> Unit {
    override fun invoke(it: SignupTaskDetailBean?) {
        // The else branch runs for a follow task with a nonzero status, whether or not the detail
        // is null or empty.
        if (data.status == 0 || !data.isFollow()) {
            // A null detail or an empty contentList ends the call here, which is what makes the
            // non-null assertions below hold.
            if (it?.contentList.isNullOrEmpty()) return
            // Needs more than one entry and isComplete exactly false. A null isComplete does not
            // match, so that task falls through to the type checks.
            if (it!!.contentList!!.size > 1 && it.isComplete == false) {
                activity.jump(
                    SignupTaskDetailActivity::class.java,
                    Bundle().apply {
                        putTyped("TRY_LEARN")
                        putId(data.id ?: 0)
                    }
                )
            } else if (it.isRead) {
                activity.jump(
                    SignupTaskDetailActivity::class.java,
                    Bundle().apply {
                        putTyped("TRY_LEARN")
                        putId(data.id ?: 0)
                    }
                )
            } else if (it.isFollow) {
                // Pauses current audio before the read-along screen opens. Nothing happens when
                // the service is null.
                ServiceManager.exoPlayerService?.pause()
                // findLast takes the last follow entry. If there is none, putBean receives null.
                val contentFollow = it.contentList?.findLast { sign ->
                    sign.type == "follow"
                }
                activity.jump(
                    ReadAlongTaskActivity::class.java,
                    Bundle().apply {
                        putTyped("TRY_LEARN")
                        putBean(contentFollow)
                    }
                )
            } else if (it.isQuestion) {
                ServiceManager.exoPlayerService?.pause()
                val questionSign = it.contentList?.findLast { sign ->
                    sign.type == "question"
                }
                // The observer is bound to the activity's lifecycle, so PosterAnswerOpener runs
                // for each poster config delivered while the activity is active.
                activity.mViewModel.posterConfig(questionSign?.clockPlanId).observe(
                    activity,
                    Observer(
                        PosterAnswerOpener(
                            activity,
                            context,
                            contentBean = questionSign
                        )
                    )
                )
            } else if (it.isEar) {
                val earSign = it.contentList?.findLast { sign ->
                    sign.type == "ear"
                }
                // Opens the album unless a player service exists and already holds this ear
                // entry's id. Example: currentAudioId 12 and earSign id 12 go to the player screen
                // instead.
                if (ServiceManager.exoPlayerService == null || ServiceManager.exoPlayerService?.currentAudioId != earSign?.id) {
                    // studyNumLimit is true only when completeType is 2 and hasStudyNum() is
                    // false. Missing ids default to 0.
                    val earDeliver = EarDeliver(
                        taskCompleted = it.isComplete ?: false,
                        actType = "TRY_LEARN",
                        clockPlanId = earSign?.clockPlanId ?: 0,
                        clockTaskId = earSign?.clockTaskId ?: 0,
                        studyNumLimit = it.completeType == 2 && !it.hasStudyNum(),
                        from = "SignupPlanDetailActivity",
                        albumCover = "",
                        businessId = earSign?.id ?: 0
                    )
                    activity.jump(AudioAlbumDetailActivity::class.java, Bundle().putBean(earDeliver))
                } else {
                    // Casts context to Activity, so a context that is not an Activity throws
                    // ClassCastException.
                    ServiceManager.exoPlayerService?.intoPlayerActivity(context as Activity)
                }
            }
        } else {
            // The grades route passes the constructor's clockTaskId, the activity's clockPlanId (0
            // when null) and the last follow entry, which is null if there is none.
            ServiceManager.exoPlayerService?.pause()
            val contentFollow = it?.contentList?.findLast { sign ->
                sign.type == "follow"
            }
            activity.jump(
                MyReadAlongGradesActivity::class.java,
                Bundle().apply {
                    putInt("clockTaskId", clockTaskId)
                    putInt("clockPlanId", activity.clockPlanId ?: 0)
                    putBean(contentFollow)
                    putTyped("TRY_LEARN")
                }
            )
        }
    }
}
