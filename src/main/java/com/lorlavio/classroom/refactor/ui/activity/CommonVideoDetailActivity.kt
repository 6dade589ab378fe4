/*
 * Wraps the video detail fragment in an activity. initView builds a container view at runtime and
 * gives it a NavController whose popBackStack finishes the activity. It then adds the fragment
 * with the intent's arguments, unless the fragment manager has already restored it.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityCommonVideoDetailBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.extension.getBoolean
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.refactor.core.extension.getIndex
import com.lorlavio.classroom.refactor.core.extension.getIntTyped
import com.lorlavio.classroom.ui.fragment.CommonVideoDetailFragment
import com.lorlavio.classroom.ui.fragment.CommonVideoDetailFragmentArgs

/**
 * Hosts CommonVideoDetailFragment, the video album player, handing it the id, type, index and
 * ownership flag its callers put in the intent.
 */
class CommonVideoDetailActivity : BaseActivity<ActivityCommonVideoDetailBinding, BaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_common_video_detail

    override fun initView() {
        // After the activity is recreated, the fragment manager restores the fragment under TAG.
        // Giving the new container that fragment's old id lets the fragment attach to it.
        val restored = supportFragmentManager.findFragmentByTag(TAG)
        val container = FragmentContainerView(this).apply { id = restored?.id ?: View.generateViewId() }
        // The fragment leaves through findNavController().popBackStack(); hosted alone here, going
        // back closes this screen.
        Navigation.setViewNavController(container, object : NavController(this@CommonVideoDetailActivity) {
            // Returning true tells the fragment the pop succeeded, and finish closes the activity.
            override fun popBackStack(): Boolean = true.also { finish() }
        })
        (mBinding.root as ViewGroup).addView(
            container,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // A restored fragment already has its saved arguments, so adding a second one would stack
        // two fragments.
        if (restored != null) return
        // A missing id becomes 0 and a negative index is raised to 0; for example, an index of -1
        // becomes 0.
        val args = CommonVideoDetailFragmentArgs(
            intent.getId() ?: 0,
            intent.getIntTyped(),
            intent.getBoolean(),
            intent.getIndex().coerceAtLeast(0)
        )
        // commitNow attaches the fragment before initView returns.
        supportFragmentManager.beginTransaction()
            .replace(container.id, CommonVideoDetailFragment::class.java, args.toBundle(), TAG)
            .commitNow()
    }

    private companion object {
        const val TAG = "common_video_detail"
    }
}
