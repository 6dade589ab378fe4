/*
 * Holds three nullable values, fixed after construction since each is val.
 */
package com.lorlavio.classroom.data

data class BookResourceTopInfo(
    val appMaterialType: Int?,
    val appMaterialTypeStr: String?,
    val appMaterialTypeRefCount: Int?
){
}
