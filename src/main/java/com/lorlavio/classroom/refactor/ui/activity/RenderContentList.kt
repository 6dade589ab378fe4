/*
 * Fills the adapter with one list item per content entry, in ascending order of sort. Text entries
 * become graphic items. Audio, video and download entries become common items. For a video entry,
 * the activity's video list is set up first.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapter
import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.lorlavio.classroom.refactor.ui.dlsitem.SignupTaskCommonDslItem
import com.lorlavio.classroom.refactor.ui.dlsitem.SignupTaskGraphicDslItem

/**
 * 渲染内容列表处理器
 */
internal class RenderContentList(
    private val detail: SignupTaskDetailBean,
    private val activity: SignupTaskDetailActivity
) : (DslAdapter) -> Unit {
    
    override fun invoke(target: DslAdapter) {
        // A null content list adds nothing. Entries whose type matches none of the cases are
        // skipped.
        detail.contentList?.sortedBy {
            it.sort
        }?.forEach { content ->
            when (content.type) {
                "text" -> {
                    target.invoke(SignupTaskGraphicDslItem(), GraphicItemBinder(content))
                }
                "audio", "video", "download" -> {
                    if (content.type == "video") {
                        // Called once for each video entry, before that entry's item is added.
                        activity.initVideos(content.detailDTOList)
                    }
                    target.invoke(SignupTaskCommonDslItem(), CommonItemBinder(content, activity))
                }
            }
        }
    }
}
