/*
 * Enumerates the two versions a new-point detail snapshot can carry.
 */
package com.lorlavio.classroom.refactor.entity

/**
 * 描述：新点页支持的版本类型。
 */
enum class BookDetailNewPointVersion {
    V1,

    V2
}
