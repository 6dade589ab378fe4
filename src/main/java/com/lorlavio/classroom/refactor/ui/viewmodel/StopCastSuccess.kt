package com.lorlavio.classroom.refactor.ui.viewmodel

import com.lorlavio.classroom.refactor.utils.CastDebugHelper

/**
 * 手动投屏停止投屏。
 */
suspend fun stopCastSuccess(): Boolean = CastDebugHelper.manualStop()
