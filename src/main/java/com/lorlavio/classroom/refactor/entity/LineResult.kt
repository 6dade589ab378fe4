/*
 * Holds one line's words with time, author flag and language, and implements Parcelable by hand.
 * writeToParcel writes a word count, each word, then time, the flag and language. Creator reads
 * the same values back in exactly that order, so any field change must be made on both sides.
 */
package com.lorlavio.classroom.refactor.entity

import android.os.Parcel
import android.os.Parcelable

data class LineResult(
    val words: List<WordItem>,
    val time: String = "",
    val isAuthor: Boolean = false,
    val language: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(words.size)
        words.forEach { it.writeToParcel(out, flags) }
        out.writeString(time)
        // The boolean is written as an int, and the reader treats any nonzero value as true.
        out.writeInt(if (isAuthor) 1 else 0)
        out.writeString(language)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<LineResult> {
        override fun createFromParcel(parcel: Parcel): LineResult {
            val wordCount = parcel.readInt()
            val words = ArrayList<WordItem>(wordCount)
            repeat(wordCount) {
                words.add(WordItem.CREATOR.createFromParcel(parcel))
            }
            // time is non-nullable and is written from a String, so the non-null assertion matches
            // what writeToParcel stored.
            val time = parcel.readString()!!
            val isAuthor = parcel.readInt() != 0
            val language = parcel.readString()
            return LineResult(words, time, isAuthor, language)
        }

        override fun newArray(size: Int): Array<LineResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineResult> = Creator()
    }
}
