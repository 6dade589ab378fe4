/*
 * Plain data holder for one reply, with nullable fields for the replying user, the user replied
 * to, a parent id, a time string, a rating, text and nested ThemeTopicsContent items; only id can
 * be reassigned.
 */
package com.lorlavio.classroom.refactor.entity

data class ThemeTopicsReply(
    var id: Int?,
    val topicId: Int?,
    val userType: Int?,
    val userId: Int?,
    val userName: String?,
    val avatar: String?,
    val replyUserType: Int?,
    val replyUserId: Int?,
    val replyUserName: String?,
    val replyAvatar: String?,
    val parentId: Int?,
    val createTime: String?,
    val rating: Int?,
    val fileContent: String?,
    val content: String?,
    val themeTopicsContentList: List<ThemeTopicsContent>?,
)
