/*
 * Handles the loaded dictionary list by opening the answer view for a content entry. Each call
 * passes the same plan, task and content ids, a try-learn flag and the poster status. The calls
 * differ only in the final URL argument, which comes from the dictionary entry whose itemValue is
 * "answer".
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.lorlavio.classroom.refactor.utils.openAnswer

/**
 * 打开答案回调处理器
 */
internal class OpenAnswerCallback(
    private val activity: SignupTaskDetailActivity,
    private val info: SignupTaskDetailBean.ContentBean?,
    private val posterInfo: PosterConfigInfoBean
) : (ArrayList<SysDictItem>?) -> Unit {
    
    override fun invoke(list: ArrayList<SysDictItem>?) {
        // A guard flag on the activity ignores further callbacks while an answer is already
        // opening.
        if (activity.isOpeningAnswer) {
            return
        }
        // Takes the remark of the first item whose itemValue is "answer". The result is null when
        // the list is null or has no such item.
        val url = list?.find {
            if (it.itemValue == "answer") {
                true
            } else {
                false
            }
        }?.remark
        // A missing or empty remark passes null as the URL.
        if (url.isNullOrEmpty()) {
            activity.isOpeningAnswer = true
            // The try-learn flag is 1 only when the activity's act type is "TRY_LEARN", and 0
            // otherwise. The poster status falls back to 0.
            openAnswer(
                activity,
                activity,
                info?.clockPlanId,
                info?.clockTaskId,
                info?.id,
                if (activity.getActType() == "TRY_LEARN") 1 else 0,
                posterInfo.posterConfig?.status ?: 0,
                true,
                null
            )
        } else {
            // The else branch passes the remark with extra parameters appended, and any null id
            // falls back to 0.
            activity.isOpeningAnswer = true
            openAnswer(
                activity,
                activity,
                info?.clockPlanId,
                info?.clockTaskId,
                info?.id,
                if (activity.getActType() == "TRY_LEARN") 1 else 0,
                posterInfo.posterConfig?.status ?: 0,
                true,
                with(activity) { url.appendUrlParams(
                    203,
                    info?.id ?: 0,
                    info?.clockPlanId ?: 0,
                    info?.clockTaskId ?: 0,
                    if (activity.getActType() == "TRY_LEARN")1 else 0,
                    posterInfo.posterConfig?.status ?: 0
                ) }
            )
        }
    }
}
