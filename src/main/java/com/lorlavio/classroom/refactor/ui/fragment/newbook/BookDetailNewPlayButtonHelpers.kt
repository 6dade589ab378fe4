/*
 * Maps each play-button state to its display style: text, ARGB hex colour, icon and icon size in
 * dp. The `isVideo` flag only changes the icon and its size, and only for PLAY_ALL and
 * RESUME_VIDEO. `toPlayText` reuses the same mapping for the label alone.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewPlayButtonState

/**
 * Example: PLAY_ALL with isVideo=true gives book_video_play_resume at 24×21 dp; with false it
 * gives book_audio_video_play at 20×20.
 */
fun BookDetailNewPlayButtonState.toStyle(isVideo: Boolean): BookDetailNewPlayButtonStyle {
    return when (this) {
        BookDetailNewPlayButtonState.PLAY_ALL -> BookDetailNewPlayButtonStyle(
            text = "播放全部",
            textColor = "#D9000000",
            textStyle = 0,
            iconRes = if (isVideo) R.drawable.book_video_play_resume else R.drawable.book_audio_video_play,
            iconWidthDp = if (isVideo) 24 else 20,
            iconHeightDp = if (isVideo) 21 else 20
        )

        // Audio states ignore `isVideo` entirely.
        BookDetailNewPlayButtonState.RESUME_AUDIO -> BookDetailNewPlayButtonStyle(
            text = "继续播放",
            textColor = "#FF8912",
            textStyle = 0,
            iconRes = R.drawable.book_audio_video_play,
            iconWidthDp = 20,
            iconHeightDp = 20
        )

        BookDetailNewPlayButtonState.PAUSE_AUDIO -> BookDetailNewPlayButtonStyle(
            text = "暂停播放",
            textColor = "#FF8912",
            textStyle = 0,
            iconRes = R.drawable.book_audio_video_pause,
            iconWidthDp = 20,
            iconHeightDp = 20
        )

        // This still checks `isVideo`, so with false it shows the audio icon at 20×20.
        BookDetailNewPlayButtonState.RESUME_VIDEO -> BookDetailNewPlayButtonStyle(
            text = "继续播放",
            textColor = "#FF8912",
            textStyle = 0,
            iconRes = if (isVideo) R.drawable.book_video_play_resume else R.drawable.book_audio_video_play,
            iconWidthDp = if (isVideo) 24 else 20,
            iconHeightDp = if (isVideo) 21 else 20
        )
    }
}

/**
 * No state's text depends on `isVideo`, so the default never changes the result.
 */
fun BookDetailNewPlayButtonState.toPlayText(isVideo: Boolean = false): String {
    return toStyle(isVideo).text
}
