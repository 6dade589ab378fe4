/*
 * Holds one poem's detail record: its titles, author, texts, two nested audio media records,
 * assessment scores and a display language, and lets it travel through an Android Parcel.
 * writeToParcel writes every field in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order to rebuild the object. The two methods share no state except the byte
 * order in the parcel, so adding, removing or moving a field means changing both at the same
 * position. Otherwise every later field reads the wrong bytes.
 */
package com.lorlavio.classroom.refactor.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 详情
 */
data class AncientPoemDetailBean(
    val id: Int?,
    val ancientPoemId: Int?,
    val title: String?,
    val titlePinyin: String?,
    val author: String?,
    val dynasty: String?,
    val grade: String?,
    val isOut: Int?,
    val verifyText: String?,
    val interpretation: String?,
    val appreciation: String?,
    val originalAudioMedia: AncientPoemAudioMediaBean?,
    val explanationAudioMedia: AncientPoemAudioMediaBean?,
    val totalScore: Int?,
    val fluencyScore: Int?,
    val completenessScore: Int?,
    val rhythmScore: Int?,
    val toneScore: Int?,
    val pronunciationScore: Int?,
    val isAssessment: Int?,
    val comment: String?,
    val content: String?,
    val introduction: String?,
    val backgroundUrl: String?,
    val language: String? = "cn"

) : Parcelable {

    /**
     * Returning 0 tells Android the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int and nested bean is written as a presence flag followed by its value. For
     * example, id = 7 writes 1 and then 7, while a null id writes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (ancientPoemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ancientPoemId)
        }
        // writeString accepts null and readString returns it, so the String fields need no
        // presence flag.
        parcel.writeString(title)
        parcel.writeString(titlePinyin)
        parcel.writeString(author)
        parcel.writeString(dynasty)
        parcel.writeString(grade)
        if (isOut == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isOut)
        }
        parcel.writeString(verifyText)
        parcel.writeString(interpretation)
        parcel.writeString(appreciation)
        // The nested audio record is written inline with its own writeToParcel after the flag. The
        // reader rebuilds it with AncientPoemAudioMediaBean.CREATOR, so that class's write and
        // read order must also match.
        if (originalAudioMedia == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            originalAudioMedia.writeToParcel(parcel, flags)
        }
        if (explanationAudioMedia == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            explanationAudioMedia.writeToParcel(parcel, flags)
        }
        // The six scores are written in the order total, fluency, completeness, rhythm, tone,
        // pronunciation. This matches their positions in the constructor call in createFromParcel.
        if (totalScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalScore)
        }
        if (fluencyScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fluencyScore)
        }
        if (completenessScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completenessScore)
        }
        if (rhythmScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rhythmScore)
        }
        if (toneScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(toneScore)
        }
        if (pronunciationScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pronunciationScore)
        }
        if (isAssessment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isAssessment)
        }
        parcel.writeString(comment)
        parcel.writeString(content)
        parcel.writeString(introduction)
        parcel.writeString(backgroundUrl)
        // language is written last and read last. After a round trip it holds whatever was
        // written, including null; the "cn" default applies only when a caller leaves the argument
        // out.
        parcel.writeString(language)
    }

    companion object CREATOR : Parcelable.Creator<AncientPoemDetailBean> {
        override fun createFromParcel(parcel: Parcel): AncientPoemDetailBean {
            // The arguments are positional, and Kotlin evaluates them left to right, so the parcel
            // is consumed in write order. In each flagged slot the first readInt takes the flag,
            // and the second is made only when the flag is nonzero.
            return AncientPoemDetailBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AncientPoemAudioMediaBean.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else AncientPoemAudioMediaBean.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Android calls this to allocate a typed array when unparceling arrays of this class; the
         * slots start out null.
         */
        override fun newArray(size: Int): Array<AncientPoemDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
