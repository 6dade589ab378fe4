/*
 * Hosts MyKnowledgeFragment and pins this activity's font scale at 1.0, so the system font size
 * setting does not resize its layout. attachBaseContext swaps in the adjusted context before
 * anything else. initBundleView then attaches the view model and adds the fragment only on first
 * creation. The companion object builds the launch Intent.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityMyKnowledgeBinding
import com.lorlavio.classroom.refactor.core.base.BaseCoreActivity
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.ui.fragment.MyKnowledgeFragment

/**
 * 我的知识页面，承载 [MyKnowledgeFragment]。
 */
class MyKnowledgeActivity : BaseCoreActivity<ActivityMyKnowledgeBinding, BaseViewModel>() {

    /**
     * Returned by getAnalyticsPageId to tag this screen.
     */
    private val analyticsPageId = "my_knowledge"

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.withMyKnowledgeNormalizedFontScale())
    }

    /**
     * Works on a copy of the configuration so the original stays unchanged. Example: a system
     * scale of 1.3 yields a new context at 1.0, while a scale of 1.0 returns the same context.
     */
    private fun Context.withMyKnowledgeNormalizedFontScale(): Context {
        val config = Configuration(resources.configuration)
        if (config.fontScale == 1.0f) return this
        config.fontScale = 1.0f
        return createConfigurationContext(config)
    }

    override fun getAnalyticsPageId(): String = analyticsPageId

    override fun getLayoutId(): Int = R.layout.activity_my_knowledge

    override fun initBundleView(savedInstanceState: Bundle?) {
        mViewModel.attach(this)
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy. commitNow attaches it before this method returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.my_knowledge_container, MyKnowledgeFragment())
                .commitNowAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Callers pass this to startActivity to open the page.
         */
        fun intent(context: Context): Intent = Intent(context, MyKnowledgeActivity::class.java)
    }
}
