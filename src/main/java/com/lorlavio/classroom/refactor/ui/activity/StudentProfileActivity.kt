/*
 * Shows and edits a student's profile: avatar, nickname, gender, city, grade, relation to the
 * parent, and the phone and WeChat bindings. initData loads the user detail, the relation
 * dictionary and an upload token. fetchData reloads the detail, and setData writes it into the
 * views and caches the current auth records and selections in fields that the click handlers read
 * later. Most edits call a ProfileViewModel update and call fetchData again when its LiveData
 * emits, so the screen is re-read from the server after the change. City and grade only update the
 * label and the cached ConfigHelper.userDetailInfo. The nickname is tracked by a TextWatcher and
 * submitted when the field loses focus, which dispatchTouchEvent forces on a touch outside it.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.common.helper.GlideEngine
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.data.UserDetailInfo
import com.lorlavio.classroom.databinding.ActivityStudentProfileBinding
import com.lorlavio.classroom.popup.CommonDeletePop
import com.lorlavio.classroom.popup.PermissionType
import com.lorlavio.classroom.popup.PermissionsPop
import com.lorlavio.classroom.popup.SelectGradeRegionPopup
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.refactor.core.extension.get
import com.lorlavio.classroom.refactor.core.extension.maskPhone
import com.lorlavio.classroom.refactor.core.extension.setDrawableLeft
import com.lorlavio.classroom.refactor.core.extension.setDrawableRight
import com.lorlavio.classroom.refactor.core.extension.toast
import com.lorlavio.classroom.refactor.entity.OssToken
import com.lorlavio.classroom.refactor.ui.popup.SelectAvatarPop
import com.lorlavio.classroom.refactor.ui.popup.SelectGenderPop
import com.lorlavio.classroom.refactor.ui.popup.SelectRelationPop
import com.lorlavio.classroom.refactor.ui.viewmodel.ProfileViewModel
import com.lorlavio.classroom.refactor.utils.OssUtils
import com.lorlavio.classroom.refactor.utils.UploadUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ImagePickerHelper
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.SysDictType
import com.lorlavio.classroom.wxapi.WechatAuthCallback
import com.lorlavio.classroom.wxapi.WechatAuthManager
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup

class StudentProfileActivity : BaseActivity<ActivityStudentProfileBinding, ProfileViewModel>() {

    /**
     * 已经绑定的手机号
     */
    private var currentPhoneAuth: UserDetailInfo.MemberVO.Auth? = null
    /**
     * 已经绑定的微信
     */
    var currentWxAuth: UserDetailInfo.MemberVO.Auth? = null

    // 原始昵称
    private var originalNickName: String = ""
    // 当前昵称，用于记录输入框中的昵称
    private var currentNickName: String = ""
    //当前选中的本地头像资源
    var currentSelectResId: Int = ImageLoader.getUserAvatarRes()
    //当前性别
    var currentGender: Int = -1
    // 当前与家长的关系
    var currentRelation: Int = -1
    // 是否正在更新昵称
    private var isUpdatingNickName = false

    /**
     * Filled by getRelationData from the "relationType" dictionary entry. It stays empty until
     * that LiveData emits, so a relation popup opened earlier receives an empty list.
     */
    private var relations: List<SysDictItem> = emptyList()

    /**
     * Assigned in initView only when GlideEngine.createGlideEngine() returns an engine. takePhoto
     * and openAlbumGallery read it, and a lateinit property read before assignment throws.
     */
    private lateinit var picker: ImagePickerHelper

    override fun getLayoutId() = R.layout.activity_student_profile
    override fun isImmerse() = true
    override fun initView() {
        //初始化图片选择器（附加拍照和选择相册的功能）
        GlideEngine.createGlideEngine()?.let { glideEngine ->
            picker = ImagePickerHelper(this, this, glideEngine)
        }
    }

    /**
     * Three independent loads start here with no ordering between them. The OSS token must be
     * initialised before uploadImages can send a picked photo, and a null token only produces a
     * toast.
     */
    override fun initData() {
        fetchData()
        getRelationData()

        mViewModel.getUploadToken().observe(this) { token: OssToken? ->
            if (token != null) {
                OssUtils.initInstanceOss(token)
            } else {
                toast("上传初始化失败，请稍后重试")
            }
        }
    }

    //获取用户信息
    fun fetchData() {
        // Each call observes the LiveData returned by getUserDetail, and setData runs on every
        // non-null emission. Null emissions leave the screen unchanged, so the fields keep the
        // values from the previous setData.
        mViewModel.getUserDetail().observe(this) { data ->
            data?.let { setData(it) }
        }
    }

    // 初始化与家长的关系数据
    private fun getRelationData() {
        mViewModel.getSysDictInfoAll().observe(this) { value ->
            val relation = value?.get("relationType") // 拿到 relationType 的 JSON
            // The dictionary value arrives untyped. It is serialised back to JSON and parsed with
            // a TypeToken to get a typed SysDictItem list for SelectRelationPop.
            val fromJson: MutableList<SysDictItem> = GsonUtils.fromJson(
                GsonUtils.toJson(relation),
                object : TypeToken<ArrayList<SysDictItem>>() {}.getType()
            )
            relations = fromJson
        }
    }


    override fun bindListener() {
        //点击头像，弹出修改头像弹窗
        mBinding.imgProfile.click {
            // The popup gets the current resource id so it can show that avatar as selected.
            // Picking a bundled avatar stores the id and sends setResStr's file name, for example
            // ic_avatar_3 becomes "ic_avatar_3.png". The preview listener only changes the
            // ImageView. If the popup is dismissed without confirming, loadAvatar restores the
            // avatar that was saved.
            SelectAvatarPop(this, currentSelectResId).apply {
                onSelectedAvatarListener = { selectResId ->
                    currentSelectResId = selectResId
                    //更新用户头像
                    mViewModel.updateAvatar(setResStr(selectResId)) { stopLoading() }
                        .observe(this@StudentProfileActivity) {
                            // The refresh runs on any emission, whatever the result. setData then
                            // reloads the avatar from ImageLoader.
                            fetchData()
                        }
                }
                // 监听用户点击拍照
                takePhotoListener = {
                    takePhoto()
                }
                // 监听用户点击从相册选择图片
                openAlbumListener = {
                    openAlbumGallery()
                }
                // 监听当前用户选择的头像
                onSelectAvatarResPreview = { avatarResId ->
                    ImageLoader.loadRes(
                        this@StudentProfileActivity,
                        avatarResId,
                        this@StudentProfileActivity.mBinding.imgProfile
                    )
                }
                // 监听弹窗取消
                onDismissListener = { isConfirmed ->
                    if (!isConfirmed) {
                        //取消后依旧展示的是原来用户选择的头像
                        ImageLoader.loadAvatar(this@StudentProfileActivity, this@StudentProfileActivity.mBinding.imgProfile)
                    }
                }
            }.showT(
                isDarkTheme = true,
                maxHeight = dp2px(514f)
            )
        }

        //用户修改昵称
        mBinding.etNickname.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // The nickname is sent only when focus leaves the field, not on every keystroke.
                // dispatchTouchEvent clears focus on outside touches, so that case reaches this
                // listener too.
                submitNickNameIfNeeded()
            }
        }
        //监听用户对昵称的改变
        mBinding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit is mirrored here, including the setText calls in setData and
                // submitNickNameIfNeeded. The submit step therefore compares against the latest
                // text, never a stale value.
                currentNickName = s?.toString().orEmpty()
            }
        })
        //修改学生的性别
        mBinding.csGender.click {
            SelectGenderPop(this,currentGender).apply{
                // The chosen gender is stored before the request so that a popup reopened before
                // the refresh preselects it. setData then overwrites it with the server value.
                confirmActionListener = { gender: Int ->
                    currentGender = gender
                    mViewModel.updateGender(gender).observe(this@StudentProfileActivity) {
                        fetchData()
                    }
                }
            }.showT()
        }
        //点击所在城市区域
        mBinding.csCity.click {
            showSelectRegionPopup()
        }
        //点击身份-年级
        mBinding.csIdentity.click {
            showSelectGradePopup()
        }
        //点击与家长的关系
        mBinding.csRelation.click {
            // currentRelation comes from the first member in setData. The update request is
            // skipped when the same value is chosen again, so reselecting the current relation
            // sends nothing.
            SelectRelationPop(this, relations, currentRelation).apply {
                onSelectListener = { selectedValue ->
                    if (selectedValue != currentRelation) {
                        mViewModel.updateRelation(selectedValue)
                            .observe(this@StudentProfileActivity) {
                                fetchData()
                            }
                    }
                }
            }.showT(
                maxHeight = resources.getDimensionPixelSize(R.dimen.dp_600)
            )
        }
        // 常用设备手机号：绑定/换绑
        mBinding.csPhone.click {
            // Captured into a local so that both popup callbacks act on the auth that was current
            // at click time, even if a later setData replaces the field.
            val phoneAuth = currentPhoneAuth
            // With no phone auth the binding flow starts. Otherwise a popup offers unbind
            // (confirm) and change (middle). Both launch paths return through changePhoneLauncher,
            // which refreshes only on RESULT_OK.
            if (phoneAuth == null) {
                /**
                 * 未绑定手机号，跳往绑定手机号，返回后刷新当前页面的数据
                 */
                changePhoneLauncher.launch(
                    VerifyPhoneNumActivity.buildIntent(
                        this@StudentProfileActivity,
                        type = VerifyCodeType.TYPE_PROFILE_BINDING_PHONE_NUM
                    )
                )
            } else {
                CommonDeletePop(
                    this,
                    "账号已经绑定手机",
                    "解绑手机号",
                    "换绑手机号",
                    true
                ).apply {
                    middleListener = {
                        /**
                         * 换绑手机号：先验证旧手机号，返回后刷新当前页面的数据
                         */
                        changePhoneLauncher.launch(
                            VerifyPhoneNumActivity.buildIntent(
                                this@StudentProfileActivity,
                                type = VerifyCodeType.TYPE_CHANGE_BINDING_OLD_PHONE_NUM
                            )
                        )
                    }
                    // Unbinding sends the auth's own type, which is MOBILE, ACCOUNT or
                    // ONE_CLICK_MOBILE, together with its member id. If either value is null,
                    // nothing happens and no message is shown.
                    confirmListener = {
                        /**
                         * 执行解绑手机号
                         */
                        phoneAuth.authType?.let { authType ->
                            phoneAuth.memberId?.let { memberId ->
                                mViewModel.unbindPhone(authType, memberId)
                                    .observe(this@StudentProfileActivity) {
                                        // Only an explicit true shows the toast and refreshes. A
                                        // false or null result leaves the page as it was, without
                                        // a message.
                                        if (it == true) {
                                            ToastCustomer.show("解绑成功")
                                            //重新刷新
                                            fetchData()
                                        }
                                    }
                            }
                        }
                    }
                }.showT()
            }
        }

        //微信绑定、解绑
        mBinding.csWx.click(1000) {
            // currentWxAuth comes from the last setData. A non-null value offers unbinding, and
            // null starts WeChat authorisation.
            if (currentWxAuth != null) {
                //如果已经绑定了用户的微信号，点击弹窗解绑弹窗
                CommonDeletePop(
                    this,
                    "账号已经绑定微信",
                    "解绑微信",
                    "",
                    false
                ).apply {
                    confirmListener = {
                        /**
                         * 调用解绑接口
                         */
                        currentWxAuth?.memberId?.let {
                            // WeChat unbinding uses the same unbindPhone call with the fixed type
                            // "WECHAT_OPEN". That is the type setData matches when it fills
                            // currentWxAuth.
                            mViewModel.unbindPhone("WECHAT_OPEN", it)
                                .observe(this@StudentProfileActivity) {
                                    if (it == true) {
                                        ToastCustomer.show("解绑成功")
                                        //重新刷新
                                        fetchData()
                                    }
                                }
                        }
                    }
                }.showT()
            } else {
                //使用微信授权绑定
                val wechatAuthManager = WechatAuthManager.setWechatAuthCallback(
                    object : WechatAuthCallback {
                        override fun handleAuthCode(code: String, state: String) {
                            // The authorisation code from the WeChat callback is sent to
                            // bindThird. The state argument is not checked here.
                            mViewModel.bindThird("WECHAT_OPEN", code).observe(this@StudentProfileActivity){
                                if (it == true) {
                                    ToastCustomer.show("绑定成功")
                                    //重新刷新
                                    fetchData()
                                }
                            }
                        }
                    }
                )
                //拉起微信授权
                wechatAuthManager.launchAuth()
            }
        }
    }
    /**
     * 在昵称输入框外部点击时关闭键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, so one tap outside the focused nickname field clears focus,
        // which submits the nickname, and then hides the keyboard. super is always called, so the
        // touch still reaches the view that was tapped.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (currentFocus == mBinding.etNickname && isTouchOutsideView(mBinding.etNickname, ev)) {
                mBinding.etNickname.clearFocus()
                hideKeyboard(mBinding.etNickname)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 如果输入框内容有变化，则更新用户信息
     */
    private fun submitNickNameIfNeeded() {
        // Both sides are trimmed before they are compared. For example, an original "Tom" and
        // typed " Tom " count as unchanged and send no request.
        val nickName = currentNickName.trim()
        val rawNickName = originalNickName.trim()
        // 如果正在更新信息中，不重复触发更新
        if (isUpdatingNickName) {
            return
        }
        // 如果昵称没有变化，不触发更新
        if (nickName == rawNickName) {
            return
        }
        // 昵称为空，恢复原昵称和光标
        if (nickName.isEmpty()) {
            mBinding.etNickname.setText(originalNickName)
            mBinding.etNickname.setSelection(mBinding.etNickname.text?.length ?: 0)
            ToastCustomer.show("昵称不能为空")
            return
        }
        // The flag is cleared on the first emission of the result, whether it succeeded or failed.
        isUpdatingNickName = true
        // fetchData runs on both outcomes, and its setData also resets originalNickName from the
        // server. On failure the field and currentNickName are rolled back to the last accepted
        // name.
        mViewModel.updateNickName(nickName).observe(this@StudentProfileActivity) {
            isUpdatingNickName = false
            fetchData()
            if (it == true) {
                originalNickName = nickName
                currentNickName = nickName  // 更新当前昵称
                ToastCustomer.show("修改成功")
            } else {
                mBinding.etNickname.setText(originalNickName)
                mBinding.etNickname.setSelection(mBinding.etNickname.text?.length ?: 0)
                currentNickName = originalNickName  // 恢复当前昵称
                ToastCustomer.show("修改失败，请稍后重试")
            }
        }
    }

    //添加用户数据
    private fun setData(t: UserDetailInfo) {
        //设置用户头像
        ImageLoader.loadAvatar(this, mBinding.imgProfile)
        //设置用户名
        originalNickName = t.nickname.orEmpty()
        // setText fires the TextWatcher, which writes the same value into currentNickName.
        // setSelection puts the cursor after the last character.
        currentNickName = originalNickName
        mBinding.etNickname.setText(originalNickName)
        mBinding.etNickname.setSelection(mBinding.etNickname.text?.length ?: 0)
        //设置性别
        currentGender = t.sex ?: -1
        mBinding.tvGender.apply {
            // 0 maps to the boys label and icon, and 1 maps to the girls label and icon. Any other
            // value, including null, shows the "please choose" text with no left icon.
            // currentGender has already been set to -1 for null.
            when (t.sex) {
                0 -> {
                    setText("男")
                    setDrawableLeft(
                        R.mipmap.ic_boys,
                        resources.getDimensionPixelSize(R.dimen.dp_10)
                    )
                    setDrawableRight(
                        R.drawable.ic_right_arrow,
                        resources.getDimensionPixelSize(R.dimen.dp_10)
                    )
                }
                1 -> {
                    setText("女")
                    setDrawableLeft(
                        R.mipmap.ic_girls,
                        resources.getDimensionPixelSize(R.dimen.dp_10)
                    )
                    setDrawableRight(
                        R.drawable.ic_right_arrow,
                        resources.getDimensionPixelSize(R.dimen.dp_10)
                    )
                }
                else -> {
                    setText("请选择")
                    setDrawableLeft(
                        null,
                        resources.getDimensionPixelSize(R.dimen.dp_0)
                    )
                    setDrawableRight(
                        R.drawable.ic_right_arrow,
                        resources.getDimensionPixelSize(R.dimen.dp_10)
                    )
                }
            }
        }
        //设置所在城市
        mBinding.tvCity.text = t.scanCity ?: "请选择"
        //设置身份-年级
        mBinding.tvIdentity.text = t.gradeName ?: "请选择"
        // Null entries are dropped before counting. The label shows the count twice, so three
        // members give "3/3".
        val members = t.memberVOList.orEmpty().filterNotNull()
        mBinding.tvRelative.text = "${members.size}/${members.size}"
        // 取第一个成员作为当前成员
        val currentMember = members.firstOrNull()
        // 第一个成员的关系
        currentRelation = currentMember?.relationType ?: -1
        // 更新 UI：第一个成员的关系称谓
        mBinding.tvParent.text = when (currentMember?.relationType) {
            // Only the first member's relationType is shown. Codes 1 to 6 map to fixed titles, and
            // any other code or a missing member falls to the else title.
            1 -> "爸爸"
            2 -> "妈妈"
            3 -> "爷爷"
            4 -> "奶奶"
            5 -> "外公"
            6 -> "外婆"
            else -> "其他"
        }
        //获取第一个成员对应的认证信息。如果没有认证信息，则返回一个空列表
        val authsList: List<UserDetailInfo.MemberVO.Auth?> = currentMember?.auths.orEmpty()
        //获取第一个认证信息，如果没有则为 null
        val auth: UserDetailInfo.MemberVO.Auth? = authsList.firstOrNull()
        //获取已经绑定的手机号信息
        currentPhoneAuth = authsList.firstOrNull {
            // The phone auth is the first entry whose type is MOBILE, ACCOUNT or ONE_CLICK_MOBILE.
            // currentWxAuth below is the first WECHAT_OPEN entry. Both are searched only within
            // the first member's auths.
            it?.authType == "MOBILE"
                    || it?.authType == "ACCOUNT"
                    || it?.authType == "ONE_CLICK_MOBILE"
        }
        //获取已经绑定的微信信息
        currentWxAuth = authsList.firstOrNull {
            it?.authType == "WECHAT_OPEN"
        }

        // The first auth is always the first match for its own type group, so each branch reads
        // the same record as currentPhoneAuth or currentWxAuth. For example, auths [WECHAT_OPEN
        // with an account, MOBILE] give "已关联" for WeChat and the masked MOBILE account for the
        // phone.
        when (auth?.authType) {
            "WECHAT_OPEN" -> {
                //设置微信号
                mBinding.tvWx.text = if (auth?.authAccount.isNullOrEmpty()) "请关联" else "已关联"
                //设置手机号
                mBinding.tvPhone.text = run {
                    // A null or empty result from maskPhone falls back to the "未关联" label.
                    val masked = currentPhoneAuth?.authAccount.maskPhone()
                    if (masked.isNullOrEmpty()) "未关联" else masked
                }
            }
            "MOBILE", "ONE_CLICK_MOBILE", "ACCOUNT" -> {
                //设置手机号
                mBinding.tvPhone.text = run {
                    val masked = auth?.authAccount.maskPhone()
                    if (masked.isNullOrEmpty()) "未关联" else masked
                }
                //设置微信号
                mBinding.tvWx.text = if (currentWxAuth?.authAccount.isNullOrEmpty()) "请关联" else "已关联"
            }
            else -> {
                //设置手机号
                mBinding.tvPhone.text = run {
                    val masked = currentPhoneAuth?.authAccount.maskPhone()
                    if (masked.isNullOrEmpty()) "未关联" else masked
                }
                //设置微信号
                mBinding.tvWx.text = if (currentWxAuth?.authAccount.isNullOrEmpty()) "请关联" else "已关联"
            }
        }
    }

    // 判断触摸点是否在 View 外部
    private fun isTouchOutsideView(view: View, event: MotionEvent): Boolean {
        // getGlobalVisibleRect gives screen coordinates, and rawX and rawY are also screen-based,
        // so the two can be compared directly.
        val rect = Rect()
        // 获取 View 的屏幕坐标范围
        view.getGlobalVisibleRect(rect)
        // 判断触摸点是否在 View 的矩形区域外
        return !rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    // 关闭键盘
    private fun hideKeyboard(view: View?) {
        if (view == null)
            return
        // The cast is nullable, so a missing service means the keyboard is simply left as it is.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    //拍照获取头像
    fun takePhoto() {
        // An empty result is ignored, and a failure is silently dropped, unlike the album path,
        // which shows the permission popup.
        picker.takePhoto(
            result = { list ->
                if (list.isNotEmpty()) {
                    uploadImages(list)
                }
            },
            failBlock = { _, _ -> }
        )
    }

    //打开相册选择图片
    fun openAlbumGallery() {
        // At most one image can be picked. Any failure is treated as a denied album permission and
        // opens the settings prompt.
        picker.pickImages(
            maxCount = 1,
            result = { uploadImages(it) },
            failBlock = { _, _ ->
                showPermissionsPop().show()
            }
        )
    }

    /**
     * Only the first path is uploaded, and the loading indicator is shown before the upload
     * starts. Progress is ignored.
     */
    private fun uploadImages(compressedPaths: List<String>) {
        //开启加载
        if (compressedPaths.isNotEmpty()) {
            showLoading()
            LogUtils.d("压缩路径", compressedPaths.first())
            UploadUtils.uploadImage(
                compressedPaths.first(),
                onProgress = {
                },
                onSuccess = { avatarPath: String ->
                    runOnUiThread {
                        // The success callback is moved to the UI thread before the LiveData is
                        // observed, because LiveData.observe must be called on the main thread.
                        // The stopLoading lambda ends the indicator.
                        mViewModel.updateAvatar(avatarPath) { stopLoading() }
                            .observe(this@StudentProfileActivity) {
                                if (it == true) {
                                    ToastCustomer.show("修改成功")
                                    fetchData()
                                }
                            }
                    }
                },
                onFail = {
                    stopLoading()
                }
            )
        }
    }

    //相册权限被拒绝时的提示弹窗
    private fun showPermissionsPop(): PermissionsPop {
        // asCustom returns a general popup view, so it is cast back to PermissionsPop, and the
        // caller calls show(). The second callback opens this app's system details page so the
        // user can grant access there.
        return XPopup.Builder(this)
            .asCustom(PermissionsPop(
                this,
                PermissionType.REQUEST_ALBUM_REJECT,
                {},
                {
                    // 跳转系统设置页
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", AppUtils.getAppPackageName(), null)
                    startActivity(intent)
                }
            )) as PermissionsPop  // 强制类型转换
    }

    //选择城市
    private fun showSelectRegionPopup() {
        // The city choice only updates the label and the cached ConfigHelper.userDetailInfo. No
        // request or fetchData follows, and if the cache is null it stays null.
        XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .asCustom(
                SelectGradeRegionPopup(
                    activity = this,
                    selectGradeRegion = { locationData, _ ->
                        mBinding.tvCity.text = locationData?.cityName
                        ConfigHelper.userDetailInfo = ConfigHelper.userDetailInfo?.apply {
                            this.scanCity = locationData?.cityName
                            this.scanCityCode = locationData?.adCode
                        }
                    },
                    showType = SysDictType.CITY
                )
            )
            .show()
    }

    //选择年级
    private fun showSelectGradePopup() {
        // The grade popup is preselected from the cached gradeId, and its onSelectRegion callback
        // opens the city popup. As with the city, only the label and the cache change.
        XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .asCustom(
                SelectGradeRegionPopup(
                    activity = this,
                    selectGradeRegion = { _, gradeData ->
                        mBinding.tvIdentity.text = gradeData?.itemName
                        ConfigHelper.userDetailInfo = ConfigHelper.userDetailInfo?.apply {
                            this.gradeName = gradeData?.itemName
                            this.gradeId = gradeData?.itemValue
                        }
                    },
                    onSelectRegion = {
                        showSelectRegionPopup()
                    },
                    showType = SysDictType.GRADE,
                    gradeId = ConfigHelper.userDetailInfo?.gradeId
                )
            )
            .show()
    }

    //绑定/换绑手机号的launcher
    val changePhoneLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // 从修改手机号页面返回，刷新页面数据
            fetchData()
        }
    }

    /**
     * 将选择的本地头像资源转换为对应的文件名
     */
    fun setResStr(resId: Int): String {
        // Maps bundled avatar ids to the file names sent by updateAvatar. Any id not listed falls
        // back to "ic_avatar_1.png".
        return when (resId) {
            R.mipmap.ic_avatar_2 -> "ic_avatar_2.png"
            R.mipmap.ic_avatar_3 -> "ic_avatar_3.png"
            R.mipmap.ic_avatar_4 -> "ic_avatar_4.png"
            R.mipmap.ic_avatar_5 -> "ic_avatar_5.png"
            R.mipmap.ic_avatar_7 -> "ic_avatar_7.png"
            R.mipmap.ic_avatar_8 -> "ic_avatar_8.png"
            R.mipmap.ic_avatar_9 -> "ic_avatar_9.png"
            R.mipmap.ic_avatar_10 -> "ic_avatar_10.png"
            else -> "ic_avatar_1.png"
        }
    }
}
