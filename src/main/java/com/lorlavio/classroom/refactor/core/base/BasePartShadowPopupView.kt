/*
 * Partial-shadow popup base that, like the loading popup, binds its layout in initPopupContent
 * before initView, then shows itself through an XPopup builder configured from the arguments of
 * showT.
 */
package com.lorlavio.classroom.refactor.core.base

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils

abstract class BasePartShadowPopupView<B : ViewDataBinding>(context: Context) : PartShadowPopupView(context) {

    lateinit var mBinding: B
        protected set

    override fun getImplLayoutId() = getLayoutId()

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun initPopupContent() {
        super.initPopupContent()
        // The non-null assertion makes a failed bind throw here rather than at the first use of
        // mBinding.
        mBinding = DataBindingUtil.bind(popupImplView)!!
        initView()
    }

    /**
     * The default width is read from the app width on each call, not once.
     */
    fun showT(
        isDismissOnTouchOutside: Boolean = true,
        isDismissOnBackPressed: Boolean = true,
        isDestroyOnDismiss: Boolean = false,
        moveUpToKeyboard: Boolean = true,
        hasShadowBg: Boolean = true,
        maxWidth: Int = XPopupUtils.getAppWidth(context),
        duration: Int = 200,
        isLightStatusBar: Boolean = false,
        atView: View? = null,
    ) {
        // Every popup setting comes from the arguments except the navigation bar, which is always
        // turned off.
        XPopup.Builder(context)
            .atView(atView) // 依附于传入的View显示
            .maxWidth(maxWidth)
            .isLightStatusBar(isLightStatusBar)
            .animationDuration(duration)
            .hasNavigationBar(false)
            .dismissOnTouchOutside(isDismissOnTouchOutside) //点击外部是否关闭弹窗
            .dismissOnBackPressed(isDismissOnBackPressed) //按返回键是否关闭弹窗
            .isDestroyOnDismiss(isDestroyOnDismiss)
            .moveUpToKeyboard(moveUpToKeyboard) //是否移动到软键盘上面
            .hasShadowBg(hasShadowBg)//是否显示半透明背景色
            .asCustom(this)
            .show()

    }

}
