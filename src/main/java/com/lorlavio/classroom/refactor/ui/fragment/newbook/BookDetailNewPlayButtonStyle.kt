package com.lorlavio.classroom.refactor.ui.fragment.newbook

// 详情页播放按钮的展示样式。
data class BookDetailNewPlayButtonStyle(
    val text: String,
    val textColor: String,
    val textStyle: Int,
    val iconRes: Int,
    val iconWidthDp: Int,
    val iconHeightDp: Int
)
