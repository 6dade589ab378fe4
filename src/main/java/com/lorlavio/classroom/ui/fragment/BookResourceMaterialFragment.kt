/*
 * Lists a book's resources for one rank classify id in a RecyclerView and switches to an empty
 * view when no items remain after filtering. The list loads once in initData and reloads when any
 * String arrives on the event bus key or when the shared selectedTab value reports true. A click
 * on an unlocked item saves study progress, marks that item as last studied and passes a type
 * string with the item's fields to an activity-scoped callback. A click on a locked item goes to
 * the parent fragment instead. pendingLastStudyId keeps the clicked id so the mark can be put back
 * on each freshly loaded tree.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.BookResourceInfo
import com.lorlavio.classroom.databinding.FragmentBookResourceMaterialBinding
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.ui.dslitem.BookResourceDslItem
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.viewmodel.BookResourceMaterialClickActionViewModel
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.lorlavio.classroom.viewmodel.UpdateResourceViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookResourceMaterialFragment : BaseFragment<FragmentBookResourceMaterialBinding>() {

    private var bookPic: String? = null
    /**
     * Set by delayShowTag and read, but never cleared, by applyPendingLastStudy, so every later
     * reload marks the same id again.
     */
    private var pendingLastStudyId: Int? = null
    private val viewModel: BookResourcesViewModel by viewModels()
    /**
     * Stays 0 until initView reads the arguments. initData and the event bus reload both use it.
     */
    private var rankClassifyId = 0

    /**
     * Activity-scoped so the host can set bookResourceMaterialAction. If that is null, clicks on
     * unlocked items still save study and move the mark, but nothing else happens.
     */
    internal val jumpActionViewModel : BookResourceMaterialClickActionViewModel by activityViewModels()

    private val updateModel: UpdateResourceViewModel by activityViewModels()

    /**
     * The list actually shown, which may be a filtered subset of the loaded data.
     */
    private var datas = listOf<BookResourceInfo>()

    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments, rankClassifyId stays 0 and bookPic stays null.
        arguments?.let {
            rankClassifyId = it.getInt("rankClassifyId")
            bookPic = it.getString("bookPic")
        }
        val bottomNavigationHeight = AppSystemUtils.getNavigationBarHeight(requireActivity())
        val pad5 = resources.getDimensionPixelSize(R.dimen.dp_16)
        // Turning off clipToPadding lets the last item scroll above the extra bottom padding. That
        // padding is dp_16 plus the navigation bar height. For example, 0 + 48 + 126 gives 174px.
        binding.rvResource.clipToPadding = false
        binding.rvResource.setPadding(
            binding.rvResource.paddingLeft,
            binding.rvResource.paddingTop,
            binding.rvResource.paddingRight,
            binding.rvResource.paddingBottom + pad5 + bottomNavigationHeight
        )
    }

    override fun initObserver() {
        // The message content is ignored. Any post reloads this fragment's rankClassifyId with the
        // extra true argument.
        LiveEventBus.get("update_resource_child_fragment", String::class.java)
            .observe(this, {
                LogUtils.e("BookResourceMaterialFragment----------------------->")
                viewModel.getBookResourceData(rankClassifyId, true)
            })

        // The pair's second value is used as the id to load in place of rankClassifyId, and no
        // true argument is passed.
        updateModel.selectedTab.observe(this, {
            if (it.first) {
                LogUtils.e("BookResourceMaterialFragment----------------------->" + it.second)
                viewModel.getBookResourceData(it.second)

            }

        })
        viewModel.bookResourceInfo.observe(this) {
            // A null result is treated as empty, so the empty view is shown.
            val data = it.orEmpty()
            // Runs on the full, unfiltered tree before filtering, so the restored mark lives on
            // the same objects the listeners receive.
            applyPendingLastStudy(data)
            // During channel review only unlocked resources are listed
            datas = if (ConfigHelper.channelReview) data.filter { item -> item.isLock == false } else data
            if (datas.isEmpty()) {
                binding.rvResource.clearItems()
                binding.rvResource.makeGone()
                binding.csEmpty.makeVisible()
            } else {
                binding.csEmpty.makeGone()
                binding.rvResource.makeVisible()
                // Items are built from the shown list, but oneAllData and the listener closures
                // get the unfiltered data.
                binding.rvResource.append<BookResourceDslItem>(datas) {
                    oneAllData = data
                    // Every listener uses the same rule. isLock == false is a strict check, so a
                    // null isLock counts as locked and opens the buy popup. Null ids fall back to
                    // 0 and null strings to "".
                    videoActionListener = {
                        if (it.isLock == false){
                            delayShowTag(data, it)
                            jumpActionViewModel.bookResourceMaterialAction?.invoke("video", it.booksId ?: 0, it.fatherId ?: 0, it.id ?: 0, BusinessType.BOOKS_VIDEO_BUSINESS.value, it.contentName ?: "", it.h5PageUrl ?: "",it.screenSettings ?: 0)
                        }else{
                            showBuyConfirmPopup()
                        }

                    }
                    audioActionListener = {
                        if (it.isLock == false){
                            delayShowTag(data, it)
                            jumpActionViewModel.bookResourceMaterialAction?.invoke("audio", it.booksId ?: 0, it.fatherId ?: 0, it.id ?: 0, BusinessType.BOOKS_AUDIO_BUSINESS.value, it.contentName ?: "", it.h5PageUrl ?: "",it.screenSettings ?: 0)
                        }else{
                            showBuyConfirmPopup()
                        }

                    }
                    questionActionListener = {
                        if (it.isLock == false){
                            delayShowTag(data, it)
                            jumpActionViewModel.bookResourceMaterialAction?.invoke("question", it.booksId ?: 0, it.fatherId ?: 0, it.id ?: 0, BusinessType.QUESTION_BUSINESS.value, it.contentName ?: "", it.h5PageUrl ?: "",it.screenSettings ?: 0)
                        }else{
                            showBuyConfirmPopup()
                        }
                    }
                    // Sends the same business type value as the question listener, with "resource"
                    // as the type string.
                    resourceActionListener = {
                        if (it.isLock == false){
                            delayShowTag(data, it)
                            jumpActionViewModel.bookResourceMaterialAction?.invoke("resource", it.booksId ?: 0, it.fatherId ?: 0, it.id ?: 0, BusinessType.QUESTION_BUSINESS.value, it.contentName ?: "", it.h5PageUrl ?: "",it.screenSettings ?: 0)
                        }else{
                            showBuyConfirmPopup()
                        }
                    }
                    pointReadingActionListener = {
                        if (it.isLock == false){
                            delayShowTag(data, it)
                            // Refreshes the adapter right away as well as after the delayed
                            // refresh, and passes 0 as the business type.
                            binding.rvResource.dslAdapter.notifyDataSetChanged()
                            jumpActionViewModel.bookResourceMaterialAction?.invoke("pointReading", it.booksId ?: 0, it.fatherId ?: 0, it.id ?: 0, 0, it.contentName ?: "", it.h5PageUrl ?: "",it.screenSettings ?: 0)
                        }else{
                            showBuyConfirmPopup()
                        }
                    }
                    dictationActionListener = {
                        if (it.isLock == false){
                            delayShowTag(data, it)
                            jumpActionViewModel.bookResourceMaterialAction?.invoke("dictation", it.booksId ?: 0, it.fatherId ?: 0, it.id ?: 0, BusinessType.BOOKS_DICTATION_BUSINESS.value, it.contentName ?: "", it.h5PageUrl ?: "",it.screenSettings ?: 0)
                        }else{
                            showBuyConfirmPopup()
                        }
                    }
                    enDictationActionListener = {
                        if (it.isLock == false){
                            delayShowTag(data, it)
                            jumpActionViewModel.bookResourceMaterialAction?.invoke("english_dictation", it.booksId ?: 0, it.fatherId ?: 0, it.id ?: 0, BusinessType.BOOKS_ENGLISH_DICTATION_BUSINESS.value, it.contentName ?: "", it.h5PageUrl ?: "",it.screenSettings ?: 0)
                        }else{
                            showBuyConfirmPopup()
                        }
                    }
                    schulteActionListener = {
                        if (it.isLock == false){
                            delayShowTag(data, it)
                            jumpActionViewModel.bookResourceMaterialAction?.invoke("schulte", it.booksId ?: 0, it.fatherId ?: 0, it.id ?: 0, BusinessType.BOOKS_SCHULTE_BUSINESS.value, it.contentName ?: "", it.h5PageUrl ?: "",it.screenSettings ?: 0)
                        }else{
                            showBuyConfirmPopup()
                        }

                    }
                }
            }

        }
    }

    /**
     * Saves the clicked id first so a reload finishing within the 200 ms delay still restores the
     * mark. On the main thread, after the delay, it clears every flag in data, sets the flag on
     * the clicked item and redraws the whole list.
     */
    fun delayShowTag(data: List<BookResourceInfo>, it: BookResourceInfo) {
        pendingLastStudyId = it.id
        // Only positive ids are saved. A null or 0 id skips saveStudy, but pendingLastStudyId
        // still takes that value.
        it.id?.takeIf { id -> id > 0 }?.let { id -> viewModel.saveStudy(id) }
        CoroutineScope(Dispatchers.Main).launch {
            delay(200)
            updateIsLastStudy(data)
            it.isLastStudy = true
            binding.rvResource.dslAdapter.notifyDataSetChanged()
        }
    }

    // Re-applies the "last studied" mark after the list has been reloaded
    private fun applyPendingLastStudy(data: List<BookResourceInfo>) {
        // Returns early until some unlocked item has been clicked.
        val targetId = pendingLastStudyId ?: return
        // Clears all flags first, so only nodes matching targetId end up marked.
        updateIsLastStudy(data)
        markLastStudy(data, targetId)
    }

    /**
     * Searches depth-first through children. Directories are never marked, but their children are
     * still searched. Example: with targetId 7, a directory with id 7 that holds a leaf with id 7
     * leaves only the leaf marked. Returns true if any node matched.
     */
    private fun markLastStudy(nodes: List<BookResourceInfo>, targetId: Int): Boolean {
        var found = false
        nodes.forEach { node ->
            if (node.id == targetId && node.type != "directory") {
                node.isLastStudy = true
                found = true
            }
            if (markLastStudy(node.children.orEmpty(), targetId)) {
                found = true
            }
        }
        return found
    }

    /**
     * Resets isLastStudy on every node at every depth.
     */
    private fun updateIsLastStudy(data: List<BookResourceInfo>) {
        data.forEach {
            it.isLastStudy = false
            if (it.children.orEmpty().isNotEmpty()) {

                updateIsLastStudy(it.children.orEmpty())
            }
        }
    }



    /**
     * First load for the id taken from the arguments.
     */
    override fun initData() {
        super.initData()
        viewModel.getBookResourceData(rankClassifyId)
    }


    companion object {
        /**
         * Writes the same keys that initView reads.
         */
        fun newInstance(rankClassifyId: Int, bookPic: String): BookResourceMaterialFragment {
            val fragment = BookResourceMaterialFragment()
            val bundle = Bundle()
            bundle.putInt("rankClassifyId", rankClassifyId)
            bundle.putString("bookPic", bookPic)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBookResourceMaterialBinding {
        // Uses the fragment's own layoutInflater and not the passed inflater. Because container is
        // not passed, the root is not attached to a parent here.
        return FragmentBookResourceMaterialBinding.inflate(layoutInflater)
    }



    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Works only when the parent fragment is a BookResourceDetailFragment. With any other parent,
     * the locked click does nothing.
     */
    fun showBuyConfirmPopup() {
        (parentFragment as? BookResourceDetailFragment)?.handleLockedContentClick()
    }


}
