package com.lorlavio.classroom.refactor.request

import com.lorlavio.classroom.refactor.entity.ThemeTopicsContent

/**
 * 评论请求对象
 *
 * @param topicId 话题Id
 * @param userType 用户类型
 * @param userId 个人Id
 * @param parentId 回复的评论Id
 * @param rating 评论留星
 * @param content 评论内容
 * @param themeTopicsContentDTOList 评论附件列表
 */
data class CommentSaveRequest(
    val topicId: Int?,
    val userType: Int?,
    val userId: Int?,
    val parentId: Int?,
    val rating: Int?,
    val content: String?,
    val themeTopicsContentDTOList: List<ThemeTopicsContent>?
)
