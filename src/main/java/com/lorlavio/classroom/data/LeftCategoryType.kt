/*
 * Enumerates exactly two category kinds: FREE_RESOURCES, then BOOK_RESOURCES.
 */
package com.lorlavio.classroom.data

enum class LeftCategoryType {
    FREE_RESOURCES, BOOK_RESOURCES
}
