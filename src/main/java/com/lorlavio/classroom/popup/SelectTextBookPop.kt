/*
 * A bottom popup showing pop_select_text_book; initView attaches no handlers, so the layout's
 * views have no behaviour here.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopSelectTextBookBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView

class SelectTextBookPop(context: Context) : BaseBottomPopupView<PopSelectTextBookBinding>(context) {
    override fun getLayoutId(): Int = R.layout.pop_select_text_book
    override fun initView() {

    }
}
