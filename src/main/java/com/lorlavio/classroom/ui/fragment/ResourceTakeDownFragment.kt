/*
 * Shows a screen with the name received through navigation arguments and sends the user to the
 * main screen when the back image is tapped. BaseFragment supplies the hooks for view binding,
 * status-bar setup, view setup and listener binding.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.databinding.FragmentResourceTakeDownBinding
import com.lorlavio.classroom.refactor.core.extension.click
import com.gyf.immersionbar.ImmersionBar

/**
 * //资源下撤
 */

class ResourceTakeDownFragment : BaseFragment<FragmentResourceTakeDownBinding>() {

    /**
     * Read lazily from the fragment's arguments, so it is only resolved on first access in
     * initView.
     */
    private val args by navArgs<ResourceTakeDownFragmentArgs>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentResourceTakeDownBinding {
        return FragmentResourceTakeDownBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Dark status-bar text and a transparent navigation bar are set on the builder, and
        // nothing takes effect until init() is called at the end.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            transparentNavigationBar()
            init()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvName.text = args.name
    }

    override fun bindListener() {
        binding.imgBack.click {
            // Back navigates forward to the main fragment with the argument 0 instead of popping
            // the back stack.
            findNavController().navigate(ResourceTakeDownFragmentDirections.actionResourceTakeDownFragmentToMainFragment(0))
        }
    }
}
