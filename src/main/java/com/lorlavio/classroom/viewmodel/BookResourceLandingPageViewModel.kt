/*
 * Fetches landing page data for a rank classify id and exposes the result through LiveData for
 * observers.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.BooksRankClassifyLandingPageData
import com.lorlavio.classroom.net.RequestViewModel

class BookResourceLandingPageViewModel : RequestViewModel() {
    val landingPageData: MutableLiveData<BooksRankClassifyLandingPageData> = MutableLiveData()
    fun getLandingPage(rankClassifyId: Int){
        apiDSL {
            onRequest { mService.getLandingPage(rankClassifyId) }
            onResponse {
                // Failed responses leave the earlier value in place, so observers get no update.
                if (it.isSuccess) landingPageData.value = it.data
            }

        }
    }
}
