package com.lorlavio.classroom.refactor.core.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.lorlavio.classroom.refactor.ui.popup.LoadingPop
import com.lxj.xpopup.core.BasePopupView

abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel> : BaseCoreActivity<B, VM>() {
    private var mLoadingPop: BasePopupView? = null

    /***************************************************************************************
     * 生命周期方法                                                                          *
     ***************************************************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching to the activity as LifecycleOwner must follow super.onCreate, because
        // mViewModel is created lazily there and the base onCreate has already built the binding
        // and run initView/initData.
        mViewModel.attach(this)
    }

    /***************************************************************************************
     * 自定义方法                                                                            *
     ***************************************************************************************/
    /**
     * 显示loading
     */
    fun showLoading(tips: String? = null, hasShadowBg: Boolean = false) {
        // Each call dismisses any earlier popup before building a new LoadingPop and storing it in
        // mLoadingPop, so stopLoading always reaches the popup that is on screen.
        mLoadingPop?.dismiss()
        val pop = LoadingPop(this, tips)
        mLoadingPop = pop
        pop.showT(hasShadowBg)
    }

    /**
     * 停止加载弹窗
     */
    fun stopLoading() {
        // Safe-call makes stopLoading a no-op when showLoading was never called; the reference is
        // kept after dismiss.
        mLoadingPop?.dismiss()
    }
}
