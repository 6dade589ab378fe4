/*
 * Shows a centered XPopup with a course cover and name. The close icon only dismisses it, while
 * the start button runs onStartLearning first and then dismisses.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.CourseReceivePopBinding
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.utils.ImageLoader
import com.lxj.xpopup.core.CenterPopupView

class CommonReceiveSuccessPop(
    private val mContext: Context,
    private val coverUrl: String?,
    private val name: String? = "",
    private val onStartLearning: () -> Unit
) : CenterPopupView(mContext) {

    private var binding: CourseReceivePopBinding? = null

    override fun onCreate() {
        super.onCreate()
        // Binds the existing contentView instead of inflating a new one, so binding stays null
        // until onCreate runs.
        binding = CourseReceivePopBinding.bind(contentView)

        binding?.apply {
            // A null name leaves the text empty, and the default is an empty string.
            tvContent.text = name

            ImageLoader.loadTopCrop(
                mContext,
                coverUrl,
                icCourseImage,
                R.drawable.ic_course_placeholder,
                resources.getDimensionPixelSize(R.dimen.dp_12).toFloat()
            )

            icCourseClosePop.click {
                dismiss()
            }

            slStartLearning.click {
                onStartLearning()
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.course_receive_pop
    }
}
