/*
 * Loads resource-center categories and document-library pages through apiDSL requests and
 * publishes the results as LiveData. Each public method builds its request in onRequest with
 * mService. Its onResponse writes one backing MutableLiveData only when isSuccess is true, so a
 * failed call leaves the previous value in place. Observers read the public LiveData properties,
 * which expose the same objects read-only. The two page methods share one pattern but split their
 * output: either the full page, or only a Boolean saying whether the page has entries.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.CategoryTreeByCategoryData
import com.lorlavio.classroom.data.CategoryTreeByCategoryParam
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PageAppDocumentLibraryData
import com.lorlavio.classroom.data.PageAppDocumentLibraryParam
import com.lorlavio.classroom.net.RequestViewModel

class DataCenterViewModel: RequestViewModel() {
    // 资源中心根据分类层级获取分类
    private val _categoryByLevelData = MutableLiveData<List<CategoryTreeByCategoryData.CategoryByLevelData>>()
    val categoryByLevelData: LiveData<List<CategoryTreeByCategoryData.CategoryByLevelData>> = _categoryByLevelData

    // 资源中心根据父类获取子分类
    private val _categoryTreeByCategoryData = MutableLiveData<List<CategoryTreeByCategoryData>>()
    val categoryTreeByCategoryData: LiveData<List<CategoryTreeByCategoryData>> = _categoryTreeByCategoryData

    // 获取文档库列表
    private val _pageAppDocumentLibraryData = MutableLiveData<PageAppDocumentLibraryData>()
    val pageAppDocumentLibraryData: LiveData<PageAppDocumentLibraryData> = _pageAppDocumentLibraryData

    // 获取书籍配套的资源列表
    private val _booksRefDocumentLibraryData = MutableLiveData<PageAppDocumentLibraryData>()
    val booksRefDocumentLibraryData: LiveData<PageAppDocumentLibraryData> = _booksRefDocumentLibraryData


    // 检查：书籍资源是否有二级分类
    private val _checkBookResourcesClassify = MutableLiveData<Boolean>()
    /**
     * Receives null, not false, when a successful response carries no page or no list, so
     * observers must handle three states.
     */
    val checkBookResourcesClassify: LiveData<Boolean> = _checkBookResourcesClassify

    // 检查：免费素材是否有二级分类
    private val _checkFreeResourcesClassify = MutableLiveData<Boolean>()
    val checkFreeResourcesClassify: LiveData<Boolean> = _checkFreeResourcesClassify

    /**
     * 获取二级分类列表
     */
    fun getDocumentLibraryHome(id: Int?){
        this.apiDSL<CommonResponse<List<CategoryTreeByCategoryData>>> {
            onRequest {
                // Only id is set; a null id is passed through to the request unchanged.
                val data = CategoryTreeByCategoryParam(
                    id = id
                )
                mService.getAppHomeCategoryTreeByCategoryId(data)
            }

            onResponse {
                if (it.isSuccess) {
                    // Replaces the whole previous list rather than merging with it.
                    _categoryTreeByCategoryData.value = it.data
                }
            }
        }
    }

    /**
     * 按层级获取分类列表
     */
    fun getAppHomeCategoryByLevel(level: Int?){
        this.apiDSL<CommonResponse<List<CategoryTreeByCategoryData.CategoryByLevelData>>> {
            onRequest {
                // Only level is set here, while getDocumentLibraryHome sets only id; any other
                // fields keep their constructor defaults.
                val data = CategoryTreeByCategoryParam(
                    level = level
                )
                mService.getAppHomeCategoryByLevel(data)
            }

            onResponse {
                if (it.isSuccess) {
                    _categoryByLevelData.value = it.data
                }
            }
        }
    }

    // isUpdateUI 不为 true 时只检查是否有数据
    fun getPageAppDocumentLibrary(param: PageAppDocumentLibraryParam, isUpdateUI: Boolean? = true){
        this.apiDSL<CommonResponse<PageAppDocumentLibraryData>> {
            onRequest {
                mService.getPageAppDocumentLibrary(param)
            }

            onResponse {
                if (it.isSuccess) {
                    // Only an explicit true publishes the page; false and null both take the else
                    // branch, which records emptiness alone. For example, a page with 0 items sets
                    // checkFreeResourcesClassify to false.
                    when(isUpdateUI) {
                        true -> _pageAppDocumentLibraryData.value = it.data
                        else -> _checkFreeResourcesClassify.value = it.data?.data?.isNotEmpty()
                    }
                }
            }
        }
    }

    /**
     * Mirrors getPageAppDocumentLibrary for book-linked resources, writing
     * booksRefDocumentLibraryData or checkBookResourcesClassify instead.
     */
    fun getBooksRefDocumentLibraryPage(param: PageAppDocumentLibraryParam, isUpdateUI: Boolean? = true){
        this.apiDSL<CommonResponse<PageAppDocumentLibraryData>> {
            onRequest {
                mService.getBooksRefDocumentLibraryPage(param)
            }

            onResponse {
                if (it.isSuccess) {
                    when(isUpdateUI) {
                        true -> _booksRefDocumentLibraryData.value = it.data
                        else -> _checkBookResourcesClassify.value = it.data?.data?.isNotEmpty()
                    }
                }
            }
        }
    }

}
