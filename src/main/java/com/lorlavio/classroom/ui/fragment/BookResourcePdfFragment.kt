/*
 * Shows a PDF named by the navigation arguments. On load it asks a view model to download the file
 * into private storage. It then observes the resulting state to show or hide loading, render the
 * file in the embedded viewer and remember it. The user can hand that remembered file to another
 * app, or start a separate download through a helper. The remembered file is the only state shared
 * between the download observer and the open button, so opening works only after a Success state
 * has arrived; storage permission is requested only below Android Q, and a grant resumes the
 * download through the permission callback.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.databinding.FragmentBookResourcePdfBinding
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.DownloadHelper
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.DownloadState
import com.lorlavio.classroom.viewmodel.DownloadViewModel
import com.gyf.immersionbar.ImmersionBar
import java.io.File

class BookResourcePdfFragment : BaseFragment<FragmentBookResourcePdfBinding>() {

    private val args: BookResourcePdfFragmentArgs by navArgs()
    private val downloadViewModel: DownloadViewModel by viewModels()
    /**
     * Set only by the Success branch of the download observer and stays null until then, which
     * makes the open button show its not-yet-downloaded toast.
     */
    private var downloadedPdfFile: File? = null

    override fun initView(savedInstanceState: Bundle?) {
        applyBottomNavigationInset()
        binding.tvName.text = args.name

        // The observer is tied to the view lifecycle, so states emitted after the view is
        // destroyed are not delivered to this binding.
        downloadViewModel.downloadState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DownloadState.Loading -> {
                    showLoading()
                }
                is DownloadState.Success -> {
                    hideLoading()
                    displayPdf(state.file)
                    downloadedPdfFile = state.file
                }
                is DownloadState.Error -> {
                    hideLoading()
                    ToastCustomer.show(state.message)
                }
            }
        }

    }

    private fun applyBottomNavigationInset() {
        val bottomInset = AppSystemUtils.getNavigationBarHeight(requireActivity())
        // A zero or negative height means there is no inset to add, so the padding is left
        // unchanged.
        if (bottomInset <= 0) return

        // Adds the bar height to the existing bottom padding rather than replacing it, e.g. 16 px
        // of padding plus a 48 px bar gives 64 px, so the last page is not hidden behind the
        // transparent navigation bar.
        binding.pdfView.setPadding(
            binding.pdfView.paddingLeft,
            binding.pdfView.paddingTop,
            binding.pdfView.paddingRight,
            binding.pdfView.paddingBottom + bottomInset
        )
    }

    override fun loadData() {
        // When permission is missing, the download is not started here; it starts from
        // onRequestPermissionsResult once the user grants it.
        if (checkAndRequestStoragePermission()) {
            startDownload()
        }
    }

    private fun startDownload() {
        // 添加时间戳避免重名
        val timestamp = System.currentTimeMillis()
        val fileName = "${args.name}_${timestamp}.pdf"
        // A null URL is passed on as an empty string, and its handling is left to the view model.
        downloadViewModel.downloadPdfToPrivateDir(requireContext(), args.pdfUrl ?: "", fileName)
    }

    private fun sanitizeFileName(name: String): String {
        return name.replace(Regex("[\\\\/:*?\"<>|\\[\\]]"), "_")
    }

    /**
     * Returns true at once on Android Q and later, where no runtime request is made. Below Q it
     * returns the current grant state and, if denied, shows the system prompt with request code
     * 100, which must match the check in onRequestPermissionsResult.
     */
    private fun checkAndRequestStoragePermission(): Boolean {
        val requestCode = 100
        var hasPermission = true
        
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            hasPermission = ContextCompat.checkSelfPermission(requireContext(), 
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED
            
            if (!hasPermission) {
                requestPermissions(
                    arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    requestCode
                )
            }
        }
        
        return hasPermission
    }

    override fun bindListener() {

        binding.imgOpenPdf.click {
            openPdfWithThirdPartyApp()
        }

        binding.imgBack.click {
            findNavController().popBackStack()
        }

        // Goes through the helper with its own timestamped name and does not update
        // downloadedPdfFile, so it has no effect on the open button.
        binding.imgDownloadPdf.click {
            // 添加时间戳避免重名
            val timestamp = System.currentTimeMillis()
            val fileName = "${args.name}_${timestamp}.pdf"
            
            DownloadHelper.downloadFile(
                requireContext(),
                args.pdfUrl ?: "",
                fileName
            )
        }

    }


    private fun openPdfWithThirdPartyApp() {
        // The existence check covers a file removed after download; a null reference or a missing
        // file both fall through to the toast below.
        downloadedPdfFile?.takeIf { it.exists() }?.apply {
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.fileprovider",
                this
            )
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // Grants the chosen app temporary read access to the content URI, which it needs
                // because the file is in private storage.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            }.also {
                try {
                    // Wrapped in try so that a failure to start any activity shows a toast instead
                    // of crashing the fragment.
                    startActivity(Intent.createChooser(it, "选择应用打开PDF"))
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastCustomer.show("未找到可用的 PDF 应用")
                }
            }
        } ?: run {
            ToastCustomer.show("PDF 尚未下载完成")
        }
    }

    private fun displayPdf(file: File) {
        // Configures vertical scrolling from the first page, with swipe and double-tap zoom
        // enabled.
        binding.pdfView.fromFile(file)
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .defaultPage(0)
            .load()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBookResourcePdfBinding {
        return FragmentBookResourcePdfBinding.inflate(inflater, container, false)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            transparentNavigationBar()
            init()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // Only the first result is checked, because only one permission is ever requested
            // under this code.
            if (grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                startDownload()
            }
        }
    }

}
