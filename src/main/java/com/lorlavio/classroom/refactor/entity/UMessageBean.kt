package com.lorlavio.classroom.refactor.entity

/*
* type cmd 1:公告 2:学习计划考试状态变更 3:学习记录变更
*
* 如果是公告 value就是html 跳转webView
* 2: 1 待复习  2待考试 3待学习  4 已过期  5已学习  6未通过  7已通过  将已经开始的计划状态改变
* 3:学习记录 value是课程编号
* */
data class UMessageBean (
    val custom: Custom?
)
