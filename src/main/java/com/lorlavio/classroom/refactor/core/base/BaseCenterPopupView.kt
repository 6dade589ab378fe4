/*
 * Base class for centred popups that extend XPopup's CenterPopupView and bind the inflated
 * popupImplView with data binding. XPopup inflates the layout from getLayoutId. initPopupContent
 * binds it to mBinding and then calls initView, so subclasses fill in their views there. showT
 * passes its options to an XPopup builder, including shadow, status bar, keyboard shift and view
 * mode, and shows this instance. The navigation bar option is always on.
 */
package com.lorlavio.classroom.refactor.core.base

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 *
 * 描述：居中弹窗的基类
 */
abstract class BaseCenterPopupView<B : ViewDataBinding>(context: Context) : CenterPopupView(context) {

    protected lateinit var mBinding: B

    /***************************************************************************************
     * 辅助方法，重写以定制XPopup                                                              *
     ***************************************************************************************/
    override fun getImplLayoutId(): Int {
        return getLayoutId()
    }

    /**
     * The order matters: super sets up the popup body, the binding is made next, and initView runs
     * last with mBinding ready. Reading mBinding before this throws
     * UninitializedPropertyAccessException.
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
     * @param isDismissOnTouchOutside 是否点击空白处关闭
     * @param isDismissOnBackPressed 是否按返回键关闭
     * @param isDestroyOnDismiss    关闭销毁窗体
     * @param moveUpToKeyboard 是否需要随着软键盘收起页面 为了解决被软键盘遮挡的问题
     */
    fun showT(
        isDismissOnTouchOutside: Boolean = true,
        isDismissOnBackPressed: Boolean = true,
        isDestroyOnDismiss: Boolean = false,
        moveUpToKeyboard: Boolean = true,
        hasShadowBg: Boolean = true,
        hasStatusBar: Boolean = false,
        isLightStatusBar: Boolean = false,
        isViewMode: Boolean = false
    ) {
        // Defaults close on outside touch and back press and keep the instance after dismissal.
        // Pass isDestroyOnDismiss as true for single-use popups. isLightStatusBar and hasStatusBar
        // only matter for how the popup draws over the status bar; isViewMode is passed straight
        // to XPopup.
        XPopup.Builder(context)
            .dismissOnTouchOutside(isDismissOnTouchOutside)
            .dismissOnBackPressed(isDismissOnBackPressed)
            .isDestroyOnDismiss(isDestroyOnDismiss) //对于只使用一次的弹窗，推荐设置这个
            .hasNavigationBar(true)
            // 状态栏是否为暗色系，即图标为黑色，适用于背景为浅色的弹窗
            .isLightStatusBar(isLightStatusBar)
            // 是否有状态栏
            .hasStatusBar(hasStatusBar)
            .moveUpToKeyboard(moveUpToKeyboard)
            // 是否有阴影遮罩
            .hasShadowBg(hasShadowBg)
            .isViewMode(isViewMode)
            .asCustom(this@BaseCenterPopupView)
            .show()
    }

}
