/*
 * Base class for centred popups that extend XPopup's CenterPopupView and use data binding. It
 * differs from the other centre base in binding the first child of centerPopupContainer instead of
 * popupImplView. The subclass layout comes from getLayoutId, binding happens in initPopupContent,
 * and then initView runs. showT opens the popup with a width cap that defaults to 80 percent of
 * the app width.
 */
package com.lorlavio.classroom.refactor.core.base

import android.content.Context
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 *
 * 描述：居中弹窗的基类
 */
abstract class BaseCenterCustomerPopupView<B : ViewDataBinding>(context: Context) :
    CenterPopupView(context) {

    protected lateinit var mBinding: B

    /***************************************************************************************
     * 辅助方法，重写以定制XPopup                                                              *
     ***************************************************************************************/
    override fun getImplLayoutId(): Int {
        return getLayoutId()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // The [0] index reads the first child of centerPopupContainer, so the subclass layout must
        // be that child. If the container is empty, the get extension throws before initView runs.
        mBinding = DataBindingUtil.bind<B>(centerPopupContainer[0])!!
        initView()
    }

    /***************************************************************************************
     * 抽象方法                                                                              *
     ***************************************************************************************/
    abstract fun getLayoutId(): Int

    abstract fun initView()

    /***************************************************************************************
     * 自定义显示方法                                                                         *
     ***************************************************************************************/
    /**
     * 显示弹窗
     * @param isDestroyOnDismiss    关闭销毁窗体
     * @param maxWidth              定义宽度
     */
    fun showT(
        isDismissOnTouchOutside: Boolean = true,
        isDismissOnBackPressed: Boolean = true,
        isDestroyOnDismiss: Boolean = false,
        moveUpToKeyboard: Boolean = true,
        hasNavigationBar: Boolean = false,
        maxWidth: Int = (XPopupUtils.getAppWidth(context) * 0.8).toInt()
    ) {
        // maxWidth is worked out when showT is called. With an app width of 1080 px, 1080 × 0.8 =
        // 864.0, truncated to 864 px.
        XPopup.Builder(context)
            .maxWidth(maxWidth)
            .dismissOnTouchOutside(isDismissOnTouchOutside)
            .dismissOnBackPressed(isDismissOnBackPressed)
            .isDestroyOnDismiss(isDestroyOnDismiss) //对于只使用一次的弹窗，推荐设置这个
            .hasNavigationBar(hasNavigationBar)
            .moveUpToKeyboard(moveUpToKeyboard)
            .asCustom(this@BaseCenterCustomerPopupView)
            .show()
    }
}
