/*
 * A bottom popup lists coin recharge options, keeps one of them marked as selected, and passes the
 * selected option to chargeActionListener when the user taps pay. The list click handler changes
 * the isSelect flags and refreshes the adapter. The pay handler reads the same flags back from the
 * adapter's item data. A separate agreement link calls agreementActionListener and then closes the
 * popup.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.angcyo.dsladapter.isListEmpty
import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.ChargeCoinInfo
import com.lorlavio.classroom.databinding.PopRechargeCoinBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.ui.dslitem.ChargeCoinItem
import com.lorlavio.classroom.widget.append

class RechargeCoinPop(
    context: Context,
    var list: List<ChargeCoinInfo>
) : BaseBottomPopupView<PopRechargeCoinBinding>(context) {

    /**
     * Both listeners default to empty lambdas, so callers that leave them unset get no action and
     * no null check is needed.
     */
    var chargeActionListener: (aliPayResult: ChargeCoinInfo) -> Unit = {}
    var agreementActionListener: () -> Unit = {}

    override fun initView() {

        if (!list.isListEmpty()) {
            // Make sure one option is selected, defaulting to the first
            if (!list.any { it.isSelect }) {
                list.firstOrNull { it.isSelect }?.isSelect = false
                list.first().isSelect = true
            }
            mBinding.rvChargeCoin.append<ChargeCoinItem>(list) {
                // The handler clears the old selection and then toggles the tapped item. If A is
                // selected and B is tapped, A becomes false and B becomes true. If A is tapped
                // again, it is cleared and toggled back to true, so one item always stays
                // selected.
                itemClickActionListener = { _, position ->
                    list.firstOrNull { it.isSelect }?.isSelect = false
                    list[position].isSelect = !list[position].isSelect
                    mBinding.rvChargeCoin.dslAdapter.notifyDataChanged()
                }
            }
        }

        mBinding.icClose.click {
            dismiss()
        }

        mBinding.tvPay.click {
            // Paying only happens if some adapter item is selected.
            mBinding.rvChargeCoin.dslAdapter.getDataList(true)
                .mapNotNull { it.itemData as? ChargeCoinInfo }
                .takeIf { it.any { coin -> coin.isSelect } }?.run {
                    mBinding.rvChargeCoin.dslAdapter.getDataList(true)
                        .mapNotNull { it.itemData as? ChargeCoinInfo }.firstOrNull { coin -> coin.isSelect }?.run {
                            // The popup dismisses before the listener gets the chosen option.
                            dismiss()
                            chargeActionListener(this)
                        }
                }
        }

        ClickUtils.applySingleDebouncing(mBinding.payAgreement.tvPayAgreement) {
            agreementActionListener()
            dismiss()
        }

    }

    override fun getLayoutId(): Int = R.layout.pop_recharge_coin
}
