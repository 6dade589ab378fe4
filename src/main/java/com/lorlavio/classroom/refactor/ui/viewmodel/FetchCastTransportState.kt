package com.lorlavio.classroom.refactor.ui.viewmodel

import com.lorlavio.classroom.refactor.utils.CastDebugHelper

/**
 * 查询投屏播放状态。
 */
suspend fun fetchCastTransportState(): String? = CastDebugHelper.manualGetTransportState()
