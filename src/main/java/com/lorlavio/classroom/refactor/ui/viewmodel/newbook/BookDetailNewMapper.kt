/*
 * Turns book-detail server data into UI models for the new book detail screen: classify tabs, page
 * backgrounds, buy prompts, resource trees, point-reading menus and audio or video album lists.
 * The object holds no state, so each call depends only on its arguments. Tree builders walk the
 * data depth-first and emit one flat list in display order. They descend only into expanded nodes,
 * so collapsed subtrees produce no rows. Tab permissions and buy status come from the separate
 * permission and buy-status resolvers.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import android.graphics.Color
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.BookResourceInfo
import com.lorlavio.classroom.data.BooksRankClassifyInfo
import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.PointReadData
import com.lorlavio.classroom.data.PointReadingMenu
import com.lorlavio.classroom.data.ShowBuyStatus
import com.lorlavio.classroom.data.VipRightsInfo
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle

internal object BookDetailNewMapper {

	// A key in expandedKeys flips the node's default expanded state.
	private fun resolvedExpanded(
		node: BookResourceInfo,
		stableId: String,
		expandedKeys: Set<String>,
		defaultExpandAll: Boolean = false
	): Boolean {
		// With defaultExpandAll every directory starts expanded, so a key present in expandedKeys
		// collapses it.
		return if (defaultExpandAll) {
			!expandedKeys.contains(stableId)
		} else {
			(node.isExpand) != expandedKeys.contains(stableId)
		}
	}

	fun tabs(
		classifies: List<BooksRankClassifyInfo>,
		buyStatus: BuySectionStatusData?
	): List<BookDetailNewClassifyTab> {
		// Classify entries without an id are dropped, so the result can be shorter than the input.
		return classifies.mapNotNull { item ->
			val id = item.id ?: return@mapNotNull null
			// A null type becomes an empty string and falls into the RESOURCE branch below.
			val type = item.type.orEmpty()
			// The resolved permission drives locked, lockFlag and badges, while the raw server
			// values are kept separately in sourceLocked and sourceLockFlag.
			val permission = BookDetailNewTabPermissionResolver.resolve(item, buyStatus)
			BookDetailNewClassifyTab(
				classifyId = id,
				title = item.name.orEmpty(),
				rawType = type,
				type = when (type) {
					"AUDIO_ALBUM" -> BookDetailNewClassifyType.AUDIO_ALBUM
					"VIDEO_ALBUM" -> BookDetailNewClassifyType.VIDEO_ALBUM
					"LANDING_PAGE" -> BookDetailNewClassifyType.LANDING_PAGE
					"POINT_READING" -> BookDetailNewClassifyType.POINT_READING
					else -> BookDetailNewClassifyType.RESOURCE
				},
				locked = permission.locked,
				lockFlag = permission.lockFlag,
				sourceLocked = item.isLock == true,
				sourceLockFlag = item.lockFlag,
				badgeType = permission.badgeType,
				vipTagText = permission.vipTagText,
				vipDisplayStyle = permission.vipDisplayStyle,
				defaultImage = item.defaultImage,
				selectedImage = item.selectedImage
			)
		}
	}

	fun background(type: BookDetailNewClassifyType): BookDetailNewPageBackground {
		// The when has no else branch, so adding a BookDetailNewClassifyType value forces a new
		// branch here. Colors are ARGB, so ends with a 00 alpha fade to transparent.
		return when (type) {
			// Only the resource background sets blurOverlayColor.
			BookDetailNewClassifyType.RESOURCE -> BookDetailNewPageBackground(
				gradientStart = Color.parseColor("#FFE0EFFF"),
				gradientEnd = Color.parseColor("#00E0EFFF"),
				imageRes = R.drawable.new_book_resource_bg,
				blurOverlayColor = Color.parseColor("#FFEFF7FF")
			)

			BookDetailNewClassifyType.AUDIO_ALBUM -> BookDetailNewPageBackground(
				gradientStart = Color.parseColor("#FFFFEBB0"),
				gradientEnd = Color.parseColor("#FFFFF8E8"),
				imageRes = R.drawable.new_book_audio_bg
			)

			BookDetailNewClassifyType.VIDEO_ALBUM -> BookDetailNewPageBackground(
				gradientStart = Color.parseColor("#FFFFDCCC"),
				gradientEnd = Color.parseColor("#FFFFF4EF"),
				imageRes = R.drawable.new_book_video_bg
			)

			BookDetailNewClassifyType.POINT_READING -> BookDetailNewPageBackground(
				gradientStart = Color.parseColor("#FFDBFAE4"),
				gradientEnd = Color.parseColor("#00DBFAE4"),
				imageRes = R.drawable.new_book_point_bg
			)

			BookDetailNewClassifyType.LANDING_PAGE -> BookDetailNewPageBackground(
				gradientStart = Color.parseColor("#FFE8E2FF"),
				gradientEnd = Color.parseColor("#24FFFFFF"),
				imageRes = R.drawable.new_book_land_bg
			)
		}
	}

	/**
	 * Returns the prompt message and the button text as a pair. Statuses without a branch,
	 * including a null result from the resolver, give two nulls.
	 */
	fun permissionText(
		status: BuySectionStatusData?
	): Pair<String?, String?> {
		// A missing VIP display name falls back to the literal "VIP" inside the VIP_RIGHTS
		// message.
		val displayName = status?.appUserVipRightsRemoteApiDTO?.displayName ?: "VIP"
		return when (status.showBuyStatus()) {
			ShowBuyStatus.RECEIVE_NOW -> "限时免费，可直接领取学习" to ShowBuyStatus.RECEIVE_NOW.buttonText
			ShowBuyStatus.BUY_NOW -> "快来解锁全部学习资源吧" to ShowBuyStatus.BUY_NOW.buttonText
			ShowBuyStatus.VIP_RIGHTS -> "开通${displayName}，畅享专属资源" to ShowBuyStatus.VIP_RIGHTS.buttonText
			ShowBuyStatus.RENEW_NOW -> "会员已过期  续费享受完整内容" to ShowBuyStatus.RENEW_NOW.buttonText
			else -> null to null
		}
	}

	/**
	 * The receiver is nullable, so callers can pass a missing status straight through to the
	 * resolver.
	 */
	fun BuySectionStatusData?.showBuyStatus(): ShowBuyStatus? {
		return BookDetailNewBuyStatusResolver.showStatus(this)
	}

	fun selectedBook(books: List<BooksRankData>, rankId: String): BooksRankData? {
		// A non-numeric rankId parses to null.
		val selectedId = rankId.toIntOrNull()
		// If no book matches, the first book is used, and an empty list gives null.
		return books.firstOrNull { it.id == selectedId } ?: books.firstOrNull()
	}

	fun resourceSectionItems(
		tree: List<BookResourceInfo>,
		expandedKeys: Set<String>,
		defaultExpandAll: Boolean = false
	): List<BookDetailNewUiItem> {
		val result = mutableListOf<BookDetailNewUiItem>()
		// Every top-level node starts at depth 0 with no group id.
		tree.forEach { appendSectionNode(expandedKeys, defaultExpandAll, result, it, depth = 0, rootId = null) }
		// An empty result, from an empty tree or from top-level nodes that all lack an id, becomes
		// one Empty placeholder row.
		return result.ifEmpty {
			listOf(
				BookDetailNewUiItem.Empty(
					stableId = "resource_empty",
					text = "暂无内容"
				)
			)
		}
	}

	private fun appendSectionNode(
		expandedKeys: Set<String>,
		defaultExpandAll: Boolean,
		result: MutableList<BookDetailNewUiItem>,
		item: BookResourceInfo,
		depth: Int,
		rootId: Int?
	) {
		// A node without an id is skipped together with its whole subtree.
		val id = item.id ?: return
		val stableId = "resource_$id"
		val hasChildren = item.children.orEmpty().isNotEmpty()
		val isDirectory = item.type == "directory"
		// Only directories can be expanded; for any other type, expanded is always false.
		val expanded = if (isDirectory) {
			resolvedExpanded(item, stableId, expandedKeys, defaultExpandAll)
		} else false
		when {
			// Every top-level node becomes a section header, whatever its type.
			depth == 0 -> {
				// Marks a top-level node that is plain content with no children.
				val isFinalContent = !isDirectory && !hasChildren
				result += BookDetailNewUiItem.ResourceSectionHeader(
					stableId = "resource_header_$id",
					id = id,
					parentId = item.fatherId,
					sectionGroupId = rootId,
					title = item.contentName.orEmpty(),
					contentType = item.type.orEmpty(),
					expanded = expanded,
					hasChildren = hasChildren,
					locked = item.isLock == true,
					lastStudy = item.isLastStudy == true,
					firstLevelLeaf = isFinalContent
				)
				// Children of an expanded top-level directory are emitted at depth 1, directly
				// after their header.
				if (isDirectory && expanded) {
					item.children.orEmpty().forEach {
						appendSectionNode(expandedKeys, defaultExpandAll, result, it, 1, rootId = rootId)
					}
				}
			}
			// Below the top level, a node with children that is not a directory falls to the
			// Content branch, and its children are not shown.
			isDirectory -> {
				result += BookDetailNewUiItem.Directory(
					stableId = stableId,
					id = id,
					parentId = item.fatherId,
					sectionGroupId = rootId,
					title = item.contentName.orEmpty(),
					level = depth,
					expanded = expanded,
					hasChildren = hasChildren
				)
				// Recursion adds one to depth, and depth becomes the level of nested Directory
				// rows.
				if (expanded) {
					item.children.orEmpty().forEach {
						appendSectionNode(expandedKeys, defaultExpandAll, result, it, depth + 1, rootId = rootId)
					}
				}
			}
			else -> {
				result += BookDetailNewUiItem.Content(
					stableId = stableId,
					id = id,
					parentId = item.fatherId,
					sectionGroupId = rootId,
					title = item.contentName.orEmpty(),
					type = item.type.orEmpty(),
					locked = item.isLock == true,
					lastStudy = item.isLastStudy == true,
					h5PageUrl = item.h5PageUrl.orEmpty(),
					screenSettings = item.screenSettings,
					bookId = item.booksId,
					rankId = item.rankId,
					rankClassifyId = item.rankClassifyId
				)
			}
		}
	}

	fun pointSidebar(menu: PointReadingMenu?): List<BookDetailNewUiItem.Directory> {
		// Builds rows from top-level menu entries only, without recursion. Expansion comes from
		// the server flag alone, not from expandedKeys.
		return menu?.menuList.orEmpty().mapNotNull { item ->
			val id = item.id ?: return@mapNotNull null
			BookDetailNewUiItem.Directory(
				stableId = "point_sidebar_$id",
				id = id,
				parentId = item.parentId,
				sectionGroupId = null,
				title = item.name.orEmpty(),
				level = item.level ?: 0,
				expanded = item.isExpand
			)
		}
	}

	fun pointItems(
		menu: PointReadingMenu?,
		expandedKeys: Set<String>
	): List<BookDetailNewUiItem> {
		fun visit(item: PointReadData, level: Int): List<BookDetailNewUiItem> {
			val id = item.id ?: return emptyList()
			val contentId = "point_$id"
			val hasChildren = !item.children.isNullOrEmpty()
			// Type 1 or any children makes an entry a directory; all other entries become chapter
			// grids.
			if (item.type == 1 || hasChildren) {
				// Here a stored key can only add expansion. Unlike resolvedExpanded, it never
				// collapses a node the server marks as expanded.
				val expanded = expandedKeys.contains(contentId) || item.isExpand
				return buildList {
					add(
						BookDetailNewUiItem.Directory(
							stableId = contentId,
							id = id,
							parentId = item.parentId,
							sectionGroupId = null,
							title = item.name.orEmpty(),
							level = level,
							expanded = expanded
						)
					)
					if (expanded) {
						item.children.orEmpty().forEach { child -> addAll(visit(child, level + 1)) }
					}
				}
			}
			// A leaf counts as loaded only when its chapterCount is positive, for example 0 gives
			// loaded false.
			return listOf(
				BookDetailNewUiItem.PointChapterGrid(
					stableId = contentId,
					menuId = id,
					title = item.name.orEmpty(),
					chapterCount = item.chapterCount,
					loaded = item.chapterCount > 0
				)
			)
		}

		return menu?.menuList
			.orEmpty()
			.flatMap { root -> visit(root, 0) }
			.ifEmpty {
				listOf(
					BookDetailNewUiItem.Empty(
						stableId = "point_empty",
						text = "暂无点读资源"
					)
				)
			}
	}

	fun albumItems(
		album: AudioAlbumInfo?,
		isVideo: Boolean,
		rangeText: String,
		lockFlag: Int?,
		vipRightsInfo: VipRightsInfo?,
		lastStudyMediaIdOverride: Int? = null,
		serverLastStudyMediaIdOverride: Int? = null,
		lastStudyProgressMediaId: Int? = null,
		lastStudyProgress: Int = 0
	): List<BookDetailNewUiItem> {
		val refs = album?.refBusinessList.orEmpty()
		// A missing album and an album with no refs both produce one Empty row, with text and
		// image chosen by media kind.
		if (album == null || refs.isEmpty()) {
			return listOf(
				BookDetailNewUiItem.Empty(
					stableId = "album_empty",
					text = if (isVideo) "暂无视频内容" else "暂无音频内容",
					imageRes = if (isVideo) R.mipmap.ic_empty_course_detail else R.mipmap.ic_empty_course
				)
			)
		}

		// A server override wins. Otherwise the first ref flagged isLastStudy is used, with its id
		// picked by the same video/audio preference as lessonId below.
		val lastStudyId = serverLastStudyMediaIdOverride ?: refs
			.firstOrNull { it.isLastStudy == true }
			?.let { if (isVideo) (it.appMaterialId ?: it.id) else (it.id ?: it.appMaterialId) }

		// VIP rights only count when they resolve to an available UI style.
		val availableVipRights = vipRightsInfo?.takeIf { VipRightsUiStyle.fromAvailable(it) != null }
		// A blank display name gives no tag text.
		val vipTagText = availableVipRights?.displayName?.takeIf(String::isNotBlank)
		val vipStyle = availableVipRights?.displayStyle

		return buildList {
			add(
				BookDetailNewUiItem.AlbumHeader(
					stableId = "album_header_${album.id ?: 0}",
					title = album.albumTitle.orEmpty(),
					cover = album.albumCover,
					remark = album.albumRemark,
					durationSeconds = album.materialDurations
				)
			)
			// The count text uses refs.size, so refs skipped below for lacking ids are still
			// counted. Range selection appears from 11 refs upward.
			add(
				BookDetailNewUiItem.PlayAllBar(
					stableId = "album_play_all_${album.id ?: 0}",
					countText = "共${refs.size}集",
					playText = if (lastStudyMediaIdOverride != null) "继续播放" else "播放全部",
					canSelectRange = refs.size > 10,
					isVideo = isVideo,
					playButtonState = when {
						lastStudyMediaIdOverride == null -> BookDetailNewPlayButtonState.PLAY_ALL
						isVideo -> BookDetailNewPlayButtonState.RESUME_VIDEO
						else -> BookDetailNewPlayButtonState.RESUME_AUDIO
					}
				)
			)
			refs.forEach { item ->
				val mediaId = item.id ?: item.appMaterialId ?: return@forEach
				// For video the lesson id prefers appMaterialId. For example, id 5 and
				// appMaterialId 42 give stableId media_5 and lessonId 42; for audio, lessonId
				// equals mediaId.
				val lessonId = if (isVideo) item.appMaterialId ?: item.id else mediaId
				// A row is marked last-studied if its lessonId matches either the local override
				// or the server-derived id.
				add(
					BookDetailNewUiItem.Media(
						stableId = "media_$mediaId",
						id = mediaId,
						lastStudyMediaId = lessonId,
						title = item.materialName ?: item.appMaterialName ?: item.businessName.orEmpty(),
						cover = item.cover ?: item.materialIcon,
						durationSeconds = item.materialDuration,
						locked = item.isLock == true,
						lastStudy = lastStudyMediaIdOverride == lessonId || lastStudyId == lessonId,
						lockFlag = lockFlag,
						vipTagText = vipTagText,
						vipDisplayStyle = vipStyle,
						coverProgress = if (isVideo && lessonId == lastStudyProgressMediaId) {
							// Progress is clamped to 0..1000, so 1200 becomes 1000. It applies
							// only to the video row whose lessonId matches
							// lastStudyProgressMediaId.
							lastStudyProgress.coerceIn(0, 1000)
						} else 0
					)
				)
			}
		}
	}

}
