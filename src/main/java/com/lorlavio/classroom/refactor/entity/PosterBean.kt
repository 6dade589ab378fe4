/*
 * Bundles a path, a task and a bean; none may be null.
 */
package com.lorlavio.classroom.refactor.entity

data class PosterBean(
    val path: String,
    val task:PosterConfigInfoBean,
    val bean: CompleteTaskBean
)
