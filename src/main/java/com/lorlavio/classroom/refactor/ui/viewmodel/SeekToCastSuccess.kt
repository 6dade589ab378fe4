package com.lorlavio.classroom.refactor.ui.viewmodel

import com.lorlavio.classroom.refactor.utils.CastDebugHelper

/**
 * 手动投屏拖动进度。
 */
suspend fun seekToCastSuccess(positionMs: Long): Boolean = CastDebugHelper.manualSeek(positionMs)
