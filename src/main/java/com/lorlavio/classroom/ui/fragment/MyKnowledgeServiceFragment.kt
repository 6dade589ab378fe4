/*
 * Lists the user's purchased knowledge products as tabs, with an "all" tab first and then one list
 * page per product type, and opens the right screen when a product is clicked. initView hides the
 * tabs, the pager and the empty view, then asks OrderViewModel for the product types. The observer
 * in initObserver then either builds the tabs or shows the empty view, so the screen stays blank
 * until that result arrives. setupTabs fills fragments and tabTitles together and showEmptyState
 * clears both. handleUserBuyProductClick picks a destination from the product's productType
 * string.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.data.BookDetailNewUserBuyProduct
import com.lorlavio.classroom.data.BookDetailNewUserBuyProductType
import com.lorlavio.classroom.data.BookResourceDetailData
import com.lorlavio.classroom.data.BusinessType
import com.lorlavio.classroom.data.ReadAloudOpenBusinessType
import com.lorlavio.classroom.data.ReadAloudOpenParameters
import com.lorlavio.classroom.databinding.FragmentMyKnowledgeServiceBinding
import com.lorlavio.classroom.refactor.core.extension.initTabWithLottie
import com.lorlavio.classroom.refactor.core.extension.initial
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.refactor.ui.activity.VideoCenterAlbumActivity
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewEntryRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewGrayRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewRouteMode
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.viewmodel.OrderViewModel
import com.gyf.immersionbar.ImmersionBar

class MyKnowledgeServiceFragment : BaseFragment<FragmentMyKnowledgeServiceBinding>() {

    private val viewModel: OrderViewModel by viewModels()
    private val bookDetailNewGrayRouter: BookDetailNewGrayRouter by viewModels()
    /**
     * Lazy, so the router is only built on the first "books" click, and it wraps the gray-router
     * view model scoped to this fragment.
     */
    private val bookDetailNewEntryRouter: BookDetailNewEntryRouter by lazy {
        BookDetailNewEntryRouter(bookDetailNewGrayRouter)
    }

    /**
     * These two lists are filled in step by setupTabs, so index 0 is the "all" page in both and
     * each later index matches one product type.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyKnowledgeServiceBinding {
        // Inflates with the fragment's own layoutInflater and no container, so the inflater and
        // container parameters are not used.
        return FragmentMyKnowledgeServiceBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        applyBottomNavigationInset()
        binding.tabLayout.makeGone()
        binding.viewPager.makeGone()
        binding.emptyView.root.makeGone()
        // All three areas start hidden so nothing flashes before the observer decides between tabs
        // and the empty view.
        viewModel.getUserBuyProductTypes_2()
    }

    /**
     * 给 ViewPager 底部追加导航栏高度的内边距。
     */
    private fun applyBottomNavigationInset() {
        val nav = requireActivity()
        val h = AppSystemUtils.getNavigationBarHeight(nav)
        // A zero or negative height leaves the padding unchanged; otherwise, for example, a bottom
        // padding of 16 plus a height of 48 becomes 64.
        if (h <= 0) return
        binding.viewPager.setPadding(
            binding.viewPager.paddingLeft,
            binding.viewPager.paddingTop,
            binding.viewPager.paddingRight,
            binding.viewPager.paddingBottom + h
        )
    }

    override fun bindListener() {
        binding.imgBack.click {
            // With an earlier destination on the nav back stack it pops back to it; with none,
            // this screen is the first in the graph, so the host activity is closed.
            if (findNavController().previousBackStackEntry != null) {
                findNavController().popBackStack()
            } else {
                activity?.finish()
            }
        }
    }

    override fun initObserver() {
        // A null list counts as empty, and an item missing either its type code or its name is
        // dropped. For example, [{course, name}, {video, null}] keeps only course, giving two tabs
        // including "全部".
        viewModel.userBuyProductTypes.observe(viewLifecycleOwner) { productTypes ->
            val validTypes = productTypes.orEmpty().filter { item ->
                !item.productType.isNullOrEmpty() &&
                    !item.productTypeName.isNullOrEmpty()
            }
            if (validTypes.isEmpty()) {
                showEmptyState()
            } else {
                setupTabs(validTypes)
            }
        }
    }

    private fun setupTabs(productTypes: List<BookDetailNewUserBuyProductType>) {
        // Clearing first means a repeated emission rebuilds the tabs instead of adding duplicates.
        tabTitles.clear()
        fragments.clear()

        tabTitles.add("全部")
        // A null type gives the unfiltered list for the "all" tab, while typed tabs pass the
        // item's productType.
        fragments.add(MyKnowledgeListFragment.newInstance(null))

        productTypes.forEach { item ->
            tabTitles.add(item.productTypeName.orEmpty())
            fragments.add(MyKnowledgeListFragment.newInstance(item.productType.orEmpty()))
        }

        if (tabTitles.size != fragments.size) {
            showEmptyState()
            return
        }

        binding.emptyView.root.makeGone()
        binding.tabLayout.makeVisible()
        binding.viewPager.makeVisible()

        binding.viewPager.initial(this, fragments)
        // With saving disabled the pager does not restore its own saved state, and its pages are
        // rebuilt from the latest type list instead.
        binding.viewPager.isSaveEnabled = false
        binding.tabLayout.initTabWithLottie(tabTitles, binding.viewPager)
    }

    /**
     * Clearing both lists here keeps them empty and equal in size until setupTabs runs again.
     */
    private fun showEmptyState() {
        fragments.clear()
        tabTitles.clear()
        binding.tabLayout.makeGone()
        binding.viewPager.makeGone()
        binding.emptyView.root.makeVisible()
    }

    /**
     * A product with a null or non-positive id or a null type is ignored, and a type string not
     * listed below falls to else and does nothing.
     */
    fun handleUserBuyProductClick(item: BookDetailNewUserBuyProduct) {
        val productId = item.productId ?: return
        if (productId <= 0) return
        val productType = item.productType ?: return

        when (productType) {
            "course" -> {
                // Course and documentLibrary items navigate through the generated Directions from
                // this destination, passing the product id.
                JumpUtils.jump(
                    this,
                    R.id.myKnowledgeServiceFragment,
                    MyKnowledgeServiceFragmentDirections.actionMyKnowledgeServiceFragmentToSynchronousCurseDetailFragment(
                        productId,
                        false
                    ),
                    false
                )
            }

            "video" -> {
                // A video album opens in its own activity, and the bundle helpers add the id, the
                // video-album business type and a title.
                val bundle = Bundle().apply {
                    putId(productId)
                    putIntTyped(
                        BusinessType.VIDEO_ALBUM_BUSINESS.type
                    )
                    putTyped("视频专辑")
                }
                jump(VideoCenterAlbumActivity::class.java, bundle)
            }

            "audio" -> {
                jump(
                    ContentActivity::class.java,
                    Bundle().apply {
                        // An audio album opens through ContentActivity, with the "page_content"
                        // key carrying the audio-album signal and "from" marking this screen as
                        // the source.
                        putString("page_content", PageSignal.AUDIO_ALBUM.value)
                        putInt("id", productId)
                        putInt("businessType", BusinessType.AUDIO_ALBUM_BUSINESS.type)
                        putString("name", "音频专辑")
                        putString("h5Url", "")
                        putString("from", "myKnowledge")
                    }
                )
            }

            "books" -> {
                // Only the id is known here, so the other detail fields start blank. When the
                // router calls back, a null route mode is set to OLD before navigating to the book
                // detail.
                bookDetailNewEntryRouter.open(
                    this,
                    BookResourceDetailData(productId, "", 0, "", "", "", false)
                ) { detailData ->
                    findNavController().navigate(
                        resId = R.id.bookResourceDetailFragment,
                        args = Bundle().apply {
                            putSerializable(
                                "bookResourceDetailData",
                                detailData.copy(
                                    detailRouteMode = detailData.detailRouteMode ?: BookDetailNewRouteMode.OLD
                                )
                            )
                        }
                    )
                }
            }

            "documentLibrary" -> {
                JumpUtils.jump(
                    this,
                    R.id.myKnowledgeServiceFragment,
                    MyKnowledgeServiceFragmentDirections.actionMyKnowledgeServiceFragmentToMaterialsDetailsFragment(
                        productId,
                        false
                    ),
                    false
                )
            }

            "pointReadingBook" -> {
                jump(
                    ContentActivity::class.java,
                    Bundle().apply {
                        putString("page_content", PageSignal.POINT_READING.value)
                        // The product id fills three of the read-aloud parameter slots, and the
                        // business type is FUNCTIONS.
                        putSerializable(
                            "bean",
                            ReadAloudOpenParameters(
                                null,
                                productId,
                                ReadAloudOpenBusinessType.FUNCTIONS,
                                null,
                                productId,
                                productId
                            )
                        )
                        putString("from", "myKnowledge")
                    }
                )
            }

            "pointReadingBookV2" -> {
                // The V2 point-reading book opens through WebAppManager, with the product id
                // passed in both id arguments.
                WebAppManager.openReadPointV2FromHomeFunction(
                    requireContext(),
                    productId,
                    productId
                )
            }

            else -> Unit
        }
    }

    /**
     * 清理 ViewPager 的 Adapter 引用。
     */
    override fun onDestroyView() {
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Dark status-bar icons with a transparent navigation bar; content can then sit behind the
        // navigation bar, which is why the pager gets the extra bottom padding.
        ImmersionBar.with(this@MyKnowledgeServiceFragment).apply {
            statusBarDarkFont(true)
            transparentNavigationBar()
            init()
        }
    }

}
