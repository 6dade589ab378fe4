/*
 * Adds resource-page state to the shared page state. It holds the loaded tree, the expanded keys
 * in insertion order, and a flag that defaults to expanding every directory.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import com.lorlavio.classroom.data.BookResourceInfo

class BookDetailNewResourcePageStateHolder(
    tab: BookDetailNewClassifyTab,
    background: BookDetailNewPageBackground
) : BookDetailNewPageStateHolder(tab = tab, background = background) {

    var sourceTree: List<BookResourceInfo> = emptyList()

    val expandedKeys = linkedSetOf<String>()
    var defaultExpandAllDirectories: Boolean = true
}
