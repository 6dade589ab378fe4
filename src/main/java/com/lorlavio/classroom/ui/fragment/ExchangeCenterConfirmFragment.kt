/*
 * Lets the user type an exchange code and submit it for verification. On success it opens the
 * exchange center with that code; on failure it shows a tip. The field's text controls the clear
 * icon, the bold style and whether the submit button is enabled. OrderViewModel's verifyExchange
 * and customerLists LiveData feed results back to the observers. The contact link loads a
 * customer-service list and opens its first entry through the WeChat SDK when the installed
 * version supports it. Back pops the navigation stack, or finishes the activity when nothing is
 * left to pop.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.angcyo.dsladapter.isListEmpty
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.databinding.FragmentExchangeCenterConfirmBinding
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setBtnEnabled
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.OrderViewModel
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.data.UserCustomerData
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat

class ExchangeCenterConfirmFragment : BaseFragment<FragmentExchangeCenterConfirmBinding>() {

    private val viewModel: OrderViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        applyBottomNavigationInset()
        // Sets the first enabled state from any text already in the field, because the watcher
        // only reacts to later changes.
        binding.tvImmediatelyExchange.setBtnEnabled(binding.etExchangeCode.text.toString().isNotEmpty())
        val spannableString = SpannableString("遇到问题？点击联系客服")
        // Colors only the last four characters: with 11 characters the span runs from index 7 to
        // 11.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_ffff8912)),
            spannableString.length - 4,
            spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvContactCustomer.text = spannableString
    }

    /**
     * Adds the navigation bar height to the contact link's bottom margin so the link stays above
     * the bar.
     */
    private fun applyBottomNavigationInset() {
        val navigationBarHeight = AppSystemUtils.getNavigationBarHeight(requireActivity())
        // A height of zero or less means there is no inset to apply, so the layout is left as it
        // is.
        if (navigationBarHeight <= 0) {
            return
        }
        // The margin changes only when the link sits in a RelativeLayout; with any other params
        // type nothing happens.
        val layoutParams = binding.tvContactCustomer.layoutParams
        (layoutParams as? RelativeLayout.LayoutParams)?.let { params ->
            params.bottomMargin += navigationBarHeight
            binding.tvContactCustomer.layoutParams = params
        }
    }

    override fun bindListener() {
        binding.etExchangeCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int,count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field also hides an earlier failure tip, so an old error does not
                // stay on screen for new input.
                if(s.toString().isEmpty()) {
                    binding.tvTips.makeGone()
                }

                if(s.toString().isNotEmpty()) {
                    binding.imgClearText.makeVisible()
                    binding.etExchangeCode.setTypeface(binding.etExchangeCode.typeface, Typeface.BOLD)
                }else {
                    binding.imgClearText.makeGone()
                    // Passing a null typeface with NORMAL drops the bold set while text was
                    // present.
                    binding.etExchangeCode.setTypeface(null, Typeface.NORMAL)
                }
                // Uses the same non-empty rule as the first enabled state, so the button is usable
                // only while the field has text.
                binding.tvImmediatelyExchange.setBtnEnabled(s.toString().isNotEmpty())
            }
        })
        binding.imgClearText.click {
            // Setting empty text triggers afterTextChanged, which hides the icon and the tip and
            // disables the button.
            binding.etExchangeCode.setText("")
        }

        binding.imgBack.click {
            finishOrPopBack()
        }

        binding.tvImmediatelyExchange.click {
            // Sends the raw field text without trimming.
            viewModel.verifyExchangeCode(binding.etExchangeCode.text.toString())
        }

        binding.tvContactCustomer.click {
            viewModel.getCustomerList()
        }

        binding.llExchangeRule.click {
            // Builds the rules page address by appending a query to Constants.WEB_URL and passes a
            // page title with it.
            findNavController().navigate(ExchangeCenterConfirmFragmentDirections.actionExchangeCenterConfirmFragmentToWebViewFragment(Constants.WEB_URL + "agreement?type=8", "兑换规则"))
        }
    }

    override fun initObserver() {
        // Any value other than true, including null, counts as failure and shows the tip.
        viewModel.verifyExchange.observe(this) { isSuccess ->
            if (isSuccess == true) {
                binding.tvTips.makeGone()
                findNavController().navigate(
                    ExchangeCenterConfirmFragmentDirections.actionExchangeCenterConfirmFragmentToExchangeCenterFragment(binding.etExchangeCode.text.toString())
                )
            } else {
                binding.tvTips.makeVisible()
            }
        }

        viewModel.customerLists.observe(this) {
            // With no customer-service entries it shows a toast and stops before reaching the SDK.
            if(it.isListEmpty()) {
                ToastCustomer.show("暂无客服")
                return@observe
            }

            // If the app instance or its api is null, the version falls back to 0, so the check
            // fails and the unsupported toast appears. Only the first list entry is used.
            if ((MyApplication.instance()?.api?.wxAppSupportAPI ?: 0) >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                val req = WXOpenCustomerServiceChat.Req()
                /**企业微信客服拉起参数：url字段**/
                req.url = it?.first()?.itemUrl
                /**企业微信客服拉起参数：corp_id字段**/
                req.corpId = it?.first()?.cropId
                MyApplication.instance().api?.sendReq(req)
            } else {
                ToastCustomer.show("当前微信版本不支持客服功能")
            }
        }
    }

    private fun finishOrPopBack() {
        // popBackStack returns false when there is nothing to pop, for example when this is the
        // first screen in the graph.
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // post defers the bar setup to a later main-thread pass, after the view is attached, so
        // titleBar gets the laid-out title view.
        view?.post {
            ImmersionBar.with(this).apply {
                statusBarDarkFont(true)
                transparentNavigationBar()
                titleBar(binding.csTitle)
                init()
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentExchangeCenterConfirmBinding {
        return FragmentExchangeCenterConfirmBinding.inflate(layoutInflater)
    }
}
