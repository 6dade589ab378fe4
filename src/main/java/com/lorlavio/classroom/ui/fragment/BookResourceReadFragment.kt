/*
 * Shows one book's point-reading catalogue as a list and opens a chosen unlocked entry. The
 * catalogue is loaded through PointReadViewModel.getMenuListData, which is called from initData,
 * from a sticky bus event, from a tab change, and from refreshPointReadingData. The muLuListData
 * observer rebuilds the list, keeps the result in menuList and attaches a tap listener to every
 * item. A tap either opens a web page built in openPointReadingWebApp or calls the activity-shared
 * bookResourceMaterialAction, depending on the saved businessType. The "last study" mark is
 * mutable state on the PointReadData objects in menuList: it is set 200 ms after a tap, and
 * re-read from the study log on every resume after the first.
 */
package com.lorlavio.classroom.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.PointReadData
import com.lorlavio.classroom.databinding.FragmentBookResourceReadBinding
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.ui.dslitem.BookResourceReadDslItem
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.BookReadClickActionViewModel
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.lorlavio.classroom.viewmodel.PointReadViewModel
import com.lorlavio.classroom.viewmodel.UpdateReadViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 点读资源 Fragment
 */
class BookResourceReadFragment : BaseFragment<FragmentBookResourceReadBinding>() {

    companion object {
        /**
         * The argument keys must match the ones initView reads. A missing key there reads back as
         * 0 or "".
         */
        fun newInstance(rankClassifyId: Int, businessId: Int, bookPic: String): BookResourceReadFragment {
            return BookResourceReadFragment().apply {
                arguments = Bundle().apply {
                    putInt("rankClassifyId", rankClassifyId)
                    putInt("businessId", businessId)
                    putString("bookPic", bookPic)
                }
            }
        }
    }

    /**
     * The two viewModels() models belong to this fragment. The two activityViewModels() models
     * declared further down are shared with the other fragments of the same activity.
     */
    private val viewModel: BookResourcesViewModel by viewModels()
    val pointReadViewModel: PointReadViewModel by viewModels()
    private var rankClassifyId = 0
    private var businessId = 0
    /**
     * Holds the full tree from the last non-empty load, or an empty list after an empty load. The
     * tap listener, the last-study helpers and the bookId fallbacks all read it.
     */
    var menuList = emptyList<PointReadData>()
    private var hasCompletedFirstResume = false  // 标记是否完成首次 resume
    private var hasRegisteredObserver = false   // 标记是否已注册 LiveEventBus 监听器（防止重复注册）
    var pointReadingRefBusinessType: String = "BOOK_IN_CODES" // 点读目录的 businessType

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.apply {
            rankClassifyId = getInt("rankClassifyId")
            businessId = getInt("businessId")
            bookPic = getString("bookPic", "")
        }
        // 获取导航栏高度并设置底部 padding
        val navigationBarHeight =
            AppSystemUtils.getNavigationBarHeight(requireActivity())
        
        // 获取基础 padding (16dp)
        val basePadding = resources.getDimensionPixelSize(R.dimen.dp_16)
        
        // 为 RecyclerView 追加底部 padding
        binding.rvRead.apply {
            // Without this, items would be cut off at the padded bottom edge instead of scrolling
            // through it.
            clipToPadding = false
            // The extra space is added on top of whatever padding the layout already sets, so the
            // last row can clear the navigation bar.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom + basePadding + navigationBarHeight
            )
        }
    }

    override fun initData() {
        super.initData()
        // This is the first catalogue request. It uses businessId from the arguments, with the
        // fixed type "BOOK_RANK_CLASSIFY".
        pointReadViewModel.getMenuListData(businessId, "BOOK_RANK_CLASSIFY")
    }

    private val sharedActionViewModel: BookReadClickActionViewModel by activityViewModels()
    private val updateModel: UpdateReadViewModel by activityViewModels()

    override fun initObserver() {
        // 防止重复注册 LiveEventBus 监听器导致重复调用
        if (hasRegisteredObserver) {
            // initObserver can run again for the same fragment instance, and re-registering would
            // stack duplicate observers that each trigger a reload. The observers are bound to the
            // fragment, not to one view, so they stay attached when the view is recreated.
            return
        }
        // The flag is set before any observer is added. A later call therefore returns early, even
        // if registration below fails partway through.
        hasRegisteredObserver = true

        /**
         * 收到通知后刷新点读目录数据
         */
         LiveEventBus.get<String?>("update_resource_child_fragment", String::class.java)
             .observeSticky(this) { _ ->
                 LogUtils.e("BookResourceReadFragment----------------------->" )
                 // observeSticky also delivers an event posted before registration. So a stored
                 // event triggers a reload as soon as this runs.
                 refreshPointReadingData()
             }
        updateModel.selectedTab.observe(this) {
            // Only a pair whose first value is true reloads. Its second value replaces this
            // fragment's businessId for that one request.
            if (it.first) {
                LogUtils.e("BookResourceReadFragment----------------------->" +it.second)
                pointReadViewModel.getMenuListData(it.second, "BOOK_RANK_CLASSIFY")
            }
        }
        // 观察 pointReadingRefBusinessType 变化并保存
        pointReadViewModel.pointReadingRefBusinessType.observe(this) { type ->
            if (!type.isNullOrEmpty()) {
                // Null or empty values are ignored, so the field keeps its last value or the
                // default "BOOK_IN_CODES".
                pointReadingRefBusinessType = type
            }
        }
        pointReadViewModel.muLuListData.observe(this) {
            // A null result counts as an empty catalogue.
            val list: List<PointReadData> = it?.menuList ?: emptyList()
            
            // 检查 list 是否为空
            if (list.isEmpty()) {
                // Resetting menuList here means later last-study updates have nothing to walk.
                menuList = emptyList()
                binding.rvRead.clearItems()
                // 显示空布局，隐藏 RecyclerView
                binding.csEmpty.makeVisible()
                binding.rvRead.makeGone()
                return@observe
            }
            
            // 有数据时隐藏空布局，显示 RecyclerView
            binding.csEmpty.makeGone()
            binding.rvRead.makeVisible()
            
            // 清空之前的内容
            binding.rvRead.clearItems()
            
            // 保存完整的菜单列表
            menuList = list
            
            // 如果是第一页，先清空并显示全部
            if (binding.rvRead.pageIndex == 1) {
                binding.rvRead.dslAdapter.clearItems()
                // Only page 1 starts from a cleared adapter.
                binding.rvRead.dslAdapter.updateAllDataItem(FilterParams(duration = 300))
            }
            
            // 更新数据
            binding.rvRead.dslAdapter.updateData {
                // At page 1, updatePage is 0 and pageSize is Int.MAX_VALUE, so the whole list is
                // handled as one page.
                updatePage = (binding.rvRead.pageIndex - 1) * Int.MAX_VALUE
                pageSize = Int.MAX_VALUE
                updateDataList = list
                
                // The listener is attached again on each update. Because it reads the menuList
                // property when tapped, it sees the latest loaded tree.
                updateOrCreateItem = { old, _, _ ->
                    updateOrCreateItemByClass(BookResourceReadDslItem::class.java, old) {
                        (this as BookResourceReadDslItem).pointReadingActionListener = { readData ->
                            currentReadData = readData
                            chapterId = readData.id ?: 0

                            if (readData.isLock == false) {
                                // 延迟显示最后一次学习标记
                                delayShowTag(menuList, readData)
                                // 使用 LiveData 保存的 businessType，如果没有则使用默认值
                                val bizType = pointReadViewModel.pointReadingRefBusinessType.value ?: pointReadingRefBusinessType
                                // The LiveData value is used first, even an empty string. Only
                                // when it is null does the saved field decide. Any value other
                                // than "BOOK_RANK_CLASSIFY_V2" takes the shared action path.
                                if (bizType == "BOOK_RANK_CLASSIFY_V2") {
                                    // 点读V2 通过 WebApp 打开
                                    openPointReadingWebApp(chapterId)
                                } else {
                                    // If no action has been set in the shared model, the tap only
                                    // updates currentReadData, chapterId and the last-study mark.
                                    sharedActionViewModel.bookResourceMaterialAction?.invoke(
                                        businessId,
                                        0,
                                        chapterId
                                    )
                                }

                            } else {
                                (parentFragment as? BookResourceDetailFragment)?.handleLockedContentClick()
                            }
                        }
                    }
                }
            }
            
            // 设置无更多数据状态
            binding.rvRead.noLoadMore = list.size < Int.MAX_VALUE
            if (binding.rvRead.noLoadMore) {
                binding.rvRead.dslAdapter.toLoadNoMore()
            } else {
                binding.rvRead.dslAdapter.toLoadMoreEnd()
            }
            
            // 如果是第一页，滚动到顶部
            if (binding.rvRead.pageIndex == 1) {
                // This returns the view to the top after a full first-page rebuild.
                binding.rvRead.scrollToPosition(0)
            }
        }
    }
    /**
     * Runs in the view lifecycle scope, so it is cancelled if the view is destroyed within the 200
     * ms. It clears every flag in the tree, marks only the tapped item, then redraws all rows.
     */
    private fun delayShowTag(menuList: List<PointReadData>, it: PointReadData) {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(200)
            updateIsLastStudy(menuList)
            it.isLastStudy = true
            binding.rvRead.dslAdapter.notifyDataSetChanged()
        }
    }
    // 当前点击的点读数据
    var currentReadData: PointReadData? = null
    /**
     * This holds the tapped item's id, or 0 when that id is null. It is then passed as nodeId or
     * as the third action argument.
     */
    var chapterId=0
    private var bookPic: String = "" // 封面地址

    /**
     * 检查并更新最后一次学习标识（用于实时刷新）
     */
    private fun refreshLastStudyTag() {
        // 优先从目录数据获取 bookId，否则取菜单第一项的 bookId
        val bookId = pointReadViewModel.muLuListData.value?.pointReadingBook?.id
            ?: menuList.firstOrNull()?.bookId
            ?: return

        val lastStudyData = pointReadViewModel.getLastStudyLog(bookId)
        // Each call adds another observer, bound to the view lifecycle, to the LiveData returned
        // by getLastStudyLog. A null entry leaves the marks unchanged.
        lastStudyData.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe
            
            // 更新菜单中的最后一次学习标识
            if (updateLastStudyTag(menuList, data.pointReadingMenuId)) {
                // 通知适配器刷新
                binding.rvRead.dslAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 更新最后一次学习标签
     * 返回 true 表示有更新
     */
    private fun updateLastStudyTag(menuList: List<PointReadData>, targetMenuId: Int): Boolean {
        var hasUpdate = false
        menuList.forEach { data ->
            val shouldShow = (data.id == targetMenuId)
            if (data.isLastStudy != shouldShow) {
                data.isLastStudy = shouldShow
                hasUpdate = true
            }
            if (data.children?.isNotEmpty() == true) {
                // The isNotEmpty check lets data.children be passed without a null check.
                if (updateLastStudyTag(data.children, targetMenuId)) {
                    hasUpdate = true
                }
            }
        }
        return hasUpdate
    }


    override fun onResume() {
        super.onResume()
        // The first resume is skipped because initData is already loading the catalogue. Later
        // resumes, such as returning from the web page or the material screen, re-read the last
        // study log.
        if (hasCompletedFirstResume) {
            refreshLastStudyTag()
        } else {
            hasCompletedFirstResume = true
        }
    }


    /**
     * Clears every mark at all depths unconditionally. The caller then sets the single new mark.
     */
    private fun updateIsLastStudy(menuList: List<PointReadData>) {
        menuList.forEach {
            it.isLastStudy = false
            if (it.children?.isNotEmpty() == true) {
                updateIsLastStudy(it.children)
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBookResourceReadBinding {
        // Inflates without the container, so the view is not attached here.
        return FragmentBookResourceReadBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }
    /**
     * Builds the point-reading web URL and opens it. The query uses rankClassifyId for both
     * businessId and rankClassifyId, and the saved pointReadingRefBusinessType field. For example,
     * rankClassifyId 4, chapterId 12 and bookId 9 give
     * businessId=4&businessType=…&nodeId=12&bookId=9&rankClassifyId=4&webApp=1. bookId is omitted
     * when neither source has one.
     */
    fun openPointReadingWebApp(chapterId: Int) {
        // 获取需要的参数
        val publishingId = rankClassifyId

        // 尝试从 muLuListData 获取 bookId，如果没有则从 menuList 获取
        val bookId = pointReadViewModel.muLuListData.value?.pointReadingBook?.id
            ?: menuList.firstOrNull()?.bookId

        // 从 WebAppManager 获取 readpointv2 的 URL
        WebAppManager.getUrlFromDict(requireContext(), "readpointv2") { baseUrl ->
            if (baseUrl.isNullOrEmpty()) {
                // A missing or empty base URL shows a toast and opens nothing.
                ToastCustomer.show("未找到点读书页面配置")
                return@getUrlFromDict
            }

            val finalUrl = try {
                // 构建 URL，添加参数
                val uri = Uri.parse(baseUrl)
                val uriBuilder = uri.buildUpon()

                // 添加必要的参数
                uriBuilder.appendQueryParameter("businessId", publishingId.toString())
                uriBuilder.appendQueryParameter("businessType", pointReadingRefBusinessType) // 使用保存的 businessType
                uriBuilder.appendQueryParameter("nodeId", chapterId.toString())

                // 可选参数
                bookId?.let { uriBuilder.appendQueryParameter("bookId", it.toString()) }
                uriBuilder.appendQueryParameter("rankClassifyId", rankClassifyId.toString())

                // 固定参数
                uriBuilder.appendQueryParameter("webApp", "1")

                uriBuilder.build().toString()

            } catch (e: Exception) {
                // 如果 Uri 构建失败，使用字符串拼接的方式作为备选方案
                val separator = if (baseUrl.contains("?")) "&" else "?"
                buildString {
                    append(baseUrl)
                    append(separator)
                    append("businessId=$publishingId")
                    append("&businessType=$pointReadingRefBusinessType") // 使用保存的 businessType
                    append("&nodeId=$chapterId")
                    bookId?.let { append("&bookId=$it") }
                    append("&rankClassifyId=$rankClassifyId")
                    append("&webApp=1")
                }
            }

            // 导航到 WebView
            WebAppManager.navigateToWebView(requireContext(), finalUrl, "点读书")
        }
    }

    /**
     * 刷新点读数据
     * 重新请求点读目录数据
     */
    private fun refreshPointReadingData() {
        // This repeats the initData request with the fragment's own businessId.
        pointReadViewModel.getMenuListData(businessId, "BOOK_RANK_CLASSIFY")
    }
}
