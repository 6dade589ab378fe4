package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

/**
 * 视频最近学习记录。
 */
data class BookDetailNewVideoLastStudyInfo(
    val albumIdentifier: String,
    val uid: String,
    val mediaId: String,
    val date: Long,
    val playbackTime: Long,
    val source: String = "lastStudy",
)
