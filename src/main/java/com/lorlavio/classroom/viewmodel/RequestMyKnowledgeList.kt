/*
 * Suspending OrderViewModel extension that passes the MyKnowledgeRequest to
 * mService.myKnowledgeList and returns the raw response, whose type MyKnowledgeListHandler
 * accepts.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.CurseTabListInfoData
import com.lorlavio.classroom.data.MyKnowledgeRequest

suspend fun OrderViewModel.requestMyKnowledgeList(request: MyKnowledgeRequest): CommonResponse<List<CurseTabListInfoData>> {

    return mService.myKnowledgeList(request)

}
