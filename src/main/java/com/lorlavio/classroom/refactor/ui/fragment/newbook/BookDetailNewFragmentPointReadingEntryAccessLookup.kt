/*
 * Wraps the view model in a four-argument function type so it can be passed wherever such a
 * function is expected. Null menuId and chapterId values pass through as null.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewViewModel

/**
 * Forwards the four arguments unchanged to the view model's pointReadingEntryAccess and returns
 * its result.
 */
internal class BookDetailNewFragmentPointReadingEntryAccessLookup (private val viewModel: BookDetailNewViewModel) : (Int, Boolean, Int?, Int?) -> BookDetailNewViewModel.PointReadingEntryAccess
{
    override fun invoke (classifyId: Int, rowLocked: Boolean, menuId: Int?, chapterId: Int?): BookDetailNewViewModel.PointReadingEntryAccess = viewModel.pointReadingEntryAccess(classifyId, rowLocked, menuId, chapterId)
}
