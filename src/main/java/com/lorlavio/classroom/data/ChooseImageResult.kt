/*
 * Image-pick result: a nullable list of local id strings.
 */
package com.lorlavio.classroom.data

import java.util.ArrayList

data class ChooseImageResult(
    val localIds: ArrayList<String>?
)
