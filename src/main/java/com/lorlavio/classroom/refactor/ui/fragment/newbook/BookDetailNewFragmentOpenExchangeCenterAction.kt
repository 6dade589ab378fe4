/*
 * Keeps the fragment and opens the exchange center through its jump extension each time it is
 * invoked. The signal value is read at that moment.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.os.Bundle
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.refactor.core.extension.jump

/**
 * Opens ContentActivity with a "page_content" extra set to the exchange center signal value.
 */
internal class BookDetailNewFragmentOpenExchangeCenterAction (private val fragment: BookDetailNewFragment) : Function0<Unit>
{
    override fun invoke () = fragment.jump(ContentActivity::class.java, Bundle().apply { putString("page_content", PageSignal.EXCHANGE_CENTER.value) })
}
