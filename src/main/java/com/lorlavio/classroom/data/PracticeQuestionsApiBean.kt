/*
 * Holds seven practice question settings, all nullable, so each value must be null-checked before
 * use.
 */
package com.lorlavio.classroom.data

data class PracticeQuestionsApiBean(
    val id: Int?,
    val questionMethod: Int?,
    val screenSettings:Int?,
    val questionNum:Int?,
    val refName:String?,
    val refType:String?,
    val practiceType:String?
)
