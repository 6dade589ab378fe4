/*
 * Shows a horizontal list of courses for one category slot, chosen by the "position" argument that
 * newInstance stores. initView builds the adapter and list. initObserver then reads that slot from
 * the category map in the activity-scoped CourseViewModel, which other fragments of the same
 * activity share, and passes its course list to the adapter. Item taps send the course id to the
 * callback given to setListener, which is cleared on detach.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlavio.classroom.adapter.CourseDataAdapter
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.databinding.FragmentCourseLayoutBinding
import com.lorlavio.classroom.viewmodel.CourseViewModel

class CourseFragment : BaseFragment<FragmentCourseLayoutBinding>() {

    /**
     * Falls back to 0 when there are no arguments, so a fragment built without newInstance reads
     * slot 0 of the category map.
     */
    private val position :Int by lazy {
        arguments?.getInt("position")?: 0
    }

    private var courseDataAdapter: CourseDataAdapter? = null

    private val viewModel: CourseViewModel by activityViewModels()

    private var onCourseListener: CourseListener? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCourseLayoutBinding {
        return FragmentCourseLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            // Stays null when no activity is attached, and every later adapter call uses safe
            // calls, so those calls then do nothing.
            courseDataAdapter = activity?.let {
                CourseDataAdapter(it)
            }
            // The listener gets a null id if the adapter, its data or the listener is missing.
            courseDataAdapter?.setOnItemClickListener { _, _, position ->
                onCourseListener?.onItemClickListener(courseDataAdapter?.data?.get(position)?.id)
            }
            rvCourse.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = courseDataAdapter
                setHasFixedSize(true)
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    override fun initObserver() {
        super.initObserver()
        // Looks up the map entry keyed by this fragment's position. For example, position 2 shows
        // map[2].courseList, and a missing key leaves the list unchanged.
        viewModel.categoryData.observe(this) { map ->
            val courseData = map[position]
            courseData?.let {
                courseDataAdapter?.setList(it.courseList)
            }
        }
    }

    interface CourseListener {
        fun onItemClickListener(id: Int?)
    }

    companion object {
        fun newInstance(position: Int) =
            CourseFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                }
            }
    }

    fun setListener(callback: CourseListener) {
        onCourseListener = callback
    }


    /**
     * Dropping the callback here stops taps from reaching the host after detachment.
     */
    override fun onDetach() {
        super.onDetach()
        onCourseListener = null
    }

}
