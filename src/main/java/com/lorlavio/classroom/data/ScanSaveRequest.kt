/*
 * Request payload for saving a scan; only browserType has a default.
 */
package com.lorlavio.classroom.data

data class ScanSaveRequest(val booksId: Int, val rankId: Int, val rankClassifyId: Int, val inCodesContentsId: Int, val browserType: String = "", val scanCodeType: String)
