/*
 * Holds a page name, an optional nested set of parameters and a replace value as immutable Kotlin
 * data classes, which get generated equals, hashCode, copy and toString.
 */
package com.lorlavio.classroom.data

/**
 * The replace field is typed Any?, so it can hold a Boolean or any other value; when it is omitted
 * it is false. It is separate from the replace field inside Params, which is null when omitted.
 */
data class OpenPageParams(
    val name: String?,
    val params: Params?,
    val replace: Any? = false
) {
    /**
     * Every field is nullable, but only some have defaults. A constructor call must therefore pass
     * id through materialId explicitly, even as null, while content, videoList and the later
     * fields can be omitted.
     */
    data class Params(
        val id: String?,
        val itemValue: String? = null,
        val orderId: String? = null,
        val linkUrl: String?,
        val servletId: String?,
        val servletPage: String?,
        val businessId: String?,
        val albumId: String?,
        val bookId: String?,
        val rankId: String?,
        val businessType: String?,
        val title: String?,
        val showShareAndClose: Boolean?,
        val showCloseButton: Boolean?,
        val albumType: String?,
        val buyStatus: String?,
        val planId: String?,
        val nodeId: String?,
        val inCodeContentsId: String?,
        val versionId: String?,
        val versionName: String?,
        val categoryId: String?,
        val categoryName: String?,
        val parentId: String?,
        val materialId: String?,
        val content: String? = null,
        val playIndex: String? = null,
        val videoName: String? = null,
        val videoList: List<Map<String, Any?>>? = null,
        val albumTitle: String? = null,
        val albumCover: String? = null,
        val albumRemark: String? = null,
        val memberCardType: String? = null,
        val memberCardCode: String? = null,
        val videoCount: Int? = null,
        val needVideoTVScreenRights: Boolean? = null,
        val replace: Any? = null
    )
}
