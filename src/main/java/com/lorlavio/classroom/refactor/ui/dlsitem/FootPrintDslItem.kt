/*
 * Binds one learning-footprint record from FootPrintBean to a row of item_foot_print and routes
 * taps on that row to the matching player or content screen. onItemBind fills the header date,
 * cover, type icon, study time, subtitle and progress bar, using the record's businessType and its
 * extraInfo JSON. The same parsed extraInfo then supplies the ids that the click handler puts in
 * the Bundle for each target screen. Audio albums first fetch album info through getAudioInfoData
 * and only open the player when at least one track is unlocked. A long press hands the record id
 * to onDelClickListener, which the host sets.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.audio.AudioInfoBean
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.data.BookResourceDetailData
import com.lorlavio.classroom.data.ReadAloudOpenBusinessType
import com.lorlavio.classroom.data.ReadAloudOpenParameters
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeInVisible
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.core.extension.toStudyTimeText
import com.lorlavio.classroom.refactor.core.network.Api
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.core.network.RetrofitHelper
import com.lorlavio.classroom.refactor.entity.FootPrintBean
import com.lorlavio.classroom.refactor.request.AlbumInfoRequest
import com.lorlavio.classroom.refactor.ui.activity.AudioPlayerActivity
import com.lorlavio.classroom.refactor.ui.activity.ErrorPageActivity
import com.lorlavio.classroom.refactor.ui.activity.SignupPlanActivity
import com.lorlavio.classroom.refactor.ui.activity.VideoPlayActivity
import com.lorlavio.classroom.refactor.utils.FootPrintManager
import com.lorlavio.classroom.utils.ImageLoader
import com.google.gson.Gson

class FootPrintDslItem : BaseDslItem<FootPrintBean>(R.layout.item_foot_print) {

    /**
     * Defaults to a no-op so a long press does nothing until the host assigns a handler; it
     * receives the footprint id, not the adapter position.
     */
    var onDelClickListener: ((position: Int) -> Unit) = {

    }

    //网络请求服务
    private val apiService: Api
        get() = RetrofitHelper.getInstance()

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // Items without data return early and leave every view as it was last bound.
        val footPrint = data ?: return
        // Only group-header records show the date label. The others hide it, so a recycled row
        // cannot keep a date from a header it showed before.
        if (footPrint.isGroupHeader) {
            itemHolder.tv(R.id.tv_group_date)?.apply {
                text = footPrint.studyTimeStr
                makeVisible()
            }
        } else {
            itemHolder.tv(R.id.tv_group_date)?.makeGone()
        }
        itemHolder.img(R.id.iv_image)?.apply {
            if (footPrint.contentCoverUrl.isNullOrEmpty()) {
                setImageResource(R.mipmap.ic_album_default)
            } else {
                // Book covers crop from the top and every other type crops from the centre.
                val scaleType = if (footPrint.businessType == FootPrintManager.FootPrintType.BOOK.value)
                    ImageLoader.GlideScaleType.TOP_CROP else ImageLoader.GlideScaleType.CENTER_CROP
                ImageLoader.loadRes(
                    itemHolder.context, footPrint.contentCoverUrl, this,
                    scaleType = scaleType
                )
            }
        }
        itemHolder.tv(R.id.tv_title)?.apply {
            text = footPrint.contentTitle
        }
        itemHolder.img(R.id.iv_image_type)?.apply {
            setImageResource(
                when (footPrint.businessType) {
                    FootPrintManager.FootPrintType.VIDEO_ALBUM.value -> {
                        R.drawable.ic_foot_print_1
                    }
                    FootPrintManager.FootPrintType.AUDIO_ALBUM.value -> {
                        R.drawable.ic_foot_print_2
                    }
                    FootPrintManager.FootPrintType.POINT_READING.value -> {
                        R.drawable.ic_foot_print_3
                    }
                    FootPrintManager.FootPrintType.BOOK.value -> {
                        R.drawable.ic_foot_print_4
                    }
                    FootPrintManager.FootPrintType.CLOCK_PLAN.value -> {
                        R.drawable.ic_foot_print_5
                    }
                    FootPrintManager.FootPrintType.SYNC_STUDY.value -> {
                        R.drawable.ic_foot_print_6
                    }
                    else -> {
                        // Any businessType outside the six known values passes 0 instead of one of
                        // the six type icons.
                        0
                    }
                }
            )
        }
        itemHolder.tv(R.id.tv_study_time)?.apply {
            text = "学习时长：${footPrint.studySeconds.toStudyTimeText()}"
        }
        //额外信息
        val extraInfo = Gson().fromJson(footPrint.extraInfo, FootPrintBean.ExtraInfoBean::class.java)
        var contentTitle = ""
        // Only video and audio albums prefix the subtitle with the section number taken from
        // extraInfo.position. For example, position 3 gives "第3节 " followed by contentSubtitle.
        if (footPrint.businessType == FootPrintManager.FootPrintType.VIDEO_ALBUM.value ||
            footPrint.businessType == FootPrintManager.FootPrintType.AUDIO_ALBUM.value){
            contentTitle = "第${extraInfo.position}节 "
        }
        itemHolder.tv(R.id.tv_sub_title)?.apply {
            text = "${contentTitle}${footPrint.contentSubtitle}"
        }
        val mProgressBar = itemHolder.v<ProgressBar>(R.id.progressBar)
        mProgressBar?.apply {
            // Books and point reading show no progress bar. Every other type computes a value from
            // 0 to 1000 out of extraInfo.duration and position.
            if (footPrint.businessType == FootPrintManager.FootPrintType.BOOK.value||
                footPrint.businessType == FootPrintManager.FootPrintType.POINT_READING.value){
                makeInVisible()
            }else{
                //刷新播放进度条
                progress = calculateProgress(extraInfo.duration, extraInfo.position)
                makeVisible()
            }
        }
        // Each known businessType opens its own screen. A businessType outside these six makes the
        // click do nothing.
        itemHolder.clickItem {
            when (footPrint.businessType) {
                FootPrintManager.FootPrintType.VIDEO_ALBUM.value -> {
                    val bundle = Bundle()
                    bundle.putString(extraInfo.from)
                    // businessId is stored as a string in extraInfo, so a null falls back to "0"
                    // before it is parsed to Int.
                    bundle.putId((extraInfo.businessId ?: "0").toInt())
                    bundle.putIntTyped(extraInfo.businessType?.toInt())
                    // When currentId is null, the -1 sent as targetVideoId marks that no
                    // particular video was recorded.
                    bundle.putInt("targetVideoId", extraInfo?.currentId ?: -1)
                    bundle.putInt(
                        "albumId",
                        if (extraInfo.businessId.isNullOrEmpty()) 0 else extraInfo.businessId!!.toInt()
                    )
                    jump(VideoPlayActivity::class.java, bundle)
                }
                FootPrintManager.FootPrintType.AUDIO_ALBUM.value -> {
                    // The audio player is not opened directly. The album info is fetched first,
                    // and the screen choice waits for the LiveData result. Observing needs the
                    // row's context to be an AppCompatActivity.
                    getAudioInfoData(
                        (extraInfo.businessId ?: "0").toInt(),
                        (extraInfo.businessType ?: "0").toInt()
                    ).observe((itemHolder.context as AppCompatActivity)) {
                        // The error page is shown when the request failed, the album has no
                        // tracks, or no track has isLock exactly false. A null isLock therefore
                        // counts as not playable.
                        if (it?.refBusinessList.isNullOrEmpty() ||
                            it?.refBusinessList!!.none { it.isLock == false }) {
                            // 没有可以听的音频的缺省页
                            val bundle2 = Bundle()
                            // The album-missing message is used only when no album info came back
                            // at all. Otherwise the audio-missing message is shown.
                            bundle2.putString("ERROR_MSG", (if (it == null) "音频专辑不存在" else null) ?: "音频不存在")
                            bundle2.putString("ERROR_NEXT", "返回上一页")
                            jump(ErrorPageActivity::class.java, bundle2)
                            return@observe
                        }
                        val bud = Bundle()
                        bud.putId((extraInfo.businessId ?: "0").toInt())
                        bud.putIntTyped(extraInfo.businessType?.toInt())
                        // IN_AUDIO_ID falls back to 0 when no current track was recorded.
                        bud.putInt("IN_AUDIO_ID", extraInfo.currentId ?: 0)
                        bud.putTyped(extraInfo.from)
                        jump(AudioPlayerActivity::class.java, bud)
                    }
                }
                FootPrintManager.FootPrintType.POINT_READING.value -> {
                    val bundle = Bundle()
                    bundle.putString("page_content", PageSignal.POINT_READING.value)
                    // ReadAloudOpenBusinessType.valueOf needs extraInfo.businessType to match an
                    // enum constant name exactly. Both businessId and activityId come from the
                    // same extraInfo.businessId.
                    bundle.putSerializable(
                        "bean",
                        ReadAloudOpenParameters(
                            booksId = extraInfo.booksId,
                            businessId = (extraInfo.businessId ?: "0").toInt(),
                            businessType = ReadAloudOpenBusinessType.valueOf(
                                extraInfo.businessType ?: ""
                            ),
                            chapterId = extraInfo.chapterId,
                            pageId = extraInfo?.pageId,
                            activityId = (extraInfo.businessId ?: "0").toInt(),
                            rankClassifyId = extraInfo.rankClassifyId
                        )
                    )
                    bundle.putString("from", extraInfo.from)
                    jump(ContentActivity::class.java, bundle)
                }
                FootPrintManager.FootPrintType.BOOK.value -> {
                    // Books take bookId from the record's own businessId, not from extraInfo. The
                    // bean is passed to ContentActivity as a JSON string under "bookData".
                    val callBackBean = BookResourceDetailData(
                        bookId = footPrint.businessId ?: 0,
                        rankId = "",
                        selectId = extraInfo?.currentId ?: 0,
                        type = "",
                        rankClassifyId = extraInfo?.rankClassifyId?.toString() ?: "",
                        inCodesContentsId = "",
                        isScan = false
                    )

                    val bundle = Bundle()
                    bundle.putString("page_content", PageSignal.BOOK_RESOURCE_DETAIL_PAGE.value)
                    bundle.putString("bookData", Gson().toJson(callBackBean))
                    jump(ContentActivity::class.java, bundle)
                }
                FootPrintManager.FootPrintType.CLOCK_PLAN.value -> {
                    val bundle = Bundle()
                    // Whatever putId returns is the Bundle handed to jump.
                    jump(SignupPlanActivity::class.java, bundle.putId(footPrint.businessId ?: 0))
                }
                FootPrintManager.FootPrintType.SYNC_STUDY.value -> {
                    val bundle = Bundle()
                    bundle.putString("page_content", PageSignal.SYNCHRONOUS_COURSES_DETAIL.value)
                    // A missing businessId is sent as -1. backCenter is always false from this
                    // list.
                    bundle.putInt("id", footPrint.businessId ?: -1)
                    bundle.putBoolean("backCenter", false)
                    jump(ContentActivity::class.java, bundle)
                }
            }
        }
        itemHolder.longClickItem {
            // A record without an id ignores the long press and never reaches the listener.
            onDelClickListener.invoke(footPrint.id ?: return@longClickItem)
        }
    }
    
    /**
     * Returns the LiveData right away and fills it later from the request callbacks. A success
     * sets the fetched AudioInfoBean, and any failure sets null, which the caller treats as a
     * missing album. Each call creates a new LiveData, so each tap adds a fresh observer.
     */
    internal fun getAudioInfoData(businessId: Int,businessType: Int): MutableLiveData<AudioInfoBean> {
        val request = AlbumInfoRequest(businessId, businessType, 3)
        val liveData = MutableLiveData<AudioInfoBean>()
        Request<AudioInfoBean>().apply {
            // Toasts are turned off, so the caller's error page is the only feedback on failure.
            showToast { false }
            load { apiService.getAudioInfoData(request) }
            onSuccess {
                liveData.value = it
            }
            onFailed { _, _ ->
                liveData.value = null
            }
            // request() runs last, after load, onSuccess and onFailed are registered, so the
            // callbacks are in place before the call starts.
            request()
        }
        return liveData
    }

    /**
     * 计算进度条进度
     * @param total 总时长
     * @param current 当前进度
     * @return 0-1000之间的整数进度值
     */
    private fun calculateProgress(total: Int?, current: Int?): Int {
        // A missing value or a non-positive total gives 0, which also avoids dividing by zero.
        if (total == null || current == null || total <= 0) {
            return 0
        }

        // 确保进度在合理范围内
        val safeCurrent = current.coerceIn(0, total)

        // 按比例映射到 0-1000 范围
        val percentage = safeCurrent.toDouble() / total * 1000

        // 截断取整并限制在 0-1000 之间
        return percentage.toInt().coerceIn(0, 1000)
    }
}
