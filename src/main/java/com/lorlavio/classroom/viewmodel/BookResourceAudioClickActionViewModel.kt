/*
 * Holds an optional eight-argument callback of ids and book strings; it starts null, so any
 * invocation must be null-safe.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.ViewModel

class BookResourceAudioClickActionViewModel : ViewModel() {
    var bookResourceMaterialAction: ((bookResourceId: Int,bookResourceMaterialId: Int,taskMaterialId: Int,
                                      bookName: String,taskId:Int,
                                      version: String,bookCover:String,imgPath:String
    ) -> Unit)? =
        null
}
