package com.vellevex.project;

/**
 * Holds the drawable resource ids for this package as int constants, so code can name a drawable
 * instead of repeating its number. Each value must match the id that the app's packaged resource
 * table gives the drawable of the same name. If a number here changes without that table, lookups
 * get a different drawable or throw Resources.NotFoundException. These are static final ints with
 * constant initialisers, so Java copies each value into any class that reads it when that class is
 * compiled. A class built against an older value keeps that older value until it is recompiled.
 */
public final class R$drawable {
    /**
     * Ids follow the Android 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry
     * index. For example, 2131230727 is 0x7F080007: package 0x7F, type 0x08 and entry 0x0007.
     * Every value in this class shares the 0x7F08 prefix, so all of them are positive ints and
     * none of them is 0. Android APIs treat 0 as "no resource", so an id from this class is never
     * mistaken for an absent one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_colored_material = 2131230733;
    public static final int abc_btn_default_mtrl_shape = 2131230734;
    public static final int abc_btn_radio_material = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
    public static final int abc_cab_background_internal_bg = 2131230740;
    public static final int abc_cab_background_top_material = 2131230741;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
    public static final int abc_control_background_material = 2131230743;
    public static final int abc_dialog_material_background = 2131230744;
    public static final int abc_edit_text_material = 2131230745;
    public static final int abc_ic_ab_back_material = 2131230746;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
    public static final int abc_ic_clear_material = 2131230748;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
    public static final int abc_ic_go_search_api_material = 2131230750;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
    public static final int abc_ic_menu_overflow_material = 2131230753;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
    public static final int abc_ic_search_api_material = 2131230757;
    public static final int abc_ic_star_black_16dp = 2131230758;
    public static final int abc_ic_star_black_36dp = 2131230759;
    public static final int abc_ic_star_black_48dp = 2131230760;
    public static final int abc_ic_star_half_black_16dp = 2131230761;
    public static final int abc_ic_star_half_black_36dp = 2131230762;
    public static final int abc_ic_star_half_black_48dp = 2131230763;
    public static final int abc_ic_voice_search_api_material = 2131230764;
    public static final int abc_item_background_holo_dark = 2131230765;
    public static final int abc_item_background_holo_light = 2131230766;
    public static final int abc_list_divider_material = 2131230767;
    public static final int abc_list_divider_mtrl_alpha = 2131230768;
    public static final int abc_list_focused_holo = 2131230769;
    public static final int abc_list_longpressed_holo = 2131230770;
    public static final int abc_list_pressed_holo_dark = 2131230771;
    public static final int abc_list_pressed_holo_light = 2131230772;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230773;
    public static final int abc_list_selector_background_transition_holo_light = 2131230774;
    public static final int abc_list_selector_disabled_holo_dark = 2131230775;
    public static final int abc_list_selector_disabled_holo_light = 2131230776;
    public static final int abc_list_selector_holo_dark = 2131230777;
    public static final int abc_list_selector_holo_light = 2131230778;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
    public static final int abc_popup_background_mtrl_mult = 2131230780;
    public static final int abc_ratingbar_indicator_material = 2131230781;
    public static final int abc_ratingbar_material = 2131230782;
    public static final int abc_ratingbar_small_material = 2131230783;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230788;
    public static final int abc_seekbar_thumb_material = 2131230789;
    public static final int abc_seekbar_tick_mark_material = 2131230790;
    public static final int abc_seekbar_track_material = 2131230791;
    public static final int abc_spinner_mtrl_am_alpha = 2131230792;
    public static final int abc_spinner_textfield_background_material = 2131230793;
    public static final int abc_switch_thumb_material = 2131230794;
    public static final int abc_switch_track_mtrl_alpha = 2131230795;
    public static final int abc_tab_indicator_material = 2131230796;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230797;
    public static final int abc_text_cursor_material = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230799;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230804;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230805;
    public static final int abc_textfield_default_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_material = 2131230809;
    public static final int abc_vector_test = 2131230810;
    public static final int account_security = 2131230811;
    public static final int actionsheet_dialog_bottom_down = 2131230812;
    public static final int actionsheet_dialog_bottom_selector = 2131230813;
    public static final int actionsheet_dialog_bottom_up = 2131230814;
    public static final int actionsheet_dialog_top_down = 2131230815;
    public static final int actionsheet_dialog_top_selector = 2131230816;
    public static final int actionsheet_dialog_top_up = 2131230817;
    public static final int actionsheet_dialog_white_down = 2131230818;
    public static final int actionsheet_dialog_white_selector = 2131230819;
    public static final int actionsheet_dialog_white_up = 2131230820;
    public static final int actionsheet_layout_white_down = 2131230821;
    public static final int actionsheet_layout_white_selector = 2131230822;
    public static final int actionsheet_layout_white_up = 2131230823;
    /**
     * Entries are listed in name order, and their ids rise in the same order. Treat that as an
     * observation about this table, not a contract. Look drawables up by name here rather than by
     * position or by distance from a neighbour.
     */
    public static final int arrow = 2131230824;
    public static final int arrow_down = 2131230825;
    public static final int arrow_up = 2131230826;
    public static final int audio_placeholder = 2131230827;
    public static final int avd_hide_password = 2131230828;
    public static final int avd_show_password = 2131230829;
    public static final int bangzhu88 = 2131230830;
    public static final int bg_actionsheet_cancel = 2131230831;
    public static final int bg_actionsheet_header = 2131230832;
    public static final int bg_alertbutton_bottom = 2131230833;
    public static final int bg_alertbutton_left = 2131230834;
    public static final int bg_alertbutton_none = 2131230835;
    public static final int bg_alertbutton_right = 2131230836;
    public static final int bg_alertview_alert = 2131230837;
    public static final int bg_blue_border = 2131230838;
    public static final int bg_button_circle = 2131230839;
    public static final int bg_button_ivback_qr = 2131230840;
    public static final int bg_button_mullt = 2131230841;
    public static final int bg_circle_40_grey = 2131230842;
    public static final int bg_circle_40_grey_dark = 2131230843;
    public static final int bg_circle_40_white = 2131230844;
    public static final int bg_circle_blue = 2131230845;
    public static final int bg_circle_contract = 2131230846;
    public static final int bg_circle_dialog = 2131230847;
    public static final int bg_circle_green = 2131230848;
    public static final int bg_circle_interview_normal = 2131230849;
    public static final int bg_circle_interview_select = 2131230850;
    public static final int bg_circle_red = 2131230851;
    /**
     * The ids are not contiguous: bg_circle_red is 2131230851 and bg_circle_yellow is 2131230853.
     * No id can be computed by adding an offset to another id, and a loop over a numeric range
     * would land on values that no field here names.
     */
    public static final int bg_circle_yellow = 2131230853;
    public static final int bg_gray_kuang = 2131230854;
    public static final int bg_loading = 2131230856;
    public static final int bg_remi_sort_circle = 2131230857;
    public static final int bg_search_grey = 2131230858;
    public static final int border_all = 2131230859;
    public static final int border_all_blue_bg = 2131230860;
    public static final int border_bottom = 2131230861;
    public static final int border_left_bottom_right = 2131230862;
    public static final int border_right = 2131230863;
    public static final int border_top_bottom = 2131230864;
    public static final int btn_bg_disable = 2131230865;
    public static final int btn_bg_long = 2131230866;
    public static final int btn_bg_long_blue = 2131230867;
    public static final int btn_checkbox = 2131230868;
    public static final int btn_checkbox_hover = 2131230869;
    public static final int btn_checkbox_unclick = 2131230870;
    /**
     * Another gap: btn_checkbox_unclick is 2131230870 and btn_half_circle_gray_stroke is
     * 2131230872. Nothing in this class is 2131230871.
     */
    public static final int btn_half_circle_gray_stroke = 2131230872;
    public static final int btn_left_bottom_selector = 2131230873;
    public static final int btn_left_false = 2131230874;
    public static final int btn_left_true = 2131230875;
    public static final int btn_right_bottom_selector = 2131230876;
    public static final int btn_right_false = 2131230877;
    public static final int btn_right_true = 2131230878;
    public static final int buybuybuy = 2131230879;
    public static final int check_bg_color = 2131230880;
    public static final int checkbox_normal = 2131230881;
    public static final int checkbox_select = 2131230882;
    public static final int checkbox_selector_new = 2131230883;
    public static final int clickable_gray_deepst_bg = 2131230884;
    public static final int collect_money = 2131230885;
    public static final int common_edit_bottom_line = 2131230886;
    public static final int contract_done = 2131230887;
    public static final int contract_edit = 2131230888;
    public static final int cooperation_add = 2131230889;
    public static final int cpmplete_icon = 2131230890;
    public static final int custom_info_bubble = 2131230891;
    public static final int custom_info_bubble1 = 2131230892;
    /**
     * def and def_qq are two separate drawables with ids 2131230893 and 2131230894. Renaming one
     * field does not rename the resource it mirrors.
     */
    public static final int def = 2131230893;
    public static final int def_qq = 2131230894;
    public static final int default_book = 2131230895;
    public static final int defaultcluster = 2131230896;
    public static final int delet_zhaopian_1x = 2131230897;
    public static final int design_bottom_navigation_item_background = 2131230898;
    public static final int design_fab_background = 2131230899;
    public static final int design_ic_visibility = 2131230900;
    public static final int design_ic_visibility_off = 2131230901;
    public static final int design_password_eye = 2131230902;
    public static final int design_snackbar_background = 2131230903;
    public static final int dialog_access = 2131230904;
    public static final int dialog_closs = 2131230905;
    public static final int dialog_custom_bg = 2131230906;
    public static final int dialog_default_icon = 2131230907;
    public static final int dialog_nav = 2131230908;
    public static final int dialog_shadow = 2131230909;
    public static final int dianzan = 2131230910;
    public static final int dianzan_1 = 2131230911;
    public static final int dingdan = 2131230912;
    public static final int employee_apply = 2131230913;
    public static final int et_base_info_background = 2131230914;
    public static final int evalute_bad_normal = 2131230915;
    public static final int evalute_bad_select = 2131230916;
    public static final int evalute_good_normal = 2131230917;
    public static final int evalute_good_select = 2131230918;
    public static final int evalute_orange = 2131230919;
    public static final int evalute_red = 2131230920;
    public static final int exit = 2131230921;
    public static final int eye_close = 2131230922;
    public static final int eye_open = 2131230923;
    public static final int filter_radio_button = 2131230924;
    public static final int filter_selected_icon = 2131230925;
    public static final int g_button_background = 2131230926;
    public static final int gif_tag = 2131230927;
    public static final int gray_first_bg = 2131230928;
    public static final int hy_logo = 2131230929;
    /**
     * hy_logo is 2131230929 and ic_achievement is 2131230931. A drawable added or removed
     * elsewhere in the table can shift the entry index of the names that follow, so never store
     * these numbers outside the running app.
     */
    public static final int ic_achievement = 2131230931;
    public static final int ic_add = 2131230932;
    public static final int ic_add_image = 2131230933;
    public static final int ic_add_image_v1 = 2131230934;
    public static final int ic_address_book = 2131230935;
    public static final int ic_admin_license = 2131230936;
    public static final int ic_approval = 2131230938;
    public static final int ic_approval_complaint = 2131230939;
    public static final int ic_approval_leave = 2131230940;
    public static final int ic_approval_seal = 2131230941;
    public static final int ic_arrow_down = 2131230942;
    public static final int ic_back_blue_select = 2131230944;
    public static final int ic_back_green_select = 2131230945;
    public static final int ic_back_red_select = 2131230946;
    public static final int ic_back_white_select = 2131230947;
    public static final int ic_bg_round_cyan = 2131230948;
    public static final int ic_both = 2131230949;
    /**
     * The gap here is larger: ic_both is 2131230949 and ic_btn_bg_fill_purple is 2131230962.
     * Twelve values in between are not named in this class.
     */
    public static final int ic_btn_bg_fill_purple = 2131230962;
    public static final int ic_cachet = 2131230963;
    public static final int ic_camera = 2131230964;
    public static final int ic_change_post_apply = 2131230965;
    public static final int ic_change_salary_apply = 2131230966;
    public static final int ic_check = 2131230967;
    public static final int ic_check_round_bg = 2131230968;
    public static final int ic_check_set_bg_fill = 2131230969;
    public static final int ic_check_white_48dp = 2131230970;
    public static final int ic_check_work = 2131230971;
    public static final int ic_checked = 2131230972;
    public static final int ic_circle_logo = 2131230974;
    public static final int ic_clear_white_48dp = 2131230975;
    public static final int ic_clerk_info_portrait = 2131230976;
    public static final int ic_client = 2131230977;
    public static final int ic_company = 2131230978;
    public static final int ic_company_history_select = 2131230979;
    public static final int ic_company_history_unselect = 2131230980;
    public static final int ic_complaint = 2131230981;
    public static final int ic_construction = 2131230982;
    public static final int ic_contact_invite = 2131230983;
    public static final int ic_contract_value = 2131230984;
    public static final int ic_contribution = 2131230985;
    public static final int ic_contribution_value = 2131230986;
    public static final int ic_cursor = 2131230987;
    public static final int ic_data_cabinet_award = 2131230988;
    public static final int ic_data_cabinet_completed = 2131230989;
    public static final int ic_data_cabinet_contract = 2131230990;
    public static final int ic_data_cabinet_divice_apply = 2131230991;
    public static final int ic_data_cabinet_invoicing = 2131230992;
    public static final int ic_data_cabinet_notice = 2131230993;
    public static final int ic_data_cabinet_picture = 2131230994;
    public static final int ic_data_cabinet_receivable = 2131230995;
    public static final int ic_data_cabinet_record = 2131230996;
    public static final int ic_data_cabinet_start = 2131230997;
    public static final int ic_data_library = 2131230998;
    public static final int ic_delete = 2131230999;
    public static final int ic_delete_photo = 2131231000;
    public static final int ic_design = 2131231001;
    public static final int ic_dialog_material_background_light = 2131231002;
    public static final int ic_dir_bottom = 2131231003;
    public static final int ic_direction_right = 2131231004;
    public static final int ic_director = 2131231005;
    public static final int ic_discussion_cross = 2131231006;
    public static final int ic_discussion_hint = 2131231007;
    public static final int ic_discussion_hook = 2131231008;
    public static final int ic_done = 2131231009;
    public static final int ic_edit = 2131231010;
    public static final int ic_edit_success = 2131231011;
    public static final int ic_empty = 2131231012;
    public static final int ic_engineer = 2131231013;
    public static final int ic_error = 2131231014;
    public static final int ic_error_outline_white_48dp = 2131231015;
    public static final int ic_extra_work = 2131231016;
    public static final int ic_file_excel = 2131231017;
    public static final int ic_file_pdf = 2131231018;
    public static final int ic_file_unknown = 2131231020;
    public static final int ic_file_word = 2131231021;
    public static final int ic_fiv_star = 2131231022;
    public static final int ic_funds_apply = 2131231024;
    public static final int ic_get = 2131231025;
    public static final int ic_gj = 2131231026;
    public static final int ic_gjjt = 2131231027;
    public static final int ic_hntsj = 2131231028;
    public static final int ic_human_bar_blue = 2131231029;
    public static final int ic_human_bar_green = 2131231030;
    public static final int ic_humnan_arrow = 2131231031;
    public static final int ic_info_outline_white_48dp = 2131231032;
    public static final int ic_invite = 2131231033;
    public static final int ic_invoice_apply = 2131231034;
    public static final int ic_jdys = 2131231035;
    public static final int ic_job_edit = 2131231036;
    public static final int ic_jxpd = 2131231037;
    public static final int ic_keyboard_arrow_right_white_24px = 2131231038;
    public static final int ic_knowledge = 2131231039;
    public static final int ic_kpi_avg_1 = 2131231040;
    public static final int ic_kpi_avg_2 = 2131231041;
    public static final int ic_kpi_down_arrow = 2131231042;
    public static final int ic_kpi_history_left_image = 2131231043;
    public static final int ic_kpi_top_back = 2131231044;
    public static final int ic_kpi_top_back1 = 2131231045;
    public static final int ic_labor_normal = 2131231046;
    public static final int ic_labor_select = 2131231047;
    public static final int ic_launcher_background = 2131231049;
    public static final int ic_launcher_logo = 2131231051;
    public static final int ic_leaf_img = 2131231052;
    public static final int ic_licensing = 2131231053;
    public static final int ic_location = 2131231054;
    public static final int ic_location_toggle = 2131231055;
    public static final int ic_log = 2131231056;
    public static final int ic_login_old_password = 2131231057;
    public static final int ic_login_passwd = 2131231058;
    public static final int ic_login_passwd2 = 2131231059;
    public static final int ic_login_sms_icon = 2131231060;
    public static final int ic_login_user = 2131231061;
    public static final int ic_logo_round = 2131231062;
    public static final int ic_manage_work = 2131231063;
    public static final int ic_manager = 2131231064;
    public static final int ic_mtrl_chip_checked_black = 2131231066;
    public static final int ic_mtrl_chip_checked_circle = 2131231067;
    public static final int ic_mtrl_chip_close_circle = 2131231068;
    public static final int ic_my_approval_select = 2131231069;
    public static final int ic_my_approval_unselect = 2131231070;
    public static final int ic_my_info_base = 2131231072;
    public static final int ic_my_info_cer = 2131231073;
    public static final int ic_my_info_edu = 2131231074;
    public static final int ic_my_info_family = 2131231075;
    public static final int ic_my_info_work = 2131231076;
    public static final int ic_nan = 2131231077;
    public static final int ic_new_apply_select = 2131231078;
    public static final int ic_new_apply_unselect = 2131231079;
    public static final int ic_no_default_bg = 2131231080;
    public static final int ic_no_project_image = 2131231081;
    public static final int ic_nv = 2131231082;
    public static final int ic_over_see_htsk = 2131231083;
    public static final int ic_over_see_jdkp = 2131231084;
    public static final int ic_over_see_jsjd = 2131231085;
    public static final int ic_over_see_root = 2131231086;
    public static final int ic_pass = 2131231087;
    public static final int ic_performance_history = 2131231088;
    public static final int ic_performance_rank = 2131231089;
    public static final int ic_person_maintain = 2131231090;
    public static final int ic_personnel_information = 2131231091;
    public static final int ic_phone = 2131231092;
    public static final int ic_phone_invite = 2131231093;
    public static final int ic_placeholder = 2131231094;
    public static final int ic_plan_review = 2131231095;
    public static final int ic_problem_find = 2131231096;
    public static final int ic_project_progress = 2131231097;
    public static final int ic_project_report = 2131231098;
    public static final int ic_project_setting = 2131231099;
    public static final int ic_project_switch_default = 2131231100;
    public static final int ic_project_switch_edit = 2131231101;
    public static final int ic_project_switch_nomal = 2131231102;
    public static final int ic_project_switch_select = 2131231103;
    public static final int ic_purchase = 2131231104;
    public static final int ic_question_doing = 2131231105;
    public static final int ic_question_failed = 2131231106;
    public static final int ic_question_redo = 2131231107;
    public static final int ic_question_success = 2131231108;
    public static final int ic_quit_apply = 2131231110;
    public static final int ic_radio_edit_bg_fill = 2131231111;
    public static final int ic_receive_material = 2131231112;
    public static final int ic_receive_or_check = 2131231113;
    public static final int ic_refresh = 2131231115;
    public static final int ic_regular_worker = 2131231116;
    public static final int ic_right_arrow = 2131231118;
    public static final int ic_rule_regulation = 2131231119;
    public static final int ic_rule_regulation1 = 2131231120;
    public static final int ic_save = 2131231121;
    public static final int ic_scan_qr = 2131231122;
    public static final int ic_scene_look = 2131231123;
    public static final int ic_search = 2131231124;
    public static final int ic_search_delete = 2131231125;
    public static final int ic_section = 2131231126;
    public static final int ic_share = 2131231127;
    public static final int ic_shixi = 2131231128;
    public static final int ic_side_stand = 2131231129;
    public static final int ic_sjsj = 2131231130;
    public static final int ic_skill_normal = 2131231131;
    public static final int ic_skill_select = 2131231132;
    public static final int ic_social_security = 2131231133;
    public static final int ic_special_oparetion_download = 2131231134;
    public static final int ic_special_oparetion_scan = 2131231135;
    public static final int ic_special_opreation = 2131231136;
    public static final int ic_star_blue = 2131231137;
    public static final int ic_star_gold = 2131231138;
    public static final int ic_star_grey = 2131231139;
    public static final int ic_state_empty = 2131231140;
    public static final int ic_state_error = 2131231141;
    public static final int ic_state_loading = 2131231142;
    public static final int ic_state_login = 2131231143;
    public static final int ic_state_no_network = 2131231144;
    public static final int ic_state_time_out = 2131231145;
    public static final int ic_study_normal = 2131231146;
    public static final int ic_study_select = 2131231147;
    public static final int ic_submitted_select = 2131231148;
    public static final int ic_submitted_unselect = 2131231149;
    public static final int ic_superviser = 2131231150;
    public static final int ic_supervisor_portrait = 2131231151;
    public static final int ic_survey = 2131231152;
    public static final int ic_timeline_default_marker = 2131231153;
    public static final int ic_tittle_add = 2131231154;
    public static final int ic_unit_maintain = 2131231156;
    public static final int ic_unpass = 2131231157;
    public static final int ic_verification_code = 2131231158;
    public static final int ic_video = 2131231159;
    public static final int ic_video_play = 2131231160;
    public static final int ic_viser_manager = 2131231161;
    public static final int ic_viser_manager_red = 2131231162;
    public static final int ic_viser_manager_white = 2131231163;
    public static final int ic_vote = 2131231164;
    public static final int ic_wecat_invite = 2131231165;
    public static final int ic_zhuanjian = 2131231167;
    public static final int ic_ziliaoyuan = 2131231168;
    public static final int ic_zongdai = 2131231169;
    public static final int ic_zongjian = 2131231170;
    public static final int ico_checkmark = 2131231171;
    public static final int icon_audio = 2131231172;
    public static final int icon_group = 2131231173;
    public static final int icon_human_header = 2131231174;
    public static final int icon_human_new = 2131231175;
    public static final int icon_human_now = 2131231176;
    public static final int icon_human_old = 2131231177;
    public static final int icon_human_phone = 2131231178;
    public static final int icon_search = 2131231179;
    public static final int im_login_bg = 2131231180;
    public static final int image_clerk_info_bg = 2131231183;
    public static final int image_launch_bg = 2131231184;
    public static final int image_placeholder = 2131231185;
    public static final int image_trush = 2131231186;
    public static final int image_two_dimension_bg = 2131231187;
    public static final int img_add_file = 2131231189;
    public static final int img_wrong = 2131231192;
    public static final int interview_arrow_down = 2131231193;
    public static final int interview_info = 2131231194;
    public static final int item_click_bg = 2131231195;
    public static final int item_select_bg = 2131231196;
    public static final int kprogresshud_spinner = 2131231197;
    /**
     * The light_progress_loading frames are ordered by name as text, not by their numeric suffix.
     * loading1 is 2131231198, loading10 is 2131231199, loading11 is 2131231200 and loading2 is
     * 2131231201. Code that builds an animation by stepping ids upward would play frame 10 right
     * after frame 1. Code that builds the frame list here should name each frame explicitly.
     */
    public static final int light_progress_loading1 = 2131231198;
    public static final int light_progress_loading10 = 2131231199;
    public static final int light_progress_loading11 = 2131231200;
    public static final int light_progress_loading2 = 2131231201;
    public static final int light_progress_loading3 = 2131231202;
    public static final int light_progress_loading4 = 2131231203;
    public static final int light_progress_loading5 = 2131231204;
    public static final int light_progress_loading6 = 2131231205;
    public static final int light_progress_loading7 = 2131231206;
    public static final int light_progress_loading8 = 2131231207;
    public static final int light_progress_loading9 = 2131231208;
    public static final int marker_evalute = 2131231209;
    public static final int marker_reevalute = 2131231210;
    public static final int more_1x = 2131231211;
    /**
     * Names containing a double underscore, such as ms__arrow, are valid Java identifiers and
     * resource names. A field name must stay identical to the resource name it mirrors.
     */
    public static final int ms__arrow = 2131231212;
    public static final int ms__drawable = 2131231213;
    public static final int ms__drop_down_shadow = 2131231214;
    public static final int ms__menu_down = 2131231215;
    public static final int ms__selector = 2131231216;
    public static final int ms__shadow_background = 2131231217;
    public static final int mtrl_snackbar_background = 2131231218;
    public static final int mtrl_tabs_default_indicator = 2131231219;
    public static final int navi_map_gps_locked = 2131231220;
    public static final int navigation_empty_icon = 2131231221;
    public static final int nomarl_back_qr = 2131231222;
    public static final int normarl_back_press = 2131231223;
    public static final int notice_award = 2131231224;
    public static final int notice_devote = 2131231225;
    public static final int notice_punish = 2131231226;
    public static final int notification_action_background = 2131231227;
    public static final int notification_bg = 2131231228;
    public static final int notification_bg_low = 2131231229;
    public static final int notification_bg_low_normal = 2131231230;
    public static final int notification_bg_low_pressed = 2131231231;
    public static final int notification_bg_normal = 2131231232;
    public static final int notification_bg_normal_pressed = 2131231233;
    public static final int notification_icon_background = 2131231234;
    public static final int notification_template_icon_bg = 2131231235;
    public static final int notification_template_icon_low_bg = 2131231236;
    public static final int notification_tile_bg = 2131231237;
    public static final int notify_panel_notification_icon_bg = 2131231238;
    public static final int num_oval = 2131231239;
    public static final int orange_oval = 2131231240;
    public static final int other_platform_line = 2131231241;
    public static final int p_seekbar_thumb_normal = 2131231242;
    public static final int p_seekbar_thumb_pressed = 2131231243;
    public static final int payroll_back = 2131231244;
    public static final int performance_info = 2131231245;
    public static final int personal_kpi_wave_circle = 2131231246;
    public static final int picture_audio = 2131231247;
    public static final int picture_back = 2131231248;
    public static final int picture_btn_music_shape = 2131231249;
    public static final int picture_checkbox_selector = 2131231250;
    public static final int picture_layer_progress = 2131231251;
    public static final int picture_sb_thumb = 2131231252;
    public static final int picture_warning = 2131231253;
    public static final int pinglun = 2131231254;
    public static final int progress_bar_horizontal = 2131231255;
    public static final int progress_dialog_anim = 2131231256;
    public static final int progress_dialog_bg = 2131231257;
    public static final int project_tool = 2131231258;
    public static final int purple_pin = 2131231259;
    public static final int qr_code_bg = 2131231260;
    public static final int qr_mullt = 2131231261;
    public static final int qr_mullt_p = 2131231262;
    public static final int ratingstars = 2131231263;
    public static final int rectangle_button = 2131231264;
    public static final int rectangle_checkbutton = 2131231265;
    public static final int rectangle_layout = 2131231266;
    public static final int register_job = 2131231267;
    public static final int register_witness = 2131231268;
    public static final int right_arrow = 2131231269;
    public static final int rotate_down = 2131231270;
    public static final int sample_footer_loading = 2131231271;
    public static final int sample_footer_loading_progress = 2131231272;
    public static final int scan = 2131231273;
    /**
     * sel and sel_qq are separate entries with separate ids. A short name sitting next to longer
     * ones does not group them or make one the default for the others.
     */
    public static final int sel = 2131231274;
    public static final int sel_btn = 2131231275;
    public static final int sel_btn_bg_red_alpha_44 = 2131231276;
    public static final int sel_qq = 2131231277;
    public static final int select_blue_back = 2131231278;
    public static final int select_green_back = 2131231279;
    public static final int select_red_back = 2131231280;
    public static final int selector_pickerview_btn = 2131231281;
    public static final int selector_widget_actiondialog_bottom = 2131231282;
    public static final int selector_widget_actiondialog_middle = 2131231283;
    public static final int selector_widget_actiondialog_single = 2131231284;
    public static final int selector_widget_actiondialog_top = 2131231285;
    public static final int selector_widget_dialog_leftbtn = 2131231286;
    public static final int selector_widget_dialog_midbtn = 2131231287;
    public static final int selector_widget_dialog_rightbtn = 2131231288;
    public static final int selector_widget_md_bottom = 2131231289;
    public static final int selector_widget_md_dialog = 2131231290;
    public static final int selector_widget_md_middle = 2131231291;
    public static final int selector_widget_md_single = 2131231292;
    public static final int selector_widget_md_top = 2131231293;
    public static final int shadow = 2131231294;
    public static final int shape_contribution = 2131231295;
    public static final int shape_human_header = 2131231296;
    public static final int shape_line_stroke = 2131231297;
    public static final int shape_rule_regulation = 2131231298;
    public static final int shape_train_card = 2131231299;
    public static final int shape_white_corner4 = 2131231300;
    public static final int shape_white_corner8 = 2131231301;
    public static final int special_edit = 2131231302;
    public static final int special_edit_disable = 2131231303;
    public static final int special_oparetion = 2131231304;
    public static final int star_half = 2131231305;
    public static final int star_select = 2131231306;
    public static final int star_unselect = 2131231307;
    public static final int start_select = 2131231308;
    public static final int stat_sys_third_app_notify = 2131231309;
    public static final int store_project = 2131231310;
    public static final int timepicker_divider_line = 2131231311;
    public static final int timepicker_sel_text_item = 2131231312;
    public static final int toast_frame = 2131231313;
    public static final int tooltip_frame_dark = 2131231314;
    public static final int tooltip_frame_light = 2131231315;
    public static final int train_select = 2131231316;
    public static final int train_unselect = 2131231317;
    public static final int train_zh = 2131231318;
    public static final int train_zy = 2131231319;
    public static final int tree_list_selector = 2131231320;
    public static final int ucrop_ic_angle = 2131231321;
    public static final int ucrop_ic_crop = 2131231322;
    public static final int ucrop_ic_cross = 2131231323;
    public static final int ucrop_ic_delete_photo = 2131231324;
    public static final int ucrop_ic_done = 2131231325;
    public static final int ucrop_ic_next = 2131231326;
    public static final int ucrop_ic_reset = 2131231327;
    public static final int ucrop_ic_rotate = 2131231328;
    public static final int ucrop_ic_scale = 2131231329;
    public static final int ucrop_oval_true = 2131231330;
    public static final int ucrop_shadow_upside = 2131231331;
    public static final int ucrop_vector_ic_crop = 2131231332;
    public static final int ucrop_vector_loader = 2131231333;
    public static final int ucrop_vector_loader_animated = 2131231334;
    /**
     * umeng_socialize_back_icon is 2131231337 and ucrop_vector_loader_animated is 2131231334. Ids
     * 2131231335 and 2131231336 have no field in this class.
     */
    public static final int umeng_socialize_back_icon = 2131231337;
    public static final int umeng_socialize_btn_bg = 2131231338;
    public static final int umeng_socialize_copy = 2131231339;
    public static final int umeng_socialize_copyurl = 2131231340;
    public static final int umeng_socialize_delete = 2131231341;
    public static final int umeng_socialize_edit_bg = 2131231342;
    public static final int umeng_socialize_fav = 2131231343;
    public static final int umeng_socialize_menu_default = 2131231344;
    public static final int umeng_socialize_more = 2131231345;
    public static final int umeng_socialize_qq = 2131231346;
    public static final int umeng_socialize_qzone = 2131231347;
    public static final int umeng_socialize_share_music = 2131231348;
    public static final int umeng_socialize_share_video = 2131231349;
    public static final int umeng_socialize_share_web = 2131231350;
    public static final int umeng_socialize_wechat = 2131231351;
    public static final int umeng_socialize_wxcircle = 2131231352;
    public static final int unstore_project = 2131231353;
    public static final int upsdk_btn_emphasis_normal_layer = 2131231354;
    public static final int upsdk_cancel_normal = 2131231355;
    public static final int upsdk_cancel_pressed = 2131231356;
    public static final int upsdk_third_download_bg = 2131231357;
    public static final int upsdk_update_all_button = 2131231358;
    public static final int verify_success = 2131231359;
    public static final int video_icon = 2131231360;
    public static final int view_common_dialog_bg = 2131231361;
    public static final int we_chat_logo = 2131231362;
    public static final int wheel_bg = 2131231363;
    public static final int wheel_val = 2131231364;
    /**
     * yj_selected, at 2131231366, is the highest id in this class. yj_normal, at 2131231365, is
     * one below it. Their adjacency comes from sorting by name, not from any pairing between the
     * two.
     */
    public static final int yj_normal = 2131231365;
    public static final int yj_selected = 2131231366;

    /**
     * The constructor is private, so the class cannot be instantiated from outside. It exists only
     * to hold static constants.
     */
    private R$drawable() {
    }
}
