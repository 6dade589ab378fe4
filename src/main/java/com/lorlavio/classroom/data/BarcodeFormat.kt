/*
 * Enumerates a handful of barcode symbologies, plus unknown for anything else.
 */
package com.lorlavio.classroom.data

enum class BarcodeFormat {
    /**
     * Constants are lowercase, so name and valueOf use these exact lowercase strings.
     */
    unknown, code128, ean8, ean13, qrcode
}
