/*
 * After the course receive popup, marks a pending start-learning only for RECEIVE_NOW on a
 * "resource" detail, then reloads the data.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.ShowBuyStatus

class CourseReceivePopAction(private val fragment: ResourceExceptionFragment) : () -> Unit {
    override fun invoke(): Unit {
        fragment.pendingLimitedFreeStartLearning =
            fragment.currentBuyStatus == ShowBuyStatus.RECEIVE_NOW &&
                fragment.args.detailType == "resource"
        fragment.loadData()
    }
}
