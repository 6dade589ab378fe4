/*
 * Defines the closed set of row models for a book detail list, each an immutable data class that
 * passes its own stableId up to the sealed base so any row's identifier is readable without
 * knowing its concrete type. Because the hierarchy is sealed, a when over these rows can be
 * exhaustive without an else branch. Data class equality compares every constructor field, so two
 * rows sharing a stableId but differing in, say, expanded are unequal.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

/**
 * stableId is open so each subtype can redeclare it as a constructor property; the same string is
 * then forwarded through the super call.
 */
sealed class BookDetailNewUiItem(open val stableId: String) {

    data class AlbumHeader(
        override val stableId: String,
        val title: String,
        val cover: String?,
        val remark: String?,
        val durationSeconds: Int?,
    ) : BookDetailNewUiItem(stableId)

    /**
     * hasChildren defaults to false independently of expanded, so a directory built without it
     * reports no children.
     */
    data class Directory(
        override val stableId: String,
        val id: Int,
        val parentId: Int?,
        val sectionGroupId: Int? = null,
        val title: String,
        val level: Int,
        val expanded: Boolean,
        val hasChildren: Boolean = false,
    ) : BookDetailNewUiItem(stableId)

    /**
     * coverProgress defaults to 0 and isCurrent and isPlaying to false, so only an active item
     * needs them set; copy with a change yields an unequal item.
     */
    data class Media(
        override val stableId: String,
        val id: Int,
        val lastStudyMediaId: Int?,
        val title: String,
        val cover: String?,
        val durationSeconds: Int?,
        val locked: Boolean,
        val lastStudy: Boolean,
        val lockFlag: Int?,
        val vipTagText: String?,
        val vipDisplayStyle: String?,
        val coverProgress: Int = 0,
        val isCurrent: Boolean = false,
        val isPlaying: Boolean = false,
    ) : BookDetailNewUiItem(stableId)

    data class Content(
        override val stableId: String,
        val id: Int,
        val parentId: Int?,
        val sectionGroupId: Int? = null,
        val title: String,
        val type: String,
        val locked: Boolean,
        val lastStudy: Boolean,
        val h5PageUrl: String,
        val screenSettings: Int?,
        val bookId: Int? = null,
        val rankId: Int? = null,
        val rankClassifyId: Int? = null,
    ) : BookDetailNewUiItem(stableId)

    data class PointChapterGrid(
        override val stableId: String,
        val menuId: Int,
        val title: String,
        val chapterCount: Int,
        val loaded: Boolean,
    ) : BookDetailNewUiItem(stableId)

    /**
     * Only the first eight fields are required; trialUnlocked defaults to false and the lock, VIP
     * and status fields to null.
     */
    data class PointReadingEntry(
        override val stableId: String,
        val classifyId: Int,
        val menuId: Int,
        val nodeId: Int,
        val chapterId: Int?,
        val title: String,
        val businessType: String,
        val locked: Boolean,
        val trialUnlocked: Boolean = false,
        val lockFlag: Int? = null,
        val vipTagText: String? = null,
        val vipDisplayStyle: String? = null,
        val permissionStatus: Int? = null,
        val dialogStatus: Int? = null,
    ) : BookDetailNewUiItem(stableId)

    data class ResourceLeftCategory(
        override val stableId: String,
        val id: Int,
        val title: String,
        val selected: Boolean,
    ) : BookDetailNewUiItem(stableId)

    data class ResourceSectionHeader(
        override val stableId: String,
        val id: Int,
        val parentId: Int?,
        val sectionGroupId: Int?,
        val title: String,
        val contentType: String,
        val expanded: Boolean,
        val hasChildren: Boolean,
        val locked: Boolean,
        val lastStudy: Boolean,
        val firstLevelLeaf: Boolean = false,
    ) : BookDetailNewUiItem(stableId)

    /**
     * imageRes defaults to null, so an empty row can be built from text alone.
     */
    data class Empty(
        override val stableId: String,
        val text: String,
        val imageRes: Int? = null,
    ) : BookDetailNewUiItem(stableId)

    /**
     * Built from counts, texts and flags alone, the bar starts at PLAY_ALL with highlighted and
     * rangeExpanded false.
     */
    data class PlayAllBar(
        override val stableId: String,
        val countText: String,
        val playText: String,
        val canSelectRange: Boolean,
        val isVideo: Boolean,
        val highlighted: Boolean = false,
        val playButtonState: BookDetailNewPlayButtonState = BookDetailNewPlayButtonState.PLAY_ALL,
        val rangeExpanded: Boolean = false,
    ) : BookDetailNewUiItem(stableId)
}
