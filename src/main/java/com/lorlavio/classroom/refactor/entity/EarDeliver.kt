package com.lorlavio.classroom.refactor.entity

import java.io.Serializable

/**
 * @param clockPlanId  所属的打卡计划的 ID
 * @param clockTaskId  所属的计划详情的 ID
 * @param albumCover  任务关联的专辑封面
 * @param businessId  任务关联业务 ID
 */
data class EarDeliver(
   var taskCompleted: Boolean=false,
   val actType: String = "DEFAULT",
    val clockPlanId: Int = 0,
    val clockTaskId: Int = 0,
    val studyNumLimit: Boolean = false,
    val from: String = "",
    var albumCover: String = "",
    val businessId: Int = 0, // 任务关联业务 ID
    var appMaterialId:Int?=null //素材 ID
): Serializable
