/*
 * Binds one footprint entry from a DSL adapter list to its row view and turns a tap into
 * navigation to the matching screen. onItemBind reads the bound FootPrintBean and parses its JSON
 * extraInfo into an ExtraInfoBean. It then fills the cover, type icon, title, subtitle and
 * progress bar, and sets margins from the row position and itemTag. The click handler switches on
 * businessType: most types jump straight to an activity with a Bundle built from the bean and
 * extraInfo. Audio albums first fetch album info through getAudioInfoData, then open either the
 * player or an error page once the returned LiveData emits.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.lorlavio.classroom.refactor.core.extension.makeInVisible
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.core.extension.setMargin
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
import android.widget.ProgressBar

class FootPrintMinDslItem : BaseDslItem<FootPrintBean>(R.layout.item_foot_print_min) {

    /**
     * Looked up on every call rather than kept in a field; only the load block in getAudioInfoData
     * uses it.
     */
    private fun getApiService(): Api {
        return RetrofitHelper.getInstance()
    }
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // With no bound bean the method returns right after the base bind and leaves the row views
        // as they are.
        val data = this.data ?: return
        adjustMargin(itemHolder, itemPosition)
        loadImage(itemHolder, data.contentCoverUrl, data.businessType)
        itemHolder.tv(R.id.tv_title)?.text = data.contentTitle
        loadTypeImg(itemHolder, data.businessType)
        // Parsed once per bind; the click lambda below captures this instance, so its navigation
        // ids come from the same parse.
        val extraInfoBean = Gson().fromJson(data.extraInfo, FootPrintBean.ExtraInfoBean::class.java)
        // 判断是否是视频课或者音频课
        val isShowNo =
            data.businessType == FootPrintManager.FootPrintType.VIDEO_ALBUM.value || data.businessType == FootPrintManager.FootPrintType.AUDIO_ALBUM.value
        // Only video and audio albums get a section prefix, e.g. position 3 gives "第3节 " before
        // the subtitle; other types show the subtitle alone.
        val sectionStr = if (isShowNo) "第${extraInfoBean.position}节 " else ""

        itemHolder.tv(R.id.tv_sub_title)?.text =
            "$sectionStr${data.contentSubtitle}"

        // 图书和点读没有进度条
        val progressBar = itemHolder.v<ProgressBar>(R.id.progressBar)
        // Book and point-reading rows hide the bar; every other type gets a fresh value on each
        // bind.
        if (data.businessType == FootPrintManager.FootPrintType.BOOK.value || data.businessType == FootPrintManager.FootPrintType.POINT_READING.value) {
            progressBar?.makeInVisible()
        } else if (progressBar != null) {
            // calculateProgress returns a value from 0 to 1000, not a percentage.
            progressBar.progress =
                calculateProgress(extraInfoBean.duration, extraInfoBean.position)
            progressBar.makeVisible()
        }

        // A businessType that matches none of the branches below makes the tap do nothing.
        itemHolder.clickItem {
            // 点击后跳转
            when (data.businessType) {
                FootPrintManager.FootPrintType.VIDEO_ALBUM.value -> { // 视频播放
                    jump(VideoPlayActivity::class.java, Bundle().apply {
                        putString(extraInfoBean.from)
                        // A null businessId becomes "0"; any other value has to be numeric for
                        // toInt to succeed.
                        putId((extraInfoBean.businessId ?: "0").toInt())
                        putIntTyped(extraInfoBean.businessType?.toInt())
                        // -1 is sent when extraInfo has no current video.
                        putInt(
                            "targetVideoId",
                            if (extraInfoBean.currentId == null) -1 else extraInfoBean.currentId
                        )
                        // Unlike the id above, an empty businessId also falls back to 0 here.
                        putInt(
                            "albumId",
                            if (extraInfoBean.businessId.isNullOrEmpty()) 0 else extraInfoBean.businessId.toInt()
                        )
                    })
                }

                FootPrintManager.FootPrintType.AUDIO_ALBUM.value -> { // 音频播放
                    // Each tap starts a new request and returns a new LiveData. Observing it is
                    // tied to the row's context, which must be an AppCompatActivity or the cast
                    // throws.
                    getAudioInfoData(
                        (extraInfoBean.businessId ?: "0").toInt(),
                        (extraInfoBean.businessType ?: "0").toInt()
                    ).observe(itemHolder.context as AppCompatActivity) {
                        // The error page opens when the response is null, when refBusinessList is
                        // null or empty, or when no entry has isLock == false. For example, two
                        // entries that are both locked lead to the "audio missing" message, while
                        // a null response gives the "album missing" one.
                        if (it == null || it.refBusinessList.isNullOrEmpty() || !it.refBusinessList?.any { item -> item.isLock == false }!!) {
                            val bundle = Bundle().apply {
                                putString("ERROR_MSG", if (it == null) "音频专辑不存在" else "音频不存在")
                                putString("ERROR_NEXT", "返回上一页")
                            }
                            jump(ErrorPageActivity::class.java, bundle)
                        } else {
                            jump(AudioPlayerActivity::class.java, Bundle().apply {
                                putId((extraInfoBean.businessId ?: "0").toInt())
                                putIntTyped(extraInfoBean.businessType?.toInt())
                                // A missing current audio id is sent as 0, whereas the video
                                // branch uses -1.
                                putInt("IN_AUDIO_ID", extraInfoBean.currentId ?: 0)
                                putTyped(extraInfoBean.from)
                            })
                        }
                    }
                }

                // ReadAloudOpenBusinessType.valueOf needs extraInfo's businessType to match a
                // constant name exactly; an unknown name, including the empty fallback, throws
                // IllegalArgumentException. The parsed businessId is passed in two argument slots.
                FootPrintManager.FootPrintType.POINT_READING.value -> { // 点读
                    jump(ContentActivity::class.java, Bundle().apply {
                        putString("page_content", PageSignal.POINT_READING.value)
                        putSerializable(
                            "bean",
                            ReadAloudOpenParameters(
                                extraInfoBean.booksId,
                                (extraInfoBean.businessId ?: "0").toInt(),
                                ReadAloudOpenBusinessType.valueOf(extraInfoBean.businessType ?: ""),
                                extraInfoBean.chapterId,
                                (extraInfoBean.businessId ?: "0").toInt(),
                                extraInfoBean.rankClassifyId,
                                pageId = extraInfoBean.pageId
                            )
                        )
                        putString("from", extraInfoBean.from)
                    })
                }

                FootPrintManager.FootPrintType.BOOK.value -> { // 图书详情
                    // The book id comes from the bean's own businessId, not from extraInfo, and a
                    // null id becomes 0; the fields extraInfo doesn't provide are sent as empty
                    // strings.
                    val bookResourceDetailData = BookResourceDetailData(
                        bookId = data.businessId ?: 0,
                        rankId = "",
                        selectId = extraInfoBean?.currentId ?: 0,
                        type = "",
                        rankClassifyId = extraInfoBean?.rankClassifyId?.toString() ?: "",
                        inCodesContentsId = "",
                        isScan = false
                    )
                    jump(ContentActivity::class.java, Bundle().apply {
                        putString("page_content", PageSignal.BOOK_RESOURCE_DETAIL_PAGE.value)
                        // The detail page receives the data as a JSON string under "bookData", not
                        // as a Serializable.
                        putString("bookData", Gson().toJson(bookResourceDetailData))
                    })
                }

                // Only the bean's businessId is passed, with 0 when it is null.
                FootPrintManager.FootPrintType.CLOCK_PLAN.value -> { // 打卡计划
                    jump(
                        SignupPlanActivity::class.java,
                        Bundle().putId(data.businessId ?: 0)
                    )
                }

                // A missing id is sent as -1, and backCenter is always false from this list.
                FootPrintManager.FootPrintType.SYNC_STUDY.value -> { // 同步课
                    jump(ContentActivity::class.java, Bundle().apply {
                        putString("page_content", PageSignal.SYNCHRONOUS_COURSES_DETAIL.value)
                        putInt("id", data.businessId ?: -1)
                        putBoolean("backCenter", false)
                    })
                }
            }
        }

    }

    // 加载类型图标
    private fun loadTypeImg(itemHolder: DslViewHolder, businessType: String?) {
        // An unmatched type passes resource 0, which leaves the ImageView with no drawable, so a
        // recycled row doesn't keep a stale icon.
        itemHolder.img(R.id.iv_image_type)
            ?.setImageResource(
                when (businessType) {
                    FootPrintManager.FootPrintType.VIDEO_ALBUM.value -> R.drawable.ic_foot_print_1
                    FootPrintManager.FootPrintType.AUDIO_ALBUM.value -> R.drawable.ic_foot_print_2
                    FootPrintManager.FootPrintType.POINT_READING.value -> R.drawable.ic_foot_print_3
                    FootPrintManager.FootPrintType.BOOK.value -> R.drawable.ic_foot_print_4
                    FootPrintManager.FootPrintType.CLOCK_PLAN.value -> R.drawable.ic_foot_print_5
                    FootPrintManager.FootPrintType.SYNC_STUDY.value -> R.drawable.ic_foot_print_6
                    else -> 0
                }
            )
    }

    // 加载封面图片
    private fun loadImage(itemHolder: DslViewHolder, url: String?, businessType: String?) {
        // Book covers use top crop and all other types use center crop.
        val imageView = itemHolder.img(R.id.iv_image) ?: return
        val type = if (businessType == FootPrintManager.FootPrintType.BOOK.value) {
            ImageLoader.GlideScaleType.TOP_CROP
        } else {
            ImageLoader.GlideScaleType.CENTER_CROP
        }
        if (url.isNullOrEmpty()) {
            imageView.setImageResource(R.mipmap.ic_album_default)
        } else {
            // This loads the bound bean's cover URL, which is the same value onItemBind passed in
            // as url.
            ImageLoader.loadRes(itemHolder.context, data?.contentCoverUrl.orEmpty(), imageView, scaleType = type)
        }
    }

    // 计算进度条的进度
    private fun calculateProgress(duration: Int?, position: Int?): Int {
        // The position is clamped to 0..duration before scaling. For example, duration 200 and
        // position 50 give 250; position 300 is clamped to 200 and gives 1000. A null value or a
        // duration of 0 or less gives 0.
        return if (duration != null && position != null && duration > 0) {
            // 确保 position 在合法范围内
            val clampedPosition = position.coerceIn(0, duration)
            // 计算进度百分比
            ((clampedPosition.toDouble() / duration) * 1000).toInt().coerceIn(0, 1000)
        } else {
            // 如果数据无效，返回默认进度 0
            0
        }
    }

    /**
     * Three cases pick the margins. When itemTag is 1 or the row is at position 0, the first two
     * arguments get dp_15 and dp_10. When the position equals itemTag − 1, only the second
     * argument gets dp_15. Every other row gets dp_10 in the second argument. For example, with
     * itemTag 5, position 4 takes the second case and position 2 takes the third.
     */
    private fun adjustMargin(itemHolder: DslViewHolder, itemPosition: Int) {
        val container = itemHolder.v<ConstraintLayout>(R.id.container)
        if (container != null) {
            // If itemTag is null, the second test compares against -1 and can never match, so
            // every row after position 0 gets the default margins.
            if (itemTag?.toInt() == 1 || itemPosition == 0) {
                // 只有一项或第一项时使用单独的边距
                container.setMargin(
                    itemHolder.context.resources.getDimensionPixelSize(R.dimen.dp_15),
                    itemHolder.context.resources.getDimensionPixelSize(R.dimen.dp_10),
                    0,
                    0
                )
            } else if (itemPosition == ((itemTag?.toInt() ?: 0) - 1)) {
                container.setMargin(
                    0,
                    itemHolder.context.resources.getDimensionPixelSize(R.dimen.dp_15),
                    0,
                    0
                )
            } else {
                container.setMargin(
                    0,
                    itemHolder.context.resources.getDimensionPixelSize(R.dimen.dp_10),
                    0,
                    0
                )
            }
        }
    }

    /**
     * The third AlbumInfoRequest argument is fixed at 3.
     */
    fun getAudioInfoData(
        businessId: Int, businessType: Int,
    ): MutableLiveData<AudioInfoBean> {
        // The LiveData is returned before the response arrives and holds no value until then, so
        // callers only get a result by observing it.
        val params = AlbumInfoRequest(businessId, businessType, 3)
        val liveData = MutableLiveData<AudioInfoBean>()
        val request = Request<AudioInfoBean>()
        // Error toasts are turned off, so a failure shows nothing to the user here; the caller
        // sees it only as a null value.
        request.showToast { false }
        request.load {
            getApiService().getAudioInfoData(params)
        }
        request.onSuccess {
            liveData.value = it
        }
        // Posting null on failure lets the observer in onItemBind take the same error-page path as
        // an empty response.
        request.onFailed { _, _ ->
            liveData.value = null
        }
        // The success and failure handlers are registered before request() starts the call.
        request.request()
        return liveData
    }
}
