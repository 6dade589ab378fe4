package com.lorlavio.classroom.ui.fragment

/**
 * Seconds to wait before another SMS code can be requested.
 */
private const val DEFAULT_SMS_CODE_COOLDOWN_SECONDS = 90
