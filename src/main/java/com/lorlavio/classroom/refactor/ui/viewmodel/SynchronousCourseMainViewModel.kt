/*
 * Holds the screen state for the synchronous course main page as LiveData: subject tabs, book
 * volumes, textbook versions, the remembered default textbook and an activity banner flag with its
 * URL. Dictionary data comes through loadSysDictData, which tries the persisted cache, then the
 * in-memory cache, then the network. Version switch requests are kept per subject in
 * lastRequestMap and stamped with currentRequestGen, so bumpGen must run before them for them to
 * carry the new generation. The book list loaders call getBookList, and one of them then chains
 * the default textbook request to choose a textbook id.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.BookVolumeInfoData
import com.lorlavio.classroom.data.CourseRequest
import com.lorlavio.classroom.data.CurseVersionRequest
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.data.TextDefaultInfo
import com.lorlavio.classroom.data.TextDefaultRequest
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.cache.SysDictInfoCacheManager
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.entity.UserVipData
import com.lorlavio.classroom.utils.SysDictCacheManager

/**
 * 同步课堂主页面 ViewModel —— 数据状态管理
 */
class SynchronousCourseMainViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "SyncCourseMainVM"
    }

    // ========== Activity 权限 ==========
    private val _showShoutAct     = MutableLiveData<Boolean>()
    /**
     * Exposed as MutableLiveData, so outside code can write it as well as loadDictData, which sets
     * it from the courseRapShow entry's status.
     */
    val showShoutAct: MutableLiveData<Boolean>       = _showShoutAct
    private val _initShowShoutAct = MutableLiveData<Boolean>()
    /**
     * True only when courseRapShow has status 1 and the first unfiltered subject has itemValue
     * "chinese".
     */
    val initShowShoutAct: MutableLiveData<Boolean>   = _initShowShoutAct
    /**
     * Has no private backing field; loadDictData fills it from the remark of the last
     * courseRapActivityUrl entry, using an empty string when the remark is null.
     */
    val shoutActUrl               = MutableLiveData<String>()

    // ========== Tab ==========
    private val _tabs = MutableLiveData<ArrayList<SysDictItem>>()
    /**
     * Holds the subject list after loadDictData has removed the subjects hidden for the current
     * grade.
     */
    val tabs: LiveData<ArrayList<SysDictItem>>       = _tabs

    // ========== 册别与版本 ==========
    private val _volumeList   = MutableLiveData<ArrayList<SysDictItem>>()
    val volumeList: LiveData<ArrayList<SysDictItem>> = _volumeList

    private val _versionList  = MutableLiveData<ArrayList<BookVolumeInfoData>>()
    /**
     * Only loadBookListForSubject publishes here; the other book list loaders return their lists
     * through callbacks only.
     */
    val versionList: LiveData<ArrayList<BookVolumeInfoData>> = _versionList

    // ========== 选版记忆 ==========
    private val _defaultTextInfo = MutableLiveData<TextDefaultInfo>()
    /**
     * Only setDefaultPageSelect writes this; the default fetched inside
     * loadBookListAndDefaultForSubject is not published here.
     */
    val defaultTextInfo: LiveData<TextDefaultInfo>   = _defaultTextInfo

    // ========== VIP 状态 ==========
    private val _userVipData = MutableLiveData<UserVipData>()
    val userVipData: LiveData<UserVipData>           = _userVipData

    // ========== 请求代次 ==========
    private val _requestGen = MutableLiveData(0L)
    val requestGen: LiveData<Long>                   = _requestGen
    /**
     * This counter is the source of truth, and _requestGen mirrors it for observers. Both start at
     * 0.
     */
    private var currentRequestGen: Long = 0L

    // 递增 requestGen
    fun bumpGen() {
        // Uses setValue, so it must run on the main thread. The first call moves the generation
        // from 0 to 1.
        currentRequestGen++
        _requestGen.value = currentRequestGen
    }

    // ========== 请求通道 ==========
    private val _updateRequestMap = MutableLiveData<Map<String, CourseRequest>>()
    val updateRequestMap: LiveData<Map<String, CourseRequest>> = _updateRequestMap

    /**
     * Latest request per subject code; observers only receive copies of it, so later edits here
     * never change a map they already hold.
     */
    private val lastRequestMap = mutableMapOf<String, CourseRequest>()

    // ============================================================
    // SysDict 辅助：本地缓存优先
    // ============================================================
    private fun loadSysDictData(onSuccess: (SysDictCacheManager.SynchronousCourseDictData) -> Unit) {
        // Lookup order is persisted cache, then in-memory cache, then network; the first hit
        // parses and returns at once.
        val raw = SysDictCacheManager.get()
        if (raw != null) { onSuccess(SysDictCacheManager.parseSynchronousCourseDictData(raw)); return }
        val mem = SysDictInfoCacheManager.getCachedData() as? Map<*, *>
        if (mem != null) { onSuccess(SysDictCacheManager.parseSynchronousCourseDictData(mem)); return }
        // Network fallback: the raw response goes into the memory cache even when it is not a Map,
        // but onSuccess runs only for a Map. On failure the error is only logged and the caller's
        // callback never runs.
        Request<Any>().apply {
            load { apiService.getSysDictInfoAll() }
            onSuccess { data ->
                SysDictInfoCacheManager.putData(data)
                (data as? Map<*, *>)?.let { onSuccess(SysDictCacheManager.parseSynchronousCourseDictData(it)) }
            }
            onFailed { code, msg -> Log.e(TAG, "loadSysDictData failed: code=$code, msg=$msg") }
            request()
        }
    }

    // ============================================================
    // 版本切换请求
    // ============================================================
    fun setUpdateRequests(requests: Map<String, CourseRequest>) {
        // Replaces the whole set, so subjects missing from requests are dropped.
        lastRequestMap.clear()
        // Each request is copied with gen overwritten by the current generation, whatever gen it
        // arrived with.
        requests.forEach { (k, v) ->
            lastRequestMap[k] = v.copy(gen = currentRequestGen)
        }
        _updateRequestMap.value = lastRequestMap.toMap()
    }

    fun postUpdateRequest(subjectCode: String, textId: Int, gradeId: String, cityCode: String) {
        // Adds or replaces one subject's entry; other subjects keep the generation they were
        // stored with.
        lastRequestMap[subjectCode] = CourseRequest(subjectCode, textId, gradeId, cityCode, currentRequestGen)
        _updateRequestMap.value = HashMap(lastRequestMap)
    }

    // ============================================================
    // 字典数据加载（Tab + 册别 + 弹窗数据）
    // ============================================================
    /**
     * @param gradeId 当前年级ID，用于过滤 subjectShow 中的门类。
     */
    fun loadDictData(gradeId: String?, onComplete: (ArrayList<SysDictItem>, ArrayList<SysDictItem>) -> Unit) {
        Log.d(TAG, "loadDictData: gradeId=$gradeId")
        loadSysDictData { dictData ->
            val subjects   = SysDictCacheManager.copySysDictList(dictData.subjects)
            val subjectShow = SysDictCacheManager.copySysDictList(dictData.subjectShow)
            val bookVolume = SysDictCacheManager.copySysDictList(dictData.bookVolume)

            // Tabs are published unfiltered first; the loop below removes entries from this same
            // list.
            _tabs.value       = subjects

            // 根据年级个性化移除 subjectShow 的门类
            val effectiveId = gradeId.orEmpty().ifEmpty { "firstGrade" }
            for (showSub in subjectShow) {
                // This is a substring test, so a grade id that appears anywhere inside itemValue
                // counts as a match.
                if (showSub.itemValue?.contains(effectiveId) == true) {
                    // The tab removed is the first one whose itemValue equals showSub.itemName.
                    // Each removal changes the list held by _tabs in place and then sets it again,
                    // so observers may be notified once per removal.
                    _tabs.value?.firstOrNull { it.itemValue == showSub.itemName }?.let { item ->
                        val newList = (_tabs.value ?: arrayListOf()).apply { remove(item) }
                        _tabs.value = newList
                    }
                }
            }

            _volumeList.value = bookVolume
            Log.d(TAG, "loadDictData success: tabs=${_tabs.value?.size}, bookVolume=${bookVolume.size}")
            // Runs before the appDefaultConfig entries are read, so the activity LiveData may
            // change after this callback returns.
            onComplete(_tabs.value ?: arrayListOf(), bookVolume)

            // appDefaultConfig → showShoutAct / shoutActUrl / initShowShoutAct
            val appConfig = SysDictCacheManager.copySysDictList(dictData.appDefaultConfig) ?: return@loadSysDictData
            // An empty config leaves the previous activity flags and URL unchanged.
            if (appConfig.isEmpty()) return@loadSysDictData

            val isChinese = subjects.firstOrNull()?.itemValue == "chinese"
            // lastOrNull means that when several entries match, the last one wins.
            appConfig.lastOrNull { it.itemValue == "courseRapShow" }?.let { item ->
                _showShoutAct.value     = item.status == 1
                _initShowShoutAct.value = isChinese && item.status == 1
            }
            appConfig.lastOrNull { it.itemValue == "courseRapActivityUrl" }?.let { item ->
                shoutActUrl.value = item.remark ?: ""
            }
        }
    }

    // ============================================================
    // 年级/册别数据（供版本弹窗使用）
    // ============================================================
    fun loadGradeVolumeForPopup(onComplete: (ArrayList<SysDictItem>, ArrayList<SysDictItem>) -> Unit) {
        // Returns copies of pupilGrades and bookVolume and writes no LiveData.
        loadSysDictData { d ->
            onComplete(
                SysDictCacheManager.copySysDictList(d.pupilGrades),
                SysDictCacheManager.copySysDictList(d.bookVolume)
            )
        }
    }

    // ============================================================
    // 默认版本选择（选版记忆）
    // ============================================================
    fun setDefaultPageSelect(gradeCode: String, subjectCode: String, cityCode: String) {
        Log.d(TAG, "setDefaultPageSelect: gradeCode=$gradeCode, subjectCode=$subjectCode, cityCode=$cityCode")
        // The response is the remembered textbook. It is published even when it is null, because
        // the result is only read through a safe call.
        Request<TextDefaultInfo>().apply {
            load { apiService.setDefaultPageSelect(TextDefaultRequest(gradeCode = gradeCode, cityCode = cityCode, subjectCode = subjectCode)) }
            onSuccess { data ->
                Log.d(TAG, "setDefaultPageSelect success: textbookId=${data?.textbookId}")
                _defaultTextInfo.value = data
            }
            onFailed { code, msg -> Log.e(TAG, "setDefaultPageSelect failed: code=$code, msg=$msg") }
            request()
        }
    }

    // ============================================================
    // 拉取教版列表（用于版本弹窗）
    // ============================================================
    fun loadBookListForSubject(
        gradeCode: String,
        subjectCode: String,
        volumeCode: String,
        regionCode: String,
        onComplete: (List<BookVolumeInfoData>) -> Unit
    ) {
        Request<List<BookVolumeInfoData>>().apply {
            load {
                apiService.getBookList(
                    CurseVersionRequest(
                        gradeCode = gradeCode,
                        subjectCode = subjectCode,
                        volumeCode = volumeCode,
                        regionCode = regionCode
                    )
                )
            }
            // There is no failure handler here, so on failure neither versionList nor onComplete
            // is touched.
            onSuccess { list ->
                val data = (list ?: arrayListOf<BookVolumeInfoData>()) as ArrayList<BookVolumeInfoData>
                _versionList.value = data
                onComplete(data)
            }
            request()
        }
    }

    // ============================================================
    // 仅拉取教版列表（不调用默认版本接口）
    // ============================================================
    fun loadBookListOnlyForSubject(
        gradeCode: String,
        subjectCode: String,
        volumeCode: String,
        regionCode: String,
        onComplete: (textId: Int, version: String, books: List<BookVolumeInfoData>) -> Unit
    ) {
        Log.d(TAG, "loadBookListOnlyForSubject: subject=$subjectCode, grade=$gradeCode, volume=$volumeCode")
        Request<List<BookVolumeInfoData>>().apply {
            load {
                apiService.getBookList(
                    CurseVersionRequest(
                        gradeCode = gradeCode,
                        subjectCode = subjectCode,
                        volumeCode = volumeCode,
                        regionCode = regionCode
                    )
                )
            }
            onSuccess { list ->
                val data = (list ?: arrayListOf<BookVolumeInfoData>()) as ArrayList<BookVolumeInfoData>
                // Picks the first book's id, or 0 when the list is empty. An empty list therefore
                // yields (0, "", empty list).
                val firstId     = data.firstOrNull()?.id ?: 0
                // Version of the book with firstId, falling back to the first book's version and
                // then to an empty string.
                val firstVersion = data.firstOrNull { it.id == firstId }?.version
                    ?: data.firstOrNull()?.version ?: ""
                Log.d(TAG, "loadBookListOnlyForSubject success: subject=$subjectCode, textId=$firstId")
                onComplete(firstId, firstVersion, data)
            }
            onFailed { code, msg -> Log.e(TAG, "loadBookListOnlyForSubject failed: subject=$subjectCode, code=$code, msg=$msg") }
            request()
        }
    }

    // ============================================================
    // 给指定 subject 拉取教版 + 打默认版本
    // ============================================================
    fun loadBookListAndDefaultForSubject(
        gradeCode: String,
        subjectCode: String,
        volumeCode: String,
        regionCode: String,
        onComplete: (textId: Int, version: String, books: List<BookVolumeInfoData>) -> Unit
    ) {
        Log.d(TAG, "loadBookListAndDefaultForSubject: subject=$subjectCode, grade=$gradeCode, volume=$volumeCode")
        Request<List<BookVolumeInfoData>>().apply {
            load {
                apiService.getBookList(
                    CurseVersionRequest(
                        gradeCode = gradeCode,
                        subjectCode = subjectCode,
                        volumeCode = volumeCode,
                        regionCode = regionCode
                    )
                )
            }
            onSuccess { list ->
                val data = (list ?: arrayListOf<BookVolumeInfoData>()) as ArrayList<BookVolumeInfoData>
                // The default textbook request starts only after the book list has arrived, so the
                // two calls run one after the other.
                Request<TextDefaultInfo>().apply {
                    load { apiService.setDefaultPageSelect(TextDefaultRequest(gradeCode = gradeCode, cityCode = regionCode, subjectCode = subjectCode)) }
                    onSuccess { defaultData ->
                        val apiTextId = defaultData?.textbookId
                        // The API's textbookId is used only if it appears in the list. For
                        // example, API id 12 with list ids [5, 7] gives 5, and an empty list gives
                        // 0.
                        val textId = if (apiTextId != null && data.any { it.id == apiTextId }) apiTextId
                                     else data.firstOrNull()?.id ?: 0
                        // Version of the chosen id, falling back to the first book's version and
                        // then to an empty string.
                        val version = data.firstOrNull { it.id == textId }?.version
                            ?: data.firstOrNull()?.version ?: ""
                        Log.d(TAG, "loadBookListAndDefaultForSubject success: subject=$subjectCode, textId=$textId (apiDefault=${defaultData?.textbookId})")
                        onComplete(textId, version, data)
                    }
                    // If this second call fails, onComplete is never called, even though the book
                    // list loaded.
                    onFailed { code, msg -> Log.e(TAG, "loadBookListAndDefaultForSubject setDefault failed: subject=$subjectCode, code=$code, msg=$msg") }
                    request()
                }
            }
            // If the book list request fails, the default textbook request is never sent.
            onFailed { code, msg -> Log.e(TAG, "loadBookListAndDefaultForSubject getBookList failed: subject=$subjectCode, code=$code, msg=$msg") }
            request()
        }
    }
}
