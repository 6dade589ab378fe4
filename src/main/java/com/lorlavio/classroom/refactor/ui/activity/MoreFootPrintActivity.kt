/*
 * Builds a tabbed list of footprints. It queries the footprint types from FootPrintViewModel and
 * prepends an extra "全部" entry. It then creates one FootPrintFragment per type and binds the pager
 * and tab layout from the same list, so tab i always matches page i.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityMoreFootPrintBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.initTabWithLottie
import com.lorlavio.classroom.refactor.core.extension.initial
import com.lorlavio.classroom.refactor.entity.FootPrintTypeBean
import com.lorlavio.classroom.refactor.ui.fragment.FootPrintFragment
import com.lorlavio.classroom.refactor.ui.viewmodel.FootPrintViewModel

class MoreFootPrintActivity : BaseActivity<ActivityMoreFootPrintBinding, FootPrintViewModel>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_more_foot_print
    }

    override fun initData() {
        mViewModel.queryFootPrintType().observe(this) {
            // A null or empty result leaves the screen with no tabs and no pages.
            if (it.isNullOrEmpty()) return@observe
            // Mutates the emitted list in place; index 0 makes this the first tab.
            it.add(0, FootPrintTypeBean("", "全部"))
            val tabs = it.map { it.businessTypeName }
            val data = it.map { FootPrintFragment.newInstance(it.businessType) }
            mBinding.viewPager.initial(this, data)
            mBinding.tabLayout.initTabWithLottie(tabs, mBinding.viewPager)

        }
    }


}
