/*
 * Shows at most one announcement at a time as a centered XPopup dialog. The companion show()
 * claims a shared flag before building the dialog, and beforeDismiss releases it, so calls made
 * while one is open are dropped. The caller's onDismiss runs after the base dismissal.
 */
package com.lorlavio.classroom.popup

import android.content.Context

import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.BookAnnouncementData
import com.lorlavio.classroom.databinding.PopupBookAnnouncementBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lxj.xpopup.XPopup

import java.util.concurrent.atomic.AtomicBoolean

class BookAnnouncementPopup(
    context: Context,
    private val data: BookAnnouncementData,
    private val onDismiss: () -> Unit
) : BaseCenterPopupView<PopupBookAnnouncementBinding>(context) {

    override fun initView() {
        mBinding.tvTitle.text = data.title
        mBinding.tvContent.text = data.content

        ClickUtils.applySingleDebouncing(mBinding.ivClose) { dismiss() }
        ClickUtils.applySingleDebouncing(mBinding.tvOk) { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismiss.invoke()
    }

    override fun beforeDismiss() {
        // Releasing the flag here lets the next show() proceed once this popup starts closing.
        isShowing.set(false)
        super.beforeDismiss()
    }

    override fun getLayoutId(): Int = R.layout.popup_book_announcement

    companion object {
        // Keeps more than one announcement popup from being shown at a time
        private val isShowing = AtomicBoolean(false)

        fun show(context: Context, data: BookAnnouncementData, onDismiss: () -> Unit = {}) {
            // If another popup holds the flag, this returns without showing anything or calling
            // onDismiss.
            if (!isShowing.compareAndSet(false, true)) return

            try {
                val popup = BookAnnouncementPopup(context, data, onDismiss)
                XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .hasNavigationBar(true)
                    .asCustom(popup).show()
            } catch (e: Exception) {
                // Releases the flag if building or showing throws, so later announcements aren't
                // blocked.
                isShowing.set(false)
                throw e
            }
        }
    }
}
