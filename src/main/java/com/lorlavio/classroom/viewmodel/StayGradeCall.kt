/*
 * Invoking sends the stored id to the service's stayGrade call and returns its result.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.refactor.request.UpgradeGradeRequest

class StayGradeCall(private val viewModel: HomeViewModel, private val id:String)  {

    suspend operator fun invoke()=viewModel.mService.stayGrade(UpgradeGradeRequest(id))

}
