/*
 * Names modules or click areas; no AnalyticsManager method adds these itself, so they are reported
 * only inside a properties map passed to track.
 */
package com.lorlavio.classroom.utils

/**
 * 模块位置或点击区域常量。
 */
object AnalyticsPosition {
    const val FUNCTION_AREA = "function_area"
    const val QUICK_NAVIGATION = "quick_navigation"
    const val RECOMMENDATION = "recommendation"
    const val VIP_COURSE = "vip_course"
    const val BOOKSHELF = "bookshelf"
    const val BOOKSHELF_START_STUDY = "bookshelf_start_study"
    const val POPUP = "popup"
}
