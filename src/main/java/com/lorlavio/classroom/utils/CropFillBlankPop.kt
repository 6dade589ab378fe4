/*
 * Shows a cropped area as a focusable PopupWindow at the crop's screen position, moved up by 15dp.
 * The window size comes from the bitmap after BitmapUtils scales it by 1f, and the last shown
 * window is kept in a singleton field.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.utils.BitmapUtils

object CropFillBlankPop {
    private var popupWindow: PopupWindow? = null
    fun showCropPopup(
        eventType: Int?,
        context: Context,
        cropBitmap: Bitmap, anchorView: View, cropArea: RectF) {
        val popupView = LayoutInflater.from(context).inflate(R.layout.dialog_fill_blank_view, null)
        val bitmapResult = BitmapUtils.scaleBitmap(cropBitmap, 1f)

        // 设置弹窗的位置
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val x = location[0] + cropArea.left.toInt()
        val y = location[1] + cropArea.top.toInt()

        // The last argument true makes the window focusable. The window takes the scaled bitmap's
        // width and height.
        popupWindow = PopupWindow(popupView, bitmapResult.width, bitmapResult.height, true)
        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow?.isOutsideTouchable = false

        popupWindow?.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y - 15.dp)
    }

    private fun dismissPopup() {
        popupWindow?.dismiss()
        popupWindow = null
    }

}
