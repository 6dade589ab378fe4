/*
 * Chooses which menu to load when no last-study log is available, then requests that menu or falls
 * back to loading chapter data.
 */
package com.lorlavio.classroom.ui.fragment

import com.angcyo.dsladapter.elseNull

class UseMenuListIdAction(private val fragment: ClickReadFragment) : () -> Unit {
    override fun invoke() {
                    // 优先找到有 chapterIndex 的目录，其次 type 为 2 的目录，最后取第一个
                    val firstMenuId = fragment.pointReadMenuList.firstOrNull { it.chapterIndex != null }?.id
                        ?: fragment.pointReadMenuList.firstOrNull { it.type == 2 }?.id
                        ?: fragment.pointReadMenuList.firstOrNull()?.id

                    firstMenuId?.let {
                        fragment.shouldRestoreIndex = false  // 新 menu id 从头开始
                        fragment.requestMenuAll(it)
                    }
                    .elseNull { fragment.loadChapterData() }
    }
}
