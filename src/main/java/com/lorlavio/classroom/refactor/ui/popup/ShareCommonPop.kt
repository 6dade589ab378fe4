/*
 * Shows a bottom sheet of share targets built from sharList, with one list row per entry. Tapping
 * a row first passes that entry to confirmActionListener. The popup then runs its own action for
 * the entry's type code and always dismisses itself afterwards. Type 1 has no built-in action
 * here, so its handling rests entirely on the listener.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.app.Activity
import android.content.Context

import com.blankj.utilcode.util.ClipboardUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.ShareTypeInfo
import com.lorlavio.classroom.databinding.PopShareCommonBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.ui.dlsitem.ShareTypeDslItem
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.shareToWechat

class ShareCommonPop(
    context : Context,
    val url : String,
    val title : String,
    val thumbUrl : String,
    private val useSimplyShare : Boolean = false) : BaseBottomPopupView<PopShareCommonBinding>(context) {

    /**
     * Called for every tapped row, before the built-in action and before dismiss. The default does
     * nothing, so callers replace it to react to type 1 or to log a choice.
     */
    var confirmActionListener : ((ShareTypeInfo) -> Unit) = {}
    /**
     * List order is display order. Type 1 is present only when useSimplyShare is false, leaving
     * three rows in simple mode and four otherwise.
     */
    private val sharList = arrayListOf<ShareTypeInfo>().apply {
        if(!useSimplyShare){
            add(ShareTypeInfo("保存",1))
        }
        add(ShareTypeInfo("微信好友",2))
        add(ShareTypeInfo("朋友圈",3))
        add(ShareTypeInfo("复制链接",0))
    }

    override fun initView() {
        mBinding.apply {
            rvSharePlatform.apply {
                applyLinearLayoutManager()
                append<ShareTypeDslItem>(sharList) {
                    itemClickListener = {
                        confirmActionListener(it)
                        when(it.type){
                            2->{
                                // A missing WeChat only shows a hint; sharing is still attempted
                                if (!AppSystemUtils.isWeChatInstalled(this@apply.context)) {
                                    ToastCustomer.show("尚未安装微信，请安装后重试")
                                }
                                shareToWechat(activity, url, "0", title, "", thumbUrl, "url")
                            }
                            3->{
                                if (!AppSystemUtils.isWeChatInstalled(this@apply.context)) {
                                    ToastCustomer.show("尚未安装微信，请安装后重试")
                                }
                                // This branch casts the row's context to Activity rather than
                                // using activity as type 2 does, so it relies on that context
                                // being an Activity.
                                shareToWechat(this@apply.context as Activity, url, "1", title, "", thumbUrl, "url")
                            }
                            0->{
                                // Copies the raw url, and the success toast follows without any
                                // check on the copy.
                                ClipboardUtils.copyText(url)
                                ToastCustomer.show("链接复制成功")
                            }
                        }
                        dismiss()
                    }
                }
            }
            // Cancel dismisses without calling confirmActionListener.
            tvCancel.click { dismiss() }
        }
    }

    override fun getLayoutId() = R.layout.pop_share_common
}
