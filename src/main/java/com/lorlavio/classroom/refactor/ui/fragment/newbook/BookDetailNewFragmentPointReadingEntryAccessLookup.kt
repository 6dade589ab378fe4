package com.lorlavio.classroom.refactor.ui.fragment.newbook

import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewViewModel

/**
 * Forwards the four arguments unchanged to the view model's pointReadingEntryAccess and returns
 * its result.
 */
internal class BookDetailNewFragmentPointReadingEntryAccessLookup (private val viewModel: BookDetailNewViewModel) : (Int, Boolean, Int?, Int?) -> BookDetailNewViewModel.PointReadingEntryAccess
{
    override fun invoke (index: Int, flag: Boolean, first: Int?, second: Int?): BookDetailNewViewModel.PointReadingEntryAccess = viewModel.pointReadingEntryAccess(index, flag, first, second)
}
