package com.lorlavio.classroom.data

/**
 * Data class representing the parameters for learning modules.
 *
 * @property applicableGrades The grades applicable for the learning module.
 * @property showModuleTypes The types of modules to be shown.
 */
data class LearnModuleParam(
    val applicableGrades: String?,
    val showModuleTypes: List<Int>?= null
)
