/*
 * Defines the chapter hotspot data for fill-in-the-blank and point-reading hotspots, with nested
 * media, question settings and question categories, and writes and reads all of it through Android
 * Parcel by hand. Each writeToParcel writes fields in a fixed order, and the matching private
 * Parcel constructor reads them back in the same order. Nested objects are written inline into the
 * same parcel, so one flat stream holds the whole tree. Nullable numbers and Booleans get a
 * leading int flag (1 present, 0 null). Strings rely on writeString/readString for null, and lists
 * are written as a flag, a size, then a flag plus body per element.
 */
package com.lorlavio.classroom.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 章节热区数据结构
 * HotspotChapterData 实现了 Parcelable 接口，可以在 Android 组件（如 Activity 和 Fragment）之间通过 Intent 传递
 */
data class HotspotChapterData(
    val chapterId: Int?,
    /**
     * 填空型热区
     */
    val fillBlankHotspots: List<FillBlankHotspot?>?,
    /**
     * 点读热区
     */
    val pointReadingHotspots: List<PointReadingHotspot?>?
) : Parcelable {
    // 构造函数：用于从 Parcel 中读取数据
    private constructor(parcel: Parcel) : this(
        kotlin.run {
            // run {}：这是一个块表达式，它会返回 if (parcel.readInt() != 0) parcel.readInt() else null 的值。它的目的是封装这个条件逻辑，只用于计算 chapterId 的值。
            if (parcel.readInt() != 0) parcel.readInt() else null
        },
        kotlin.run {
            // Reads back the list written by writeToParcel: a presence flag, then a size, then one
            // flag per element. For example, a list of one hotspot followed by one null element
            // arrives as 1, 2, 1, <hotspot fields>, 0. It is rebuilt with the same order and the
            // same null positions.
            if (parcel.readInt() != 0) {
                // This is the count the writer stored. A flag of 1 with a size of 0 gives an empty
                // list, which stays separate from the null case handled in the else branch.
                val size = parcel.readInt()
                val list = mutableListOf<FillBlankHotspot?>()
                repeat(size) {
                    // The per-element flag must be read before the body. A 0 adds a null in that
                    // slot, so the list keeps its length and its positions.
                    list.add(if (parcel.readInt() != 0) FillBlankHotspot.CREATOR.createFromParcel(parcel) else null)
                }
                list
            } else {
                // Flag 0 means the writer had a null list. In that case no size follows, so
                // nothing more is read for this field.
                null
            }
        },
        kotlin.run {
            // The point-reading list comes after the fill-blank list in the stream. Reading them
            // in the other order would run each element's fields through the wrong constructor.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = mutableListOf<PointReadingHotspot?>()
                repeat(size) {
                    // Each element body is read by PointReadingHotspot.CREATOR. That CREATOR reads
                    // exactly as many values as PointReadingHotspot.writeToParcel wrote.
                    list.add(if (parcel.readInt() != 0) PointReadingHotspot.CREATOR.createFromParcel(parcel) else null)
                }
                list
            } else {
                null
            }
        }
    )

    /**
     * The write order here (chapterId, fill-blank list, point-reading list) must match the read
     * order in the private constructor exactly. For example, HotspotChapterData(7, emptyList(),
     * null) writes the ints 1, 7, 1, 0, 0.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        // A nullable Int is written as a flag plus a value. So 7 becomes 1, 7 and null becomes a
        // single 0. This way a stored 0 is never mistaken for null.
        if (chapterId != null) {
            p.writeInt(1)
            p.writeInt(chapterId)
        } else {
            p.writeInt(0)
        }
        // A non-null list writes flag 1 and then its size before the elements. The reader needs
        // the size to know how many element entries follow.
        if (fillBlankHotspots != null) {
            p.writeInt(1)
            p.writeInt(fillBlankHotspots.size)
            fillBlankHotspots.forEach { item ->
                if (item != null) {
                    p.writeInt(1)
                    // The nested hotspot writes its fields straight into the same parcel with no
                    // length prefix. The reader can only find the next element if it consumes
                    // exactly what this call writes.
                    item.writeToParcel(p, flags)
                } else {
                    p.writeInt(0)
                }
            }
        } else {
            // A single 0 here tells the reader to skip the size and the elements for this list.
            p.writeInt(0)
        }
        // The point-reading list uses the same flag, size and per-element scheme as the fill-blank
        // list above.
        if (pointReadingHotspots != null) {
            p.writeInt(1)
            p.writeInt(pointReadingHotspots.size)
            pointReadingHotspots.forEach { item ->
                if (item != null) {
                    p.writeInt(1)
                    // The same flags value is passed down, so nested writes get what the outer
                    // call received.
                    item.writeToParcel(p, flags)
                } else {
                    p.writeInt(0)
                }
            }
        } else {
            p.writeInt(0)
        }
    }

    /**
     * Returns 0 because none of the fields hold file descriptors. The nested classes return 0 for
     * the same reason.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A fill-in-the-blank hotspot. It can hold child hotspots of the same type, so one parcel can
     * carry a whole tree of them. Its 33 fields are written and read in declaration order.
     */
    data class FillBlankHotspot(
        val areaType: Int?,
        val areaTypeDesc: String?,
        val bookId: Int?,
        val chapterId: Int?,
        val chapterName: String?,
        val children: List<FillBlankHotspot?>?,
        val configDictCode: String?,
        val configDictId: Int?,
        val coordinateX: Float?,
        val coordinateY: Float?,
        val createBy: String?,
        val createTime: String?,
        val currentModeEnabled: Boolean?,
        val currentModeId: Int?,
        val currentModeName: String?,
        val displayName: String?,
        val eventType: Int?,
        val eventTypeDesc: String?,
        val fillBlankContent: String?,
        val height: Float?,
        val icon: String?,
        val id: Int?,
        val name: String?,
        val nodeId: String?,
        val nodeLevel: Int?,
        val nodeName: String?,
        val parentNodeId: String?,
        val sortNum: Int?,
        val status: Int?,
        val statusDesc: String?,
        val updateBy: String?,
        val updateTime: String?,
        val width: Float?
    ) : Parcelable {
        /**
         * The companion is named CREATOR so that the framework can find the static CREATOR field
         * it needs to rebuild a FillBlankHotspot from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<FillBlankHotspot> {
            override fun createFromParcel(parcel: Parcel): FillBlankHotspot {
                // This goes to the private Parcel constructor, which reads the fields in the order
                // writeToParcel wrote them.
                return FillBlankHotspot(parcel)
            }

            override fun newArray(size: Int): Array<FillBlankHotspot?> {
                // Parcelable.Creator needs this for typed arrays. The slots start as null.
                return arrayOfNulls(size)
            }
        }

        // 构造函数：用于从 Parcel 中读取数据
        private constructor(parcel: Parcel) : this(
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            parcel.readString(),
            kotlin.run {
                // Children are read after chapterName and before configDictCode, matching where
                // writeToParcel puts them. They use the same flag, size and per-element layout as
                // the outer lists.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = mutableListOf<FillBlankHotspot?>()
                    repeat(size) {
                        // This calls the private constructor directly, so each child reads its own
                        // children in turn. How deep the reads go matches how deep the written
                        // tree is.
                        list.add(if (parcel.readInt() != 0) FillBlankHotspot(parcel) else null)
                    }
                    list
                } else {
                    null
                }
            },
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            kotlin.run { if (parcel.readInt() != 0) parcel.readFloat() else null },
            kotlin.run { if (parcel.readInt() != 0) parcel.readFloat() else null },
            parcel.readString(),
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() != 0 else null },
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            parcel.readString(),
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            parcel.readString(),
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) parcel.readFloat() else null },
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            parcel.readString(),
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            parcel.readString(),
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) parcel.readFloat() else null }
        )

        /**
         * The field order must match the private constructor. Every Int, Float and Boolean gets a
         * flag before its value. Changing, adding or removing a field means editing the same spot
         * in both places.
         */
        override fun writeToParcel(p: Parcel, flags: Int) {
            if (areaType != null) {
                p.writeInt(1)
                p.writeInt(areaType)
            } else {
                p.writeInt(0)
            }
            // Strings get no flag, because writeString encodes null itself and readString gives it
            // back as null.
            p.writeString(areaTypeDesc)
            if (bookId != null) {
                p.writeInt(1)
                p.writeInt(bookId)
            } else {
                p.writeInt(0)
            }
            if (chapterId != null) {
                p.writeInt(1)
                p.writeInt(chapterId)
            } else {
                p.writeInt(0)
            }
            p.writeString(chapterName)
            // Writing a child calls this same method on it, so the whole subtree is laid out
            // depth-first inline, before configDictCode.
            if (children != null) {
                p.writeInt(1)
                p.writeInt(children.size)
                children.forEach { item ->
                    if (item != null) {
                        p.writeInt(1)
                        item.writeToParcel(p, flags)
                    } else {
                        p.writeInt(0)
                    }
                }
            } else {
                p.writeInt(0)
            }
            p.writeString(configDictCode)
            if (configDictId != null) {
                p.writeInt(1)
                p.writeInt(configDictId)
            } else {
                p.writeInt(0)
            }
            if (coordinateX != null) {
                p.writeInt(1)
                // Floats use the same flag scheme. For example, 12.5 is written as int 1 followed
                // by float 12.5, and null is written as a single int 0.
                p.writeFloat(coordinateX)
            } else {
                p.writeInt(0)
            }
            if (coordinateY != null) {
                p.writeInt(1)
                p.writeFloat(coordinateY)
            } else {
                p.writeInt(0)
            }
            p.writeString(createBy)
            p.writeString(createTime)
            // A Boolean becomes two ints: true gives 1, 1; false gives 1, 0; null gives 0. The
            // reader turns the second int back into a Boolean with != 0.
            if (currentModeEnabled != null) {
                p.writeInt(1)
                p.writeInt(if (currentModeEnabled) 1 else 0)
            } else {
                p.writeInt(0)
            }
            if (currentModeId != null) {
                p.writeInt(1)
                p.writeInt(currentModeId)
            } else {
                p.writeInt(0)
            }
            p.writeString(currentModeName)
            p.writeString(displayName)
            if (eventType != null) {
                p.writeInt(1)
                p.writeInt(eventType)
            } else {
                p.writeInt(0)
            }
            p.writeString(eventTypeDesc)
            p.writeString(fillBlankContent)
            if (height != null) {
                p.writeInt(1)
                p.writeFloat(height)
            } else {
                p.writeInt(0)
            }
            p.writeString(icon)
            if (id != null) {
                p.writeInt(1)
                p.writeInt(id)
            } else {
                p.writeInt(0)
            }
            p.writeString(name)
            p.writeString(nodeId)
            if (nodeLevel != null) {
                p.writeInt(1)
                p.writeInt(nodeLevel)
            } else {
                p.writeInt(0)
            }
            p.writeString(nodeName)
            p.writeString(parentNodeId)
            if (sortNum != null) {
                p.writeInt(1)
                p.writeInt(sortNum)
            } else {
                p.writeInt(0)
            }
            if (status != null) {
                p.writeInt(1)
                p.writeInt(status)
            } else {
                p.writeInt(0)
            }
            p.writeString(statusDesc)
            p.writeString(updateBy)
            p.writeString(updateTime)
            // width is the last value written. The constructor's final argument reads it, so new
            // fields must be added at matching positions on both sides.
            if (width != null) {
                p.writeInt(1)
                p.writeFloat(width)
            } else {
                p.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * A point-reading hotspot. It holds an optional list of Media and one optional
     * QuestionSettings, both written inline. Its fields follow declaration order in both the
     * writer and the reader.
     */
    data class PointReadingHotspot(
        val areaType: Int?,
        val areaTypeDesc: String?,
        val bookId: Int?,
        val chapterId: Int?,
        val chapterName: String?,
        val configDictCode: String?,
        val configDictId: Int?,
        val coordinateX: Float?,
        val coordinateY: Float?,
        val createBy: String?,
        val createTime: String?,
        val currentModeEnabled: Boolean?,
        val currentModeId: Int?,
        val currentModeName: String?,
        val displayName: String?,
        val eventType: Int?,
        val eventTypeDesc: String?,
        val followRead: Int?,
        val followReadDesc: String?,
        val height: Float?,
        val icon: String?,
        val id: Int?,
        val mediaList: List<Media?>?,
        val mediaSource: Int?,
        val mediaSourceDesc: String?,
        val name: String?,
        val nodeId: String?,
        val nodeLevel: Int?,
        val nodeName: String?,
        val parentNodeId: String?,
        val questionSettings: QuestionSettings?,
        val sortNum: Int?,
        val status: Int?,
        val statusDesc: String?,
        val updateBy: String?,
        val updateTime: String?,
        val verifyText: String?,
        val width: Float?,
        val language: String?
    ) : Parcelable {
        /**
         * This is the static CREATOR that the framework and HotspotChapterData's list reading use
         * to rebuild each element.
         */
        companion object CREATOR : Parcelable.Creator<PointReadingHotspot> {
            override fun createFromParcel(parcel: Parcel): PointReadingHotspot {
                // This goes to the private constructor. There, mediaList is read after id and
                // questionSettings after parentNodeId, matching writeToParcel.
                return PointReadingHotspot(parcel)
            }

            override fun newArray(size: Int): Array<PointReadingHotspot?> {
                return arrayOfNulls(size)
            }
        }

        // 构造函数：用于从 Parcel 中读取数据
        private constructor(parcel: Parcel) : this(
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            parcel.readString(),
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            kotlin.run { if (parcel.readInt() != 0) parcel.readFloat() else null },
            kotlin.run { if (parcel.readInt() != 0) parcel.readFloat() else null },
            parcel.readString(),
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() != 0 else null },
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            parcel.readString(),
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) parcel.readFloat() else null },
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            kotlin.run {
                // The media list is read as a flag, a size, and then a flag plus Media body for
                // each element, the same layout writeToParcel uses.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = mutableListOf<Media?>()
                    repeat(size) {
                        // Media.CREATOR reads exactly the six values Media.writeToParcel writes,
                        // which keeps the next element's flag aligned.
                        list.add(if (parcel.readInt() != 0) Media.CREATOR.createFromParcel(parcel) else null)
                    }
                    list
                } else {
                    null
                }
            },
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            parcel.readString(),
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) QuestionSettings.CREATOR.createFromParcel(parcel) else null },
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            kotlin.run { if (parcel.readInt() != 0) parcel.readFloat() else null },
            parcel.readString()
        )

        /**
         * The write order must match the private constructor. For example, mediaList comes between
         * id and mediaSource, and language comes last.
         */
        override fun writeToParcel(p: Parcel, flags: Int) {
            if (areaType != null) {
                p.writeInt(1)
                p.writeInt(areaType)
            } else {
                p.writeInt(0)
            }
            p.writeString(areaTypeDesc)
            if (bookId != null) {
                p.writeInt(1)
                p.writeInt(bookId)
            } else {
                p.writeInt(0)
            }
            if (chapterId != null) {
                p.writeInt(1)
                p.writeInt(chapterId)
            } else {
                p.writeInt(0)
            }
            p.writeString(chapterName)
            p.writeString(configDictCode)
            if (configDictId != null) {
                p.writeInt(1)
                p.writeInt(configDictId)
            } else {
                p.writeInt(0)
            }
            if (coordinateX != null) {
                p.writeInt(1)
                p.writeFloat(coordinateX)
            } else {
                p.writeInt(0)
            }
            if (coordinateY != null) {
                p.writeInt(1)
                p.writeFloat(coordinateY)
            } else {
                p.writeInt(0)
            }
            p.writeString(createBy)
            p.writeString(createTime)
            if (currentModeEnabled != null) {
                p.writeInt(1)
                p.writeInt(if (currentModeEnabled) 1 else 0)
            } else {
                p.writeInt(0)
            }
            if (currentModeId != null) {
                p.writeInt(1)
                p.writeInt(currentModeId)
            } else {
                p.writeInt(0)
            }
            p.writeString(currentModeName)
            p.writeString(displayName)
            if (eventType != null) {
                p.writeInt(1)
                p.writeInt(eventType)
            } else {
                p.writeInt(0)
            }
            p.writeString(eventTypeDesc)
            // followRead is a nullable Int with the usual flag. followReadDesc, a String, follows
            // without one.
            if (followRead != null) {
                p.writeInt(1)
                p.writeInt(followRead)
            } else {
                p.writeInt(0)
            }
            p.writeString(followReadDesc)
            if (height != null) {
                p.writeInt(1)
                p.writeFloat(height)
            } else {
                p.writeInt(0)
            }
            p.writeString(icon)
            if (id != null) {
                p.writeInt(1)
                p.writeInt(id)
            } else {
                p.writeInt(0)
            }
            // A non-null list writes 1, then its size, then each element behind its own 1 or 0
            // flag. An empty list therefore writes 1, 0.
            if (mediaList != null) {
                p.writeInt(1)
                p.writeInt(mediaList.size)
                mediaList.forEach { item ->
                    if (item != null) {
                        p.writeInt(1)
                        item.writeToParcel(p, flags)
                    } else {
                        p.writeInt(0)
                    }
                }
            } else {
                p.writeInt(0)
            }
            if (mediaSource != null) {
                p.writeInt(1)
                p.writeInt(mediaSource)
            } else {
                p.writeInt(0)
            }
            p.writeString(mediaSourceDesc)
            p.writeString(name)
            p.writeString(nodeId)
            if (nodeLevel != null) {
                p.writeInt(1)
                p.writeInt(nodeLevel)
            } else {
                p.writeInt(0)
            }
            p.writeString(nodeName)
            p.writeString(parentNodeId)
            // A single nested object has no size. The flag alone tells the reader whether a
            // QuestionSettings body follows.
            if (questionSettings != null) {
                p.writeInt(1)
                // QuestionSettings writes its fields, including its category list, inline here,
                // before sortNum.
                questionSettings.writeToParcel(p, flags)
            } else {
                p.writeInt(0)
            }
            if (sortNum != null) {
                p.writeInt(1)
                p.writeInt(sortNum)
            } else {
                p.writeInt(0)
            }
            if (status != null) {
                p.writeInt(1)
                p.writeInt(status)
            } else {
                p.writeInt(0)
            }
            p.writeString(statusDesc)
            p.writeString(updateBy)
            p.writeString(updateTime)
            p.writeString(verifyText)
            if (width != null) {
                p.writeInt(1)
                p.writeFloat(width)
            } else {
                p.writeInt(0)
            }
            // language is written after width. The constructor reads it as its last argument, so
            // their positions stay paired.
            p.writeString(language)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A media entry of a point-reading hotspot. For example, hotspotId 3, id null and sortNum
         * 2 are written as 1, 3, 0, then three strings, then 1, 2.
         */
        data class Media(
            val hotspotId: Int?,
            val id: Int?,
            val mediaId: String?,
            val mediaName: String?,
            val mediaUrl: String?,
            val sortNum: Int?
        ) : Parcelable {
            companion object CREATOR : Parcelable.Creator<Media> {
                override fun createFromParcel(parcel: Parcel): Media {
                    // This goes to the private constructor, which reads two flagged Ints, three
                    // strings and one flagged Int, in that order.
                    return Media(parcel)
                }

                override fun newArray(size: Int): Array<Media?> {
                    // Parcelable.Creator needs this for typed arrays. The slots start as null.
                    return arrayOfNulls(size)
                }
            }

            // 构造函数：用于从 Parcel 中读取数据
            private constructor(parcel: Parcel) : this(
                kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
                kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null }
            )

            /**
             * The order must match the private constructor: hotspotId, id, mediaId, mediaName,
             * mediaUrl, sortNum.
             */
            override fun writeToParcel(p: Parcel, flags: Int) {
                if (hotspotId != null) {
                    p.writeInt(1)
                    p.writeInt(hotspotId)
                } else {
                    p.writeInt(0)
                }
                if (id != null) {
                    p.writeInt(1)
                    p.writeInt(id)
                } else {
                    p.writeInt(0)
                }
                // The three strings are written without flags. writeString/readString handle null
                // values.
                p.writeString(mediaId)
                p.writeString(mediaName)
                p.writeString(mediaUrl)
                if (sortNum != null) {
                    p.writeInt(1)
                    p.writeInt(sortNum)
                } else {
                    p.writeInt(0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }
        }

        /**
         * The question settings of a point-reading hotspot. It is both Parcelable and
         * Serializable, and its category list holds QuestionCategory, which is also Serializable.
         * The parcel layout follows declaration order, ending with isDone.
         */
        data class QuestionSettings(
            val businessId: Int?,
            val businessType: Int?,
            val businessTypeDesc: String?,
            val createTime: String?,
            val id: Int?,
            val questionCategories: List<QuestionCategory?>?,
            val questionMethod: Int?,
            val questionNum: Int?,
            val expectUseTime: String?,
            val status: Int?,
            val updateTime: String?,
            val screenSettings: Int?,
            val name: String?,
            val practiceType: String?,
            val sort: Int?,
            val type: Int?,
            val isDone: Boolean?
        ) : Parcelable, Serializable {
            companion object CREATOR : Parcelable.Creator<QuestionSettings> {
                override fun createFromParcel(parcel: Parcel): QuestionSettings {
                    // This goes to the private constructor. There, questionCategories is read
                    // after id and isDone is read last.
                    return QuestionSettings(parcel)
                }

                override fun newArray(size: Int): Array<QuestionSettings?> {
                    return arrayOfNulls(size)
                }
            }

            // 构造函数：用于从 Parcel 中读取数据
            private constructor(parcel: Parcel) : this(
                kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
                kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
                parcel.readString(),
                parcel.readString(),
                kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
                kotlin.run {
                    // Categories are read as a flag, a size, then a flag plus QuestionCategory
                    // body per element. A size of 0 gives an empty list, and flag 0 gives null.
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val list = mutableListOf<QuestionCategory?>()
                        repeat(size) {
                            // QuestionCategory.CREATOR reads exactly the seven values that
                            // QuestionCategory.writeToParcel writes.
                            list.add(if (parcel.readInt() != 0) QuestionCategory.CREATOR.createFromParcel(parcel) else null)
                        }
                        list
                    } else {
                        null
                    }
                },
                kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
                kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
                parcel.readString(),
                kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
                parcel.readString(),
                kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
                parcel.readString(),
                parcel.readString(),
                kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
                kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
                kotlin.run { if (parcel.readInt() != 0) parcel.readInt() != 0 else null }
            )

            /**
             * The write order must match the private constructor field by field. A misplaced field
             * shifts every later read, including those of the enclosing PointReadingHotspot.
             */
            override fun writeToParcel(p: Parcel, flags: Int) {
                if (businessId != null) {
                    p.writeInt(1)
                    p.writeInt(businessId)
                } else {
                    p.writeInt(0)
                }
                if (businessType != null) {
                    p.writeInt(1)
                    p.writeInt(businessType)
                } else {
                    p.writeInt(0)
                }
                p.writeString(businessTypeDesc)
                p.writeString(createTime)
                if (id != null) {
                    p.writeInt(1)
                    p.writeInt(id)
                } else {
                    p.writeInt(0)
                }
                // The category list comes between id and questionMethod, with the same flag, size
                // and per-element scheme used elsewhere.
                if (questionCategories != null) {
                    p.writeInt(1)
                    p.writeInt(questionCategories.size)
                    questionCategories.forEach { item ->
                        if (item != null) {
                            p.writeInt(1)
                            item.writeToParcel(p, flags)
                        } else {
                            p.writeInt(0)
                        }
                    }
                } else {
                    p.writeInt(0)
                }
                if (questionMethod != null) {
                    p.writeInt(1)
                    p.writeInt(questionMethod)
                } else {
                    p.writeInt(0)
                }
                if (questionNum != null) {
                    p.writeInt(1)
                    p.writeInt(questionNum)
                } else {
                    p.writeInt(0)
                }
                // expectUseTime is a String, so it has no flag, even though it sits among flagged
                // Int fields.
                p.writeString(expectUseTime)
                if (status != null) {
                    p.writeInt(1)
                    p.writeInt(status)
                } else {
                    p.writeInt(0)
                }
                p.writeString(updateTime)
                if (screenSettings != null) {
                    p.writeInt(1)
                    p.writeInt(screenSettings)
                } else {
                    p.writeInt(0)
                }
                p.writeString(name)
                p.writeString(practiceType)
                if (sort != null) {
                    p.writeInt(1)
                    p.writeInt(sort)
                } else {
                    p.writeInt(0)
                }
                if (type != null) {
                    p.writeInt(1)
                    p.writeInt(type)
                } else {
                    p.writeInt(0)
                }
                // isDone is written as 1, 1 for true, 1, 0 for false and 0 for null. It is the
                // last field the reader consumes.
                if (isDone != null) {
                    p.writeInt(1)
                    p.writeInt(if (isDone) 1 else 0)
                } else {
                    p.writeInt(0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * A question category inside QuestionSettings. It has six nullable Ints and one
             * String, written in declaration order.
             */
            data class QuestionCategory(
                val id: Int?,
                val businessId: Int?,
                val businessType: Int?,
                val questionCategoryId: Int?,
                val questionCategoryName: String?,
                val questionNum: Int?,
                val sortNum: Int?
            ) : Parcelable, Serializable {
                companion object CREATOR : Parcelable.Creator<QuestionCategory> {
                    override fun createFromParcel(parcel: Parcel): QuestionCategory {
                        // This goes to the private constructor, which reads four flagged Ints, a
                        // string, then two flagged Ints.
                        return QuestionCategory(parcel)
                    }

                    override fun newArray(size: Int): Array<QuestionCategory?> {
                        return arrayOfNulls(size)
                    }
                }

                // 构造函数：用于从 Parcel 中读取数据
                private constructor(parcel: Parcel) : this(
                    kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
                    kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
                    kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
                    kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
                    parcel.readString(),
                    kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null },
                    kotlin.run { if (parcel.readInt() != 0) parcel.readInt() else null }
                )

                /**
                 * The order must match the private constructor: id, businessId, businessType,
                 * questionCategoryId, questionCategoryName, questionNum, sortNum.
                 */
                override fun writeToParcel(p: Parcel, flags: Int) {
                    if (id != null) {
                        p.writeInt(1)
                        p.writeInt(id)
                    } else {
                        p.writeInt(0)
                    }
                    if (businessId != null) {
                        p.writeInt(1)
                        p.writeInt(businessId)
                    } else {
                        p.writeInt(0)
                    }
                    if (businessType != null) {
                        p.writeInt(1)
                        p.writeInt(businessType)
                    } else {
                        p.writeInt(0)
                    }
                    if (questionCategoryId != null) {
                        p.writeInt(1)
                        p.writeInt(questionCategoryId)
                    } else {
                        p.writeInt(0)
                    }
                    // The name is the only String and has no flag. Every other field here is a
                    // flagged Int.
                    p.writeString(questionCategoryName)
                    if (questionNum != null) {
                        p.writeInt(1)
                        p.writeInt(questionNum)
                    } else {
                        p.writeInt(0)
                    }
                    if (sortNum != null) {
                        p.writeInt(1)
                        p.writeInt(sortNum)
                    } else {
                        p.writeInt(0)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }
            }
        }
    }

    /**
     * This is the static CREATOR for the top-level type. It is used when a HotspotChapterData is
     * read back from a parcel, for example after passing through an Intent.
     */
    companion object CREATOR : Parcelable.Creator<HotspotChapterData> {
        override fun createFromParcel(parcel: Parcel): HotspotChapterData {
            // This goes to the private constructor, which reads chapterId and then the two lists.
            // Each list element reads its own nested fields before the next element's flag.
            return HotspotChapterData(parcel)
        }

        override fun newArray(size: Int): Array<HotspotChapterData?> {
            // Parcelable.Creator needs this for typed arrays. The slots start as null.
            return arrayOfNulls(size)
        }
    }
}
