/*
 * Tells directory rows apart from chapter rows in the outline.
 */
package com.lorlavio.classroom.refactor.entity

enum class BookDetailNewPointRowType {
    DIRECTORY,
    CHAPTER
}
