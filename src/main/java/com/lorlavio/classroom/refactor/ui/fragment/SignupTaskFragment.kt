/*
 * Shows the paged list of tasks and chapters of one clock plan and keeps track of where the
 * learner should resume. Each page that loads runs through getUnCompleteIndex, which sets
 * currentStudyIndex before the adapter is updated. The scroll listeners use that index to show an
 * up or down button, and tapping the button scrolls to it. On the first load that tap is simulated
 * after a delay. The same index and currentTaskName feed the footprint record that
 * FootPrintManager polls while the page is open and that onDestroy caches. Callers set the
 * arguments through newInstance, then call setUnjoinStatus; if the view does not exist yet, the
 * reload waits for initView.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.findViewHolder
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.FragmentSignupTaskBinding
import com.lorlavio.classroom.refactor.core.base.BaseFragment
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.extension.PositionState
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.refactor.core.extension.getPositionState
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeInVisible
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.scrollItemToIndexInstant
import com.lorlavio.classroom.refactor.core.network.PageDataRequest
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.FootPrintBean
import com.lorlavio.classroom.refactor.entity.SignupTaskBean
import com.lorlavio.classroom.refactor.request.ClockPlanIdRequest
import com.lorlavio.classroom.refactor.ui.activity.SignupPlanActivity
import com.lorlavio.classroom.refactor.ui.dlsitem.SignupTaskDslItem
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
import com.lorlavio.classroom.refactor.utils.FootPrintManager
import com.lorlavio.classroom.refactor.widget.XRecyclerView
import com.lorlavio.classroom.utils.ServiceManager
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

class SignupTaskFragment : BaseFragment<FragmentSignupTaskBinding, SignupViewModel>() {

    /**
     * Built in setArguments, so the arguments must be assigned before any fetch. Besides the page
     * number it carries isComplete/isEnabled, which are copied from the last item of each page and
     * cleared on every reload.
     */
    private lateinit var request: PageDataRequest<ClockPlanIdRequest>
    private var rotateAnim: ObjectAnimator? = null
    private var totalChapterNum = 0//总章节数量，
    /**
     * The value indexes the adapter's combined list across pages, computed as (pageNum - 1) * 20 +
     * position in the page.
     */
    private var currentStudyIndex = -1//当前学习的章节索引，-1初始化时，9999表示已全部完成
    private var currentTaskName = ""//当前任务名称
    private var isUnjoinStatus = false//是否为未参加状态
    /**
     * Set once any response arrives, so setUnjoinStatus can skip a reload that would change
     * nothing.
     */
    private var hasLoadedTasks = false
    /**
     * Set when setUnjoinStatus runs before the view exists; initView consumes it, but only when
     * logged in.
     */
    private var pendingRefreshFromStart = false
    /**
     * While true, getUnCompleteIndex schedules the automatic locate. It is reset to true on
     * reloads and stays true after a page only while the index is 9999.
     */
    private var isNeedFirstScrollIndex = true
    /**
     * Simulates a tap on the locate button. The guard is needed because it runs 200 ms after being
     * posted, when the fragment may already be detached.
     */
    private val autoLocateRunnable = Runnable {
        if (!isAdded || view == null) return@Runnable
        mBinding.llLastStudy.performClick()
    }

    companion object {
        /**
         * putId stores the id, and the setArguments override below turns it into the request.
         */
        fun newInstance(clockPlanId: Int) = SignupTaskFragment().apply {
            arguments = Bundle().putId(clockPlanId)
        }
    }

    override fun getLayoutId() = R.layout.fragment_signup_task

    /**
     * Overriding this rebuilds the request whenever arguments are assigned; missing arguments give
     * id -1.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        request = PageDataRequest<ClockPlanIdRequest>().apply {
            data = ClockPlanIdRequest(args?.getId() ?: -1)
        }
    }

    override fun initView() {
        // One linear turn per second, repeating forever. It is the spinner shown while a locate
        // scroll runs, and the idle-scroll listener swaps it back for the static icon.
        rotateAnim = ObjectAnimator.ofFloat(mBinding.ivImageLoading, View.ROTATION, 0f, 360f)
        rotateAnim?.duration = 1000L
        rotateAnim?.interpolator = LinearInterpolator()
        rotateAnim?.repeatCount = ObjectAnimator.INFINITE
        rotateAnim?.start()
        mBinding.refreshLayout.recyclerView.setStatusItem(
            "暂无任务",
        )
        // 设置裁剪填充
        mBinding.refreshLayout.recyclerView.clipToPadding = false
        // A reload requested before the view existed runs here, and only for logged-in users.
        if (ConfigHelper.isLogin) {
            consumePendingRefresh()
        }
        //开启足迹计时任务
        FootPrintManager.startUpdateTask(FootPrintManager.FootPrintType.CLOCK_PLAN.value) {
            getFootPrintBean()
        }
    }

    override fun bindListener() {
        // A pull-to-refresh (reload) resets the resume index and auto-locate, clears the filters,
        // and asks the activity to refetch its own data. Every call, reload or load-more, then
        // fetches pageIndex.
        mBinding.refreshLayout.setOnRefreshListener { reload, pageIndex ->
            request.pageNum = pageIndex
            if (reload) {
                currentStudyIndex = -1
                isNeedFirstScrollIndex = true
                // Clearing these keeps page 1 from being requested with state copied from the
                // previous list's last item.
                request.data?.apply { isComplete = null; isEnabled = null }
                signupPlanActivity?.fetchData(false)
            }
            fetchData()
        }
        mBinding.refreshLayout.recyclerView.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                newState: Int
            ) {
                // 当RecyclerView停止滚动时，显示静态图标
                if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
                    // Ends the spinner that the locate tap started once scrolling settles.
                    mBinding.ivImageLoading.makeGone()
                    mBinding.ivImage.makeVisible()
                }
            }
        })
        mBinding.refreshLayout.recyclerView.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Re-evaluates, on every scroll step, whether the target lies above, inside or
                // below the visible range.
                checkReadSignupView()
            }
        })
        mBinding.llLastStudy.click {
            // With no resume index yet, the tap only records a task name (the first child's name
            // for a chapter) and does not scroll.
            if (currentStudyIndex == -1) {
                val firstBean = mBinding.refreshLayout.recyclerView.dslAdapter.getDataList(true)
                    .mapNotNull { it.itemData as? SignupTaskBean }.firstOrNull() ?: return@click
                currentTaskName = if (firstBean.isChapter) {
                    firstBean.taskList?.firstOrNull()?.taskName ?: ""
                } else {
                    firstBean.taskName ?: ""
                }
                return@click
            }
            mBinding.ivImageLoading.makeVisible()
            mBinding.ivImage.makeGone()
            // 这里处理跳转到最后学习位置的逻辑
            val activity = signupPlanActivity ?: return@click
            // Folds the app bar so the list gets the full height before scrolling.
            activity.foldAppBarLayout()
            // When everything is complete, the target is simply the last adapter item.
            if (currentStudyIndex == 9999) {
                mBinding.refreshLayout.recyclerView.scrollItemToIndexInstant(
                    mBinding.refreshLayout.recyclerView.dslAdapter.dataItems.size - 1
                )
                return@click
            } else {
                mBinding.refreshLayout.recyclerView.scrollItemToIndexInstant(currentStudyIndex)
                // An index past the last adapter item gets no fine adjustment below.
                if (currentStudyIndex > mBinding.refreshLayout.recyclerView.dslAdapter.itemCount - 1) {
                    return@click
                }
            }
            // The 200 ms delay lets the instant scroll lay out, so the target's view holder can be
            // found.
            mBinding.llLastStudy.postDelayed({
                if (!isAdded || view == null) {
                    return@postDelayed
                }
                // A refresh during the delay resets currentStudyIndex to -1: nothing to scroll to then.
                val bean = mBinding.refreshLayout.recyclerView.dslAdapter.getDataList(true)
                    .mapNotNull { it.itemData as? SignupTaskBean }.getOrNull(currentStudyIndex) ?: return@postDelayed
                currentTaskName = bean.taskName ?: ""
                if (bean.isChapter) {
                    // findLast only confirms that an enabled, completed child exists; the reverse
                    // walk then yields its index. For example, with children [done, done, open],
                    // previous() passes index 2 and matches index 1, and nextIndex() returns 1. If
                    // no child matches, the result is 0.
                    val position = bean.childrenTaskList?.findLast {
                        it.isEnabled == true && it.isComplete == true
                    }?.run {
                        bean.childrenTaskList?.listIterator(bean.childrenTaskList?.size ?: 0)
                            ?.run {
                                var pos = 0
                                while (hasPrevious()) {
                                    val bean = previous()
                                    if (bean.isEnabled == true && bean.isComplete == true) {
                                        pos = nextIndex()
                                        break
                                    }
                                }
                                pos
                            }
                    } ?: 0
                    // Fine scrolling happens only when the matching child is not the first one.
                    if (position > 0) {
                        val viewHolder =
                            mBinding.refreshLayout.recyclerView.findViewHolderForAdapterPosition(
                                currentStudyIndex
                            )
                        var height = 0
                        var childHeight = 0
                        // Adds the chapter header height to the height of every completed child
                        // row whose view holder is bound (unbound rows add 0). Along the way
                        // currentTaskName becomes the last completed child's name and childHeight
                        // becomes that row's height.
                        viewHolder?.itemView?.run {
                            height += findViewById<ConstraintLayout>(R.id.cl_chapter)?.height ?: 0
                            findViewById<XRecyclerView>(R.id.recyclerView)?.let {
                                it.dslAdapter.dataItems.forEach {
                                    val bean = it.itemData as SignupTaskBean
                                    if (bean.isComplete == true) {
                                        currentTaskName = bean.taskName ?: ""
                                        childHeight = it.findViewHolder()?.itemView?.height ?: 0
                                        height += childHeight
                                    }
                                }
                            }
                        }
                        // Example: header 100, three completed rows of 60 each, and dp_8 = 24 px
                        // gives 280 - 24 - 60 = 196 px. The last completed row therefore stays in
                        // view just below the top.
                        height -= resources.getDimensionPixelSize(R.dimen.dp_8)
                        height -= childHeight
                        mBinding.refreshLayout.recyclerView.scrollBy(0, height)
                    }
                }
            }, 200)
        }
    }

    /**
     * 获取activity
     */
    private val signupPlanActivity: SignupPlanActivity?
        get() = activity as? SignupPlanActivity

    /**
     * 检查是否滚动到报名视图,根据上一次的结束位置判断，决定去顶或去底部
     */
    private fun checkReadSignupView() {
        if (view == null) {
            return
        }
        val activity = signupPlanActivity
        // The button stays hidden unless the activity reports taskCompleted() as exactly false;
        // true or null both hide it.
        if (activity == null || activity.taskCompleted() != false) {
            mBinding.llLastStudy.makeInVisible()
            return
        }
        if (currentStudyIndex == -1) {
            mBinding.llLastStudy.makeInVisible()
            return
        }
        // 9999表示已全部完成，特殊逻辑处理
        if (currentStudyIndex == 9999) {
            // 显示去底部按钮
            mBinding.ivImage.setImageResource(R.drawable.ic_go_down)
            mBinding.llLastStudy.makeVisible()
            return
        }
        // Any other index is compared with the currently visible range to choose the arrow.
        val positionState =
            mBinding.refreshLayout.recyclerView.getPositionState(currentStudyIndex)
        when (positionState) {
            PositionState.ABOVE -> {
                // 目标在上方，显示去顶部按钮
                mBinding.ivImage.setImageResource(R.drawable.ic_go_top)
                mBinding.llLastStudy.makeVisible()
            }

            PositionState.INSIDE -> {
                // 目标在中间，隐藏按钮
                mBinding.llLastStudy.makeInVisible()
            }

            PositionState.BELOW -> {
                // 目标在下方，显示去底部按钮
                mBinding.ivImage.setImageResource(R.drawable.ic_go_down)
                mBinding.llLastStudy.makeVisible()
            }
        }
    }

    /**
     * Called by the owner with the joined state; the list reloads only if the state changed, a
     * refresh is forced, or nothing has loaded yet.
     */
    fun setUnjoinStatus(isUnjoinStatus: Boolean, forceRefresh: Boolean = false) {
        val changed = this.isUnjoinStatus != isUnjoinStatus
        this.isUnjoinStatus = isUnjoinStatus
        if (!changed && !forceRefresh && hasLoadedTasks) {
            return
        }
        // Without a view there is no binding to update yet, so the reload is deferred to initView.
        if (view == null) {
            pendingRefreshFromStart = true
        } else {
            refreshFromStart()
        }
    }

    private fun consumePendingRefresh() {
        if (!pendingRefreshFromStart) {
            return
        }
        pendingRefreshFromStart = false
        refreshFromStart()
    }

    private fun refreshFromStart() {
        request.pageNum = 1
        // Resetting the list's own page index too makes initTaskList take its page-1 branch and
        // clear the old items.
        mBinding.refreshLayout.recyclerView.pageIndex = 1
        currentStudyIndex = -1
        isNeedFirstScrollIndex = true
        request.data?.apply { isComplete = null; isEnabled = null }
        fetchData()
    }

    private fun fetchData() {
        // rawSize is the unfiltered server count, so filtering does not end paging early. For
        // example, 20 returned with 5 filtered out shows 15 rows but keeps load-more on.
        val initTaskList = { list: List<SignupTaskBean>?, rawSize: Int ->
            hasLoadedTasks = true
            if (!list.isNullOrEmpty()) {
                request.data?.apply {
                    // The last item's state goes into the request for the next page.
                    isComplete = list.last().isComplete
                    isEnabled = list.last().isEnabled
                }
                // This runs before the adapter update, so the adapter still holds only earlier
                // pages, and getUnCompleteIndex depends on that.
                getUnCompleteIndex(list)
            }
            mBinding.refreshLayout.apply {
                onFinishRefresh()
                if (hasRecyclerView) {
                    recyclerView.apply {
                        // The first page replaces all existing items and scrolls back to the top
                        // below.
                        if (pageIndex == 1) {
                            dslAdapter.clearItems()
                            dslAdapter.updateAllDataItem(
                                FilterParams(null, false, false, false, false, false, null, null, 0L, 300L)
                            )
                        }
                        dslAdapter.updateData {
                            // The offset of this page in the adapter; page 3 gives 40.
                            updatePage = (pageIndex - 1) * 20
                            pageSize = 20
                            updateDataList = list
                            updateOrCreateItem = { oldItem, _, _ ->
                                updateOrCreateItemByClass(SignupTaskDslItem::class.java, oldItem) {}
                            }
                        }
                        // A page with fewer than 20 raw items is treated as the last page.
                        noLoadMore = rawSize < 20
                        if (noLoadMore) {
                            dslAdapter.toLoadNoMore()
                        } else {
                            dslAdapter.toLoadMoreEnd()
                        }
                        if (pageIndex == 1) {
                            scrollToPosition(0)
                        }
                    }
                }
            }
        }
        if (isUnjoinStatus) {
            // Unjoined plans show only items whose isTried is not false, meaning true or null.
            mViewModel.queryUnjoinSignupTasks(request).observe(this) {
                // The server's total is kept for the footprint extra info.
                totalChapterNum = it.total
                initTaskList(it.data?.filter { it.isTried != false }, it.data?.size ?: 0)
            }
        } else {
            mViewModel.querySignupTasks(request).observe(this) {
                totalChapterNum = it.total
                initTaskList(it.data, it.data?.size ?: 0)
            }
        }
    }

    /**
     * 获取开始学习的位置索引，如果全完成则为9999
     */
    private fun getUnCompleteIndex(list: List<SignupTaskBean>?) {
        // Handles the case where the previous page ended fully complete and this page starts with
        // an open, unfinished item. If the last loaded item is enabled and complete, the resume
        // point is that item; the button is hidden and the scan is skipped.
        if (request.pageNum > 1 && currentStudyIndex == 9999) {
            Logger.d("getUnCompleteIndex ==每页的第一条数据", Gson().toJson(list?.firstOrNull()))
            list?.firstOrNull()?.let {
                if (it.isEnabled == true && it.isComplete == false) {
                    mBinding.refreshLayout.recyclerView.dslAdapter.getDataList(true)
                        .mapNotNull { item -> item.itemData as? SignupTaskBean }.last()
                        .let {
                            if (it.isEnabled == true && it.isComplete == true) {
                                currentStudyIndex =
                                    mBinding.refreshLayout.recyclerView.dslAdapter.dataItems.size - 1
                                mBinding.llLastStudy.makeGone()
                                Logger.d("getUnCompleteIndex ==刚好是页数的最后一条完成", currentStudyIndex.toString())
                                return
                            }
                        }
                }
            }
        }
        // Scans without resetting first, so a page with no qualifying item keeps the earlier
        // index. A chapter qualifies when it is enabled, and a task when it is complete; the last
        // qualifying item wins.
        list?.forEachIndexed { index, bean ->
            //是否开放
            if (bean.isEnabled == false) {
                return@forEachIndexed
            }
            if (bean.isChapter) {
                //章节是否开放
                if (bean.isEnabled == true) {
                    currentStudyIndex = (request.pageNum - 1) * 20 + index
                }
            } else {
                //任务是否完成
                if (bean.isComplete == true) {
                    currentStudyIndex = (request.pageNum - 1) * 20 + index
                }
            }
        }
        // A hit on the last slot of a full page turns into 9999; on page 2, for example, index 39
        // equals 2 * 20 - 1.
        currentStudyIndex =
            if (currentStudyIndex == request.pageNum * 20 - 1) 9999 else currentStudyIndex
        if (isNeedFirstScrollIndex) {
            Logger.d("getUnCompleteIndex：需要首次自动定位", currentStudyIndex.toString())
            // Removing the pending runnable first ensures repeated loads queue only one automatic
            // locate.
            mBinding.llLastStudy.removeCallbacks(autoLocateRunnable)
            mBinding.llLastStudy.postDelayed(autoLocateRunnable, 200)
        }
        // The automatic locate stays enabled for the next page only while the index is 9999.
        isNeedFirstScrollIndex = currentStudyIndex == 9999
    }

    /**
     * 构建足迹记录对象
     */
    private fun getFootPrintBean(): FootPrintBean? {
        // Returns null when there is no task name, no hosting SignupPlanActivity, or no footprint
        // info from it.
        if (currentTaskName.isEmpty()) {
            return null
        }
        val activity = signupPlanActivity ?: return null
        val footPrintInfo = activity.getFootPrintInfo() ?: return null
        // The position stored is 1-based, and both sentinels map to 1; for example, index 4 is
        // stored as 5.
        val index =
            if (currentStudyIndex == -1 || currentStudyIndex == 9999) 1 else currentStudyIndex + 1
        val extraBean = FootPrintBean.ExtraInfoBean(
            totalChapterNum, index
        )
        return FootPrintBean(
            request.data?.clockPlanId ?: 0,
            FootPrintManager.FootPrintType.CLOCK_PLAN.value,
            footPrintInfo.second,
            currentTaskName,
            footPrintInfo.first,
            0,
            null,
            Gson().toJson(extraBean),
            1,
        )
    }


    override fun onDestroy() {
        // The pending locate is cancelled only while a view exists, because it is posted on a
        // view.
        if (view != null) {
            mBinding.llLastStudy.removeCallbacks(autoLocateRunnable)
        }
        // 页面销毁时，缓存足迹数据
        val footPrintBean = getFootPrintBean()
        FootPrintManager.updateFootPrintCache(
            FootPrintManager.FootPrintType.CLOCK_PLAN.value,
            footPrintBean
        )
        FootPrintManager.stopUpdateTask(FootPrintManager.FootPrintType.CLOCK_PLAN.value)
        // 销毁后判断是否开启了浮窗，如果开启了浮窗，通知浮窗服务刷新
        val showFloat = if (CacheManager.getInstance().hasKey("show_float")) {
            Gson().fromJson(MMKV.defaultMMKV().decodeString("show_float"), Boolean::class.java)
        } else {
            null
        }
        if (showFloat == true) {
            val exoPlayerService = ServiceManager.exoPlayerService
            exoPlayerService?.setSignupPlanFootPrintBean(footPrintBean)
        }
        // The base teardown runs only after the footprint has been built from this fragment's
        // state.
        super.onDestroy()
    }
}
