/*
 * Two-value flag telling callers whether to display a dialog.
 */
package com.lorlavio.classroom.data

enum class DialogShowFlag {
    /**
     * 需要显示弹窗
     */
    NEED_SHOW,

    /**
     * 无需显示弹窗
     */
    NO_SHOW,
}
