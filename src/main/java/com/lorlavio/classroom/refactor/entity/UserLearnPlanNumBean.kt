package com.lorlavio.classroom.refactor.entity

/**
 * 学习状态数量
 * checkStatus  //学习计划考试状态 1:待复习  2:待考试  3:待学习  4:已过期  5已学习  6未通过  7已通过
learnStatus  //记忆任务状态 0:初始状态  1:正在学习 2:复习中  3:已通过  4:考试中  5:待继续  6:未通过
learnStatusName //记忆任务状态对应名称
statusNum  //对应状态下数量
 *
 */
data class UserLearnPlanNumBean(
    val checkStatus: Int?,
    val learnStatus: Int?,
    val learnStatusName: String?,
    val statusNum: Int?,
)
