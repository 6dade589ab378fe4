/*
 * Inflates the service list layout. Its view, listener and observer hooks do nothing, and the
 * immersion bar uses only the base class setup.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.databinding.FragmentServiceListBinding

class ServiceListFragment : BaseFragment<FragmentServiceListBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun bindListener() {
    }

    override fun initObserver() {
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    /**
     * Inflates with the fragment's own layoutInflater and does not attach to container.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentServiceListBinding.inflate(layoutInflater)

}
