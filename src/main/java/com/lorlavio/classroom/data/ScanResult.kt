/*
 * Holds one scan's result text and its scan type, both nullable.
 */
package com.lorlavio.classroom.data

data class ScanResult(val result: String?, val scanType: String?)
