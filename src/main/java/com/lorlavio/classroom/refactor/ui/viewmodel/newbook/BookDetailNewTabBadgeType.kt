/*
 * Kinds of badge a tab can show, where NONE means no badge.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

enum class BookDetailNewTabBadgeType {
    NONE,
    VIP,
    LOCK,
    EXCHANGE
}
