package com.lorlavio.classroom.data

// 特殊模块类型
enum class CategoryModuleType(val type: Int) {
    /**
     * The type value is the integer stored in CategoryItem.moduleType. An unlisted value, or null,
     * maps to no constant.
     */
    EVALUATE(1), // 评测
    AUDIO_ALBUM(2), // 音频专辑
    VIDEO_ALBUM(3), // 视频专辑
    MIXED_FUNCTION(4), // 混合模件模块
    QUESTION_BANK(5), // 题库模块
    H5_FUNCTION(6), // h5 功能模块
    MIX_PROGRAM(7) // 组合模块
}
