/*
 * Names five filter choices; declaration order fixes each constant's ordinal, so reordering
 * changes ordinal values.
 */
package com.lorlavio.classroom.data

enum class FilterType {
    NONE,
    RECOMMEND,
    NEWEST,
    HOTTEST,
    PRICE
}
