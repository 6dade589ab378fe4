/*
 * Holds a time range tied to a material id, with a title, ordering, paused flag, optional question
 * settings and a mutable active flag. It implements Parcelable by hand so it can travel in Android
 * Parcels. writeToParcel and Creator.createFromParcel form one wire format and must keep the same
 * field order. Each nullable number is preceded by an int presence marker, 1 or 0.
 */
package com.lorlavio.classroom.refactor.entity

import android.os.Parcel
import android.os.Parcelable
import com.lorlavio.classroom.data.HotspotChapterData
import java.io.Serializable

data class TimeTagInfoBean(
    // id
    val id: Int? = null,
    // 资料id
    val materialId: Int? = null,
    // 名字
    val title: String? = null,
    // 开始时间
    val beginTime: Long? = null,
    // 结束时间
    val endTime: Long? = null,
    // 作用范围
    val type: Int? = null,
    // 序号（排序）
    val sortNum: Int? = null,
    // 是否停用
    val isPaused: Int? = null,
    //类型
    val practiceType: String? = null,
    //问题界面参数
    val questionSettings: HotspotChapterData.PointReadingHotspot.QuestionSettings? = null,
    var isActive: Boolean = false
) : Parcelable , Serializable{
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the format. Every marker and value must match createFromParcel step
     * for step, or each later field is read from the wrong position. For example, id = 5 writes 1
     * then 5, while a null id writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }

        if (materialId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(materialId)
        }

        // No marker is needed because Parcel.writeString encodes null by itself.
        dest.writeString(title)

        if (beginTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(beginTime)
        }

        if (endTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(endTime)
        }
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        if (sortNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sortNum)
        }

        if (isPaused == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isPaused)
        }

        dest.writeString(practiceType)

        // After the marker, the nested settings write their own fields, and their CREATOR must
        // read back exactly that sequence.
        if (questionSettings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            questionSettings.writeToParcel(dest, flags)
        }

        // The flag is stored as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isActive) 1 else 0)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeTagInfoBean> = Creator()
    }

    class Creator : Parcelable.Creator<TimeTagInfoBean> {
        override fun createFromParcel(source: Parcel): TimeTagInfoBean {
            // The arguments are positional and are evaluated left to right. Each if-expression
            // reads its marker before its value, which reproduces the write order exactly.
            return TimeTagInfoBean(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else HotspotChapterData.PointReadingHotspot.QuestionSettings.CREATOR.createFromParcel(source),
                source.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<TimeTagInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
