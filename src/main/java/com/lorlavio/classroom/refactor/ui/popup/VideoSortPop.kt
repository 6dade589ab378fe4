/*
 * Shows a drop-down popup with three panels picked by type: 1 is a classification tree, 2 is a
 * single-choice hot/sort condition grid, and 3 is a filter made of difficulty, coin and vip grids.
 * The constructor deep-copies every source list into a draft. Item configs get this popup and edit
 * the drafts, while the popup keeps the tab titles, arrows and all-select icon in step with them.
 * Confirm writes the drafts back into the source beans, calls the listener for the current type
 * and dismisses. Closing any other way leaves the source lists untouched. initView must run after
 * the drafts exist, and it builds every panel, hidden ones included.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import android.graphics.Typeface
import androidx.core.view.isVisible
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.gone
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BasePartShadowPopupView
import com.lorlavio.classroom.databinding.PopVideoSortBinding
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setHeight
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean
import com.lorlavio.classroom.refactor.entity.ConditionInfoBean
import com.lorlavio.classroom.refactor.widget.GridSpacingItemDecoration
import com.lorlavio.classroom.refactor.widget.XRecyclerView
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAnimator
import com.lxj.xpopup.enums.PopupAnimation

/**
 * type decides which panel is open: 1 classification, 2 hot, 3 filter. Tab clicks change it, and
 * reset and confirm act on whichever value it holds when they run.
 */
class VideoSortPop(
    context: Context,
    private val sourceClassificationList: List<ClassificationListInfoBean>,
    private val sourceConditionList: ArrayList<ConditionInfoBean>,
    private val sourceDifficultList: ArrayList<ConditionInfoBean>,
    private val sourceCoinList: ArrayList<ConditionInfoBean>,
    private val sourceVipList: ArrayList<ConditionInfoBean>,
    var type: Int
) : BasePartShadowPopupView<PopVideoSortBinding>(context) {

    /**
     * Holds the children of the selected top-level classification. The all-select toggle walks
     * this list, so it must be updated whenever the selected top-level item changes.
     */
    internal var classificationListTemp: List<ClassificationListInfoBean>? = null
    /**
     * Mirrors the all-select icon. initTopTabState recomputes it, the all-select click flips it,
     * and reset clears it.
     */
    internal var selectAll = false
    /**
     * Receives the difficulty, coin and vip ids in that order. Each is null when its draft list
     * has no selected entry.
     */
    var onConfirmSortListener: (Int?, Int?, Int?) -> Unit = { _, _, _ -> }
    /**
     * Runs from beforeDismiss, after the base class has handled it, on every dismissal including
     * confirm.
     */
    var dismissAction: () -> Unit = {}
    /**
     * Runs just before the base show animation starts.
     */
    var showAction: () -> Unit = {}
    /**
     * Receives the ids of selected depth-3 nodes across the whole draft tree, in tree order with
     * duplicates removed.
     */
    var onConfirmClassificationListener: (ArrayList<Int>) -> Unit = { _ -> }
    /**
     * Receives the selected condition, or null, plus whether any condition has isClick set.
     */
    var onConfirmHotListener: (ConditionInfoBean?, Boolean) -> Unit = { _, _ -> }

    // Edits go to these copies; they are written back to the source lists only on confirm.
    internal val classificationDraft = deepCopyClassificationList(sourceClassificationList)
    internal val conditionDraft = deepCopyConditionList(sourceConditionList)
    internal val difficultDraft = deepCopyConditionList(sourceDifficultList)
    internal val coinDraft = deepCopyConditionList(sourceCoinList)
    internal val vipDraft = deepCopyConditionList(sourceVipList)
    /**
     * Seeded from the first selected entry of each draft, so a draft with no selection starts as
     * null. The reset button reassigns these, but confirm reads the drafts directly.
     */
    internal var selectBean: ConditionInfoBean? = conditionDraft.firstOrNull { it.isSelect }
    internal var selectDifficult: Int? = difficultDraft.firstOrNull { it.isSelect }?.id
    internal var selectCoin: Int? = coinDraft.firstOrNull { it.isSelect }?.id
    internal var selectVip: Int? = vipDraft.firstOrNull { it.isSelect }?.id

    override fun getLayoutId() = R.layout.pop_video_sort

    /**
     * Order matters: initTopTabState styles all three titles from the drafts, then initArrowState
     * restyles the open tab. Reversed, the open tab would lose its highlight whenever nothing in
     * it is selected.
     */
    override fun initView() {
        mBinding.rvRight.setStatusItem("暂无数据", 0, R.dimen.dp_40)
        // Only the panel matching type is shown, so a type outside 1..3 opens with all three
        // panels hidden.
        mBinding.llClassificationContent.unGone(type == 1)
        mBinding.csHot.unGone(type == 2)
        mBinding.csSort.unGone(type == 3)
        initTopTabState()
        initArrowState()
        initClassificationArea()
        initHotArea()
        initFilterArea()
        initClickEvents()
    }

    /**
     * Slides in from the bottom when isShowUp is true, otherwise from the top, over the base
     * animation duration.
     */
    override fun getPopupAnimator(): PopupAnimator {
        val popupAnimation: PopupAnimation =
            if (isShowUp) PopupAnimation.TranslateFromBottom else PopupAnimation.TranslateFromTop
        return object : TranslateAnimator(
            popupImplView,
            getAnimationDuration(),
            popupAnimation
        ) {}
    }

    override fun doShowAnimation() {
        showAction.invoke()
        super.doShowAnimation()
    }

    /**
     * Setting alpha to 0 hides the content at once, without waiting for the dismiss animation to
     * finish.
     */
    override fun beforeDismiss() {
        super.beforeDismiss()
        dismissAction.invoke()
        popupImplView.alpha = 0f
    }

    private fun initTopTabState() {
        // The sort title shows the selected condition's name. It is highlighted only if some
        // condition also has isClick. A selected but unclicked default stays grey, and with no
        // selection the title falls back to the fixed text.
        if (conditionDraft.any { it.isSelect }) {
            mBinding.tvSortName.text = conditionDraft.firstOrNull { it.isSelect }?.conditionName
            if (conditionDraft.any { it.isClick }) {
                mBinding.tvSortName.setTextColor(
                    mBinding.tvSortName.context.getColor(R.color.color_ffff8912)
                )
                mBinding.tvSortName.setTypeface(null, Typeface.BOLD)
            } else {
                mBinding.tvSortName.setTextColor(
                    mBinding.tvSortName.context.getColor(R.color.color_d9000000)
                )
                mBinding.tvSortName.setTypeface(null, Typeface.NORMAL)
            }
        } else {
            mBinding.tvSortName.text = "排序"
            mBinding.tvSortName.setTextColor(
                mBinding.tvSortName.context.getColor(R.color.color_d9000000)
            )
            mBinding.tvSortName.setTypeface(null, Typeface.NORMAL)
        }
        // The filter title is highlighted when any of the difficulty, coin or vip drafts has a
        // selection.
        if (
            difficultDraft.any { it.isSelect } ||
            coinDraft.any { it.isSelect } ||
            vipDraft.any { it.isSelect }
        ) {
            mBinding.tvFilterName.setTextColor(
                mBinding.tvFilterName.context.getColor(R.color.color_ffff8912)
            )
            mBinding.tvFilterName.setTypeface(null, Typeface.BOLD)
        } else {
            mBinding.tvFilterName.setTextColor(
                mBinding.tvFilterName.context.getColor(R.color.color_d9000000)
            )
            mBinding.tvFilterName.setTypeface(null, Typeface.NORMAL)
        }
        // Only depth-3 selections count here. A selected top-level item alone leaves the title
        // grey.
        if (classificationDraft.hasAnySelected()) {
            mBinding.tvClassificationName.setTextColor(
                mBinding.tvClassificationName.context.getColor(R.color.color_ffff8912)
            )
            mBinding.tvClassificationName.setTypeface(null, Typeface.BOLD)
        } else {
            mBinding.tvClassificationName.setTextColor(
                mBinding.tvClassificationName.context.getColor(R.color.color_d9000000)
            )
            mBinding.tvClassificationName.setTypeface(null, Typeface.NORMAL)
        }
        // Falls back to the first top-level item when none is selected. An empty tree gives no
        // children, so selectAll is false.
        val selectedLevel = classificationDraft.find { it.isSelect }
            ?: classificationDraft.firstOrNull()
        val headerChildren = selectedLevel?.children.orEmpty()
        // Example: the selected level has two children, each with two depth-3 leaves. If three
        // leaves are selected and one is not, all() fails and the icon shows unselected.
        selectAll = headerChildren.isNotEmpty() &&
            headerChildren.all { level -> level.allLeafSelectedStrict() }
        mBinding.imgAllSelect.setImageResource(
            if (selectAll) R.drawable.ic_video_sort_select else R.drawable.ic_video_sort_unselect
        )
    }

    /**
     * Forces the open tab's arrow up and its title highlighted, whatever the draft selection is.
     */
    private fun initArrowState() {
        when (type) {
            1 -> {
                mBinding.imgClassificationDrop.setImageResource(R.drawable.ic_orange_dropup_arrow)
                mBinding.tvClassificationName.setTextColor(mBinding.tvClassificationName.context.color(R.color.color_ffff8912))
                mBinding.tvClassificationName.setTypeface(null, Typeface.BOLD)
            }

            2 -> {
                mBinding.imgHotDrop.setImageResource(R.drawable.ic_orange_dropup_arrow)
                mBinding.tvSortName.setTextColor(mBinding.tvSortName.context.color(R.color.color_ffff8912))
                mBinding.tvSortName.setTypeface(null, Typeface.BOLD)
            }

            3 -> {
                mBinding.imgSortDrop.setImageResource(R.drawable.ic_orange_dropup_arrow)
                mBinding.tvFilterName.setTextColor(mBinding.tvFilterName.context.color(R.color.color_ffff8912))
                mBinding.tvFilterName.setTypeface(null, Typeface.BOLD)
            }
        }
    }

    private fun initClassificationArea() {
        val rvLeft = mBinding.rvLeft
        // An empty tree skips selection entirely, and the left and right lists are still built
        // from the empty draft.
        if (classificationDraft.isNotEmpty()) {
            if (classificationDraft.any { it.isSelect }) {
                val selectedLevel = classificationDraft.find { it.isSelect }
                mBinding.tvAllSelect.text = "全部${selectedLevel?.name}内容"
                selectedLevel?.let { level ->
                    setItemState(classificationDraft.indexOf(level))
                    classificationListTemp = level.children
                    setClassificationRigData(level.children)
                }
            } else {
                // With nothing selected, the first top-level item is marked selected in the draft.
                // Confirm then writes that flag back to the source.
                classificationDraft[0].isSelect = true
                setItemState(0)
                mBinding.tvAllSelect.text = "全部${classificationDraft[0].name}内容"
                classificationListTemp = classificationDraft[0].children
                setClassificationRigData(classificationDraft[0].children)
            }
        }
        // On the first page the adapter is cleared before new items are added, so re-running init
        // does not duplicate rows.
        if (rvLeft.pageIndex == 1) {
            rvLeft.dslAdapter.clearItems()
            rvLeft.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
        }
        rvLeft.dslAdapter.updateData {
            // The offset (pageIndex - 1) * Int.MAX_VALUE is 0 on page 1, and a page size of
            // Int.MAX_VALUE puts the whole list on one page.
            ClassificationDataConfig(
                (rvLeft.pageIndex - 1) * Int.MAX_VALUE, Int.MAX_VALUE, classificationDraft, -1,
                classificationDraft, this@VideoSortPop
            ).invoke(this)
        }
        // True for any list shorter than Int.MAX_VALUE entries. For example, size 12 gives true,
        // so the no-more footer branch is the one taken.
        rvLeft.noLoadMore = classificationDraft.size < Int.MAX_VALUE
        if (rvLeft.noLoadMore) {
            rvLeft.dslAdapter.toLoadNoMore()
        } else {
            rvLeft.dslAdapter.toLoadMoreEnd()
        }
        if (rvLeft.pageIndex == 1) {
            rvLeft.scrollToPosition(0)
        }
    }

    private fun initHotArea() {
        val rvSortCondition = mBinding.rvSortCondition
        // Four columns. The decoration check below adds spacing only once, so repeated init calls
        // do not stack gaps.
        rvSortCondition.applyGridLayoutManager(4)
        if (rvSortCondition.itemDecorationCount == 0) {
            rvSortCondition.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    rvSortCondition.resources.getDimensionPixelSize(R.dimen.dp_4),
                    rvSortCondition.resources.getDimensionPixelSize(R.dimen.dp_8),
                    false
                )
            )
        }
        if (rvSortCondition.pageIndex == 1) {
            rvSortCondition.dslAdapter.clearItems()
            rvSortCondition.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
        }
        rvSortCondition.dslAdapter.updateData {
            HotAreaDataConfig(
                (rvSortCondition.pageIndex - 1) * Int.MAX_VALUE, Int.MAX_VALUE, conditionDraft, -1,
                conditionDraft, this@VideoSortPop
            ).invoke(this)
        }
        rvSortCondition.noLoadMore = conditionDraft.size < Int.MAX_VALUE
        if (rvSortCondition.noLoadMore) {
            rvSortCondition.dslAdapter.toLoadNoMore()
        } else {
            rvSortCondition.dslAdapter.toLoadMoreEnd()
        }
        if (rvSortCondition.pageIndex == 1) {
            rvSortCondition.scrollToPosition(0)
        }
    }

    /**
     * Builds the difficulty and coin grids the same way as the hot grid. These two pass dp_0 where
     * the hot grid passes dp_8 as the third spacing argument.
     */
    private fun initFilterArea() {
        val rvDifficultCondition = mBinding.rvDifficultCondition
        rvDifficultCondition.applyGridLayoutManager(4)
        if (rvDifficultCondition.itemDecorationCount == 0) {
            rvDifficultCondition.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    rvDifficultCondition.resources.getDimensionPixelSize(R.dimen.dp_4),
                    rvDifficultCondition.resources.getDimensionPixelSize(R.dimen.dp_0),
                    false
                )
            )
        }
        if (rvDifficultCondition.pageIndex == 1) {
            rvDifficultCondition.dslAdapter.clearItems()
            rvDifficultCondition.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
        }
        rvDifficultCondition.dslAdapter.updateData {
            DifficultDataConfig(
                (rvDifficultCondition.pageIndex - 1) * Int.MAX_VALUE, Int.MAX_VALUE, difficultDraft, -1,
                difficultDraft, this@VideoSortPop
            ).invoke(this)
        }
        rvDifficultCondition.noLoadMore = difficultDraft.size < Int.MAX_VALUE
        if (rvDifficultCondition.noLoadMore) {
            rvDifficultCondition.dslAdapter.toLoadNoMore()
        } else {
            rvDifficultCondition.dslAdapter.toLoadMoreEnd()
        }
        if (rvDifficultCondition.pageIndex == 1) {
            rvDifficultCondition.scrollToPosition(0)
        }

        // Same steps as the difficulty grid, but fed from coinDraft through CoinDataConfig.
        val rvCoinCondition = mBinding.rvCoinCondition
        rvCoinCondition.applyGridLayoutManager(4)
        if (rvCoinCondition.itemDecorationCount == 0) {
            rvCoinCondition.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    rvCoinCondition.resources.getDimensionPixelSize(R.dimen.dp_4),
                    rvCoinCondition.resources.getDimensionPixelSize(R.dimen.dp_0),
                    false
                )
            )
        }
        if (rvCoinCondition.pageIndex == 1) {
            rvCoinCondition.dslAdapter.clearItems()
            rvCoinCondition.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
        }
        rvCoinCondition.dslAdapter.updateData {
            CoinDataConfig(
                (rvCoinCondition.pageIndex - 1) * Int.MAX_VALUE, Int.MAX_VALUE, coinDraft, -1,
                coinDraft, this@VideoSortPop
            ).invoke(this)
        }
        rvCoinCondition.noLoadMore = coinDraft.size < Int.MAX_VALUE
        if (rvCoinCondition.noLoadMore) {
            rvCoinCondition.dslAdapter.toLoadNoMore()
        } else {
            rvCoinCondition.dslAdapter.toLoadMoreEnd()
        }
        if (rvCoinCondition.pageIndex == 1) {
            rvCoinCondition.scrollToPosition(0)
        }

        val rvVipCondition = mBinding.rvVipCondition
        // The check reads the source list, which has the same size as vipDraft because the draft
        // is a copy. When it is empty, the vip grid and its label are hidden and the filter panel
        // is given a height of dp_160.
        if (sourceVipList.isEmpty()) {
            rvVipCondition.gone()
            mBinding.tvVip.gone()
            mBinding.csSort.setHeight(rvVipCondition.resources.getDimensionPixelSize(R.dimen.dp_160))
        } else {
            rvVipCondition.applyGridLayoutManager(4)
            if (rvVipCondition.itemDecorationCount == 0) {
                rvVipCondition.addItemDecoration(
                    GridSpacingItemDecoration(
                        4,
                        rvVipCondition.resources.getDimensionPixelSize(R.dimen.dp_4),
                        rvVipCondition.resources.getDimensionPixelSize(R.dimen.dp_0),
                        false
                    )
                )
            }
            if (rvVipCondition.pageIndex == 1) {
                rvVipCondition.dslAdapter.clearItems()
                rvVipCondition.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
            }
            rvVipCondition.dslAdapter.updateData {
                // The vip grid is fed through FilterAreaDataConfig, not a config of its own.
                FilterAreaDataConfig(
                    (rvVipCondition.pageIndex - 1) * Int.MAX_VALUE, Int.MAX_VALUE, vipDraft, -1,
                    vipDraft, this@VideoSortPop
                ).invoke(this)
            }
            rvVipCondition.noLoadMore = vipDraft.size < Int.MAX_VALUE
            if (rvVipCondition.noLoadMore) {
                rvVipCondition.dslAdapter.toLoadNoMore()
            } else {
                rvVipCondition.dslAdapter.toLoadMoreEnd()
            }
            if (rvVipCondition.pageIndex == 1) {
                rvVipCondition.scrollToPosition(0)
            }
        }
    }

    private fun initClickEvents() {
        // Tapping the tab whose panel is already open closes the popup. Any other tab switches
        // panels without dismissing, and draft edits persist across the switch.
        mBinding.llClassification.click {
            if (mBinding.llClassificationContent.isVisible) {
                dismiss()
            } else {
                type = 1
                updateTabStyle(1)
            }
        }
        mBinding.llHot.click {
            if (mBinding.csHot.isVisible) {
                dismiss()
            } else {
                type = 2
                updateTabStyle(2)
            }
        }
        mBinding.llFilter.click {
            if (mBinding.csSort.isVisible) {
                dismiss()
            } else {
                type = 3
                updateTabStyle(3)
            }
        }
        // Toggles every child of each entry in classificationListTemp, one level below the current
        // level's children. It also sets allSelect on those entries, then redraws the nested
        // right-side adapters so the leaf rows pick up the change.
        mBinding.llAllSelect.click {
            if (selectAll) {
                mBinding.imgAllSelect.setImageResource(R.drawable.ic_video_sort_unselect)
                // With a null classificationListTemp nothing is changed, but the icon and
                // selectAll still flip.
                classificationListTemp?.forEach { selectedLevel ->
                    selectedLevel.allSelect = false
                    selectedLevel.children?.forEach { it.isSelect = false }
                }
                selectAll = false
                refreshRightDependItems()
            } else {
                mBinding.imgAllSelect.setImageResource(R.drawable.ic_video_sort_select)
                classificationListTemp?.forEach { selectedLevel ->
                    selectedLevel.children?.forEach { it.isSelect = true }
                    selectedLevel.allSelect = true
                }
                selectAll = true
                refreshRightDependItems()
            }
        }
        mBinding.tvReset.click {
            when (type) {
                // Assumes the draft has at least one entry. The first top-level item is selected
                // before resetDepth3Unselected runs, which is safe because that method leaves
                // isSelect alone on non-depth-3 nodes.
                1 -> {
                    classificationDraft.find { it.isSelect }?.isSelect = false
                    classificationDraft[0].isSelect = true
                    setItemState(0)
                    classificationListTemp = classificationDraft[0].children
                    setClassificationRigData(classificationDraft[0].children)
                    mBinding.rvLeft.dslAdapter.notifyDataChanged()
                    // Clears leaf selections across the whole tree, not just under the visible
                    // level.
                    classificationDraft.forEach { it.resetDepth3Unselected() }
                    selectAll = false
                    mBinding.imgAllSelect.setImageResource(R.drawable.ic_video_sort_unselect)
                    refreshRightDependItems()
                }

                // Restores the first condition as selected and clears isClick, so the sort title
                // would render grey under the rule in resetTabState.
                2 -> {
                    conditionDraft.find { it.isSelect }?.isSelect = false
                    conditionDraft[0].isSelect = true
                    conditionDraft.find { it.isClick }?.isClick = false
                    selectBean = conditionDraft[0]
                    mBinding.rvSortCondition.dslAdapter.notifyDataChanged()
                }

                // Clears all three filter grids together, because the filter panel resets as one
                // unit.
                3 -> {
                    difficultDraft.find { it.isSelect }?.isSelect = false
                    coinDraft.find { it.isSelect }?.isSelect = false
                    vipDraft.find { it.isSelect }?.isSelect = false
                    selectDifficult = null
                    selectCoin = null
                    selectVip = null
                    mBinding.rvDifficultCondition.dslAdapter.notifyDataChanged()
                    mBinding.rvCoinCondition.dslAdapter.notifyDataChanged()
                    mBinding.rvVipCondition.dslAdapter.notifyDataChanged()
                }
            }
        }
        // All five drafts are synced on every confirm, whatever the type. Edits made in another
        // panel before switching tabs are saved too, but only the current type's listener is
        // called.
        mBinding.tvConfirm.click {
            syncClassificationTree(sourceClassificationList, classificationDraft)
            syncConditionList(sourceConditionList, conditionDraft)
            syncConditionList(sourceDifficultList, difficultDraft)
            syncConditionList(sourceCoinList, coinDraft)
            syncConditionList(sourceVipList, vipDraft)
            when (type) {
                1 -> {
                    // Ids are copied into a new ArrayList, so the listener cannot alter the set
                    // returned by collectSelectedDepth3Ids.
                    val selectedIds = classificationDraft.collectSelectedDepth3Ids()
                    onConfirmClassificationListener.invoke(ArrayList(selectedIds))
                }

                2 -> {
                    val changedBean = conditionDraft.find { it.isSelect }
                    val showBottomBack = conditionDraft.any { it.isClick }
                    onConfirmHotListener.invoke(changedBean, showBottomBack)
                }

                3 -> {
                    val difficultId = difficultDraft.find { it.isSelect }?.id
                    val coinId = coinDraft.find { it.isSelect }?.id
                    val vipId = vipDraft.find { it.isSelect }?.id
                    onConfirmSortListener.invoke(
                        difficultId,
                        coinId,
                        vipId
                    )
                }
            }
            dismiss()
        }
    }

    /**
     * resetTabState hides every panel and restores every title to its selection-based style first.
     * Only then is the chosen tab opened and highlighted.
     */
    private fun updateTabStyle(selectedType: Int) {
        resetTabState()
        when (selectedType) {
            1 -> {
                mBinding.llClassificationContent.makeVisible()
                mBinding.imgClassificationDrop.setImageResource(R.drawable.ic_orange_dropup_arrow)
                mBinding.tvClassificationName.setTextColor(mBinding.tvClassificationName.context.color(R.color.color_ffff8912))
                mBinding.tvClassificationName.setTypeface(null, Typeface.BOLD)
            }

            2 -> {
                mBinding.csHot.makeVisible()
                mBinding.imgHotDrop.setImageResource(R.drawable.ic_orange_dropup_arrow)
                mBinding.tvSortName.setTextColor(mBinding.tvSortName.context.color(R.color.color_ffff8912))
                mBinding.tvSortName.setTypeface(null, Typeface.BOLD)
            }

            3 -> {
                mBinding.csSort.makeVisible()
                mBinding.imgSortDrop.setImageResource(R.drawable.ic_orange_dropup_arrow)
                mBinding.tvFilterName.setTextColor(mBinding.tvFilterName.context.color(R.color.color_ffff8912))
                mBinding.tvFilterName.setTypeface(null, Typeface.BOLD)
            }
        }
        type = selectedType
    }

    /**
     * Each title's highlight is recomputed from the drafts with the same rules initTopTabState
     * uses. The sort title again needs both a selected and a clicked condition.
     */
    private fun resetTabState() {
        val hasFilterSelected = difficultDraft.any { it.isSelect } ||
            coinDraft.any { it.isSelect } ||
            vipDraft.any { it.isSelect }
        mBinding.llClassificationContent.makeGone()
        mBinding.csHot.makeGone()
        mBinding.csSort.makeGone()

        mBinding.imgClassificationDrop.setImageResource(R.drawable.ic_gray_dropdown_arrow)
        mBinding.imgHotDrop.setImageResource(R.drawable.ic_gray_dropdown_arrow)
        mBinding.imgSortDrop.setImageResource(R.drawable.ic_gray_dropdown_arrow)

        if (classificationDraft.hasAnySelected()) {
            mBinding.tvClassificationName.setTextColor(mBinding.tvClassificationName.context.color(R.color.color_ffff8912))
            mBinding.tvClassificationName.setTypeface(null, Typeface.BOLD)
        } else {
            mBinding.tvClassificationName.setTextColor(mBinding.tvClassificationName.context.color(R.color.color_d9000000))
            mBinding.tvClassificationName.setTypeface(null, Typeface.NORMAL)
        }

        if (conditionDraft.any { it.isSelect } && conditionDraft.any { it.isClick }) {
            mBinding.tvSortName.setTextColor(mBinding.tvSortName.context.color(R.color.color_ffff8912))
            mBinding.tvSortName.setTypeface(null, Typeface.BOLD)
        } else {
            mBinding.tvSortName.setTextColor(mBinding.tvSortName.context.color(R.color.color_d9000000))
            mBinding.tvSortName.setTypeface(null, Typeface.NORMAL)
        }

        if (hasFilterSelected) {
            mBinding.tvFilterName.setTextColor(mBinding.tvFilterName.context.color(R.color.color_ffff8912))
            mBinding.tvFilterName.setTypeface(null, Typeface.BOLD)
        } else {
            mBinding.tvFilterName.setTextColor(mBinding.tvFilterName.context.color(R.color.color_d9000000))
            mBinding.tvFilterName.setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * A null list renders as empty, and noLoadMore is computed from size 0.
     */
    fun setClassificationRigData(classificationList: List<ClassificationListInfoBean>?) {
        val rvRight = mBinding.rvRight
        if (rvRight.pageIndex == 1) {
            rvRight.dslAdapter.clearItems()
            rvRight.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
        }
        rvRight.dslAdapter.updateData {
            ClassificationDataConfig(
                (rvRight.pageIndex - 1) * Int.MAX_VALUE, Int.MAX_VALUE, classificationList.orEmpty(),
                -1, classificationList, classificationList, this@VideoSortPop
            ).invoke(this)
        }
        rvRight.noLoadMore = (classificationList?.size ?: 0) < Int.MAX_VALUE
        if (rvRight.noLoadMore) {
            rvRight.dslAdapter.toLoadNoMore()
        } else {
            rvRight.dslAdapter.toLoadMoreEnd()
        }
        if (rvRight.pageIndex == 1) {
            rvRight.scrollToPosition(0)
        }
    }

    /**
     * All-select and reset change isSelect on items two adapters deep. Notifying only the outer
     * adapter would leave those rows stale, so each second-level nested adapter is notified.
     */
    private fun refreshRightDependItems() {
        mBinding.rvRight.dslAdapter.dataItems.forEach { depth2Item ->
            depth2Item.itemDslAdapter?.dataItems?.forEach { depth3Item ->
                depth3Item.itemDslAdapter?.notifyDataChanged()
            }
        }
    }

    /**
     * Only fields of the existing source beans are changed, so anyone holding those beans or lists
     * sees the confirmed state.
     */
    private fun syncConditionList(
        source: List<ConditionInfoBean>,
        draft: List<ConditionInfoBean>
    ) {
        // Matched by index, not by id, and only isSelect and isClick are written back. Source
        // entries beyond the draft's size keep their old state.
        source.forEachIndexed { index, sourceBean ->
            draft.getOrNull(index)?.let { draftBean ->
                sourceBean.isSelect = draftBean.isSelect
                sourceBean.isClick = draftBean.isClick
            }
        }
    }

    /**
     * zip pairs entries by position and stops at the shorter list. Recursion happens only when
     * both sides have children, so an extra source subtree keeps its old flags.
     */
    private fun syncClassificationTree(
        source: List<ClassificationListInfoBean>,
        draft: List<ClassificationListInfoBean>
    ) {
        source.zip(draft).forEach { (sourceBean, draftBean) ->
            sourceBean.isSelect = draftBean.isSelect
            sourceBean.allSelect = draftBean.allSelect
            sourceBean.currentState = draftBean.currentState
            val sourceChildren = sourceBean.children.orEmpty()
            val draftChildren = draftBean.children.orEmpty()
            if (sourceChildren.isNotEmpty() && draftChildren.isNotEmpty()) {
                syncClassificationTree(sourceChildren, draftChildren)
            }
        }
    }

    /**
     * A childless node counts only if it is a selected depth-3 node. A childless depth-2 node
     * returns false, which keeps selectAll false for that branch.
     */
    internal fun ClassificationListInfoBean.allLeafSelectedStrict(): Boolean {
        val currentChildren = children.orEmpty()
        if (currentChildren.isEmpty()) {
            return depth == 3 && isSelect
        }
        return currentChildren.all { it.allLeafSelectedStrict() }
    }

    /**
     * Non-depth-3 nodes recurse and clear only allSelect, keeping their isSelect. Depth-3 nodes
     * lose both flags, and their children are never visited.
     */
    private fun ClassificationListInfoBean.resetDepth3Unselected() {
        if (depth != 3) {
            children?.forEach { it.resetDepth3Unselected() }
            allSelect = false
            return
        }
        isSelect = false
        allSelect = false
    }

    /**
     * The walk stops at depth 3, so deeper nodes are never read. A null id is recorded as 0.
     * Example: selected leaves with ids 5, null and 5 give {5, 0}.
     */
    private fun List<ClassificationListInfoBean>.collectSelectedDepth3Ids(): Set<Int> {
        val result = linkedSetOf<Int>()
        fun walk(bean: ClassificationListInfoBean) {
            if (bean.depth == 3) {
                if (bean.isSelect) {
                    result.add(bean.id ?: 0)
                }
                return
            }
            bean.children?.forEach { walk(it) }
        }
        forEach { walk(it) }
        return result
    }

    /**
     * Only isSelect on depth-3 nodes counts, and a node with null children returns false.
     */
    private fun List<ClassificationListInfoBean>.hasAnySelected(): Boolean {
        fun hasSelected(bean: ClassificationListInfoBean): Boolean {
            if (bean.depth == 3) {
                return bean.isSelect
            }
            return bean.children?.any { hasSelected(it) } == true
        }
        return any { hasSelected(it) }
    }

    /**
     * Marks the item at position as current and its neighbours as previous and next. Example: four
     * items with position 2 give DEFUALTITEM, PREITEM, CURRENTITEM, NEXTITEM. An empty list or
     * out-of-range position leaves every state unchanged.
     */
    internal fun setItemState(position: Int) {
        if (classificationDraft.isListEmpty()) {
            return
        }
        if (position !in classificationDraft.indices) {
            return
        }
        classificationDraft.forEach { it.currentState = ClassificationState.DEFUALTITEM }
        classificationDraft[position].currentState = ClassificationState.CURRENTITEM
        if (position > 0) {
            classificationDraft[position - 1].currentState = ClassificationState.PREITEM
        }
        if (position < classificationDraft.lastIndex) {
            classificationDraft[position + 1].currentState = ClassificationState.NEXTITEM
        }
    }

    private fun deepCopyClassificationList(
        source: List<ClassificationListInfoBean>
    ): MutableList<ClassificationListInfoBean> {
        // New bean instances are made at every level, so checkbox edits on the draft cannot reach
        // the source until confirm.
        return source.map { deepCopy(it) }.toMutableList()
    }

    private fun deepCopyConditionList(
        source: List<ConditionInfoBean>
    ): ArrayList<ConditionInfoBean> {
        return ArrayList(source.map { deepCopy(it) })
    }

    /**
     * Copies the seven fields listed. Children are copied recursively, and a null children list
     * stays null.
     */
    private fun deepCopy(source: ClassificationListInfoBean): ClassificationListInfoBean {
        return ClassificationListInfoBean().apply {
            id = source.id
            name = source.name
            depth = source.depth
            isSelect = source.isSelect
            allSelect = source.allSelect
            currentState = source.currentState
            children = source.children?.map { deepCopy(it) }?.toMutableList()
        }
    }

    /**
     * Copies only id, conditionName, isSelect and isClick. Any other field on the draft starts from the
     * ConditionInfoBean defaults.
     */
    private fun deepCopy(source: ConditionInfoBean): ConditionInfoBean {
        return ConditionInfoBean().apply {
            id = source.id
            conditionName = source.conditionName
            isSelect = source.isSelect
            isClick = source.isClick
        }
    }

    /**
     * setItemState sets these. After a valid call exactly one item is CURRENTITEM and at most two
     * carry PREITEM or NEXTITEM.
     */
    enum class ClassificationState { PREITEM, NEXTITEM, CURRENTITEM, DEFUALTITEM }
}
