package com.lorlavio.classroom.data

//<editor-fold desc="【影集】【相关信息】">
data class AlbumRelatedInfo(
    /**影集id*/
    val videoId: Int?,
    /**是否包含视频对应业务数据*/
    val isExistVideoRelatedBusiness: Boolean? = null,
    /**是否包含视频讲解信息*/
    val isExistVideoRelatedInformationBusiness: Boolean? = null,
)
//</editor-fold>
