package com.lorlavio.classroom.refactor.ui.viewmodel

import com.lorlavio.classroom.refactor.utils.CastDebugHelper

/**
 * 手动投屏播放。
 */
suspend fun playCastSuccess(): Boolean = CastDebugHelper.manualPlay()
