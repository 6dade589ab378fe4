package com.lorlavio.classroom;

public final class R {

  public static final class id {

    public static final int rv_calendar = 0x7f0a074b;

    public static final int rv_charge_coin = 0x7f0a074c;

    public static final int rv_child = 0x7f0a074d;

    public static final int rv_classify_tab = 0x7f0a074e;

    public static final int rv_coin_condition = 0x7f0a074f;

    public static final int rv_comment = 0x7f0a0750;

    public static final int rv_content = 0x7f0a0751;

    public static final int rv_correct_pronunciation = 0x7f0a0752;

    public static final int rv_course = 0x7f0a0753;

    public static final int rv_curse = 0x7f0a0754;

    public static final int rv_data_center = 0x7f0a0755;

    public static final int rv_difficult_condition = 0x7f0a0756;

    public static final int rv_drag_menu = 0x7f0a0757;

    public static final int rv_dynamic_audio = 0x7f0a0758;

    public static final int rv_dynamic_pic = 0x7f0a0759;

    public static final int rv_exchange = 0x7f0a075a;

    public static final int rv_foot_print = 0x7f0a075b;

    public static final int rv_good = 0x7f0a075c;

    public static final int rv_grade = 0x7f0a075d;

    public static final int rv_history = 0x7f0a075e;

    public static final int rv_image = 0x7f0a075f;

    public static final int rv_left = 0x7f0a0760;

    public static final int rv_line = 0x7f0a0761;

    public static final int rv_list = 0x7f0a0762;

    public static final int rv_logs = 0x7f0a0763;

    public static final int rv_note = 0x7f0a0764;

    public static final int rv_paragraph = 0x7f0a0765;

    public static final int rv_pay = 0x7f0a0766;

    public static final int rv_pic = 0x7f0a0767;

    public static final int rv_point_read = 0x7f0a0768;

    public static final int rv_publish = 0x7f0a0769;

    public static final int rv_question = 0x7f0a076a;

    public static final int rv_range = 0x7f0a076b;

    public static final int rv_rating = 0x7f0a076c;

    public static final int rv_read = 0x7f0a076d;

    public static final int rv_relation = 0x7f0a076e;

    public static final int rv_replay_first = 0x7f0a076f;

    public static final int rv_reply_audio = 0x7f0a0770;

    public static final int rv_reply_pic = 0x7f0a0771;

    public static final int rv_resource = 0x7f0a0772;

    public static final int rv_right = 0x7f0a0773;

    public static final int rv_right_inner = 0x7f0a0774;

    public static final int rv_search = 0x7f0a0775;

    public static final int rv_search_all = 0x7f0a0776;

    public static final int rv_search_history = 0x7f0a0777;

    public static final int rv_share_platform = 0x7f0a0778;

    public static final int rv_sort_condition = 0x7f0a0779;

    public static final int rv_speed = 0x7f0a077a;

    public static final int rv_stop_num = 0x7f0a077b;

    public static final int rv_tag_view = 0x7f0a077c;

    public static final int rv_text_copies = 0x7f0a077d;

    public static final int rv_text_version = 0x7f0a077e;

    public static final int rv_version = 0x7f0a077f;

    public static final int rv_video = 0x7f0a0780;

    public static final int rv_video_album = 0x7f0a0781;

    public static final int rv_vip = 0x7f0a0782;

    public static final int rv_vip_condition = 0x7f0a0783;

    public static final int rv_vip_type = 0x7f0a0784;

    public static final int rv_volume = 0x7f0a0785;

    public static final int rv_volume_book = 0x7f0a0786;

    public static final int rv_week = 0x7f0a0787;

    public static final int rv_wrong_question = 0x7f0a0788;

    public static final int sale_bottom_view = 0x7f0a0789;

    public static final int scanCodeResultFragment = 0x7f0a0790;

    public static final int scan_bar_view = 0x7f0a0791;

    public static final int scan_qr_view = 0x7f0a0792;

    public static final int score_animation_view = 0x7f0a0793;

    public static final int scroll = 0x7f0a0795;

    public static final int scrollContent = 0x7f0a0796;

    public static final int scrollView = 0x7f0a0799;

    public static final int scroll_view_order_detail = 0x7f0a079a;

    public static final int seekBar = 0x7f0a07a6;

    public static final int sendVerificationCode = 0x7f0a07ac;

    public static final int send_verification_code = 0x7f0a07ad;

    public static final int shadowLayout = 0x7f0a07af;

    public static final int shadow_do_task = 0x7f0a07b0;

    public static final int shadow_layout = 0x7f0a07b1;

    public static final int shadow_negative = 0x7f0a07b2;

    public static final int slBottomButton = 0x7f0a07bc;

    public static final int slContent = 0x7f0a07bd;

    public static final int slContinueLogin = 0x7f0a07be;

    public static final int slDevicesManager = 0x7f0a07bf;

    public static final int slDiscountDetail = 0x7f0a07c0;

    public static final int slDiscountTag = 0x7f0a07c1;

    public static final int slReport = 0x7f0a07c2;

    public static final int slVipSkuTips = 0x7f0a07c3;

    public static final int slWebContainer = 0x7f0a07c4;

    public static final int sl_again = 0x7f0a07c5;

    public static final int sl_agree = 0x7f0a07c6;

    public static final int sl_back_tuition_fees = 0x7f0a07c7;

    public static final int sl_blank_answer = 0x7f0a07c8;

    public static final int sl_bottom_button = 0x7f0a07c9;

    public static final int sl_bubble = 0x7f0a07ca;

    public static final int sl_cancel = 0x7f0a07cb;

    public static final int sl_cj = 0x7f0a07cc;

    public static final int sl_close = 0x7f0a07cd;

    public static final int sl_count_down_mask = 0x7f0a07ce;

    public static final int sl_directory = 0x7f0a07cf;

    public static final int sl_drawer_close = 0x7f0a07d0;

    public static final int sl_enlarged = 0x7f0a07d1;

    public static final int sl_exit = 0x7f0a07d2;

    public static final int sl_fill_blank = 0x7f0a07d3;

    public static final int sl_go_activate = 0x7f0a07d4;

    public static final int sl_go_renew = 0x7f0a07d5;

    public static final int sl_iknow = 0x7f0a07d6;

    public static final int sl_immediate_updating = 0x7f0a07d7;

    public static final int sl_left_button = 0x7f0a07d8;

    public static final int sl_location = 0x7f0a07d9;

    public static final int sl_log_off = 0x7f0a07da;

    public static final int sl_menu_bg = 0x7f0a07db;

    public static final int sl_microphone = 0x7f0a07dc;

    public static final int sl_mulu = 0x7f0a07dd;

    public static final int sl_next = 0x7f0a07de;

    public static final int sl_next_update = 0x7f0a07df;

    public static final int sl_pick_images = 0x7f0a07e0;

    public static final int sl_plan_bg = 0x7f0a07e1;

    public static final int sl_plan_detail_card = 0x7f0a07e2;

    public static final int sl_plan_status = 0x7f0a07e3;

    public static final int sl_point_audio = 0x7f0a07e4;

    public static final int sl_point_read_play = 0x7f0a07e5;

    public static final int sl_pronunciation_evaluate = 0x7f0a07e6;

    public static final int sl_read_close = 0x7f0a07e7;

    public static final int sl_receive_status = 0x7f0a07e8;

    public static final int sl_record_animation = 0x7f0a07e9;

    public static final int sl_right_button = 0x7f0a07ea;

    public static final int sl_right_top = 0x7f0a07eb;

    public static final int sl_score = 0x7f0a07ec;

    public static final int sl_score_bg = 0x7f0a07ed;

    public static final int sl_score_close = 0x7f0a07ee;

    public static final int sl_search_btn = 0x7f0a07ef;

    public static final int sl_set_close = 0x7f0a07f0;

    public static final int sl_setting = 0x7f0a07f1;

    public static final int sl_start_learning = 0x7f0a07f2;

    public static final int sl_tag_view = 0x7f0a07f3;

    public static final int sl_take_photo = 0x7f0a07f4;

    public static final int sl_text_card = 0x7f0a07f5;

    public static final int sl_vip_free = 0x7f0a07f6;

    public static final int sl_wechat = 0x7f0a07f7;

    public static final int slash_progress_view = 0x7f0a07f8;

    public static final int slv_flexbox_container = 0x7f0a07fc;

    public static final int slv_introduction = 0x7f0a07fd;

    public static final int slv_plan = 0x7f0a07fe;

    public static final int space_around_view = 0x7f0a080b;

    public static final int splashFragment = 0x7f0a0811;

    public static final int splash_view = 0x7f0a0812;

    public static final int sticky_bar = 0x7f0a082d;

    public static final int stroke_line = 0x7f0a0830;

    public static final int sv_content = 0x7f0a0836;

    public static final int sv_rules = 0x7f0a0837;

    public static final int switchPrivacyRecommend = 0x7f0a0838;

    public static final int switchPrivacyRecommendThumb = 0x7f0a0839;

    public static final int switch_num = 0x7f0a083a;

    public static final int switch_time = 0x7f0a083b;

    public static final int synchronousCoursesFragment = 0x7f0a083c;

    public static final int synchronousCurseDetailFragment = 0x7f0a083d;

    public static final int system_permissions = 0x7f0a083e;

    public static final int tabBg = 0x7f0a083f;

    public static final int tabLayout = 0x7f0a0840;

    public static final int tabSpeed = 0x7f0a0842;

    public static final int tab_background = 0x7f0a0843;

    public static final int tab_dropdown = 0x7f0a0844;

    public static final int tab_flag = 0x7f0a0845;

    public static final int tab_indicator = 0x7f0a0846;

    public static final int tab_layout = 0x7f0a0847;

    public static final int tab_text = 0x7f0a0848;

    public static final int tag_view_bg = 0x7f0a0856;

    public static final int tag_vip_annual_countdown_attach_listener = 0x7f0a0857;

    public static final int tag_vip_annual_countdown_enabled = 0x7f0a0858;

    public static final int tag_word_vh = 0x7f0a085a;

    public static final int task_progressBar = 0x7f0a085b;

    public static final int text = 0x7f0a085c;

    public static final int textView = 0x7f0a0863;

    public static final int three_party_info_list = 0x7f0a0873;

    public static final int thumbImage = 0x7f0a0874;

    public static final int title = 0x7f0a0876;

    public static final int title_bar = 0x7f0a0878;

    public static final int title_line = 0x7f0a087a;

    public static final int title_num = 0x7f0a087b;

    public static final int toolbar = 0x7f0a087e;

    public static final int toolbar_title = 0x7f0a087f;

    public static final int topBg = 0x7f0a0881;

    public static final int top_bg = 0x7f0a0883;

    public static final int top_filter = 0x7f0a0884;

    public static final int top_overlay_container = 0x7f0a0886;

    public static final int touchRoot = 0x7f0a0888;

    public static final int triangle = 0x7f0a0894;

    public static final int try_learn_space = 0x7f0a0895;

    public static final int tv = 0x7f0a0896;

    public static final int tvAction = 0x7f0a0897;

    public static final int tvActionButton = 0x7f0a0898;

    public static final int tvAdTitle = 0x7f0a0899;

    public static final int tvAgreement = 0x7f0a089a;

    public static final int tvAnalysis = 0x7f0a089b;

    public static final int tvAnalysisTitle = 0x7f0a089c;

    public static final int tvAnnualCountdown = 0x7f0a089d;

    public static final int tvAppreciation = 0x7f0a089e;

    public static final int tvAudioName = 0x7f0a089f;

    public static final int tvAuthor = 0x7f0a08a0;

    public static final int tvAxisPointBubbleText = 0x7f0a08a1;

    public static final int tvBuyNow = 0x7f0a08a2;

    public static final int tvCancel = 0x7f0a08a4;

    public static final int tvCardTitle = 0x7f0a08a5;

    public static final int tvCast = 0x7f0a08a6;

    public static final int tvCheckVipList = 0x7f0a08a8;

    public static final int tvCodeError = 0x7f0a08a9;

    public static final int tvComment = 0x7f0a08aa;

    public static final int tvContent = 0x7f0a08ab;

    public static final int tvCost = 0x7f0a08ac;

    public static final int tvCount = 0x7f0a08ad;

    public static final int tvCountDown = 0x7f0a08ae;

    public static final int tvCourseInner = 0x7f0a08af;

    public static final int tvCourseOut = 0x7f0a08b0;

    public static final int tvCurrentCount = 0x7f0a08b1;

    public static final int tvCurrentDeviceCount = 0x7f0a08b2;

    public static final int tvCurrentTime = 0x7f0a08b3;

    public static final int tvDesc = 0x7f0a08b4;

    public static final int tvDeviceEnoughTag = 0x7f0a08b5;

    public static final int tvDeviceName = 0x7f0a08b6;

    public static final int tvDevicesOverLimit = 0x7f0a08b7;

    public static final int tvDiscountDetail = 0x7f0a08b8;

    public static final int tvDiscountPrefix = 0x7f0a08b9;

    public static final int tvDiscountTag = 0x7f0a08ba;

    public static final int tvDuration = 0x7f0a08bb;

    public static final int tvExchangeDevice = 0x7f0a08bc;

    public static final int tvExit = 0x7f0a08bd;

    public static final int tvExitLogin = 0x7f0a08be;

    public static final int tvGoToRecite = 0x7f0a08bf;

    public static final int tvGoToUpgradeVip = 0x7f0a08c0;

    public static final int tvGrade = 0x7f0a08c1;

    public static final int tvGradeName = 0x7f0a08c2;

    public static final int tvGroupName = 0x7f0a08c3;

    public static final int tvHelp = 0x7f0a08c4;

    public static final int tvJoinFeedback = 0x7f0a08c5;

    public static final int tvLabel = 0x7f0a08c6;

    public static final int tvLastLoginTime = 0x7f0a08c7;

    public static final int tvLeftAction = 0x7f0a08c8;

    public static final int tvLimitDesc = 0x7f0a08c9;

    public static final int tvLoading = 0x7f0a08ca;

    public static final int tvLoadingTips = 0x7f0a08cb;

    public static final int tvLoginAbleLimit = 0x7f0a08cc;

    public static final int tvLoginLimit = 0x7f0a08cd;

    public static final int tvMaterialsCount = 0x7f0a08ce;

    public static final int tvName = 0x7f0a08cf;

    public static final int tvNotVip = 0x7f0a08d0;

    public static final int tvOfflineDevicesWithLogin = 0x7f0a08d1;

    public static final int tvOpenRights = 0x7f0a08d2;

    public static final int tvOpenRightsNow = 0x7f0a08d3;

    public static final int tvOpenRightsTitle = 0x7f0a08d4;

    public static final int tvOriginalPrice = 0x7f0a08d5;

    public static final int tvPay = 0x7f0a08d6;

    public static final int tvPayAgreement = 0x7f0a08d7;

    public static final int tvPayMode = 0x7f0a08d8;

    public static final int tvPhoneNumber = 0x7f0a08d9;

    public static final int tvPoemName = 0x7f0a08da;

    public static final int tvPracticeCount = 0x7f0a08db;

    public static final int tvPriceUnit = 0x7f0a08dc;

    public static final int tvPrivacyRecommendTitle = 0x7f0a08dd;

    public static final int tvQuestionTitle = 0x7f0a08de;

    public static final int tvQuestionType = 0x7f0a08df;

    public static final int tvRate = 0x7f0a08e0;

    public static final int tvReciteAgain = 0x7f0a08e1;

    public static final int tvRecitedNum = 0x7f0a08e2;

    public static final int tvRemoveDevices = 0x7f0a08e3;

    public static final int tvRightAction = 0x7f0a08e4;

    public static final int tvRightsDesc = 0x7f0a08e5;

    public static final int tvSalePrice = 0x7f0a08e6;

    public static final int tvSavePrefix = 0x7f0a08e7;

    public static final int tvScore = 0x7f0a08e8;

    public static final int tvScoreUnit = 0x7f0a08e9;

    public static final int tvSearchAgain = 0x7f0a08ea;

    public static final int tvSelectEpisode = 0x7f0a08eb;

    public static final int tvShowOff = 0x7f0a08ec;

    public static final int tvStayGrade = 0x7f0a08ed;

    public static final int tvSubTitle = 0x7f0a08ee;

    public static final int tvSubmitLogOff = 0x7f0a08ef;

    public static final int tvTabTitle = 0x7f0a08f0;

    public static final int tvTagName = 0x7f0a08f1;

    public static final int tvTimeline = 0x7f0a08f2;

    public static final int tvTip = 0x7f0a08f3;

    public static final int tvTips = 0x7f0a08f4;

    public static final int tvTitle = 0x7f0a08f5;

    public static final int tvTopTag = 0x7f0a08f6;

    public static final int tvTrackName = 0x7f0a08f7;

    public static final int tvTranslate = 0x7f0a08f8;

    public static final int tvUpgrade = 0x7f0a08f9;

    public static final int tvUpgradeVipDesc = 0x7f0a08fa;

    public static final int tvUpgradeVipType = 0x7f0a08fb;

    public static final int tvUseHelp = 0x7f0a08fc;

    public static final int tvUserName = 0x7f0a08fd;

    public static final int tvValue = 0x7f0a08fe;

    public static final int tvVideoCount = 0x7f0a08ff;

    public static final int tvVipName = 0x7f0a0900;

    public static final int tvVipReceiveTitle = 0x7f0a0901;

    public static final int tvVipSavePrefix = 0x7f0a0902;

    public static final int tvVipSkuTips = 0x7f0a0903;

    public static final int tvVipTag = 0x7f0a0904;

    public static final int tvVipTime = 0x7f0a0905;

    public static final int tv_Authority = 0x7f0a0906;

    public static final int tv_accumulation = 0x7f0a0907;

    public static final int tv_accumulation_complete = 0x7f0a0908;

    public static final int tv_accumulation_tips = 0x7f0a0909;

    public static final int tv_achievement = 0x7f0a090a;

    public static final int tv_achievement_count = 0x7f0a090b;

    public static final int tv_action = 0x7f0a090c;

    public static final int tv_activate_vip = 0x7f0a090d;

    public static final int tv_add = 0x7f0a090e;

    public static final int tv_add_book = 0x7f0a090f;

    public static final int tv_add_book_resource = 0x7f0a0910;

    public static final int tv_add_flags = 0x7f0a0911;

    public static final int tv_address = 0x7f0a0912;

    public static final int tv_after_sale_status = 0x7f0a0913;

    public static final int tv_agreement = 0x7f0a0914;

    public static final int tv_ai_count = 0x7f0a0915;

    public static final int tv_ai_purchased = 0x7f0a0916;

    public static final int tv_ai_tips = 0x7f0a0917;

    public static final int tv_album_name = 0x7f0a0918;

    public static final int tv_album_time = 0x7f0a0919;

    public static final int tv_album_title = 0x7f0a091a;

    public static final int tv_all = 0x7f0a091b;

    public static final int tv_all_select = 0x7f0a091c;

    public static final int tv_amount = 0x7f0a091d;

    public static final int tv_announcement_introduction = 0x7f0a091e;

    public static final int tv_answer_page = 0x7f0a091f;

    public static final int tv_api_log = 0x7f0a0920;

    public static final int tv_apply = 0x7f0a0921;

    public static final int tv_apply_after_sale = 0x7f0a0922;

    public static final int tv_apply_reason = 0x7f0a0923;

    public static final int tv_apply_time = 0x7f0a0924;

    public static final int tv_apply_title = 0x7f0a0925;

    public static final int tv_appraise = 0x7f0a0926;

    public static final int tv_audio_current_time = 0x7f0a0927;

    public static final int tv_audio_duration = 0x7f0a0928;

    public static final int tv_audio_from = 0x7f0a0929;

    public static final int tv_audio_name = 0x7f0a092a;

    public static final int tv_audio_num = 0x7f0a092b;

    public static final int tv_audio_time = 0x7f0a092c;

    public static final int tv_authentication = 0x7f0a092d;

    public static final int tv_authentication_title = 0x7f0a092e;

    public static final int tv_average_score = 0x7f0a092f;

    public static final int tv_back = 0x7f0a0930;

    public static final int tv_back_camera = 0x7f0a0931;

    public static final int tv_back_fees_price = 0x7f0a0932;

    public static final int tv_back_fees_title = 0x7f0a0933;

    public static final int tv_back_home = 0x7f0a0934;

    public static final int tv_back_to_today = 0x7f0a0935;

    public static final int tv_back_tuition_fees = 0x7f0a0936;

    public static final int tv_balance = 0x7f0a0937;

    public static final int tv_banner_content = 0x7f0a0938;

    public static final int tv_banner_title = 0x7f0a0939;

    public static final int tv_bar_code = 0x7f0a093a;

    public static final int tv_basic_title = 0x7f0a093b;

    public static final int tv_begin_time = 0x7f0a093c;

    public static final int tv_bill_count = 0x7f0a093d;

    public static final int tv_bill_name = 0x7f0a093e;

    public static final int tv_blank_error_count = 0x7f0a093f;

    public static final int tv_blank_right_count = 0x7f0a0940;

    public static final int tv_book = 0x7f0a0941;

    public static final int tv_book_bum = 0x7f0a0942;

    public static final int tv_book_count = 0x7f0a0943;

    public static final int tv_book_desc = 0x7f0a0944;

    public static final int tv_book_description = 0x7f0a0945;

    public static final int tv_book_name = 0x7f0a0946;

    public static final int tv_book_num = 0x7f0a0947;

    public static final int tv_book_publish_name = 0x7f0a0948;

    public static final int tv_bottom = 0x7f0a0949;

    public static final int tv_bottom_text = 0x7f0a094a;

    public static final int tv_btn = 0x7f0a094b;

    public static final int tv_button = 0x7f0a094c;

    public static final int tv_buy = 0x7f0a094d;

    public static final int tv_buy_button = 0x7f0a094e;

    public static final int tv_buy_coin = 0x7f0a094f;

    public static final int tv_buy_middle_view = 0x7f0a0950;

    public static final int tv_buy_now = 0x7f0a0951;

    public static final int tv_cancel = 0x7f0a0952;

    public static final int tv_cancel_button = 0x7f0a0953;

    public static final int tv_cancel_reason = 0x7f0a0954;

    public static final int tv_category = 0x7f0a0955;

    public static final int tv_category_item_introduce = 0x7f0a0956;

    public static final int tv_category_item_title = 0x7f0a0957;

    public static final int tv_category_name = 0x7f0a0958;

    public static final int tv_category_title = 0x7f0a0959;

    public static final int tv_center = 0x7f0a095a;

    public static final int tv_center_name = 0x7f0a095b;

    public static final int tv_check_order = 0x7f0a095c;

    public static final int tv_check_shelf = 0x7f0a095d;

    public static final int tv_child_page = 0x7f0a095e;

    public static final int tv_chinese_condition = 0x7f0a095f;

    public static final int tv_city = 0x7f0a0960;

    public static final int tv_classification = 0x7f0a0961;

    public static final int tv_classification_name = 0x7f0a0962;

    public static final int tv_classification_tag = 0x7f0a0963;

    public static final int tv_clear_all = 0x7f0a0964;

    public static final int tv_clear_filter = 0x7f0a0965;

    public static final int tv_clockPlanName = 0x7f0a0966;

    public static final int tv_clock_desc_type = 0x7f0a0967;

    public static final int tv_clock_desc_type_2 = 0x7f0a0968;

    public static final int tv_clock_plan_to_order = 0x7f0a0969;

    public static final int tv_code = 0x7f0a096a;

    public static final int tv_code_error = 0x7f0a096b;

    public static final int tv_coin = 0x7f0a096c;

    public static final int tv_coin_count = 0x7f0a096d;

    public static final int tv_collapse = 0x7f0a096e;

    public static final int tv_comment_content = 0x7f0a096f;

    public static final int tv_comment_time = 0x7f0a0970;

    public static final int tv_comment_username = 0x7f0a0971;

    public static final int tv_common_function = 0x7f0a0972;

    public static final int tv_complete = 0x7f0a0973;

    public static final int tv_complete_blank_error_count = 0x7f0a0974;

    public static final int tv_complete_blank_right_count = 0x7f0a0975;

    public static final int tv_complete_duration = 0x7f0a0976;

    public static final int tv_complete_task = 0x7f0a0977;

    public static final int tv_complete_task_num = 0x7f0a0978;

    public static final int tv_complete_time = 0x7f0a0979;

    public static final int tv_completedTasks = 0x7f0a097a;

    public static final int tv_completedTasks_tips = 0x7f0a097b;

    public static final int tv_condition = 0x7f0a097c;

    public static final int tv_confirm = 0x7f0a097d;

    public static final int tv_confirm_exchange = 0x7f0a097e;

    public static final int tv_contact = 0x7f0a097f;

    public static final int tv_contact_customer = 0x7f0a0980;

    public static final int tv_content = 0x7f0a0981;

    public static final int tv_content_more = 0x7f0a0982;

    public static final int tv_continuous = 0x7f0a0983;

    public static final int tv_continuousDays = 0x7f0a0984;

    public static final int tv_continuousDays_tips = 0x7f0a0985;

    public static final int tv_continuous_days = 0x7f0a0986;

    public static final int tv_copy_curl = 0x7f0a0987;

    public static final int tv_copy_order_no = 0x7f0a0988;

    public static final int tv_count = 0x7f0a0989;

    public static final int tv_count_down = 0x7f0a098a;

    public static final int tv_course_name = 0x7f0a098b;

    public static final int tv_course_prices = 0x7f0a098c;

    public static final int tv_course_title = 0x7f0a098d;

    public static final int tv_create_time = 0x7f0a098e;

    public static final int tv_crossed_price = 0x7f0a098f;

    public static final int tv_crystal = 0x7f0a0990;

    public static final int tv_curl_content = 0x7f0a0991;

    public static final int tv_curl_title = 0x7f0a0992;

    public static final int tv_current_city = 0x7f0a0993;

    public static final int tv_current_play_time = 0x7f0a0995;

    public static final int tv_current_play_video_time = 0x7f0a0996;
  }
}
