/*
 * Image-pick request: an optional count and an optional list of source types.
 */
package com.lorlavio.classroom.data

import java.util.ArrayList

data class ChooseImageParams(
    val count: Int?,
    val sourceType: ArrayList<String>?
)
