/*
 * Supplies the shared Api instance held by RetrofitHelper whenever this no-argument function
 * object is called.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.lorlavio.classroom.refactor.core.network.Api
import com.lorlavio.classroom.refactor.core.network.RetrofitHelper

internal object ApiServiceProvider : () -> Api {
    override fun invoke(): Api {
        return RetrofitHelper.INSTANCE
    }
}
