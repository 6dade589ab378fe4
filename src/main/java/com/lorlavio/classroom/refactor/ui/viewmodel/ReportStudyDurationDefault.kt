package com.lorlavio.classroom.refactor.ui.viewmodel

// ================= 学习时长上报 =================

/**
 * 默认的回调函数
 */
val defaultReportStudyDurationCallback: () -> Boolean = { false }
