/*
 * Converts ML Kit barcodes to the app's Barcode type for the wrapped callback, which also runs,
 * with an empty list, when none were found.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.Barcode

class ScanBarcodeCallback(private val callback: (List<Barcode>) -> Unit, private val fragment: CameraFragment) : (List<com.google.mlkit.vision.barcode.common.Barcode>) -> Unit {
    override fun invoke(barcodes: List<com.google.mlkit.vision.barcode.common.Barcode>) {
        if (barcodes.isEmpty()) {
            callback(emptyList())
        } else {
            // A null rawValue becomes an empty string.
            callback(barcodes.map { Barcode(it.rawValue ?: "", fragment.mlkitToEnum(it.format)) })
        }
    }
}
