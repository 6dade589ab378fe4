/*
 * Links an optional cropped bitmap to an area index and id, with mutable selection and correctness
 * flags that start false.
 */
package com.lorlavio.classroom.data

import android.graphics.Bitmap

data class FillBlankHotspotAnswer(
    val croppedBitmap: Bitmap?,val areaIndex:Int?,val id:Int?,var isSelect:Boolean? = false,var isCorrect: Boolean? = false
)
