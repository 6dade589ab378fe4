/*
 * Lists the states a chapter payload can be in during loading.
 */
package com.lorlavio.classroom.refactor.entity

enum class BookDetailNewPointPayloadState {
    IDLE,
    LOADING,
    LOADED,
    EMPTY,
    FAILED
}
