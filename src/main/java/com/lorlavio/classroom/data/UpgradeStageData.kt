/*
 * Holds a stage with its grade id and grade name, all nullable strings.
 */
package com.lorlavio.classroom.data

data class UpgradeStageData (
    val stage : String?,
    val gradeId : String?,
    val gradeName : String?
)
