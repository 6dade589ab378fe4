/*
 * Carries a nullable list of URL strings, so null and empty differ.
 */
package com.lorlavio.classroom.data

data class SaveImageParams(
    val urls: ArrayList<String>?
)
