/*
 * Turns a bundle into gzipped parcel bytes spread over small bundles, and back. pack() marshals
 * the bundle into a Parcel, compresses the bytes and slices them. unpack() orders the slices by
 * index, concatenates and decompresses them, and reads one bundle back from a new Parcel. Both
 * methods recycle their Parcel in finally.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Keeps large fragment arguments small: pack() gzips the marshalled bundle and splits the bytes
 * into parts (bundles of at most PART_SIZE bytes, tagged with the id and their index); unpack()
 * joins them in order and rebuilds the original bundle.
 */
object BundleCompressor {
    private const val PART_SIZE = 64 * 1024
    private const val KEY_ID = "bundle_id"
    private const val KEY_INDEX = "part_index"
    private const val KEY_BYTES = "part_bytes"

    fun pack(context: Context, id: String, bundle: Bundle): List<Bundle> {
        val parcel = Parcel.obtain()
        val raw = try {
            bundle.writeToParcel(parcel, 0)
            parcel.marshall()
        } finally {
            parcel.recycle()
        }
        val zipped = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(raw) } }.toByteArray()
        // Slices start at 0, 65536 and so on; e.g. 150000 bytes give parts of 65536, 65536 and
        // 18928. Gzip output always has a header, so there is at least one part.
        return (zipped.indices step PART_SIZE).mapIndexed { index, start ->
            Bundle().apply {
                putString(KEY_ID, id)
                putInt(KEY_INDEX, index)
                putByteArray(KEY_BYTES, zipped.copyOfRange(start, minOf(start + PART_SIZE, zipped.size)))
            }
        }
    }

    fun unpack(context: Context, parts: List<Bundle>): Bundle {
        val joined = ByteArrayOutputStream()
        // Parts are joined by index, not list order, and are not filtered by id, so only the parts
        // of one pack() call may be passed. A part without bytes adds nothing.
        parts.sortedBy { it.getInt(KEY_INDEX) }.forEach { joined.write(it.getByteArray(KEY_BYTES) ?: ByteArray(0)) }
        val raw = GZIPInputStream(ByteArrayInputStream(joined.toByteArray())).use { it.readBytes() }
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(raw, 0, raw.size)
            // unmarshall() leaves the position at the end, so reading must restart from 0.
            parcel.setDataPosition(0)
            // The context's class loader lets custom Parcelable values be resolved; a null read
            // gives an empty bundle.
            return parcel.readBundle(context.classLoader) ?: Bundle()
        } finally {
            parcel.recycle()
        }
    }
}
