/*
 * Base class for bottom sheet popups that extend XPopup's BottomPopupView and use data binding.
 * The subclass layout from getLayoutId is inflated by XPopup, then bound to mBinding in
 * initPopupContent just before initView runs. showT passes its arguments to an XPopup builder and
 * shows this instance. By default the sheet is capped at 640 dp, cannot be dragged, ignores
 * outside touches and closes on back.
 */
package com.lorlavio.classroom.refactor.core.base

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

abstract class BaseBottomPopupView<B : ViewDataBinding>(context: Context) :
    BottomPopupView(context) {
    /**
     * Public to read but set only here or in subclasses; it stays uninitialised until
     * initPopupContent has run.
     */
    lateinit var mBinding: B
        protected set

    /***************************************************************************************
     * 辅助方法，重写以定制XPopup                                                              *
     ***************************************************************************************/
    override fun getImplLayoutId(): Int {
        return getLayoutId()
    }

    /**
     * Binding follows super.initPopupContent so the popup body is already in place, and initView
     * comes last so subclasses can use mBinding there. The !! fails at once if no binding is
     * returned.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        mBinding = DataBindingUtil.bind<B>(popupImplView)!!
        initView()
    }

    /***************************************************************************************
     * 抽象方法                                                                              *
     ***************************************************************************************/
    abstract fun getLayoutId(): Int

    abstract fun initView()

    /***************************************************************************************
     * 自定义方法                                                                            *
     ***************************************************************************************/
    /**
     * 显示弹窗
     * @param isDestroyOnDismiss    关闭销毁窗体
     */
    fun showT(
        isDestroyOnDismiss: Boolean = false,
        moveUpToKeyboard: Boolean = false,
        isDismissOnTouchOutside: Boolean = false,
        dismissOnBackPressed: Boolean = true,
        enableDrag: Boolean = false,
        maxHeight: Int = dp2px(640f),
        isDarkTheme: Boolean = false
    ) {
        // hasNavigationBar is always true here and cannot be changed through showT; maxHeight is
        // in pixels because the default goes through dp2px.
        XPopup.Builder(context)
            .maxHeight(maxHeight)
            .isDestroyOnDismiss(isDestroyOnDismiss)
            .dismissOnTouchOutside(isDismissOnTouchOutside)
            .dismissOnBackPressed(dismissOnBackPressed)
            .moveUpToKeyboard(moveUpToKeyboard)
            .enableDrag(enableDrag)
            .hasNavigationBar(true)
            .isDarkTheme(isDarkTheme)
            .asCustom(this@BaseBottomPopupView)
            .show()
    }
}
