/*
 * Loads the landing page for a rank classification id and shows it in a single view, either as a
 * web page or as rendered HTML. The id comes in through the fragment arguments. `initView`
 * prepares the view and asks the view model for the page. The observer then picks how to render
 * the result by its content type, or shows the empty state.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.databinding.FragmentBookResourceLandingPageBinding
import com.lorlavio.classroom.viewmodel.BookResourceLandingPageViewModel

class BookResourceLandingPageFragment : BaseFragment<FragmentBookResourceLandingPageBinding>() {

    companion object {
        private const val KEY_RANK_CLASSIFY_ID = "rankClassifyId"

        /**
         * The id goes into the arguments bundle, so it survives fragment recreation; `initView`
         * reads it back.
         */
        fun newInstance(rankClassifyId: Int): BookResourceLandingPageFragment {
            val fragment = BookResourceLandingPageFragment()
            val args = Bundle()
            args.putInt(KEY_RANK_CLASSIFY_ID, rankClassifyId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays 0 when no arguments were set, and 0 is then what `getLandingPage` receives.
     */
    private var rankClassifyId: Int = 0

    private val viewModel: BookResourceLandingPageViewModel by viewModels()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBookResourceLandingPageBinding {
        return FragmentBookResourceLandingPageBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let { args ->
            rankClassifyId = args.getInt(KEY_RANK_CLASSIFY_ID)
        }
        // Setup comes before the request so the view is configured before anything is loaded into
        // it.
        initWebView()
        requestLandingPage()
    }

    override fun initObserver() {
        viewModel.landingPageData.observe(this) { data ->
            if (data == null || data.contentType.isNullOrBlank()) {
                binding.landingPageView.showEmpty()
                return@observe
            }

            binding.landingPageView.showContent()
            // Any other content type, or `WEB_CONTENT` with a null `linkUrl`, leaves the content
            // state showing with nothing loaded.
            when (data.contentType) {
                "WEB_CONTENT" -> {
                    data.linkUrl?.let { url ->
                        binding.landingPageView.loadUrl(url)
                    }
                }
                "IMAGE_TEXT_DETAIL" -> {
                    // A null detail becomes an empty body, so a blank page is still rendered.
                    val html = wrapHtml(data.detail ?: "")
                    binding.landingPageView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                }
            }
        }
    }

    private fun initWebView() {
        binding.landingPageView.setup()
    }

    private fun requestLandingPage() {
        viewModel.getLandingPage(rankClassifyId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.landingPageView.onDestroy()
    }

    // Wraps an HTML fragment in a page whose images scale to the screen width.
    private fun wrapHtml(content: String): String {
        // The viewport meta fixes the scale at 1.0 and turns off user zoom, and `$content` is
        // inserted as raw HTML without escaping.
        return """<!DOCTYPE html>
                        <html>
                        <head>
                            <meta charset="utf-8">
                            <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
                        </head>
                        <style>
                            img { max-width: 100%; height: auto; }
                        </style>
                        <body>
                            $content
                        </body>
                        </html>"""
    }
}
