/*
 * Lets the user pick audio entries from an AudioInfoBean fetched by token from AudioInfoRefStore,
 * then switch the picked entries on or off in one step. Entries are grouped into blocks of ten,
 * and each block is shown as a chip in a grid that can be expanded or collapsed. Selection lives
 * on the entries' own isBatchSelected flags. initTitle recounts those flags after every change and
 * updates the toolbar and the two buttons. Scrolling the audio list moves the chip highlight
 * through locationParagraph, and tapping a chip selects its block. Both batch buttons set isEnable
 * on the selected entries, post AUDIO_BATCH_REFRESH through EventBus and close the screen.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.R
import com.lorlavio.classroom.audio.AudioInfoBean
import com.lorlavio.classroom.audio.AudioInfoRefStore
import com.lorlavio.classroom.databinding.ActivityAudioBatchManagerBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.fadeHide
import com.lorlavio.classroom.refactor.core.extension.fadeShow
import com.lorlavio.classroom.refactor.core.extension.getString
import com.lorlavio.classroom.refactor.core.extension.scrollItemToIndexInstant
import com.lorlavio.classroom.refactor.core.extension.toast
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.entity.ParagraphBean
import com.lorlavio.classroom.refactor.ui.dlsitem.AudioManagerDslItem
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import org.greenrobot.eventbus.EventBus
import kotlin.math.min

class AudioBatchManagerActivity :
    BaseActivity<ActivityAudioBatchManagerBinding, VideoViewModel>() {
    /**
     * Toggled only by the ivFold click handler; it decides which direction the height animation
     * runs and which grid layout manager rvParagraph gets.
     */
    var isExpand = false //就是展开还是折叠，默认折叠
    private var paragraphList: List<ParagraphBean>? = null //段落集合
    /**
     * Both heights are computed in initParagraph, and animateHeight moves llParagraph between
     * them.
     */
    private var paragraphFoldHeight = 0 //默认折叠高度
    private var paragraphExpandHeight = 0 //展开高度


    private var selectedNum = 0 // 选中数字
    /**
     * Set once in initData; initTitle compares selectedNum with it to choose between "全不选" and
     * "全选".
     */
    private var totalSize = 0 // 共有数字
    private var audioInfoBean: AudioInfoBean? = null

    private val audioToken: String
        get() = intent?.getString() ?: ""

    override fun getLayoutId(): Int {
        return R.layout.activity_audio_batch_manager
    }

    /**
     * When the bean is missing or its list is empty, nothing is initialised and totalSize stays 0.
     * paragraphList must exist before initParagraph runs, and initTitle runs last so it counts the
     * flags after initAudioList has cleared them.
     */
    override fun initData() {
        val bean = AudioInfoRefStore.get(audioToken)
        if (bean != null) {
            this.audioInfoBean = bean
            if (!bean.refBusinessList.isNullOrEmpty()) {
                // For example, 23 entries give the labels "1-10", "11-20" and "21-23".
                this.paragraphList = buildRangeLabels(bean.refBusinessList.size)
                totalSize =bean.refBusinessList.size
                initParagraph()
                initAudioList()
                initTitle()
            }
        }
    }

    //绑定监听
    override fun bindListener() {
        mBinding.xToolBar.setActionOnClickListener {
            // The action text is set by initTitle, so a click selects everything while it reads
            // "全选" and clears everything otherwise.
            setAllSelected(mBinding.xToolBar.getActionText() == "全选")
        }
        //监听录音列表的滚动
        mBinding.rvAudio.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // The highlight is only recomputed once scrolling settles, not on every
                        // scroll frame.
                        locationParagraph() //定位相对位置的段落
                    }
                }
            }
        })

        //蒙层点击时
        mBinding.vMasking.click {
            mBinding.ivFold.performClick()
            // The 300 ms delay outlasts the 150 ms collapse animation, so the chip scroll happens
            // after the grid has shrunk.
            mBinding.container.postDelayed({ locationParagraph() }, 300) // 滚动到指定位置
        }

        //是否拉起的箭头
        mBinding.ivFold.click {
            isExpand = !isExpand
            if (isExpand) {
                mBinding.ivFold.setImageResource(R.drawable.ic_fold)
                animateHeight(mBinding.llParagraph, paragraphFoldHeight, paragraphExpandHeight)
                mBinding.llParagraph.postDelayed({
                    mBinding.llParagraph.setBackgroundResource(R.drawable.shape_fff7f7f7_24_bottom)
                }, 20)
                mBinding.vMasking.fadeShow()//显示蒙层
                mBinding.rvParagraph.applyGridLayoutManager(4)
            } else {
                mBinding.ivFold.setImageResource(R.drawable.ic_expand)
                // The collapse delays its background swap by 150 ms, the animation's default
                // duration, so the background changes when the shrink finishes.
                animateHeight(mBinding.llParagraph, paragraphExpandHeight, paragraphFoldHeight)
                mBinding.llParagraph.postDelayed({
                    mBinding.llParagraph.setBackgroundResource(R.drawable.shape_fff7f7f7)
                }, 150)
                mBinding.vMasking.fadeHide()//隐藏蒙层
                // The collapsed panel uses the no-scroll grid and the expanded one the scrollable
                // grid, both with four columns.
                mBinding.rvParagraph.applyNoScrollGridLayoutManager(4)
            }
        }


        //批量关闭
        mBinding.tvSetUnEnable.click {

            //检查还有没有开启的音频
            val enableAudioList =
                audioInfoBean?.refBusinessList?.filter { it.isEnable && !it.isBatchSelected }
            if (enableAudioList.isNullOrEmpty()) {
                toast("请至少保留一个音频开启")
                return@click
            }

            audioInfoBean?.refBusinessList?.forEach {
                if (it.isBatchSelected) {
                    it.isEnable = false
                }
            }
            EventBus.getDefault().post(MessageEvent(EventBusCode.AUDIO_BATCH_REFRESH))
            // selectedNum holds the count from the most recent initTitle call.
            toast("已关闭${selectedNum}首")
            finish()
        }

        //批量开启
        mBinding.tvSetEnable.click {
            // Unlike the close action, enabling has no guard.
            audioInfoBean?.refBusinessList?.forEach {
                if (it.isBatchSelected) {
                    it.isEnable = true
                }
            }
            EventBus.getDefault().post(MessageEvent(EventBusCode.AUDIO_BATCH_REFRESH))
            toast("已开启${selectedNum}首")
            finish()
        }
    }


    //初始化录音段落
    private fun initParagraph() {
        this.paragraphList?.let {
            val size = it.size // 数据长度
            // The chevron is shown only when there are more than four chips, that is more than one
            // row.
            mBinding.ivFold.unGone(size > 4)//数据长度大于4 才显示按钮，否则直接隐藏即可

            // 计算实际行数
            val lines = ((size + 3) / 4).coerceIn(1, 10)
            this.paragraphFoldHeight =
                resources.getDimensionPixelSize(R.dimen.dp_50) // 默认折叠高度
            this.paragraphExpandHeight =
                resources.getDimensionPixelSize(R.dimen.dp_12) +
                        lines * resources.getDimensionPixelSize(R.dimen.dp_38) // 展开高度
        }

        mBinding.rvParagraph.applyNoScrollGridLayoutManager(4)
        //段落
        mBinding.rvParagraph.append<DslAdapterItem>(paragraphList) {
            itemLayoutId = R.layout.item_paragraph
            itemBindOverride = { itemHolder, itemPosition, _, _ ->
                val bean = itemData as ParagraphBean
                itemHolder.tv(R.id.tv_paragraph)?.apply {
                    this.text = bean.paragraph
                    if (bean.isSelected) {
                        setTextColor(context.color(R.color.colorTheme))
                        setBackgroundResource(R.drawable.shape_frame_theme_white_max)
                    } else {
                        setTextColor(context.color(R.color.color_99000000))
                        setBackgroundResource(R.drawable.shape_bg_white_32)
                    }
                }
                itemHolder.clickItem {
                    // The chip at position p covers list indices p*10..p*10+9. The toast shows
                    // them 1-based, so p = 2 reads "21-30".
                    toast("${itemPosition * 10 + 1}-${itemPosition * 10 + 10}已全选")
                    paragraphSelected(itemPosition * 10)

                    // An expanded panel is collapsed first, then the highlight is recomputed after
                    // the list has scrolled to the block.
                    if (isExpand) {
                        mBinding.ivFold.performClick()
                    }
                    mBinding.container.postDelayed({ locationParagraph() }, 300) // 滚动到指定位置
                }
            }
        }
    }

    //定位段落，根据当前的录音列表滚动到响应位置处,RecyclerView 当前滚动到的第一个可见项，找出该段落的录音
    /**
     * 根据录音列表第一个可见项选中段落
     * 并滚动到对应的位置
     * */
    fun locationParagraph() {
        // Returns without doing anything when rvAudio lacks a LinearLayoutManager.
        val layoutManager = mBinding.rvAudio.layoutManager as? LinearLayoutManager ?: return
        val fIndex = layoutManager.findFirstVisibleItemPosition()
        // Example: first visible index 27 selects chip 2 ("21-30"). On an empty list the position
        // is -1, and -1/10 truncates to 0, so chip 0 is selected.
        val selectIndex = fIndex / 10 // 第一个可见项所在的段落

        this.paragraphList?.forEachIndexed { index, paragraph ->
            paragraph.isSelected = index == selectIndex
        }
        mBinding.rvParagraph.dslAdapter.notifyDataSetChanged()
        // Posted so the scroll runs after the adapter refresh has been laid out.
        mBinding.rvParagraph.post {
            mBinding.rvParagraph.scrollItemToIndexImmediately(selectIndex)
        }
    }

    //初始化录音列表
    private fun initAudioList() {
        // Clears every flag, so each visit to this screen starts with nothing selected.
        this.audioInfoBean?.refBusinessList?.forEach {
            it.isBatchSelected = false
        }

        mBinding.rvAudio.append<AudioManagerDslItem>(this.audioInfoBean?.refBusinessList) {
            // The item click callback only refreshes the count and the buttons; the item itself
            // toggles the flag.
            onClickListener = {
                this@AudioBatchManagerActivity.initTitle()//更新Title
            }
        }
    }

    private fun setAllSelected(isAllSelected: Boolean) {
        audioInfoBean?.refBusinessList?.forEach {
            it.isBatchSelected = isAllSelected
        }
        mBinding.rvAudio.notifyUpdateItem()
        this.initTitle()//更新Title
    }


    //点击段落，选中段落下面的录音
    fun paragraphSelected(start: Int) {
        // Only sets flags and never clears them, so tapping a chip again does not deselect its
        // block. Indices past the end of the list simply match nothing.
        this.audioInfoBean?.refBusinessList?.forEachIndexed { index, audioBean ->
            if (index in start..start + 9) {
                audioBean.isBatchSelected = true
            }
        }

        mBinding.rvAudio.notifyUpdateItem()
        //更新Title
        this.initTitle()
        // Brings the first entry of the block to view in the audio list.
        mBinding.rvAudio.scrollItemToIndexInstant(start)
    }


    /** 更新标题 */
    fun initTitle() {
        // The count is recomputed from the flags on every call rather than tracked step by step.
        selectedNum = audioInfoBean?.refBusinessList?.count { audio ->
            audio.isBatchSelected
        } ?: 0 //获取选中的个数

        mBinding.xToolBar.setTitle(if (selectedNum == 0) "批量操作" else "已经选定${selectedNum}首")//显示个数
        // Equality with totalSize means every entry is selected, so the action offers to clear
        // all.
        mBinding.xToolBar.setActionText(if (selectedNum == totalSize) "全不选" else "全选")

        //设置关闭，开启 文本颜色
        mBinding.tvSetUnEnable.setTextColor(
            color(
                if (selectedNum > 0) R.color.color_d9000000 else R.color.color_59000000
            )
        )
        // With zero selected, both buttons are disabled and shown in grey.
        mBinding.tvSetUnEnable.setEnabled(selectedNum > 0)
        mBinding.tvSetEnable.setTextColor(
            color(
                if (selectedNum > 0) R.color.colorFF0BBC54 else R.color.color_59000000
            )
        )
        mBinding.tvSetEnable.setEnabled(selectedNum > 0)
        //设置开启 背景颜色
        mBinding.tvSetEnable.setBackgroundResource(if (selectedNum > 0) R.drawable.shape_bg_262acf6e_max else R.drawable.shape_bg_fff7f7f7_max)
    }


    /**
     * 生成区间标签
     * @param totalSize 总元素个数（如 146）
     * @param step 每段元素数（默认 10）
     * @return 区间标签 List，例如 ["1-10", "11-20", ..., "141-146"]
     */
    fun buildRangeLabels(totalSize: Int, step: Int = 10): List<ParagraphBean> {
        if (totalSize <= 0) return emptyList()
        require(step > 0) { "step must be > 0" }

        // Ceiling division, used only to presize the list. Example: 146 entries with step 10 give
        // 15 labels.
        val paragraphCount = (totalSize + step - 1) / step
        val labels = ArrayList<ParagraphBean>(paragraphCount)

        var i = 1
        // The last chunk is clipped: with i = 141, next = 151 and min(150, 146) = 146, the label
        // is "141-146". The label starting at 1 is preselected.
        while (i <= totalSize) {
            val next = i + step
            val text = "$i-${min(next - 1, totalSize)}"
            labels += ParagraphBean(paragraph = text, isSelected = i == 1)
            i = next
        }
        return labels
    }


    private fun animateHeight(
        view: View, fromHeight: Int, toHeight: Int, duration: Long = 150
    ) {
        val animator = ValueAnimator.ofInt(fromHeight, toHeight).apply {
            addUpdateListener { valueAnimator ->
                val params = view.layoutParams
                // Writing layoutParams back requests a new layout on each animation frame, so the
                // panel's height follows the animated value.
                params.height = valueAnimator.animatedValue as Int
                view.layoutParams = params
            }
            this.duration = duration // 动画时长
        }
        animator.start()
    }

    //滚动到指定位置，并显示到最顶部
    @SuppressLint("WrongConstant")
    fun RecyclerView.scrollItemToIndexImmediately(position: Int) {
        // Returns silently unless the grid layout manager is set; rvParagraph always gets one from
        // apply…GridLayoutManager.
        val layoutManager = this.layoutManager as? GridLayoutManager
            ?: return;//获取当前的布局管理器

        // An offset of 0 pins the target chip to the top edge instead of scrolling it only until
        // it becomes visible.
        layoutManager.scrollToPositionWithOffset(position, 0) // 滚动到某个position，置于顶部
    }

}
