/*
 * Holds a sale plan's details as immutable value objects whose properties are all nullable, so an
 * absent value arrives as null rather than a default. Nested types model tried tasks as a
 * two-level tree, plus a clock activity and a clock setting.
 */
package com.lorlavio.classroom.refactor.entity

import com.lorlavio.classroom.data.SalesConfig
import com.lorlavio.classroom.data.VipRightsInfo

/**
 * Data-class equality, hashing and copy cover all twenty-one constructor properties, and callers
 * must handle null for each.
 */
data class PlanSaleDetailBean(
    val btnStatus: Int?,
    val clockActivity: ClockActivity?,
    val clockSetting: ClockSetting?,
    val description: String?,
    val btnStatusName: String?,
    val hasMemberBenefits: Boolean?,
    val finishTime: String?,
    val finishType: Int?,
    val id: Int?,
    val isSaleEnabled: Boolean?,
    val originPrice: Double?,
    val picUrl: String?,
    val planName: String?,
    val propagandaText: String?,
    val salePrice: Double?,
    val saleType: Int?,
    val status: Boolean?,
    val triedTaskList: List<TriedTask>?,
    val appUserVipRightsRemoteApiDTO: VipRightsInfo?,
    val salesConfig: SalesConfig?,
    val dialogStatus: Int?,
) {
    /**
     * Top level of the task tree; its children list holds Children entries.
     */
    data class TriedTask(
        val children: List<Children>?,
        val id: Int?,
        val parentId: Int?,
        val status: Int?,
        val taskName: String?,
        val taskGroupType: String?,
        val type: Int?,
    ) {
        data class Children(
            val children: List<Children_2>?,
            val id: Int?,
            val parentId: Int?,
            val status: Int?,
            val taskName: String?,
            val taskGroupType: String?,
            val type: Int?,
        ) {
            /**
             * Exact, case-sensitive match, so a null or differently cased taskGroupType gives
             * false.
             */
            fun isFollow(): Boolean = taskGroupType == "follow"

            /**
             * Declares no properties, so entries in the innermost children list carry no data.
             */
            class Children_2
        }
    }

    /**
     * Times stay as nullable strings and amounts as nullable doubles, with no parsing or range
     * checks here.
     */
    data class ClockActivity(
        val beginTime: String?,
        val clockPlanId: Int?,
        val conditionAmount: Int?,
        val conditionType: Int?,
        val endTime: String?,
        val isIncludeRepair: Boolean?,
        val refundRate: Int?,
        val payAmount: Double?,
        val refundAmount: Double?,
        val ruleDescription: String?,
        val text: String?,
    )

    data class ClockSetting(
        val beginTime: String?,
        val clockPlanId: Int?,
        val endTime: String?,
        val mode: Int?,
        val status: Int?,
        val statusDesc: String?,
        val type: Int?
    )
}
