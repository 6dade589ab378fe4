package com.lorlavio.classroom.data

/**
 * Data class representing the parameters for recent learning modules.
 *
 * @property moduleType The type of the module.
 * @property applicableGrades The grades applicable for the learning module.
 * @property limit The limit on the number of items to return.
 * @property showModuleTypes The types of modules to be shown.
 */
data class LearnRecentParam(
    val moduleType: String? = "",
    val applicableGrades: String? = "",
    val limit: Int?,
    val showModuleTypes: List<Int>?= null
)
