/*
 * Opens ContentActivity from the given ExchangeFailedPop, passing the VIP coin page signal under
 * the "page_content" key. PurchaseCoursesAction uses it as that popup's confirm action.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.popup.ExchangeFailedPop
import com.lorlavio.classroom.refactor.core.extension.jump

internal class ExchangeFailedJump(private val pop: ExchangeFailedPop) :
    () -> Unit {
    override fun invoke() {
        pop.jump(ContentActivity::class.java, Bundle().apply {
            putString("page_content", PageSignal.VIP_COIN.value)
        })
    }
}
