/*
 * Holds an optional three-id callback that starts null until assigned, so callers must invoke it
 * null-safely.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.ViewModel

class BookReadClickActionViewModel : ViewModel() {
    var bookResourceMaterialAction: ((rankClassifyId:Int, bookResourceId: Int, bookResourceMaterialId: Int) -> Unit)? = null
}
