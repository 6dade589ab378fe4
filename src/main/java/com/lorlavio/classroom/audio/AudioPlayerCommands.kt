/*
 * Shared constants for audio playback. They cover update and operation intervals in milliseconds,
 * the notification channel and notification id, command action strings, keys for passed tokens and
 * data, and the FORM_ source tags.
 */
package com.lorlavio.classroom.audio

object AudioPlayerCommands {

    const val AUTO_STOP_UPDATE_MS = 1000L
    const val PROGRESS_UPDATE_MS = 200L
    const val PAUSED_PROGRESS_UPDATE_MS = 500L
    const val OPERATION_MS = 700L
    const val CHANNEL_ID = "audio_playback"
    const val CHANNEL_NAME = "音频播放"
    const val NOTIFICATION_ID = 1001

    const val CMD_SHOW_FLOATING_BUTTON = "audio.cmd.SHOW_FLOATING_BUTTON"
    const val CMD_EXIT_FLOATING_BUTTON = "audio.cmd.EXIT_FLOATING_BUTTON"
    const val CMD_SET_INTERNAL_AUDIO_INFO = "audio.cmd.SET_INTERNAL_AUDIO_INFO"
    const val CMD_SET_INTERNAL_EDIFICATION_SETTING_CACHE = "audio.cmd.SET_INTERNAL_EDIFICATION_SETTING_CACHE"
    const val CMD_SYNC_BOOK_FOOT_PRINT_DATA = "audio.cmd.SYNC_BOOK_FOOT_PRINT_DATA"
    const val KEY_AUDIO_INFO_TOKEN = "audio_info_token"
    const val KEY_EDIFICATION_SETTING_CACHE_TOKEN = "edification_setting_cache_token"
    const val KEY_BOOK_FOOT_PRINT_DATA = "book_foot_print_data"

    const val FORM_BOOK_ALBUM = "form_book_album"
    const val FORM_FUNCTION_ALBUM = "form_function_album"
    const val FORM_BOOK_RESOURCES = "form_book_resources"
    const val FORM_BOOK_DETAIL_NEW_ALBUM = "form_book_detail_new_album"

}
