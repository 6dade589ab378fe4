/*
 * Holds the latest poem recitation score update in a StateFlow, so a new collector sees the latest
 * value as soon as it subscribes. The timestamp makes every post a distinct value, so posting the
 * same id and score again still emits.
 */
package com.lorlavio.classroom.refactor.utils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object GlobalEventManager {

    data class AncientPoemReciteScoreUpdate(
        val id: Int,
        val score: Int,
        val timestampMs: Long
    )

    private val _ancientPoemReciteResultUpdate = MutableStateFlow<AncientPoemReciteScoreUpdate?>(null)

    val ancientPoemReciteResultUpdate: StateFlow<AncientPoemReciteScoreUpdate?> = _ancientPoemReciteResultUpdate

    fun postAncientPoemReciteScoreUpdate(poemId: Int, score: Int) {
        _ancientPoemReciteResultUpdate.value = AncientPoemReciteScoreUpdate(
            id = poemId,
            score = score,
            timestampMs = System.currentTimeMillis()
        )
    }
}
