package com.lorlavio.classroom.data

/**
 *名句名篇项Bean
 */
data class AncientPoemApiBean(
    /**唯一标识*/
    val id: Int?,
    /**封面名称*/
    val coverName: String?,
    /**封面对象路径*/
    val coverUrl: String?,
    /**标题*/
    val title: String?,
    /**作者名称*/
    val author: String?,
    /**朝代*/
    val dynasty: String?
)
