/*
 * Fetches the agreement for the given integer type by calling owner.mService.getPrivacyAgreement
 * when invoked.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PrivacyInfo

internal class VipDetailCall(
    private val owner: OrderViewModel,
    private val type: Int
) {
    suspend operator fun invoke(): CommonResponse<PrivacyInfo> =
        owner.mService.getPrivacyAgreement(type)
}
