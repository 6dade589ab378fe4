/*
 * Suspending HomeViewModel extension that forwards the document-library parameters to mService and
 * returns its response as is.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.DocumentLibraryHomeData
import com.lorlavio.classroom.data.DocumentLibraryHomeParam

suspend inline fun HomeViewModel.fetchDocumentLibraryHome(param: DocumentLibraryHomeParam):
        CommonResponse<List<DocumentLibraryHomeData>> {
    // Success and null data are not checked here; handleDocumentLibraryHome does that.
    return mService.getDocumentLibraryHome(param)
}
