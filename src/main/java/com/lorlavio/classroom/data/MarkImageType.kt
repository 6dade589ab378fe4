/*
 * Two mark image kinds, each tied to a lowercase string.
 */
package com.lorlavio.classroom.data

enum class MarkImageType(val imageType: String) {
    LOTTIE("lottie"),
    IMAGE("image")
}
