/*
 * Shares a nullable, settable callback that takes an Int through a ViewModel.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.ViewModel

class SynchronousListClickActionViewModel : ViewModel() {

    var toSynchronousCurseDetail:((API:Int) -> Unit)? = null
}
