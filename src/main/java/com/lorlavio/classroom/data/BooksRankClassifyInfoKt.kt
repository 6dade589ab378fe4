/*
 * Checks whether comma-separated displayPlatform contains APP, ignoring case and surrounding
 * spaces; null gives false.
 */
@file:JvmName("BooksRankClassifyInfoKt")

package com.lorlavio.classroom.data

fun BooksRankClassifyInfo.isVisibleOnApp(): Boolean {
    return displayPlatform
        ?.split(",")
        ?.any { it.trim().equals("APP", ignoreCase = true) } ?: false
}
