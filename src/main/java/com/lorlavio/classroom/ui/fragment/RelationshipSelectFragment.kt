/*
 * Shows the relation choices from the system dictionary as a three-column grid and lets the user
 * pick one. loadData requests the relation dictionary, and the observer on userRelation fills the
 * adapter when it arrives. A tap marks that item selected, sends its itemValue to the guide view
 * model, then asks the listener to move to the next page. The listener comes from setListener or,
 * when the parent is UserGuideFragment, from its relationshipSelect at attach time, and is cleared
 * on detach.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.lorlavio.classroom.adapter.RelationshipAdapter
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.databinding.FragmentRelationshipSelectBinding
import com.lorlavio.classroom.utils.SpacingDecoration
import com.lorlavio.classroom.utils.getDp
import com.lorlavio.classroom.viewmodel.SysDictType
import com.lorlavio.classroom.viewmodel.SysDictViewModel
import com.lorlavio.classroom.viewmodel.UserGuideViewModel

/**
 * @功能描述:选择您是哪个？
 */
class RelationshipSelectFragment : BaseFragment<FragmentRelationshipSelectBinding>() {
    companion object {
        fun newInstance(): RelationshipSelectFragment {
            return RelationshipSelectFragment()
        }
    }

    /**
     * When this is null, taps still update the selection and the view model but move to no page.
     */
    private var listener: RelationshipSelectListener? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentRelationshipSelectBinding {
        return FragmentRelationshipSelectBinding.inflate(layoutInflater)
    }

    private val sysDictViewModel: SysDictViewModel by viewModels()
    private val userGuideViewModel: UserGuideViewModel by viewModels()
    private var relationshipAdapter: RelationshipAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        // With no activity the adapter stays null, and every later use is null-safe, so the grid
        // simply stays empty.
        relationshipAdapter = activity?.let { RelationshipAdapter(it) }
        binding.recyclerView.addItemDecoration(SpacingDecoration(getDp(20), getDp(15)))
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        binding.recyclerView.adapter = relationshipAdapter
        // Clearing every flag before setting the tapped one keeps at most one item selected.
        relationshipAdapter?.setOnItemClickListener { adapter, view, position ->
            relationshipAdapter?.data?.forEach {
                it.isSelect = false
            }
            relationshipAdapter?.data?.get(position)?.isSelect = true
            relationshipAdapter?.notifyDataSetChanged()
            userGuideViewModel.updateRelation(relationshipAdapter?.data?.get(position)?.itemValue)
            listener?.onNavigateToNextPage()
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    override fun initObserver() {
        super.initObserver()
        // Each emission replaces the whole list, including any earlier selection flags.
        sysDictViewModel.userRelation.observe(this) {
            relationshipAdapter?.setList(it)
            relationshipAdapter?.notifyDataSetChanged()
        }
    }

    override fun loadData() {
        super.loadData()
        sysDictViewModel.getSysDictInfoAll(SysDictType.RELATION_TYPE)
    }

    fun setListener(callback: RelationshipSelectListener) {
        this.listener = callback
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener given through setListener before attach is kept and not replaced.
        if (listener == null && parentFragment is UserGuideFragment) {
            listener = (parentFragment as UserGuideFragment).relationshipSelect
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    interface RelationshipSelectListener {
        /**
         * The empty default body lets implementers leave this method out.
         */
        fun onNavigateToNextPage() {
        }
    }
}
