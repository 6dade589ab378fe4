package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.CruseInfoData
import com.lorlavio.classroom.utils.ToastCustomer

/** Drops responses whose request is no longer the latest in flight (gen mismatch). */
internal class SynchronousCoursesListHandler(
    private val gen: Long,
    private val owner: OrderViewModel
) : (CommonResponse<List<CruseInfoData>>) -> Unit {
    override fun invoke(it: CommonResponse<List<CruseInfoData>>) {
        // Stale responses are ignored entirely, including their error toast, so only the latest
        // request updates state.
        if (gen != owner.latestGen) return
        if (it.isSuccess) {
            owner._curseListData.value = it.data
        } else {
            ToastCustomer.show(it.msg)
        }
    }
}
