/*
 * Defines two distinct integer codes for correct and erroneous evaluation outcomes.
 */
package com.lorlavio.classroom.refactor.entity

/**
 * 评价状态
 */
object EvaluationStatus {
    /**
     * Plain vals, not const, so they cannot serve as annotation arguments.
     */
    val CORRECT = 0

    val ERROR = 1
}
