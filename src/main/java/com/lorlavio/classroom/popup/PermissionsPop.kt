/*
 * Displays a centered dialog that explains a permission request or a denied permission, with its
 * text chosen by type. onCreate binds the inflated content view and fills in the title,
 * description and button labels for that type. It then attaches debounced click handlers that pair
 * a dismiss with the caller's left or right callback. CAMERA and the types ending in REJECT set
 * only the description, so their title visibility and button labels stay as the layout inflates
 * them.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PermissionsPopBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 申请权限：
 * 1.相机权限
 * 2.录音权限
 * 3.存储/相册权限
 * 4.定位权限
 */
class PermissionsPop(
    context: Context,
    private val type: PermissionType,
    private val onLeftButton: () -> Unit,
    private val onRightButton: () -> Unit,
    private val customText: String? = null //当type为CUSTOM_TEXT时，展示自定义文本
) : CenterPopupView(context) {

    private var binding: PermissionsPopBinding? = null

    override fun onCreate() {
        super.onCreate()
        // Binds the already-inflated content view rather than inflating a new one, so the texts
        // set below land on the dialog that is actually shown.
        binding = PermissionsPopBinding.bind(contentView)
        binding?.let {
            when (type) {
                PermissionType.CAMERA -> {
                    it.tvDescribe.text = "相机权限被禁用啦，请到设置中允许伴学课堂使用相机权限"
                }

                PermissionType.REQUEST_PERMISSION -> {
                    it.tvTitle.visibility = View.VISIBLE
                    it.tvTitle.text = "需要使用您的摄像头"
                    it.tvLeftButton.text = "暂不允许"
                    it.tvRightButton.text = "允许"
                    it.tvDescribe.text = "为了实现 扫码及拍照 功能，我们需要访问您的摄像头。请允许获取权限，否则将无法正常使用该功能。"
                }


                PermissionType.REQUEST_RECORD_AUDIO -> {
                    it.tvTitle.visibility = View.VISIBLE
                    it.tvTitle.text = "需要使用您的录音、存储权限"
                    it.tvLeftButton.text = "暂不允许"
                    it.tvRightButton.text = "允许"
                    it.tvDescribe.text = "为了实现跟读纠音功能，我们需要访问您的录音、存储权限。请允许获取权限，否则将无法正常使用该功能。"
                }

                PermissionType.RECORD_AUDIO_REJECT -> {
                    it.tvDescribe.text = "录音、存储权限被禁用啦，请到设置中允许伴学课堂使用录音、存储权限"

                }

                // Unlike the first-request types, this one labels the buttons cancel and
                // go-to-settings.
                PermissionType.REQUEST_PIC -> {
                    it.tvTitle.visibility = View.VISIBLE
                    it.tvTitle.text = "需要相册/存储权限"
                    it.tvLeftButton.text = "取消"
                    it.tvRightButton.text = "去设置"
                    it.tvDescribe.text = "请在设置中允许访问相册，以便保存图片"
                }

                PermissionType.REQUEST_ALBUM -> {
                    it.tvTitle.visibility = View.VISIBLE
                    it.tvTitle.text = "需要使用您的相册/存储权限"
                    it.tvLeftButton.text = "暂不允许"
                    it.tvRightButton.text = "允许"
                    it.tvDescribe.text = "为了实现扫码功能，我们需要使用相册/存储权限（用于选择本地图片进行扫码识别）。请允许获取权限，否则将无法正常使用该功能。"
                }

                PermissionType.REQUEST_ALBUM_REJECT -> {
                    it.tvDescribe.text = "相册权限被禁用啦，请到设置中允许伴学课堂使用相册权限"

                }

                PermissionType.REQUEST_LOCATION -> {
                    it.tvTitle.visibility = View.VISIBLE
                    it.tvTitle.text = "开启位置权限"
                    it.tvLeftButton.text = "暂不允许"
                    it.tvRightButton.text = "允许"
                    it.tvDescribe.text = "首页和弹窗的地区申请位置权限，以确认学制信息~"
                }

                PermissionType.REQUEST_LOCATION_REJECT -> {
                    it.tvDescribe.text = "定位权限被禁用啦，请到设置中允许伴学课堂使用定位权限"
                }

                // No button labels are set for this type, and the title is fixed. If customText is
                // null, the description is set to null, which a TextView displays as empty.
                PermissionType.CUSTOM_TEXT -> {
                    it.tvTitle.visibility = View.VISIBLE
                    it.tvTitle.text = "需要相册/存储权限"
                    it.tvDescribe.text = customText
                }
            }
            // Handlers sit on the slLeftButton and slRightButton containers, while the labels go
            // on the tv views. Debouncing drops repeated taps so a callback does not run twice.
            // The left callback runs before dismiss, and the right one runs after it.
            ClickUtils.applySingleDebouncing(it.slLeftButton) {
                onLeftButton()
                dismiss()
            }
            ClickUtils.applySingleDebouncing(it.slRightButton) {
                dismiss()
                onRightButton()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.permissions_pop

}
