/*
 * Invoking sends the stored id to the service's upGrade call and returns its result.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.refactor.request.UpgradeGradeRequest

class UpGradeCall(private val viewModel: HomeViewModel, private val id:String)  {

    suspend operator fun invoke()=viewModel.mService.upGrade(UpgradeGradeRequest(id))

}
