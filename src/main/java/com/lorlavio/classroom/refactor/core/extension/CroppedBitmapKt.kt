package com.lorlavio.classroom.refactor.core.extension

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View

/**
 * The px form the share posters call (positionally, or under these names): a snapshot of this view
 * at least [cornerRadius] and at most [maxHeight] px high (the top part is kept), its corners
 * rounded by [paddingDp] px, on [backgroundColor]; the order of dynamicDetailWithHeightLimit.
 */
fun View.toCroppedBitmapWithHeightLimit(
    cornerRadius: Number,
    maxHeight: Number,
    paddingDp: Int = 0,
    backgroundColor: Int = Color.TRANSPARENT,
): Bitmap = dynamicDetailWithHeightLimit(cornerRadius.toInt(), maxHeight.toInt(), paddingDp, backgroundColor)
