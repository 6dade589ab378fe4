/*
 * Gives main-screen pages three shared event channels: one page calls a trigger method and other
 * pages observing the matching LiveData react. Each value stays held, so an observer that attaches
 * later also receives the last event.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lorlavio.classroom.data.CategoryItem
import com.lorlavio.classroom.data.ClickType
import com.lorlavio.classroom.data.HomeAdInfoData

/**
 * @Describe: 主页面跨页面通讯
 */
class MainEventViewModel:ViewModel() {

    private val _bannerEvent = MutableLiveData<HomeAdInfoData>()
    val bannerEvent: LiveData<HomeAdInfoData> = _bannerEvent

    /**
     * Accepts null, so observers of bannerEvent must handle a null ad. Because it uses setValue,
     * it must be called on the main thread.
     */
    fun triggerBannerClick(adInfo: HomeAdInfoData?) {
        _bannerEvent.value = adInfo
    }
    /**
     * 触发分类点击
     * Pair(分类项, isClassifyPop:判断是否分类中内容)
     */

    private val _categoryItemEvent = MutableLiveData<Pair<CategoryItem?,Boolean>>()
    val categoryItemEvent: LiveData<Pair<CategoryItem?,Boolean>> = _categoryItemEvent

    /**
     * Packs the item and the flag into one Pair so that observers get both in a single update. The
     * item may be null while the flag is still set.
     */
    fun triggerCategoryItemClick(itemData: CategoryItem?, isClassifyPop:Boolean) {
        _categoryItemEvent.value = Pair(itemData,isClassifyPop)
    }

    private val _studyViewClickEvent = MutableLiveData<ClickType>()
    val studyViewClickEvent: LiveData<ClickType> = _studyViewClickEvent
    fun triggerStudyViewClick(clickType: ClickType) {
        _studyViewClickEvent.value = clickType
    }

}
