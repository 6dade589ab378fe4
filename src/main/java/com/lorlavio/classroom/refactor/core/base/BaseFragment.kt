package com.lorlavio.classroom.refactor.core.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lorlavio.classroom.refactor.ui.popup.LoadingPop
import com.lxj.xpopup.core.BasePopupView

abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseCoreFragment<B, VM>() {

    private var mLoadingPop: BasePopupView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so the view model is attached only once the view and its init hooks
        // are set up.
        mViewModel.attach(this)
    }

    fun showLoading(tips: String? = null, hasShadowBg: Boolean = false) {
        // Each call dismisses any popup still showing before making a new one, so stopLoading
        // dismisses the only one left.
        mLoadingPop?.dismiss()
        mLoadingPop = LoadingPop(requireContext(), tips).apply {
            showT(hasShadowBg)
        }

    }
    fun stopLoading() {
        mLoadingPop?.dismiss()
    }


}
