/*
 * Holds one volume's nullable fields; isSelected is the only non-null one and starts false.
 */
package com.lorlavio.classroom.data

data class BookVolumeInfoData(
    var id: Int?,
    var cover: String?,
    var coverName: String?,
    var version: String?,
    var publisher: String?,
    var volumeCode: String?,
    var subjectCode: String?,
    var sortNum: Int?,
    var isSelected:Boolean = false
){
}
