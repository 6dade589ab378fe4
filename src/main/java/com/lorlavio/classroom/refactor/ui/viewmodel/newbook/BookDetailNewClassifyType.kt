/*
 * Lists the five kinds of content a classify tab can represent.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

enum class BookDetailNewClassifyType {
    RESOURCE,
    POINT_READING,
    AUDIO_ALBUM,
    VIDEO_ALBUM,
    LANDING_PAGE,
}
