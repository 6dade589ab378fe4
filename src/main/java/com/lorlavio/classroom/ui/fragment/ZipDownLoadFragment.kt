/*
 * Shows one library material looked up by args.id and fetches its file from the navigation
 * arguments into private storage, then lets the user save another copy or open the fetched one in
 * another app. loadData asks VipViewModel for the details, and its observer fills the views and
 * keeps them in materialDetailInfo. The fetch starts from initView or from the permission result,
 * and DownloadViewModel reports success by storing the File in downloadedPdfFile. Both nullable
 * fields gate the buttons, so a tap before its data has arrived does nothing. Opening a file goes
 * from MIME lookup to a cache copy, then to a FileProvider URI and a chooser Intent.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.MaterialDetailInfo
import com.lorlavio.classroom.databinding.FragmentZipDownLoadBinding
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.setFileText
import com.lorlavio.classroom.refactor.core.utils.AppManager
import com.lorlavio.classroom.utils.DownloadHelper
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.DownloadState
import com.lorlavio.classroom.viewmodel.DownloadViewModel
import com.lorlavio.classroom.viewmodel.VipViewModel
import com.gyf.immersionbar.ImmersionBar
import java.io.File

class ZipDownLoadFragment : BaseFragment<FragmentZipDownLoadBinding>() {
    private val viewModel: VipViewModel by viewModels()
    private val args: ZipDownLoadFragmentArgs by navArgs()
    private val downloadViewModel: DownloadViewModel by viewModels()
    /**
     * Set only by a DownloadState.Success from downloadViewModel; stays null until then, and
     * llOpen ignores taps while it is null.
     */
    private var downloadedPdfFile: File? = null
    /**
     * Filled by the materialDetailInfo observer; llDownload reads its URL and name and does
     * nothing while it is null.
     */
    private var materialDetailInfo: MaterialDetailInfo? = null
    override fun initView(savedInstanceState: Bundle?) {
        // The download starts here when permission is already granted at view creation; if it is
        // requested here, onRequestPermissionsResult starts it once granted.
        if (AppManager.checkAndRequestStoragePermission(requireContext(), this)) {
            startDownload(args.name ?: "", args.url ?: "", args.type ?: "")
        }
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array means the request was cancelled; requestCode is not checked,
        // so any request with every permission granted starts the fetch.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            startDownload(args.name ?: "", args.url ?: "", args.type ?: "")
        }
    }
    override fun bindListener() {
        binding.imgBack.click {
            // When this fragment is the only back stack entry, popping would leave an empty host,
            // so the activity is closed instead.
            if (findNavController().previousBackStackEntry != null) {
                findNavController().popBackStack()
            } else {
                requireActivity().finish()
            }
        }

        binding.llDownload.click {
            materialDetailInfo?.let {
                // Saves the remote file again through DownloadHelper under a name that ends with
                // the URL's extension, e.g. libraryName "Algebra" and a URL ending ".PDF" give
                // "Algebra_1234.pdf".
                DownloadHelper.downloadFile(requireContext(),
                    it.libraryUrl ?: "",
                    it.libraryName + "_" + System.currentTimeMillis() + getFileType(it))
            }
        }
        binding.llOpen.click {
            downloadedPdfFile?.let { openFile(requireContext(), it) }
        }
    }

    override fun loadData() {
        viewModel.getMaterialDetailInfo(args.id)
    }

    private fun startDownload(name: String, url: String, type: String) {
        // Each name gets a millisecond stamp, so repeated downloads do not share a name; type is
        // appended as given, so the file's extension comes from args.type, and getMimeType later
        // depends on it.
        val fileName = name + "_" + System.currentTimeMillis() + type
        downloadViewModel.downloadPdfToPrivateDir(requireContext(), url, fileName)
    }

    override fun initObserver() {
        downloadViewModel.downloadState.observe(viewLifecycleOwner) {
            when (it) {
                is DownloadState.Success -> {
                    downloadedPdfFile = it.file
                }
                is DownloadState.Error -> {
                    ToastCustomer.show(it.message)
                }
                else -> {}
            }
        }
        // A null value is ignored, so the views and materialDetailInfo keep their last contents.
        viewModel.materialDetailInfo.observe(this) {
            if (it != null){
                materialDetailInfo = it
                setFileIcon(it)
                binding.tvName.text = it.libraryName
                binding.tvFileName.text = it.libraryName
                val fileSize = it.librarySize
                // Both a null and an empty size show "0KB "; any other text is parsed as a Double
                // and formatted by setFileText.
                if (fileSize == null) {
                    binding.tvFileSize.text = "0KB "
                }else {
                    if (fileSize.isNotEmpty()) {
                        binding.tvFileSize.setFileText(fileSize.toDouble())
                    } else {
                        binding.tvFileSize.text = "0KB "
                    }
                }
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            // Dark status bar icons are drawn over this screen.
            statusBarDarkFont(true)
        }.init()
    }
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentZipDownLoadBinding {
        return FragmentZipDownLoadBinding.inflate(layoutInflater)
    }

    private fun setFileIcon(libraryDetailInfo: MaterialDetailInfo) {
        // Matching is done on the lowercased URL, so ".PDF" and ".pdf" pick the same icon; an
        // ending not listed loads nothing and imgFileType keeps its current image.
        val name = (libraryDetailInfo.libraryUrl ?: "").lowercase()
        when {
            name.endsWith(".png") -> ImageLoader.loadRes(
                requireContext(),
                R.mipmap.ic_png,
                binding.imgFileType
            )

            // JPEG files share the PNG icon.
            name.endsWith(".jpg") -> ImageLoader.loadRes(
                requireContext(),
                R.mipmap.ic_png,
                binding.imgFileType
            )

            name.endsWith(".pdf") -> ImageLoader.loadRes(
                requireContext(),
                R.mipmap.ic_pdf,
                binding.imgFileType
            )

            name.endsWith(".xls") -> ImageLoader.loadRes(
                requireContext(),
                R.mipmap.ic_xls,
                binding.imgFileType
            )

            name.endsWith(".xlsx") -> ImageLoader.loadRes(
                requireContext(),
                R.mipmap.ic_xls,
                binding.imgFileType
            )

            name.endsWith(".doc") -> ImageLoader.loadRes(
                requireContext(),
                R.mipmap.ic_doc,
                binding.imgFileType
            )

            name.endsWith(".docx") -> ImageLoader.loadRes(
                requireContext(),
                R.mipmap.ic_doc,
                binding.imgFileType
            )

            name.endsWith(".ppt") -> ImageLoader.loadRes(
                requireContext(),
                R.mipmap.ic_ppt,
                binding.imgFileType
            )

            name.endsWith(".pptx") -> ImageLoader.loadRes(
                requireContext(),
                R.mipmap.ic_ppt,
                binding.imgFileType
            )

            name.endsWith(".zip") -> ImageLoader.loadRes(
                requireContext(),
                R.mipmap.ic_zip,
                binding.imgFileType
            )
        }
    }

    /**
     * Gives the extension from the URL ending, with the leading dot unless havePoint is false; any
     * other ending gives ".unknown", with the dot whatever havePoint is.
     */
    private fun getFileType(libraryDetailInfo: MaterialDetailInfo, havePoint: Boolean = true): String {
        val name = (libraryDetailInfo.libraryUrl ?: "").lowercase()
        return when {
            name.endsWith(".png") ->
                if (havePoint) ".png" else "png"
            name.endsWith(".jpg") ->
                if (havePoint) ".jpg" else "jpg"
            name.endsWith(".pdf") ->
                if (havePoint) ".pdf" else "pdf"
            // ".xls" does not match "x.xlsx", because that name ends in "x", so the later xlsx
            // branch is reached; the same holds for doc/docx and ppt/pptx.
            name.endsWith(".xls") ->
                if (havePoint) ".xls" else "xls"
            name.endsWith(".xlsx") ->
                if (havePoint) ".xlsx" else "xlsx"
            name.endsWith(".doc") ->
                if (havePoint) ".doc" else "doc"
            name.endsWith(".docx") ->
                if (havePoint) ".docx" else "docx"
            name.endsWith(".ppt") ->
                if (havePoint) ".ppt" else "ppt"
            name.endsWith(".pptx") ->
                if (havePoint) ".pptx" else "pptx"
            name.endsWith(".zip") ->
                if (havePoint) ".zip" else "zip"
            else -> ".unknown"
        }
    }

    /**
     * 打开指定路径的文件（通过 FileProvider + 系统能力）
     * @param context Android 上下文，用于启动 Intent 打开文件
     * @param rawFile 原始文件（不能直接用 file:// 分享给其他应用）
     */
    private fun openFile(context: Context, rawFile: File) {
        // 1. 文件存在校验
        if (!rawFile.exists()) {
            ToastCustomer.show("文件不存在")
            return
        }
        // 2. 判断文件 MIME 类型
        val mimeType = getMimeType(rawFile)
        if (mimeType == "*/*") {
            ToastCustomer.show("无法识别文件类型")
            return
        }

        // 3. 复制到缓存目录
        val safeFile = createSafeCopy(context, rawFile, mimeType)
        // 4. 通过 FileProvider 生成 content:// 授权 URI
        val authority = "${context.packageName}.fileprovider"
        // getUriForFile throws IllegalArgumentException unless the file lies under a path
        // configured for this authority.
        val contentUri = FileProvider.getUriForFile(context, authority, safeFile)

        // 5. 构建打开文件的 Intent
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(contentUri, mimeType)
            // The receiving app gets read access to the content URI only through this grant.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The viewer activity is not kept in the task history once the user leaves it.
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }

        // 6. 启动 Intent
        try {
            context.startActivity(Intent.createChooser(intent, "选择应用打开文件"))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastCustomer.show("未找到可用的应用打开该文件")
        }
    }

    /**
     * 复制文件到缓存目录 open_cache 下
     * @return 缓存目录中的文件
     */
    private fun createSafeCopy(context: Context, rawFile: File, mimeType: String): File {
        val extension = extensionFromMime(mimeType)
        // The copy is named from args.name plus a millisecond stamp, and the extension is rebuilt
        // from the MIME type, e.g. "notes" and "application/pdf" give "notes_1234.pdf".
        val fileName = args.name + "_" + System.currentTimeMillis() + extension
        val cacheDir = File(context.cacheDir, "open_cache").apply {
            // The open_cache folder is created on first use; later calls reuse it.
            if (!exists()) mkdirs()
        }

        return File(cacheDir, fileName).apply {
            // overwrite = true replaces an existing file of the same name instead of throwing
            // FileAlreadyExistsException.
            rawFile.copyTo(this, overwrite = true)
        }
    }

    // 根据MIME类型推断后缀
    private fun extensionFromMime(mime: String) = when (mime) {
        "image/png" -> ".png"
        "image/jpeg" -> ".jpg"
        "application/pdf" -> ".pdf"
        "application/msword" -> ".doc"
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> ".docx"
        "application/vnd.ms-excel" -> ".xls"
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> ".xlsx"
        "application/vnd.ms-powerpoint" -> ".ppt"
        "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> ".pptx"
        "application/zip" -> ".zip"
        "text/plain" -> ".txt"
        else -> ""
    }

    /**
     * 根据文件扩展名获取 MIME 类型
     * 支持常见文件类型的识别
     */
    private fun getMimeType(file: File): String {
        val extension = file.extension.lowercase()
        return when (extension) {
            "pdf" -> "application/pdf"
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "xls" -> "application/vnd.ms-excel"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "ppt" -> "application/vnd.ms-powerpoint"
            "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            "txt" -> "text/plain"
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "zip" -> "application/zip"
            else -> "*/*" // 未知类型
        }
    }
}
