/*
 * Shows the device options from the system dictionary and lets the user pick one. loadData
 * requests the DEVICE entries, and initObserver puts each loginDevice list into the adapter.
 * Clicking an item makes it the only selected row, passes its itemName and itemValue to
 * UserGuideViewModel, and then asks the listener to move on. The listener comes from setListener
 * or, failing that, from the parent UserGuideFragment.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.adapter.DeviceAdapter
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.databinding.FragmentUsingEquipmentBinding
import com.lorlavio.classroom.viewmodel.SysDictType
import com.lorlavio.classroom.viewmodel.SysDictViewModel
import com.lorlavio.classroom.viewmodel.UserGuideViewModel

/**
 * 使用设备界面
 */
class UsingEquipmentFragment : BaseFragment<FragmentUsingEquipmentBinding>() {

    companion object {
        fun newInstance() = UsingEquipmentFragment()
    }

    private var deviceAdapter: DeviceAdapter? = null

    interface UsingEquipmentSelectListener {
        fun onNavigateToNextPage() {}
    }

    private var listener: UsingEquipmentSelectListener? = null

    fun setListener(callback: UsingEquipmentSelectListener) {
        listener = callback
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener given through setListener before attaching is kept. Otherwise the parent's
        // listener is used, and any parent that is not a UserGuideFragment leaves it null.
        if (listener == null) {
            listener = (parentFragment as? UserGuideFragment)?.usingEquipmentListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing here means a later attach takes the listener from the parent again.
        listener = null
    }

    private val sysDictViewModel: SysDictViewModel by viewModels()

    private val userGuideViewModel: UserGuideViewModel by viewModels()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUsingEquipmentBinding {
        return FragmentUsingEquipmentBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // With no activity the adapter stays null, and every later adapter call is skipped.
            deviceAdapter = activity?.let { DeviceAdapter(it) }
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = deviceAdapter
            deviceAdapter?.apply {
                this.setOnItemClickListener { _, _, position ->
                    deviceAdapter?.data?.forEach { it.isSelect = false }
                    deviceAdapter?.data?.get(position)?.isSelect = true
                    deviceAdapter?.notifyDataSetChanged()
                    userGuideViewModel.updateDevice(deviceAdapter?.data?.get(position)?.itemName,deviceAdapter?.data?.get(position)?.itemValue)
                    // This runs after updateDevice, so the choice is recorded before navigating.
                    listener?.onNavigateToNextPage()
                }
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    override fun initObserver() {
        super.initObserver()
        sysDictViewModel.loginDevice.observe(this) {
            LogUtils.e("loginDevice=$it")
            deviceAdapter?.apply {
                this.setList(it)
            }
            deviceAdapter?.notifyDataSetChanged()
        }
    }

    override fun loadData() {
        super.loadData()
        // This only sends the request; the adapter is filled by the loginDevice observer.
        sysDictViewModel.getSysDictInfoAll(SysDictType.DEVICE)
    }
}
