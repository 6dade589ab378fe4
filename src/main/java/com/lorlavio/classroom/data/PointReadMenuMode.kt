/*
 * Holds two menu ids and the current, previous and next nodes, all nullable.
 */
package com.lorlavio.classroom.data

data class PointReadMenuMode(
    val queryMenuId: Int?,
    val matchedMenuId: Int?,
    val currentNode: PointReadNode?,
    val preNode: PointReadNode?,
    val nextNode: PointReadNode?
)
