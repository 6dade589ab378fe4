/*
 * Keeps the system dictionary payload in two places, in memory and as JSON in ConfigHelper, and
 * turns parts of it into SysDictItem lists. save writes both places. get returns the in-memory
 * value, or rebuilds it from the stored JSON when memory is empty. clear empties both. The list
 * helpers look up keys in the untyped payload and convert each value with a JSON round-trip.
 * getGradeGroupList pairs each grade entry with the list stored under that grade's own code.
 */
package com.lorlavio.classroom.utils

import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.data.UserGuideEntity
import com.lorlavio.classroom.refactor.core.extension.get
import com.lorlavio.classroom.viewmodel.SysDictType

object SysDictCacheManager {
    /**
     * Volatile so that a value written by save or get on one thread is seen on others; nothing is
     * locked, so two concurrent get calls may each parse the stored JSON.
     */
    @Volatile
    private var memory: Any? = null

    fun save(data: Any?) {
        // A null payload is ignored rather than wiping the cache; clear is the only way to empty
        // it.
        if (data == null) return
        memory = data
        ConfigHelper.sysDictInfoAllData = GsonUtils.toJson(data)
    }

    fun get(): Any? {
        memory?.let { return it }
        val raw = ConfigHelper.sysDictInfoAllData
        // Blank stored JSON means nothing was saved or clear ran, so null is returned without
        // parsing; a parse failure also gives null.
        if (raw.isBlank()) return null
        return runCatching {
            GsonUtils.fromJson<Any>(
                raw,
                GetDataTypeToken().type
            )
        }.getOrNull().also { memory = it }
    }

    fun clear() {
        memory = null
        ConfigHelper.sysDictInfoAllData = ""
    }

    /**
     * The default data is evaluated on each call, so a call without arguments reads through get().
     * With isShowPupil true, only the grade whose itemValue is "pupil" is kept and the loop stops
     * after it. For example, grades [junior, pupil] give just one group built from data["pupil"].
     * Entries that lack itemValue or itemName, or that have no top-level list under their code,
     * are skipped.
     */
    fun getGradeGroupList(data: Any? = get(), isShowPupil: Boolean? = false): ArrayList<UserGuideEntity> {
        if (data == null) return ArrayList()
        val gradeListRaw = data.get(SysDictType.GRADE.key) ?: return ArrayList()
        val gradeList = gradeListRaw as? List<*> ?: return ArrayList()
        val result = ArrayList<UserGuideEntity>()
        for (gradeItem in gradeList) {
            val gradeCode = gradeItem.get("itemValue")?.toString() ?: continue
            if (isShowPupil == true && gradeCode != "pupil") continue
            val groupName = gradeItem.get("itemName")?.toString() ?: continue
            val itemsRaw = data.get(gradeCode) ?: continue
            val items = itemsRaw.formatSysDictArrayList()
            result.add(UserGuideEntity(items, groupName, gradeCode))
            if (isShowPupil == true) break
        }
        return result
    }

    fun getSysDictList(data: Any?, type: SysDictType): ArrayList<SysDictItem> {
        val raw = data?.get(type.key)
        return raw.formatSysDictArrayList()
    }

    fun getSysDictList(data: Any?, key: String): ArrayList<SysDictItem> {
        val raw = data?.get(key)
        return raw.formatSysDictArrayList()
    }

    /**
     * The returned list is new and holds copy() of each item, so adding or removing entries in it
     * leaves list untouched.
     */
    fun copySysDictList(list: List<SysDictItem>): ArrayList<SysDictItem> {
        return ArrayList(list.map { it.copy() })
    }

    data class SynchronousCourseDictData(
        val subjects: ArrayList<SysDictItem>,
        val subjectShow: ArrayList<SysDictItem>,
        val bookVolume: ArrayList<SysDictItem>,
        val pupilGrades: List<SysDictItem>,
        val appDefaultConfig: ArrayList<SysDictItem>,
    )

    fun parseSynchronousCourseDictData(data: Any?): SynchronousCourseDictData {
        val subjects = getSysDictList(data, SysDictType.SUBJECT)
        val subjectShow = getSysDictList(data, SysDictType.SUBJECTSHOW)
        val bookVolume = getSysDictList(data, SysDictType.BOOKVOLUME)
        val pupilGrades = getGradeGroupList(data, isShowPupil = true)
            .firstOrNull()
            ?.items
            .orEmpty()
        val appDefaultConfig = getSysDictList(data, SysDictType.APP_DEFAULT_CONFIG)
        return SynchronousCourseDictData(
            subjects = subjects,
            subjectShow = subjectShow,
            bookVolume = bookVolume,
            pupilGrades = pupilGrades,
            appDefaultConfig = appDefaultConfig
        )
    }

    /**
     * Round-trips through JSON to turn Gson's untyped maps into SysDictItem objects; a missing key
     * yields an empty list.
     */
    private fun Any?.formatSysDictArrayList(): ArrayList<SysDictItem> {
        return GsonUtils.fromJson<ArrayList<SysDictItem>>(GsonUtils.toJson(this), FormatSysDictArrayListType().type)
            ?: ArrayList()
    }
}
