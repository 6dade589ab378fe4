/*
 * Bottom popup that shows one or both after-sale rows, chosen by a numeric type string. Tapping a
 * row passes that row's number to selectTypeListener, then dismisses the popup.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopApplyAfterSaleTypeBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible

class ApplyAfterSaleTypePop(context: Context, private var visibleAftermarketTypes: String) :
    BaseBottomPopupView<PopApplyAfterSaleTypeBinding>(context) {

    /**
     * Both values stay 0 unless initView fills them in. A row whose value stays 0 is hidden, so
     * its click cannot fire.
     */
    private var returnType :Int = 0
    private var refundType :Int = 0

    override fun getLayoutId(): Int = R.layout.pop_apply_after_sale_type

    override fun initView() {
        // With a comma, for example "1,2", both rows show: returnType becomes 1 and refundType
        // becomes 2. Parts after the second are ignored, and a part that is not a number makes
        // toInt throw NumberFormatException.
        if (visibleAftermarketTypes.contains(",")){
            mBinding.tvRefund.makeVisible()
            mBinding.vLine.makeVisible()
            mBinding.tvReturnRefund.makeVisible()
            returnType  = visibleAftermarketTypes.split(",")[0].toInt()
            refundType = visibleAftermarketTypes.split(",")[1].toInt()
        }else{
            // A single value of 1 shows only the return-and-refund row. Any other number, for
            // example 2, shows only the refund row and is stored in refundType.
            if (visibleAftermarketTypes.toInt()==1){
                mBinding.tvReturnRefund.makeVisible()
                mBinding.tvRefund.makeGone()
                mBinding.vLine.makeGone()
                returnType = visibleAftermarketTypes.toInt()
            }else{
                mBinding.tvReturnRefund.makeGone()
                mBinding.tvRefund.makeVisible()
                mBinding.vLine.makeGone()
                refundType = visibleAftermarketTypes.toInt()
            }
        }
        mBinding.tvCancel.click {
            dismiss()
        }

        mBinding.tvRefund.click {
            selectTypeListener.invoke(refundType)
            dismiss()
        }

        mBinding.tvReturnRefund.click {
            selectTypeListener.invoke(returnType)
            dismiss()
        }
    }

    /**
     * Assign this before the popup is shown; the default does nothing.
     */
    var selectTypeListener: (Int) -> Unit = {}
}
