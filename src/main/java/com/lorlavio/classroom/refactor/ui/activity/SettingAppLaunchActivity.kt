/*
 * Shows a settings screen where the user picks one of two launch images from a two-column grid and
 * saves the choice to ConfigHelper.appLaunchImageKey. initView sets up the grid, its spacing and
 * the bottom inset padding, then initData puts the fixed option list into the adapter. Clicking an
 * item stores its key, sets isSelected on every option and refreshes each row with a
 * "REFRESH_SELECT" payload.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.ui.dlsitem.SettingAppLaunchDslItem
import com.lorlavio.classroom.refactor.ui.viewmodel.SettingsViewModel
import com.lorlavio.classroom.refactor.widget.GridSpacingItemDecoration
import com.lorlavio.classroom.databinding.ActivitySettingAppLaunchBinding
import com.lorlavio.classroom.utils.ToastCustomer

class SettingAppLaunchActivity : BaseActivity<ActivitySettingAppLaunchBinding, SettingsViewModel>() {

    /**
     * -1 means the base padding is not yet recorded; it is captured once so repeated inset passes
     * add to the original value instead of compounding.
     */
    private var recyclerBaseBottomPadding: Int = -1

    /**
     * isSelected is mutable because the click handler updates it in place on the shared list.
     */
    data class LaunchOptionUi(
        val key: String,
        @DrawableRes val previewRes: Int,
        @StringRes val labelRes: Int,
        var isSelected: Boolean = false
    )

    /**
     * Selection is read once when the activity is built; an option starts selected only if its key
     * equals the stored key, so an unrecognised stored key leaves none selected.
     */
    private val optionList: List<LaunchOptionUi> = listOf(
        LaunchOptionUi(
            key = "default",
            previewRes = R.drawable.splash_layer_default,
            labelRes = R.string.setting_app_launch_default,
            isSelected = ConfigHelper.appLaunchImageKey == "default"
        ),
        LaunchOptionUi(
            key = "hi",
            previewRes = R.drawable.splash_layer_octopus,
            labelRes = R.string.setting_app_launch_hi,
            isSelected = ConfigHelper.appLaunchImageKey == "hi"
        )
    )

    override fun getLayoutId(): Int = R.layout.activity_setting_app_launch

    override fun initView() {
        mBinding.xToolBar.setNavigationOnClickListener { finish() }

        initRecyclerView()
        applyBottomInset()
    }

    override fun initData() {
        renderLaunchOptions()
    }

    override fun isTransparentNavigationBar(): Boolean = true

    override fun isImmerse(): Boolean = true

    private fun initRecyclerView() {
        mBinding.rvLaunchOptions.applyGridLayoutManager(
            spanCount = 2
        )

        // Guards against stacking a second spacing decoration if this setup runs again.
        if (mBinding.rvLaunchOptions.itemDecorationCount == 0) {
            mBinding.rvLaunchOptions.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount = 2,
                    spacing = mBinding.rvLaunchOptions.resources.getDimensionPixelSize(R.dimen.dp_17),
                    start = mBinding.rvLaunchOptions.resources.getDimensionPixelSize(R.dimen.dp_26),
                    includeEdge = false,
                )
            )
        }
    }

    private fun renderLaunchOptions() {
        mBinding.rvLaunchOptions.apply {
            // On the first page, old items are cleared before the list is added.
            if (pageIndex == 1) {
                dslAdapter.clearItems()
                dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300L))
            }

            // With pageIndex 1 this is 0, and a page size of Int.MAX_VALUE makes the whole list
            // one page.
            val requestPage = (pageIndex - 1) * Int.MAX_VALUE
            dslAdapter.updateData {
                updatePage = requestPage
                pageSize = Int.MAX_VALUE
                updateDataList = optionList
                // Reuses an existing item of this class or creates one, then attaches the click
                // handler that changes the selection.
                updateOrCreateItem = { old, _, _ ->
                    updateOrCreateItemByClass(SettingAppLaunchDslItem::class.java, old) {
                        (this as SettingAppLaunchDslItem).onLaunchOptionClick = { option ->
                            ConfigHelper.appLaunchImageKey = option.key

                            optionList.forEachIndexed { index, temp ->
                                temp.isSelected = option == temp
                                // The payload lets a row rebind only its selection state.
                                mBinding.rvLaunchOptions.dslAdapter.notifyItemChanged(index, "REFRESH_SELECT")
                            }
                            ToastCustomer.show("更换成功")
                        }
                    }
                }
                if (-1 != -1) {
                    alwaysEnableLoadMore = -1 < optionList.size
                }
            }

            // Two options is always fewer than Int.MAX_VALUE, so the adapter shows its no-more
            // state.
            noLoadMore = optionList.size < Int.MAX_VALUE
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

    private fun applyBottomInset() {
        val rv = mBinding.rvLaunchOptions
        // Runs after layout so paddingBottom holds the inflated padding, then asks for insets
        // again so the listener can use it.
        rv.post {
            if (recyclerBaseBottomPadding < 0) {
                recyclerBaseBottomPadding = rv.paddingBottom
            }
            ViewCompat.requestApplyInsets(rv)
        }

        // If the lookup that ignores visibility throws, the currently visible navigation bar inset
        // is used.
        ViewCompat.setOnApplyWindowInsetsListener(rv) { v, insets ->
            val bottomInset = runCatching {
                insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).bottom
            }.getOrElse {
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }

            // Skipped until the base is recorded; with base 24 px and a 48 px bar, padding becomes
            // 72 px.
            if (recyclerBaseBottomPadding >= 0) {
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, recyclerBaseBottomPadding + bottomInset)
            }

            // Insets are returned as received, not consumed.
            insets
        }
        // An early pass here leaves padding unchanged, because the base is only recorded in the
        // posted block.
        ViewCompat.requestApplyInsets(rv)
    }
}
