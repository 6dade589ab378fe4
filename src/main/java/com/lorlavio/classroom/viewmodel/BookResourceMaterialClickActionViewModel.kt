/*
 * Holds an optional callback taking a URL, a duration and book details; it starts null until
 * assigned.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.ViewModel

class BookResourceMaterialClickActionViewModel : ViewModel() {
    var bookResourceMaterialAction: ((url: String,duration: Int,bookId: Int,materialType: Int,bookResourceId:Int,bookName:String,version:String,taskId:Int) -> Unit)? = null
}
