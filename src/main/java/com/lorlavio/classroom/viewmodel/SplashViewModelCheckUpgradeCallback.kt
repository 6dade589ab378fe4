/*
 * Stores the upgrade check response data in _upgradeData.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.UpgradeData

internal class SplashViewModelCheckUpgradeCallback(
    private val model: SplashViewModel
) : (CommonResponse<UpgradeData>) -> Unit {

    override fun invoke(it: CommonResponse<UpgradeData>) {
        // No success check is made, so a failed response's data still replaces the previous
        // upgrade data.
        model._upgradeData.value = it.data
    }
}
