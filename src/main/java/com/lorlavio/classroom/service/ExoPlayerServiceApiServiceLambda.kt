/*
 * Supplies the shared RetrofitHelper.INSTANCE as the Api each time this no-argument function is
 * invoked.
 */
package com.lorlavio.classroom.service

import com.lorlavio.classroom.refactor.core.network.Api
import com.lorlavio.classroom.refactor.core.network.RetrofitHelper

internal class ExoPlayerServiceApiServiceLambda : () -> Api {
    override fun invoke(): Api {
        return RetrofitHelper.INSTANCE
    }
}
