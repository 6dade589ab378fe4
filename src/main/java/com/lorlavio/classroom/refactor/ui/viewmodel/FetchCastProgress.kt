package com.lorlavio.classroom.refactor.ui.viewmodel

import com.lorlavio.classroom.refactor.utils.CastDebugHelper

/**
 * 查询当前播放进度。
 */
suspend fun fetchCastProgress(): Pair<Long, Long>? = CastDebugHelper.manualGetProgress()
