/*
 * Returns the current media item's track number, or null without an item or metadata, together
 * with the player position in milliseconds, or 0 without a player.
 */
package com.lorlavio.classroom.service

import kotlinx.coroutines.CoroutineScope

internal class ExoPlayerServiceStartPositionTickerLambda(private val service: ExoPlayerService) : suspend (CoroutineScope) -> Pair<Int?, Long> {
    override suspend fun invoke(scope: CoroutineScope): Pair<Int?, Long> {
        return Pair(service.currentMediaItem?.mediaMetadata?.trackNumber, service.exoPlayer?.currentPosition ?: 0L)
    }

}
