/*
 * Shows a bottom sheet with a book's cover, title and price, and lets the user confirm the
 * purchase or open the agreement page. The constructor values are read once in initView to fill
 * the bound layout. isCoin switches the view between two modes: coin exchange shows the coin icon
 * and no currency sign, and money payment shows the yen sign and the payment-method section. The
 * owner sets buyListener before the sheet is shown; confirming runs it and then dismisses the
 * sheet.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import android.graphics.Paint
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.databinding.PopBuyBookBottomBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.utils.CalculateUtils
import com.lorlavio.classroom.utils.ImageLoader

/**
 * desc：购买书籍
 */
class BuyBookBottomPop(
    context: Context,
    private val title: String?,
    private val coverUrl: String?,
    private val salesPrice: Double?,
    private val originalPrice: Double?,
    private val isCoin: Boolean = false,
) :
    BaseBottomPopupView<PopBuyBookBottomBinding>(context) {

    /**
     * Defaults to a no-op, so confirming without a listener only closes the sheet.
     */
    var buyListener: () -> Unit = {}


    override fun initView() {
        ImageLoader.loadTopCrop(
            context,
            image = coverUrl,
            imageView = mBinding.imgBook,
            defaultImage = R.mipmap.ic_default_text,
            radius = 8f
        )
        mBinding.tvBookName.text = title
        mBinding.ivCoin.visible(isCoin)
        mBinding.csPayWay.visible(!isCoin)
        // The yen sign is prefixed only in money mode; a null salesPrice is still passed to the
        // formatter, so its output decides what appears.
        mBinding.tvSalePrice.text = "${if (isCoin) "" else "￥"}${CalculateUtils.formatSalePrice(salesPrice)}"
        // The struck-through original price appears only when one is given; otherwise the view is
        // removed from the layout.
        if (originalPrice != null) {
            mBinding.tvOriginalPrice.run {
                makeVisible()
                text = "${if (isCoin) "" else "￥"}${CalculateUtils.formatSalePrice(originalPrice)}"
                // OR-ing keeps the existing paint flags while adding strikethrough.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        } else {
            mBinding.tvOriginalPrice.makeGone()
        }
        mBinding.tvBuyNow.text = if (isCoin) "确认并兑换" else "确认并支付"
        mBinding.tvBuyNow.click {
            // The listener runs before dismiss, so the caller's action starts while the sheet is
            // still open.
            buyListener()
            dismiss()
        }
        mBinding.tvAgreement.click {
            WebAppManager.navigateToWebView(
                context,
                Constants.WEB_URL + "agreement?type=1",
                "星河用户服务协议"
            )
        }
        mBinding.ivClose.click {
            dismiss()
        }
    }

    override fun getLayoutId() = R.layout.pop_buy_book_bottom
}
