/*
 * Turns a count of seconds into mm:ss, or into hh:mm:ss once it reaches an hour.
 */
package com.lorlavio.classroom.refactor.core.extension

/** 格式化时间，如果没有小时则以 mm：ss 来展示，有小时则以 hh:mm:ss 来展示 */
internal object PlayTextFormat: (Int) -> String {
    override fun invoke(seconds: Int): String {
        val hou = seconds / 3600
        // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, which is shown as
        // 01:02:05.
        val min = seconds % 3600 / 60
        val sec = seconds % 60
        return if (hou > 0) {
            String.format("%02d:%02d:%02d", hou, min, sec)
        } else {
            String.format("%02d:%02d", min, sec)
        }
    }
}
