/*
 * Shows one book's resource page: a header with the cover, the name and a buy, receive, VIP or
 * exchange banner, and a tab row over a pager of child fragments, one per resource category.
 * Startup runs as a chain of view-model calls. loadData asks for the book list, the booksRankData
 * observer fills the header and gets a buy status (from the navigation args the first time,
 * otherwise from the server), and that status then leads to a request for the category tabs, whose
 * observer builds the pager. The selected rank id and book id live in ConfigHelper, so picking
 * another book from the list popup changes what every later request loads. Child fragments reach
 * this page through activity-scoped action view models whose lambdas are set here, and they
 * navigate only while this page is the current destination. A WeChat payment sets isLinkPay, and
 * the next onResume polls the order status.
 */
package com.lorlavio.classroom.ui.fragment

import android.animation.ObjectAnimator
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.visible
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.R
import com.lorlavio.classroom.audio.AudioPlayerController
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.AudioAlbumDetailData
import com.lorlavio.classroom.data.BooksRankClassifyInfo
import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.data.BusinessType
import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.OpenReadSource
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.PaySuccessData
import com.lorlavio.classroom.data.ReadAloudOpenBusinessType
import com.lorlavio.classroom.data.ReadAloudOpenParameters
import com.lorlavio.classroom.data.SalesConfigInfo
import com.lorlavio.classroom.data.ShowBuyStatus
import com.lorlavio.classroom.databinding.FragmentBookResourceDetailBinding
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.popup.BookExchangeDescPopup
import com.lorlavio.classroom.popup.BookResourceListPop
import com.lorlavio.classroom.popup.BuyBookBottomPop
import com.lorlavio.classroom.popup.CommonReceiveSuccessPop
import com.lorlavio.classroom.popup.SharePop
import com.lorlavio.classroom.popup.showConfirmBuyPopup
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.extension.addPageChange
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.refactor.core.extension.initial
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeInVisible
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.entity.FootPrintBean
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.refactor.manager.BookAnnouncementHelper
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.refactor.ui.popup.ContentUnavailablePop
import com.lorlavio.classroom.refactor.ui.popup.ErrorPop
import com.lorlavio.classroom.refactor.ui.viewmodel.BookViewModel
import com.lorlavio.classroom.refactor.utils.FootPrintManager
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.BookReadClickActionViewModel
import com.lorlavio.classroom.viewmodel.BookResourceAudioClickActionViewModel
import com.lorlavio.classroom.viewmodel.BookResourceMaterialClickActionViewModel
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.lorlavio.classroom.viewmodel.OrderIdViewModel
import com.lorlavio.classroom.viewmodel.UpdateAudioViewModel
import com.lorlavio.classroom.viewmodel.UpdateReadViewModel
import com.lorlavio.classroom.viewmodel.UpdateResourceViewModel
import com.lorlavio.classroom.viewmodel.UpdateVideoViewModel
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

/**
 * Keeps the page state in mutable fields that the LiveData observers fill: the selected book's
 * share data, the buy status and derived buyType, the current tab list and the pager index.
 */
class BookResourceDetailFragment : BaseFragment<FragmentBookResourceDetailBinding>() {

    /**
     * Scoped to this fragment. It loads the book list, buy status, category tabs, sales config,
     * pay info and order status that the observers in initObserver react to.
     */
    internal val viewModel: BookResourcesViewModel by viewModels()

    /**
     * bookResourceDetailData may be null, and every read falls back to 0, an empty string or no
     * action. Its selectId, bookId, rankClassifyId, type and buySectionStatusData steer the first
     * load.
     */
    internal val bookResourceDetailFragmentArgs: BookResourceDetailFragmentArgs by navArgs()

    /**
     * Holds the last non-empty book list from either rank LiveData, so requestClassifyType can run
     * once the buy status arrives on its own.
     */
    private var books: List<BooksRankData> = emptyList()

    /**
     * Becomes true once the buy status passed in the args has been applied. After that,
     * shouldUseInitialBuyStatus returns false and later list loads ask the server.
     */
    private var hasConsumedInitialBuyStatus = false
    /**
     * The first onResume only sets this flag. Only later resumes refresh the list.
     */
    private var hasFirstResumePassed = false
    private var isSelectBook = false
    /**
     * Set in onDestroyView, so the next resume runs a full getBookList instead of updateBookList,
     * because the tabs and pager must be built again for the new view.
     */
    private var shouldReloadAfterDestroyView = false

    /**
     * Copies the ids from the args into ConfigHelper, using 0 when the args carry no data. Later
     * requests read these shared values, not the args.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ConfigHelper.bookResourceSelectId = bookResourceDetailFragmentArgs.bookResourceDetailData?.selectId ?: 0
        ConfigHelper.bookResourceBookId = bookResourceDetailFragmentArgs.bookResourceDetailData?.bookId ?: 0
    }

    /**
     * Starts the page load and the periodic footprint task, then runs the announcement checks for
     * the current book.
     */
    override fun loadData() {
        LogUtils.d("xbddd", "loadData")
        viewModel.getBookList(ConfigHelper.bookResourceBookId)
        // The task pulls its data through getFootPrintBean, which returns null until the tabs have
        // loaded.
        FootPrintManager.startUpdateTask(FootPrintManager.FootPrintType.BOOK.value) {
            getFootPrintBean()
        }
        // Fetch, popup check and banner check run one after another in a single coroutine, so both
        // checks follow the fetch for the same book id.
        lifecycleScope.launch {
            BookAnnouncementHelper.fetch(ConfigHelper.bookResourceBookId)
            BookAnnouncementHelper.showPopupIfNeeded(
                requireContext(),
                bookId = ConfigHelper.bookResourceBookId
            )
            BookAnnouncementHelper.showBannerIfNeeded(
                container = binding.bannerContainer,
                bookId = ConfigHelper.bookResourceBookId
            )
        }
    }

    /**
     * Keeps the order id across the switch to WeChat and back, so onResume can poll it and the
     * pay-success page can show it.
     */
    private val orderIdViewModel: OrderIdViewModel by viewModels()

    /**
     * Used only to load the list shown in the book switcher popup.
     */
    private val bookViewModel: BookViewModel by viewModels()
    /**
     * Shared with the activity. Child pages call the lambdas that initObserver stores in these to
     * ask this fragment to navigate.
     */
    private val jumpReadActionViewModel: BookReadClickActionViewModel by activityViewModels()
    private val jumpMaterialActionViewModel: BookResourceMaterialClickActionViewModel by activityViewModels()
    private val jumpAudioActionViewModel: BookResourceAudioClickActionViewModel by activityViewModels()
    /**
     * Told which tab id was selected on each page change. All four are reset in onDestroyView.
     */
    private val updateReadModel: UpdateReadViewModel by activityViewModels()
    private val updateVideoViewModel: UpdateVideoViewModel by activityViewModels()
    private val updateResourceViewModel: UpdateResourceViewModel by activityViewModels()
    private val updateAudioViewModel: UpdateAudioViewModel by activityViewModels()

    override val analyticsPageId: String = "book_detail"


    /**
     * One entry for each tab whose type is one of the five handled in initTabAndFragment. Unknown
     * types add no page.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * The current pager position. It is reset to 0 when another book is picked and clamped in
     * getFootPrintBean before use.
     */
    private var rankIndex = 0
    /**
     * url, title and thumbUrl describe the book selected in ConfigHelper and feed the share popup,
     * the child pages and the footprint.
     */
    private var url = ""
    private var title = ""
    private var thumbUrl = ""
    /**
     * Taken from the entry that matches the args' selectId, not the ConfigHelper one. It is read
     * when the receive-success popup is first built.
     */
    private var coverUrl = ""
    /**
     * Copied from showStatus.status in applyBuyStatus. The banner button branches on values 1 to
     * 5, and handleLockedContentClick treats 0 as not yet open.
     */
    private var status = 0
    /**
     * Set only by applyBuyStatus: 3 for RECEIVE_NOW, 4 for BUY_NOW, 2 for VIP_RIGHTS, 6 for
     * RENEW_NOW, 10 for EXCHANGE_NOW, and 0 for any other status. Only the value 10 is tested
     * elsewhere, where it switches tags and clicks to the exchange flow.
     */
    private var buyType = 0
    /**
     * The bookId of the matching rank entry. It is sent to receiveBooks and getSalesConfig.
     */
    private var receiveId = 0
    /**
     * True from payAction until any order status arrives, so each return from WeChat triggers one
     * status poll.
     */
    private var isLinkPay = false
    private var tabs = emptyList<BooksRankClassifyInfo>()
    /**
     * Picks what the confirm popup does. applyBuyStatus resets it to null, and EXCHANGE_NOW leaves
     * it null.
     */
    private var courseType: BuyType? = null
    /**
     * Kept so that tab tags and the confirm popup can style themselves from the user's VIP rights.
     */
    private var buySectionStatusData: BuySectionStatusData? = null

    /**
     * Tears down the previous tabs, pages and listener, then builds one page and one custom tab
     * view for each category. It styles the first tab by hand, registers the selection listener
     * and finally jumps to the category named in the args, if any.
     */
    private fun initTabAndFragment(datas: List<BooksRankClassifyInfo>) {
        // A fresh id on every rebuild keeps the new pager distinct from the one the earlier child
        // fragments were attached to.
        binding.vp.id = View.generateViewId()
        this.tabs = datas
        // Child fragments are removed before the tabs, so no old page survives into the new
        // adapter.
        clearChildFragments()
        binding.tabLayout.clearOnTabSelectedListeners()
        fragments.clear()
        binding.tabLayout.removeAllTabs()

        // With no categories, the page is left with no tabs, no pages and no selection listener.
        if (isListEmpty(datas)) return

        val list = datas.map { it.name }
        datas.forEachIndexed { index, it ->
            when (it.type) {
                "BOOK_IN_CODES" -> {
                    fragments.add(
                        BookResourceMaterialFragment.newInstance(
                            tabs[index].id ?: 0,
                            thumbUrl
                        )
                    )
                }

                "AUDIO_ALBUM" -> {
                    // Only the audio page is also given its own tab position.
                    fragments.add(
                        BookResourceAudioAlbumFragment.newInstance(
                            tabs[index].id ?: 0,
                            thumbUrl,
                            index
                        )
                    )

                }

                "VIDEO_ALBUM" -> {
                    fragments.add(
                        BookResourceVideoAlbumFragment.newInstance(
                            tabs[index].id ?: 0,
                            receiveId,
                            thumbUrl
                        )
                    )
                }

                "LANDING_PAGE" -> {
                    fragments.add(BookResourceLandingPageFragment.newInstance(tabs[index].id ?: 0))
                }

                "POINT_READING" -> {
                    // The point-reading page receives the category id in both of its id arguments.
                    fragments.add(
                        BookResourceReadFragment.newInstance(
                            tabs[index].id ?: 0,
                            tabs[index].id ?: 0,
                            thumbUrl
                        )
                    )
                }

                else -> {
                }
            }
        }

        binding.vp.initial(childFragmentManager, fragments)
        // setupWithViewPager creates one tab per adapter page, so getTabAt can return null when
        // fewer pages than names were built. The null check below skips those tabs.
        binding.tabLayout.setupWithViewPager(binding.vp)
        // 禁用页签水波纹
        binding.tabLayout.setTabRippleColor(null)
        // 禁用选中小线
        binding.tabLayout.setSelectedTabIndicator(null)
        list.forEachIndexed { index, _ ->
            val tab = binding.tabLayout.getTabAt(index)
            if (tab != null) {
                // Inflated with no parent, so the TabLayout sizes the custom view when it is
                // attached as the tab's customView.
                val tabLayout = LayoutInflater.from(requireActivity())
                    .inflate(R.layout.tab_book_resource_layout, null)
                val textView = tabLayout.findViewById<AppCompatTextView>(R.id.tab_text)
                val iv = tabLayout.findViewById<AppCompatImageView>(R.id.iv_tab_icon)
                val vipIcon = tabLayout.findViewById<AppCompatImageView>(R.id.img_tab_lock)
                val vipTagView = tabLayout.findViewById<AppCompatTextView>(R.id.tvVipTag)
                val defaultIcon = datas[index].defaultImage
                val selectedIcon = datas[index].selectedImage
                // The tab counts as having an icon if either image is set, but only the default
                // image is loaded here.
                val hasIcon = !defaultIcon.isNullOrBlank() || !selectedIcon.isNullOrBlank()

                if (hasIcon) {
                    // Shrinks the icon by this fixed factor whenever the category supplies any
                    // image.
                    iv.scaleX = 0.7777778f
                    iv.scaleY = 0.7777778f
                    // With a default image, the tab shows only the picture and hides its label.
                    // With only a selected image, it falls back to the label.
                    if (!defaultIcon.isNullOrBlank()) {
                        iv.makeVisible()
                        textView.visibility = View.INVISIBLE
                        textView.text = ""
                        Glide.with(iv).load(datas[index].defaultImage)
                            .apply(
                                RequestOptions()
                                    .downsample(DownsampleStrategy.AT_MOST)
                            )
                            .into(iv)
                    } else {
                        iv.makeGone()
                        textView.visibility = View.VISIBLE
                        textView.text = list[index]
                    }
                } else {
                    iv.makeGone()
                    textView.visibility = View.VISIBLE
                    textView.text = list[index]
                }
                // The when branches are checked in order, so an exchange book (buyType 10) with
                // lockFlag 1, lockFlag 2 or isLock true shows the 24dp exchange icon and never the
                // VIP tag or the lock.
                val priceTag = datas[index].lockFlag
                when {
                    buyType == 10 && (priceTag == 1 || datas[index].lockFlag == 2 || datas[index].isLock == true) -> {

                        vipTagView.makeGone()
                        vipIcon.makeVisible()
                        vipIcon.setImageResource(R.mipmap.ic_book_exchange_category)
                        val size24Dp = 24f.dp2px()
                        vipIcon.layoutParams.width = size24Dp
                        vipIcon.layoutParams.height = size24Dp
                        // Assigning the same params object back makes the view request a new
                        // layout with the changed size.
                        vipIcon.layoutParams = vipIcon.layoutParams
                    }

                    // lockFlag 1 outside the exchange case shows the VIP tag, styled from the
                    // user's rights. When no style matches those rights, no tag or icon is shown.
                    priceTag == 1 -> {
                        val vipRightsInfo = buySectionStatusData?.appUserVipRightsRemoteApiDTO
                        val uiStyle = VipRightsUiStyle.fromAvailable(vipRightsInfo)
                        if (uiStyle != null) {
                            vipTagView.setBackgroundResource(uiStyle.flagBg)
                            vipTagView.setTextColor(vipTagView.context.getColor(uiStyle.textColor))
                            vipTagView.text = vipRightsInfo?.displayName
                            vipTagView.visible()
                        } else {
                            vipTagView.makeGone()
                        }
                        vipIcon.makeGone()
                    }

                    // lockFlag 2 outside the exchange case shows a plain lock icon sized 16 by 20
                    // dp.
                    priceTag == 2 -> {
                        vipTagView.makeGone()
                        vipIcon.makeVisible()
                        vipIcon.setImageResource(R.mipmap.ic_tab_lock)
                        vipIcon.layoutParams.width = 16f.dp2px()
                        vipIcon.layoutParams.height = 20f.dp2px()
                        vipIcon.layoutParams = vipIcon.layoutParams
                    }

                    else -> {
                        vipTagView.makeGone()
                        vipIcon.makeGone()
                    }
                }
                tab.customView = tabLayout
            }
        }
        // 设置 TabLayout 的默认选中项
        val defaultTab = binding.tabLayout.getTabAt(0)
        if (defaultTab != null) {
            defaultTab.customView?.apply {
                findViewById<AppCompatTextView>(R.id.tab_text)?.apply {
                    textSize = 18f
                    setTypeface(typeface, Typeface.BOLD)
                }?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_ffff8912
                    )
                )
                val tabIcon = findViewById<LottieAnimationView>(R.id.tab_indicator)
                tabIcon?.apply {
                    playAnimation()
                    this.makeVisible()
                }
            }
            binding.tabLayout.selectTab(defaultTab)
        }

        // 注册标签选中监听器
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Highlights the chosen tab, sets the panel background for its type and clears the
            // last-study data that type uses before resetting the intelligent service.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView = tab.customView
                if (customView != null) {
                    val textView = customView.findViewById<AppCompatTextView>(R.id.tab_text)
                    textView.apply {
                        textSize = 18f
                        setTypeface(typeface, Typeface.BOLD)
                    }.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_ffff8912
                        )
                    )
                    val tabIcon = customView.findViewById<LottieAnimationView>(R.id.tab_indicator)
                    tabIcon?.apply {
                        playAnimation()
                        this.makeVisible()
                    }
                    setBackGround(tabs[tab.position].type ?: "")

                    // Reading and material tabs clear the same tab field, and the video tab clears
                    // both its lesson and section fields. Landing pages and unknown types clear
                    // nothing.
                    when (tabs[tab.position].type) {
                        "POINT_READING" -> {
                            viewModel.tabLastStudyJson = ""
                            viewModel.resetIntelligentService()
                        }

                        "AUDIO_ALBUM" -> {
                            viewModel.audioLastStudyJson = ""
                            viewModel.resetIntelligentService()
                        }

                        "BOOK_IN_CODES" -> {
                            viewModel.tabLastStudyJson = ""
                            viewModel.resetIntelligentService()
                        }

                        "VIDEO_ALBUM" -> {
                            viewModel.lessonLastStudyJson = ""
                            viewModel.sectionLastStudyJson = ""
                            viewModel.resetIntelligentService()
                        }
                    }
                }
            }

            // Restores normal weight and the grey color and hides the indicator, which keeps its
            // space because it is made invisible, not gone.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView
                // 使用空安全调用，避免空指针异常
                customView?.apply {
                    findViewById<AppCompatTextView>(R.id.tab_text)?.apply {
                        textSize = 18f
                        setTypeface(typeface, Typeface.NORMAL)
                    }?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_text_333333
                        )
                    )
                    val tabIcon = customView.findViewById<LottieAnimationView>(R.id.tab_indicator)
                    tabIcon?.apply {
                        this.makeInVisible()
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // 显示指定页
        val bookResourceData = bookResourceDetailFragmentArgs.bookResourceDetailData
        // The arg is a string, so it is compared with each category id turned into text.
        bookResourceData?.rankClassifyId?.apply {
            if (this.isEmpty())
                return
            val index = tabs.indexOfFirst {
                it.id.toString() == this
            }
            // Index 0 is already selected and -1 means no match, so only a later tab is selected
            // here. Selecting it runs the listener and moves the pager.
            if (index < 1) {
                return
            }
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(index))
        }
    }

    /**
     * Pops the whole child back stack, then removes every child fragment in one synchronous commit
     * that tolerates a saved state. The pager adapter is dropped last, so the old pages are gone
     * before initTabAndFragment attaches new ones.
     */
    private fun clearChildFragments() {
        // 先清空返回栈
        childFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        val childFragmentManager = childFragmentManager
        val existingFragments = childFragmentManager.fragments.toList()
        if (existingFragments.isEmpty().not()) {
            childFragmentManager.commitNow(allowStateLoss = true) {
                existingFragments.forEach { fragment ->
                    remove(fragment)
                }
            }
        }
        binding.vp.adapter = null
    }

    /**
     * Wires the header buttons, the purchase banner and the pager. Each action reads the fields
     * that the observers have filled in.
     */
    override fun bindListener() {
        // Pops back when there is a previous entry in the navigation graph. Otherwise this page is
        // the first, so the activity is closed.
        binding.imgBack.click {
            if (findNavController().previousBackStackEntry != null)
                findNavController().popBackStack()
            else
                requireActivity().finish()
        }

        // The cover and the arrow reuse the name's click handler, so all three open the book
        // switcher.
        binding.imgCover.click {
            binding.tvBookName.performClick()
        }

        binding.imgDrop.click {
            binding.tvBookName.performClick()
        }

        // Hides the blurred cover and turns the arrow while the switcher is open. The popup's
        // dismiss listener reverses both changes.
        binding.tvBookName.click {
            binding.imgBookCover.makeGone()
            binding.viewBg.makeGone()
            rotateImageView(180f)
            bookViewModel.getBookListData(ConfigHelper.bookResourceBookId)
                .observe(viewLifecycleOwner) {
                    showBookListPop(it)
                }
        }

        binding.imgShare.click {
            SharePop(
                context = requireActivity(),
                url = url,
                title = title,
                thumbUrl = thumbUrl
            ).showT(enableDrag = false)
        }

        binding.imgToHome.click {
            if (findNavController().previousBackStackEntry != null)
                findNavController().popBackStack()
            else
                requireActivity().finish()
        }

        // Hides the banner only until the next applyBuyStatus shows it again.
        binding.imgClose.click {
            binding.rlTop.makeGone()
        }

        // Branches on the status number from the last buy status. 1 receives for free through the
        // confirm popup, 2 loads the sales config for purchase, 3 and 4 open the VIP confirm, and
        // 5 loads the sales config only for exchange books. Other values do nothing.
        binding.tvTopAction.click {
            when (status) {
                1 -> {
                    courseType = BuyType.FREE
                    showBuyConfirmPop()
                }

                2 -> {
                    goToPurchaseCourses()
                }

                3 -> {
                    courseType = BuyType.VIP
                    showBuyConfirmPop()
                }

                4 -> {
                    courseType = BuyType.VIP
                    showBuyConfirmPop()
                }

                5 -> {
                    if (buyType == 10) {
                        viewModel.getSalesConfig(receiveId)
                    }
                }
            }
        }

        // Tapping anywhere on the banner acts like its button.
        binding.csContent.click {
            binding.tvTopAction.callOnClick()
        }

        // Keeps rankIndex in step with the pager, sets the panel background, and tells the update
        // view model for the tab's type which tab id is now selected. Landing pages get no update.
        // The raw position is also posted on the audio index event.
        binding.vp.addPageChange {
            rankIndex = it
            setBackGround(tabs[rankIndex].type ?: "")
            when (tabs[rankIndex].type) {
                "BOOK_IN_CODES" -> updateResourceViewModel.updateSelectedTabId(
                    true,
                    tabs[rankIndex].id ?: 0
                )

                "AUDIO_ALBUM" -> updateAudioViewModel.updateSelectedTabId(
                    true,
                    tabs[rankIndex].id ?: 0
                )

                "VIDEO_ALBUM" -> updateVideoViewModel.updateSelectedTabId(
                    true,
                    tabs[rankIndex].id ?: 0
                )

                "POINT_READING" -> updateReadModel.updateSelectedTabId(
                    true,
                    tabs[rankIndex].id ?: 0
                )
            }
            LiveEventBus.get<Any>("audio_update_index").post(it)
        }

    }

    /**
     * Animates from the arrow's current angle, so a click during a running turn continues
     * smoothly. 180 points the arrow up while the switcher is open, and 0 turns it back.
     */
    private fun rotateImageView(targetRotation: Float) {
        val objectAnimator = ObjectAnimator.ofFloat(
            binding.imgDrop,
            "rotation",
            binding.imgDrop.rotation,
            targetRotation
        )
        objectAnimator.duration = 300
        objectAnimator.start()
    }

    /**
     * Shows the confirm popup for the current courseType and VIP rights. On confirm, PAY goes to
     * the sales config, FREE receives the book, and VIP or null does nothing in this callback.
     */
    fun showBuyConfirmPop() {
        showConfirmBuyPopup(
            requireContext(),
            courseType,
            buySectionStatusData?.appUserVipRightsRemoteApiDTO
        ) {
            when (courseType) {
                BuyType.PAY -> {
                    goToPurchaseCourses()
                }

                BuyType.FREE -> {
                    viewModel.receiveBooks(receiveId)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Registers the observers for the view-model chain and assigns the navigation lambdas that
     * child pages call through the shared action view models.
     */
    override fun initObserver() {
        // Any study-time update refreshes the book list through updateBookList.
        viewModel.studyDurationInfo.observe(this) {
            viewModel.updateBookList(ConfigHelper.bookResourceBookId)
        }

        // The posted string is ignored. Any event reloads the list and tells the child pages to
        // refresh.
        LiveEventBus.get("update_book_resource_detail_data", String::class.java).observe(this) {
            refreshBookResourceAfterOwnershipChanged()
        }

        // Child material pages pass a type key and content data. Most branches first check that
        // this page is the current destination, so a late callback cannot navigate from another
        // screen. The web-app branches pass the content through, together with the args' selectId
        // as rankId and screenSettings defaulting to 0.
        jumpMaterialActionViewModel.bookResourceMaterialAction = setBookResourceMaterialAction@{ type, bookId,
                                                                     _,
                                                                     contentId, sort,
                                                                     name, h5PageUrl,
                                                                     screenSettings ->
            when (type) {
                "pointReading" -> {
                    findNavController().let { controller ->
                        if (controller.currentDestination?.id != R.id.bookResourceDetailFragment)
                            return@setBookResourceMaterialAction
                        val rankId =
                            bookResourceDetailFragmentArgs.bookResourceDetailData?.selectId ?: 0
                        // Runs in the view's scope, so the read flow is cancelled if the view is
                        // destroyed before it finishes.
                        viewLifecycleOwner.lifecycleScope.launch {
                            this@BookResourceDetailFragment.openBookReadFlow(
                                contentId,
                                bookId,
                                rankId,
                                controller
                            )
                        }
                    }
                }

                "question" -> {
                    if (findNavController().currentDestination?.id != R.id.bookResourceDetailFragment)
                        return@setBookResourceMaterialAction
                    WebAppManager.openAnswer(
                        requireContext(),
                        BusinessType.QUESTION_BUSINESS.type,
                        contentId,
                        mapOf("screenSettings" to (screenSettings ?: 0))
                    )
                }

                "dictation" -> {
                    WebAppManager.openWordDictation(
                        requireContext(),
                        BusinessType.BOOKS_DICTATION_BUSINESS.type,
                        contentId,
                        mapOf(
                            "bookId" to bookId,
                            "contentId" to contentId,
                            "rankId" to (bookResourceDetailFragmentArgs.bookResourceDetailData?.selectId
                                ?: 0),
                            "screenSettings" to (screenSettings ?: 0)
                        )
                    )
                }

                "resource" -> {
                    if (findNavController().currentDestination?.id != R.id.bookResourceDetailFragment)
                        return@setBookResourceMaterialAction
                    // Carries the tapped content, the current thumbnail, this fragment's name as
                    // the source and the original args on to the list page.
                    val action =
                        BookResourceDetailFragmentDirections.actionBookResourceDetailFragmentToBookResourceListFragment(
                            contentId,
                            name,
                            thumbUrl,
                            bookId,
                            "BookResourceDetailFragment",
                            bookResourceDetailFragmentArgs.bookResourceDetailData
                        )
                    findNavController().navigate(action)
                }

                "audio" -> {
                    if (findNavController().currentDestination?.id != R.id.bookResourceDetailFragment)
                        return@setBookResourceMaterialAction
                    findNavController().navigate(
                        BookResourceDetailFragmentDirections.actionBookResourceDetailFragmentToAudioAlbumFragment(
                            contentId,
                            sort,
                            name,
                            h5PageUrl,
                            "",
                            bookResourceDetailFragmentArgs.bookResourceDetailData
                        )
                    )
                }

                "video" -> {
                    if (findNavController().currentDestination?.id != R.id.bookResourceDetailFragment)
                        return@setBookResourceMaterialAction
                    findNavController().navigate(
                        BookResourceDetailFragmentDirections.actionBookResourceDetailFragmentToVideoAlbumFragment(
                            contentId,
                            sort,
                            name,
                            h5PageUrl,
                            "",
                            bookResourceDetailFragmentArgs.bookResourceDetailData
                        )
                    )
                }

                "english_dictation" -> {
                    WebAppManager.openENWordDictation(
                        requireContext(),
                        BusinessType.BOOKS_ENGLISH_DICTATION_BUSINESS.type,
                        contentId,
                        mapOf(
                            "bookId" to bookId,
                            "contentId" to contentId,
                            "rankId" to (bookResourceDetailFragmentArgs.bookResourceDetailData?.selectId
                                ?: 0),
                            "screenSettings" to (screenSettings ?: 0)
                        )
                    )
                }

                "schulte" -> {
                    WebAppManager.openSchulte(
                        requireContext(),
                        BusinessType.BOOKS_SCHULTE_BUSINESS.type,
                        contentId,
                        mapOf(
                            "bookId" to bookId,
                            "contentId" to contentId,
                            "rankId" to (bookResourceDetailFragmentArgs.bookResourceDetailData?.selectId
                                ?: 0),
                            "screenSettings" to (screenSettings ?: 0)
                        )
                    )
                }
            }
        }

        // The reader opens with booksId from ConfigHelper, while the lambda's bookId argument is
        // used as both businessId and rankClassifyId. The point-reading id becomes the chapter.
        jumpReadActionViewModel.bookResourceMaterialAction = { bookId,
                                                                rankClassifyId,
                                                                pointReadingId ->
            val currentDestination = findNavController().currentDestination
            if (currentDestination != null && currentDestination.id == R.id.bookResourceDetailFragment) {
                findNavController().navigate(
                    BookResourceDetailFragmentDirections.actionBookResourceDetailFragmentToClickReadFragment(
                        ReadAloudOpenParameters(
                            booksId = ConfigHelper.bookResourceBookId,
                            businessId = bookId,
                            businessType = ReadAloudOpenBusinessType.BOOK_RANK_CLASSIFY,
                            chapterId = pointReadingId,
                            rankClassifyId = bookId,
                            openReadSource = OpenReadSource.BOOK_RESOURCE_TAB_MENU
                        ),
                        "",
                        bookResourceDetailFragmentArgs.bookResourceDetailData
                    )
                )
            }
        }

        // Of the eight arguments, the second and third are ignored. businessType and
        // appMaterialType are fixed values, and coursePicUrl is passed on as the play URL.
        jumpAudioActionViewModel.bookResourceMaterialAction = { id,
                                                                 _,
                                                                 _,
                                                                 coursePicUrl,
                                                                 bookId,
                                                                 bookCoverUrl,
                                                                 formClass,
                                                                 title ->
            val currentDestination = findNavController().currentDestination
            if (currentDestination != null && currentDestination.id == R.id.bookResourceDetailFragment)
                findNavController().navigate(
                    BookResourceDetailFragmentDirections.actionBookResourceDetailFragmentToAudioAlbumDetailFragment(
                        AudioAlbumDetailData(
                            businessId = id,
                            businessType = 26,
                            appMaterialType = 3,
                            playUrl = coursePicUrl,
                            playId = bookId,
                            albumCover = bookCoverUrl,
                            from = formClass,
                            name = title
                        )
                    )
                )
        }

        // Stores any non-empty list from this source for later requestClassifyType calls. It
        // changes no views.
        viewModel.booksTempRankData.observe(this) {
            if (it != null) {
                LogUtils.e("bookList=$it")
                if (isListEmpty(it)) return@observe
                books = it
            }
        }

        // With a null or empty list, a popup that cannot be dismissed reports the missing book,
        // and its button leaves the page the same way the back button does.
        viewModel.booksRankData.observe(this) {
            if (it == null || it.isEmpty()) {
                ErrorPop(requireContext(), "图书不存在", "返回上一页").apply {
                    onNextListener = {
                        if (findNavController().previousBackStackEntry != null)
                            findNavController().popBackStack()
                        else
                            requireActivity().finish()
                    }
                    showT(
                        isDismissOnTouchOutside = false,
                        isDismissOnBackPressed = false,
                        isDestroyOnDismiss = true,
                        moveUpToKeyboard = true,
                        hasStatusBar = true
                    )
                }
                return@observe
            }
            if (isListEmpty(it)) return@observe
            books = it
            val id = bookResourceDetailFragmentArgs.bookResourceDetailData?.selectId ?: 0
            // Each header field takes the entry whose id matches, else the first entry, else an
            // empty string. For example, with no entry matching id 7, the first book's picture is
            // used.
            coverUrl = it.firstOrNull { it1 -> it1.id == id }?.picUrl ?: it.first().picUrl ?: ""
            ImageLoader.loadRadius(
                requireActivity(),
                it.firstOrNull {
                    it.id == ConfigHelper.bookResourceSelectId
                }?.picUrl ?: it.first().picUrl ?: "",
                binding.imgCover,
                3f, R.mipmap.ic_default_text
            )
            binding.tvBookName.text = it.firstOrNull {
                it.id == ConfigHelper.bookResourceSelectId
            }?.productItemName ?: it.first().productItemName ?: ""
            thumbUrl = it.firstOrNull {
                it.id == ConfigHelper.bookResourceSelectId
            }?.picUrl ?: it.first().picUrl ?: ""
            url = it.firstOrNull {
                it.id == ConfigHelper.bookResourceSelectId
            }?.h5PageUrl ?: it.first().h5PageUrl ?: ""
            title = it.firstOrNull {
                it.id == ConfigHelper.bookResourceSelectId
            }?.productItemName ?: it.first().productItemName ?: ""

            // On the first load, when the args carry a status and a type, that status is applied
            // directly and the tabs are requested at once. Otherwise the server is asked, and the
            // buyStatusInfo observer requests the tabs.
            if (shouldUseInitialBuyStatus().not()) {
                viewModel.buySectionStatus(
                    it.firstOrNull {
                        it1 -> it1.id == id
                    }?.bookId ?: it.first().bookId ?: 0
                )
            } else {
                // Marked before applying, so any later list load, such as after a purchase,
                // fetches a fresh status.
                hasConsumedInitialBuyStatus = true
                bookResourceDetailFragmentArgs.bookResourceDetailData?.buySectionStatusData?.let { buyStatusData ->
                    applyBuyStatus(buyStatusData)
                }
                requestClassifyType(it)
            }

            receiveId =
                it.firstOrNull { it1 -> it1.id == id }?.bookId?: it.first().bookId ?: 0

            // Decodes the cover as a full-color bitmap sized three screens wide and 1125 pixels
            // high for the blurred backdrop.
            Glide.with(this)
                .asBitmap()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .override(3 * ScreenUtils.getScreenWidth(), 1125)//原始背景图3倍
                .load(
                    it.firstOrNull {
                        it.id == ConfigHelper.bookResourceSelectId
                    }?.picUrl ?: it.first().picUrl ?: ""
                )
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        // Blurs with a radius of 25 into a new bitmap. If the blur throws, the
                        // plain cover is shown instead.
                        try {
                            binding.imgBookCover.setImageBitmap(
                                ImageUtils.renderScriptBlur(
                                    resource,
                                    25f,
                                    false
                                )
                            )
                        } catch (_: Exception) {
                            binding.imgBookCover.setImageBitmap(resource)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

        // In review mode, only the first BOOK_IN_CODES category is kept, and only when its
        // lockFlag is neither 1 nor 2. A locked one swaps the content for the empty container, and
        // no such category leaves the page as it is. Otherwise every category becomes a tab.
        viewModel.booksRankClassifyInfo.observe(this) {
            if (it != null) {
                if (ConfigHelper.channelReview) {
                    it.firstOrNull { it1 -> it1.type == "BOOK_IN_CODES" }?.apply {
                        if (isListEmpty(listOf(this))) {
                            binding.llContent.makeGone()
                            binding.container.makeVisible()
                            return@observe
                        } else {
                            if (isListEmpty(listOf(this).filter { it1 -> it1?.lockFlag != 1 && it1?.lockFlag != 2 })) {
                                binding.llContent.makeGone()
                                binding.container.makeVisible()
                                return@observe
                            } else {
                                binding.llContent.makeVisible()
                                binding.container.makeGone()
                                tabs = listOf(this).filter { it1 -> it1?.lockFlag != 1 && it1?.lockFlag != 2 }
                                initTabAndFragment(listOf(this).filter { it1 -> it1?.lockFlag != 1 && it1?.lockFlag != 2 })
                            }
                        }
                    }
                } else {
                    tabs = it
                    initTabAndFragment(it)
                }
            }
        }

        // The tabs are requested even when the status is null, so the page still builds its tabs
        // without a banner.
        viewModel.buyStatusInfo.observe(this) {
            if (it != null)
                applyBuyStatus(it)
            requestClassifyType(books)
        }

        // Only a true result counts. The book list is reloaded, child pages are told to refresh,
        // and the success popup is shown.
        viewModel.receiveBook.observe(this) {
            if (it != null && it) {
                refreshBookResourceAfterOwnershipChanged()
                viewModel.getBookList(ConfigHelper.bookResourceBookId)
                getCourseReceivePop().show()
            }
        }

        // isLinkPay is cleared before the result is checked, so one return from WeChat polls once.
        // Status 2 opens the pay-success page if this page is current. Every result reloads the
        // book list to pick up ownership.
        viewModel.payOrderStatus.observe(this) { payOrderStatus ->
            isLinkPay = false
            if (payOrderStatus != null) {
                LiveEventBus.get<Any>("update_resource_child_fragment").post("")
                when (payOrderStatus.payStatus) {
                    2 -> {
                        if (findNavController().currentDestination?.id == R.id.bookResourceDetailFragment) {
                            findNavController().navigate(
                                BookResourceDetailFragmentDirections.actionBookResourceDetailFragmentToPaySuccessFragment(
                                    PaySuccessData(
                                        "books",
                                        payOrderStatus.orderNo ?: "",
                                        payOrderStatus.createTime ?: "",
                                        "wxPay",
                                        payOrderStatus.totalAmount?.toFloat()
                                            ?: 0f,
                                        orderIdViewModel.getCurrentOrderId() ?: 0,
                                        "bookResource",
                                        ""
                                    ),
                                    null,
                                    ""
                                )
                            )
                        }
                        viewModel.getBookList(ConfigHelper.bookResourceBookId)
                    }

                    else -> {
                        viewModel.getBookList(ConfigHelper.bookResourceBookId)
                    }
                }
            }
        }

        viewModel.payInfo.observe(this) {
            if (it != null) {
                payAction(it)
            }
        }

        // Exchange books show the exchange description. Its callback does nothing when status is
        // 0, and otherwise receives or opens the VIP confirm by courseType. Other books show the
        // bottom purchase sheet, whose buy button starts pay.
        viewModel.salesConfig.observe(this) {
            if (it != null) {
                if (buyType == 10) {
                    BookExchangeDescPopup.show(
                        requireActivity(),
                        it
                    ) {
                        if (status == 0)
                            return@show
                        when (courseType) {
                            BuyType.FREE -> {
                                viewModel.receiveBooks(receiveId)
                            }

                            BuyType.VIP -> {
                                showBuyConfirmPop()
                            }

                            else -> {}
                        }
                    }
                } else {
                    BuyBookBottomPop(
                        requireActivity(),
                        it.bookName,
                        it.picUrl,
                        it.salesPrice,
                        it.originalPrice
                    ).apply {
                        buyListener = {
                            pay(it)
                        }
                    }.showT(enableDrag = true)
                }
            }
        }
    }

    /**
     * Exchange books always go to the sales config. Otherwise a non-zero status opens the confirm
     * popup, and status 0 shows a popup saying the content is not open yet.
     */
    fun handleLockedContentClick() {
        if (buyType == 10) {
            viewModel.getSalesConfig(receiveId)
            return
        }
        if (status != 0) {
            showBuyConfirmPop()
        } else {
            ContentUnavailablePop(requireContext(), "内容即将开放", "内容正在准备中，敬请期待~").showT(
                isDismissOnTouchOutside = true,
                hasStatusBar = true,
                isLightStatusBar = true
            )
        }
    }

    fun getCurrentBuyType(): Int = buyType

    /**
     * The JVM name keeps this property's getter from clashing with the getCourseReceivePop
     * function below. The popup is built once on first use, so it keeps the cover and name it had
     * then.
     */
    @get:JvmName("courseReceivePopLazy")
    private val courseReceivePop by lazy {
        XPopup.Builder(requireContext())
            .asCustom(
                activity?.let {
                    CommonReceiveSuccessPop(
                        it,
                        coverUrl,
                        binding.tvBookName.text.toString()
                    ) {}
                }
            )
    }

    private fun getCourseReceivePop(): BasePopupView {
        return courseReceivePop
    }

    /**
     * Only requests the config. The salesConfig observer shows the popup.
     */
    private fun goToPurchaseCourses() {
        viewModel.getSalesConfig(receiveId)
    }

    /**
     * Stops with a toast when WeChat is missing. Otherwise it orders one copy of the book, paid in
     * full by WeChat, with a null price sent as 0.0, and the pay info it gets back goes to
     * payAction.
     */
    internal fun pay(data: SalesConfigInfo) {

        if (!AppSystemUtils.isWeChatInstalled(requireContext())) {
            ToastCustomer.show("尚未安装微信，请安装后重试")
            return
        }
        val goodsInfo = ArrayList<GoodsOrder>()
        val paySource = ArrayList<PayDetail>()
        val p = GoodsOrder(
            data.salesPrice ?: 0.0,
            1,
            data.bookName ?: "",
            data.booksId ?: 0,
            "books"
        )
        goodsInfo.add(p)
        val goodsPlanInfo = PayDetail(
            0,
            "wxPay",
            data.salesPrice ?: 0.0
        )
        paySource.add(goodsPlanInfo)
        viewModel.getPayInfo("books", "wxPay", data.salesPrice ?: 0.0, goodsInfo, paySource)
    }

    /**
     * Sets isLinkPay and saves the order id before leaving for WeChat, so onResume on return can
     * poll that order. An empty or missing timestamp is sent as 0.
     */
    private fun payAction(data: PayInfo) {

        isLinkPay = true
        orderIdViewModel.setOrderId(data.orderId ?: 0)

        PaymentHelper.toWechatPay(
            requireActivity(),
            data.data?.noncestr ?: "",
            data.data?.partnerId ?: "",
            data.data?.prepayId ?: "",
            data.data?.sign ?: "",
            data.data?.packageValue ?: "",
            data.data?.timestamp.let {
                if (!it.isNullOrEmpty())
                    return@let it.toLong()
                return@let 0L
            },
            object : PaymentListener {}
        )
    }

    /**
     * Reapplies the white navigation bar and locks the page to portrait on every resume.
     */
    override fun onResume() {
        super.onResume()
        applyWhiteNavigationBar()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Later resumes rebuild everything after the view was destroyed, and otherwise only update
        // the list and the current tab's last-study data.
        if (hasFirstResumePassed) {
            if (shouldReloadAfterDestroyView) {
                shouldReloadAfterDestroyView = false
                viewModel.getBookList(ConfigHelper.bookResourceBookId)
            } else {
                viewModel.updateBookList(ConfigHelper.bookResourceBookId)
            }
            refreshCurrentBookResourceTabLastStudy()
        } else {
            hasFirstResumePassed = true
        }
        // Runs when returning from WeChat, using 0 if no order id was stored.
        if (isLinkPay) {
            viewModel.getPayOrderStatus(orderIdViewModel.getCurrentOrderId() ?: 0)
        }
    }

    /**
     * True at most once, and only when the args carry both a buy status and a type.
     */
    private fun shouldUseInitialBuyStatus(): Boolean {
        if (hasConsumedInitialBuyStatus)
            return false
        val initialBuyStatus = bookResourceDetailFragmentArgs.bookResourceDetailData
            ?.buySectionStatusData
            ?.status
        return (initialBuyStatus != null && bookResourceDetailFragmentArgs.bookResourceDetailData?.type != null)
    }

    /**
     * In review mode it returns before storing anything, so status, buyType and the banner keep
     * their earlier values. Otherwise it resets buyType and courseType and sets them, the banner
     * texts and its styling from showStatus.
     */
    private fun applyBuyStatus(
        data: BuySectionStatusData
    ) {
        if (ConfigHelper.channelReview) return
        buySectionStatusData = data
        status = data.showStatus.status
        courseType = null
        buyType = 0
        when (data.showStatus) {
            ShowBuyStatus.NOT_SHOW -> {
                binding.rlTop.makeGone()
            }

            ShowBuyStatus.RECEIVE_NOW -> {
                buyType = 3
                courseType = BuyType.FREE
                binding.imgBell.setImageResource(R.mipmap.ic_receive_time)
                binding.rlTop.makeVisible()
                binding.tvTopContent.text = "限时免费，可直接领取学习"
                binding.tvTopAction.text = data.showStatus.buttonText
                binding.csContent.setBackgroundResource(R.drawable.bg_ffffedbc_ffffd485_max)
            }

            ShowBuyStatus.BUY_NOW -> {
                buyType = 4
                courseType = BuyType.PAY
                binding.imgBell.setImageResource(R.mipmap.ic_buy_bell)
                binding.rlTop.makeVisible()
                binding.tvTopContent.text = "快来解锁全部学习资源吧"
                binding.tvTopAction.text = data.showStatus.buttonText
                binding.csContent.setBackgroundResource(R.drawable.bg_ffffedbc_ffffd485_max)
            }

            // VIP_RIGHTS and RENEW_NOW share the VIP styling. When the rights match no style, the
            // banner is hidden, but buyType and courseType are still set.
            ShowBuyStatus.VIP_RIGHTS, ShowBuyStatus.RENEW_NOW -> {
                buyType = if (data.showStatus == ShowBuyStatus.VIP_RIGHTS) 2 else 6
                courseType = BuyType.VIP
                val bookVipRightsInfo = data.appUserVipRightsRemoteApiDTO
                val uiStyle = VipRightsUiStyle.fromAvailable(bookVipRightsInfo)
                if (uiStyle == null) {
                    binding.rlTop.makeGone()
                } else {
                    bookVipRightsInfo?.let {
                        binding.imgBell.setImageResource(uiStyle.bellIcon)
                        binding.tvTopContent.text =
                            if (data.showStatus == ShowBuyStatus.VIP_RIGHTS)
                                "开通${it.displayName}，畅享专属资源"
                            else
                                "会员已过期  续费享受完整内容"
                        binding.tvTopContent.setTextColor(
                            requireContext().getColor(uiStyle.textColor)
                        )
                        binding.tvTopAction.text = data.showStatus.buttonText
                        binding.tvTopAction.setTextColor(
                            requireContext().getColor(uiStyle.topActionTextColor)
                        )
                        binding.tvTopAction.setBackgroundResource(uiStyle.topActionBg)
                        binding.csContent.setBackgroundResource(uiStyle.discountBannerBg)
                        binding.rlTop.visible()
                    }
                }
            }

            // Exchange leaves courseType null, so actions for it go through the sales config and
            // the exchange popup.
            ShowBuyStatus.EXCHANGE_NOW -> {
                buyType = 10
                binding.imgBell.setImageResource(R.mipmap.ic_book_top_exchange)
                binding.rlTop.makeVisible()
                binding.tvTopContent.text = "快来解锁全部学习资源吧！"
                binding.tvTopAction.text = data.showStatus.buttonText
                binding.csContent.setBackgroundResource(R.drawable.bg_ffffedbc_ffffd485_max)
            }

            else -> {}
        }
    }

    private fun refreshBookResourceAfterOwnershipChanged() {
        viewModel.getBookList(ConfigHelper.bookResourceBookId)
        LiveEventBus.get<Any>("update_resource_child_fragment").post("")
    }

    /**
     * Requests the tabs for the rank entry that matches ConfigHelper's selectId, else the first
     * entry. An empty list sends no request, so no tabs are built.
     */
    private fun requestClassifyType(bookList: List<BooksRankData>) {
        if (isListEmpty(bookList))
            return
        val id = ConfigHelper.bookResourceSelectId
        viewModel.getClassifyType(
            bookList.firstOrNull {
                it.id == id
            }?.id ?: bookList.first().id ?: 0
        )
    }

    /**
     * Applies only when the current tab is a material tab. The 500 ms delay runs on the view, so
     * it is skipped when the view is gone and dropped if the view is detached first.
     */
    private fun refreshCurrentBookResourceTabLastStudy() {
        val tab = tabs.getOrNull(rankIndex) ?: return
        if (tab.type != "BOOK_IN_CODES") return

        view?.postDelayed(
            {
                updateResourceViewModel.updateSelectedTabId(true, tab.id ?: 0)
            },
            500
        )
    }
    /**
     * Inflates from the fragment's own layoutInflater without attaching to the container.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBookResourceDetailBinding =
        FragmentBookResourceDetailBinding.inflate(layoutInflater)

    /**
     * After the base setup, the white navigation bar is applied again.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        applyWhiteNavigationBar()
    }

    /**
     * Sets white bars with dark icons through ImmersionBar and again directly on the window. On
     * Android Q and later, it turns off the system contrast scrim, and on older versions it sets
     * the light navigation bar flag.
     */
    private fun applyWhiteNavigationBar() {
        val barConfig = ImmersionBar.with(this)
        barConfig.statusBarDarkFont(true)
        barConfig.navigationBarColor(R.color.white)
        barConfig.init()

        activity?.window?.let { window ->
            window.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.white)
            WindowCompat.getInsetsController(window, window.decorView)
                .isAppearanceLightNavigationBars = true
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars =
                true

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                window.isNavigationBarContrastEnforced = false
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }

    /**
     * Landing pages and unknown types leave the panel background unchanged.
     */
    private fun setBackGround(type: String) {
        when(type){
            "BOOK_IN_CODES" -> binding.llContent.setBackgroundResource(R.drawable.bg_fafafa_top_16)
            "AUDIO_ALBUM" -> binding.llContent.setBackgroundResource(R.drawable.bg_white_top_16)
            "VIDEO_ALBUM" -> binding.llContent.setBackgroundResource(R.drawable.bg_white_top_16)
            "POINT_READING" -> binding.llContent.setBackgroundResource(R.drawable.bg_fafafa_top_16)
        }
    }

    /**
     * Picking a book updates the header, the share fields and both ConfigHelper ids, resets
     * rankIndex and requests that book's categories, and the observer then rebuilds the tabs.
     * Dismissing the popup restores the cover backdrop and the arrow.
     */
    internal fun showBookListPop(books: List<BooksRankData>) {
        BookResourceListPop(
            requireActivity(),
            ConfigHelper.bookResourceSelectId,
            books
        ).apply {
            selectActionListener = {
                isSelectBook = true
                rankIndex = 0
                ImageLoader.loadRadius(
                    requireActivity(),
                    it.picUrl, binding.imgCover, 3f, R.mipmap.ic_default_text
                )
                binding.tvBookName.text = it.productItemName
                ConfigHelper.bookResourceSelectId = it.id ?: 0
                ConfigHelper.bookResourceBookId = it.bookId ?: 0
                viewModel.getClassifyType(it.id ?: 0)
                thumbUrl = it.picUrl ?: ""
                url = it.h5PageUrl ?: ""
                title = it.productItemName ?: ""
            }
            onDismissListener = {
                binding.imgBookCover.makeVisible()
                binding.viewBg.makeVisible()
                rotateImageView(0f)
            }
        }.showT(binding.csTop, offsetY = 10)
    }

    /**
     * Returns null with no tabs. Otherwise the position is one-based and duration holds the tab
     * count. For example, 4 tabs with rankIndex 2 give position 3 and duration 4.
     */
    private fun getFootPrintBean(): FootPrintBean? {
        if (tabs.isEmpty()) {
            return null
        }

        // 正常情况下存储当前所在tab
        val selectTabIndex = rankIndex.coerceIn(0, tabs.size - 1)
        val courseTabCount = tabs.size
        val courseTabId  = tabs[selectTabIndex].id
        // extraInfo
        val extraInfo = Gson().toJson(
            FootPrintBean.ExtraInfoBean(
                duration =  courseTabCount,
                position = selectTabIndex + 1,
                currentId = ConfigHelper.bookResourceSelectId,
                rankClassifyId = courseTabId,
            )
        )

        return FootPrintBean(
            ConfigHelper.bookResourceBookId,
            FootPrintManager.FootPrintType.BOOK.value,
            thumbUrl,
            tabs[selectTabIndex].name,
            title,
            0,
            null,
            extraInfo,
            1
        )
    }

    /**
     * Saves the final footprint and stops the periodic task. If the stored show_float flag is
     * true, the same footprint is also sent to the audio player as JSON.
     */
    override fun onDestroy() {
        val footPrintBean = getFootPrintBean()
        FootPrintManager.updateFootPrintCache(FootPrintManager.FootPrintType.BOOK.value, footPrintBean)
        FootPrintManager.stopUpdateTask(FootPrintManager.FootPrintType.BOOK.value)
        val localShowFloat: Boolean? = if (CacheManager.getInstance().hasKey("show_float")) {
            val userInfoString = MMKV.defaultMMKV().decodeString("show_float")
            Gson().fromJson(userInfoString, Boolean::class.java)
        } else {
            null
        }

        if (localShowFloat == true) {
            AudioPlayerController.syncBookFootPrintData(requireContext(), Gson().toJson(footPrintBean))
        }
        super.onDestroy()
    }

    /**
     * Clears the tab selection held in the shared update view models, which outlive this view, and
     * marks the page for a full reload on the next resume.
     */
    override fun onDestroyView() {
        updateResourceViewModel.reset()
        updateReadModel.reset()
        updateVideoViewModel.reset()
        updateAudioViewModel.reset()
        shouldReloadAfterDestroyView = true
        super.onDestroyView()
    }
}
