package com.lorlavio.classroom.data

/**
 * 请求体为空
 */
class EmptyRequest()
