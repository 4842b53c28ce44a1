package com.vellevex.user;

/**
 * Holds the integer IDs that name drawable resources; it holds no images. Pass a value to
 * something like ContextCompat.getDrawable or ImageView.setImageResource to get the drawable.
 * Every field is a static final int set from a literal, so it is a compile-time constant that Java
 * inlines into each class that reads it. Changing a value here without recompiling those readers
 * leaves them using the old number. The values must also match the resource table packaged with
 * the app. A number the table lacks makes the lookup fail with Resources.NotFoundException, and a
 * number belonging to another entry silently loads the wrong image. Every field is a plain int, so
 * the compiler cannot tell a drawable ID from an integer or interpolator ID. Passing one where
 * another kind is expected compiles, and the mistake only shows at runtime. All values are
 * nonzero, so callers can keep 0 to mean no drawable.
 */
public final class R$drawable {
    /**
     * The private constructor keeps the class from being instantiated; it serves only as a
     * namespace for the constants.
     */
    private R$drawable(){}
    /**
     * Each ID follows the Android resource ID layout 0xPPTTEEEE: a package byte, a type byte, then
     * a 16-bit entry index. For example 2131230727 is 0x7F080007, which is package 0x7F, type 0x08
     * and entry 0x0007. Every constant in this class shares the 0x7F08 prefix, so subtracting
     * 2131230720 (0x7F080000) gives the entry index.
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
    public static final int arrow = 2131230824;
    public static final int arrow_down = 2131230825;
    public static final int arrow_up = 2131230826;
    public static final int audio_placeholder = 2131230827;
    public static final int avd_hide_password = 2131230828;
    public static final int avd_show_password = 2131230829;
    /**
     * Numbering is not contiguous. avd_show_password is 2131230829 and the next field is
     * 2131230831, and further jumps follow, such as 2131230837 to 2131230842. Never derive one ID
     * from another by adding an offset, because the result may be a number no field here holds, or
     * some unrelated resource.
     */
    public static final int bg_actionsheet_cancel = 2131230831;
    public static final int bg_actionsheet_header = 2131230832;
    public static final int bg_alertbutton_bottom = 2131230833;
    public static final int bg_alertbutton_left = 2131230834;
    public static final int bg_alertbutton_none = 2131230835;
    public static final int bg_alertbutton_right = 2131230836;
    public static final int bg_alertview_alert = 2131230837;
    public static final int bg_circle_40_grey = 2131230842;
    public static final int bg_circle_40_grey_dark = 2131230843;
    public static final int bg_circle_40_white = 2131230844;
    public static final int bg_gray_kuang = 2131230854;
    public static final int bg_loading = 2131230856;
    public static final int bg_search_grey = 2131230858;
    public static final int btn_checkbox = 2131230868;
    public static final int btn_checkbox_hover = 2131230869;
    public static final int btn_checkbox_unclick = 2131230870;
    public static final int btn_left_bottom_selector = 2131230873;
    public static final int btn_left_false = 2131230874;
    public static final int btn_left_true = 2131230875;
    public static final int btn_right_bottom_selector = 2131230876;
    public static final int btn_right_false = 2131230877;
    public static final int btn_right_true = 2131230878;
    public static final int buybuybuy = 2131230879;
    public static final int check_bg_color = 2131230880;
    public static final int checkbox_selector_new = 2131230883;
    public static final int clickable_gray_deepst_bg = 2131230884;
    public static final int common_edit_bottom_line = 2131230886;
    public static final int cpmplete_icon = 2131230890;
    public static final int def = 2131230893;
    public static final int def_qq = 2131230894;
    public static final int delet_zhaopian_1x = 2131230897;
    public static final int design_bottom_navigation_item_background = 2131230898;
    public static final int design_fab_background = 2131230899;
    public static final int design_ic_visibility = 2131230900;
    public static final int design_ic_visibility_off = 2131230901;
    public static final int design_password_eye = 2131230902;
    public static final int design_snackbar_background = 2131230903;
    public static final int dialog_custom_bg = 2131230906;
    public static final int dialog_shadow = 2131230909;
    public static final int exit = 2131230921;
    public static final int eye_close = 2131230922;
    public static final int eye_open = 2131230923;
    public static final int filter_radio_button = 2131230924;
    public static final int filter_selected_icon = 2131230925;
    public static final int g_button_background = 2131230926;
    public static final int gif_tag = 2131230927;
    public static final int gray_first_bg = 2131230928;
    public static final int ic_add = 2131230932;
    public static final int ic_add_image_v1 = 2131230934;
    public static final int ic_bg_round_cyan = 2131230948;
    public static final int ic_btn_bg_fill_purple = 2131230962;
    public static final int ic_camera = 2131230964;
    public static final int ic_check = 2131230967;
    public static final int ic_check_round_bg = 2131230968;
    public static final int ic_check_set_bg_fill = 2131230969;
    public static final int ic_check_white_48dp = 2131230970;
    public static final int ic_checked = 2131230972;
    public static final int ic_circle_logo = 2131230974;
    public static final int ic_clear_white_48dp = 2131230975;
    public static final int ic_clerk_info_portrait = 2131230976;
    public static final int ic_client = 2131230977;
    public static final int ic_company = 2131230978;
    public static final int ic_cursor = 2131230987;
    public static final int ic_delete = 2131230999;
    public static final int ic_delete_photo = 2131231000;
    public static final int ic_dialog_material_background_light = 2131231002;
    public static final int ic_dir_bottom = 2131231003;
    public static final int ic_direction_right = 2131231004;
    public static final int ic_edit = 2131231010;
    public static final int ic_edit_success = 2131231011;
    public static final int ic_empty = 2131231012;
    public static final int ic_engineer = 2131231013;
    public static final int ic_error = 2131231014;
    public static final int ic_error_outline_white_48dp = 2131231015;
    public static final int ic_info_outline_white_48dp = 2131231032;
    public static final int ic_job_edit = 2131231036;
    public static final int ic_keyboard_arrow_right_white_24px = 2131231038;
    public static final int ic_launcher_background = 2131231049;
    public static final int ic_launcher_logo = 2131231051;
    public static final int ic_leaf_img = 2131231052;
    public static final int ic_login_old_password = 2131231057;
    public static final int ic_login_passwd = 2131231058;
    public static final int ic_login_passwd2 = 2131231059;
    public static final int ic_login_sms_icon = 2131231060;
    public static final int ic_login_user = 2131231061;
    public static final int ic_logo_round = 2131231062;
    public static final int ic_mtrl_chip_checked_black = 2131231066;
    public static final int ic_mtrl_chip_checked_circle = 2131231067;
    public static final int ic_mtrl_chip_close_circle = 2131231068;
    public static final int ic_my_info_base = 2131231072;
    public static final int ic_my_info_cer = 2131231073;
    public static final int ic_my_info_edu = 2131231074;
    public static final int ic_my_info_family = 2131231075;
    public static final int ic_my_info_work = 2131231076;
    public static final int ic_no_default_bg = 2131231080;
    public static final int ic_phone = 2131231092;
    public static final int ic_placeholder = 2131231094;
    public static final int ic_project_progress = 2131231097;
    public static final int ic_project_setting = 2131231099;
    public static final int ic_radio_edit_bg_fill = 2131231111;
    public static final int ic_refresh = 2131231115;
    public static final int ic_right_arrow = 2131231118;
    public static final int ic_save = 2131231121;
    public static final int ic_scan_qr = 2131231122;
    public static final int ic_search = 2131231124;
    public static final int ic_share = 2131231127;
    public static final int ic_state_empty = 2131231140;
    public static final int ic_state_error = 2131231141;
    public static final int ic_state_loading = 2131231142;
    public static final int ic_state_login = 2131231143;
    public static final int ic_state_no_network = 2131231144;
    public static final int ic_state_time_out = 2131231145;
    public static final int ic_timeline_default_marker = 2131231153;
    public static final int ic_tittle_add = 2131231154;
    public static final int ic_verification_code = 2131231158;
    public static final int ic_video_play = 2131231160;
    public static final int ico_checkmark = 2131231171;
    public static final int icon_audio = 2131231172;
    public static final int icon_search = 2131231179;
    public static final int im_login_bg = 2131231180;
    public static final int image_clerk_info_bg = 2131231183;
    public static final int image_launch_bg = 2131231184;
    public static final int image_placeholder = 2131231185;
    public static final int img_add_file = 2131231189;
    public static final int item_click_bg = 2131231195;
    public static final int item_select_bg = 2131231196;
    public static final int kprogresshud_spinner = 2131231197;
    /**
     * Here ascending ID order matches name order as strings, not the numeric suffix. So
     * light_progress_loading10 (2131231199) and loading11 (2131231200) sit between loading1
     * (2131231198) and loading2 (2131231201). Code that builds an animation by stepping through
     * consecutive IDs would play frames 1, 10, 11, 2 and onward. List the frames by name instead.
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
    public static final int more_1x = 2131231211;
    public static final int ms__arrow = 2131231212;
    public static final int ms__drawable = 2131231213;
    public static final int ms__drop_down_shadow = 2131231214;
    public static final int ms__menu_down = 2131231215;
    public static final int ms__selector = 2131231216;
    public static final int ms__shadow_background = 2131231217;
    public static final int mtrl_snackbar_background = 2131231218;
    public static final int mtrl_tabs_default_indicator = 2131231219;
    public static final int navigation_empty_icon = 2131231221;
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
    public static final int picture_audio = 2131231247;
    public static final int picture_back = 2131231248;
    public static final int picture_btn_music_shape = 2131231249;
    public static final int picture_checkbox_selector = 2131231250;
    public static final int picture_layer_progress = 2131231251;
    public static final int picture_sb_thumb = 2131231252;
    public static final int picture_warning = 2131231253;
    public static final int progress_dialog_anim = 2131231256;
    public static final int progress_dialog_bg = 2131231257;
    public static final int rectangle_button = 2131231264;
    public static final int rectangle_checkbutton = 2131231265;
    public static final int rectangle_layout = 2131231266;
    public static final int register_job = 2131231267;
    public static final int register_witness = 2131231268;
    public static final int rotate_down = 2131231270;
    public static final int sample_footer_loading = 2131231271;
    public static final int sample_footer_loading_progress = 2131231272;
    public static final int sel = 2131231274;
    public static final int sel_btn_bg_red_alpha_44 = 2131231276;
    public static final int sel_qq = 2131231277;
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
    public static final int shape_line_stroke = 2131231297;
    public static final int shape_white_corner4 = 2131231300;
    public static final int shape_white_corner8 = 2131231301;
    public static final int stat_sys_third_app_notify = 2131231309;
    public static final int timepicker_divider_line = 2131231311;
    public static final int timepicker_sel_text_item = 2131231312;
    public static final int toast_frame = 2131231313;
    public static final int tooltip_frame_dark = 2131231314;
    public static final int tooltip_frame_light = 2131231315;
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
    /**
     * The entry index is 16 bits, so one type holds at most 65536 entries. This last field, at
     * 2131231364, is entry 0x0284 (644), well within that.
     */
    public static final int wheel_val = 2131231364;
}
