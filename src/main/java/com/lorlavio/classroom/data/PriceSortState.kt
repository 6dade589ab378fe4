package com.lorlavio.classroom.data

// 排序状态
enum class PriceSortState {
    /**
     * The default state, so results keep their unsorted order until ASC or DESC is chosen.
     */
    NONE, // 未排序
    ASC,  // 升序
    DESC  // 降序
}
