/*
 * Carries one non-null rankClassifyId, which equality compares.
 */
package com.lorlavio.classroom.data

data class BookResourceRequest(var rankClassifyId:Int){
}
