package com.lorlavio.classroom.utils

/**
 * 图标位置枚举
 */
enum class IconPosition {
    /**
     * The order of the entries is the order of entries and ordinal.
     */
    TOP_RIGHT,      // 右上角
    RIGHT_CENTER,   // 右侧居中
    CENTER          // 中心位置
}
