/*
 * Mutable pairing of a barcode's text value with its BarcodeFormat.
 */
package com.lorlavio.classroom.data

data class Barcode(
    var value: String,
    var format: BarcodeFormat
)
