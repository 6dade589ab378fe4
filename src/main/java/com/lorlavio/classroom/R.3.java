package com.lorlavio.classroom;

public final class R {

  public static final class id {

    public static final int user_vertical_avatar = 0x7f0a0b75;

    public static final int vActionTopBg = 0x7f0a0b7a;

    public static final int vBgTop = 0x7f0a0b7b;

    public static final int vBottomBg = 0x7f0a0b7c;

    public static final int vCardBg = 0x7f0a0b7d;

    public static final int vCenterBg = 0x7f0a0b7e;

    public static final int vDivider = 0x7f0a0b7f;

    public static final int vTopBg = 0x7f0a0b80;

    public static final int vTopDivider = 0x7f0a0b81;

    public static final int vWeekBg = 0x7f0a0b82;

    public static final int v_bg = 0x7f0a0b83;

    public static final int v_blank = 0x7f0a0b84;

    public static final int v_bottom = 0x7f0a0b85;

    public static final int v_bottom_divider = 0x7f0a0b86;

    public static final int v_boy = 0x7f0a0b87;

    public static final int v_cover_projection_mask = 0x7f0a0b88;

    public static final int v_curse_bg = 0x7f0a0b89;

    public static final int v_filter = 0x7f0a0b8a;

    public static final int v_first = 0x7f0a0b8b;

    public static final int v_flag = 0x7f0a0b8c;

    public static final int v_girl = 0x7f0a0b8d;

    public static final int v_left_menu_item_line = 0x7f0a0b8e;

    public static final int v_line = 0x7f0a0b8f;

    public static final int v_line_center = 0x7f0a0b90;

    public static final int v_line_left = 0x7f0a0b91;

    public static final int v_line_right = 0x7f0a0b92;

    public static final int v_lock_mask = 0x7f0a0b93;

    public static final int v_mark = 0x7f0a0b94;

    public static final int v_masking = 0x7f0a0b95;

    public static final int v_middle = 0x7f0a0b96;

    public static final int v_post_news = 0x7f0a0b97;

    public static final int v_range_overlay_bg = 0x7f0a0b98;

    public static final int v_second = 0x7f0a0b99;

    public static final int v_top_inset = 0x7f0a0b9a;

    public static final int v_video_center_bg = 0x7f0a0b9b;

    public static final int v_video_top = 0x7f0a0b9c;

    public static final int v_vip_bg = 0x7f0a0b9d;

    public static final int v_web = 0x7f0a0b9e;

    public static final int v_web_bottom_fade = 0x7f0a0b9f;

    public static final int verificationFragment = 0x7f0a0ba0;

    public static final int verifyPhoneFragment = 0x7f0a0ba1;

    public static final int vertical = 0x7f0a0ba2;

    public static final int vi_datum_line = 0x7f0a0ba4;

    public static final int vi_try_learn_bg_space = 0x7f0a0ba5;

    public static final int videoAlbumFragment = 0x7f0a0ba6;

    public static final int videoDetailFragment = 0x7f0a0ba7;

    public static final int video_seekBar = 0x7f0a0baa;

    public static final int viewLeft = 0x7f0a0bac;

    public static final int viewMid = 0x7f0a0bad;

    public static final int viewPager = 0x7f0a0bae;

    public static final int viewRight = 0x7f0a0baf;

    public static final int view_bg = 0x7f0a0bb0;

    public static final int view_book_selector_scrim = 0x7f0a0bb1;

    public static final int view_pager = 0x7f0a0bb5;

    public static final int view_space = 0x7f0a0bb6;

    public static final int view_stub = 0x7f0a0bb7;

    public static final int viewpager = 0x7f0a0bbd;

    public static final int viewpager_item_position_tag = 0x7f0a0bbe;

    public static final int vipCoinFragment = 0x7f0a0bbf;

    public static final int vipIntroduction = 0x7f0a0bc0;

    public static final int vip_click = 0x7f0a0bc1;

    public static final int vip_introduction = 0x7f0a0bc2;

    public static final int vp = 0x7f0a0bc5;

    public static final int vp2 = 0x7f0a0bc6;

    public static final int vp_data_category = 0x7f0a0bc7;

    public static final int vp_main_directory = 0x7f0a0bc8;

    public static final int vp_picture = 0x7f0a0bc9;

    public static final int vp_record = 0x7f0a0bca;

    public static final int webView = 0x7f0a0bcc;

    public static final int webViewFragment = 0x7f0a0bcd;

    public static final int web_description = 0x7f0a0bce;

    public static final int web_exchange_desc = 0x7f0a0bcf;

    public static final int web_view = 0x7f0a0bd0;

    public static final int withdrawPrivacyPolicyAuthorize = 0x7f0a0be0;

    public static final int withdraw_privacy_policy_authorize = 0x7f0a0be1;

    public static final int wvVideoInteractive = 0x7f0a0bec;

    public static final int wx_login = 0x7f0a0bed;

    public static final int wx_login_icon = 0x7f0a0bee;

    public static final int xRefresh = 0x7f0a0bef;

    public static final int xToolBar = 0x7f0a0bf0;

    public static final int xTool_bar = 0x7f0a0bf1;

    public static final int zipDownLoadFragment = 0x7f0a0bf8;

    private id() {}
  }

  public static final class layout {

    public static final int activate_vip_layout = 0x7f0d002d;

    public static final int activity_ancient_poem_auto_read = 0x7f0d002e;

    public static final int activity_ancient_poem_collection = 0x7f0d002f;

    public static final int activity_ancient_poem_detail = 0x7f0d0030;

    public static final int activity_ancient_poem_recite_list = 0x7f0d0031;

    public static final int activity_ancient_poem_recite_result = 0x7f0d0032;

    public static final int activity_ancient_poem_recited_record = 0x7f0d0033;

    public static final int activity_ancient_poem_reciting = 0x7f0d0034;

    public static final int activity_audio_album_detail = 0x7f0d0035;

    public static final int activity_audio_batch_manager = 0x7f0d0036;

    public static final int activity_audio_play_detail = 0x7f0d0037;

    public static final int activity_audio_player = 0x7f0d0038;

    public static final int activity_book_detail_new = 0x7f0d0039;

    public static final int activity_cast_screen_control = 0x7f0d003a;

    public static final int activity_common_video_detail = 0x7f0d003b;

    public static final int activity_content = 0x7f0d003c;

    public static final int activity_debug_sdk_webview_url = 0x7f0d003d;

    public static final int activity_dynamic_detail = 0x7f0d003e;

    public static final int activity_error_page = 0x7f0d0040;

    public static final int activity_feedback = 0x7f0d0041;

    public static final int activity_log_off_account = 0x7f0d0042;

    public static final int activity_login_devices_manager = 0x7f0d0043;

    public static final int activity_main = 0x7f0d0044;

    public static final int activity_more_foot_print = 0x7f0d0045;

    public static final int activity_my_knowledge = 0x7f0d0046;

    public static final int activity_my_read_along_grades = 0x7f0d0047;

    public static final int activity_network_request_log = 0x7f0d0048;

    public static final int activity_network_request_log_detail = 0x7f0d0049;

    public static final int activity_privacy_setting = 0x7f0d004a;

    public static final int activity_publish_dynamic = 0x7f0d004b;

    public static final int activity_read_along_task = 0x7f0d004c;

    public static final int activity_recommendation_plan = 0x7f0d004d;

    public static final int activity_report_complain = 0x7f0d004e;

    public static final int activity_setting_app_launch = 0x7f0d004f;

    public static final int activity_setting_devices_manager = 0x7f0d0050;

    public static final int activity_settings = 0x7f0d0051;

    public static final int activity_share_empty = 0x7f0d0052;

    public static final int activity_sign_up_plan_detail = 0x7f0d0053;

    public static final int activity_signup_calendar = 0x7f0d0054;

    public static final int activity_signup_task = 0x7f0d0055;

    public static final int activity_signup_task_detail = 0x7f0d0056;

    public static final int activity_student_profile = 0x7f0d0057;

    public static final int activity_study_group_join = 0x7f0d0058;

    public static final int activity_synchronous_video_detail = 0x7f0d0059;

    public static final int activity_verify_phone = 0x7f0d005b;

    public static final int activity_verify_sms_code = 0x7f0d005c;

    public static final int activity_video = 0x7f0d005d;

    public static final int activity_video_center = 0x7f0d005e;

    public static final int activity_video_center_album = 0x7f0d005f;

    public static final int activity_video_center_vip = 0x7f0d0060;

    public static final int activity_video_detail = 0x7f0d0061;

    public static final int activity_video_play = 0x7f0d0062;

    public static final int activity_video_search = 0x7f0d0063;

    public static final int activity_video_search_result = 0x7f0d0064;

    public static final int activity_video_week_recommend = 0x7f0d0065;

    public static final int activity_vip_commodity = 0x7f0d0066;

    public static final int activity_wrong_question_answer_result = 0x7f0d0067;

    public static final int advertisement_banner_image = 0x7f0d0068;

    public static final int advertisement_pop = 0x7f0d0069;

    public static final int ancient_poem_word_item = 0x7f0d006a;

    public static final int app_privacy_policy = 0x7f0d006b;

    public static final int app_upgrade_update = 0x7f0d006d;

    public static final int back_tuition_fees_pop = 0x7f0d0070;

    public static final int banner_image = 0x7f0d0071;

    public static final int banner_scan_sample = 0x7f0d0072;

    public static final int blank_answer_layout = 0x7f0d0078;

    public static final int book_detail_new_item_my_resource_product = 0x7f0d0079;

    public static final int book_detail_new_layout_my_resource_empty = 0x7f0d007a;

    public static final int book_detail_new_point_drawer_popup = 0x7f0d007b;

    public static final int category_grid_item = 0x7f0d007d;

    public static final int click_read_content_layout = 0x7f0d007e;

    public static final int click_read_empty = 0x7f0d007f;

    public static final int click_read_guide_pop = 0x7f0d0080;

    public static final int click_read_pop = 0x7f0d0081;

    public static final int click_read_pop_layout = 0x7f0d0082;

    public static final int correct_pronunciation_layout = 0x7f0d0083;

    public static final int correct_pronunciation_pop = 0x7f0d0084;

    public static final int correct_pronunciation_pop_item = 0x7f0d0085;

    public static final int course_buy_now = 0x7f0d0086;

    public static final int course_popup_layout = 0x7f0d0087;

    public static final int course_prices_horizontal_layout = 0x7f0d0088;

    public static final int course_prices_vertical_layout = 0x7f0d0089;

    public static final int course_receive_pop = 0x7f0d008a;

    public static final int custom_course_tab_item = 0x7f0d008b;

    public static final int custom_data_category_tab_item = 0x7f0d008c;

    public static final int custom_data_center_tab_item = 0x7f0d008d;

    public static final int custom_main_tab_item = 0x7f0d008f;

    public static final int custom_tab_item = 0x7f0d0090;

    public static final int custom_toast_layout = 0x7f0d0091;

    public static final int custom_toast_layout_old = 0x7f0d0092;

    public static final int data_center_attach_layout = 0x7f0d0093;

    public static final int data_center_category_item = 0x7f0d0094;

    public static final int data_center_classify_item = 0x7f0d0095;

    public static final int data_center_search_resource_item = 0x7f0d0096;

    public static final int data_center_tag_view_layout = 0x7f0d0097;

    public static final int data_download_center_layout = 0x7f0d0098;

    public static final int device_item = 0x7f0d00aa;

    public static final int dialog_book_detail_new_point_drawer = 0x7f0d00ab;

    public static final int dialog_enlarged_pronunciation_view = 0x7f0d00ac;

    public static final int dialog_enlarged_view = 0x7f0d00ad;

    public static final int dialog_fill_blank_view = 0x7f0d00ae;

    public static final int drawer_top_view = 0x7f0d00af;

    public static final int dynamic_resource_category = 0x7f0d00b0;

    public static final int empty_view_layout = 0x7f0d00b1;

    public static final int exo2_player_view = 0x7f0d00b2;

    public static final int fill_blank_answer_pop = 0x7f0d00c1;

    public static final int flex_read_along_task_item = 0x7f0d00c2;

    public static final int floating_button_layout = 0x7f0d00c3;

    public static final int floating_debug_tools_layout = 0x7f0d00c4;

    public static final int fragment_account_record = 0x7f0d00c5;

    public static final int fragment_add_book = 0x7f0d00c6;

    public static final int fragment_after_sale_detail = 0x7f0d00c7;

    public static final int fragment_after_sale_record = 0x7f0d00c8;

    public static final int fragment_ancient_poem_recite_list_tab = 0x7f0d00c9;

    public static final int fragment_apply_refund = 0x7f0d00ca;

    public static final int fragment_audio_album = 0x7f0d00cb;

    public static final int fragment_audio_album_detail = 0x7f0d00cc;

    public static final int fragment_audio_list = 0x7f0d00cd;

    public static final int fragment_audio_subtitles = 0x7f0d00ce;

    public static final int fragment_audio_vinyl_record = 0x7f0d00cf;

    public static final int fragment_authentication_name = 0x7f0d00d0;

    public static final int fragment_book_detail_new = 0x7f0d00d1;

    public static final int fragment_book_point_read = 0x7f0d00d2;

    public static final int fragment_book_resource_audio_album = 0x7f0d00d3;

    public static final int fragment_book_resource_detail = 0x7f0d00d4;

    public static final int fragment_book_resource_landing_page = 0x7f0d00d5;

    public static final int fragment_book_resource_list_temp = 0x7f0d00d6;

    public static final int fragment_book_resource_material = 0x7f0d00d7;

    public static final int fragment_book_resource_pdf = 0x7f0d00d8;

    public static final int fragment_book_resource_read = 0x7f0d00d9;

    public static final int fragment_book_resource_video_album = 0x7f0d00da;

    public static final int fragment_camera = 0x7f0d00db;

    public static final int fragment_change_layout = 0x7f0d00dc;

    public static final int fragment_city_select = 0x7f0d00dd;

    public static final int fragment_click_read = 0x7f0d00de;

    public static final int fragment_common_audio_album = 0x7f0d00df;

    public static final int fragment_common_audio_album_detail = 0x7f0d00e0;

    public static final int fragment_common_video_album = 0x7f0d00e1;

    public static final int fragment_common_video_detail = 0x7f0d00e2;

    public static final int fragment_continuous_play = 0x7f0d00e3;

    public static final int fragment_continuous_play_mode_layout = 0x7f0d00e4;

    public static final int fragment_correct_pronunciation = 0x7f0d00e5;

    public static final int fragment_course_layout = 0x7f0d00e6;

    public static final int fragment_data_center_category = 0x7f0d00e7;

    public static final int fragment_data_center_category_list = 0x7f0d00e8;

    public static final int fragment_data_center_layout = 0x7f0d00e9;

    public static final int fragment_data_center_menu = 0x7f0d00ea;

    public static final int fragment_data_center_search = 0x7f0d00eb;

    public static final int fragment_debug = 0x7f0d00ec;

    public static final int fragment_dynamic = 0x7f0d00ed;

    public static final int fragment_dynamic_html = 0x7f0d00ee;

    public static final int fragment_exchange_center = 0x7f0d00ef;

    public static final int fragment_exchange_center_confirm = 0x7f0d00f0;

    public static final int fragment_exchange_material_list = 0x7f0d00f1;

    public static final int fragment_file_preview = 0x7f0d00f2;

    public static final int fragment_fill_blank_layout = 0x7f0d00f3;

    public static final int fragment_foot_print = 0x7f0d00f4;

    public static final int fragment_forgot_password = 0x7f0d00f5;

    public static final int fragment_home = 0x7f0d00f6;

    public static final int fragment_identity_select = 0x7f0d00f7;

    public static final int fragment_input_verification = 0x7f0d00f8;

    public static final int fragment_location = 0x7f0d00f9;

    public static final int fragment_log_off_account = 0x7f0d00fa;

    public static final int fragment_login = 0x7f0d00fb;

    public static final int fragment_materials_details = 0x7f0d00fc;

    public static final int fragment_materials_preivew = 0x7f0d00fd;

    public static final int fragment_mian = 0x7f0d00fe;

    public static final int fragment_my_book_shelf = 0x7f0d00ff;

    public static final int fragment_my_knowledge_list = 0x7f0d0100;

    public static final int fragment_my_knowledge_service = 0x7f0d0101;

    public static final int fragment_my_knowledge_v2 = 0x7f0d0102;

    public static final int fragment_my_order = 0x7f0d0103;

    public static final int fragment_my_plan = 0x7f0d0104;

    public static final int fragment_no_resource = 0x7f0d0105;

    public static final int fragment_note = 0x7f0d0106;

    public static final int fragment_order_detail = 0x7f0d0107;

    public static final int fragment_order_list = 0x7f0d0108;

    public static final int fragment_password = 0x7f0d0109;

    public static final int fragment_pay_success = 0x7f0d010a;

    public static final int fragment_point_read_continuous_item_play = 0x7f0d010b;

    public static final int fragment_point_read_continuous_play = 0x7f0d010c;

    public static final int fragment_point_read_layout = 0x7f0d010d;

    public static final int fragment_point_read_note_page = 0x7f0d010e;

    public static final int fragment_profile = 0x7f0d010f;

    public static final int fragment_recommendation_plan = 0x7f0d0110;

    public static final int fragment_relationship_select = 0x7f0d0111;

    public static final int fragment_report_complain = 0x7f0d0112;

    public static final int fragment_resource_exception = 0x7f0d0113;

    public static final int fragment_resource_take_down = 0x7f0d0114;

    public static final int fragment_revoke_after_sale = 0x7f0d0115;

    public static final int fragment_scan_code_result = 0x7f0d0116;

    public static final int fragment_service_list = 0x7f0d0117;

    public static final int fragment_settings = 0x7f0d0118;

    public static final int fragment_signup = 0x7f0d0119;

    public static final int fragment_signup_task = 0x7f0d011a;

    public static final int fragment_splash = 0x7f0d011b;

    public static final int fragment_study = 0x7f0d011c;

    public static final int fragment_study_center = 0x7f0d011d;

    public static final int fragment_study_video = 0x7f0d011e;

    public static final int fragment_synchoronous_curse_list = 0x7f0d011f;

    public static final int fragment_synchronous_courses = 0x7f0d0120;

    public static final int fragment_synchronous_courses_detail = 0x7f0d0121;

    public static final int fragment_user_guide = 0x7f0d0122;

    public static final int fragment_using_equipment = 0x7f0d0123;

    public static final int fragment_verify_phone = 0x7f0d0124;

    public static final int fragment_video_album = 0x7f0d0125;

    public static final int fragment_video_detail = 0x7f0d0126;

    public static final int fragment_vip = 0x7f0d0127;

    public static final int fragment_vip_coin = 0x7f0d0128;

    public static final int fragment_vip_commodity = 0x7f0d0129;

    public static final int fragment_vip_commodity_sub = 0x7f0d012a;

    public static final int fragment_webview = 0x7f0d012b;

    public static final int fragment_wrong_question = 0x7f0d012c;

    public static final int fragment_wrong_question_list = 0x7f0d012d;

    public static final int fragment_zip_down_load = 0x7f0d012e;

    public static final int home_course_item = 0x7f0d012f;

    public static final int home_item_view = 0x7f0d0130;

    public static final int home_menu_classify_pop = 0x7f0d0131;

    public static final int home_menu_item_layout = 0x7f0d0132;

    public static final int home_menu_pop = 0x7f0d0133;

    public static final int home_vp_menu_item_layout = 0x7f0d0134;

    public static final int identit_item = 0x7f0d0136;

    public static final int identity_item_grid = 0x7f0d0137;

    public static final int item_add_book = 0x7f0d013b;

    public static final int item_after_sale_record = 0x7f0d013c;

    public static final int item_album = 0x7f0d013d;

    public static final int item_all_foot = 0x7f0d013e;

    public static final int item_ancient_poem_collection_list = 0x7f0d013f;

    public static final int item_ancient_poem_grade_list = 0x7f0d0140;

    public static final int item_ancient_poem_list = 0x7f0d0141;

    public static final int item_ancient_poem_recite_tab = 0x7f0d0142;

    public static final int item_audio = 0x7f0d0143;

    public static final int item_audio_manager = 0x7f0d0144;

    public static final int item_avatar = 0x7f0d0145;

    public static final int item_base_empty = 0x7f0d0146;

    public static final int item_base_state = 0x7f0d0147;

    public static final int item_book_child_resource = 0x7f0d0148;

    public static final int item_book_detail_new_album_empty = 0x7f0d0149;

    public static final int item_book_detail_new_album_play_all = 0x7f0d014a;

    public static final int item_book_detail_new_audio_album_header = 0x7f0d014b;

    public static final int item_book_detail_new_audio_media = 0x7f0d014c;

    public static final int item_book_detail_new_audio_video_range = 0x7f0d014d;

    public static final int item_book_detail_new_point_chapter = 0x7f0d014e;

    public static final int item_book_detail_new_point_directory = 0x7f0d014f;

    public static final int item_book_detail_new_point_empty_state = 0x7f0d0150;

    public static final int item_book_detail_new_point_group_footer = 0x7f0d0151;

    public static final int item_book_detail_new_point_sidebar = 0x7f0d0152;

    public static final int item_book_detail_new_resource_content = 0x7f0d0153;

    public static final int item_book_detail_new_resource_header = 0x7f0d0154;

    public static final int item_book_detail_new_resource_left = 0x7f0d0155;

    public static final int item_book_detail_new_tab = 0x7f0d0156;

    public static final int item_book_detail_new_text = 0x7f0d0157;

    public static final int item_book_detail_new_video_album_header = 0x7f0d0158;

    public static final int item_book_detail_new_video_media = 0x7f0d0159;

    public static final int item_book_resource = 0x7f0d015a;

    public static final int item_book_resource_audio = 0x7f0d015b;

    public static final int item_book_resource_list = 0x7f0d015c;

    public static final int item_book_resource_pdf = 0x7f0d015d;

    public static final int item_book_resource_picture = 0x7f0d015e;

    public static final int item_book_resource_tree = 0x7f0d015f;

    public static final int item_book_resource_video = 0x7f0d0160;

    public static final int item_book_second_child_resource = 0x7f0d0161;

    public static final int item_book_third_child_resource = 0x7f0d0162;

    public static final int item_calendar_day = 0x7f0d0163;

    public static final int item_calendar_week = 0x7f0d0164;

    public static final int item_card_share = 0x7f0d0165;

    public static final int item_cast_device = 0x7f0d0166;

    public static final int item_center_pointer_picker = 0x7f0d0167;

    public static final int item_charge_coin = 0x7f0d0168;

    public static final int item_classification_left = 0x7f0d0169;

    public static final int item_classification_right = 0x7f0d016a;

    public static final int item_classify_layout = 0x7f0d016b;

    public static final int item_comment_audio = 0x7f0d016c;

    public static final int item_comment_pic = 0x7f0d016d;

    public static final int item_common_album = 0x7f0d016e;

    public static final int item_common_detail_album = 0x7f0d016f;

    public static final int item_common_grade = 0x7f0d0170;

    public static final int item_common_video_album = 0x7f0d0171;

    public static final int item_common_video_detail = 0x7f0d0172;

    public static final int item_correlation_book = 0x7f0d0173;

    public static final int item_course_list_footer = 0x7f0d0174;

    public static final int item_curse_detail_list = 0x7f0d0175;

    public static final int item_curse_inner = 0x7f0d0176;

    public static final int item_curse_list = 0x7f0d0177;

    public static final int item_curse_version = 0x7f0d0178;

    public static final int item_curse_volume = 0x7f0d0179;

    public static final int item_data_center_search_label = 0x7f0d017a;

    public static final int item_debug_sdk_webview_url_history = 0x7f0d017b;

    public static final int item_detail_album = 0x7f0d017c;

    public static final int item_detail_audio = 0x7f0d017d;

    public static final int item_device_manager = 0x7f0d017e;

    public static final int item_dynamic = 0x7f0d017f;

    public static final int item_dynamic_first = 0x7f0d0180;

    public static final int item_empty_data = 0x7f0d0181;

    public static final int item_empty_footer = 0x7f0d0182;

    public static final int item_exchange_center = 0x7f0d0183;

    public static final int item_exchange_material = 0x7f0d0184;

    public static final int item_foot_print = 0x7f0d0185;

    public static final int item_foot_print_min = 0x7f0d0186;

    public static final int item_good_list = 0x7f0d0187;

    public static final int item_grade_group_list = 0x7f0d0188;

    public static final int item_head = 0x7f0d0189;

    public static final int item_home_ad_list = 0x7f0d018a;

    public static final int item_home_curse = 0x7f0d018b;

    public static final int item_home_curse_list = 0x7f0d018c;

    public static final int item_home_subject = 0x7f0d018d;

    public static final int item_knowledge_service = 0x7f0d018e;

    public static final int item_life_product_bf = 0x7f0d018f;

    public static final int item_member_vip_level = 0x7f0d0190;

    public static final int item_more_label = 0x7f0d0191;

    public static final int item_my_order = 0x7f0d0192;

    public static final int item_my_plan = 0x7f0d0193;

    public static final int item_network_log = 0x7f0d0194;

    public static final int item_no_more_layout = 0x7f0d0195;

    public static final int item_paragraph = 0x7f0d0196;

    public static final int item_pay = 0x7f0d0197;

    public static final int item_picture = 0x7f0d0198;

    public static final int item_plan_try_learn = 0x7f0d0199;

    public static final int item_play_speed = 0x7f0d019a;

    public static final int item_point_read_directory = 0x7f0d019b;

    public static final int item_point_tread_page = 0x7f0d019c;

    public static final int item_publish_audio = 0x7f0d019d;

    public static final int item_publish_pic = 0x7f0d019e;

    public static final int item_rating = 0x7f0d019f;

    public static final int item_recommendation_plan = 0x7f0d01a0;

    public static final int item_resource_album = 0x7f0d01a1;
  }
}
