/*
 * Shows how many ancient poems the user has recited, with a comment, above a pager of poem lists.
 * The count loads on start and reloads whenever a global recite-result event arrives that is newer
 * than the last refresh. The pager holds either one list for the function id passed in the intent,
 * or one tab per category fetched from the view model.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityAncientPoemReciteListBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.refactor.core.extension.initTabWithLottie
import com.lorlavio.classroom.refactor.core.extension.initial
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.ui.fragment.AncientPoemReciteListTabFragment
import com.lorlavio.classroom.refactor.ui.viewmodel.AncientPoemReciteViewModel
import com.lorlavio.classroom.refactor.utils.GlobalEventManager
import kotlinx.coroutines.launch

class AncientPoemReciteListActivity : BaseActivity<ActivityAncientPoemReciteListBinding, AncientPoemReciteViewModel>() {

    override fun getLayoutId(): Int =R.layout.activity_ancient_poem_recite_list


    override fun isImmerse(): Boolean = true

    override fun isTransparentNavigationBar(): Boolean = true

    /**
     * Null when the intent is absent or carries no id; this choice decides between the single-list
     * and the category-tab layout in initTabs.
     */
    private val functionId by lazy { intent?.getId() }

    override fun bindListener() {
        mBinding.llRecitedRecord.click {
            jump(AncientPoemRecitedRecordActivity::class.java)
        }
    }
    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collects only while the activity is at least STARTED. An event stamped 1000 that
                // arrives after a refresh at 1500 is skipped.
                GlobalEventManager.ancientPoemReciteResultUpdate.collect { update ->
                    update ?: return@collect
                    // Ignore score updates that are not newer than the last refresh
                    if (update.timestampMs <= lastReciteUpdateTimestampMs) return@collect
                    // Recorded before fetching, so a repeated event with the same timestamp does
                    // not trigger a second fetch.
                    lastReciteUpdateTimestampMs = update.timestampMs
                    fetchData()
                }
            }
        }
        fetchData()
        initTabs()
    }

    /**
     * Zero means nothing has loaded yet, so the first event with a positive timestamp always
     * passes.
     */
    private var lastReciteUpdateTimestampMs: Long = 0L

    private fun fetchData() {
        mViewModel.getAncientPoemReciteCount().observe(this@AncientPoemReciteListActivity) { data ->
            mBinding.apply {
                // A missing total shows as "0".
                tvRecitedNum.text = (data.totalNum ?: 0).toString()
                data.comment?.let {
                    // A null or empty comment keeps the text already shown.
                    if (it.isNotEmpty()) {
                        tvComment.text = it
                    }
                }
            }
            // Stamped when the data arrives, so events from before this moment count as already
            // covered.
            lastReciteUpdateTimestampMs = System.currentTimeMillis()
        }
    }

    private fun initTabs() {
        if (functionId != null) {
            // One list and no tab strip; dlsTab stays in its layout state.
            mBinding.vp2.initial(this, listOf(AncientPoemReciteListTabFragment.newInstance(null, functionId)))
        } else {
            mViewModel.getAncientPoemTabCategory().observe(this@AncientPoemReciteListActivity) { category ->
                category ?: return@observe
                // An empty result leaves the pager empty and the tab strip hidden.
                if (category.isEmpty()) return@observe
                val tabNames = category.mapNotNull { it.name }
                val fragments = category.map { AncientPoemReciteListTabFragment.newInstance(it) }
                mBinding.vp2.initial(this, fragments)
                mBinding.dlsTab.initTabWithLottie(tabNames, mBinding.vp2)
                mBinding.dlsTab.visible()
            }
        }
    }
}
