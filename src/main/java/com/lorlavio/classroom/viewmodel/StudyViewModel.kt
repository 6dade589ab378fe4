/*
 * Loads and publishes the data for a study screen: a top banner, learning modules, recently
 * studied items, and the result of a submission check. It also sends requests to delete the study
 * history and to record a study. Each of the three list loaders first pushes the last value kept
 * on `repo` into its LiveData, then requests fresh data. On success it stores the result back on
 * `repo` and publishes it again, so observers get cached data first and live data second.
 */
package com.lorlavio.classroom.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.common.helper.DataRepositoryHelper
import com.lorlavio.classroom.data.CategoryItem
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.EmptyRequest
import com.lorlavio.classroom.data.EmptyResponse
import com.lorlavio.classroom.data.HomeAdData
import com.lorlavio.classroom.data.HomeAdRequestData
import com.lorlavio.classroom.data.LearnCenterCategoryData
import com.lorlavio.classroom.data.LearnModuleParam
import com.lorlavio.classroom.data.LearnRecentParam
import com.lorlavio.classroom.data.QuestionData
import com.lorlavio.classroom.data.RecordStudyParam
import com.lorlavio.classroom.data.SubmitParam
import com.lorlavio.classroom.net.RequestViewModel
import com.lorlavio.classroom.utils.ToastCustomer

class StudyViewModel : RequestViewModel() {
    /**
     * Keeps the last successful banner, module and recent lists, which are replayed as the
     * immediate value before each new request.
     */
    private val repo = DataRepositoryHelper()
    private val _ceramicBannerData = MutableLiveData<List<HomeAdData?>?>()
    val ceramicBannerData: LiveData<List<HomeAdData?>?> = _ceramicBannerData
    private val _learnCenterCategoryData = MutableLiveData<List<LearnCenterCategoryData?>?>()
    val learnCenterCategoryData: LiveData<List<LearnCenterCategoryData?>?> =
        _learnCenterCategoryData
    private val _learnRecentData = MutableLiveData<List<CategoryItem?>?>()
    val learnRecentData: LiveData<List<CategoryItem?>?> = _learnRecentData

    private val _deleteStudyRecordData = MutableLiveData<EmptyResponse?>()
    val deleteStudyRecordData: LiveData<EmptyResponse?> =
        _deleteStudyRecordData

    private val _recordStudyData = MutableLiveData<EmptyResponse?>()
    val recordStudyData: LiveData<EmptyResponse?> =
        _recordStudyData

    private val _checkQuestionSubmit= MutableLiveData<QuestionData?>()
    val checkQuestionSubmit: LiveData<QuestionData?> =
        _checkQuestionSubmit


    fun getAdvertisementTrends() {
        val data = HomeAdRequestData("learnCenterTopBanner", 1)
        // Runs before the request, so the banner LiveData shows the cached list at once; a failed
        // response leaves that cached value in place.
        loadStudyBannerCache()
        apiDSL<CommonResponse<MutableList<HomeAdData>>> {
            onRequest { mService!!.getAdvertisementInfoTrends(data) }
            onResponse {
                if (it.isSuccess) {
                    repo.studyBannerData = it.data
                    _ceramicBannerData.value = it.data
                }
            }
        }
    }

    fun getLearnModules() {
        var applicableGrades: String? = ""
        // Sends the user's gradeId only when logged in and the gradeId is non-empty. For example,
        // logged in with gradeId "3" gives "3", while logged out or a null profile gives "".
        applicableGrades = if (ConfigHelper.isLogin && !TextUtils.isEmpty(
                if (ConfigHelper.userDetailInfo != null) ConfigHelper.userDetailInfo!!.gradeId else null
            )
        ) (if (ConfigHelper.userDetailInfo != null) ConfigHelper.userDetailInfo!!.gradeId else null) else ""
        // Asks for module types 1 through 7; `getLearnRecent` sends the same set.
        val alist = listOf(1, 2, 3, 4, 5, 6, 7)
        val data = LearnModuleParam(applicableGrades, alist)
        loadLearnCenterCache()
        apiDSL<CommonResponse<List<LearnCenterCategoryData>>> {
            onRequest { mService!!.getLearnModules(data) }
            onResponse {
                if (it.isSuccess) {
                    repo.learnCenterData = it.data
                    _learnCenterCategoryData.value = it.data
                }
            }
        }
    }

    fun getLearnRecent() {
        val alist = listOf(1, 2, 3, 4, 5, 6, 7)
        // Caps the recent list at 50 items.
        val data = LearnRecentParam(limit = 50, showModuleTypes = alist)
        loadLearnRecentCache()
        apiDSL<CommonResponse<List<CategoryItem>>> {
            onRequest { mService!!.getLearnRecent(data) }
            onResponse {
                if (it.isSuccess) {
                    repo.learnRecentData = it.data
                    _learnRecentData.value = it.data
                }
            }
        }
    }

    /**
     * Only a successful response is posted, so observers hear nothing when the deletion fails.
     */
    fun deleteStudyRecord() {
        val emptyRequest = EmptyRequest()
        apiDSL<EmptyResponse> {
            onRequest { mService!!.deleteStudyRecord(emptyRequest) }
            onResponse {
                if (it.isSuccess) {
                    _deleteStudyRecordData.value = it
                }
            }
        }
    }

    /**
     * `moduleId` goes into the request unchanged, even when it is null.
     */
    fun saveRecordStudy(moduleId: Int?) {
        val data = RecordStudyParam(moduleId)
        apiDSL<EmptyResponse> {
            onRequest { mService!!.recordStudy(data) }
            onResponse {
                if (it.isSuccess) {
                    _recordStudyData.value = it
                }
            }
        }
    }
    /**
     * Unlike the list loaders, this has no cache and shows a toast with the server message when
     * the response fails.
     */
    fun checkSubmit(businessId: Int?, businessType: Int?) {
        val data = SubmitParam(businessId,  businessType)
        apiDSL<CommonResponse<QuestionData>> {
            onRequest { mService!!.checkSubmit(data) }
            onResponse {
                if (it.isSuccess) {
                    // Copies the caller's ids onto the returned data, so observers can tell which
                    // item the result belongs to. A success with null data posts null.
                    it.data?.apply {
                        this.businessId=businessId
                        this.businessType=businessType
                    }
                    _checkQuestionSubmit.value = it.data
                }else {
                    ToastCustomer.show("${it.msg}")
                }
            }
        }
    }

    /**
     * These loaders assign `value` synchronously, which LiveData allows only on the main thread,
     * so the public fetch methods must be called there.
     */
    private fun loadLearnCenterCache() {
        _learnCenterCategoryData.value = repo.learnCenterData
    }

    private fun loadLearnRecentCache() {
        _learnRecentData.value = repo.learnRecentData
    }

    private fun loadStudyBannerCache() {
        _ceramicBannerData.value = repo.studyBannerData
    }
}
