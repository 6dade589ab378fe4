/*
 * Pairs a load state with its chapter list; the defaults give an idle payload with no chapters.
 */
package com.lorlavio.classroom.refactor.entity

import com.lorlavio.classroom.data.ChapterData

data class BookDetailNewPointChapterPayload(
    val state: BookDetailNewPointPayloadState = BookDetailNewPointPayloadState.IDLE,
    val chapters: List<ChapterData> = emptyList()
)
