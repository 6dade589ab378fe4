/*
 * Shows one study material's details and lets the user preview, download or exchange it for coins.
 * loadData asks VipViewModel for the material and the wallet, and the observers in initObserver
 * copy the results into fields such as url, fileName, materialExchangeCharge and userBalance.
 * setMaterialDetailData then sets the access flags and fills the views. The click handlers read
 * only these fields. Locked actions fall through to tvExchange, which leads to payCoin; a
 * successful exchange reloads the details. payCoin's first callback refreshes the wallet so that
 * the wallet observer shows the failure popup once.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.MaterialDetailInfo
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.databinding.FragmentMaterialsDetailsBinding
import com.lorlavio.classroom.popup.ExchangeFailedPop
import com.lorlavio.classroom.popup.ImageViewerPopup
import com.lorlavio.classroom.popup.PermissionType
import com.lorlavio.classroom.popup.PermissionsPop
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setFileSize
import com.lorlavio.classroom.refactor.core.extension.toCleanString
import com.lorlavio.classroom.refactor.core.utils.AppManager
import com.lorlavio.classroom.refactor.ui.popup.CoinExchangeConfirmPopup
import com.lorlavio.classroom.refactor.utils.BitmapUtils
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.DownloadHelper
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.utils.MathUtils
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.getLearnerCount
import com.lorlavio.classroom.viewmodel.VipViewModel
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

class MaterialsDetailsFragment :
	BaseFragment<FragmentMaterialsDetailsBinding>() {
	private val args: MaterialsDetailsFragmentArgs by navArgs()
	private val viewModel: VipViewModel by viewModels()
	
	// 是否可预览和下载
	private var canPreviewDownload = false
	
	// 文件原地址
	private var url = ""
	
	// 文件名字
	private var fileName = ""
	
	/**
	 * Null until the first detail result arrives; every handler that reads it through let does
	 * nothing while it is null.
	 */
	internal var materialDetailInfo: MaterialDetailInfo? = null
	
	// 兑换费用
	private var materialExchangeCharge = 0.0
	
	// 用户余额
	private var userBalance = 0.0
	
	// 钱包信息返回后是否弹出兑换失败弹窗
	private var isDeficiency = false
	
	// 是否免费
	private var isFree = false
	
	override fun loadData() {
		super.loadData()
		// Both requests are sent together, and the observers handle their results in whatever
		// order they arrive.
		viewModel.getMaterialDetailInfo(args.id)
		viewModel.walletInfo()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Tying the callback to viewLifecycleOwner removes it when the view is destroyed. Because
		// it is created enabled, it takes over every system back press while this screen is shown.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
	}
	
	private val backCallback by lazy {
		object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				if (args.backCenter) {
					// When the screen was opened with backCenter set, back goes to the data center
					// menu instead of popping the stack.
					onBackTriggered("system")
				} else {
					doBack()
				}
			}
		}
	}
	
	/**
	 * Pops to the previous destination if one exists. Otherwise this screen is the only entry, so
	 * the host activity is finished.
	 */
	internal fun doBack() {
		val navController = findNavController()
		if (navController.previousBackStackEntry != null) {
			// ✅ 有上一页，正常返回上一页
			navController.popBackStack()
		} else {
			// ✅ 没有上一页，就关闭宿主 Activity
			requireActivity().finish()
		}
	}
	
	internal fun onBackTriggered(source: String) {
		// The two empty strings are passed as the menu destination's navigation arguments.
		val action =
			MaterialsDetailsFragmentDirections.actionMaterialsDetailsFragmentToDataCenterMenuFragment("", "")
		JumpUtils.jump(
			this,
			R.id.materialsDetailsFragment,
			action,
			true
		)
	}
	
	/**
	 * Built lazily once and shown again on each later permission failure. Its second callback
	 * opens this app's system settings page so the user can grant the permission there.
	 */
	private val permissionsPop: BasePopupView by lazy {
		XPopup.Builder(requireContext())
			.asCustom(
				PermissionsPop(
					requireContext(),
					PermissionType.REQUEST_PIC,
					{},
					{
						val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
						val uri =
							Uri.fromParts("package", AppUtils.getAppPackageName(), null)
						intent.data = uri
						startActivity(intent)
					})
			)
	}
	
	override fun bindListener() {
		binding.imgBack.setOnClickListener {
			if (args.backCenter) {
				onBackTriggered("ui")
			} else {
				doBack()
			}
		}
		binding.imgMaterialThumb.click {
			val list =
				arrayListOf<String>(materialDetailInfo?.cover ?: "")
			XPopup.Builder(requireContext()).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
				.hasNavigationBar(false).asCustom(
					ImageViewerPopup(
						requireContext(),
						list,
						selectedPosition = 0,
						saveActionListener = { position ->
							// 点击保存
							val context = requireActivity()
							AppManager.checkPermissions(context, AppManager.permissionsImage,
								successBlock = { granted ->
									if (granted) {
										// 保存图片
										BitmapUtils.saveImageToGallery(
											context,
											list[position]
										)
									}
								},
								failBlock = { _, _ ->
									// 显示权限提示弹框
									permissionsPop.show()
								}
							)
						}
					)
				).show()
		}
		
		binding.tvExchange.click {
			// A strict comparison. For example, a charge of 30 with a balance of 20 shows the
			// shortfall popup, while 20 against 20 goes to the confirm popup. Before any data
			// arrives, both values are 0.0 and the confirm path is taken, where the null
			// materialDetailInfo makes confirming do nothing.
			if (materialExchangeCharge > userBalance) {
				ExchangeFailedPop(
					requireContext(),
					materialExchangeCharge,
					userBalance
				).apply {
					this.confirmListener = {
						// 跳至充值页面
						val action =
							MaterialsDetailsFragmentDirections.actionMaterialsDetailsFragmentToVipCoinFragment()
						JumpUtils.jump(
							this@MaterialsDetailsFragment,
							R.id.materialsDetailsFragment,
							action,
							false
						)
					}
				}.showT()
			} else {
				// Touching outside the popup or pressing back does not close it, so the user has
				// to answer it explicitly.
				XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
					.dismissOnBackPressed(false).isDestroyOnDismiss(false).hasNavigationBar(false)
					.hasStatusBar(true).moveUpToKeyboard(false).hasShadowBg(true).asCustom(
						CoinExchangeConfirmPopup(
							requireContext(),
							materialExchangeCharge.toCleanString(),
							userBalance.toCleanString()
						) {
							// 执行兑换
							materialDetailInfo?.let { it1 ->
								payCoin(
									it1
								)
							}
						}
					).show()
			}
		}
		
		binding.llCheck.click {
			// With saleMode 0 or 2 both flags are true; with saleMode 1 only an owned material
			// opens here.
			if (canPreviewDownload || isFree) {
				// Returns early when there is no file address, for example before the details
				// load.
				if (url.isEmpty()) return@click
				// 普通文件
				if (url.endsWith(".pdf") || url.endsWith(".jpg") || url.endsWith(".png")) {
					materialDetailInfo?.let {
						val action =
							MaterialsDetailsFragmentDirections.actionMaterialsDetailsFragmentToMaterialsPreviewFragment(
								url,
								fileName,
								getFileType(it)
							)
						JumpUtils.jump(
							this,
							R.id.materialsDetailsFragment,
							action
						)
					}
				} else {
					// 其他文件
					materialDetailInfo?.let {
						val action =
							MaterialsDetailsFragmentDirections.actionMaterialsDetailsFragmentToZipDownLoadFragment(
								args.id,
								fileName,
								url,
								getFileType(it, true)
							)
						JumpUtils.jump(
							this,
							R.id.materialsDetailsFragment,
							action,
							false
						)
					}
				}
			} else {
				// 否则就是还未拥有
				binding.tvExchange.performClick()
			}
		}
		binding.llDownload.click {
			// 点击下载
			if (canPreviewDownload) {
				// When the call returns false, a toast is shown and the download stops, so the
				// user has to tap again.
				if (!AppManager.checkAndRequestStoragePermission(requireContext(), this)) {
					ToastCustomer.show("请开启存储权限")
					return@click
				}
				// 下载
				materialDetailInfo?.let {
					// The name joins libraryName, the current time in milliseconds and the dotted
					// type. For example, Notes with a .pdf address becomes
					// Notes_1700000000000.pdf. A null libraryName is written as null by the
					// template, and an unmatched type adds .unknown.
					DownloadHelper.downloadFile(
						requireContext(),
						it.libraryUrl ?: "",
						"${it.libraryName}_${System.currentTimeMillis()}${
							getFileType(
								it
							)
						}"
					)
				}
			} else {
				// 否则就是还未拥有
				binding.tvExchange.performClick()
			}
		}
		binding.csLink.click {
			// The link row reuses llCheck's handler, including its fallback to the exchange flow.
			binding.llCheck.performClick()
		}
	}
	
	/**
	 * Builds a one-line order with quantity 1 and a matching coin payment. A null salePrice
	 * becomes 0.0 in the unit price, the payment amount and the total, so the three values always
	 * agree.
	 */
	internal fun payCoin(data: MaterialDetailInfo) {
		val orderList = ArrayList<GoodsOrder>()
		val payDetailList = ArrayList<PayDetail>()
		orderList.add(
			GoodsOrder(
				unitPrice = data.salePrice ?: 0.0,
				goodsNum = 1,
				goodsName = data.libraryName ?: "",
				goodsId = args.id,
				goodsType = "documentLibrary"
			)
		)
		payDetailList.add(
			PayDetail(
				paymentType = 0,
				payMethod = "iOctopusCoinPay",
				amount = data.salePrice ?: 0.0
			)
		)
		// The first callback sets isDeficiency and refreshes the wallet, so the wallet observer,
		// not this method, shows ExchangeFailedPop. The second callback shows a failure toast.
		viewModel.getPayCoinInfo(
			orderType = "documentLibrary",
			payMethod = "iOctopusCoinPay",
			totalAmount = data.salePrice ?: 0.0,
			goodsOrders = orderList,
			payList = payDetailList,
			{ data ->
				isDeficiency = true
				// 重新获取钱包信息
				viewModel.walletInfo()
			}, {
				// 兑换失败提示
				ToastCustomer.show(
					"兑换失败，请稍后重试",
					R.mipmap.ic_white_warn_tips
				)
			},
		)
	}
	
	override fun initObserver() {
		// 监听购买结果
		viewModel.payCoinInfo.observe(this) { data ->
			ToastCustomer.show(
				"恭喜，您已兑换成功",
				R.mipmap.ic_white_success_tips
			)
			// Reloading the details refreshes hasOwned, so setMaterialDetailData unlocks preview
			// and download and hides the bottom bar.
			viewModel.getMaterialDetailInfo(args.id)
		}
		
		// 获取余额信息
		viewModel.walletInfo.observe(this) { data ->
			data?.let {
				userBalance = data.balance ?: 0.0
				// The flag is cleared before the popup is shown, so later wallet refreshes do not
				// show it again.
				if (isDeficiency) {
					isDeficiency = false
					ExchangeFailedPop(
						requireContext(),
						materialExchangeCharge,
						userBalance
					).apply {
						this.confirmListener = {
						
						}
					}.showT()
				}
			} // 更新余额
		}
		
		
		viewModel.materialDetailInfo.observe(this) { data ->
			data?.let {
				// Stored before the views are filled, so click handlers see the same data that is
				// displayed.
				materialDetailInfo = data
				setMaterialDetailData(data)
			}
		}
	}
	
	private fun setMaterialDetailData(data: MaterialDetailInfo) {
		// saleMode 0 or 2 counts as free. saleMode 1 is locked unless hasOwned is 1. Any other
		// combination matches no branch and leaves the flags and icons as they were.
		when {
			// 获取权限信息
			listOf(0, 2).contains(data.saleMode) -> {
				canPreviewDownload = true
				isFree = true
				binding.imgCheckLock.setImageResource(R.mipmap.ic_material_eye)
				binding.imgLoadLock.setImageResource(R.mipmap.ic_material_load)
				binding.csBottom.makeGone()
			}
			
			data.saleMode == 1 && data.hasOwned == 0 -> {
				// saleMode 为 1 表示付费资源
				canPreviewDownload = false
				binding.imgCheckLock.setImageResource(R.mipmap.ic_material_lock)
				binding.imgLoadLock.setImageResource(R.mipmap.ic_material_lock)
				binding.csBottom.makeVisible()
			}
			
			data.saleMode == 1 && data.hasOwned == 1 -> {
				// saleMode 为 1 表示付费资源，并且 hasOwned 为 1 表示已购买
				canPreviewDownload = true
				binding.imgCheckLock.setImageResource(R.mipmap.ic_material_eye)
				binding.imgLoadLock.setImageResource(R.mipmap.ic_material_load)
				binding.csBottom.makeGone()
			}
		}
		// These fields are updated for every saleMode, even when no branch above matched.
		url = data.libraryUrl ?: ""
		fileName = data.libraryName ?: ""
		materialExchangeCharge = data.salePrice ?: 0.0
		// 设置带后缀的文件名
		getFileLinkName(data)
		
		
		binding.tvMaterialName.text = data.libraryName ?: ""
		binding.tvLearnCount.text =
			"${getLearnerCount(data.exchangeCount ?: 0)}人已学习"
		// 为空或为 0 时隐藏
		if (data.exchangeCount != null && data.exchangeCount != 0) binding.tvLearnCount.makeVisible() else binding.tvLearnCount.makeGone()
		// 文件大小
		data.librarySize?.let {
			// A null or empty size shows 0KB followed by the undotted type, for example 0KB pdf.
			// Otherwise MathUtils parses the size string for setFileSize.
			when {
				it.isEmpty() -> {
					binding.tvSize.text = "0KB ${getFileType(data, false)}"
				}
				
				else -> {
					binding.tvSize.setFileSize(
						MathUtils.formatLibrarySizeToDouble(it),
						getFileType(data, false)
					)
				}
			}
		} ?: run {
			binding.tvSize.text = "0KB ${getFileType(data, false)}"
		}
		// 如果为空的话直接隐藏
		if (data.cover.isNullOrEmpty()) {
			binding.imgMaterialThumb.makeGone()
		} else {
			binding.imgMaterialThumb.makeVisible()
			// RGB_565 decoding uses two bytes per pixel instead of four. The bitmap is clipped to
			// 16dp rounded corners.
			Glide.with(this).asBitmap()
				.load(data.cover).format(DecodeFormat.PREFER_RGB_565)
				.transform(RoundedCorners(dp2px(16f)))
				.into(binding.imgMaterialThumb)
		}
		// 价格，为空时显示 0
		data.salePrice?.let {
			binding.tvPrice.text = it.toCleanString()
		} ?: run {
			binding.tvPrice.text = "0"
		}
		
		binding.tvPriceOriginal.apply {
			if (data.originalPrice == null) {
				this.makeGone()
			} else {
				this.makeVisible()
				// The OR keeps the existing paint flags and adds strike-through.
				this.paintFlags =
					this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG // 添加删除线
				this.text = (data.originalPrice ?: 0.0).toCleanString()
			}
		}
	}
	
	override fun initView(savedInstanceState: Bundle?) {
		val navigationBarHeight =
			AppSystemUtils.getNavigationBarHeight(requireActivity())
		
		val csBottomLayoutParams = binding.csBottom.layoutParams
		// The navigation bar is made transparent in initImmersionBar, so the bottom bar grows by
		// its height. For example, a height of 150 with a 72 bar becomes 222, and the extra bottom
		// padding keeps the content above the bar.
		csBottomLayoutParams.height += navigationBarHeight
		binding.csBottom.layoutParams = csBottomLayoutParams
		
		val csBottomPaddingLeft = binding.csBottom.paddingLeft
		val csBottomPaddingTop = binding.csBottom.paddingTop
		val csBottomPaddingRight = binding.csBottom.paddingRight
		val csBottomPaddingBottom =
			binding.csBottom.paddingBottom + navigationBarHeight
		binding.csBottom.setPadding(
			csBottomPaddingLeft,
			csBottomPaddingTop,
			csBottomPaddingRight,
			csBottomPaddingBottom
		)
	}
	
	override fun getViewBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
	): FragmentMaterialsDetailsBinding {
		
		// The layout is inflated without a parent, so the container passed in is not used.
		return FragmentMaterialsDetailsBinding.inflate(layoutInflater)
	}
	
	override fun initImmersionBar() {
		ImmersionBar.with(this)
			.statusBarDarkFont(true)
			.transparentNavigationBar()
			.init()
	}
	
	/**
	 * Appends to libraryName the extension that the lowercased address ends with. An unlisted
	 * extension leaves the subtitle unchanged. The .xls test does not match a .xlsx address,
	 * because that address ends in x.
	 */
	private fun getFileLinkName(data: MaterialDetailInfo) {
		val fileUrl = data.libraryUrl?.lowercase() ?: ""
		val libName = data.libraryName ?: ""
		when {
			fileUrl.endsWith(".png") ->
				binding.tvSubTitle.setFileName("$libName.png")
			
			fileUrl.endsWith(".jpg") ->
				binding.tvSubTitle.setFileName("$libName.jpg")
			
			fileUrl.endsWith(".pdf") ->
				binding.tvSubTitle.setFileName("$libName.pdf")
			fileUrl.endsWith(".xls") ->
				binding.tvSubTitle.setFileName("$libName.xls")
			
			fileUrl.endsWith(".xlsx") ->
				binding.tvSubTitle.setFileName("$libName.xlsx")
			
			fileUrl.endsWith(".doc") ->
				binding.tvSubTitle.setFileName("$libName.doc")
			fileUrl.endsWith(".docx") ->
				binding.tvSubTitle.setFileName("$libName.docx")
			
			
			fileUrl.endsWith(".ppt") ->
				binding.tvSubTitle.setFileName("$libName.ppt")
			fileUrl.endsWith(".pptx") ->
				binding.tvSubTitle.setFileName("$libName.pptx")
			
			fileUrl.endsWith(".zip") ->
				binding.tvSubTitle.setFileName("$libName.zip")
		}
	}
	
	/**
	 * Lowercases the address before matching, so A.PDF gives .pdf, or pdf when haveDot is false.
	 * An unlisted extension returns .unknown with its dot whatever haveDot is.
	 */
	private fun getFileType(
		data: MaterialDetailInfo,
		haveDot: Boolean = true,
	): String {
		val fileUrl = data.libraryUrl?.lowercase() ?: ""
		return when {
			fileUrl.endsWith(".png") -> if (haveDot) ".png" else "png"
			fileUrl.endsWith(".jpg") -> if (haveDot) ".jpg" else "jpg"
			fileUrl.endsWith(".pdf") -> if (haveDot) ".pdf" else "pdf"
			fileUrl.endsWith(".xls") -> if (haveDot) ".xls" else "xls"
			fileUrl.endsWith(".xlsx") -> if (haveDot) ".xlsx" else "xlsx"
			fileUrl.endsWith(".doc") -> if (haveDot) ".doc" else "doc"
			fileUrl.endsWith(".docx") -> if (haveDot) ".docx" else "docx"
			fileUrl.endsWith(".ppt") -> if (haveDot) ".ppt" else "ppt"
			fileUrl.endsWith(".pptx") -> if (haveDot) ".pptx" else "pptx"
			fileUrl.endsWith(".zip") -> if (haveDot) ".zip" else "zip"
			else -> ".unknown"
		}
	}
}
