/*
 * Shows a bottom popup for choosing a gender, where 0 and 1 are the two choices and any other
 * value means neither is marked. The constructor's gender sets both the check marks drawn in
 * initView and the private sex value. Tapping a row updates sex and swaps which mark is visible.
 * Confirm hands sex to confirmActionListener and then dismisses. showSelectGenderPop builds the
 * popup, lets the caller attach the listener, and then shows it.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopSelectGenderBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible

class SelectGenderPop(context: Context, var gender: Int) : BaseBottomPopupView<PopSelectGenderBinding>(context) {

    /**
     * Starts at the preselected gender when it is 0 or 1, otherwise -1, and changes when the user
     * taps a row.
     */
    private var sex = if (gender == 0 || gender == 1) gender else -1
    override fun getLayoutId(): Int = R.layout.pop_select_gender
    var confirmActionListener: (Int) -> Unit = {}

    override fun initView() {
        when (gender) {
            0 -> {
                mBinding.vBoy.makeVisible()
                mBinding.vGirl.makeGone()
            }

            1 -> {
                mBinding.vBoy.makeGone()
                mBinding.vGirl.makeVisible()
            }

            else -> {
                mBinding.vBoy.makeGone()
                mBinding.vGirl.makeGone()
            }
        }

        mBinding.tvCancel.click {
            dismiss()
        }

        mBinding.tvConfirm.click {
            // Reports -1 when the starting gender was not 0 or 1 and neither row was tapped.
            confirmActionListener(sex)
            dismiss()
        }

        mBinding.csBoy.click {
            sex = 0
            mBinding.vBoy.makeVisible()
            mBinding.vGirl.makeGone()
        }

        mBinding.csGirl.click {
            sex = 1
            mBinding.vBoy.makeGone()
            mBinding.vGirl.makeVisible()
        }
    }
}

fun showSelectGenderPop(context: Context, gender: Int, popup: (SelectGenderPop) -> Unit) {
    val pop = SelectGenderPop(context, gender)
    popup(pop)
    pop.showT()
}
