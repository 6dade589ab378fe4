/*
 * Fills a right-side drawer popup with one item's purchase details when it is created. It shows
 * the cover, title, sale price and an optional struck-through original price; the currency sign
 * and the pay-way section appear only when isCoin is false. The buy button calls buyListener and
 * then dismisses, the agreement link opens a web page, and the close icon dismisses.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import android.graphics.Paint
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.databinding.PopBuyInfoRightBinding
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.utils.CalculateUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lxj.xpopup.core.DrawerPopupView

/**
 * 横屏购买信息：the landscape video player's purchase panel at the right edge, the same content
 * as the portrait BuyBookBottomPop.
 */
class BuyInfoLandscapeRightPop(
    context: Context,
    private val title: String?,
    private val coverUrl: String?,
    private val salesPrice: Double?,
    private val originalPrice: Double?,
    private val isCoin: Boolean = false,
) : DrawerPopupView(context) {

    /**
     * Read at click time, so it may be set any time before the buy button is tapped; the default
     * does nothing.
     */
    var buyListener: () -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.pop_buy_info_right

    override fun onCreate() {
        super.onCreate()
        // Binds the container's first child, which must be the root of pop_buy_info_right, rather
        // than inflating the layout again.
        val binding = PopBuyInfoRightBinding.bind(drawerContentContainer.getChildAt(0))
        ImageLoader.loadTopCrop(
            context,
            image = coverUrl,
            imageView = binding.imgBook,
            defaultImage = R.mipmap.ic_default_text,
            radius = 8f
        )
        binding.tvBookName.text = title
        binding.ivCoin.visible(isCoin)
        binding.csPayWay.visible(!isCoin)
        // salesPrice may be null and goes unchecked to formatSalePrice. For coins the text drops
        // the ￥ prefix.
        binding.tvSalePrice.text = "${if (isCoin) "" else "￥"}${CalculateUtils.formatSalePrice(salesPrice)}"
        if (originalPrice != null) {
            binding.tvOriginalPrice.run {
                makeVisible()
                text = "${if (isCoin) "" else "￥"}${CalculateUtils.formatSalePrice(originalPrice)}"
                // OR keeps the existing paint flags and adds strike-through.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        } else {
            binding.tvOriginalPrice.makeGone()
        }
        binding.tvBuyNow.text = if (isCoin) "确认并兑换" else "确认并支付"
        binding.tvBuyNow.click {
            buyListener()
            dismiss()
        }
        binding.tvAgreement.click {
            WebAppManager.navigateToWebView(
                context,
                Constants.WEB_URL + "agreement?type=1",
                "星河用户服务协议"
            )
        }
        binding.ivClose.click {
            dismiss()
        }
    }
}
