package com.lorlavio.classroom.refactor.ui.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/** [bitmap] as a view background, stretched over the view. */
internal fun createImageBackground(context: Context, bitmap: Bitmap): Drawable =
    BitmapDrawable(context.resources, bitmap)
