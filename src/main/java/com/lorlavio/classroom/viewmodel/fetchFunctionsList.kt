/*
 * Suspending HomeViewModel extension that passes the function-list parameter to mService and
 * returns the response; the result is applied by handleFunctionsList.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.AppFunctionData
import com.lorlavio.classroom.data.AppFunctionParam
import com.lorlavio.classroom.data.CommonResponse

suspend inline fun HomeViewModel.fetchFunctionsList(appFunctionParam: AppFunctionParam):
        CommonResponse<List<AppFunctionData>> {
    return mService.getFunctionsList(appFunctionParam)
}
