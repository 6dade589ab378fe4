package com.lorlavio.classroom.data

/**
 * Declaration order fixes ordinal values, so appending is safer than reordering or inserting.
 */
enum class HomeMenuType() {
    //扫答案
    SCAN_ANSWER,

    //拍照解题
    TAKE_PHOTOS_SOLVE_PROBLEMS,

    //错题本
    WRONG_QUESTION,

    //作业批改
    HOMEWORK_CORRECTION,

    //拼音
    PIN_YIN,

    //古诗词吟诵
    RECITING_ANCIENT_POEMS,

    //同步课程
    SYNCHRONOUS_COURSES,

    //全部
    ALL_FUNCTIONS
}
