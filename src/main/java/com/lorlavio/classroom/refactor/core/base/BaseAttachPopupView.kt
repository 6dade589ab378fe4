/*
 * Base class for popups that attach to an anchor view, built on XPopup's AttachPopupView with data
 * binding. Subclasses supply the layout through getLayoutId, which XPopup inflates as the popup
 * body. When XPopup initialises the content, initPopupContent binds that inflated view into
 * mBinding and then calls initView. showT then anchors the popup to a given view and shows it
 * without a shadow, status bar or keyboard shift.
 */
package com.lorlavio.classroom.refactor.core.base

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView

/**
 *
 * 描述：附着弹窗的基類
 */
abstract class BaseAttachPopupView<B : ViewDataBinding>(context: Context) :
    AttachPopupView(context) {

    protected lateinit var mBinding: B

    /***************************************************************************************
     * 辅助方法，重写以定制XPopup                                                              *
     ***************************************************************************************/
    override fun getImplLayoutId(): Int {
        return getLayoutId()
    }

    /**
     * Runs super first so popupImplView exists before it is bound. isShowLeft is reset here on
     * every init, so a subclass that wants another value must set it in initView. mBinding is only
     * usable after this runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        isShowLeft = false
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
     * @param view          依附的view
     */
    fun showT(view: View) {
        // Each call builds a fresh XPopup builder around this same instance, so the options set
        // here replace any set elsewhere.
        XPopup.Builder(context)
            .atView(view)
            .hasShadowBg(false)
            .hasStatusBar(false)
            .moveUpToKeyboard(false)
            .asCustom(this).show()
    }

}
