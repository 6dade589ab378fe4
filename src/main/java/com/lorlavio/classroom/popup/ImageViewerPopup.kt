/*
 * Shows a full-screen pager of images that opens at selectedPosition, with an "n/total" indicator
 * and a save button. The adapter is built in a one-time pre-draw listener so the pager's laid-out
 * height can be passed to it. Page changes update selectedPosition and the indicator, and the save
 * button reports that index. Tapping the pager, or the action the adapter is given, dismisses the
 * popup.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.dsladapter.isListEmpty
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.ImagePagerAdapter
import com.lorlavio.classroom.refactor.core.extension.click
import com.lxj.xpopup.impl.FullScreenPopupView

class ImageViewerPopup(
    context: Context,
    private val imageUrls: List<String>,
    private var selectedPosition: Int,
    private var saveActionListener: (Int) -> Unit = {},
) : FullScreenPopupView(context) {

    private var viewPager: ViewPager2? = null
    private var tvIndicator: AppCompatTextView? = null
    private var imgSave:AppCompatImageView? = null

    override fun onCreate() {
        super.onCreate()

        // These views are looked up once here; before onCreate all three fields are null.
        viewPager = findViewById(R.id.vp_picture)
        tvIndicator = findViewById(R.id.tv_num)
        imgSave = findViewById(R.id.img_save)
        viewPager?.run {
            // Deferred to the first pre-draw because the pager has no height until it is laid out;
            // a null pager height falls back to 0.
            viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    viewPager?.adapter = ImagePagerAdapter(imageUrls, {
                        dismiss()
                    }, ScreenUtils.getScreenWidth(), viewPager?.height ?: 0)
                    // Keeps every page alive; an empty list uses 1 because ViewPager2 rejects a
                    // limit of 0.
                    viewPager?.offscreenPageLimit = if (imageUrls.isListEmpty()) {
                        1
                    } else {
                        imageUrls.size
                    }
                    // Jumps without animation, so selectedPosition 2 of 5 images shows "3/5" at
                    // once.
                    viewPager?.setCurrentItem(selectedPosition, false)

                    tvIndicator?.text = "${selectedPosition + 1}/${imageUrls.size}"

                    // Removed so the adapter is not rebuilt on every later frame.
                    viewPager?.viewTreeObserver?.removeOnPreDrawListener(this)

                    return true
                }
            })
        }

        viewPager?.click {
            dismiss()
        }
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Stored so the save button reports the page on screen, not the starting one.
                selectedPosition = position
                tvIndicator?.text = "${selectedPosition + 1}/${imageUrls.size}"
            }
        })
        imgSave?.click {
                // Passes the page index, not the URL; the caller maps it to an image.
                saveActionListener(selectedPosition)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_image_viewer
    }

}
