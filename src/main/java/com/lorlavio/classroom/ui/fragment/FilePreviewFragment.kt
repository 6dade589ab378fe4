/*
 * Hosts a FilePreviewHelper bound to the binding's container and styles the system bars with dark
 * status-bar icons and a white navigation bar.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.databinding.FragmentFilePreviewBinding
import com.lorlavio.classroom.utils.FilePreviewHelper
import com.gyf.immersionbar.ImmersionBar

class FilePreviewFragment : BaseFragment<FragmentFilePreviewBinding>() {

    private var previewHelper: FilePreviewHelper? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Uses the view lifecycle's coroutine scope, so the helper's coroutines are cancelled when
        // the view is destroyed rather than the fragment.
        previewHelper = FilePreviewHelper(requireContext(), binding.container, viewLifecycleOwner.lifecycleScope)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFilePreviewBinding {
        return FragmentFilePreviewBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()
        // Also sets the window's navigation bar colour directly, resolving the white resource
        // through ContextCompat.
        activity?.window?.navigationBarColor = ContextCompat.getColor(
            requireContext(),
            R.color.white
        )
    }
}
