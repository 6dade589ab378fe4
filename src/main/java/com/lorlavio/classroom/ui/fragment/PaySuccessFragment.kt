/*
 * Shows the result screen after a successful payment and decides where the user goes next. It
 * fills the order fields from the navigation arguments, then routes the "start learning" button
 * and the back icon by the `from` value in paySuccessData, through the same branches. For
 * "resourceException" it opens the bought content by book type or detail type, through a web page,
 * a navigation action or the book router. A separate contact button asks the order view model for
 * the customer-service list, and the observer opens a WeChat customer-service chat once that list
 * arrives.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.angcyo.dsladapter.isListEmpty
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.data.BusinessType
import com.lorlavio.classroom.data.ReadAloudOpenBusinessType
import com.lorlavio.classroom.data.ReadAloudOpenParameters
import com.lorlavio.classroom.databinding.FragmentPaySuccessBinding
import com.lorlavio.classroom.event.MessageCommonEvent
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewEntryRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewGrayRouter
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.OrderViewModel
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import org.greenrobot.eventbus.EventBus

/**
 * Builds its binding through getViewBinding; the base class calls initView, initObserver and
 * bindListener, which read the navigation arguments held here.
 */
class PaySuccessFragment : BaseFragment<FragmentPaySuccessBinding>() {


    /**
     * Only the "question" branch writes this field, and it is passed straight to openAnswer; it
     * stays 0 when bookResourceDetailData or its id is null.
     */
    private var businessId: Int = 0

    /**
     * Scoped to this fragment. getCustomerList is called from the contact button, and its result
     * reaches the customerLists observer set up in initObserver.
     */
    private val viewModel: OrderViewModel by viewModels()


    /**
     * Fragment-scoped view model. It is only used as the constructor argument of
     * bookDetailNewEntryRouter.
     */
    private val bookDetailNewGrayRouter: BookDetailNewGrayRouter by viewModels()


    /**
     * Lazy, so the router and the gray router view model it wraps are created on first use, which
     * is inside a click handler after the fragment is attached. The same instance serves both the
     * start button and the back icon.
     */
    private val bookDetailNewEntryRouter: BookDetailNewEntryRouter by lazy {

        BookDetailNewEntryRouter(bookDetailNewGrayRouter)

    }


    /**
     * Holds paySuccessData, bookResourceDetailData and detailType. Any of them may be null, so
     * every read below uses safe calls with a default.
     */
    private val paySuccessFragmentArgs: PaySuccessFragmentArgs by navArgs()

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    /**
     * Inflates with the fragment's own layoutInflater and no container, so the root view is not
     * attached to a parent here; the inflater and container parameters are not used.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPaySuccessBinding {
        return FragmentPaySuccessBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only the exact type "coin" gets the coin-center label. Any other type, or missing
        // paySuccessData, gets the start-learning label.
        if (paySuccessFragmentArgs.paySuccessData?.type == "coin") {
            binding.tvStartLearn.text = "回到章鱼币中心"
        } else {
            binding.tvStartLearn.text = "开始学习"
        }

        // These labels copy the order fields as given; nothing is formatted beyond converting the
        // amount to text.
        binding.tvTotalAmount.text = paySuccessFragmentArgs.paySuccessData?.totalAmount.toString()
        binding.tvOrderNum.text = paySuccessFragmentArgs.paySuccessData?.orderNo
        binding.tvCreateTime.text = paySuccessFragmentArgs.paySuccessData?.createTime
        // Only "wxPay" maps to the WeChat Pay label. Every other value, including null, shows the
        // Alipay label.
        binding.tvPayWay.text = if (paySuccessFragmentArgs.paySuccessData?.payWay == "wxPay") "微信支付" else "支付宝支付"
    }

    override fun initObserver() {
        // Fires for each new list the view model emits after a contact click. An empty or null
        // list only shows a toast.
        viewModel.customerLists.observe(this) {
            if (isListEmpty(it)) {
                ToastCustomer.show("暂无客服")
            } else {
                // A null WeChat API object counts as version 0, so it falls below the SDK constant
                // and the unsupported-version toast is shown instead of a request.
                if ((MyApplication.instance().api?.wxAppSupportAPI ?: 0) >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                    // Only the first customer entry is used; its itemUrl and cropId become the
                    // request's url and corpId.
                    WXOpenCustomerServiceChat.Req().apply {
                        url = it?.first()?.itemUrl
                        corpId = it?.first()?.cropId
                    }.let { req ->
                        MyApplication.instance().api?.sendReq(req)
                    }
                } else {
                    ToastCustomer.show("当前微信版本不支持客服功能")
                }
            }
        }
    }

    override fun bindListener() {
        // The branches here are repeated word for word in the imgBack listener below, so a change
        // to one routing case must be made in both.
        binding.tvStartLearn.click {
            when (paySuccessFragmentArgs.paySuccessData?.from) {

                "VipFragment" -> {
                    // Leaves this screen for the main fragment with argument 2, through an action
                    // whose name refers to the login fragment.
                    findNavController().navigate(PaySuccessFragmentDirections.actionLoginFragmentToMainFragment(2))
                }

                "VipCoinFragment" -> {
                    // Sticky posting keeps the event for subscribers that register after the post,
                    // so the screen shown after popBackStack can still pick it up. The event is
                    // posted before the pop.
                    EventBus.getDefault().postSticky(MessageCommonEvent(Constants.EventBusCode.UPDATE_VIP_COIN))
                    findNavController().popBackStack()
                }

                "CommonAudioAlbumFragment" -> {
                    EventBus.getDefault().postSticky(MessageCommonEvent(Constants.EventBusCode.UPDATE_COMMON_AUDIO_DATA))
                    findNavController().popBackStack()
                }

                "CommonVideoAlbumFragment" -> {
                    EventBus.getDefault().postSticky(MessageCommonEvent(Constants.EventBusCode.UPDATE_COMMON_VIDEO_DATA))
                    findNavController().popBackStack()
                }

                "resourceException" -> {
                    // Book types "b1" and "b2" go through the entry router. If
                    // bookResourceDetailData is null, nothing happens; otherwise the router's
                    // callback navigates to the resource detail screen with the data it returns.
                    if (paySuccessFragmentArgs.paySuccessData?.bookType == "b1" || paySuccessFragmentArgs.paySuccessData?.bookType == "b2") {
                        paySuccessFragmentArgs.bookResourceDetailData?.let { bookResourceDetailData ->
                            bookDetailNewEntryRouter.reopenInSession(this, bookResourceDetailData) { data ->
                                findNavController().navigate(PaySuccessFragmentDirections.actionPaySuccessFragmentToBookResourceDetailFragment(data))
                            }
                        }
                    } else {
                        // detailType takes precedence over the resource's own type, and the value
                        // is lowercased before matching, so "PointReading" reaches the
                        // "pointreading" branch. An empty or unmatched type selects no branch, and
                        // the click does nothing.
                        when ((paySuccessFragmentArgs.detailType ?: paySuccessFragmentArgs.bookResourceDetailData?.type
                        ?: "").lowercase()) {
                            "question" -> {
                                // Stored in the field before the call. A missing resource gives id
                                // 0.
                                businessId = paySuccessFragmentArgs.bookResourceDetailData?.id ?: 0
                                WebAppManager.openAnswer(requireContext(), BusinessType.QUESTION_BUSINESS.type, businessId)
                            }

                            "schulte" -> {
                                // The extra map sends the resource id twice, as the business id
                                // and as contentId, with selectId as rankId and screenSettings
                                // fixed at 0. The hosting activity is then finished, so this
                                // screen is not returned to after the web page.
                                WebAppManager.openSchulte(requireContext(), BusinessType.BOOKS_SCHULTE_BUSINESS.type, paySuccessFragmentArgs.bookResourceDetailData?.id ?: 0, mapOf("bookId" to (paySuccessFragmentArgs.bookResourceDetailData?.bookId ?: 0), "contentId" to (paySuccessFragmentArgs.bookResourceDetailData?.id ?: 0), "rankId" to (paySuccessFragmentArgs.bookResourceDetailData?.selectId ?: 0), "screenSettings" to 0))
                                requireActivity().finish()
                            }

                            "dictation" -> {
                                // Same argument shape and activity finish as the schulte branch,
                                // sent to the dictation page with its own business type.
                                WebAppManager.openWordDictation(requireContext(), BusinessType.BOOKS_DICTATION_BUSINESS.type, paySuccessFragmentArgs.bookResourceDetailData?.id ?: 0, mapOf("bookId" to (paySuccessFragmentArgs.bookResourceDetailData?.bookId ?: 0), "contentId" to (paySuccessFragmentArgs.bookResourceDetailData?.id ?: 0), "rankId" to (paySuccessFragmentArgs.bookResourceDetailData?.selectId ?: 0), "screenSettings" to 0))
                                requireActivity().finish()
                            }

                            "video" -> {
                                // Passes the resource id, fixed value 6, name, h5PageUrl, an empty
                                // string and the whole resource object. Missing fields become 0 or
                                // "".
                                findNavController().navigate(
                                    PaySuccessFragmentDirections.actionPaySuccessFragmentToVideoAlbumFragment(
                                        paySuccessFragmentArgs.bookResourceDetailData?.id
                                            ?: 0, 6, paySuccessFragmentArgs.bookResourceDetailData?.name
                                            ?: "", paySuccessFragmentArgs.bookResourceDetailData?.h5PageUrl
                                            ?: "", "", paySuccessFragmentArgs.bookResourceDetailData
                                    )
                                )
                            }

                            "audio" -> {
                                // Same arguments as the video branch, except the fixed value is 5
                                // and the target is the audio album.
                                findNavController().navigate(
                                    PaySuccessFragmentDirections.actionPaySuccessFragmentToAudioAlbumFragment(
                                        paySuccessFragmentArgs.bookResourceDetailData?.id
                                            ?: 0, 5, paySuccessFragmentArgs.bookResourceDetailData?.name
                                            ?: "", paySuccessFragmentArgs.bookResourceDetailData?.h5PageUrl
                                            ?: "", "", paySuccessFragmentArgs.bookResourceDetailData
                                    )
                                )
                            }

                            "resource" -> {
                                // Passes "PaySuccessFragment" as an origin string next to the
                                // resource id, name, thumbnail and book id.
                                findNavController().navigate(
                                    PaySuccessFragmentDirections.actionPaySuccessFragmentToBookResourceListFragment(
                                        paySuccessFragmentArgs.bookResourceDetailData?.id
                                            ?: 0, paySuccessFragmentArgs.bookResourceDetailData?.name
                                            ?: "", paySuccessFragmentArgs.bookResourceDetailData?.thumbUrl
                                            ?: "", paySuccessFragmentArgs.bookResourceDetailData?.bookId
                                            ?: 0, "PaySuccessFragment", paySuccessFragmentArgs.bookResourceDetailData
                                    )
                                )
                            }

                            "pointreading" -> {
                                // Point reading opens with the book id first and the resource id
                                // second, the BOOK_IN_CODES business type and a null last
                                // parameter.
                                findNavController().navigate(
                                    PaySuccessFragmentDirections.actionPaySuccessFragmentToClickReadFragment(
                                        ReadAloudOpenParameters(
                                            paySuccessFragmentArgs.bookResourceDetailData?.bookId
                                                ?: 0, paySuccessFragmentArgs.bookResourceDetailData?.id
                                                ?: 0, ReadAloudOpenBusinessType.BOOK_IN_CODES, null
                                        ), "", paySuccessFragmentArgs.bookResourceDetailData
                                    )
                                )
                            }
                        }
                    }
                }

                else -> {
                    // A null or unknown `from` simply returns to the previous destination.
                    findNavController().popBackStack()
                }
            }
        }
        binding.tvCheckOrder.click {
            // A missing orderId is sent as 0; the second argument is always null here.
            findNavController().navigate(PaySuccessFragmentDirections.actionPaySuccessFragmentToOrderDetailFragment(paySuccessFragmentArgs.paySuccessData?.orderId
                ?: 0, null))
        }
        binding.imgBack.click {
            // Mirrors the start-button dispatch branch for branch, so pressing back also continues
            // into the bought content instead of only closing the screen.
            when (paySuccessFragmentArgs.paySuccessData?.from) {

                "VipFragment" -> {
                    // Same exit to the main fragment as the start button's VipFragment branch.
                    findNavController().navigate(PaySuccessFragmentDirections.actionLoginFragmentToMainFragment(2))
                }

                "VipCoinFragment" -> {
                    EventBus.getDefault().postSticky(MessageCommonEvent(Constants.EventBusCode.UPDATE_VIP_COIN))
                    findNavController().popBackStack()
                }

                "CommonAudioAlbumFragment" -> {
                    EventBus.getDefault().postSticky(MessageCommonEvent(Constants.EventBusCode.UPDATE_COMMON_AUDIO_DATA))
                    findNavController().popBackStack()
                }

                "CommonVideoAlbumFragment" -> {
                    EventBus.getDefault().postSticky(MessageCommonEvent(Constants.EventBusCode.UPDATE_COMMON_VIDEO_DATA))
                    findNavController().popBackStack()
                }

                "resourceException" -> {
                    // Same b1/b2 router path as the start button, with the same null check on
                    // bookResourceDetailData.
                    if (paySuccessFragmentArgs.paySuccessData?.bookType == "b1" || paySuccessFragmentArgs.paySuccessData?.bookType == "b2") {
                        paySuccessFragmentArgs.bookResourceDetailData?.let { bookResourceDetailData ->
                            bookDetailNewEntryRouter.reopenInSession(this, bookResourceDetailData) { data ->
                                findNavController().navigate(PaySuccessFragmentDirections.actionPaySuccessFragmentToBookResourceDetailFragment(data))
                            }
                        }
                    } else {
                        // Same type resolution as above: detailType first, then the resource type,
                        // then "", lowercased before matching.
                        when ((paySuccessFragmentArgs.detailType ?: paySuccessFragmentArgs.bookResourceDetailData?.type
                        ?: "").lowercase()) {
                            "question" -> {
                                businessId = paySuccessFragmentArgs.bookResourceDetailData?.id ?: 0
                                WebAppManager.openAnswer(requireContext(), BusinessType.QUESTION_BUSINESS.type, businessId)
                            }

                            "schulte" -> {
                                WebAppManager.openSchulte(requireContext(), BusinessType.BOOKS_SCHULTE_BUSINESS.type, paySuccessFragmentArgs.bookResourceDetailData?.id ?: 0, mapOf("bookId" to (paySuccessFragmentArgs.bookResourceDetailData?.bookId ?: 0), "contentId" to (paySuccessFragmentArgs.bookResourceDetailData?.id ?: 0), "rankId" to (paySuccessFragmentArgs.bookResourceDetailData?.selectId ?: 0), "screenSettings" to 0))
                                requireActivity().finish()
                            }

                            "dictation" -> {
                                WebAppManager.openWordDictation(requireContext(), BusinessType.BOOKS_DICTATION_BUSINESS.type, paySuccessFragmentArgs.bookResourceDetailData?.id ?: 0, mapOf("bookId" to (paySuccessFragmentArgs.bookResourceDetailData?.bookId ?: 0), "contentId" to (paySuccessFragmentArgs.bookResourceDetailData?.id ?: 0), "rankId" to (paySuccessFragmentArgs.bookResourceDetailData?.selectId ?: 0), "screenSettings" to 0))
                                requireActivity().finish()
                            }

                            "video" -> {
                                findNavController().navigate(
                                    PaySuccessFragmentDirections.actionPaySuccessFragmentToVideoAlbumFragment(
                                        paySuccessFragmentArgs.bookResourceDetailData?.id
                                            ?: 0, 6, paySuccessFragmentArgs.bookResourceDetailData?.name
                                            ?: "", paySuccessFragmentArgs.bookResourceDetailData?.h5PageUrl
                                            ?: "", "", paySuccessFragmentArgs.bookResourceDetailData
                                    )
                                )
                            }

                            "audio" -> {
                                findNavController().navigate(
                                    PaySuccessFragmentDirections.actionPaySuccessFragmentToAudioAlbumFragment(
                                        paySuccessFragmentArgs.bookResourceDetailData?.id
                                            ?: 0, 5, paySuccessFragmentArgs.bookResourceDetailData?.name
                                            ?: "", paySuccessFragmentArgs.bookResourceDetailData?.h5PageUrl
                                            ?: "", "", paySuccessFragmentArgs.bookResourceDetailData
                                    )
                                )
                            }

                            "resource" -> {
                                findNavController().navigate(
                                    PaySuccessFragmentDirections.actionPaySuccessFragmentToBookResourceListFragment(
                                        paySuccessFragmentArgs.bookResourceDetailData?.id
                                            ?: 0, paySuccessFragmentArgs.bookResourceDetailData?.name
                                            ?: "", paySuccessFragmentArgs.bookResourceDetailData?.thumbUrl
                                            ?: "", paySuccessFragmentArgs.bookResourceDetailData?.bookId
                                            ?: 0, "PaySuccessFragment", paySuccessFragmentArgs.bookResourceDetailData
                                    )
                                )
                            }

                            "pointreading" -> {
                                findNavController().navigate(
                                    PaySuccessFragmentDirections.actionPaySuccessFragmentToClickReadFragment(
                                        ReadAloudOpenParameters(
                                            paySuccessFragmentArgs.bookResourceDetailData?.bookId
                                                ?: 0, paySuccessFragmentArgs.bookResourceDetailData?.id
                                                ?: 0, ReadAloudOpenBusinessType.BOOK_IN_CODES, null
                                        ), "", paySuccessFragmentArgs.bookResourceDetailData
                                    )
                                )
                            }
                        }
                    }
                }

                else -> {
                    // Fallback for a null or unmatched `from`, as on the start button.
                    findNavController().popBackStack()
                }
            }
        }

        binding.llContactCustomer.click {
            // Only sends the request. The chat is opened by the customerLists observer when the
            // result arrives.
            viewModel.getCustomerList()
        }
    }

    override fun backAction() {
        // Sends the back action through the listener bindListener installed on imgBack, so system
        // back follows the same routing as the back icon.
        binding.imgBack.performClick()
    }

}
