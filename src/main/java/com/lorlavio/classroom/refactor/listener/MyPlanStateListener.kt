package com.lorlavio.classroom.refactor.listener

/**
 * Receives a single flag per change, true meaning the empty page should be shown.
 */
interface MyPlanStateListener {
    /**
     * 空数据状态变化回调
     * @param isEmpty true=空数据(显示空页面), false=有数据(显示内容)
     */
    fun onMyPlanEmptyStateChanged(isEmpty: Boolean)
}
