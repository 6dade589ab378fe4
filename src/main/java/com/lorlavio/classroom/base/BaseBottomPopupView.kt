/*
 * Base class for data-bound bottom sheets. During content setup the first child of the bottom
 * container is bound to the subclass layout, then initView runs. showT builds the sheet with
 * adjustable options and displays it.
 */
package com.lorlavio.classroom.base

import android.content.Context
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

abstract class BaseBottomPopupView<B : ViewDataBinding>(context: Context) :
    BottomPopupView(context) {

    protected lateinit var mBinding: B

    override fun getImplLayoutId(): Int {
        return getLayoutId()
    }

    abstract fun getLayoutId(): Int

    override fun initPopupContent() {
        super.initPopupContent()
        // mBinding is set only here, so reading it before content setup throws because it is
        // lateinit.
        mBinding = DataBindingUtil.bind(bottomPopupContainer[0])!!
        initView()
    }

    abstract fun initView()

    /**
     * 弹窗显示
     */
    fun showT(
        isDestroyOnDismiss: Boolean = false,
        moveUpToKeyboard: Boolean = false,
        enableDrag: Boolean = false,
        maxHeight: Int = dp2px(640f),
    ) {
        // By default the sheet is kept after dismissal, does not move for the keyboard, cannot be
        // dragged, and is capped at 640 dp converted to pixels.
        XPopup.Builder(context)
            .maxHeight(maxHeight)
            .isDestroyOnDismiss(isDestroyOnDismiss)
            .moveUpToKeyboard(moveUpToKeyboard)
            .enableDrag(enableDrag)
            .asCustom(this)
            .show()
    }
}
