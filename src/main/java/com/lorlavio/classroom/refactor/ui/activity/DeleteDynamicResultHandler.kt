/*
 * Reacts to a delete result by showing a success toast, closing the activity and posting a removal
 * event for other screens.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.utils.ToastCustomer
import org.greenrobot.eventbus.EventBus

/**
 * 删除动态结果处理器。
 */
class DeleteDynamicResultHandler(private val activity: DynamicDetailActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        ToastCustomer.show("删除成功")
        activity.finish()
        // A sticky post also reaches subscribers that register after it is sent.
        EventBus.getDefault().postSticky(MessageEvent(EventBusCode.NOTIFY_DYNAMIC_ITEM_REMOVE))
    }
}
