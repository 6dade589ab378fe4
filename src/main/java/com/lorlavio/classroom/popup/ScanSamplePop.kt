/*
 * A centered popup with a banner of two fixed sample labels, rendered by ScanSampleAdapter under a
 * rectangle indicator, and an OK button that closes it. The layout comes from pop_scan_sample.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.ScanSampleAdapter
import com.lorlavio.classroom.databinding.PopScanSampleBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.youth.banner.indicator.RectangleIndicator
import kotlin.collections.listOf

class ScanSamplePop(context: Context) : BaseCenterPopupView<PopScanSampleBinding>(context) {
    override fun getLayoutId(): Int = R.layout.pop_scan_sample

    override fun initView() {
        // setAdapter returns the banner itself, so the indicator is set on that same banner in one
        // expression.
        mBinding.banner.setAdapter(
            ScanSampleAdapter(
                listOf(
                    "扫二维码", "扫条形码"
                )
            )
        ).indicator = RectangleIndicator(context)
        mBinding.banner.setOnBannerListener { data, position ->

        }
        // This button is the popup's only way out.
        mBinding.tvOk.click {
            dismiss()
        }
    }
}
