/*
 * Loading popup whose tip defaults to a loading message. initView shows the tip view only when the
 * text is non-null and non-empty, and it schedules the popup's own dismissal.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopupLoadingBinding
import com.lorlavio.classroom.refactor.core.base.BaseLoadingPopupView
import com.lorlavio.classroom.refactor.core.extension.makeVisible

class LoadingPop(context: Context, private val tips: String? = "加载中...") :
    BaseLoadingPopupView<PopupLoadingBinding>(context) {
    override fun getLayoutId(): Int {
        return R.layout.popup_loading
    }

    override fun initView() {
        if (!tips.isNullOrEmpty()) {
            mBinding.tvTips.text = tips
            mBinding.tvTips.makeVisible()
        }
        //若30秒后还为消失说明异常
        mBinding.container.postDelayed({
            dismiss()
        }, 30 * 1000L)
    }
}
