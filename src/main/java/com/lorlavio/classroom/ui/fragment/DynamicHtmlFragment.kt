/*
 * Shows an HTML fragment from the navigation arguments under a title bar whose back arrow pops the
 * back stack. initView sets the title from the arguments, configures the WebView and loads the
 * page built by getHtmlContent. getHtmlContent inserts argument.htmlContent into a fixed document
 * template. The template's viewport meta and img rule work with the wide-viewport settings to keep
 * text and images within the screen width.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.databinding.FragmentDynamicHtmlBinding
import com.gyf.immersionbar.ImmersionBar

class DynamicHtmlFragment : BaseFragment<FragmentDynamicHtmlBinding>() {

    private val argument: DynamicHtmlFragmentArgs by navArgs()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentDynamicHtmlBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Dark status bar icons suit the light title bar, and titleBar pushes the common title
        // below the status bar so the two do not overlap.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            titleBar(binding.commonTitle.root)
            init()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val longString =  getHtmlContent()
        binding.commonTitle.tvMiddleTitle.visibility = View.VISIBLE
        binding.commonTitle.tvMiddleTitle.text = argument.title
        binding.commonTitle.imageLeft.visibility = View.VISIBLE
        // Debouncing drops quick repeated taps, so popBackStack is not called twice, which could
        // pop past this screen.
        ClickUtils.applySingleDebouncing(binding.commonTitle.imageLeft) {
            findNavController().popBackStack()
        }

        // 启用 JavaScript（如果需要）
        binding.webView.getSettings().setJavaScriptEnabled(true)
        // JavaScript stays on for the content, while access to file URLs is turned off here and in
        // the two settings below.
        binding.webView.getSettings().setAllowFileAccess(false);
        // 自适应屏幕宽度
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        // The wide viewport follows the template's viewport meta width, and overview mode zooms
        // out any content wider than the screen so it fits.
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // loadDataWithBaseURL takes the markup as is, decoded as UTF-8, so '#', '%' and
        // non-ASCII text are kept.
        binding.webView.loadDataWithBaseURL(null, longString, "text/html", "UTF-8", null);
    }

    private fun getHtmlContent(): String {
        // The fragment is pasted in verbatim with no escaping, so it must already be valid HTML.
        // An empty string gives an empty body.
        val htmlFragment = argument.htmlContent
        // The leading spaces in each literal only indent the generated markup and do not change
        // how it renders.
        return "<!DOCTYPE html>\n" +
                "                        <html>\n" +
                "                        <head>\n" +
                "                            <meta charset=\"utf-8\">\n" +
                "                            <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n" +
                "                        </head>\n" +
                "                       \n" +
                "                        <style>\n" +
                "                            img {\n" +
                "                            max-width: 100%;\n" +
                "                            height: auto;                    \n" +
                "                         }\n" +
                "                        </style>\n" +
                "                        \n" +
                "                        <body>\n" +
                "                            <!-- 用户提供的内容 -->\n" +
                "                            ${htmlFragment}\n" +
                "                           \n" +
                "                        </body>\n" +
                "                        </html>"
    }
}
