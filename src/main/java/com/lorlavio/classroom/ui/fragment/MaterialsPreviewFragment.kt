/*
 * Previews one material, choosing the viewer from the type argument and feeding it in loadData.
 * For PDFs it asks DownloadViewModel to save the file into private storage, then reacts to the
 * observed download state by loading the file into the PDF view and remembering it. Images go to
 * Glide and all other types to the web view. If the remembered file still exists, the open action
 * shares it through a FileProvider URI; otherwise it opens the raw URL.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.databinding.FragmentMaterialsPreivewBinding
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.utils.BitmapUtils
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.DownloadState
import com.lorlavio.classroom.viewmodel.DownloadViewModel
import java.io.File

/**
 * Shows a material named by the nav args (url, name, type): a PDF in the PDF view after it is
 * downloaded to private storage, a .jpg/.png in the photo view (which can be saved to the
 * gallery), anything else in the web view; "open" hands it to another app.
 */
class MaterialsPreviewFragment : BaseFragment<FragmentMaterialsPreivewBinding>() {

    private val args: MaterialsPreviewFragmentArgs by navArgs()
    private val downloadViewModel: DownloadViewModel by viewModels()
    private var downloadedPdfFile: File? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMaterialsPreivewBinding {
        return FragmentMaterialsPreivewBinding.inflate(inflater, container, false)
    }

    /**
     * Normalises the type on every read: null becomes empty, case is dropped and one leading dot
     * is stripped. So ".PDF" and "pdf" both give "pdf", while "jpeg" matches neither viewer and
     * falls to the web view.
     */
    private val type get() = args.type.orEmpty().lowercase().removePrefix(".")

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvName.text = args.name
        val isImage = type == "jpg" || type == "png"
        binding.pdfView.visibility = if (type == "pdf") View.VISIBLE else View.GONE
        binding.photoView.visibility = if (isImage) View.VISIBLE else View.GONE
        binding.llSaveBitmap.visibility = if (isImage) View.VISIBLE else View.GONE
        binding.webView.visibility = if (type != "pdf" && !isImage) View.VISIBLE else View.GONE
        // Observed with the view lifecycle, so the callback stops when the view is destroyed. On
        // success the file is both shown and kept for the open action.
        downloadViewModel.downloadState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DownloadState.Loading -> showLoading()
                is DownloadState.Success -> {
                    hideLoading()
                    binding.pdfView.fromFile(state.file).enableSwipe(true).defaultPage(0).load()
                    downloadedPdfFile = state.file
                }
                is DownloadState.Error -> {
                    hideLoading()
                    ToastCustomer.show(state.message)
                }
            }
        }
    }

    override fun loadData() {
        val url = args.url.orEmpty()
        when {
            // The current time in milliseconds is appended to the name, so each load writes a file
            // under a new name; for example, name "Unit1" at time T gives "Unit1_T.pdf".
            type == "pdf" -> downloadViewModel.downloadPdfToPrivateDir(
                requireContext(), url, "${args.name}_${System.currentTimeMillis()}.pdf"
            )
            // Relies on the visibility set in initView. If loadData ran first, images would fall
            // through to the web view.
            binding.photoView.visibility == View.VISIBLE -> Glide.with(this).load(url).into(binding.photoView)
            else -> binding.webView.loadUrl(url)
        }
    }

    override fun bindListener() {
        binding.imgBack.click { findNavController().popBackStack() }
        binding.llSaveBitmap.click { BitmapUtils.saveImageToGallery(requireContext(), args.url) }
        binding.llOpenThird.click {
            // takeIf drops a file that has since been deleted, so opening falls back to the URL
            // instead of building a URI for a missing file.
            val file = downloadedPdfFile?.takeIf { it.exists() }
            // The authority must match a FileProvider declared as packageName.fileprovider, or
            // getUriForFile throws; that call sits outside the try below.
            val uri = if (file != null) FileProvider.getUriForFile(
                requireContext(), "${requireContext().packageName}.fileprovider", file
            ) else Uri.parse(args.url.orEmpty())
            val intent = Intent(Intent.ACTION_VIEW).setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                // Any exception from starting the chooser shows a toast saying no app was found to
                // open the file, instead of ending the screen.
                startActivity(Intent.createChooser(intent, args.name))
            } catch (e: Exception) {
                ToastCustomer.show("未找到可打开此文件的应用")
            }
        }
    }
}
