/*
 * Shows a loading popup that plays the order_loading GIF with Glide and closes itself after a
 * fixed timeout.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.bumptech.glide.Glide
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopupOrderLoadingBinding
import com.lorlavio.classroom.refactor.core.base.BaseLoadingPopupView

class OrderLoadingPop(context: Context) : BaseLoadingPopupView<PopupOrderLoadingBinding>(context) {

    override fun getLayoutId(): Int = R.layout.popup_order_loading

    override fun initView() {
        mBinding.apply {
            Glide.with(context).asGif()
                .load(R.drawable.order_loading)
                .into(ivLoading)

            //30秒后自动关闭
            container.postDelayed({
                dismiss()
            }, 30_000L)
        }
    }
}
