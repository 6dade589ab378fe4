/*
 * Centered popup base that binds its data-binding layout once the popup content is created and
 * then calls initView, so subclasses can use mBinding only from initView on.
 */
package com.lorlavio.classroom.refactor.core.base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

abstract class BaseLoadingPopupView<B : ViewDataBinding>(context: Context) : CenterPopupView(context) {

    protected lateinit var mBinding: B

    override fun getImplLayoutId() = getLayoutId()

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun initPopupContent() {
        super.initPopupContent()
        mBinding = DataBindingUtil.bind(popupImplView)!!
        initView()
    }

    fun showT(hasShadowBg: Boolean = true) {
        // The popup ignores outside touches and the back key, so it closes only when code
        // dismisses it, as BaseFragment.stopLoading does.
        XPopup.Builder(context)
            .dismissOnTouchOutside(false) //点击外部不关闭弹窗
            .dismissOnBackPressed(false) //按返回键不关闭弹窗
            .moveUpToKeyboard(false) //不移动到软键盘上面
            .hasNavigationBar(false)
            .hasShadowBg(hasShadowBg)//是否显示半透明背景色
            .asCustom(this)
            .show()

    }
}
