/*
 * Holds a settable Int callback, null until some caller assigns it.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.ViewModel

class ExchangeMaterialClickActionViewModel : ViewModel() {
    var exchangeMaterialAction: ((Int) -> Unit)? = null
}
