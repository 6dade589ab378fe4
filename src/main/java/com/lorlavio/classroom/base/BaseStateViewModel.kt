package com.lorlavio.classroom.base

import com.lorlavio.classroom.net.RequestViewModel

/**
 * 基于 [RequestViewModel] 的通用 ViewModel
 */
class BaseStateViewModel : RequestViewModel()
