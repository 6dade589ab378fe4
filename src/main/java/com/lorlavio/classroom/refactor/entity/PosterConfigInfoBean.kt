/*
 * Bundles a poster configuration, the user's saved selection and preview data, each nullable.
 */
package com.lorlavio.classroom.refactor.entity

data class PosterConfigInfoBean(
    /* 海报配置 */
    val posterConfig: PosterConfig?,
    /* 用户设置记录 */
    val userSelection: UserSelection?,
    /* 预览数据 */
    val previewData: PreviewData?
)
