/*
 * Shares one nullable callback taking two Int arguments; it stays null until a caller assigns it.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.ViewModel

class WrongQuestionClickActionViewModel : ViewModel() {
    var wrongQuestionClickAction: ((Int,Int) -> Unit)? = null
}
