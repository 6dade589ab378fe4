/*
 * Can be invoked any number of times, and every call starts pay again with the captured info.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import com.lorlavio.classroom.data.SalesConfigInfo

/**
 * Holds the sales config captured at creation, so pay always uses that info, not a later one.
 */
internal class BookDetailNewFragmentPayAction (private val fragment: BookDetailNewFragment, private val info: SalesConfigInfo) : Function0<Unit>
{
    override fun invoke () = fragment.pay(info)
}
