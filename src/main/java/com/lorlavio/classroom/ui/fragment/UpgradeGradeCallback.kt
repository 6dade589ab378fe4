/*
 * Handles the result of a grade upgrade request. On success it shows a confirmation toast, marks
 * the upgrade as done, writes the new grade name and id into the cached user detail info, then
 * posts a LiveEventBus refresh and a sticky EventBus grade-change message. On failure it calls
 * ToastCustomer.show() with no message argument.
 */
package com.lorlavio.classroom.ui.fragment

import com.angcyo.dsladapter.className
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.utils.ToastCustomer
import com.jeremyliao.liveeventbus.LiveEventBus
import org.greenrobot.eventbus.EventBus

internal class UpgradeGradeCallback(
    var gradeName: String?,
    var fragment: MainFragment,
    var gradeId: String?
) : (Boolean?) -> Unit {
    override fun invoke(upResult: Boolean?) {
        // The !! throws NullPointerException if the observed result is null, so only true and
        // false reach the branches below.
        if (upResult!!) {
            ToastCustomer.show("已选择${gradeName}")
            ConfigHelper.upgradeGradeDone()
            val userDetailInfo = ConfigHelper.userDetailInfo
            // If no user detail info is cached, both assignments are skipped and null is written
            // back.
            userDetailInfo?.gradeName = gradeName
            userDetailInfo?.gradeId = gradeId
            ConfigHelper.userDetailInfo = userDetailInfo
            //发送学段年级刷新通知
            LiveEventBus.get<String>("refreshGradeRegion").post(fragment.className())
            //发送当前学段改变的通知
            EventBus.getDefault().postSticky(MessageEvent(EventBusCode.UPDATE_VIDEO_CENTER_LIST_STUDY, gradeId.orEmpty()))
        } else {
            // Runs only when the upgrade result is false.
            ToastCustomer.show()
        }
    }
}
