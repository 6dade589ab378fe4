/*
 * Holds one sign-up task or chapter node that can nest child nodes of the same type, with derived
 * properties that classify the node and choose which child list to use.
 */
package com.lorlavio.classroom.refactor.entity

data class SignupTaskBean(
    val id: Int?, // 任务id
    val clockPlanId: Int?,
    val type: Int?,
    val taskName: String?,
    val taskTag: String?,
    val taskGroupType: String?, // 跟读 follow
    val completeType: Int?,
    val maxCompleteNum: Int?,
    val clockNum: Int?,
    val isTried: Boolean?,
    val isVirtual: Boolean?,
    val isAloneTask: Boolean?,
    val beginTime: String?,
    val endTime: String?,
    val completeTime: String?,
    val isComplete: Boolean?,
    val isEnabled: Boolean?,
    val nextUnlockDate: String?,
    val taskNum: Int?,
    val studyType: Int?,
    val status: Int?,
    val taskCount: Int?,
    val completeNum: Int?,
    val postStatus: Int?,
    val taskList: List<SignupTaskBean>?,
    val children: List<SignupTaskBean>?,
) {
    /**
     * Falls back to children only when taskList is null, so an empty taskList still wins.
     */
    val childrenTaskList: List<SignupTaskBean>?
        get() = taskList ?: children

    val isChapter: Boolean // 是否是章节
        get() = type == 1

    /**
     * The match is exact and case-sensitive, and a null taskGroupType gives false.
     */
    val isFollow: Boolean
        get() = taskGroupType == "follow"

    // 这里返回空字符串或者下个解锁日期加“解锁”
    fun nextUnlockDateStr(): String {
        // Only null or empty counts as absent; a whitespace value such as " " still gets the
        // suffix.
        return if (nextUnlockDate.isNullOrEmpty()) "" else nextUnlockDate + " 解锁"
    }
}
