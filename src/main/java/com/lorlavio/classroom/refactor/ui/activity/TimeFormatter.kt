/*
 * Turns a millisecond duration into a zero-padded clock string, showing hours only when nonzero.
 */
package com.lorlavio.classroom.refactor.ui.activity

internal object TimeFormatter : (Long) -> String {

    override fun invoke(milliseconds: Long): String {
        val totalSeconds = milliseconds / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        // For example, 3,725,000 ms gives 01:02:05, and 65,000 ms gives 01:05.
        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }
}
