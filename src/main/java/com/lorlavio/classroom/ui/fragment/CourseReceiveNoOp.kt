/*
 * Shared callback that does nothing, for places requiring a non-null action.
 */
package com.lorlavio.classroom.ui.fragment

// 空操作回调
internal object CourseReceiveNoOp : () -> Unit {
    override fun invoke() = Unit
}
