/*
 * Share link data; every field is nullable, so readers must handle absence.
 */
package com.lorlavio.classroom.data

data class ShareLinkInfo(val id: Int?, val contentName: String?, val newPrintCodeUrl: String?, val h5PageUrl: String?, val forcePromotionUrl: String?, val type: String?)
