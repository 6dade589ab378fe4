/*
 * Function object taking image paths and an index; calling it does nothing.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

/**
 * 预览图片
 */
internal object PreviewImageListener : (
    List<String>, Int
) -> Unit {
    override fun invoke(list: List<String>, index: Int) {
    }
}
