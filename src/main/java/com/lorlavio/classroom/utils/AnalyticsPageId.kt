/*
 * Page IDs passed to AnalyticsManager.trackPageStart and trackPageEnd, which report them as
 * page_id and, for the following page, as refer_page.
 */
package com.lorlavio.classroom.utils

/**
 * 页面标识常量。
 */
object AnalyticsPageId {
    const val HOME = "home"
    const val LOGIN = "login"
    const val WELCOME = "welcome"
    const val BOOKSHELF = "bookshelf"
    const val STUDY = "study"
    const val SETTINGS = "settings"
    const val COURSE_DETAIL = "course_detail"
    const val BOOK_DETAIL = "book_detail"
}
