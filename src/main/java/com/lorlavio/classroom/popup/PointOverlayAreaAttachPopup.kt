/*
 * Shows an enlarged bitmap in a popup attached horizontally beside an anchor view.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import android.graphics.Bitmap
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.DialogEnlargedViewBinding
import com.lxj.xpopup.core.HorizontalAttachPopupView

class PointOverlayAreaAttachPopup(context: Context, var bitmap: Bitmap?) :
    HorizontalAttachPopupView(context) {
    private var binding: DialogEnlargedViewBinding? = null
    override fun onCreate() {
        super.onCreate()
        // The impl layout is the first child of attachPopupContainer. The bitmap is applied only
        // here, so reassigning it later does not change the shown image, and a null bitmap leaves
        // the ImageView empty.
        binding = DialogEnlargedViewBinding.bind(attachPopupContainer.getChildAt(0))
        binding?.imgEnlarged?.setImageBitmap(bitmap)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_enlarged_view

}
