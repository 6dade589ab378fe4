/*
 * Models a sign-up task's detail as Serializable data classes: a task holds an optional list of
 * content items, and each item holds optional audio details. Four flags classify the task by
 * exact, case-sensitive match of taskGroupType; a null or other value makes all of them false.
 * Content items decode their URL-encoded text on each read, and each audio detail converts into an
 * AudioAlbumInfo holding one AudioAlbum built from its own fields.
 */
package com.lorlavio.classroom.refactor.entity

import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import java.io.Serializable
import java.net.URLDecoder

data class SignupTaskDetailBean(
    val contentList: List<ContentBean>?,
    val completeType: Int?,
    val maxCompleteNum: Int?,
    val clockNum: Int?,
    val taskGroupType: String?,
    val isComplete: Boolean?,
    val taskName: String?,
    val visibleType: String?
) : Serializable {

    val isRead: Boolean
        get() = taskGroupType == "read"

    val isFollow: Boolean
        get() = taskGroupType == "follow"

    val isQuestion: Boolean
        get() = taskGroupType == "question"

    val isEar: Boolean
        get() = taskGroupType == "ear"

    /**
     * True only when both counts are present and clockNum is strictly below maxCompleteNum; e.g. 2
     * of 3 gives true, 3 of 3 gives false, and a null in either gives false.
     */
    fun hasStudyNum(): Boolean =
        !(clockNum == null || maxCompleteNum == null) && clockNum < maxCompleteNum

    data class ContentBean(
        val clockPlanId: Int?,
        val clockTaskId: Int?,
        val clockTaskInfoId: Int?,
        val content: String?,
        val detailDTOList: List<DetailDTOBean>?,
        val expectUsedTime: Int?,
        val followText: String?,
        val sort: Int,
        val id: Int?,
        val language: String?,
        val taskGroupType: String?,
        val type: String
    ) : Serializable {

        /**
         * Decodes content as UTF-8 form encoding, so "a%20b+c" becomes "a b c"; any exception,
         * such as a malformed "%G1" escape, is printed and yields an empty string. The value is
         * recomputed on every access.
         */
        val detailsHtml: String
            get() = try {
                URLDecoder.decode(content, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
    }

    /**
     * name and isPlaying are var, so a detail can be changed in place; isPlaying defaults to false
     * and its current value is copied into the album at conversion.
     */
    data class DetailDTOBean(
        //听力集 id
        val businessId: Int?,
        val cover: String?,
        val duration: Int?,
        val id: Int?,
        val materialPath: String?,
        var name: String?,
        val number :Int?,
        val sortNum:Int?,
        val taskContentId: Int?,
        var isPlaying:Boolean = false
    ) : Serializable {
        // Wraps this detail as a single audio album entry
        private fun DetailDTOBean.toAudioAlbum():AudioAlbum{
            // Arguments are positional, so their order must follow the AudioAlbum constructor;
            // businessId, name, cover and materialPath each fill more than one slot.
            return AudioAlbum(
                id,
                businessId,
                null,
                businessId,
                name,
                null,
                null,
                name,
                materialPath,
                cover,
                null,
                null,
                name,
                null,
                null,
                cover,
                materialPath,
                null,
                duration,
                false,
                0,
                false,
                isPlaying,
                false,
                false,
                true,
                null,
                null,
                sortNum,
                null,
                null,
                null,
                null,
                null
            )
        }
        /**
         * Wraps toAudioAlbum's result in a one-element list and passes null for every other
         * AudioAlbumInfo argument.
         */
        fun toAudioAlbumInfo():AudioAlbumInfo{
            return AudioAlbumInfo(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                listOf(toAudioAlbum()),
                null,
                null
            )
        }
    }
}
