/*
 * Shows a screen with the album name from its navigation arguments and a back icon. The back icon
 * does not pop the back stack. It navigates through the generated action to the main fragment and
 * passes 0 as that action's argument.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.databinding.FragmentNoResourceBinding
import com.lorlavio.classroom.refactor.core.extension.click

class NoResourceFragment : BaseFragment<FragmentNoResourceBinding>() {

    private val args by navArgs<NoResourceFragmentArgs>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.albumName.text = args.name
    }

    override fun bindListener() {
        binding.imgBack.click {
            // The action's argument is always the fixed value 0 here, whatever screen opened this
            // fragment.
            findNavController().navigate(
                NoResourceFragmentDirections.actionNoResourceFragmentToMainFragment(0)
            )
        }

    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNoResourceBinding = FragmentNoResourceBinding.inflate(layoutInflater)
}
