/*
 * Centre popup that asks the user to confirm spending coins, with its width capped at dp_350.
 * initView fills the description with both amounts and recolours and bolds them. Confirm runs the
 * callback and then closes the popup, while Cancel only closes it.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopupCoinExchangeConfirmBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.utils.SpannableUtil

class CoinExchangeConfirmPopup(
    context: Context,
    private val costCoin: String, //花费金币
    private val surplusCoin: String, //剩余金币数
    private val confirm: () -> Unit
) : BaseCenterPopupView<PopupCoinExchangeConfirmBinding>(context) {

    override fun getMaxWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_350)
    }

    override fun getLayoutId(): Int = R.layout.popup_coin_exchange_confirm

    override fun initView() {
        // The strings passed into the format are also given to all(), so the orange bold styling
        // lands on those amounts within the text.
        mBinding.tvContent.text = SpannableUtil(
            context,
            context.getString(
                R.string.coin_exchange_desc,
                costCoin,
                surplusCoin
            )
        )
            .all(
                listOf(
                    costCoin,
                    surplusCoin
                )
            )
            .textColor(R.color.color_ffff8912)
            .bold()

        mBinding.tvCancel.click {
            dismiss()
        }

        // The callback runs before dismiss, so it executes while the popup is still showing.
        mBinding.tvConfirm.click {
            confirm()
            dismiss()
        }
    }

}
