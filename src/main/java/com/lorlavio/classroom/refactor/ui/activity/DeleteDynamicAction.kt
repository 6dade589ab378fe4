/*
 * Asks the view model to delete the current dynamic and hands the result to
 * DeleteDynamicResultHandler, observed for the activity's lifecycle.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.lifecycle.Observer

/**
 * 删除动态操作。
 */
class DeleteDynamicAction(private val activity: DynamicDetailActivity) : () -> Unit {
    override fun invoke() {
        // A missing dynamic sends id 0.
        activity.mViewModel.deleteDynamic(activity.dynamicInfoBean?.id ?: 0)
            .observe(activity, Observer(DeleteDynamicResultHandler(activity)))
    }
}
