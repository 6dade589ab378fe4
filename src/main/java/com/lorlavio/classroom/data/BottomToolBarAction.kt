/*
 * Describes one bottom toolbar action: its label, its point-read action and optional SKU rights.
 */
package com.lorlavio.classroom.data

import com.lorlavio.classroom.refactor.entity.SkuRights

data class BottomToolBarAction(
    val displayName: String?,
    val actionType: PointReadAction,
    val skuRights: SkuRights? = null
)
