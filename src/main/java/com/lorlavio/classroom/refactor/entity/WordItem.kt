/*
 * Mutable, Parcelable model of one readable unit. lineIndex is declared outside the constructor,
 * so equals, hashCode, copy and the parcel all leave it out, and an item rebuilt from a parcel has
 * lineIndex -1 again.
 */
package com.lorlavio.classroom.refactor.entity

import android.os.Parcel
import android.os.Parcelable
import com.lorlavio.classroom.refactor.utils.CharTypeUtil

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
    /** Index of the line the word is on (set when the text is laid out), -1 before. */
    var lineIndex: Int = -1

    /** Punctuation is shown but neither read nor scored. */
    val isSymbol: Boolean
        get() = CharTypeUtil.isCommonCnEnPunctuation(character)

    /**
     * True only for CORRECT. The value -1, meaning not evaluated yet, and every other status give
     * false.
     */
    val isEvaluationCorrect: Boolean
        get() = evaluationState == EvaluationStatus.CORRECT

    /** Marks the word as the next one to read. */
    fun setPrepareStatus() {
        readState = ReadStatus.READ_PRERARE
    }

    /** A word still to recite whose character is shown as a prompt. */
    val isPromptStatus: Boolean
        get() = readState == ReadStatus.READ_PREPARE_PROMPT

    /** Shows the word's character as a prompt. */
    fun setPromptStatus() {
        readState = ReadStatus.READ_PREPARE_PROMPT
    }

    /**
     * The write order must match the read order in createFromParcel: character, pinyin, the
     * nullable language, then readState and evaluationState.
     */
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
            // A null character or pinyin comes back as an empty string, while language keeps null.
            override fun createFromParcel(p: Parcel): WordItem =
                WordItem(p.readString().orEmpty(), p.readString().orEmpty(), p.readString(), p.readInt(), p.readInt())

            override fun newArray(size: Int): Array<WordItem?> = arrayOfNulls(size)
        }
    }
}
