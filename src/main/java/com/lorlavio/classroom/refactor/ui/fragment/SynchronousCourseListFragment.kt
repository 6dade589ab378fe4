/*
 * Fragment that lists the courses of one subject and reloads them whenever the parent fragment
 * publishes a new request for that subject. Construction arguments are read into fields in
 * initView, and initData then subscribes to two LiveData sources. The parent's request map, keyed
 * by subject code, triggers loadCourseList on this fragment's ViewModel. The ViewModel's course
 * list state is then rendered into the RecyclerView's DslAdapter as a single page. Item clicks are
 * forwarded to an activity-scoped ViewModel.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.R
import com.lorlavio.classroom.core.EmptyDataItem
import com.lorlavio.classroom.databinding.FragmentSynchoronousCurseListBinding
import com.lorlavio.classroom.refactor.core.base.BaseFragment
import com.lorlavio.classroom.refactor.ui.viewmodel.SynchronousCourseListViewModel
import com.lorlavio.classroom.refactor.ui.viewmodel.SynchronousCourseMainViewModel
import com.lorlavio.classroom.viewmodel.SynchronousListClickActionViewModel
import com.lorlavio.classroom.ui.dslitem.CourseListFooterDslItem
import com.lorlavio.classroom.ui.dslitem.CurseListItem

class SynchronousCourseListFragment : BaseFragment<FragmentSynchoronousCurseListBinding, SynchronousCourseListViewModel>() {

    companion object {
        private const val TAG = "SyncCourseListFragment"

        /**
         * Argument keys must match the ones read back in initView; a null textBookId is stored as
         * 0.
         */
        fun newInstance(
            subjectCode: String?,
            textBookId: Int?,
            cityCode: String?,
            gradeId: String?,
            showBottomArea: Boolean = false
        ): SynchronousCourseListFragment {
            val fragment = SynchronousCourseListFragment()
            val bundle = Bundle()
            bundle.putString("subjectCode", subjectCode)
            bundle.putInt("textBookId", textBookId ?: 0)
            bundle.putString("cityCode", cityCode)
            bundle.putString("gradeId", gradeId)
            bundle.putBoolean("showBottomArea", showBottomArea)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to the parent fragment, so sibling list fragments share one instance;
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val mainViewModel: SynchronousCourseMainViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(SynchronousCourseMainViewModel::class.java)
    }

    /**
     * Activity-scoped so that a click in any list reaches the same navigation callback.
     */
    internal val synchronousListClickActionViewModel: SynchronousListClickActionViewModel by activityViewModels()

    private var subjectCode = ""
    private var textBookId = 0
    private var cityCode = ""
    private var gradeId = ""
    private var showBottomArea = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_synchoronous_curse_list
    }

    /**
     * Null string arguments become empty strings, and a missing textBookId reads back as 0 through
     * getInt's default.
     */
    override fun initView() {
        arguments?.let {
            subjectCode = it.getString("subjectCode") ?: ""
            textBookId = it.getInt("textBookId")
            cityCode = it.getString("cityCode") ?: ""
            gradeId = it.getString("gradeId") ?: ""
            showBottomArea = it.getBoolean("showBottomArea")
        }

        // 设置空数据视图
        mBinding.rv.dslAdapter.setDslAdapterStatusItem(
            EmptyDataItem(
                "目前还没有学习资源呢~",
                R.mipmap.ic_empty_course
            )
        )
    }

    /**
     * Uses subjectCode, so it relies on initView having already filled it from the arguments.
     */
    override fun initData() {
        Log.d(TAG, "initData: subjectCode=$subjectCode, textBookId=$textBookId,showBottomArea=$showBottomArea")

        // Only the entry keyed by this fragment's subjectCode triggers a load, and its textId,
        // gradeId and cityCode come from the request rather than from this fragment's arguments.
        mainViewModel.updateRequestMap.observe(viewLifecycleOwner) { requestMap ->
                requestMap?.get(subjectCode)?.let { request ->
                    Log.d(TAG, "updateRequestMap received: mySubjectCode=${subjectCode}, textId=${request.textId}")
                    // 有新的请求参数，重新加载数据
                    mViewModel.loadCourseList(request.textId, request.gradeId, request.cityCode)
                }
            }

        // The non-null assertion throws if a null state is posted.
        mViewModel.courseListState.observe(viewLifecycleOwner) { courseListState ->
            val list = courseListState!!.list

            Log.d(TAG, "courseListState received: subjectCode=$subjectCode, requestId=${courseListState.requestId}, count=${list.size}")

            with(mBinding.rv) {
                clearItems()
                // On the first page, existing adapter items are dropped before the new list is
                // applied.
                if (pageIndex == 1) {
                    dslAdapter.clearItems()
                    dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                }

                // 以 Int.MAX_VALUE 作为页大小，一次加载全部数据
                val requestPage = (pageIndex - 1) * Int.MAX_VALUE
                // With pageIndex 1, requestPage is (1 - 1) * Int.MAX_VALUE = 0, so the whole list
                // fills page 0.
                dslAdapter.updateData {
                    updatePage = requestPage
                    pageSize = Int.MAX_VALUE
                    updateDataList = list
                    // updateOrCreateItemByClass reuses the old item when it is already a
                    // CurseListItem and otherwise creates one, then attaches the click listener.
                    updateOrCreateItem = { oldItem, _, _ ->
                        updateOrCreateItemByClass(CurseListItem::class.java, oldItem) {
                            // Entries with a null id are ignored on click, and nothing happens if
                            // toSynchronousCurseDetail is unset.
                            clickActionListener = { data ->
                                data.id?.let { id ->
                                    synchronousListClickActionViewModel.toSynchronousCurseDetail?.invoke(id)
                                }
                            }
                        }
                    }
                }

                // A list shorter than Int.MAX_VALUE sets noLoadMore, so the adapter moves to its
                // no-more state.
                noLoadMore = list.size < Int.MAX_VALUE

                if (noLoadMore) {
                    dslAdapter.toLoadNoMore()
                } else {
                    dslAdapter.toLoadMoreEnd()
                }
                if (pageIndex == 1) {
                    // 首次刷新数据后。定位到第一项上
                    scrollToPosition(0)
                }

                // The footer spacer is appended only when the list has items and the caller asked
                // for the bottom area.
                if (!isListEmpty(list) && showBottomArea) {
                    dslAdapter.render {
                        // 课程列表底部间隔
                        CourseListFooterDslItem()()
                    }
                }
            }
        }
    }
}
