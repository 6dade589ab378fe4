/*
 * Hosts the new book detail screen: on first creation it builds route params from the launching
 * intent and puts a BookDetailNewFragment in the container. It also pins font scale to 1 for this
 * screen alone by swapping the base context in attachBaseContext, before any resources are used.
 */
package com.lorlavio.classroom.refactor.ui.activity.newbook

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityBookDetailNewBinding
import com.lorlavio.classroom.refactor.core.base.BaseCoreActivity
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.ui.fragment.newbook.BookDetailNewFragment
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewRouteParams

class BookDetailNewActivity : BaseCoreActivity<ActivityBookDetailNewBinding, BaseViewModel>() {

    override fun getAnalyticsPageId(): String = "book_detail"

    override fun getLayoutId(): Int = R.layout.activity_book_detail_new

    override fun isFitsSystemWindows(): Boolean = false

    override fun initBundleView(savedInstanceState: Bundle?) {
        mViewModel.attach(this)

        // On restore the fragment manager brings the fragment back itself; replacing it here would
        // drop that restored instance.
        if (savedInstanceState == null) {
            val params = BookDetailNewRouteParams.fromIntent(intent)

            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.book_detail_new_container,
                    BookDetailNewFragment.newInstance(params),
                )
                .commitNowAllowingStateLoss()
        }
    }

    override fun isImmerse(): Boolean = true

    override fun attachBaseContext(newBase: Context?) {
        // A null newBase is passed on unchanged.
        super.attachBaseContext(newBase?.withBookDetailNormalizedFontScale())
    }

    /** 仅对本 Activity 忽略系统 fontScale，固定为 1。 */
    private fun Context.withBookDetailNormalizedFontScale(): Context {
        val src = resources.configuration
        // Reuses the context as is when the scale is already 1.
        if (src.fontScale == 1.0f) return this
        // Copies the configuration so the original resources are left unchanged.
        val config = Configuration(src)
        config.fontScale = 1f
        return createConfigurationContext(config)
    }
}
