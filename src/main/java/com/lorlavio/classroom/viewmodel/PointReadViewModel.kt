/*
 * Exposes the point-reading screens' server data as LiveData: a menu, chapters, hotspots and
 * answers, notes, book configuration, purchase status and sales configuration. Each query method
 * sends a request through apiDSL and, only on a successful response, writes the payload into an
 * internal MutableLiveData, which UI code reads through a read-only LiveData. A failed request
 * leaves the previous value unchanged. Some calls also write to ConfigHelper, which holds the menu
 * storage key, a cached menu and the saved purchase status. Other calls send data and ignore the
 * reply.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.ChapterData
import com.lorlavio.classroom.data.HotspotChapterData
import com.lorlavio.classroom.data.LastStudyLogData
import com.lorlavio.classroom.data.PointReadAnswer
import com.lorlavio.classroom.data.PointReadAnswerParam
import com.lorlavio.classroom.data.PointReadMenuMode
import com.lorlavio.classroom.data.PointReadNoteData
import com.lorlavio.classroom.data.PointReadNoteParam
import com.lorlavio.classroom.data.PointReadingConfigData
import com.lorlavio.classroom.data.PointReadingMenu
import com.lorlavio.classroom.data.RankClassifyPointReadingTypeRequest
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.data.SalesConfigInfo
import com.lorlavio.classroom.net.RequestViewModel

class PointReadViewModel : RequestViewModel() {
	/**
	 * Each underscored holder is internal, so other code in the module can set it; observers
	 * should use the matching read-only property.
	 */
	internal val _muLuListData = MutableLiveData<PointReadingMenu>()
	val muLuListData: LiveData<PointReadingMenu> get() = _muLuListData

	internal val _chapterData = MutableLiveData<List<ChapterData>>()
	val chapterData: LiveData<List<ChapterData>> get() = _chapterData

	internal val _hotspotChapter = MutableLiveData<HotspotChapterData>()
	val hotspotChapter: LiveData<HotspotChapterData> get() = _hotspotChapter

	/**
	 * 获取点读档案(笔记)
	 */
	internal val _pointReadRecord = MutableLiveData<PointReadNoteData>()
	val pointReadRecord: LiveData<PointReadNoteData> get() = _pointReadRecord

	internal val _chapterHotspotAnswerList = MutableLiveData<List<PointReadAnswer>>()
	val chapterHotspotAnswerList: LiveData<List<PointReadAnswer>> get() = _chapterHotspotAnswerList

	internal val _pointReadingConfigData = MutableLiveData<List<PointReadingConfigData>>()

	val pointReadingConfigData: LiveData<List<PointReadingConfigData>>
		get() = _pointReadingConfigData

	internal val _buySectionStatusData = MutableLiveData<BuySectionStatusData>()

	val buySectionStatusData: LiveData<BuySectionStatusData>
		get() = _buySectionStatusData


	internal val _bookSalesConfigData = MutableLiveData<SalesConfigInfo>()

	val bookSalesConfigData: LiveData<SalesConfigInfo>
		get() = _bookSalesConfigData

	/**
	 * 點讀書相關配置數據，包括ai配置，領取配置
	 */
	internal val _menuAllData = MutableLiveData<PointReadingMenu>()

	val menuAllData: LiveData<PointReadingMenu>
		get() = _menuAllData


	/**
	 * 點讀書相關配置數據，包括ai配置，領取配置
	 */
	internal val _menuModeData = MutableLiveData<PointReadMenuMode>()

	val menuModeData: LiveData<PointReadMenuMode>
		get() = _menuModeData

	/**
	 * Unlike the other holders, this one is private, so it can only be set by
	 * fetchPointReadingBusinessType.
	 */
	private val _pointReadingRefBusinessType = MutableLiveData<String>()

	val pointReadingRefBusinessType: LiveData<String>
		get() = _pointReadingRefBusinessType

	/**
	 * Resolves the business type. With routing disabled it returns the normalized fallback, and
	 * with routing enabled it asks the server and keeps the fallback unless the reply succeeds
	 * with non-empty data.
	 */
	suspend fun fetchPointReadingBusinessType(businessId: Int?, fallbackBusinessType: String? = null): String? {
		val fallback = ConfigHelper.normalizePointReadingBusinessType(fallbackBusinessType)
		if (!ConfigHelper.pointReadingTypeRoutingEnabled) {
			if (!fallback.isNullOrEmpty()) {
				// postValue is used because this suspend function may resume off the main thread;
				// empty or null types are returned but never published.
				_pointReadingRefBusinessType.postValue(fallback)
			}
			return fallback
		}

		var businessType = fallback
		if (businessId != null) {
			// Rank-classify books use their own endpoint; for example, a fallback of
			// BOOK_RANK_CLASSIFY_V2 with businessId 5 calls getRankClassifyPointReadingType with a
			// request built from 5.
			val result = if (fallback == "BOOK_RANK_CLASSIFY" || fallback == "BOOK_RANK_CLASSIFY_V2") {
				mService.getRankClassifyPointReadingType(RankClassifyPointReadingTypeRequest(businessId))
			} else {
				mService.getPointReadingType(businessId)
			}
			if (result.isSuccess && !result.data.isNullOrEmpty()) {
				// The server value is normalized the same way as the fallback, so both paths yield
				// values in one form.
				businessType = ConfigHelper.normalizePointReadingBusinessType(result.data)
			}
		}

		if (!businessType.isNullOrEmpty()) {
			_pointReadingRefBusinessType.postValue(businessType)
		}
		return businessType
	}

	/**
	 * 获取点读数据
	 */
	fun getMenuListData(businessId: Int?, businessType: String?) = apiDSL {
		onRequest {
			requestMenuListData(businessId, businessType)
		}
		
		onResponse {
			if (it.isSuccess) {
				// setValue is used here, which LiveData allows only on the main thread.
				_muLuListData.value = it.data
			}
		}
	}

	/**
	 * 获取点读目录书籍目录和章节数据
	 */
	fun getMenuAllList(businessId: Int?, businessType: String?) {
		// Builds the storage key from both arguments, so ids 12 and BOOK give "12_BOOK" and nulls
		// give "null_null". The key is assigned before the cache check, so it is set even when the
		// method returns early.
		ConfigHelper.pointMenuStorageId = "${businessId}_${businessType}"
		// A cached menu for this storage id is used instead of a request
		if (ConfigHelper.pointReadingMenu != null) {
			_menuAllData.value = ConfigHelper.pointReadingMenu
			return
		}
		apiDSL {
			onRequest {
				// A null businessType is sent as an empty string.
				requestMenuAllList(businessType.orEmpty(), businessId)
			}

			onResponse {
				if (it.isSuccess) {
					_menuAllData.value = it.data
				}
			}
			
			// The error handler returns false and does not update any LiveData.
			onError {
				false
			}
		}
	}

	/**
	 * 获取点读目录书籍目录和章节数据
	 */
	fun getMenuAllList(menuId: Int?) {
		// Uses a "menuId_" prefix, so menuId 7 gives "menuId_7", which cannot match the key format
		// of the other overload. This overload does not check the cached menu and always makes a
		// request.
		ConfigHelper.pointMenuStorageId = "menuId_${menuId}"
		
		apiDSL {
			onRequest {
				requestMenuModeList(menuId)
			}
			
			onResponse {
				if (it.isSuccess) {
					// The result goes to menuModeData, not menuAllData, so screens using this
					// overload must observe menuModeData.
					_menuModeData.value = it.data
				}
			}
			
			onError {
				false
			}
		}
	}

	/**
	 * 获取点读目录章节
	 */
	fun getChapterList(menuId: Int?) = apiDSL {
		onRequest {
			ChapterListRequest(this@PointReadViewModel, menuId).call()
		}
		
		onResponse {
			if (it.isSuccess) {
				_chapterData.value = it.data
			}
		}
	}

	/**
	 * 获得热区+回答列表
	 */
	fun getHotspotChapter(chapterId: Int?) = apiDSL {
		onRequest {
			HotspotChapterRequest(this@PointReadViewModel, chapterId).call()
		}
		
		onResponse {
			if (it.isSuccess) {
				_hotspotChapter.value = it.data
			}
		}
	}

	/**
	 * 批量保存点读章节答案
	 */
	fun batchSaveChapterHotspotAnswer(pointReadAnswersParam: PointReadAnswerParam) = apiDSL {
		// The save request is sent without a response handler, so callers get no LiveData update.
		onRequest {
			mService.batchSaveChapterHotspotAnswer(pointReadAnswersParam)
		}
	}

	/**
	 * 获取点读档案(笔记)
	 */
	fun getPointRecord(pointReadNote: PointReadNoteParam) = apiDSL {
		onRequest {
			mService.getPointRecord(pointReadNote)
		}
		
		onResponse {
			if (it.isSuccess) {
				_pointReadRecord.value = it.data
			}
		}
	}

	/**
	 * 获取热区+回答列表
	 */
	fun getChapterHotspotAnswerList(chapterId: Int?) = apiDSL {
		onRequest {
			ChapterHotspotAnswerListRequest(this@PointReadViewModel, chapterId).call()
		}
		
		onResponse {
			if (it.isSuccess) {
				_chapterHotspotAnswerList.value = it.data
			}
		}
	}

	/**
	 * 获取书籍配置
	 */
	fun grtPointReadingModeConfig(bookId: Int?) = apiDSL {
		onRequest {
			requestPointReadingModeConfig(bookId)
		}
		
		onResponse {
			if (it.isSuccess) {
				_pointReadingConfigData.value = it.data
			}
		}
	}

	/**
	 * 查询点读书籍购买书籍状态
	 */
	fun getBuySectionStatus(bookId: Int?) = apiDSL {
		onRequest {
			mService.getBuySectionStatus(bookId)
		}
		
		onResponse {
			if (it.isSuccess) {
				_buySectionStatusData.value = it.data
				// A null bookId is stored as 0, and the saved id is written together with the
				// status data.
				ConfigHelper.savedBuyBookId = bookId?: 0
				ConfigHelper.buySectionStatusData = it.data
			}
		}
	}

	/**
	 * 查询书籍配置
	 */
	fun getBookSalesConfig(bookId: Int?) = apiDSL {
		onRequest {
			mService.getBookSalesConfig(bookId)
		}
		
		onResponse {
			if (it.isSuccess) {
				_bookSalesConfigData.value = it.data
			}
		}
	}

	/**
	 * 获取点击领取的书籍配置
	 */
	fun getReceiveBooks(bookId: Int?) = apiDSL {
		onRequest {
			// The response is ignored; this call exists only for its server-side effect.
			requestReceiveBooks(bookId)
		}
		
		onResponse {
		}
	}

	/**
	 * 记录点读章节学习日志
	 */
	fun saveStudyLog(pointReadingChapterId: Int?) = apiDSL {
		onRequest {
			// Logging the study record is fire-and-forget, and the reply is discarded.
			saveStudyLogRequest(pointReadingChapterId)
		}
		
		onResponse {
		}
	}

	/**
	 * 获取最后一次点读书籍学习章节
	 */
	fun getLastStudyLog(pointReadingBookId: Int): MutableLiveData<LastStudyLogData> {
		// Each call returns a new LiveData that only this request fills, so callers must observe
		// the returned object. It stays empty if the request fails.
		return MutableLiveData<LastStudyLogData>().also { liveData ->
			apiDSL {
				onRequest {
					mService.getLastStudyLog(pointReadingBookId)
				}
				
				onResponse {
					if (it.isSuccess) {
						liveData.value = it.data
					}
				}
			}
		}
	}

	/**
	 * 记录前端学习时长
	 */
	fun reportStudyDuration(list: List<ReportStudyRequest>) = apiDSL {
		onRequest {
			// The whole list is sent in one request, and the reply is ignored.
			mService.reportStudyDuration(list)
		}
		
		onResponse {
		}
	}

}
