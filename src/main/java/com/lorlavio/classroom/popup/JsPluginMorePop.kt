/*
 * Shows a bottom sheet of actions for a web page, above a pager of posters. The features list
 * picks the rows: "copyUrl" shows the link row and "share" shows both WeChat rows, while a null
 * list hides all three. Each row runs its callback through a debounced click. Refresh closes the
 * sheet first, and cancel only closes it. shareImageUrl follows the selected poster. initObserver
 * runs once in onCreate, while loadData runs before every show.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.PosterAdapter
import com.lorlavio.classroom.databinding.JsPluginMoreLayoutBinding
import com.lxj.xpopup.core.BottomPopupView

class JsPluginMorePop(
    context: Context,
    private var features: List<String>? = null,
    private var copyLink: () -> Unit,
    private var shareWechatMoments: () -> Unit,
    private var shareWechatFriend: () -> Unit,
    private var refreshWeb: () -> Unit,
) : BottomPopupView(context) {

    private var binding: JsPluginMoreLayoutBinding? = null
    /**
     * Image of the poster page last selected; null until a page is selected.
     */
    private var shareImageUrl: String? = null

    private var posterAdapter: PosterAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.js_plugin_more_layout
    }

    override fun onCreate() {
        super.onCreate()
        binding = JsPluginMoreLayoutBinding.bind(bottomPopupContainer.getChildAt(0))
        binding?.run {
            posterAdapter = PosterAdapter(activity)
            this.postViewPager.adapter = posterAdapter
            this.postViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // position indexes the adapter's data, and a missing poster sets the URL to
                    // null.
                    shareImageUrl = posterAdapter?.data?.get(position)?.itemImage
                }
            })

            llLink.visibility = if (features?.contains("copyUrl") == true) VISIBLE else GONE
            llWechat.visibility = if (features?.contains("share") == true) VISIBLE else GONE
            llWechatMoments.visibility = if (features?.contains("share") == true) VISIBLE else GONE

            // Debouncing drops a quick second tap, so a double tap does not share twice.
            ClickUtils.applySingleDebouncing(llWechat) {
                shareWechatFriend()
            }
            ClickUtils.applySingleDebouncing(llWechatMoments) {
                shareWechatMoments()
            }
            ClickUtils.applySingleDebouncing(llLink) {
                copyLink()
            }
            ClickUtils.applySingleDebouncing(llRefresh) {
                // Closes the sheet before refreshing, so the refreshed page is not covered.
                dismiss()
                refreshWeb()
            }
            ClickUtils.applySingleDebouncing(clShareCancel) { dismiss() }
        }

        initObserver()
    }

    override fun beforeShow() {
        super.beforeShow()
        // Runs on each show, unlike onCreate, which runs only once per instance.
        loadData()
    }

    private fun loadData() {
    }

    private fun initObserver() {
    }
}
