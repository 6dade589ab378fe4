package com.lorlavio.classroom.refactor.ui.viewmodel

import com.lorlavio.classroom.refactor.utils.CastDebugHelper

/**
 * 退出投屏：走手动停止流程
 * */
internal suspend fun exitCastManualStop(): Boolean = CastDebugHelper.manualStop()
