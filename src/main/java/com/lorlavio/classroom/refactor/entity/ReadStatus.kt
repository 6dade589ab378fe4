package com.lorlavio.classroom.refactor.entity

/**
 * Values are plain Ints, not an enum, so comparisons are numeric and any other number passes
 * unchecked.
 */
object ReadStatus {
    //  0：未读,
    val NOT_READ = 0

    //  -1：默认(没有提示显示)，
    val DEFAULT = -1

    // 1：已读完,
    val READ_COMPLETE = 1

    //  2：显示第一条提示
    val READ_PROMPT = 2

    //  3：准备读第二条提示
    val READ_PRERARE = 3
    //  4：显示第二条提示
    val READ_PREPARE_PROMPT = 4
}
