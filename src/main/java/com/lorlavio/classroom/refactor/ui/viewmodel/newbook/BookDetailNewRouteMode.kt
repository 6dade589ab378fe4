/*
 * Serializable switch between the old and new detail routes.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import java.io.Serializable

enum class BookDetailNewRouteMode : Serializable {
    OLD,
    NEW
}
