/*
 * Bottom popup for either posting a comment or replying, chosen by isShowPublish, which sets the
 * confirm label and the input hint. The confirm button starts disabled, and a text watcher turns
 * it on once the input is non-blank while keeping a length counter current. Confirm passes the
 * trimmed text to confirmActionListener and dismisses; cancel only dismisses.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopPublishReplayBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.setBtnEnabled

/**
 * 发表回复
 */
class PublishReplayPop(
    context: Context,
    var isShowPublish: Boolean,// true：发表，false：回复弹窗
    var replyHitText: String = ""// 回复框hit
) : BaseBottomPopupView<PopPublishReplayBinding>(context) {

    /**
     * Receives the content trimmed at both ends, e.g. "  hi " arrives as "hi"; defaults to a
     * no-op.
     */
    var confirmActionListener: ((String) -> Unit) = {}

    override fun getLayoutId(): Int {
        return R.layout.pop_publish_replay
    }

    override fun initView() {
        // Starts disabled; only the watcher below can turn it on, after an edit leaves non-blank
        // text.
        mBinding.tvConfirm.setBtnEnabled(false)
        if (isShowPublish) {
            mBinding.tvConfirm.text = "发表"
            mBinding.etContent.hint = "请输入你的评论"
        } else {
            mBinding.tvConfirm.text = "回复"
            mBinding.etContent.hint = replyHitText
        }
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only non-blank text enables confirm; the count follows every change. The count is
            // raw length, untrimmed,
            // e.g. "ab " shows 3/256.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    mBinding.tvConfirm.setBtnEnabled(s.isNotBlank())

                    mBinding.tvWordCount.text = "${s.toString().length}/256"
                }
            }
        })
        mBinding.tvCancel.click { dismiss() }
        mBinding.tvConfirm.click {
            // Trimming happens only here, so the submitted length can be shorter than the counter
            // shows.
            val contentText = mBinding.etContent.text.toString().trim()
            confirmActionListener.invoke(contentText)
            dismiss()
        }
    }

}
