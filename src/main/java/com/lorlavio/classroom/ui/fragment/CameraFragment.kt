/*
 * Runs a camera scanning screen that reads QR and bar codes with ML Kit from three sources: live
 * preview frames, a photo from the capture button, and a picture picked from the album. initView
 * sets the code mode and asks for permissions. startCamera binds preview, capture and frame
 * analysis to the view's lifecycle and keeps the capture use case. Decoded codes reach
 * handleScanResult or handleScanResultBarcode, which share the handled flag so that only the first
 * code acts per view. That code is then handed back to the previous screen or leads to navigation.
 */
package com.lorlavio.classroom.ui.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.NavGraphDirections
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.Barcode
import com.lorlavio.classroom.data.BarcodeFormat
import com.lorlavio.classroom.data.ScanCallbackResult
import com.lorlavio.classroom.databinding.FragmentCameraBinding
import com.lorlavio.classroom.popup.PermissionType
import com.lorlavio.classroom.popup.PermissionsPop
import com.lorlavio.classroom.refactor.core.utils.AppManager
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.viewmodel.SplashViewModel
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode as MlKitBarcode
import com.google.mlkit.vision.common.InputImage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.io.File

/**
 * 扫码页: scans a QR code (codeType 1) or a book's bar code (codeType 2) with the camera, or
 * from a picture of the album. A caller that asked for the result (scanParams.needResult) gets it
 * back under "SCAN_RESULT"; otherwise a link opens in the web page, a book's bar code leads to
 * adding the book, anything else to the scan result page.
 */
class CameraFragment : BaseFragment<FragmentCameraBinding>() {

    /**
     * scanType picks the starting mode. scanParams may be null, and when present it controls the
     * album button and whether a result is returned.
     */
    private val args: CameraFragmentArgs by navArgs()
    private val splashViewModel by viewModels<SplashViewModel>()

    /** 1: QR code, 2: bar code. */
    var codeType: Int = 1

    /**
     * The first handled code sets this flag, and the analyzer and both handlers read it. Later
     * frames and results are dropped until onViewCreated clears it.
     */
    private var handled = false
    /**
     * Null until the camera is first bound. A non-null value tells onViewCreated to bind again,
     * and takePhoto does nothing while it is null.
     */
    private var imageCapture: ImageCapture? = null

    /** The album picture to read a code from; setting it starts the reading. */
    var analysisImagePath: String = ""
        set(value) {
            field = value
            // An empty path only stores the value and starts no reading.
            if (value.isNotEmpty()) analyzeImage(value)
        }

    /**
     * Built on first access, which needs an attached fragment because it calls requireContext.
     */
    val permissionsImagePop: BasePopupView by lazy {
        XPopup.Builder(requireContext()).asCustom(
            PermissionsPop(
                requireContext(),
                PermissionType.REQUEST_ALBUM_REJECT,
                RejectAlbumPermissionAction(PermissionType.REQUEST_ALBUM_REJECT, this),
                OpenAppSettingsAction(this)
            )
        )
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCameraBinding =
        FragmentCameraBinding.inflate(inflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        // Any scanType other than 2, such as 0 or 3, starts in QR mode.
        codeType = if (args.scanType == 2) 2 else 1
        showCodeType()
        binding.imgClose.setOnClickListener { back() }
        // The album entry is hidden only when showAlbum is explicitly false. With no scanParams,
        // or a null flag, it stays visible.
        binding.llAlbum.visibility = if (args.scanParams?.showAlbum == false) View.GONE else View.VISIBLE
        binding.tvQrCode.setOnClickListener { codeType = 1; showCodeType() }
        binding.tvBarCode.setOnClickListener { codeType = 2; showCodeType() }
        binding.imgAlbum.setOnClickListener {
            // The album opens only after the image permissions are granted. A refusal goes to
            // PermissionRejectedCallback.
            AppManager.checkPermissions(requireContext(), AppManager.permissionsImage, { granted ->
                if (granted) pickAlbumImage()
            }, PermissionRejectedCallback(this))
        }
        binding.imgTakePhoto.setOnClickListener { takePhoto() }
        // Without camera permission the camera is never bound, so imageCapture stays null and
        // DisableCaptureButtons runs instead.
        AppManager.checkPermissions(requireContext(), arrayOf(Manifest.permission.CAMERA), { granted ->
            if (granted) startCamera() else DisableCaptureButtons(this).invoke()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment outlives its view on the back stack: back on it, it reads the next code.
        handled = false
        // The old use cases were bound to the lifecycle of the destroyed view, so they must be
        // bound again. A null imageCapture means the camera was never bound, and the permission
        // path in initView does the binding.
        if (imageCapture != null) startCamera()
    }

    /**
     * Shows the scan frame for the current mode and marks its tab as selected. It must run after
     * every change of codeType.
     */
    private fun showCodeType() {
        binding.scanQrView.visibility = if (codeType == 1) View.VISIBLE else View.GONE
        binding.scanBarView.visibility = if (codeType == 2) View.VISIBLE else View.GONE
        binding.tvQrCode.isSelected = codeType == 1
        binding.tvBarCode.isSelected = codeType == 2
    }

    private fun startCamera() {
        val context = requireContext()
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            // The provider can arrive after the view is gone, when binding and viewLifecycleOwner
            // would fail, so the listener stops.
            if (view == null) return@addListener
            val provider = providerFuture.get()
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.prv.surfaceProvider) }
            val capture = ImageCapture.Builder().build()
            // Keeping only the latest frame drops frames that arrive while one is still being
            // scanned, instead of queueing them.
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            val scanner = BarcodeScanning.getClient()
            analysis.setAnalyzer(ContextCompat.getMainExecutor(context)) { proxy ->
                val media = proxy.image
                // Frames after a handled code are closed at once, so CameraX keeps delivering new
                // frames without scanning them.
                if (media == null || handled) {
                    proxy.close()
                    return@setAnalyzer
                }
                // rotationDegrees lets ML Kit read a frame at any device orientation. The frame is
                // closed only when the scan completes, on success or failure, so the next frame
                // waits for this one.
                scanner.process(InputImage.fromMediaImage(media, proxy.imageInfo.rotationDegrees))
                    .addOnSuccessListener { found ->
                        // Live frames only act on a code; frames without one are skipped.
                        if (found.isNotEmpty()) {
                            // Live frames use the same callback as album pictures, so both reach
                            // the same handlers.
                            ScanBarcodeCallback(AlbumBarcodeResultHandler(this), this).invoke(found)
                        }
                    }
                    .addOnCompleteListener { proxy.close() }
            }
            // Unbinding first lets a later call from onViewCreated bind fresh use cases without
            // conflicting with ones still bound.
            provider.unbindAll()
            provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture, analysis)
            // Set only after binding succeeds, so takePhoto never uses a capture that is not
            // bound.
            imageCapture = capture
        }, ContextCompat.getMainExecutor(context))
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        // The millisecond timestamp gives each photo its own file in the app cache.
        val file = File(requireContext().cacheDir, "scan_${System.currentTimeMillis()}.jpg")
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(requireContext()),
            PhotoSavedCallback(file, AnalysisImagePathCallback(this), this)
        )
    }

    private fun pickAlbumImage() {
        // Without an image engine the picker is not opened at all.
        val imageEngine = com.lorlavio.classroom.common.helper.GlideEngine.createGlideEngine() ?: return
        com.lorlavio.classroom.utils.ImagePickerHelper(this, requireContext(), imageEngine)
            .pickImages(1, result = AlbumPathsCallback(this), failBlock = PermissionRejectedCallback(this))
    }

    private fun analyzeImage(path: String) {
        // If the file cannot be read as an image, runCatching yields null and the method returns
        // without scanning or reporting anything.
        val image = runCatching { InputImage.fromFilePath(requireContext(), android.net.Uri.fromFile(File(path))) }
            .getOrNull() ?: return
        // Unlike live frames, an album picture sends its result to the callback even when the list
        // of codes is empty.
        BarcodeScanning.getClient().process(image)
            .addOnSuccessListener { ScanBarcodeCallback(AlbumBarcodeResultHandler(this), this).invoke(it) }
    }

    /**
     * Maps the four ML Kit formats named here onto BarcodeFormat. Every other format, such as
     * UPC-A, becomes unknown.
     */
    fun mlkitToEnum(format: Int): BarcodeFormat = when (format) {
        MlKitBarcode.FORMAT_QR_CODE -> BarcodeFormat.qrcode
        MlKitBarcode.FORMAT_EAN_13 -> BarcodeFormat.ean13
        MlKitBarcode.FORMAT_EAN_8 -> BarcodeFormat.ean8
        MlKitBarcode.FORMAT_CODE_128 -> BarcodeFormat.code128
        else -> BarcodeFormat.unknown
    }

    /** A QR code: handed back to the caller that asked for it, else a link opens, else it is shown. */
    fun handleScanResult(code: Barcode) {
        if (handled) return
        // The flag is set before anything else, so a second code that arrives during navigation is
        // ignored.
        handled = true
        // A caller waiting for a result gets the value tagged "qrCode" and the screen closes,
        // which skips the navigation below.
        if (returnResult(code.value, "qrCode")) return
        // Only the http and https prefixes count as links. A bare host name without a scheme goes
        // to the result page.
        if (code.value.startsWith("http://") || code.value.startsWith("https://")) {
            JumpUtils.jump(this, R.id.cameraFragment, NavGraphDirections.actionGlobalWebViewFragment(code.value, ""), true)
        } else {
            JumpUtils.jump(this, R.id.cameraFragment, CameraFragmentDirections.actionCameraToScanCodeResultFragment(code.value, codeType), false)
        }
    }

    /** A book's bar code (ISBN): handed back, else the books it names are offered for the shelf. */
    fun handleScanResultBarcode(value: String) {
        if (handled) return
        handled = true
        // A caller waiting for a result gets the value tagged "barCode" and the book lookup is
        // skipped.
        if (returnResult(value, "barCode")) return
        // The lookup answers later, and the user may have left by then. Navigation runs only while
        // this screen is still the current destination, because the actions used are resolved from
        // there.
        splashViewModel.scanCodeList(value) { books ->
            if (findNavController().currentDestination?.id != R.id.cameraFragment) return@scanCodeList
            // With no matching books, the raw value and the mode go to the result page. Otherwise
            // the list goes as JSON under "bookListStr", the key that AddBookFragmentArgs reads.
            if (books.isEmpty()) {
                findNavController().navigate(CameraFragmentDirections.actionCameraToScanCodeResultFragment(value, codeType))
            } else {
                findNavController().navigate(R.id.addBookFragment, bundleOf("bookListStr" to GsonUtils.toJson(books)))
            }
        }
    }

    private fun returnResult(value: String, scanType: String): Boolean {
        // Only an explicit needResult of true returns a value. A null scanParams or a null flag
        // falls through to normal handling.
        if (args.scanParams?.needResult != true) return false
        // The result is put on the SavedStateHandle of the previous entry before popping, so that
        // screen finds "SCAN_RESULT" when it resumes. With no previous entry nothing is stored,
        // but the pop still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "SCAN_RESULT",
            ScanCallbackResult(listOf(mapOf("barcodeValue" to value)), true, scanType)
        )
        findNavController().popBackStack()
        return true
    }

    /** Leaves the scanner. */
    fun back() {
        // popBackStack returns false when there is nothing to pop, and then the hosting activity
        // is closed instead.
        if (!findNavController().popBackStack()) requireActivity().finish()
    }
}
