/*
 * Wraps server calls for a synchronous-course screen, and each call returns LiveData that the UI
 * observes. Every method follows one sequence: build the request body, create a fresh
 * MutableLiveData, give a Request a load lambda that calls apiService and an onSuccess that stores
 * the result, start it with request(), then return the LiveData at once. The value arrives later,
 * and only a successful response sets it; the shown code posts nothing on failure. Each call
 * creates a separate LiveData, so a repeated call needs its new result observed again.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.AfterSaleData
import com.lorlavio.classroom.data.BookVolumeInfoData
import com.lorlavio.classroom.data.CruseInfoData
import com.lorlavio.classroom.data.CurseDetailRequest
import com.lorlavio.classroom.data.CurseListDataRequest
import com.lorlavio.classroom.data.CurseTabListInfoData
import com.lorlavio.classroom.data.CurseVersionRequest
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.data.TextDefaultInfo
import com.lorlavio.classroom.data.TextDefaultRequest
import com.lorlavio.classroom.data.UserCourseRequest
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.entity.PayInfoBean
import com.lorlavio.classroom.refactor.request.PayRequest

/**
 * Relies on BaseViewModel to supply apiService, which every method here calls.
 */
class SynchronousCourseViewModel:BaseViewModel() {

    /**
     * Wraps the id in a CurseDetailRequest; the returned LiveData stays empty until the detail
     * response succeeds.
     */
    fun getSynchronousCourseDetail(id:Int):MutableLiveData<CurseTabListInfoData>{

        val curseDetailRequest = CurseDetailRequest(id)
        val get=MutableLiveData<CurseTabListInfoData>()

        val request= Request<CurseTabListInfoData>()

        request.load { apiService.getSynchronousCourseDetail(curseDetailRequest) }
        // Assigning value uses setValue, which LiveData only permits on the main thread, so this
        // depends on Request invoking onSuccess there.
        request.onSuccess { get.value=it }
        // Called last so that load and onSuccess are already configured when the request starts.
        request.request()
        return get
    }

    /**
     * orderId may be null and is passed unchanged inside AfterSaleData.
     */
    fun getPayOrderStatus(orderId:Int?):MutableLiveData<PayOrderStatusInfoData>{

        val afterSaleData = AfterSaleData(orderId)
        val get=MutableLiveData<PayOrderStatusInfoData>()
        val request= Request<PayOrderStatusInfoData>()
        request.load { apiService.getPayOrderStatus(afterSaleData) }
        request.onSuccess { get.value=it }
        request.request()

        return get
    }

    fun pay(request: PayRequest):MutableLiveData<PayInfoBean>{
        val get=MutableLiveData<PayInfoBean>()
        // The parameter is already named request, so the Request object is named request1 to keep
        // the load lambda's apiService.pay(request) pointing at the PayRequest.
        val request1= Request<PayInfoBean>()
        request1.load { apiService.pay(request) }
        request1.onSuccess { get.value=it }
        request1.request()

        return get
    }

    /**
     * Emits the Boolean the server returns for the save.
     */
    fun saveUserCourse(courseId:Int):MutableLiveData<Boolean>{
        // Only courseId varies; appUserId is fixed as 0 for every save.
        val userCourseRequest = UserCourseRequest(0, courseId)
        val get=MutableLiveData<Boolean>()
        val request= Request<Boolean>()
        request.load { apiService.saveUserCourse(userCourseRequest) }
        request.onSuccess { get.value=it }
        request.request()
        return get
    }

     fun setDefaultPageSelect(gradeCode:String, subjectCode:String, cityCode:String):MutableLiveData<TextDefaultInfo>{
         // The constructor receives cityCode before subjectCode, which is the reverse of the
         // method's parameter order.
         val textDefault = TextDefaultRequest(gradeCode, cityCode, subjectCode)
         val get=MutableLiveData<TextDefaultInfo>()
         val request= Request<TextDefaultInfo>()
         request.load { apiService.setDefaultPageSelect(textDefault) }
         request.onSuccess { get.value=it }
         request.request()
         return get
     }

    /**
     * All three filters are nullable and go into CurseListDataRequest as given.
     */
    fun getSynchronousCourseList(textbookId:Int?, gradeCode:String?, cityCode:String?):MutableLiveData<List<CruseInfoData>>{
        val get=MutableLiveData<List<CruseInfoData>>()
        val curseListDataRequest = CurseListDataRequest(textbookId, gradeCode, cityCode)
        val request= Request<List<CruseInfoData>>()
        request.load{apiService.getSynchronousCourseList(curseListDataRequest)}
        request.onSuccess { get.value=it }
        request.request()

        return get
    }

    fun getBookList(gradeCode:String, subjectCode:String, volumeCode: String, regionCode:String):MutableLiveData<List<BookVolumeInfoData>>{
        val get=MutableLiveData<List<BookVolumeInfoData>>()
        // All four codes are sent together in one CurseVersionRequest.
        val curseVersionRequest = CurseVersionRequest(gradeCode, subjectCode, volumeCode, regionCode)
        val request= Request<List<BookVolumeInfoData>>()
        request.load{apiService.getBookList(curseVersionRequest)}
        request.onSuccess { get.value=it }
        request.request()

        return get
    }

}
