/*
 * Shows a sign-up statistics header, a horizontally paged week calendar and the task list for the
 * selected day. The calendar loads one week per request through getSignupCalendar: the first call
 * (type 0) loads the week holding today and, while finishInitData is false, chains one earlier
 * week (type 1, inserted at the front) and one later week (type 2, appended), so the calendar
 * starts with three weeks. After that, snapping to the first or last loaded week fetches one more
 * week on that side. selectedDay is the shared path for every day change: it moves the selection
 * mark across all loaded weeks, updates the date labels and reloads tasks through requestTask.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivitySignupCalendarBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.getBoolean
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.refactor.core.extension.getIntTyped
import com.lorlavio.classroom.refactor.core.extension.scrollItemToIndex
import com.lorlavio.classroom.refactor.core.extension.toast
import com.lorlavio.classroom.refactor.core.extension.unInVisible
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.SignupCalendarBean
import com.lorlavio.classroom.refactor.request.CalendarRequest
import com.lorlavio.classroom.refactor.request.CalendarTaskRequest
import com.lorlavio.classroom.refactor.ui.dlsitem.CalendarWeekDslItem
import com.lorlavio.classroom.refactor.ui.dlsitem.SignupTaskSubDslItem
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.refactor.utils.SpannableUtil
import kotlin.math.abs
import kotlin.math.min

/**
 * 打卡日历页
 */
class SignupCalendarActivity : BaseActivity<ActivitySignupCalendarBinding, SignupViewModel>() {

    /** 页面初始化数据 */
    private var finishInitData: Boolean = false

    /** 默认选中星期索引 */
    private var selectedIndex: Int = 0

    /** 请求体 week 进行上下翻页*/
    private val request: CalendarRequest = CalendarRequest()
    /**
     * First date of the earliest loaded week; lastPage computes the previous week's base date from
     * it.
     */
    private var startDay: String = "" // 起始日期
    /**
     * Last date of the latest loaded week; nextPage computes the next week's base date from it.
     */
    private var endDay: String = "" // 结束日期

    /** 请求体 每天的 task */
    private val requestTask: CalendarTaskRequest = CalendarTaskRequest()
    /**
     * Starts as today in yyyy-MM-dd form, so the first calendar and task requests are centred on
     * today.
     */
    private var selectedDay: String =
        DateUtils.convertToString(System.currentTimeMillis(), "yyyy-MM-dd") // 记录当前选中天数

    /**
     * Read from the intent on every access rather than cached.
     */
    private val clockPlanId: Int?
        get() = intent?.getId()
    private val vipExpiration: Boolean?
        get() = intent?.getBoolean()
    /**
     * Falls back to -1 when there is no intent, and taskUnStart() maps -1 to null.
     */
    private val taskUnStart: Int
        get() = intent?.getIntTyped() ?: -1

    /** 日历列表插件 */
    private val snapHelper: PagerSnapHelper = PagerSnapHelper()

    override fun isImmerse(): Boolean {
        // 设置为全屏沉浸样式
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_signup_calendar
    }

    override fun initView() {
        // 日历列表数据
        request.clockPlanId = clockPlanId
        // Week requests share this one request object; lastPage and nextPage later overwrite
        // baseDate to page the calendar.
        request.baseDate = selectedDay

        requestTask.clockPlanId = clockPlanId
        requestTask.queryDate = selectedDay

        // Makes the week list snap to one page at a time, and the idle scroll listener relies on
        // findSnapView to know which week is shown.
        snapHelper.attachToRecyclerView(mBinding.rvCalendar)

        mBinding.recyclerView.setStatusItem(tips = "暂无任务", marginVertical = R.dimen.dp_90)
        mBinding.tvSelectedDay.text = DateUtils.getTodayDate("yyyy年MM月dd日") // 默认显示今天
        mBinding.tvSelectedMonth.text = DateUtils.getTodayDate("yyyy年MM月") // 默认显示今天
    }

    override fun initData() {
        // 统计数据
        mViewModel.getSignupStatisticalInfo(clockPlanId).observe(this) {
            // The `!!` assumes the observed statistics are never null; every other field falls
            // back to "0" when it is null.
            mBinding.tvContinuousDays.text = it!!.currContinuityDays?.toString() ?: "0"
            mBinding.tvGreatest.text = SpannableUtil(this, "历史最佳 ${it.maxContinuityDays ?: 0}天")
                .first("${it.maxContinuityDays ?: 0}天")
                .textColor(R.color.colorTheme)
            mBinding.tvTotalTaskNum.text = it.totalTaskNum?.toString() ?: "0"
            mBinding.tvSignupDays.text = it.totalDaysNum?.toString() ?: "0"
            mBinding.tvCompleteTaskNum.text = it.completeTaskNum?.toString() ?: "0"
        }

        // 日历列表数据
        getSignupCalendar(0)
    }

    private fun getSignupCalendar(type: Int) {
        mViewModel.getSignupCalendar(request).observe(this) {
            // The calendar cells and selectedIndex (0 to 6) index into each week, so a response
            // with fewer than seven days is dropped with a toast and nothing is rendered.
            if (it!!.dayStatList.size < 7) {
                toast("数据异常")
                return@observe
            }
            when (type) {
                // Initial load. Today is marked as selected, and its position in the week becomes
                // selectedIndex. If today is not in the list, selectedIndex keeps its old value
                // and no day is marked.
                0 -> {
                    startDay = it.dayStatList.first().date
                    endDay = it.dayStatList.last().date

                    // 定位到今天点击
                    it.dayStatList.forEachIndexed { index, item ->
                        if (item.date == DateUtils.getTodayDate()) {
                            selectedIndex = index
                            item.isToday = true
                            item.isSelected = true
                        }
                    }
                    // 渲染日历
                    renderData(false, it.dayStatList)

                    // Starts the initial chain: lastPage then leads to type 1, which calls
                    // nextPage, which leads to type 2.
                    if (!finishInitData) lastPage()
                    // 获取任务列表
                    getSignupCalendarTask()

                }
                // Earlier week, inserted at position 0. Only startDay moves, because the latest
                // loaded week is unchanged.
                1 -> {
                    startDay = it.dayStatList.first().date
                    renderData(true, it.dayStatList)

                    if (!finishInitData) nextPage()
                }
                2 -> {
                    // Once a later week arrives, the initial chain is done, so types 0 and 1 stop
                    // triggering further loads.
                    finishInitData = true

                    endDay = it.dayStatList.last().date
                    renderData(false, it.dayStatList)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getSignupCalendarTask() {
        mViewModel.getSignupCalendarTask(requestTask).observe(this) {
            mBinding.recyclerView.apply {
                // The first page replaces the list, so switching days does not append tasks to the
                // previous day's list.
                if (pageIndex == 1) {
                    dslAdapter.clearItems()
                    dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                }
                // With pageIndex 1 this is 0. Together with pageSize Int.MAX_VALUE, every task of
                // the day is placed in one page.
                val requestPage = (pageIndex - 1) * Int.MAX_VALUE
                dslAdapter.updateData {
                    updatePage = requestPage
                    pageSize = Int.MAX_VALUE
                    updateDataList = it
                    updateOrCreateItem = { oldItem, _, _ ->
                        updateOrCreateItemByClass(SignupTaskSubDslItem::class.java, oldItem) {
                            itemTag = "TASK"
                        }
                    }
                }
                // The elvis binds before `<`, so a null list counts as size 0. Any real list is
                // smaller than Int.MAX_VALUE, so this is true in practice and the adapter shows
                // the no-more state.
                noLoadMore = it?.size ?: 0 < Int.MAX_VALUE
                if (noLoadMore) {
                    dslAdapter.toLoadNoMore()
                } else {
                    dslAdapter.toLoadMoreEnd()
                }
                if (pageIndex == 1) scrollToPosition(0)
            }
        }
    }

    override fun bindListener() {
        // Fades the toolbar background in as the page scrolls.
        mBinding.mNestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val toolBarHeight = resources.getDimensionPixelSize(R.dimen.dp_100)
            if (scrollY < 10) {
                mBinding.clToolBar.setBackgroundColor(changeAlpha(0f))
            } else {
                // 滑动距离与头部总高度的比例
                val alpha = min(abs(scrollY), toolBarHeight).toFloat() / toolBarHeight
                mBinding.clToolBar.setBackgroundColor(changeAlpha(alpha))
                // The back-to-today bar's visibility is switched on whether the toolbar is more
                // than 90% opaque.
                mBinding.llBackToToday.unInVisible(alpha > 0.9)
            }
        })
        mBinding.rvCalendar.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> { //列表滚动状态为空闲状态
                        //监听列表滚动停止
                        val layoutManager = recyclerView.layoutManager
                        // Returns early if no week view is snapped, for example when the list is
                        // empty.
                        val targetView = snapHelper.findSnapView(layoutManager) ?: return

                        val targetIndex = layoutManager?.getPosition(targetView) ?: -1
                        val totalItem = mBinding.rvCalendar.dslAdapter.dataItems.size
                        Logger.d("Calendar---当前停留第 $targetIndex 页 总共已加载 $totalItem 周")

                        // Snapping onto an edge week prefetches the neighbour. An insert at the
                        // front shifts the current week to position 1.
                        if (targetIndex == 0) {
                            lastPage()
                        } else if (targetIndex == totalItem - 1) {
                            nextPage()
                        }

                        val items = arrayListOf<List<SignupCalendarBean.DayStatBean>>()
                        mBinding.rvCalendar.dslAdapter.getDataList(true).forEach { dslItem ->
                            dslItem.itemData?.let { itemData ->
                                if (itemData is List<*>) {
                                    items.add(itemData as List<SignupCalendarBean.DayStatBean>)
                                }
                            }
                        }
                        // Keeps the same weekday while paging: if Wednesday was selected, the
                        // snapped week's Wednesday becomes selected. This relies on every week
                        // holding at least seven days (the check in getSignupCalendar).
                        val dayBean = items[targetIndex][selectedIndex]

                        selectedDay(selectedIndex, dayBean)
                    }
                }
            }
        })

        // 上一页
        mBinding.ivLastWeek.click {
            val layoutManager = mBinding.rvCalendar.layoutManager as LinearLayoutManager
            val firstCompletelyVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            Logger.d("Calendar", "firstVisiblePosition ==> $firstCompletelyVisiblePosition")
            // 是第一项则不可滚动
            if (firstCompletelyVisiblePosition == 0) return@click
            (firstCompletelyVisiblePosition - 1).apply {
                mBinding.rvCalendar.scrollItemToIndex(this)
            }
        }
        // 下一页
        mBinding.ivNextWeek.click {
            val layoutManager = mBinding.rvCalendar.layoutManager as LinearLayoutManager
            val lastCompletelyVisiblePosition = layoutManager.findLastVisibleItemPosition()
            Logger.d("Calendar", "lastVisiblePosition ==> $lastCompletelyVisiblePosition")
            // 是最后一项则不可滚动
            if (lastCompletelyVisiblePosition == mBinding.rvCalendar.dslAdapter.dataItems.size - 1) return@click
            (lastCompletelyVisiblePosition + 1).apply {
                mBinding.rvCalendar.scrollItemToIndex(this)
            }
        }

        // 返回至今天
        mBinding.llBackToToday.click {
            backToToday()
        }
        mBinding.tvBackToToday.click {
            backToToday()
        }
    }

    // 加载上一页
    private fun lastPage() {
        // Skips the call if the previous week was already requested with this exact base date,
        // which avoids repeated loads of the same week.
        if (request.baseDate == DateUtils.getSevenDaysBefore(startDay)) return
        // Seven days before the earliest loaded date gives a base date inside the previous week.
        request.baseDate = DateUtils.getSevenDaysBefore(startDay)
        Logger.d("Calendar", "加载上一页 ${request.baseDate}")
        getSignupCalendar(1)
    }

    // 加载下一页
    private fun nextPage() {
        // Same duplicate guard as lastPage, for the following week.
        if (request.baseDate == DateUtils.getSevenDaysAfter(endDay)) return
        request.baseDate = DateUtils.getSevenDaysAfter(endDay)
        Logger.d("Calendar", "加载下一页 ${request.baseDate}")
        getSignupCalendar(2)
    }

    /**
     * isInsert true puts the week at the front (earlier week); false appends it (later week).
     */
    private fun renderData(
        isInsert: Boolean,
        listDayStat: List<SignupCalendarBean.DayStatBean>
    ) {
        val dsl = CalendarWeekDslItem().apply {
            itemData = listDayStat
        }
        if (isInsert) {
            mBinding.rvCalendar.dslAdapter.insertItem(0, dsl) { updateItemDepend() }
        } else {
            // 向尾部添加新的item项
            mBinding.rvCalendar.dslAdapter.addLastItem(dsl) { updateItemDepend() }
        }

        // Tapping a day inside this week goes through the same selectedDay path as paging.
        dsl.onSelectedListener = { index, dayBean ->
            selectedDay(index, dayBean)
        }
    }

    /**
     * Finds the loaded week that contains today.
     */
    private fun backToToday() {
        val layoutManager = mBinding.rvCalendar.layoutManager as LinearLayoutManager
        val firstCompletelyVisiblePosition = layoutManager.findFirstVisibleItemPosition()

        val items = arrayListOf<List<SignupCalendarBean.DayStatBean>>()
        mBinding.rvCalendar.dslAdapter.getDataList(true).forEach { dslItem ->
            dslItem.itemData?.let { itemData ->
                if (itemData is List<*>) {
                    items.add(itemData as List<SignupCalendarBean.DayStatBean>)
                }
            }
        }

        items.forEachIndexed { index, week ->
            week.forEachIndexed { i, dayBean ->
                if (dayBean.date == DateUtils.getTodayDate("yyyy-MM-dd")) {
                    // Setting selectedIndex before scrolling means that when the scroll settles,
                    // the idle listener selects this weekday in the snapped week, which is today.
                    selectedIndex = i
                    // If today's week is already shown, no scroll would happen, so today is
                    // selected directly.
                    if (firstCompletelyVisiblePosition == index) {
                        selectedDay(i, dayBean)
                    } else {
                        mBinding.rvCalendar.scrollItemToIndex(index)
                    }
                }
            }
        }
    }

    /**
     * @param index 当前选中索引
     */
    @SuppressLint("SetTextI18n")
    private fun selectedDay(index: Int, dayBean: SignupCalendarBean.DayStatBean) {
        // Remembered so that later week snaps keep this weekday selected.
        selectedIndex = index

        val items = arrayListOf<List<SignupCalendarBean.DayStatBean>>()
        mBinding.rvCalendar.dslAdapter.getDataList(true).forEach { dslItem ->
            dslItem.itemData?.let { itemData ->
                if (itemData is List<*>) {
                    items.add(itemData as List<SignupCalendarBean.DayStatBean>)
                }
            }
        }

        // 修改选中态
        items.forEach { list ->
            list.forEach { item ->
                item.isSelected = item.date == dayBean.date
            }
        }
        mBinding.rvCalendar.notifyUpdateItem()

        // 显示选中日期
        mBinding.tvSelectedDay.text = DateUtils.formatDate(dayBean.date)
        // Turns yyyy-MM-dd into yyyy年MM月: take(7) keeps yyyy-MM, and the hyphen becomes 年.
        mBinding.tvSelectedMonth.text = "${dayBean.date.take(7).replace("-","年")}月"

        // 记录当前选中天数
        selectedDay = dayBean.date
        requestTask.queryDate = selectedDay
        // Reloads tasks for the new day. The task adapter's pageIndex decides whether the old list
        // is cleared first.
        getSignupCalendarTask()
    }

    /** vip 是否过期 */
    fun vipExpiration() = vipExpiration

    /** 打卡任务是否开始 */
    fun taskUnStart(): Boolean? {
        // 0 gives false, 1 gives true, and any other value, including the -1 default, gives null.
        return when (taskUnStart) {
            0 -> false  // 任务已开始
            1 -> true   // 任务未开始
            else -> null
        }
    }

    /**
     * Returns a fixed pale yellow whose alpha is the white resource's alpha scaled by fraction.
     * For an opaque white, 0.5 gives (255 × 0.5).toInt() = 127.
     */
    private fun changeAlpha(fraction: Float): Int {
        val x: Int = Color.alpha(this@SignupCalendarActivity.color(R.color.white))
        val tempAlpha: Int = (x * fraction).toInt()
        return Color.argb(tempAlpha, 255, 243, 190)
    }

}
