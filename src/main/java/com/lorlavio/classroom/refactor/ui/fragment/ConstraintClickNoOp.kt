package com.lorlavio.classroom.refactor.ui.fragment

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 空操作的点击回调。
 */
val ConstraintClickNoOp: (ConstraintLayout) -> Unit = {}
