/*
 * Runs a bottom popup for choosing a volume and then a textbook version, with a preview card for
 * the chosen book. `initView` first flags the starting volume and version from the passed codes or
 * book id, then fills two three-column grids. Picking a volume calls `getBookList`, whose
 * successful result goes into `_bookVolume`. The observer registered at the end of `initView` then
 * replaces `versionList` and rebuilds the version grid. `volumeCode`, `subjectCode` and
 * `selectVersion` are shared between these handlers, and confirm reads the flagged items back from
 * both adapters before calling `selectTypeListener` and dismissing.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.data.BookVolumeInfoData
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.angcyo.dsladapter.isListEmpty
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.CurseVersionRequest
import com.lorlavio.classroom.databinding.PopBookVolumeBinding
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.ui.dslitem.CurseVersionDslItem
import com.lorlavio.classroom.ui.dslitem.CurseVolumeDslItem
import com.lorlavio.classroom.utils.AuthManager
import com.lorlavio.classroom.utils.ImageLoader

/**
 * Applies the configuring block before `showT`, so `selectTypeListener` is in place first; the
 * popup is destroyed when dismissed.
 */
fun showBookVolumePopup(
    context: Context,
    gradeName: String,
    list: ArrayList<SysDictItem>,
    version: String,
    selectVolume: String,
    mSubjectCode: String,
    gradeCode: String,
    cityCode: String,
    defaultBookId: Int? = null,
    defaultVolumeCode: String? = null,
    versionList: ArrayList<BookVolumeInfoData>,
    hideVolumeSection: Boolean = false,
    popup: BookVolumePop.() -> Unit
) {
    BookVolumePop(
        context,
        gradeName,
        list,
        version,
        selectVolume,
        mSubjectCode,
        gradeCode,
        cityCode,
        defaultBookId,
        defaultVolumeCode,
        versionList,
        hideVolumeSection
    ).apply(popup).showT(isDestroyOnDismiss = true)
}

class BookVolumePop(
    context: Context,
    var gradeName: String,
    var list: ArrayList<SysDictItem>,
    var selectVersion: String,
    var selectVolumeCode: String,
    var mSubjectCode: String,
    var gradeCode: String,
    var cityCode: String,
    var defaultBookId: Int? = null,
    var defaultVolumeCode: String? = null,
    var versionList: ArrayList<BookVolumeInfoData>,
    var hideVolumeSection: Boolean = false
) : BaseBottomPopupView<PopBookVolumeBinding>(context) {
    private var pos = 0
    /**
     * Arguments are, in order: the id of the flagged version, or 0 if none; the volume code;
     * `subjectCode`; the version name without zero-width spaces; the volume name; and
     * `versionList`, which may have been refilled by the observer.
     */
    var selectTypeListener: (textBookId: Int, selectVolumeCode: String, subjectCode: String, selectVersion: String, selectVolume: String, versionList: ArrayList<BookVolumeInfoData>) -> Unit =
        { _, _, _, _, _, _ -> }
    /**
     * Takes the same priority as the volume flags in `initView`, then follows each volume tap and
     * is sent to `getBookList`.
     */
    private var volumeCode = ""
    /**
     * Comes from whichever version is flagged, not from `mSubjectCode`, which is the value used
     * for requests.
     */
    private var subjectCode = ""

    /**
     * Written only by `getBookList` on a successful response and read by the observer in
     * `initView`.
     */
    private val _bookVolume = MutableLiveData<List<BookVolumeInfoData>>()
    val bookVolume: LiveData<List<BookVolumeInfoData>> = _bookVolume

    private var textBookId=0
    override fun initView() {
//        将默认的册序号变为选择状态,默认第一册
        if (!list.isListEmpty()) {
            // Only the first flagged item is cleared, before one new item is flagged.
            list.find {
                it.isSelect
            }?.isSelect = false
            // Priority runs `selectVolumeCode`, then `defaultVolumeCode`, then the first item.
            // `defaultVolumeCode?.isEmpty() != false` is true for null (null != false) and for "",
            // so both fall back to the first item. A code that matches nothing leaves no volume
            // flagged.
            if (selectVolumeCode.isNotEmpty()) {
                //变为选中状态
                list.find {
                    it.itemValue == selectVolumeCode
                }?.isSelect = true
            } else if (defaultVolumeCode?.isEmpty() != false) {
                list.first().isSelect = true
            } else {
                list.find {
                    it.itemValue == defaultVolumeCode
                }?.isSelect = true
            }
        }
        //        册序号的选择为空时，不显示
        if (hideVolumeSection || list.isListEmpty()) {
            // The section is hidden when asked for or when there are no volumes; confirm and
            // `setTopData` then read `ConfigHelper.volumeCode` instead of a flag.
            mBinding.llVolume.makeGone()
        } else {
            mBinding.llVolume.makeVisible()
        }


        if (!list.isListEmpty()) {
            // Mirrors the flagging above, so an unmatched `defaultVolumeCode` yields "" rather
            // than falling back to the first item.
            volumeCode=selectVolumeCode.ifEmpty {
                if (defaultVolumeCode?.isEmpty() != false) {
                    list.first().itemValue ?: ""
                } else {
                    list.find {
                        it.itemValue == defaultVolumeCode
                    }?.itemValue ?: ""
                }
            }
        }

        if (!versionList.isListEmpty()) {
            versionList.find {
                it.isSelected
            }?.isSelected = false
            // A chosen version name wins over `defaultBookId`. Names are compared with zero-width
            // spaces removed on both sides, and this branch leaves `textBookId` unchanged.
            if (selectVersion.removeZwsp().isNotEmpty()) {
                versionList.find {
                    it.version?.removeZwsp() == selectVersion.removeZwsp()
                }?.isSelected = true
                //获取到选中的版本信息
                versionList.find {
                    it.version?.removeZwsp() == selectVersion.removeZwsp()
                }?.let {
                    setTopData(it)
                }
                if (!versionList.isListEmpty()) {
                    versionList.first().subjectCode
                }

                subjectCode = versionList.find {
                    it.version?.removeZwsp() == selectVersion.removeZwsp()
                }?.subjectCode
                    ?: ""
            } else {
                // Without a version name, the book whose id equals `defaultBookId` is flagged. A
                // null or unmatched id falls back to the first book; `first()` is reached only
                // when the list is non-empty.
                if (defaultBookId == null) {
                    versionList.first().isSelected = true
                    subjectCode = versionList.first().subjectCode ?: ""
                    textBookId = versionList.first().id ?: 0
                    setTopData(versionList.first())
                } else {
                    val findBook=versionList.any {
                        it.id == defaultBookId
                    }
                    if (findBook){
                        versionList.find {
                            it.id == defaultBookId
                        }?.isSelected = true
                        versionList.find {
                            it.id == defaultBookId
                        }?.let {
                            setTopData(it)
                        }

                        subjectCode = versionList.find {
                            it.id == defaultBookId
                        }?.subjectCode ?: ""
                        textBookId = versionList.find {
                            it.id == defaultBookId
                        }?.id ?: 0

                    }else{
                        versionList.first().isSelected = true
                        subjectCode = versionList.first().subjectCode ?: ""
                        textBookId = versionList.first().id ?: 0
                        setTopData(versionList.first())
                    }

                }
            }
        }
        // 初始化册序号列表

        mBinding.rvVolume.apply {
            // Three columns.
            applyStaggeredGridLayoutManager(3)
            append<CurseVolumeDslItem>(list) {
                // A volume tap only triggers a request; the version grid changes later, when the
                // observer receives a successful response.
                itemActionListener = { position ->
                    list.find { it.isSelect }?.isSelect = false
                    list[position].isSelect = true
                    volumeCode = list[position].itemValue ?: ""
                    this@apply.dslAdapter.notifyDataChanged()
                    getBookList(gradeCode, mSubjectCode, volumeCode, cityCode)
                }
            }
        }
        // 初始化版本列表
        mBinding.rvPublish.apply {
            applyStaggeredGridLayoutManager(3)
            append<CurseVersionDslItem>(versionList) {
                // Keeps `subjectCode`, the preview card and `selectVersion` in step with the
                // tapped book; `selectVersion` is stored normalised so the observer can match it
                // against a refreshed list.
                itemActionListener = { position ->
                    versionList.find { it.isSelected }?.isSelected = false
                    versionList[position].isSelected = true
                    subjectCode= versionList[position].subjectCode ?: ""
                    this@apply.dslAdapter.notifyDataChanged()
                    pos=position

                    setTopData(versionList[position])
                    selectVersion = versionList[position].version?.removeZwsp() ?: ""
                    textBookId = versionList[position].id ?: 0
                }
            }
        }

        mBinding.imgCancel.click {
            dismiss()
        }

        mBinding.tvConfirm.click {
            // With the volume section hidden, the code comes from `ConfigHelper.volumeCode` rather
            // than a flag, and its name is looked up in `list`.
            val selectedVolume =
                if (hideVolumeSection) ConfigHelper.volumeCode
                else mBinding.rvVolume.dslAdapter.getDataList(true).mapNotNull {
                    it.itemData as? SysDictItem
                }.find { it.isSelect }?.itemValue ?: ""
            val selectedVolumeName =
                if (hideVolumeSection) {
                    list.find { it.itemValue == selectedVolume }?.itemName ?: ""
                } else {
                    mBinding.rvVolume.dslAdapter.getDataList(true).mapNotNull {
                        it.itemData as? SysDictItem
                    }.find { it.isSelect }?.itemName ?: ""
                }
            // Book id and version name are read from whichever item is flagged in the adapter, so
            // a refreshed grid is reflected here; a missing flag gives 0 and "".
            selectTypeListener(
                mBinding.rvPublish.dslAdapter.getDataList(true).mapNotNull {
                    it.itemData as? BookVolumeInfoData
                }.find { it.isSelected }?.id ?: 0,
                selectedVolume,
                subjectCode,
                mBinding.rvPublish.dslAdapter.getDataList(true).mapNotNull {
                    it.itemData as? BookVolumeInfoData
                }.find { it.isSelected }?.version?.removeZwsp() ?: "",
                selectedVolumeName,
                versionList
            )
            dismiss()
        }
        // `context` must be an `AppCompatActivity` or this cast throws, and the observer lives as
        // long as that activity's lifecycle.
        bookVolume.observe(context as AppCompatActivity) { textList ->
            if (textList != null) {
                // The caller's `ArrayList` is refilled in place, and this same list is what
                // confirm hands back.
                versionList.clear()
                versionList.addAll(textList)
                // 初始化版本列表
                mBinding.rvPublish.apply {
                    applyStaggeredGridLayoutManager(3)
                    // Only the version name survives a volume change, so the first book is
                    // auto-selected when the new list lacks the previously chosen version; an
                    // empty response list leaves no book selected.
                    if (textList.find { (it.version ?: "").removeZwsp() == selectVersion.removeZwsp() } != null) {
                        textList.find { (it.version ?: "").removeZwsp() == selectVersion.removeZwsp() }?.isSelected =
                            true
                        textList.find { (it.version ?: "").removeZwsp() == selectVersion.removeZwsp() }?.let {
                            setTopData(it)
                        }
                    } else if (textList.isNotEmpty()) {
                        textList.first().isSelected = true
                        setTopData(textList.first())
                    }
                    // Old items are removed before appending, so the grid shows only the new list
                    // instead of adding to the previous one.
                    dslAdapter.clearAllItems()
                    append<CurseVersionDslItem>(textList) {
                        // The handler closes over `textList`, whose items are the same objects now
                        // held in `versionList`.
                        itemActionListener = { position ->
                            textList.find { it.isSelected }?.isSelected = false
                            textList[position].isSelected = true
                            subjectCode = textList[position].subjectCode ?: ""
                            this@apply.dslAdapter.notifyDataChanged()
                            pos=position
                            setTopData(textList[position])
                            selectVersion = (textList[position].version ?: "").removeZwsp()
                            textBookId = textList[position].id ?: 0
                        }
                    }
                }
            }
        }
    }

    private fun getBookList(
        gradeCode: String,
        subjectCode: String,
        volumeCode: String,
        cityCode: String
    ) {
        // `cityCode` is sent as the region code; `subjectCode` here is the parameter, which the
        // volume tap fills from `mSubjectCode`.
        val request = CurseVersionRequest(
            gradeCode = gradeCode,
            subjectCode = subjectCode,
            volumeCode = volumeCode,
            regionCode = cityCode
        )
        AuthManager.apiDSL<CommonResponse<List<BookVolumeInfoData>>> {
            onRequest { AuthManager.mService.getBookList(request) }
            onResponse {
                // Failed responses post nothing, so the version grid keeps its current items.
                if (it.isSuccess) {
                    _bookVolume.value = it.data
                }
            }
        }
    }

    // 去掉零宽空格
    private fun String.removeZwsp(): String {
        return if (this.isBlank()) {
            ""
        } else {
            this.filterNot { it == '\u200B' }
        }
    }

    /**
     * Fills the preview card: cover with an 8 radius and a default image, and a title of the form
     * version·grade+volume. A 25-character version is cut to its first 20 characters followed by
     * "...". The volume name follows the same hidden/flagged rule as confirm.
     */
    private fun setTopData(data: BookVolumeInfoData) {
        // 学期
        val volumeText = if (hideVolumeSection) {
            list.find {
                it.itemValue == ConfigHelper.volumeCode
            }?.itemName
        } else {
            list.find {
                it.isSelect
            }?.itemName
        } ?: ""
        // 图片
        ImageLoader.loadRadius(context, data.cover, mBinding.imgBook, 8f, R.mipmap.ic_default_text)
        // 名称
        mBinding.tvBookName.text = if ((data.version?.length ?: 0) > 20) {
            "${data.version?.substring(0, 20)}..." + "·" + gradeName + volumeText
        } else {
            data.version + "·" + gradeName + volumeText
        }
        // 出版社
        mBinding.tvBookPublishName.text = data.publisher ?: ""
    }

    override fun getLayoutId(): Int = R.layout.pop_book_volume
}
