/*
 * Shows the notes of one point-reading configuration as a swipeable pager, with a horizontal
 * thumbnail strip and a blurred background image. loadData requests all records for the
 * configuration id, and initObserver fills the pager and the strip from the same response.
 * Selection stays in sync both ways: a page change marks the matching strip item, and a strip
 * click moves the pager. An immersive toggle slides the strip and controls out and shows an exit
 * button.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.lorlavio.classroom.adapter.PointReadNoteAdapter
import com.lorlavio.classroom.adapter.PointReadNotePagerAdapter
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.helper.BottomAnimationHelper
import com.lorlavio.classroom.data.PointReadNoteData
import com.lorlavio.classroom.data.PointReadNoteParam
import com.lorlavio.classroom.databinding.FragmentNoteBinding
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.PointReadViewModel
import com.gyf.immersionbar.ImmersionBar
import jp.wasabeef.glide.transformations.BlurTransformation

class FragmentPointReadNote : BaseFragment<FragmentNoteBinding>() {

    /**
     * Created in initView and kept nullable, so every use goes through safe calls.
     */
    private var pointReadNoteAdapter: PointReadNoteAdapter? = null
    private var pointReadNotePagerAdapter: PointReadNotePagerAdapter? = null
    private val pointReadViewModel: PointReadViewModel by viewModels()
    /**
     * Rebuilt on each record emission and holds only non-null items from the response.
     */
    private val pointReadNoteDataList = ArrayList<PointReadNoteData.Data>()
    private val pointReadNoteArgs: FragmentPointReadNoteArgs by navArgs()


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNoteBinding {
        return FragmentNoteBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(binding.clNoteTitle)
            .init()
    }

    override fun loadData() {
        super.loadData()
        // Without a configuration id, a toast is shown and no request is made.
        val pointReadingId = pointReadNoteArgs.pointReadingConfigData?.id ?: return ToastCustomer.show("暂无配置资源")
        val paramData = PointReadNoteParam.Data(listOf(pointReadingId))
        // Asks for page 1 with a size of 999 so that one request returns all records.
        pointReadViewModel.getPointRecord(PointReadNoteParam(paramData, pageNum = 1, pageSize = 999))
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding
        ClickUtils.applySingleDebouncing(binding.slReadClose) {
            findNavController().popBackStack()
        }
        pointReadNotePagerAdapter = PointReadNotePagerAdapter(childFragmentManager)
        binding.viewPager.adapter = pointReadNotePagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {


            }

            // Marks only the strip item at the pager position as selected and shows its image as
            // the background. This relies on the strip and the pager having the same number of
            // items, since both are filled from one response.
            override fun onPageSelected(position: Int) {
                pointReadNoteAdapter?.data?.forEach { it.isSelect = false }
                val pointReadNoteData = pointReadNoteAdapter?.data?.get(position)
                pointReadNoteData?.isSelect = true
                setImageBlurryBg(pointReadNoteData?.resourceUrl)
                pointReadNoteAdapter?.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {


            }
        })
        pointReadNoteAdapter = PointReadNoteAdapter(requireContext())
        // A strip click selects the item and moves the pager. The pager's onPageSelected then
        // repeats the selection and updates the background.
        pointReadNoteAdapter?.setOnItemClickListener { _, _, position ->
            pointReadNoteAdapter?.data?.forEach { it.isSelect = false }
            pointReadNoteAdapter?.data?.get(position)?.isSelect = true
            navigateCurrentPage(position)
            pointReadNoteAdapter?.notifyDataSetChanged()
        }
        binding.rvNote.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = pointReadNoteAdapter
        }
        // Immersive mode slides the strip, the close button and this button down, and brings up
        // the exit button. The slExit handler below reverses each of these four steps.
        ClickUtils.applySingleDebouncing(binding.icImmerseRead) {
            BottomAnimationHelper.hideToBottom(binding.rvNote)
            BottomAnimationHelper.hideToBottom(binding.slReadClose)
            BottomAnimationHelper.hideToBottom(binding.icImmerseRead)
            BottomAnimationHelper.showFromBottom(binding.slExit)
        }
        ClickUtils.applySingleDebouncing(binding.slExit) {
            BottomAnimationHelper.showFromBottom(binding.rvNote)
            BottomAnimationHelper.showFromBottom(binding.slReadClose)
            BottomAnimationHelper.showFromBottom(binding.icImmerseRead)
            BottomAnimationHelper.hideToBottom(binding.slExit)
        }

    }

    override fun initObserver() {
        super.initObserver()
        // Each non-null emission clears the pager pages and the list before rebuilding them, so a
        // repeated response does not add duplicate pages.
        pointReadViewModel.pointReadRecord.observe(this) { data ->
            if (data != null) {
                pointReadNoteDataList.clear()
                pointReadNotePagerAdapter?.clearFragments()
                data.data?.forEachIndexed { index, item ->
                    pointReadNotePagerAdapter?.addFragment(FragmentPointReadNotePage(index, data))
                    // Throws if the response contains a null item.
                    pointReadNoteDataList.add(item!!)
                }
                // toMutableList makes a new list that holds the same item objects, so marking the
                // first item here also marks it in pointReadNoteDataList.
                val neList = pointReadNoteDataList.toMutableList()
                neList.getOrNull(0)?.isSelect = true
                // With an empty response, getOrNull returns null and Glide is given a null url.
                setImageBlurryBg(pointReadNoteDataList.getOrNull(0)?.resourceUrl)
                pointReadNotePagerAdapter?.notifyDataSetChanged()
                pointReadNoteAdapter?.setList(neList)
            }
        }
    }

    private fun setImageBlurryBg(url: String?) {
        // Center-crops the image first, then blurs it with radius 25 and sampling 4.
        Glide.with(requireContext()).load(url).apply(
            RequestOptions.bitmapTransform(
                MultiTransformation(
                    CenterCrop(),
                    BlurTransformation(25, 4)
                )
            )
        ).into(binding.imageBlurry)
    }

    private fun navigateCurrentPage(current: Int) {
        // Posting defers the move until the pager has processed its pending work. If the adapter
        // is missing, the count falls back to 0, so no out-of-range index is set.
        binding.viewPager.post {
            if (current < binding.viewPager.adapter?.count ?: 0) {
                binding.viewPager.setCurrentItem(current, true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

}
