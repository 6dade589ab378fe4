/*
 * A stateless function object; each call returns false.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

/**
 * 获取专辑详情信息时的默认标记，始终返回 false
 * */
internal object AlbumDataDefaultFlag : () -> Boolean {
    override fun invoke(): Boolean = false
}
