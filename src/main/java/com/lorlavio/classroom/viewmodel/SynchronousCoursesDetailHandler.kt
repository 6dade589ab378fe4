/*
 * Writes a successful course-detail response into _curseDetailData, including a null payload.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.CurseTabListInfoData
import com.lorlavio.classroom.utils.ToastCustomer

internal class SynchronousCoursesDetailHandler(
    private val owner: OrderViewModel
) : (CommonResponse<CurseTabListInfoData>) -> Unit {
    override fun invoke(it: CommonResponse<CurseTabListInfoData>) {
        if (it.isSuccess) {
            owner._curseDetailData.value = it.data
        } else {
            // On failure only the message is shown, so _curseDetailData keeps its previous value.
            ToastCustomer.show(it.msg)
        }
    }
}
