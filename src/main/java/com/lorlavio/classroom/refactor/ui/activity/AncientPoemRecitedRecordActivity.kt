/*
 * Shows a paged list of recited ancient poem records and keeps each record's score current from a
 * global event stream. bindListener links the refresh control to fetchData, which sets the request
 * page and observes the view model's result, rebuilding the adapter on page 1. initData applies
 * score updates while the screen is started. lastReciteUpdateTimestampMs is shared by both paths:
 * each list load resets it, and any update not newer than it is dropped.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityAncientPoemRecitedRecordBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.network.PageDataRequest
import com.lorlavio.classroom.refactor.entity.AncientPoemListBean
import com.lorlavio.classroom.refactor.entity.NullDataBean
import com.lorlavio.classroom.refactor.ui.dlsitem.AncientPoemListDslItem
import com.lorlavio.classroom.refactor.ui.viewmodel.AncientPoemReciteViewModel
import com.lorlavio.classroom.refactor.utils.GlobalEventManager
import kotlinx.coroutines.launch

class AncientPoemRecitedRecordActivity :
    BaseActivity<ActivityAncientPoemRecitedRecordBinding, AncientPoemReciteViewModel>() {
    /**
     * Built once and reused for every page; only pageNum changes between calls.
     */
    private val request by lazy {
        PageDataRequest<NullDataBean>().apply {
            data = NullDataBean()
        }
    }

    // 上次成绩更新的时间戳,防止重复更新
    var lastReciteUpdateTimestampMs = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection stops when the screen falls below STARTED and starts again when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                GlobalEventManager.ancientPoemReciteResultUpdate.collect { update ->
                    if (update == null) return@collect
                    // An update stamped at or before the last applied update, or before the last
                    // list load finished, is skipped.
                    if (update.timestampMs <= lastReciteUpdateTimestampMs) return@collect
                    lastReciteUpdateTimestampMs = update.timestampMs
                    //更新成绩
                    mBinding.xRefresh.recyclerView.dslAdapter.changeDataItems { dl ->
                        dl.firstOrNull { item ->
                            item.itemTag == update.id.toString()
                        }?.let { item ->
                            val bean = item.itemData as? AncientPoemListBean
                            // Only the first item whose tag equals the update id is changed; if
                            // its data is not an AncientPoemListBean, no score is set, but the
                            // item is still refreshed.
                            bean?.totalScore = update.score
                            //这里会更新列表的显示
                            item.updateAdapterItem("UPDATE_SCORE")
                        }
                    }
                }
            }
        }
    }

    override fun bindListener() {
        mBinding.xRefresh.recyclerView.setStatusItem("当前记录空空如也")

        mBinding.xRefresh.setOnRefreshListener { _, page ->
            request.pageNum = page
            fetchData()
        }

        // Starts the first load through the same listener.
        mBinding.xRefresh.onRefresh()
    }

    fun fetchData() {
        mViewModel.getAncientPoemRecitedRecordList(request).observe(this) {
            if (!it.data.isNullOrEmpty()) mBinding.clBg.makeVisible()

            val rv = mBinding.xRefresh.recyclerView
            val dataList = it.data
            // Clearing on page 1 makes a refresh replace the list instead of appending to it.
            if (rv.pageIndex == 1) {
                rv.dslAdapter.clearItems()
                rv.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
            }
            rv.dslAdapter.updateData {
                // With pageSize Int.MAX_VALUE, each response counts as one whole page; page 1
                // gives offset 0.
                updatePage = (rv.pageIndex - 1) * Int.MAX_VALUE
                pageSize = Int.MAX_VALUE
                updateDataList = dataList
                updateOrCreateItem = { oldItem, _, _ ->
                    updateOrCreateItemByClass(AncientPoemListDslItem::class.java, oldItem) {}
                }
            }
            // No list size reaches Int.MAX_VALUE, so this is true after every load and the adapter
            // shows the no-more state.
            rv.noLoadMore = (dataList?.size ?: 0) < Int.MAX_VALUE
            if (rv.noLoadMore) {
                rv.dslAdapter.toLoadNoMore()
            } else {
                rv.dslAdapter.toLoadMoreEnd()
            }
            if (rv.pageIndex == 1) {
                // Returns to the top only after a first-page load.
                rv.scrollToPosition(0)
            }

            mBinding.xRefresh.finishRefresh()

            //更新成绩之后防止冲突
            lastReciteUpdateTimestampMs = System.currentTimeMillis()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_ancient_poem_recited_record
    override fun isImmerse(): Boolean {
        return true
    }

    override fun isTransparentNavigationBar(): Boolean {
        return true
    }

}
