package com.lorlavio.classroom.refactor.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One character (or word) of a text being read along or recited, with its pinyin; readState takes
 * the [ReadStatus] values, evaluationState the [EvaluationStatus] ones (-1: not evaluated yet).
 */
data class WordItem(
    val character: String,
    val pinyin: String,
    val language: String? = null,
    var readState: Int = ReadStatus.NOT_READ,
    var evaluationState: Int = -1
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(character)
        out.writeString(pinyin)
        out.writeString(language)
        out.writeInt(readState)
        out.writeInt(evaluationState)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WordItem> = object : Parcelable.Creator<WordItem> {
            override fun createFromParcel(p: Parcel): WordItem =
                WordItem(p.readString().orEmpty(), p.readString().orEmpty(), p.readString(), p.readInt(), p.readInt())

            override fun newArray(size: Int): Array<WordItem?> = arrayOfNulls(size)
        }
    }
}
