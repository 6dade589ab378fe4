/*
 * Shows the outcome of a QR scan: the scanned URL plus a hint chosen from the code type passed in
 * through navigation arguments. initView fills the text from those arguments, and bindListener
 * wires the back arrow and retake button to pop back to the previous screen, while the home button
 * navigates to the home fragment. The status bar is styled for a light background.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.databinding.FragmentScanCodeResultBinding
import com.lorlavio.classroom.refactor.core.extension.click
import com.gyf.immersionbar.ImmersionBar

class ScanCodeResultFragment : BaseFragment<FragmentScanCodeResultBinding>() {

    private val args: ScanCodeResultFragmentArgs by navArgs()


    override fun initView(savedInstanceState: Bundle?) {

        binding.tvScanResult.text = args.scanUrl
        // A codeType of 1 shows the unsupported-QR-code message; any other value, such as 0, asks
        // the user to scan a code from inside the book.
        binding.tvTips.text = if (args.codeType == 1) "不支持的二维码，请确认后重试" else "请扫书内二维码"
    }

    override fun bindListener() {
        with(binding) {

            //返回
            imgBack.click {
                findNavController().popBackStack()
            }
            //重新拍
            tvBackCamera.click {
                // Same pop as the back arrow, returning to the previous destination, the camera
                // screen.
                findNavController().popBackStack()
            }
            //进入首页
            tvBackHome.click {
                // The home action takes a fixed argument of 0.
                val bundle = ScanCodeResultFragmentDirections.actionScanCodeResultFragmentToHomeFragment(0)
                findNavController().navigate(bundle)
            }
        }
    }


    /**
     * Inflates with the fragment's own layoutInflater and does not attach to container.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentScanCodeResultBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            transparentNavigationBar()
        }.init()
    }

}
