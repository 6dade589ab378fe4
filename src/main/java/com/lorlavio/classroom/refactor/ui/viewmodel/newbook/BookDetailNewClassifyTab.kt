/*
 * Holds one classify tab: its id, its title, its raw and parsed type, and both the displayed and
 * the source lock state, plus optional badge, VIP tag and image data.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

data class BookDetailNewClassifyTab(
    val classifyId: Int,
    val title: String,
    val rawType: String,
    val type: BookDetailNewClassifyType,
    val locked: Boolean,
    val lockFlag: Int?,
    val sourceLocked: Boolean,
    val sourceLockFlag: Int?,
    val badgeType: BookDetailNewTabBadgeType = BookDetailNewTabBadgeType.NONE,
    val vipTagText: String? = null,
    val vipDisplayStyle: String? = null,
    val defaultImage: String? = null,
    val selectedImage: String? = null,
)
