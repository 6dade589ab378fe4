package com.lorlavio.classroom.data

// 用于存储展平后的节点及其原始层级
data class FlattenedNode(val originalNode: PointReadData?, val level: Int?)
