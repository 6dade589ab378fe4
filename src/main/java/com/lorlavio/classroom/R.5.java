package com.lorlavio.classroom;

public final class R {

    public static final class navigation {
        public static final int nav_graph = 0x7f110000;

        private navigation() {}
    }

    public static final class raw {
        public static final int audio_bg_animation = 0x7f130000;
        public static final int audio_play_animation = 0x7f130001;
        public static final int ic_publish_audio = 0x7f130002;
        public static final int ic_recording = 0x7f130003;
        public static final int lottie_follow_start = 0x7f130004;
        public static final int my_book_shelf_switch = 0x7f130005;
        public static final int tab_animation = 0x7f130007;

        private raw() {}
    }

    public static final class string {
        public static final int already_enough = 0x7f140022;
        public static final int already_exit_devices = 0x7f140023;
        public static final int already_login_devices = 0x7f140024;
        public static final int analysis_label = 0x7f140025;
        public static final int ancient_poem_recite = 0x7f140026;
        public static final int ancient_poem_recite_ai_tips = 0x7f140027;
        public static final int answer_label = 0x7f140029;
        public static final int app_name = 0x7f14002a;
        public static final int appreciation = 0x7f14003a;
        public static final int article_translate = 0x7f14003b;
        public static final int audio_listen_sku_tips = 0x7f14003c;
        public static final int buy_again = 0x7f14004a;
        public static final int cast = 0x7f140052;
        public static final int click_into_practice = 0x7f140057;
        public static final int click_to_continue_follow_read = 0x7f140058;
        public static final int click_to_follow_read = 0x7f140059;
        public static final int click_to_pause = 0x7f14005a;
        public static final int click_to_pause_follow_read = 0x7f14005b;
        public static final int click_to_recite = 0x7f14005c;
        public static final int close_privacy_recommend_confirm_title = 0x7f14005d;
        public static final int coin_exchange_desc = 0x7f14005e;
        public static final int company_copyright_notice = 0x7f140071;
        public static final int confirm_offline_device = 0x7f140072;
        public static final int confirm_remove_device = 0x7f140073;
        public static final int confirm_to_pay = 0x7f140074;
        public static final int continue_to_login = 0x7f140075;
        public static final int course_inner = 0x7f140076;
        public static final int course_out = 0x7f140077;
        public static final int current_device_count = 0x7f140078;
        public static final int danmu_vip_sku_rights = 0x7f140079;
        public static final int devices_count_over_limit = 0x7f14007e;
        public static final int devices_manager = 0x7f14007f;
        public static final int devices_over_limit = 0x7f140080;
        public static final int devices_over_limit_desc = 0x7f140081;
        public static final int discard = 0x7f140082;
        public static final int done = 0x7f140083;
        public static final int exceed_recite_tips = 0x7f140088;
        public static final int exit = 0x7f140089;
        public static final int exit_login = 0x7f14008a;
        public static final int exit_recite_tips = 0x7f14008b;
        public static final int explanation = 0x7f1400c1;
        public static final int feedback_activity_title = 0x7f1400c5;
        public static final int feedback_header_desc = 0x7f1400c6;
        public static final int feedback_header_title = 0x7f1400c7;
        public static final int feedback_join_button = 0x7f1400c8;
        public static final int feedback_method_mini_program_desc = 0x7f1400c9;
        public static final int feedback_method_mini_program_title = 0x7f1400ca;
        public static final int feedback_method_qr_desc = 0x7f1400cb;
        public static final int feedback_method_qr_title = 0x7f1400cc;
        public static final int feedback_save_qr_confirm_action = 0x7f1400cd;
        public static final int feedback_save_qr_confirm_content = 0x7f1400ce;
        public static final int feedback_save_qr_confirm_title = 0x7f1400cf;
        public static final int feedback_tag_demand = 0x7f1400d0;
        public static final int feedback_tag_experience = 0x7f1400d1;
        public static final int feedback_tag_praise = 0x7f1400d2;
        public static final int feedback_tag_suggestion = 0x7f1400d3;
        public static final int give_up_exit = 0x7f1400d4;
        public static final int go_to_recite = 0x7f1400d5;
        public static final int go_to_upgrade = 0x7f1400d6;
        public static final int immerse_read = 0x7f1400e3;
        public static final int last_login_tag = 0x7f1400e6;
        public static final int last_time = 0x7f1400e7;
        public static final int limit_desc = 0x7f1400fa;
        public static final int login_able_limit = 0x7f1400fb;
        public static final int login_device_count = 0x7f1400fc;
        public static final int login_device_limit = 0x7f1400fd;
        public static final int login_devices_manager = 0x7f1400fe;
        public static final int login_invalidation = 0x7f1400ff;
        public static final int login_over_time = 0x7f140100;
        public static final int login_over_time_desc = 0x7f140101;
        public static final int login_privacy_agreement = 0x7f140102;
        public static final int materials = 0x7f140129;
        public static final int multi_app_name = 0x7f14016e;
        public static final int multi_select_process = 0x7f14016f;
        public static final int my_scores = 0x7f140170;
        public static final int no_list_data = 0x7f140173;
        public static final int offline = 0x7f140174;
        public static final int offline_device_confirm_title = 0x7f140175;
        public static final int offline_device_re_login_tips = 0x7f140176;
        public static final int offline_device_tips = 0x7f140177;
        public static final int offline_selected_devices_with_login = 0x7f140178;
        public static final int offline_tips = 0x7f140179;
        public static final int open_rights = 0x7f14017a;
        public static final int open_rights_tips = 0x7f14017b;
        public static final int open_vip = 0x7f14017c;
        public static final int open_vip_desc = 0x7f14017d;
        public static final int open_vip_rights = 0x7f14017e;
        public static final int open_vip_rights_desc = 0x7f14017f;
        public static final int origin_article = 0x7f140180;
        public static final int pause = 0x7f140186;
        public static final int play = 0x7f140187;
        public static final int poem_unit = 0x7f140188;
        public static final int practice = 0x7f140189;
        public static final int privacy_agreement_end = 0x7f14018a;
        public static final int privacy_agreement_start = 0x7f14018b;
        public static final int pull_to_refresh = 0x7f1401d8;
        public static final int recite = 0x7f1401db;
        public static final int recite_once_again = 0x7f1401dc;
        public static final int recite_result_fluency = 0x7f1401dd;
        public static final int recite_result_integrity = 0x7f1401de;
        public static final int recite_result_pronounce = 0x7f1401df;
        public static final int recite_result_rythm = 0x7f1401e0;
        public static final int recite_result_tone = 0x7f1401e1;
        public static final int recite_tips = 0x7f1401e2;
        public static final int recited = 0x7f1401e3;
        public static final int recited_record = 0x7f1401e4;
        public static final int record_permission_denied = 0x7f1401e5;
        public static final int refresh_finish = 0x7f1401e6;
        public static final int refreshing = 0x7f1401e7;
        public static final int release_to_refresh = 0x7f1401e8;
        public static final int relogin = 0x7f1401e9;
        public static final int remove_device_confirm_content = 0x7f1401ea;
        public static final int remove_device_confirm_title = 0x7f1401eb;
        public static final int remove_selected_devices = 0x7f1401ec;
        public static final int renew_vip = 0x7f1401ed;
        public static final int requesting_thumbnails = 0x7f1401ee;
        public static final int restart_recite = 0x7f1401ef;
        public static final int restart_recite_tips = 0x7f1401f0;
        public static final int rights_cast = 0x7f1401f1;
        public static final int same_order_confirm = 0x7f1401f2;
        public static final int scores = 0x7f1401f3;
        public static final int select_a_device_offline = 0x7f1401f8;
        public static final int select_episode = 0x7f1401f9;
        public static final int select_grade = 0x7f1401fa;
        public static final int setting_app_launch_default = 0x7f1401fb;
        public static final int setting_app_launch_hi = 0x7f1401fc;
        public static final int setting_app_launch_title = 0x7f1401fd;
        public static final int settings = 0x7f1401fe;
        public static final int show_off = 0x7f1401ff;
        public static final int still_close = 0x7f140214;
        public static final int study_group_join_header_desc = 0x7f140215;
        public static final int study_group_join_header_title = 0x7f140216;
        public static final int study_group_join_qr_desc = 0x7f140217;
        public static final int study_group_join_qr_hint = 0x7f140218;
        public static final int study_group_join_qr_title = 0x7f140219;
        public static final int study_group_join_step_1_desc = 0x7f14021a;
        public static final int study_group_join_step_1_title = 0x7f14021b;
        public static final int study_group_join_step_2_desc = 0x7f14021c;
        public static final int study_group_join_step_2_title = 0x7f14021d;
        public static final int study_group_join_step_3_desc = 0x7f14021e;
        public static final int study_group_join_step_3_title = 0x7f14021f;
        public static final int study_group_join_title = 0x7f140220;
        public static final int svip_cast = 0x7f140221;
        public static final int text_track_record = 0x7f140223;
        public static final int tv_activate_now = 0x7f140226;
        public static final int tv_add_book_resource = 0x7f140227;
        public static final int tv_agree = 0x7f140228;
        public static final int tv_cancel = 0x7f140229;
        public static final int tv_common_function = 0x7f14022a;
        public static final int tv_confirm_logout = 0x7f14022b;
        public static final int tv_copy = 0x7f14022c;
        public static final int tv_immediate_updating = 0x7f14022d;
        public static final int tv_knowledge_service = 0x7f14022e;
        public static final int tv_logout = 0x7f14022f;
        public static final int tv_long_press_drag_sort = 0x7f140230;
        public static final int tv_next_update = 0x7f140231;
        public static final int tv_order = 0x7f140232;
        public static final int tv_pay_agreement = 0x7f140233;
        public static final int tv_pay_agreement_tips = 0x7f140234;
        public static final int tv_privacy_agreement = 0x7f140235;
        public static final int tv_renewal = 0x7f140236;
        public static final int tv_select_region = 0x7f140237;
        public static final int tv_start_location = 0x7f140238;
        public static final int tv_synchronous_more = 0x7f140239;
        public static final int tv_system_announcement = 0x7f14023a;
        public static final int tv_upgrade_tips = 0x7f14023b;
        public static final int tv_upgrade_update = 0x7f14023c;
        public static final int upgrade_svip = 0x7f140248;
        public static final int upgrade_vip = 0x7f140249;
        public static final int upgrade_vip_devices_desc = 0x7f14024a;
        public static final int upgrade_vip_plain = 0x7f14024b;
        public static final int video_classification = 0x7f14024c;
        public static final int video_loading = 0x7f14024d;
        public static final int video_play_rate = 0x7f14024e;
        public static final int vip_cast = 0x7f14024f;
        public static final int vip_rights_sku_desc = 0x7f140250;
        public static final int vip_rights_sku_title = 0x7f140251;
        public static final int wrong_question_answer_result_title = 0x7f140252;
        public static final int wrong_question_answer_result_title_format = 0x7f140253;
        public static final int wrong_question_empty = 0x7f140254;

        private string() {}
    }

    public static final class style {
        public static final int AnimationLeftDrawerDialog = 0x7f15000c;
        public static final int AnimationRightDrawerDialog = 0x7f15000d;
        public static final int BookDetailNewPointDrawerDialog = 0x7f150126;
        public static final int LastLoginTagText = 0x7f15014a;
        public static final int LeftDrawerDialog = 0x7f15014b;
        public static final int RightDrawerDialog = 0x7f150175;
        public static final int RoundedCornersImage10 = 0x7f150176;
        public static final int RoundedCornersImage12 = 0x7f150177;
        public static final int RoundedCornersImage16 = 0x7f150178;
        public static final int RoundedCornersImage3 = 0x7f150179;
        public static final int RoundedCornersImage30 = 0x7f15017a;
        public static final int RoundedCornersImage4 = 0x7f15017b;
        public static final int RoundedCornersImage6 = 0x7f15017c;
        public static final int RoundedCornersImage8 = 0x7f15017d;
        public static final int RoundedImage = 0x7f15017e;
        public static final int TabLayoutThemeSingleStyle = 0x7f1501cf;
        public static final int TabLayoutThemeStyle = 0x7f1501d0;
        public static final int TabLayoutThemeStyleCenter = 0x7f1501d1;
        public static final int Theme_AppTheme = 0x7f150265;
        public static final int Theme_AppTheme_Launch = 0x7f150266;
        public static final int Theme_Transparent = 0x7f1502ba;
        public static final int Theme_TransparentActivity = 0x7f1502bb;
        public static final int TransparentTheme = 0x7f15032e;
        public static final int Widget_App_FootProgressBar_Horizontal = 0x7f15032f;
        public static final int Widget_App_GradientProgressBar_Horizontal = 0x7f150330;
        public static final int Widget_App_ProgressBar_Horizontal = 0x7f150331;

        private style() {}
    }

    public static final class styleable {
        public static final int CustomScrollView_maxHeight = 0;
        public static final int DashLineView_dashColor = 0;
        public static final int DashLineView_dashGap = 1;
        public static final int DashLineView_dashStrokeWidth = 2;
        public static final int DashLineView_dashVertical = 3;
        public static final int DashLineView_dashWidth = 4;
        public static final int GradientTextView_centerColor = 0;
        public static final int GradientTextView_endColor = 1;
        public static final int GradientTextView_gradientOrientation = 2;
        public static final int GradientTextView_startColor = 3;
        public static final int IndicatorView_circleRadius = 0;
        public static final int IndicatorView_indicatorSpacing = 1;
        public static final int IndicatorView_rectWidth = 2;
        public static final int IndicatorView_selectedColor = 3;
        public static final int IndicatorView_unselectedColor = 4;
        public static final int RecordVoiceButton_isReciteMode = 0;
        public static final int XRefreshLayout_hasRecyclerView = 0;
        public static final int XRefreshLayout_isNestedScrollingEnabled = 1;
        public static final int XRefreshLayout_isPreloading = 2;
        public static final int XRefreshLayout_isSelfNestedScrollingEnabled = 3;
        public static final int XToolbar_x_action_img = 0;
        public static final int XToolbar_x_action_txt = 1;
        public static final int XToolbar_x_action_txt_background = 2;
        public static final int XToolbar_x_action_txt_color = 3;
        public static final int XToolbar_x_back = 4;
        public static final int XToolbar_x_back_text = 5;
        public static final int XToolbar_x_background = 6;
        public static final int XToolbar_x_shadow_back = 7;
        public static final int XToolbar_x_show_action_img = 8;
        public static final int XToolbar_x_show_action_txt = 9;
        public static final int XToolbar_x_show_back = 10;
        public static final int XToolbar_x_show_line = 11;
        public static final int XToolbar_x_show_shadow_back = 12;
        public static final int XToolbar_x_title = 13;
        public static final int XToolbar_x_title_bold = 14;
        public static final int XToolbar_x_title_color = 15;
        public static final int XToolbar_x_title_max_length = 16;
        public static final int[] CustomScrollView = {
                0x7f04044b
        };
        public static final int[] DashLineView = {
                0x7f0401ab, 0x7f0401ac, 0x7f0401ad, 0x7f0401ae, 0x7f0401af
        };
        public static final int[] GradientTextView = {
                0x7f0400e0, 0x7f040220, 0x7f040295, 0x7f0405c0
        };
        public static final int[] IndicatorView = {
                0x7f040108, 0x7f040305, 0x7f040508, 0x7f04053d, 0x7f040759
        };
        public static final int[] RecordVoiceButton = {
                0x7f04030f
        };
        public static final int[] XRefreshLayout = {
                0x7f04029a, 0x7f04030d, 0x7f04030e, 0x7f040310
        };
        public static final int[] XToolbar = {
                0x7f0407b8, 0x7f0407b9, 0x7f0407ba, 0x7f0407bb, 0x7f0407bc, 0x7f0407bd,
                0x7f0407be, 0x7f0407bf, 0x7f0407c0, 0x7f0407c1, 0x7f0407c2, 0x7f0407c3,
                0x7f0407c4, 0x7f0407c5, 0x7f0407c6, 0x7f0407c7, 0x7f0407c8
        };

        private styleable() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f170001;
        public static final int data_extraction_rules = 0x7f170002;
        public static final int file_provider_paths = 0x7f170003;
        public static final int network_security_config = 0x7f170004;
        public static final int network_security_config_debug = 0x7f170005;

        private xml() {}
    }
}
