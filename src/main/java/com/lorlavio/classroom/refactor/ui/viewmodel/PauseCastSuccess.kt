package com.lorlavio.classroom.refactor.ui.viewmodel

import com.lorlavio.classroom.refactor.utils.CastDebugHelper

/**
 * 暂停投屏：走手动暂停流程
 * */
internal suspend fun pauseCastSuccess(): Boolean = CastDebugHelper.manualPause()
