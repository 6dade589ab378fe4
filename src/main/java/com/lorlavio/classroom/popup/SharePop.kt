/*
 * Bottom sheet for sharing a link: it can copy `url` to the clipboard, call `shareToWechat` with
 * scene argument "1" or "0" plus `title` and `thumbUrl`, or cancel. Every successful action ends
 * by dismissing the popup. Both WeChat buttons first check that WeChat is installed.
 */
package com.lorlavio.classroom.popup

import android.app.Activity
import android.content.Context

import com.blankj.utilcode.util.ClipboardUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopShareBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.shareToWechat
import com.lorlavio.classroom.utils.ToastCustomer

/**
 * `url`, `title` and `thumbUrl` are `var`s, so a caller (for example through the `showSharePop`
 * callback) can change them after construction. Each click reads their current values.
 */
class SharePop(
    context: Context,
    var url: String,
    var title: String,
    var thumbUrl: String
) : BaseBottomPopupView<PopShareBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.pop_share
    }

    override fun initView() {
        mBinding.clShareCancel.click {
            dismiss()
        }
        mBinding.llLink.click {
            ClipboardUtils.copyText(url)
            ToastCustomer.show("链接复制成功")
            dismiss()
        }
        mBinding.llWechatMoments.click {
            val isInstalled = AppSystemUtils.isWeChatInstalled(context)
            // Without WeChat the user gets a toast and the popup closes without sharing.
            if (!isInstalled) {
                ToastCustomer.show("尚未安装微信，请安装后重试")
                dismiss()
                return@click
            }
            shareToWechat(context as Activity, url, "1", title, "", thumbUrl, "url")
            dismiss()
        }
        mBinding.llWechat.click {
            val isInstalled = AppSystemUtils.isWeChatInstalled(context)
            if (!isInstalled) {
                ToastCustomer.show("尚未安装微信，请安装后重试")
                dismiss()
                return@click

            }
            shareToWechat(activity, url, "0", title, "", thumbUrl, "url")
            dismiss()
        }
    }


}
