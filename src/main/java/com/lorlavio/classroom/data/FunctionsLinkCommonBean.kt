/*
 * Describes one linked function entry; every property is nullable, so each must be null-checked
 * before use.
 */
package com.lorlavio.classroom.data

/**
 * Besides the id, type codes and link fields, it holds one optional payload per content kind;
 * practice and questions share one type, and ancientPoems is a list.
 */
data class FunctionsLinkCommonBean(
    val id: Int?,
    val name: String?,
    val functionsType: Int?,
    val documentType: Int?,
    val categoryId: Int?,
    val dictCode: String?,
    val linkUrl: String?,
    val servletId: String?,
    val servletPage: String?,
    val isEnable: Int?,

    val content: String?,

    val evaluation: EvaluationApiBean?,

    val appAlbumElements: AppAlbumApiBean?,

    val pointReadingBook: PointReadingBookApiBean?,

    val practice: PracticeQuestionsApiBean?,

    val questions: PracticeQuestionsApiBean?,

    val ancientPoems: List<AncientPoemApiBean>?,

    val clockPlan: ClockPlanApiBean?,

    val shortDTO: ShortApiBean?,

    val videoTopic: VideoTopic?,

    val documentLibraryV1: DocumentLibraryV1?
)
