/*
 * Three fixed business categories; ordinals follow declaration order, ADVERTISEMENT first.
 */
package com.lorlavio.classroom.data

enum class RequestBusinessType {
    ADVERTISEMENT,
    FUNCTIONS_MANAGEMENT,
    BOOKS_RECOMMEND
}
