/*
 * Shows the signed-in user's profile: identity, a banner of membership cards, coin balance,
 * resource count, login device count, recent footprints and a menu of actions. Requests are
 * started by loadData, pull-to-refresh, onResume and event-bus messages, and most results come
 * back through LiveData observers registered in initObserver, which write into the binding. The
 * member-card observer keeps vipCardList, currentVipCardIndex and vipLevelAdapter in step, so the
 * selected card survives a refresh. Clicks that lead elsewhere go through
 * ProfileInteractionListener, which comes from setListener or from a parent MainFragment in
 * onAttach and is cleared in onDetach.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.ClickType
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.data.UserInfo
import com.lorlavio.classroom.databinding.FragmentProfileBinding
import com.lorlavio.classroom.databinding.ProfileMenuItemBinding
import com.lorlavio.classroom.popup.ShareThirdPlatformsPop
import com.lorlavio.classroom.refactor.core.cache.FootPrintProvider
import com.lorlavio.classroom.refactor.core.cache.UserMemberCardManager
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.formatCountText
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.entity.FootPrintBean
import com.lorlavio.classroom.refactor.entity.MemberVipLevelBean
import com.lorlavio.classroom.refactor.ui.activity.FeedbackActivity
import com.lorlavio.classroom.refactor.ui.activity.MoreFootPrintActivity
import com.lorlavio.classroom.refactor.ui.activity.SettingDevicesManagerActivity
import com.lorlavio.classroom.refactor.ui.activity.StudentProfileActivity
import com.lorlavio.classroom.refactor.ui.activity.StudyGroupJoinActivity
import com.lorlavio.classroom.refactor.ui.dlsitem.MemberVipLevelAdapter
import com.lorlavio.classroom.refactor.ui.viewmodel.FootPrintViewModel
import com.lorlavio.classroom.refactor.ui.viewmodel.SettingsViewModel
import com.lorlavio.classroom.refactor.utils.SpannableUtil
import com.lorlavio.classroom.utils.AnalyticsTrackHelper
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.isTablet
import com.lorlavio.classroom.viewmodel.LoginViewModel
import com.lorlavio.classroom.viewmodel.ProfileViewModel
import com.lorlavio.classroom.viewmodel.SysDictType
import com.lorlavio.classroom.viewmodel.SysDictViewModel
import com.lorlavio.classroom.viewmodel.VipViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.AlphaPageTransformer
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

class ProfileFragment : BaseFragment<FragmentProfileBinding>() {

    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    /**
     * Lets the host handle clicks that leave this screen, such as settings, orders, exchange,
     * resources and coins; such clicks do nothing while no listener is set.
     */
    interface ProfileInteractionListener {
        fun onProfileViewClick(clickType: ClickType)
    }

    /**
     * Set by updateUserInfo, falling back to "" when there is no user detail, and copied to the
     * clipboard by the llCopyId click.
     */
    private var uid: String? = null
    private var vipLevelAdapter: MemberVipLevelAdapter? = null
    /**
     * Banner page last selected. onPageSelected and the card observer update it, and
     * resolveVipCardKeepIndex reads it against the previous list to decide which card to keep.
     */
    private var currentVipCardIndex: Int = 0
    /**
     * Makes initVipLevelCard register the memberCardList observer only once, even if initObserver
     * runs again.
     */
    private var isVipLevelCardObserverInited: Boolean = false
    private var profileInteractionListener: ProfileInteractionListener? = null
    private val mFootPrintViewModel by viewModels<FootPrintViewModel>()
    private val profileViewModel by viewModels<ProfileViewModel>()
    private val loginViewModel by viewModels<LoginViewModel>()
    private val vipViewModel by viewModels<VipViewModel>()
    private val sysDictViewModel by viewModels<SysDictViewModel>()
    private val settingViewModel by viewModels<SettingsViewModel>()
    private var customers: ArrayList<SysDictItem>? = null
    /**
     * Cards the banner currently shows. It starts empty, so updateUserInfo hides ivVipBg until
     * cards arrive.
     */
    private var vipCardList: List<MemberVipLevelBean> = emptyList()

    /**
     * Built on the first recommend-friends tap and reused afterwards. Because it calls
     * requireContext, it must first be used while the fragment is attached.
     */
    private val shareThirdPlatformsPop by lazy {
        XPopup.Builder(requireContext()).asCustom(
            ShareThirdPlatformsPop(requireContext(), profileViewModel, false)
        )
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProfileBinding {
        // Inflates with the fragment's own layoutInflater and ignores container, so the view is
        // not attached to a parent here.
        return FragmentProfileBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.bannerVipLevel.apply {
            setBannerGalleryMZ(8, if (requireActivity().isTablet()) 0.95f else 0.89f)
                .addPageTransformer(AlphaPageTransformer(1f))
                .addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int,
                    ) {
                    }

                    // The index is stored before the lookup, so it is kept even when vipCardList
                    // has no card at that position. Each real selection sends an analytics show
                    // event and changes the header background.
                    override fun onPageSelected(position: Int) {
                        currentVipCardIndex = position
                        val item = vipCardList.getOrNull(position) ?: return
                        AnalyticsTrackHelper.accountVipShow(requireContext(), item.memberCardCode)
                        setTopBg(item)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
        }
        // At this point vipCardList is still empty, so only the cached user detail is shown and
        // the VIP background stays hidden.
        updateUserInfo()
        // Only the icon is set here; the item text comes from the loginDeviceManageData observer.
        binding.deviceManager.icMenuItem.setImageResource(R.drawable.ic_multi_device_menu)
        setMenuItemView(binding.clOrder, "我的订单", R.drawable.ic_my_order)
        setMenuItemView(binding.clExchange, "兑换中心", R.drawable.ic_exchange)
        setMenuItemView(binding.clCustomerService, "客服咨询", R.drawable.ic_customer_service)
        setMenuItemView(binding.clFeedback, "建议反馈", R.drawable.ic_feedback)
        // Label and icon are skipped on the "oppo" channel, but the click handler below is still
        // registered for every channel.
        if (ConfigHelper.channel != "oppo") {
            setMenuItemView(binding.clSharingGroup, "加入共享群", R.drawable.ic_sharing_group)
        }
        setMenuItemView(
            binding.clFavorableComment,
            "给伴学课堂好评",
            R.drawable.ic_favorable_comment
        )
        setMenuItemView(
            binding.clRecommendFriends,
            "推荐好友",
            R.drawable.ic_recommend_friends
        )

        binding.ivSetting.click {
            profileInteractionListener?.onProfileViewClick(ClickType.SETTINGS)
        }

        // Debounced. The toast appears before the copy, and uid may be "".
        ClickUtils.applySingleDebouncing(binding.llCopyId) {
            ToastCustomer.show("复制成功")
            ClipboardUtils.copyText(uid)
        }

        ClickUtils.applySingleDebouncing(binding.icEditInformation) {
            jump(StudentProfileActivity::class.java)
        }

        binding.imgAvatar.click {
            this.jump(StudentProfileActivity::class.java)
        }

        binding.tvNickname.click {
            this.jump(StudentProfileActivity::class.java)
        }

        ClickUtils.applySingleDebouncing(binding.clOrder.root) {
            profileInteractionListener?.onProfileViewClick(ClickType.MY_ORDER)
        }

        ClickUtils.applySingleDebouncing(binding.clExchange.root) {
            profileInteractionListener?.onProfileViewClick(ClickType.EXCHANGE)
        }

        // Does not dial directly: the userCustomer observer opens the dialer once getCustomers
        // delivers a number.
        ClickUtils.applySingleDebouncing(binding.clCustomerService.root) {
            profileViewModel.getCustomers()
        }

        ClickUtils.applySingleDebouncing(binding.clFeedback.root) {
            jump(FeedbackActivity::class.java)
        }

        ClickUtils.applySingleDebouncing(binding.clSharingGroup.root) {
            ActivityUtils.startActivity(StudyGroupJoinActivity::class.java)
        }

        ClickUtils.applySingleDebouncing(binding.clRecommendFriends.root) {
            shareThirdPlatformsPop.show()
        }

        ClickUtils.applySingleDebouncing(binding.deviceManager.root) {
            jump(SettingDevicesManagerActivity::class.java)
        }

        // finishRefresh(2000) closes the indicator after 2000 ms whether or not the requests have
        // finished. fetchData returns early for logged-out users, but walletInfo is still
        // requested.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.finishRefresh(2000)
            fetchData()
            vipViewModel.walletInfo()
        }
        // In channel review mode the exchange item, order item and coin area are hidden.
        binding.clExchange.root.visibility = if (ConfigHelper.channelReview) View.GONE else View.VISIBLE

        binding.clOrder.root.visibility = if (ConfigHelper.channelReview) View.GONE else View.VISIBLE
        binding.csCoinContent.visibility = if (ConfigHelper.channelReview) View.GONE else View.VISIBLE
        // Toolbar is transparent below 10 px of scroll; above that, its alpha fraction is scrollY
        // divided by dp_84 and capped at 1. For example, if dp_84 is 252 px, scrollY 126 gives
        // 0.5, which is alpha 127 when the white color is opaque.
        binding.mNestedScrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.dp_84)
            if (scrollY < 10) {
                binding.xToolBar.setBackgroundColor(changeAlpha(0f))
            } else {
                binding.xToolBar.setBackgroundColor(
                    changeAlpha(
                        scrollY.absoluteValue.coerceAtMost(dimensionPixelSize)
                            .toFloat() / dimensionPixelSize
                    )
                )
            }
        }
    }

    /**
     * Reads ConfigHelper.userDetailInfo rather than the LiveData value. The VIP background comes
     * from the first live card, and SVIP is checked before VIP, so a card flagged as both gets the
     * SVIP image.
     */
    private fun updateUserInfo() {
        uid = ConfigHelper.userDetailInfo?.uid ?: ""
        binding.tvUserUid.text = "UID：$uid"
        binding.tvNickname.text = ConfigHelper.userDetailInfo?.nickname
        ImageLoader.loadAvatar(requireContext(), binding.imgAvatar)
        val vipCard = vipCardList.firstOrNull { it.isLive }
        if (vipCard != null) {
            val bgRes = when {
                vipCard.isSVIP -> R.mipmap.ic_svip_bg
                vipCard.isVIP -> R.mipmap.ic_vip_bg
                else -> R.mipmap.ic_othervip_bg
            }
            binding.ivVipBg.setImageResource(bgRes)
            binding.ivVipBg.makeVisible()
        } else {
            binding.ivVipBg.makeGone()
        }
    }


    /**
     * Observers here use the fragment itself as lifecycle owner, not viewLifecycleOwner.
     */
    override fun initObserver() {
        super.initObserver()
        initVipLevelCard()

        // Count defaults to 1 when the data is null. If the formatted text is unchanged, the span
        // is not rebuilt. Otherwise only the first occurrence of the number is coloured; for 3
        // devices, the first "3" in the string turns orange.
        settingViewModel.loginDeviceManageData.observe(this) {
            val loginDeviceNum = it?.currentLoginDeviceNum ?: 1
            val loginDeviceStr = loginDeviceNum.toString()
            val text = getString(R.string.login_device_count, loginDeviceStr)
            if (text == binding.deviceManager.tvMenuItem.text.toString()) {
                return@observe
            }

            binding.deviceManager.tvMenuItem.text = SpannableUtil(requireContext(), text)
                .first(loginDeviceStr)
                .textColor(R.color.color_ffff8912)
        }

        profileViewModel.userCustomer.observe(this) {

            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            ActivityUtils.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${it}")))
        }
        vipViewModel.walletInfo.observe(this) {
            it?.let {
                // A null balance counts as 0.0. formatCoinCountText then shrinks any 万 or + in the
                // result.
                var formatCountText = (it.balance ?: 0.0).formatCountText()
                binding.tvCoinCount.text = formatCoinCountText(formatCountText)
            }
        }

        profileViewModel.userResourceData.observe(this) {
            it?.let {
                binding.tvResourceCount.text = (it.resourceCount ?: 0).toString()
            }
        }

        loginViewModel.userDetailInfo.observe(this) {
            updateUserInfo()
        }

        // The UserInfo payload is ignored; the event only reruns fetchData.
        LiveEventBus.get("refresh_main_data", UserInfo::class.java).observe(this) {
            fetchData()
        }

        // Refreshed cards reach the banner through the memberCardList observer, not through this
        // callback.
        LiveEventBus.get("update_profile_vip_card", String::class.java).observe(this) {
            viewLifecycleOwner.lifecycleScope.launch {
                refreshMemberCards()
            }
        }
        sysDictViewModel.customersData.observe(this) { customer ->
            customers = customer
        }
    }

    /**
     * Returns the text unchanged unless it contains 万 or +. Each such character gets its own sp_14
     * AbsoluteSizeSpan covering that one character, because start is always the previous end. For
     * "1.2万+", spans cover 3..4 and 4..5, and the digits keep the view's size.
     */
    private fun formatCoinCountText(text: String): CharSequence {
        if (text.isEmpty() || (!text.contains('万') && !text.contains('+'))) {
            return text
        }

        val normalTextSize = resources.getDimensionPixelSize(R.dimen.sp_14)
        val spannableString = SpannableString(text)
        var start = 0
        text.forEachIndexed { index, value ->
            val end = index + 1
            if (value == '万' || value == '+') {
                spannableString.setSpan(
                    AbsoluteSizeSpan(normalTextSize),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            start = end
        }
        return spannableString
    }

    override fun bindListener() {
        binding.llResource.click {
            profileInteractionListener?.onProfileViewClick(ClickType.KNOWLEDGE_SERVICE)
        }
        binding.llCoin.click {
            profileInteractionListener?.onProfileViewClick(ClickType.VIP_COIN)
        }
        binding.tvMoreFootPrint.click {
            jump(MoreFootPrintActivity::class.java)
        }
    }


    /**
     * Runs the same requests as pull-to-refresh, except the wallet call.
     */
    override fun loadData() {
        super.loadData()
        fetchData()
    }

    /**
     * Logged-out users get no requests. Member cards load in viewLifecycleOwner's scope, so this
     * needs a view and the work is cancelled when the view is destroyed.
     */
    private fun fetchData() {
        if (ConfigHelper.isLogin.not()) {
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            fetchMemberCards()
        }
        profileViewModel.getUserResourceInfo()
        sysDictViewModel.getSysDictInfoAll(SysDictType.CUSTOMERS)
        settingViewModel.refreshLoginDeviceManage()
        initFootPrintList()
    }


    /**
     * The cached list is shown at once and then replaced by the query result, capped at 10 items.
     * The cache is only overwritten by a non-empty result, so an empty result hides the section
     * but keeps the old cache.
     */
    private fun initFootPrintList() {
        FootPrintProvider.getHomeFootPrintCache()?.let {
            initRvFootPrint(it)
        }
        mFootPrintViewModel.queryFootPrintTop10().observe(this) {
            val list = it?.take(10)
            binding.clFootPrint.unGone(list.isNullOrEmpty().not())
            initRvFootPrint(list)
            if (list.isNullOrEmpty().not()) {
                FootPrintProvider.updateHomeFootPrintCache(list.orEmpty())
            }
        }
    }

    private fun initVipLevelCard() {
        if (isVipLevelCardObserverInited) {
            return
        }
        isVipLevelCardObserverInited = true
        UserMemberCardManager.memberCardList.observe(this) {
            // The previous list is captured before it is overwritten, so the keep-index and
            // structure checks compare old against new.
            val oldList = vipCardList
            vipCardList = it.orEmpty()
            // Runs before the empty check, so the VIP background still updates when the list
            // becomes empty.
            updateUserInfo()
            if (it.isNullOrEmpty()) {
                return@observe
            }
            val keepIndex = resolveVipCardKeepIndex(oldList, it)
            vipCardList = it
            val adapter = vipLevelAdapter
            // The adapter is reused only if it exists, the lists match element by element, and
            // updateCards returns true. Short-circuiting means updateCards is called only when the
            // structure matches.
            val shouldReset =
                adapter == null || !hasSameVipCardStructure(oldList, it) || !adapter.updateCards(it)
            if (shouldReset) {
                vipLevelAdapter = MemberVipLevelAdapter(vipCardList).also { nextAdapter ->
                    binding.bannerVipLevel.setAdapter(nextAdapter)
                }
            }
            currentVipCardIndex = keepIndex
            if (shouldReset) {
                // Posted so setCurrentItem runs after the new adapter is attached. For index 0,
                // the show event is sent here directly.
                binding.bannerVipLevel.post {
                    binding.bannerVipLevel.setCurrentItem(keepIndex, false)
                    if (keepIndex == 0) {
                        AnalyticsTrackHelper.accountVipShow(
                            requireContext(),
                            vipCardList.getOrNull(0)?.memberCardCode
                        )
                    }
                }
            }
            // Runs even when the adapter is reused, so the header follows updated card data.
            setTopBg(vipCardList.getOrNull(keepIndex) ?: return@observe)
        }
    }

    /**
     * The caller guarantees newCards is non-empty, because coerceIn on an empty range throws. The
     * old card is matched by code, type and display style. For example, old [A,B,C] with index 1
     * and new [X,B,C] returns 1; if B is gone and the index is 5 with 3 new cards, the result is
     * 2.
     */
    private fun resolveVipCardKeepIndex(
        oldCards: List<MemberVipLevelBean>,
        newCards: List<MemberVipLevelBean>,
    ): Int {
        val fallbackIndex = currentVipCardIndex.coerceIn(newCards.indices)
        val selectedCard = oldCards.getOrNull(currentVipCardIndex) ?: return fallbackIndex
        return newCards.indexOfFirst {
            it.memberCardCode == selectedCard.memberCardCode &&
                it.memberCardType == selectedCard.memberCardType &&
                it.displayStyle == selectedCard.displayStyle
        }.takeIf { it >= 0 } ?: fallbackIndex
    }

    /**
     * True only for equal sizes and pairwise equals in the same order; any reorder counts as a
     * different structure.
     */
    private fun hasSameVipCardStructure(
        oldCards: List<MemberVipLevelBean>,
        newCards: List<MemberVipLevelBean>,
    ): Boolean {
        if (oldCards.size != newCards.size) {
            return false
        }
        return oldCards.indices.all { oldCards[it] == newCards[it] }
    }


    /**
     * Checks run top-down, so VIP wins over SVIP for a card flagged as both. Any expired card
     * falls to the else branch and gets the VIP background.
     */
    private fun setTopBg(item: MemberVipLevelBean) {
        when {
            item.isVIP && !item.isExpire -> {
                binding.memberBg.setBackgroundResource(R.drawable.bg_member_vip)
            }

            item.isSVIP && !item.isExpire -> {
                binding.memberBg.setBackgroundResource(R.drawable.bg_member_svip)
            }

            item.isSubjectCardCN && !item.isExpire -> {
                binding.memberBg.setBackgroundResource(R.drawable.bg_member_chinese)
            }

            item.isSubjectCardMA && !item.isExpire -> {
                binding.memberBg.setBackgroundResource(R.drawable.bg_member_math)
            }

            item.isSubjectCardEN && !item.isExpire -> {
                binding.memberBg.setBackgroundResource(R.drawable.bg_member_english)
            }

            item.isSubjectCardLL && !item.isExpire -> {
                binding.memberBg.setBackgroundResource(R.drawable.bg_member_ll)
            }

            else -> {
                binding.memberBg.setBackgroundResource(R.drawable.bg_member_vip)
            }
        }
    }


    /**
     * Clears items only when the list's pageIndex is 1. Int.MAX_VALUE is passed as the page size,
     * so noLoadMore is true for every list size and the footer shows the no-more state.
     */
    private fun initRvFootPrint(list: List<FootPrintBean>?) {
        binding.rvFootPrint.apply {

            if (pageIndex == 1) {
                dslAdapter.clearItems()
                dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
            }
            dslAdapter.updateData(footPrintUpdateDataConfig(pageIndex, Int.MAX_VALUE, list, -1, null, list))

            noLoadMore = (list?.size ?: 0) < Int.MAX_VALUE

            if (noLoadMore) {
                dslAdapter.toLoadNoMore()
            } else {
                dslAdapter.toLoadMoreEnd()
            }

            if (pageIndex == 1) {
                scrollToPosition(0)
            }
        }
    }


    /**
     * Each time the screen is shown to a logged-in user, wallet, user detail and device count are
     * refreshed. The user detail reaches updateUserInfo through the loginViewModel observer.
     */
    override fun onResume() {
        super.onResume()
        if (ConfigHelper.isLogin) {
            vipViewModel.walletInfo()
            loginViewModel.getUserDetail()
            settingViewModel.refreshLoginDeviceManage()
        }
    }

    private fun setMenuItemView(view: ProfileMenuItemBinding, menuItem: String, drawable: Int) {
        view.icMenuItem.setImageResource(drawable)
        view.tvMenuItem.text = menuItem
    }

    /**
     * Takes effect immediately. However, after a detach and re-attach, onAttach replaces it with
     * the parent's listener when the parent is a MainFragment.
     */
    fun setListener(callback: ProfileInteractionListener) {
        profileInteractionListener = callback
    }


    /**
     * Fragment 从 Activity 中移除时
     */
    override fun onDetach() {
        super.onDetach()
        // Until the next attach, listener-based clicks do nothing.
        profileInteractionListener = null
    }


    /**
     * Fragment 关联时，若未设置监听，则从父 MainFragment 获取。
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (profileInteractionListener == null) {
            // Stays null when the parent is not a MainFragment.
            profileInteractionListener = (parentFragment as? MainFragment)?.profileInteractionListener
        }
    }

    /**
     * Keeps the RGB channels at white and scales the alpha of R.color.white by fraction; 0 gives
     * fully transparent.
     */
    private fun changeAlpha(fraction: Float): Int {
        return Color.argb(
            (Color.alpha(requireContext().color(R.color.white)) * fraction).toInt(), 255, 255, 255
        )
    }
}
