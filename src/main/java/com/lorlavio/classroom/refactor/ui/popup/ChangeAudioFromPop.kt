/*
 * Lets the user switch the audio source between the whole book and the current page, and
 * highlights whichever one showPage marks as current. Tapping the other row records its ChangeType
 * and flags the dismiss as a change, while tapping the current row only closes the popup.
 * beforeDismiss hands both values to onDismissListener.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopupChangeAudioFromBinding
import com.lorlavio.classroom.refactor.core.base.BasePartShadowPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.ui.activity.AudioPlayerActivity.ChangeType
import com.lorlavio.classroom.utils.ImageLoader

class ChangeAudioFromPop(
    context: Context,
    private val bookName: String = "",
    private val bookCover: String = "",
    private val pageName: String = "",
    private var showPage: Boolean = false
) : BasePartShadowPopupView<PopupChangeAudioFromBinding>(context) {

    override fun getLayoutId(): Int = R.layout.popup_change_audio_from

    private var changeType: ChangeType? = null
    /**
     * Set only by a tap on the row that is not selected; otherwise it stays false.
     */
    private var changedDismiss = false

    override fun initView() {
        //填充视图信息
        ImageLoader.loadRadius(
            context,
            bookCover,
            mBinding.ivBookCover,
            context.resources.getDimensionPixelSize(R.dimen.dp_2),
            R.mipmap.ic_default_text
        )
        mBinding.tvBookName.text = bookName
        mBinding.tvPageName.text = pageName

        // The current row gets the frame, the check mark and the theme colour, and the other row's
        // text turns dark.
        if (showPage) {
            mBinding.clPage.setBackgroundResource(R.drawable.shape_frame_ffa431_fff6ed_3)
            mBinding.ivCheckPage.makeVisible()
            mBinding.tvBookName.setTextColor(context.color(R.color.color_d9000000))
            mBinding.tvPageName.setTextColor(context.color(R.color.colorTheme))
        } else {
            mBinding.clBook.setBackgroundResource(R.drawable.shape_frame_ffa431_fff6ed_3)
            mBinding.ivCheckBook.makeVisible()
            mBinding.tvBookName.setTextColor(context.color(R.color.colorTheme))
            mBinding.tvPageName.setTextColor(context.color(R.color.color_d9000000))
        }

        // With showPage true, this reports (true, THIS_BOOK); with showPage false, it reports
        // (false, null).
        mBinding.clBook.click {
            if (showPage) {
                this.changeType = ChangeType.THIS_BOOK
                changedDismiss = true
            }
            dismiss()
        }
        mBinding.clPage.click {
            if (!showPage) {
                this.changeType = ChangeType.THIS_PAGE
                changedDismiss = true
            }
            dismiss()
        }
    }

    /**
     * Does nothing by default; set it before the popup is dismissed to receive the result.
     */
    var onDismissListener: (isChanged: Boolean, ChangeType?) -> Unit =
        { isChanged: Boolean, changeType: ChangeType? -> }

    /**
     * Reports on every dismiss that reaches this hook, so a plain close gives false and null.
     */
    override fun beforeDismiss() {
        onDismissListener(changedDismiss, changeType)
    }
}
