/*
 * Shows grade groups, each holding selectable identity items fetched through SysDictViewModel for
 * the GRADE type, and keeps a single item selected across all groups. Tapping an item clears every
 * other selection and marks the tapped one. Unless told not to, it saves the choice through
 * UserGuideViewModel.updateStage and then tells the listener. The "not set" link opens a popup
 * whose callback saves empty values and deselects everything. The newInstance arguments control
 * the hint text, pupil inclusion, the preselected grade, the visibility of the "not set" link and
 * whether updates are saved.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.adapter.IdentityAdapter
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.databinding.FragmentIdentitySelectBinding
import com.lorlavio.classroom.popup.SelectGradeRegionTip
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.SysDictType
import com.lorlavio.classroom.viewmodel.SysDictViewModel
import com.lorlavio.classroom.viewmodel.UserGuideViewModel
import com.lxj.xpopup.XPopup
import java.util.Calendar

class IdentitySelectFragment : BaseFragment<FragmentIdentitySelectBinding>() {

    companion object {
        /**
         * The Bundle keys must match the lazy readers below. Leaving gradeId as null means no item
         * is preselected unless an item's itemValue is also null.
         */
        fun newInstance(
            isNoUpdateData: Boolean = false,
            showDescribe: Boolean = false,
            showPupil: Boolean = false,
            gradeId: String? = null,
            hideNotSet: Boolean = false
        ): IdentitySelectFragment {
            return IdentitySelectFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isNoUpdateData", isNoUpdateData)
                    putBoolean("SHOW_DESCRIBE", showDescribe)
                    putBoolean("SHOW_PUPIL", showPupil)
                    putString("GRADE_ID", gradeId)
                    putBoolean("HIDE_NOT_SET", hideNotSet)
                }
            }
        }
    }

    interface IdentitySelectListener {
        fun onNavigateToNextPage() {}

        fun onIdentitySelected(userIdentity: SysDictItem?) {}

        fun onLeftButtonClicked() {}
    }

    /**
     * This is set through setListener, or taken from a parent UserGuideFragment in onAttach. It is
     * cleared in onDetach.
     */
    private var listener: IdentitySelectListener? = null
    private val sysDictViewModel: SysDictViewModel by viewModels()
    private val userGuideViewModel: UserGuideViewModel by viewModels()
    private var identityAdapter: IdentityAdapter? = null
    /**
     * These lazy values read the arguments on first access. When there are no arguments, the two
     * flags here fall back to false.
     */
    private val isShowDescribe by lazy { arguments?.getBoolean("SHOW_DESCRIBE") ?: false }
    private val isShowPupil by lazy { arguments?.getBoolean("SHOW_PUPIL") ?: false }
    private val gradeId by lazy { arguments?.getString("GRADE_ID") }
    /**
     * These two stay nullable and are compared with == true or != true. A missing hideNotSet
     * therefore leaves the link visible, and a missing isNoUpdateData still lets updates be saved.
     */
    private val hideNotSet by lazy { arguments?.getBoolean("HIDE_NOT_SET") }
    private val isNoUpdateData by lazy { arguments?.getBoolean("isNoUpdateData") }
    private var isNotSet = false
    /**
     * The popup is built on first show and needs requireContext, so it only works while the
     * fragment is attached.
     */
    private val selectGradeTipPop by lazy {
        XPopup.Builder(requireContext())
            .asCustom(SelectGradeRegionTip(requireContext(), SysDictType.GRADE) {
                isNotSet = true
                //选择未设置
                userGuideViewModel.updateStage("", "", "")
                    .observe(this@IdentitySelectFragment) {
                        // Selections are cleared only after the LiveData returned by updateStage
                        // emits, so the list briefly keeps its old selection.
                        identityAdapter?.data?.forEach {
                            it?.items?.forEach {
                                it?.isSelect = false
                            }
                        }
                        identityAdapter?.notifyDataSetChanged()
                    }
                // The listener is called right away and does not wait for the update to finish.
                listener?.onLeftButtonClicked()
            })
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentIdentitySelectBinding {
        // This uses the fragment's own layoutInflater rather than the inflater passed in, and the
        // container is ignored.
        return FragmentIdentitySelectBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // 根据参数控制提示文本是否显示
            if (isShowDescribe) tvDescribe.visibility = View.VISIBLE else tvDescribe.visibility =
                View.GONE
            tvNotSet.visibility = if (hideNotSet == true) View.GONE else View.VISIBLE
            // The adapter is created only when an activity exists. Otherwise it stays null and
            // every identityAdapter?. call below does nothing.
            identityAdapter = activity?.let { activity ->
                IdentityAdapter(activity) { entityPosition, itemPosition ->
                    identityAdapter?.data?.forEach {
                        // 重置所有子项的选中状态
                        it.items?.forEach {
                            // Clearing every item in every group first keeps at most one item
                            // selected in the whole list.
                            it.isSelect = false
                        }
                    }
                    // entityPosition picks the group and itemPosition picks the item inside it.
                    // For example, (1, 2) selects the third item of the second group.
                    val userIdentity =
                        identityAdapter?.data?.get(entityPosition)?.items?.get(itemPosition)
                    userIdentity?.isSelect = true
                    identityAdapter?.notifyDataSetChanged()
                    if (isNoUpdateData != true) {
                        userGuideViewModel.updateStage(
                            identityAdapter?.data?.get(entityPosition)?.gradeId,
                            userIdentity?.itemValue,
                            userIdentity?.itemName
                        ).observe(this@IdentitySelectFragment) {
                            // The toast appears only once the save LiveData emits.
                            ToastCustomer.show("已选择${userIdentity?.itemName}")
                        }
                    }
                    // Both callbacks run at once, before the save completes: navigation first,
                    // then the selection.
                    listener?.onNavigateToNextPage()
                    listener?.onIdentitySelected(userIdentity)
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(getActivity())
            recyclerView.adapter = identityAdapter
            recyclerView.setHasFixedSize(true)
            setPrompt()
            ClickUtils.applySingleDebouncing(tvNotSet) {
                selectGradeTipPop.show()
            }
        }
    }

    private fun setPrompt() {
        // 根据当前日期更新提示文本
        val currentDay = Calendar.getInstance()
        // Calendar.MONTH counts from zero, so one is added. For July, 6 + 1 = 7 falls into the
        // summer branch and asks about the identity after school starts in September.
        val currentMonth = currentDay.get(Calendar.MONTH) + 1
        binding.tvDescribe.text =
            when (currentMonth) {
                in listOf(6, 7, 8) -> "九月份开学后，孩子的身份是？"
                else -> "孩子现在的身份是？"
            }
    }


    override fun loadData() {
        super.loadData()
        // The result arrives through userIdentity, which initObserver observes.
        sysDictViewModel.getSysDictInfoAll(type = SysDictType.GRADE, isShowPupil = isShowPupil)
    }

    override fun initObserver() {
        super.initObserver()
        sysDictViewModel.userIdentity.observe(this@IdentitySelectFragment) {
            it?.forEach {
                it.items?.forEach {
                    // An item is preselected when its itemValue equals gradeId, and every other
                    // item is deselected.
                    it.isSelect = it.itemValue == gradeId
                }
            }
            // setList replaces the adapter's data with the newly loaded groups.
            identityAdapter?.setList(it)
            identityAdapter?.notifyDataSetChanged()
        }

    }

    fun setListener(callback: IdentitySelectListener) {
        this.listener = callback
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 如果外部没有设置监听器，则使用父 Fragment UserGuideFragment 提供的监听器
        if (listener == null) {
            // The parent is used only when setListener was not called before attach. If the parent
            // is not a UserGuideFragment, the listener stays null.
            listener =
                if (parentFragment is UserGuideFragment) (parentFragment as UserGuideFragment).identitySelectListener else null // 仍为空
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Because the listener is cleared here, a later attach looks it up from the parent again.
        listener = null
    }
}
