/*
 * Function object taking a path, position, total time, index and comment flag; calling it does
 * nothing.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

/**
 * 播放视频
 */
internal object PlayListener : (
    String, Int, Int, Int, Boolean
) -> Unit {
    override fun invoke(
        path: String,
        pos: Int,
        totalTime: Int,
        index: Int,
        isComment: Boolean
    ) {
    }
}
