package com.vellevex.buildoperator.honyuplatform;

/**
 * Each field holds the integer ID of one drawable, not the drawable itself, so it has to be passed
 * to something like Resources.getDrawable or ContextCompat.getDrawable to get an image. Every
 * field is a static final int with a constant initializer, which makes it a compile-time constant.
 * Java copies such values into every class that reads them. If a value here changes, code that was
 * built against the old value keeps the old number until it is recompiled too. Because they are
 * constants, these fields can also be used as case labels in a switch.
 */
public final class R$drawable {
    /**
     * Resource IDs follow the Android layout 0xPPTTEEEE. Here that is package byte 0x7f, type byte
     * 0x08 and a 16-bit entry index. For this line, 0x7f080007 splits into 0x7f, 0x08 and entry 7.
     * Every field in this class shares the 0x7f08 prefix, so only the low 16 bits tell two
     * drawables apart. The first entry is 0x0007 and the last is 0x0286, which gives 640 fields in
     * all.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    /**
     * The values rise by exactly one per field, in name order. Zero-padded suffixes like _000 and
     * _015 keep that name order the same as numeric order, so 0x7f08000b comes before 0x7f08000c.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
    public static final int abc_btn_colored_material = 0x7f08000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000e;
    public static final int abc_btn_radio_material = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;
    /**
     * Both suffixes are padded to five digits, so 00001 sorts before 00012 and gets the lower ID,
     * 0x7f080012 against 0x7f080013.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;
    public static final int abc_cab_background_internal_bg = 0x7f080014;
    public static final int abc_cab_background_top_material = 0x7f080015;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;
    public static final int abc_control_background_material = 0x7f080017;
    public static final int abc_dialog_material_background = 0x7f080018;
    public static final int abc_edit_text_material = 0x7f080019;
    public static final int abc_ic_ab_back_material = 0x7f08001a;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;
    public static final int abc_ic_clear_material = 0x7f08001c;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;
    public static final int abc_ic_go_search_api_material = 0x7f08001e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;
    public static final int abc_ic_menu_overflow_material = 0x7f080021;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;
    public static final int abc_ic_search_api_material = 0x7f080025;
    public static final int abc_ic_star_black_16dp = 0x7f080026;
    public static final int abc_ic_star_black_36dp = 0x7f080027;
    public static final int abc_ic_star_black_48dp = 0x7f080028;
    public static final int abc_ic_star_half_black_16dp = 0x7f080029;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002b;
    public static final int abc_ic_voice_search_api_material = 0x7f08002c;
    public static final int abc_item_background_holo_dark = 0x7f08002d;
    public static final int abc_item_background_holo_light = 0x7f08002e;
    public static final int abc_list_divider_material = 0x7f08002f;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080030;
    public static final int abc_list_focused_holo = 0x7f080031;
    public static final int abc_list_longpressed_holo = 0x7f080032;
    public static final int abc_list_pressed_holo_dark = 0x7f080033;
    public static final int abc_list_pressed_holo_light = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080038;
    public static final int abc_list_selector_holo_dark = 0x7f080039;
    public static final int abc_list_selector_holo_light = 0x7f08003a;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003c;
    public static final int abc_ratingbar_indicator_material = 0x7f08003d;
    public static final int abc_ratingbar_material = 0x7f08003e;
    public static final int abc_ratingbar_small_material = 0x7f08003f;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;
    public static final int abc_seekbar_thumb_material = 0x7f080045;
    public static final int abc_seekbar_tick_mark_material = 0x7f080046;
    public static final int abc_seekbar_track_material = 0x7f080047;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;
    public static final int abc_spinner_textfield_background_material = 0x7f080049;
    public static final int abc_switch_thumb_material = 0x7f08004a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
    public static final int abc_tab_indicator_material = 0x7f08004c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
    public static final int abc_text_cursor_material = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_material = 0x7f080059;
    public static final int abc_vector_test = 0x7f08005a;
    /**
     * Values run without gaps across prefix groups too. The last abc_ entry, 0x7f08005a, is
     * followed directly by account_security at 0x7f08005b.
     */
    public static final int account_security = 0x7f08005b;
    public static final int actionsheet_dialog_bottom_down = 0x7f08005c;
    public static final int actionsheet_dialog_bottom_selector = 0x7f08005d;
    public static final int actionsheet_dialog_bottom_up = 0x7f08005e;
    public static final int actionsheet_dialog_top_down = 0x7f08005f;
    public static final int actionsheet_dialog_top_selector = 0x7f080060;
    public static final int actionsheet_dialog_top_up = 0x7f080061;
    public static final int actionsheet_dialog_white_down = 0x7f080062;
    public static final int actionsheet_dialog_white_selector = 0x7f080063;
    public static final int actionsheet_dialog_white_up = 0x7f080064;
    public static final int actionsheet_layout_white_down = 0x7f080065;
    public static final int actionsheet_layout_white_selector = 0x7f080066;
    public static final int actionsheet_layout_white_up = 0x7f080067;
    public static final int arrow = 0x7f080068;
    public static final int arrow_down = 0x7f080069;
    public static final int arrow_up = 0x7f08006a;
    public static final int audio_placeholder = 0x7f08006b;
    public static final int avd_hide_password = 0x7f08006c;
    public static final int avd_show_password = 0x7f08006d;
    public static final int bangzhu88 = 0x7f08006e;
    public static final int bg_actionsheet_cancel = 0x7f08006f;
    public static final int bg_actionsheet_header = 0x7f080070;
    public static final int bg_alertbutton_bottom = 0x7f080071;
    public static final int bg_alertbutton_left = 0x7f080072;
    public static final int bg_alertbutton_none = 0x7f080073;
    public static final int bg_alertbutton_right = 0x7f080074;
    public static final int bg_alertview_alert = 0x7f080075;
    public static final int bg_blue_border = 0x7f080076;
    public static final int bg_button_circle = 0x7f080077;
    public static final int bg_button_ivback_qr = 0x7f080078;
    public static final int bg_button_mullt = 0x7f080079;
    public static final int bg_circle_40_grey = 0x7f08007a;
    public static final int bg_circle_40_grey_dark = 0x7f08007b;
    public static final int bg_circle_40_white = 0x7f08007c;
    public static final int bg_circle_blue = 0x7f08007d;
    public static final int bg_circle_contract = 0x7f08007e;
    public static final int bg_circle_dialog = 0x7f08007f;
    public static final int bg_circle_green = 0x7f080080;
    public static final int bg_circle_interview_normal = 0x7f080081;
    public static final int bg_circle_interview_select = 0x7f080082;
    public static final int bg_circle_red = 0x7f080083;
    /**
     * A name that is a prefix of another sorts first. bg_circle_red gets 0x7f080083 and
     * bg_circle_red1 gets the next value, 0x7f080084.
     */
    public static final int bg_circle_red1 = 0x7f080084;
    public static final int bg_circle_yellow = 0x7f080085;
    public static final int bg_gray_kuang = 0x7f080086;
    public static final int bg_info_gray_stroke = 0x7f080087;
    public static final int bg_loading = 0x7f080088;
    public static final int bg_remi_sort_circle = 0x7f080089;
    public static final int bg_search_grey = 0x7f08008a;
    public static final int border_all = 0x7f08008b;
    public static final int border_all_blue_bg = 0x7f08008c;
    public static final int border_bottom = 0x7f08008d;
    public static final int border_left_bottom_right = 0x7f08008e;
    public static final int border_right = 0x7f08008f;
    public static final int border_top_bottom = 0x7f080090;
    public static final int btn_bg_disable = 0x7f080091;
    public static final int btn_bg_long = 0x7f080092;
    public static final int btn_bg_long_blue = 0x7f080093;
    public static final int btn_checkbox = 0x7f080094;
    public static final int btn_checkbox_hover = 0x7f080095;
    public static final int btn_checkbox_unclick = 0x7f080096;
    public static final int btn_gray_kuang = 0x7f080097;
    public static final int btn_half_circle_gray_stroke = 0x7f080098;
    public static final int btn_left_bottom_selector = 0x7f080099;
    public static final int btn_left_false = 0x7f08009a;
    public static final int btn_left_true = 0x7f08009b;
    public static final int btn_right_bottom_selector = 0x7f08009c;
    public static final int btn_right_false = 0x7f08009d;
    public static final int btn_right_true = 0x7f08009e;
    public static final int buybuybuy = 0x7f08009f;
    public static final int check_bg_color = 0x7f0800a0;
    public static final int checkbox_normal = 0x7f0800a1;
    public static final int checkbox_select = 0x7f0800a2;
    public static final int checkbox_selector_new = 0x7f0800a3;
    public static final int clickable_gray_deepst_bg = 0x7f0800a4;
    public static final int collect_money = 0x7f0800a5;
    public static final int common_edit_bottom_line = 0x7f0800a6;
    public static final int contract_done = 0x7f0800a7;
    public static final int contract_edit = 0x7f0800a8;
    public static final int cooperation_add = 0x7f0800a9;
    public static final int cpmplete_icon = 0x7f0800aa;
    public static final int custom_info_bubble = 0x7f0800ab;
    public static final int custom_info_bubble1 = 0x7f0800ac;
    public static final int def = 0x7f0800ad;
    public static final int def_qq = 0x7f0800ae;
    public static final int default_book = 0x7f0800af;
    public static final int defaultcluster = 0x7f0800b0;
    public static final int delet_zhaopian_1x = 0x7f0800b1;
    public static final int design_bottom_navigation_item_background = 0x7f0800b2;
    public static final int design_fab_background = 0x7f0800b3;
    public static final int design_ic_visibility = 0x7f0800b4;
    public static final int design_ic_visibility_off = 0x7f0800b5;
    public static final int design_password_eye = 0x7f0800b6;
    public static final int design_snackbar_background = 0x7f0800b7;
    public static final int dialog_access = 0x7f0800b8;
    public static final int dialog_closs = 0x7f0800b9;
    public static final int dialog_custom_bg = 0x7f0800ba;
    public static final int dialog_default_icon = 0x7f0800bb;
    public static final int dialog_nav = 0x7f0800bc;
    public static final int dialog_shadow = 0x7f0800bd;
    public static final int dianzan = 0x7f0800be;
    public static final int dianzan_1 = 0x7f0800bf;
    public static final int dingdan = 0x7f0800c0;
    public static final int employee_apply = 0x7f0800c1;
    public static final int et_base_info_background = 0x7f0800c2;
    public static final int evalute_bad_normal = 0x7f0800c3;
    public static final int evalute_bad_select = 0x7f0800c4;
    public static final int evalute_good_normal = 0x7f0800c5;
    public static final int evalute_good_select = 0x7f0800c6;
    public static final int evalute_orange = 0x7f0800c7;
    public static final int evalute_red = 0x7f0800c8;
    public static final int exit = 0x7f0800c9;
    public static final int eye_close = 0x7f0800ca;
    public static final int eye_open = 0x7f0800cb;
    public static final int filter_radio_button = 0x7f0800cc;
    public static final int filter_selected_icon = 0x7f0800cd;
    public static final int g_button_background = 0x7f0800ce;
    public static final int gif_tag = 0x7f0800cf;
    public static final int gray_first_bg = 0x7f0800d0;
    public static final int hy_logo = 0x7f0800d1;
    public static final int ic_about = 0x7f0800d2;
    public static final int ic_achievement = 0x7f0800d3;
    public static final int ic_add = 0x7f0800d4;
    public static final int ic_add_image = 0x7f0800d5;
    public static final int ic_add_image_v1 = 0x7f0800d6;
    public static final int ic_address_book = 0x7f0800d7;
    public static final int ic_admin_license = 0x7f0800d8;
    public static final int ic_aid = 0x7f0800d9;
    /**
     * Ordering follows character codes, and '_' (0x5f) comes before every lowercase letter. So
     * ic_approval (0x7f0800da) is followed by ic_approval_complaint, _leave and _seal, and only
     * then by ic_arrow_down (0x7f0800de).
     */
    public static final int ic_approval = 0x7f0800da;
    public static final int ic_approval_complaint = 0x7f0800db;
    public static final int ic_approval_leave = 0x7f0800dc;
    public static final int ic_approval_seal = 0x7f0800dd;
    public static final int ic_arrow_down = 0x7f0800de;
    public static final int ic_autograph = 0x7f0800df;
    public static final int ic_back_blue_select = 0x7f0800e0;
    public static final int ic_back_green_select = 0x7f0800e1;
    public static final int ic_back_red_select = 0x7f0800e2;
    public static final int ic_back_white_select = 0x7f0800e3;
    public static final int ic_bg_round_cyan = 0x7f0800e4;
    public static final int ic_both = 0x7f0800e5;
    /**
     * Each bottom navigation icon has a _grey partner. The partner always sorts directly after it
     * and holds the ID one higher, for example 0x7f0800e6 and 0x7f0800e7. That pairing comes only
     * from the names sorting next to each other, so code should not depend on the +1 step.
     */
    public static final int ic_bottom_nav_console = 0x7f0800e6;
    public static final int ic_bottom_nav_console_grey = 0x7f0800e7;
    public static final int ic_bottom_nav_contact = 0x7f0800e8;
    public static final int ic_bottom_nav_contact_grey = 0x7f0800e9;
    public static final int ic_bottom_nav_message = 0x7f0800ea;
    public static final int ic_bottom_nav_message_grey = 0x7f0800eb;
    public static final int ic_bottom_nav_mine = 0x7f0800ec;
    public static final int ic_bottom_nav_mine_grey = 0x7f0800ed;
    public static final int ic_bottom_nav_project = 0x7f0800ee;
    public static final int ic_bottom_nav_project_grey = 0x7f0800ef;
    public static final int ic_bottom_nav_strategy = 0x7f0800f0;
    public static final int ic_bottom_nav_strategy_grey = 0x7f0800f1;
    public static final int ic_btn_bg_fill_purple = 0x7f0800f2;
    public static final int ic_cachet = 0x7f0800f3;
    public static final int ic_camera = 0x7f0800f4;
    public static final int ic_change_post_apply = 0x7f0800f5;
    public static final int ic_change_salary_apply = 0x7f0800f6;
    /**
     * The same rule puts ic_check, ic_check_round_bg, ic_check_set_bg_fill, ic_check_white_48dp
     * and ic_check_work (0x7f0800f7 to 0x7f0800fb) ahead of ic_checked (0x7f0800fc), because the
     * underscore sorts before 'e'.
     */
    public static final int ic_check = 0x7f0800f7;
    public static final int ic_check_round_bg = 0x7f0800f8;
    public static final int ic_check_set_bg_fill = 0x7f0800f9;
    public static final int ic_check_white_48dp = 0x7f0800fa;
    public static final int ic_check_work = 0x7f0800fb;
    public static final int ic_checked = 0x7f0800fc;
    public static final int ic_choose_menu = 0x7f0800fd;
    public static final int ic_circle_logo = 0x7f0800fe;
    public static final int ic_clear_white_48dp = 0x7f0800ff;
    public static final int ic_clerk_info_portrait = 0x7f080100;
    public static final int ic_client = 0x7f080101;
    public static final int ic_company = 0x7f080102;
    public static final int ic_company_history_select = 0x7f080103;
    public static final int ic_company_history_unselect = 0x7f080104;
    public static final int ic_complaint = 0x7f080105;
    public static final int ic_construction = 0x7f080106;
    public static final int ic_contact_invite = 0x7f080107;
    public static final int ic_contract_value = 0x7f080108;
    public static final int ic_contribution = 0x7f080109;
    public static final int ic_contribution_value = 0x7f08010a;
    public static final int ic_cursor = 0x7f08010b;
    public static final int ic_data_cabinet_award = 0x7f08010c;
    public static final int ic_data_cabinet_completed = 0x7f08010d;
    public static final int ic_data_cabinet_contract = 0x7f08010e;
    public static final int ic_data_cabinet_divice_apply = 0x7f08010f;
    public static final int ic_data_cabinet_invoicing = 0x7f080110;
    public static final int ic_data_cabinet_notice = 0x7f080111;
    public static final int ic_data_cabinet_picture = 0x7f080112;
    public static final int ic_data_cabinet_receivable = 0x7f080113;
    public static final int ic_data_cabinet_record = 0x7f080114;
    public static final int ic_data_cabinet_start = 0x7f080115;
    public static final int ic_data_library = 0x7f080116;
    public static final int ic_delete = 0x7f080117;
    public static final int ic_delete_photo = 0x7f080118;
    public static final int ic_design = 0x7f080119;
    public static final int ic_dialog_material_background_light = 0x7f08011a;
    public static final int ic_dir_bottom = 0x7f08011b;
    public static final int ic_direction_right = 0x7f08011c;
    public static final int ic_director = 0x7f08011d;
    public static final int ic_discussion_cross = 0x7f08011e;
    public static final int ic_discussion_hint = 0x7f08011f;
    public static final int ic_discussion_hook = 0x7f080120;
    public static final int ic_done = 0x7f080121;
    public static final int ic_edit = 0x7f080122;
    public static final int ic_edit_success = 0x7f080123;
    public static final int ic_empty = 0x7f080124;
    public static final int ic_engineer = 0x7f080125;
    public static final int ic_error = 0x7f080126;
    public static final int ic_error_outline_white_48dp = 0x7f080127;
    public static final int ic_extra_work = 0x7f080128;
    public static final int ic_file_excel = 0x7f080129;
    public static final int ic_file_pdf = 0x7f08012a;
    public static final int ic_file_share = 0x7f08012b;
    public static final int ic_file_unknown = 0x7f08012c;
    public static final int ic_file_word = 0x7f08012d;
    public static final int ic_fiv_star = 0x7f08012e;
    public static final int ic_folder = 0x7f08012f;
    public static final int ic_funds_apply = 0x7f080130;
    public static final int ic_get = 0x7f080131;
    public static final int ic_gj = 0x7f080132;
    public static final int ic_gjjt = 0x7f080133;
    public static final int ic_hntsj = 0x7f080134;
    public static final int ic_human_bar_blue = 0x7f080135;
    public static final int ic_human_bar_green = 0x7f080136;
    public static final int ic_humnan_arrow = 0x7f080137;
    public static final int ic_info_outline_white_48dp = 0x7f080138;
    public static final int ic_invite = 0x7f080139;
    public static final int ic_invoice_apply = 0x7f08013a;
    public static final int ic_jdys = 0x7f08013b;
    public static final int ic_job_edit = 0x7f08013c;
    public static final int ic_jxpd = 0x7f08013d;
    public static final int ic_keyboard_arrow_right_white_24px = 0x7f08013e;
    public static final int ic_knowledge = 0x7f08013f;
    public static final int ic_kpi_avg_1 = 0x7f080140;
    public static final int ic_kpi_avg_2 = 0x7f080141;
    public static final int ic_kpi_down_arrow = 0x7f080142;
    public static final int ic_kpi_history_left_image = 0x7f080143;
    public static final int ic_kpi_top_back = 0x7f080144;
    public static final int ic_kpi_top_back1 = 0x7f080145;
    public static final int ic_labor_normal = 0x7f080146;
    public static final int ic_labor_select = 0x7f080147;
    public static final int ic_launcher = 0x7f080148;
    public static final int ic_launcher_background = 0x7f080149;
    public static final int ic_launcher_foreground = 0x7f08014a;
    public static final int ic_launcher_logo = 0x7f08014b;
    public static final int ic_leaf_img = 0x7f08014c;
    public static final int ic_licensing = 0x7f08014d;
    public static final int ic_location = 0x7f08014e;
    public static final int ic_location_toggle = 0x7f08014f;
    public static final int ic_log = 0x7f080150;
    public static final int ic_login_old_password = 0x7f080151;
    public static final int ic_login_passwd = 0x7f080152;
    public static final int ic_login_passwd2 = 0x7f080153;
    public static final int ic_login_sms_icon = 0x7f080154;
    public static final int ic_login_user = 0x7f080155;
    public static final int ic_logo_round = 0x7f080156;
    public static final int ic_manage_work = 0x7f080157;
    public static final int ic_manager = 0x7f080158;
    public static final int ic_me_share = 0x7f080159;
    public static final int ic_mtrl_chip_checked_black = 0x7f08015a;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08015b;
    public static final int ic_mtrl_chip_close_circle = 0x7f08015c;
    /**
     * The _select and _unselect pairs sit next to each other with select first, because 's' comes
     * before 'u'. For example 0x7f08015d is select and 0x7f08015e is unselect. As with the other
     * pairs, the order comes from the names and not from any rule in the code.
     */
    public static final int ic_my_approval_select = 0x7f08015d;
    public static final int ic_my_approval_unselect = 0x7f08015e;
    public static final int ic_my_info = 0x7f08015f;
    public static final int ic_my_info_base = 0x7f080160;
    public static final int ic_my_info_cer = 0x7f080161;
    public static final int ic_my_info_edu = 0x7f080162;
    public static final int ic_my_info_family = 0x7f080163;
    public static final int ic_my_info_work = 0x7f080164;
    public static final int ic_nan = 0x7f080165;
    public static final int ic_new_apply_select = 0x7f080166;
    public static final int ic_new_apply_unselect = 0x7f080167;
    public static final int ic_no_default_bg = 0x7f080168;
    public static final int ic_no_project_image = 0x7f080169;
    public static final int ic_nv = 0x7f08016a;
    public static final int ic_over_see_htsk = 0x7f08016b;
    public static final int ic_over_see_jdkp = 0x7f08016c;
    public static final int ic_over_see_jsjd = 0x7f08016d;
    public static final int ic_over_see_root = 0x7f08016e;
    public static final int ic_pass = 0x7f08016f;
    public static final int ic_performance_history = 0x7f080170;
    public static final int ic_performance_rank = 0x7f080171;
    public static final int ic_person_maintain = 0x7f080172;
    public static final int ic_personnel_information = 0x7f080173;
    public static final int ic_phone = 0x7f080174;
    public static final int ic_phone_invite = 0x7f080175;
    public static final int ic_placeholder = 0x7f080176;
    public static final int ic_plan_review = 0x7f080177;
    public static final int ic_problem_find = 0x7f080178;
    public static final int ic_project_progress = 0x7f080179;
    public static final int ic_project_report = 0x7f08017a;
    public static final int ic_project_setting = 0x7f08017b;
    public static final int ic_project_switch_default = 0x7f08017c;
    public static final int ic_project_switch_edit = 0x7f08017d;
    public static final int ic_project_switch_nomal = 0x7f08017e;
    public static final int ic_project_switch_select = 0x7f08017f;
    public static final int ic_purchase = 0x7f080180;
    public static final int ic_question_doing = 0x7f080181;
    public static final int ic_question_failed = 0x7f080182;
    public static final int ic_question_redo = 0x7f080183;
    public static final int ic_question_success = 0x7f080184;
    public static final int ic_quit = 0x7f080185;
    public static final int ic_quit_apply = 0x7f080186;
    public static final int ic_radio_edit_bg_fill = 0x7f080187;
    public static final int ic_receive_material = 0x7f080188;
    public static final int ic_receive_or_check = 0x7f080189;
    public static final int ic_recommend = 0x7f08018a;
    public static final int ic_refresh = 0x7f08018b;
    public static final int ic_regular_worker = 0x7f08018c;
    public static final int ic_rename = 0x7f08018d;
    public static final int ic_right_arrow = 0x7f08018e;
    public static final int ic_rule_regulation = 0x7f08018f;
    public static final int ic_rule_regulation1 = 0x7f080190;
    public static final int ic_save = 0x7f080191;
    public static final int ic_scan_qr = 0x7f080192;
    public static final int ic_scene_look = 0x7f080193;
    public static final int ic_search = 0x7f080194;
    public static final int ic_search_delete = 0x7f080195;
    public static final int ic_section = 0x7f080196;
    public static final int ic_share = 0x7f080197;
    public static final int ic_shixi = 0x7f080198;
    public static final int ic_side_stand = 0x7f080199;
    public static final int ic_sjsj = 0x7f08019a;
    public static final int ic_skill_normal = 0x7f08019b;
    public static final int ic_skill_select = 0x7f08019c;
    public static final int ic_social_security = 0x7f08019d;
    public static final int ic_special_oparetion_download = 0x7f08019e;
    public static final int ic_special_oparetion_scan = 0x7f08019f;
    public static final int ic_special_opreation = 0x7f0801a0;
    public static final int ic_star_blue = 0x7f0801a1;
    public static final int ic_star_gold = 0x7f0801a2;
    public static final int ic_star_grey = 0x7f0801a3;
    public static final int ic_state_empty = 0x7f0801a4;
    public static final int ic_state_error = 0x7f0801a5;
    public static final int ic_state_loading = 0x7f0801a6;
    public static final int ic_state_login = 0x7f0801a7;
    public static final int ic_state_no_network = 0x7f0801a8;
    public static final int ic_state_time_out = 0x7f0801a9;
    public static final int ic_study_normal = 0x7f0801aa;
    public static final int ic_study_select = 0x7f0801ab;
    public static final int ic_submitted_select = 0x7f0801ac;
    public static final int ic_submitted_unselect = 0x7f0801ad;
    public static final int ic_superviser = 0x7f0801ae;
    public static final int ic_supervisor_portrait = 0x7f0801af;
    public static final int ic_survey = 0x7f0801b0;
    public static final int ic_timeline_default_marker = 0x7f0801b1;
    public static final int ic_tittle_add = 0x7f0801b2;
    public static final int ic_trash = 0x7f0801b3;
    public static final int ic_unit_maintain = 0x7f0801b4;
    public static final int ic_unpass = 0x7f0801b5;
    public static final int ic_verification_code = 0x7f0801b6;
    public static final int ic_video = 0x7f0801b7;
    public static final int ic_video_play = 0x7f0801b8;
    public static final int ic_viser_manager = 0x7f0801b9;
    public static final int ic_viser_manager_red = 0x7f0801ba;
    public static final int ic_viser_manager_white = 0x7f0801bb;
    public static final int ic_vote = 0x7f0801bc;
    public static final int ic_wecat_invite = 0x7f0801bd;
    public static final int ic_work_buffer = 0x7f0801be;
    public static final int ic_zhuanjian = 0x7f0801bf;
    public static final int ic_ziliaoyuan = 0x7f0801c0;
    public static final int ic_zongdai = 0x7f0801c1;
    public static final int ic_zongjian = 0x7f0801c2;
    public static final int ico_checkmark = 0x7f0801c3;
    public static final int icon_audio = 0x7f0801c4;
    public static final int icon_group = 0x7f0801c5;
    public static final int icon_human_header = 0x7f0801c6;
    public static final int icon_human_new = 0x7f0801c7;
    public static final int icon_human_now = 0x7f0801c8;
    public static final int icon_human_old = 0x7f0801c9;
    public static final int icon_human_phone = 0x7f0801ca;
    public static final int icon_search = 0x7f0801cb;
    public static final int im_login_bg = 0x7f0801cc;
    public static final int image_aid_head = 0x7f0801cd;
    public static final int image_bg_contact_us = 0x7f0801ce;
    public static final int image_clerk_info_bg = 0x7f0801cf;
    public static final int image_launch_bg = 0x7f0801d0;
    public static final int image_placeholder = 0x7f0801d1;
    public static final int image_trush = 0x7f0801d2;
    public static final int image_two_dimension_bg = 0x7f0801d3;
    public static final int image_visiting_head = 0x7f0801d4;
    public static final int img_add_file = 0x7f0801d5;
    public static final int img_clear_bak = 0x7f0801d6;
    public static final int img_save_bak = 0x7f0801d7;
    public static final int img_wrong = 0x7f0801d8;
    public static final int interview_arrow_down = 0x7f0801d9;
    public static final int interview_info = 0x7f0801da;
    public static final int item_click_bg = 0x7f0801db;
    public static final int item_select_bg = 0x7f0801dc;
    public static final int kprogresshud_spinner = 0x7f0801dd;
    /**
     * These eleven frames are ordered as strings, not as numbers. loading1 is 0x7f0801de,
     * loading10 is 0x7f0801df, loading11 is 0x7f0801e0 and loading2 is 0x7f0801e1. Stepping
     * through the IDs by adding one would play the frames as 1, 10, 11, 2, 3 and so on up to 9.
     * Code that needs frame order should list the fields by name rather than compute them from
     * loading1.
     */
    public static final int light_progress_loading1 = 0x7f0801de;
    /**
     * This is the second ID after loading1 but the tenth frame by name. Do not reach it as
     * loading1 + 9, which gives 0x7f0801e7, the field named light_progress_loading8.
     */
    public static final int light_progress_loading10 = 0x7f0801df;
    public static final int light_progress_loading11 = 0x7f0801e0;
    public static final int light_progress_loading2 = 0x7f0801e1;
    public static final int light_progress_loading3 = 0x7f0801e2;
    public static final int light_progress_loading4 = 0x7f0801e3;
    public static final int light_progress_loading5 = 0x7f0801e4;
    public static final int light_progress_loading6 = 0x7f0801e5;
    public static final int light_progress_loading7 = 0x7f0801e6;
    public static final int light_progress_loading8 = 0x7f0801e7;
    /**
     * This is the last of the eleven frames, so the block spans 0x7f0801de to 0x7f0801e8 with no
     * gaps. The next field, marker_evalute, takes 0x7f0801e9.
     */
    public static final int light_progress_loading9 = 0x7f0801e8;
    public static final int marker_evalute = 0x7f0801e9;
    public static final int marker_reevalute = 0x7f0801ea;
    public static final int more_1x = 0x7f0801eb;
    public static final int ms__arrow = 0x7f0801ec;
    public static final int ms__drawable = 0x7f0801ed;
    public static final int ms__drop_down_shadow = 0x7f0801ee;
    public static final int ms__menu_down = 0x7f0801ef;
    public static final int ms__selector = 0x7f0801f0;
    public static final int ms__shadow_background = 0x7f0801f1;
    public static final int mtrl_snackbar_background = 0x7f0801f2;
    public static final int mtrl_tabs_default_indicator = 0x7f0801f3;
    public static final int navi_map_gps_locked = 0x7f0801f4;
    public static final int navigation_empty_icon = 0x7f0801f5;
    public static final int nomarl_back_qr = 0x7f0801f6;
    public static final int normarl_back_press = 0x7f0801f7;
    public static final int notice_award = 0x7f0801f8;
    public static final int notice_devote = 0x7f0801f9;
    public static final int notice_punish = 0x7f0801fa;
    public static final int notification_action_background = 0x7f0801fb;
    public static final int notification_bg = 0x7f0801fc;
    public static final int notification_bg_low = 0x7f0801fd;
    public static final int notification_bg_low_normal = 0x7f0801fe;
    public static final int notification_bg_low_pressed = 0x7f0801ff;
    public static final int notification_bg_normal = 0x7f080200;
    public static final int notification_bg_normal_pressed = 0x7f080201;
    public static final int notification_icon_background = 0x7f080202;
    public static final int notification_template_icon_bg = 0x7f080203;
    public static final int notification_template_icon_low_bg = 0x7f080204;
    public static final int notification_tile_bg = 0x7f080205;
    public static final int notify_panel_notification_icon_bg = 0x7f080206;
    public static final int num_oval = 0x7f080207;
    public static final int orange_oval = 0x7f080208;
    public static final int other_platform_line = 0x7f080209;
    public static final int p_seekbar_thumb_normal = 0x7f08020a;
    public static final int p_seekbar_thumb_pressed = 0x7f08020b;
    public static final int payroll_back = 0x7f08020c;
    public static final int performance_info = 0x7f08020d;
    public static final int personal_kpi_wave_circle = 0x7f08020e;
    public static final int picture_audio = 0x7f08020f;
    public static final int picture_back = 0x7f080210;
    public static final int picture_btn_music_shape = 0x7f080211;
    public static final int picture_checkbox_selector = 0x7f080212;
    public static final int picture_layer_progress = 0x7f080213;
    public static final int picture_sb_thumb = 0x7f080214;
    public static final int picture_warning = 0x7f080215;
    public static final int pinglun = 0x7f080216;
    public static final int progress_bar_horizontal = 0x7f080217;
    public static final int progress_dialog_anim = 0x7f080218;
    public static final int progress_dialog_bg = 0x7f080219;
    public static final int project_tool = 0x7f08021a;
    public static final int purple_pin = 0x7f08021b;
    public static final int qr_code_bg = 0x7f08021c;
    public static final int qr_mullt = 0x7f08021d;
    public static final int qr_mullt_p = 0x7f08021e;
    public static final int ratingstars = 0x7f08021f;
    public static final int rectangle_button = 0x7f080220;
    public static final int rectangle_checkbutton = 0x7f080221;
    public static final int rectangle_layout = 0x7f080222;
    public static final int register_job = 0x7f080223;
    public static final int register_witness = 0x7f080224;
    public static final int right_arrow = 0x7f080225;
    public static final int rotate_down = 0x7f080226;
    public static final int sample_footer_loading = 0x7f080227;
    public static final int sample_footer_loading_progress = 0x7f080228;
    public static final int scan = 0x7f080229;
    public static final int sel = 0x7f08022a;
    public static final int sel_btn = 0x7f08022b;
    public static final int sel_btn_bg_red_alpha_44 = 0x7f08022c;
    public static final int sel_qq = 0x7f08022d;
    public static final int select_blue_back = 0x7f08022e;
    public static final int select_green_back = 0x7f08022f;
    public static final int select_red_back = 0x7f080230;
    public static final int selector_pickerview_btn = 0x7f080231;
    public static final int selector_widget_actiondialog_bottom = 0x7f080232;
    public static final int selector_widget_actiondialog_middle = 0x7f080233;
    public static final int selector_widget_actiondialog_single = 0x7f080234;
    public static final int selector_widget_actiondialog_top = 0x7f080235;
    public static final int selector_widget_dialog_leftbtn = 0x7f080236;
    public static final int selector_widget_dialog_midbtn = 0x7f080237;
    public static final int selector_widget_dialog_rightbtn = 0x7f080238;
    public static final int selector_widget_md_bottom = 0x7f080239;
    public static final int selector_widget_md_dialog = 0x7f08023a;
    public static final int selector_widget_md_middle = 0x7f08023b;
    public static final int selector_widget_md_single = 0x7f08023c;
    public static final int selector_widget_md_top = 0x7f08023d;
    public static final int shadow = 0x7f08023e;
    public static final int shape_contribution = 0x7f08023f;
    public static final int shape_human_header = 0x7f080240;
    public static final int shape_line_stroke = 0x7f080241;
    public static final int shape_rule_regulation = 0x7f080242;
    public static final int shape_train_card = 0x7f080243;
    public static final int shape_white_corner4 = 0x7f080244;
    public static final int shape_white_corner8 = 0x7f080245;
    public static final int special_edit = 0x7f080246;
    public static final int special_edit_disable = 0x7f080247;
    public static final int special_oparetion = 0x7f080248;
    public static final int star_half = 0x7f080249;
    public static final int star_select = 0x7f08024a;
    public static final int star_unselect = 0x7f08024b;
    public static final int start_select = 0x7f08024c;
    public static final int stat_sys_third_app_notify = 0x7f08024d;
    public static final int store_project = 0x7f08024e;
    public static final int timepicker_divider_line = 0x7f08024f;
    public static final int timepicker_sel_text_item = 0x7f080250;
    public static final int toast_frame = 0x7f080251;
    public static final int tooltip_frame_dark = 0x7f080252;
    public static final int tooltip_frame_light = 0x7f080253;
    public static final int train_select = 0x7f080254;
    public static final int train_unselect = 0x7f080255;
    public static final int train_zh = 0x7f080256;
    public static final int train_zy = 0x7f080257;
    public static final int tree_list_selector = 0x7f080258;
    public static final int ucrop_ic_angle = 0x7f080259;
    public static final int ucrop_ic_crop = 0x7f08025a;
    public static final int ucrop_ic_cross = 0x7f08025b;
    public static final int ucrop_ic_delete_photo = 0x7f08025c;
    public static final int ucrop_ic_done = 0x7f08025d;
    public static final int ucrop_ic_next = 0x7f08025e;
    public static final int ucrop_ic_reset = 0x7f08025f;
    public static final int ucrop_ic_rotate = 0x7f080260;
    public static final int ucrop_ic_scale = 0x7f080261;
    public static final int ucrop_oval_true = 0x7f080262;
    public static final int ucrop_shadow_upside = 0x7f080263;
    public static final int ucrop_vector_ic_crop = 0x7f080264;
    public static final int ucrop_vector_loader = 0x7f080265;
    public static final int ucrop_vector_loader_animated = 0x7f080266;
    public static final int umeng_push_notification_default_large_icon = 0x7f080267;
    public static final int umeng_push_notification_default_small_icon = 0x7f080268;
    public static final int umeng_socialize_back_icon = 0x7f080269;
    public static final int umeng_socialize_btn_bg = 0x7f08026a;
    public static final int umeng_socialize_copy = 0x7f08026b;
    public static final int umeng_socialize_copyurl = 0x7f08026c;
    public static final int umeng_socialize_delete = 0x7f08026d;
    public static final int umeng_socialize_edit_bg = 0x7f08026e;
    public static final int umeng_socialize_fav = 0x7f08026f;
    public static final int umeng_socialize_menu_default = 0x7f080270;
    public static final int umeng_socialize_more = 0x7f080271;
    public static final int umeng_socialize_qq = 0x7f080272;
    public static final int umeng_socialize_qzone = 0x7f080273;
    public static final int umeng_socialize_share_music = 0x7f080274;
    public static final int umeng_socialize_share_video = 0x7f080275;
    public static final int umeng_socialize_share_web = 0x7f080276;
    public static final int umeng_socialize_wechat = 0x7f080277;
    public static final int umeng_socialize_wxcircle = 0x7f080278;
    public static final int unstore_project = 0x7f080279;
    public static final int upsdk_btn_emphasis_normal_layer = 0x7f08027a;
    public static final int upsdk_cancel_normal = 0x7f08027b;
    public static final int upsdk_cancel_pressed = 0x7f08027c;
    public static final int upsdk_third_download_bg = 0x7f08027d;
    public static final int upsdk_update_all_button = 0x7f08027e;
    public static final int verify_success = 0x7f08027f;
    public static final int video_icon = 0x7f080280;
    public static final int view_common_dialog_bg = 0x7f080281;
    public static final int we_chat_logo = 0x7f080282;
    public static final int wheel_bg = 0x7f080283;
    public static final int wheel_val = 0x7f080284;
    public static final int yj_normal = 0x7f080285;
    /**
     * This is the highest ID in the class. Every value lies between 0x7f080007 and 0x7f080286, so
     * none is zero. A caller that uses 0 to mean "no drawable" can never confuse that with a real
     * entry here. Android also treats 0 as an invalid resource ID.
     */
    public static final int yj_selected = 0x7f080286;
}
