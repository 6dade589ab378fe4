package com.lorlavio.classroom.refactor.ui.fragment

import com.lorlavio.classroom.data.PayData

/**
 * Purpose: No-op callback for pay data.
 */
internal object PayDataAction : (PayData) -> Unit {
    /**
     * Deliberately ignores the pay data, so passing it changes nothing.
     */
    override fun invoke(it: PayData) {}
}
