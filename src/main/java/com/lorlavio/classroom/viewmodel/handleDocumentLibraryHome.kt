/*
 * Posts the document-library list to _documentCenterData only on success, so a failed response
 * keeps the previous value.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.DocumentLibraryHomeData

internal inline fun HomeViewModel.handleDocumentLibraryHome(response: CommonResponse<List<DocumentLibraryHomeData>>){
    if (response.isSuccess) {
        // Null data on success is posted as null, not as an empty list.
        _documentCenterData.value = response.data
    }
}
