/*
 * Base class for data-bound centered dialogs. During content setup the first child of the center
 * container is bound before initView is called. showT displays the dialog with dismissal, keyboard
 * and width options.
 */
package com.lorlavio.classroom.base

import android.content.Context
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

abstract class BaseCenterPopupView<B : ViewDataBinding>(context: Context) :
    CenterPopupView(context) {

    protected lateinit var mBinding: B

    override fun getImplLayoutId(): Int {
        return getLayoutId()
    }

    abstract fun getLayoutId(): Int

    override fun initPopupContent() {
        super.initPopupContent()
        // The binding comes first so initView can use mBinding; the !! makes a null binding fail
        // here.
        mBinding = DataBindingUtil.bind(centerPopupContainer[0])!!
        initView()
    }

    abstract fun initView()

    /**
     * 弹窗显示
     */
    fun showT(
        isDismissOnTouchOutside: Boolean = true,
        isDismissOnBackPressed: Boolean = true,
        isDestroyOnDismiss: Boolean = false,
        moveUpToKeyboard: Boolean = true,
        maxWidth: Int = XPopupUtils.getAppWidth(context),
    ) {
        // By default the dialog closes on an outside touch or a back press, is kept after
        // dismissal, moves up with the keyboard and is no wider than the app.
        XPopup.Builder(context)
            .maxWidth(maxWidth)
            .dismissOnTouchOutside(isDismissOnTouchOutside)
            .dismissOnBackPressed(isDismissOnBackPressed)
            .isDestroyOnDismiss(isDestroyOnDismiss)
            .moveUpToKeyboard(moveUpToKeyboard)
            .asCustom(this)
            .show()
    }
}
