/*
 * Handler that receives the empty response returned by a study-log save.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.EmptyResponse

val saveStudyLogCallback: ((EmptyResponse) -> Unit) = { loadState ->
    if (loadState.isSuccess){
    }
}
