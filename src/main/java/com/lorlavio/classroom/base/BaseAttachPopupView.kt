/*
 * Base class for data-bound popups anchored to a view. Subclasses supply the layout id. During
 * content setup the first child of the attach container is bound, then initView runs, and showT
 * displays the popup at the anchor.
 */
package com.lorlavio.classroom.base

import android.content.Context
import android.view.View
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView

abstract class BaseAttachPopupView<B : ViewDataBinding>(context: Context) :
    AttachPopupView(context) {

    protected lateinit var mBinding: B

    override fun getImplLayoutId(): Int {
        return getLayoutId()
    }

    abstract fun getLayoutId(): Int

    override fun initPopupContent() {
        super.initPopupContent()
        isShowLeft = false
        // The binding is created before initView so subclasses can use mBinding there; the !!
        // makes a null binding fail immediately.
        mBinding = DataBindingUtil.bind(attachPopupContainer[0])!!
        initView()
    }

    abstract fun initView()

    /**
     * 浮窗显示
     */
    fun showT(view: View) {
        XPopup.Builder(context)
            .atView(view)
            .hasShadowBg(false)
            .moveUpToKeyboard(false)
            .asCustom(this)
            .show()
    }
}
