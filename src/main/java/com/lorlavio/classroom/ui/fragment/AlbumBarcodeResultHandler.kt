/*
 * Handles the barcodes decoded from an album image by acting only on the first one, picked by its
 * format together with the fragment's codeType.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.Barcode
import com.lorlavio.classroom.data.BarcodeFormat
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.utils.ToastCustomer

class AlbumBarcodeResultHandler(private val fragment: CameraFragment) : (List<Barcode>) -> Unit {
    override fun invoke(barCodes: List<Barcode>) {
        // An empty list shows a toast whose text depends on whether codeType is 1.
        if (barCodes.isEmpty()) {
            ToastCustomer.show("\u672a\u8bc6\u522b\u5230" + if (fragment.codeType == 1) "\u4e8c\u7ef4\u7801" else "\u6761\u5f62\u7801")
        } else {
            barCodes.first().let { code ->
                if (code.format == BarcodeFormat.qrcode && fragment.codeType == 1) {
                    fragment.handleScanResult(code)
                } else if ((code.format == BarcodeFormat.ean13 || code.format == BarcodeFormat.code128 || code.format == BarcodeFormat.ean8) && fragment.codeType == 2) {
                    fragment.handleScanResultBarcode(code.value)
                } else {
                    // Any mismatch, such as a qrcode while codeType is 2, opens the result screen
                    // with the raw value and codeType.
                    JumpUtils.jump(fragment, R.id.cameraFragment, CameraFragmentDirections.actionCameraToScanCodeResultFragment(code.value, fragment.codeType), false)
                }
            }
        }
    }
}
