package com.vellevex.user;

/**
 * Holds the int identifiers for the views and tags of the app's layouts. Each field is a static
 * final int, so it is a compile-time constant: Java copies the number into every class that uses
 * it. Changing a value here therefore reaches only code compiled again against this class. The
 * number must also match the resource table the app is packaged with. Otherwise a lookup by ID
 * such as findViewById finds nothing, or finds a different view. Read down the file, the values
 * rise as the names do.
 */
public final class R$id {
    /**
     * Field names are case-sensitive, and several upper-case names here share their spelling with
     * a lower-case entry that has a separate value. For example, LEFT is 2131296274 and left is
     * 2131296764. Picking the wrong case passes compilation but looks up a different ID.
     */
    public static final int BLOCK = 2131296257;
    public static final int BOTH = 2131296258;
    public static final int BOTTOM = 2131296259;
    public static final int BaseQuickAdapter_databinding_support = 2131296260;
    public static final int BaseQuickAdapter_dragging_support = 2131296261;
    public static final int BaseQuickAdapter_swiping_support = 2131296262;
    public static final int BaseQuickAdapter_viewholder_support = 2131296263;
    public static final int ChasingDots = 2131296265;
    public static final int Circle = 2131296266;
    public static final int CubeGrid = 2131296267;
    public static final int DoubleBounce = 2131296268;
    public static final int FadingCircle = 2131296270;
    public static final int FoldingCube = 2131296271;
    public static final int LEFT = 2131296274;
    public static final int MultiplePulse = 2131296277;
    public static final int MultiplePulseRing = 2131296278;
    /**
     * NONE (2131296279) and none (2131297309) are separate IDs. So are NORMAL and normal, each
     * with its own value.
     */
    public static final int NONE = 2131296279;
    public static final int NORMAL = 2131296280;
    public static final int NO_DEBUG = 2131296281;
    public static final int Pulse = 2131296283;
    public static final int PulseRing = 2131296284;
    public static final int RIGHT = 2131296288;
    public static final int RotatingCircle = 2131296289;
    public static final int RotatingPlane = 2131296290;
    public static final int SELECT = 2131296291;
    public static final int SHOW_ALL = 2131296293;
    public static final int SHOW_PATH = 2131296294;
    public static final int SHOW_PROGRESS = 2131296295;
    /**
     * TOP (2131296297) is not top (2131297610). Swapping one for the other gives a lookup that
     * matches no view, or the wrong one.
     */
    public static final int TOP = 2131296297;
    /**
     * TRIANGLE (2131296298) and triangle (2131297621) are distinct, as are Circle and circle
     * further down.
     */
    public static final int TRIANGLE = 2131296298;
    public static final int ThreeBounce = 2131296299;
    public static final int WanderingCubes = 2131296300;
    public static final int Wave = 2131296301;
    public static final int accelerate = 2131296302;
    /**
     * action, action0 and actions each have their own value. The trailing digit or s is part of
     * the identifier, not an index into a group.
     */
    public static final int action = 2131296303;
    public static final int action0 = 2131296304;
    public static final int action_bar = 2131296305;
    public static final int action_bar_activity_content = 2131296306;
    public static final int action_bar_container = 2131296307;
    public static final int action_bar_root = 2131296308;
    public static final int action_bar_spinner = 2131296309;
    public static final int action_bar_subtitle = 2131296310;
    public static final int action_bar_title = 2131296311;
    public static final int action_container = 2131296312;
    public static final int action_context_bar = 2131296313;
    public static final int action_dialog_botbtn = 2131296314;
    public static final int action_dialog_linearlayout = 2131296315;
    public static final int action_dialog_title = 2131296316;
    public static final int action_divider = 2131296317;
    public static final int action_image = 2131296318;
    public static final int action_menu_divider = 2131296319;
    public static final int action_menu_presenter = 2131296320;
    public static final int action_mode_bar = 2131296321;
    public static final int action_mode_bar_stub = 2131296322;
    public static final int action_mode_close_button = 2131296323;
    public static final int action_text = 2131296324;
    public static final int actions = 2131296325;
    public static final int activity_chooser_view_content = 2131296326;
    public static final int add = 2131296327;
    public static final int alertButtonListView = 2131296328;
    public static final int alertTitle = 2131296329;
    public static final int aligned = 2131296330;
    public static final int all = 2131296331;
    public static final int always = 2131296332;
    public static final int animateToEnd = 2131296333;
    public static final int animateToStart = 2131296334;
    public static final int appbar = 2131296335;
    public static final int appsize_textview = 2131296337;
    public static final int arrowIcon = 2131296338;
    public static final int arrow_img = 2131296339;
    public static final int asConfigured = 2131296340;
    public static final int async = 2131296341;
    public static final int auto = 2131296342;
    public static final int autoComplete = 2131296343;
    public static final int autoCompleteToEnd = 2131296344;
    public static final int autoCompleteToStart = 2131296345;
    public static final int background_style_default = 2131296346;
    public static final int background_style_ripple = 2131296347;
    public static final int background_style_static = 2131296348;
    public static final int baseline = 2131296354;
    public static final int beginning = 2131296355;
    public static final int big_pic = 2131296356;
    public static final int blocking = 2131296357;
    public static final int bold = 2131296358;
    /**
     * Different from BOTTOM above: 2131296359 against 2131296259.
     */
    public static final int bottom = 2131296359;
    public static final int bottom_navigation_bar_container = 2131296360;
    public static final int bottom_navigation_bar_item_container = 2131296361;
    public static final int bottom_navigation_bar_overLay = 2131296362;
    public static final int bounce = 2131296363;
    public static final int bt_status_empty_click = 2131296364;
    public static final int bt_status_error_click = 2131296365;
    public static final int btnCancel = 2131296366;
    public static final int btnSubmit = 2131296367;
    public static final int btn_cancel = 2131296371;
    public static final int btn_commit = 2131296373;
    public static final int btn_confirm = 2131296374;
    public static final int btn_login = 2131296379;
    public static final int btn_register = 2131296384;
    public static final int btn_sms_login = 2131296387;
    public static final int btn_we_chat_login = 2131296390;
    public static final int button = 2131296391;
    public static final int buttonPanel = 2131296392;
    public static final int calligraphy_tag_id = 2131296395;
    public static final int camera = 2131296396;
    public static final int cancel_action = 2131296397;
    public static final int cancel_imageview = 2131296398;
    public static final int center = 2131296407;
    public static final int chain = 2131296410;
    /**
     * check, checkBox and checkbox are three separate IDs. checkBox (2131296420) and checkbox
     * (2131296421) differ only in the case of one letter.
     */
    public static final int check = 2131296419;
    public static final int checkBox = 2131296420;
    public static final int checkbox = 2131296421;
    public static final int checkbox_debug = 2131296422;
    public static final int checkbox_release = 2131296424;
    public static final int chronometer = 2131296425;
    /**
     * Lower-case circle (2131296426) is a separate ID from Circle (2131296266).
     */
    public static final int circle = 2131296426;
    public static final int click = 2131296428;
    public static final int collapseActionView = 2131296431;
    public static final int container = 2131296434;
    public static final int content = 2131296435;
    public static final int contentPanel = 2131296436;
    public static final int content_container = 2131296437;
    public static final int content_layout = 2131296438;
    public static final int content_textview = 2131296439;
    public static final int coordinator = 2131296440;
    public static final int cos = 2131296441;
    public static final int custom = 2131296442;
    public static final int customPanel = 2131296443;
    public static final int day = 2131296445;
    public static final int decelerate = 2131296446;
    public static final int decelerateAndComplete = 2131296447;
    public static final int decor_content_parent = 2131296448;
    public static final int default_activity_button = 2131296449;
    public static final int deltaRelative = 2131296450;
    public static final int design_bottom_sheet = 2131296453;
    public static final int design_menu_item_action_area = 2131296454;
    public static final int design_menu_item_action_area_stub = 2131296455;
    public static final int design_menu_item_text = 2131296456;
    public static final int design_navigation_view = 2131296457;
    public static final int dialog_normal_content = 2131296459;
    public static final int dialog_normal_leftbtn = 2131296460;
    public static final int dialog_normal_line = 2131296461;
    public static final int dialog_normal_midbtn = 2131296462;
    public static final int dialog_normal_rightbtn = 2131296463;
    public static final int dialog_normal_title = 2131296464;
    public static final int disableHome = 2131296467;
    public static final int divider = 2131296468;
    public static final int download_info_progress = 2131296469;
    public static final int dragDown = 2131296470;
    public static final int dragLeft = 2131296471;
    public static final int dragRight = 2131296472;
    public static final int dragUp = 2131296473;
    public static final int ease = 2131296474;
    public static final int easeIn = 2131296475;
    public static final int easeInOut = 2131296476;
    public static final int easeOut = 2131296477;
    public static final int edit_dialog_exittext = 2131296478;
    public static final int edit_dialog_leftbtn = 2131296479;
    public static final int edit_dialog_line = 2131296480;
    public static final int edit_dialog_rightbtn = 2131296481;
    public static final int edit_dialog_title = 2131296482;
    public static final int edit_query = 2131296483;
    public static final int elv_project_list = 2131296484;
    public static final int empty = 2131296485;
    public static final int end = 2131296486;
    public static final int end_padder = 2131296487;
    public static final int error = 2131296490;
    public static final int et_again_password = 2131296494;
    public static final int et_company = 2131296501;
    public static final int et_job = 2131296517;
    public static final int et_name = 2131296533;
    public static final int et_new_password = 2131296538;
    public static final int et_old_password = 2131296539;
    public static final int et_password = 2131296541;
    public static final int et_phone = 2131296543;
    public static final int et_search = 2131296566;
    public static final int et_sms_phone = 2131296567;
    public static final int et_ver_code = 2131296572;
    public static final int et_witness = 2131296575;
    public static final int expand_activities_button = 2131296577;
    public static final int expanded_menu = 2131296578;
    public static final int ff = 2131296579;
    public static final int fill = 2131296580;
    public static final int fill_parent = 2131296582;
    public static final int filled = 2131296584;
    public static final int first_image = 2131296585;
    public static final int fiv = 2131296586;
    public static final int fixed = 2131296587;
    public static final int fixed_bottom_navigation_badge = 2131296588;
    public static final int fixed_bottom_navigation_container = 2131296589;
    public static final int fixed_bottom_navigation_icon = 2131296590;
    public static final int fixed_bottom_navigation_icon_container = 2131296591;
    public static final int fixed_bottom_navigation_title = 2131296592;
    public static final int fl_body = 2131296593;
    public static final int fl_content = 2131296595;
    public static final int flip = 2131296596;
    public static final int folder_list = 2131296598;
    public static final int forever = 2131296599;
    public static final int ghost_view = 2131296600;
    /**
     * View.setTag(int, Object) only accepts a key that is an application resource ID, and throws
     * for other ints. So keys like the tag-named entries here must come from this table, not from
     * a literal such as 1 or 2.
     */
    public static final int glide_custom_view_target_tag = 2131296601;
    public static final int gone = 2131296602;
    public static final int group_divider = 2131296607;
    public static final int hms_message_text = 2131296610;
    public static final int hms_progress_bar = 2131296611;
    public static final int hms_progress_text = 2131296612;
    public static final int home = 2131296613;
    public static final int homeAsUp = 2131296614;
    public static final int hour = 2131296616;
    public static final int icon = 2131296619;
    public static final int icon_group = 2131296620;
    public static final int icon_selected = 2131296621;
    public static final int id_btn_cancel = 2131296623;
    public static final int id_btn_ignore = 2131296624;
    public static final int id_btn_ok = 2131296625;
    public static final int id_ll_ok = 2131296628;
    public static final int id_ll_root = 2131296629;
    public static final int id_titleBar = 2131296634;
    public static final int id_tv_content = 2131296635;
    public static final int ifRoom = 2131296636;
    public static final int ignore = 2131296637;
    public static final int im_expand_collapse = 2131296639;
    public static final int image = 2131296644;
    public static final int imageView = 2131296645;
    public static final int image_content = 2131296646;
    public static final int image_num = 2131296656;
    public static final int image_view_crop = 2131296657;
    public static final int image_view_state_aspect_ratio = 2131296658;
    public static final int image_view_state_rotate = 2131296659;
    public static final int image_view_state_scale = 2131296660;
    public static final int img_eye = 2131296663;
    public static final int info = 2131296678;
    public static final int invisible = 2131296679;
    public static final int italic = 2131296680;
    public static final int item_sta_iv = 2131296681;
    public static final int item_sta_pie_chart = 2131296682;
    public static final int item_sta_txt = 2131296683;
    public static final int item_touch_helper_previous_elevation = 2131296689;
    public static final int iv_delete = 2131296707;
    public static final int iv_dot = 2131296708;
    public static final int iv_header_image = 2131296715;
    public static final int iv_img = 2131296720;
    public static final int iv_loading = 2131296725;
    public static final int iv_photo = 2131296729;
    public static final int iv_picture = 2131296730;
    public static final int iv_play = 2131296731;
    public static final int iv_status_empty_img = 2131296738;
    public static final int iv_status_error_image = 2131296739;
    public static final int iv_tab_icon = 2131296741;
    public static final int jumpToEnd = 2131296747;
    public static final int jumpToStart = 2131296748;
    public static final int labeled = 2131296755;
    public static final int largeLabel = 2131296756;
    public static final int layout = 2131296759;
    public static final int layout_aspect_ratio = 2131296760;
    public static final int layout_rotate_wheel = 2131296761;
    public static final int layout_scale_wheel = 2131296762;
    public static final int leaf_img = 2131296763;
    /**
     * Lower-case left is a different ID from LEFT at the top of the file. The same holds for right
     * and RIGHT.
     */
    public static final int left = 2131296764;
    public static final int left_back = 2131296765;
    public static final int lin_out = 2131296770;
    public static final int line = 2131296773;
    public static final int line1 = 2131296774;
    public static final int line3 = 2131296776;
    public static final int linear = 2131296779;
    public static final int linear_buttons = 2131296788;
    public static final int linear_icons = 2131296789;
    public static final int linear_wheel = 2131296790;
    public static final int listMode = 2131296791;
    public static final int list_item = 2131296793;
    public static final int ll_add_layout = 2131296796;
    public static final int ll_birth_place = 2131296812;
    public static final int ll_check = 2131296830;
    public static final int ll_confirm_layout = 2131296850;
    public static final int ll_container = 2131296852;
    public static final int ll_current_address = 2131296868;
    public static final int ll_current_address_detail = 2131296869;
    public static final int ll_debug = 2131296873;
    public static final int ll_del = 2131296874;
    public static final int ll_delete_account = 2131296876;
    public static final int ll_dept = 2131296877;
    public static final int ll_edu = 2131296883;
    public static final int ll_gradate_school = 2131296911;
    public static final int ll_header = 2131296914;
    public static final int ll_home_address = 2131296918;
    public static final int ll_home_address_detail = 2131296919;
    public static final int ll_id_card = 2131296929;
    public static final int ll_input = 2131296934;
    public static final int ll_job = 2131296938;
    public static final int ll_join_time = 2131296939;
    public static final int ll_major = 2131296968;
    public static final int ll_married = 2131296970;
    public static final int ll_modify_pwd = 2131296973;
    public static final int ll_my_info_basic = 2131296978;
    public static final int ll_my_info_cer = 2131296979;
    public static final int ll_my_info_edu = 2131296980;
    public static final int ll_my_info_family = 2131296981;
    public static final int ll_my_info_work = 2131296982;
    public static final int ll_name = 2131296983;
    public static final int ll_password = 2131296995;
    public static final int ll_phone = 2131297002;
    public static final int ll_policy_protocal = 2131297004;
    public static final int ll_register = 2131297027;
    public static final int ll_release = 2131297031;
    public static final int ll_right_arraw = 2131297038;
    public static final int ll_root = 2131297039;
    public static final int ll_select = 2131297047;
    public static final int ll_sex = 2131297054;
    public static final int ll_share_root = 2131297056;
    public static final int ll_short_text = 2131297057;
    public static final int ll_tap = 2131297078;
    public static final int ll_unbind_wx_tint = 2131297089;
    public static final int ll_unit = 2131297090;
    public static final int ll_unregister_success = 2131297091;
    public static final int ll_urgent_mobile = 2131297094;
    public static final int ll_urgent_person = 2131297095;
    public static final int ll_user_code = 2131297099;
    public static final int ll_user_protocal = 2131297100;
    public static final int ll_user_status = 2131297101;
    public static final int ll_verify_success = 2131297104;
    public static final int ll_we_chat = 2131297106;
    public static final int ll_weidgts_layout = 2131297108;
    public static final int ln_expand = 2131297120;
    public static final int ln_eye = 2131297121;
    public static final int loAlertButtons = 2131297122;
    public static final int loAlertHeader = 2131297123;
    public static final int load_more_load_end_view = 2131297124;
    public static final int load_more_load_fail_view = 2131297125;
    public static final int load_more_loading_view = 2131297126;
    public static final int loading = 2131297127;
    public static final int loadingIcon = 2131297128;
    public static final int loading_layout = 2131297129;
    public static final int loading_progress = 2131297130;
    public static final int loading_text = 2131297131;
    public static final int logo = 2131297140;
    public static final int longClick = 2131297141;
    public static final int longImg = 2131297142;
    public static final int mAddIv = 2131297144;
    public static final int mBackIv = 2131297146;
    public static final int mBgRCRL = 2131297147;
    public static final int mBottomContainer = 2131297148;
    public static final int mCompanyTv = 2131297152;
    public static final int mContactVp = 2131297154;
    public static final int mDeleteIv = 2131297159;
    public static final int mDepartMentTv = 2131297160;
    public static final int mDutyTv = 2131297163;
    public static final int mEasyRefresh = 2131297164;
    public static final int mEditIv = 2131297166;
    public static final int mEditTv = 2131297167;
    public static final int mFancyIndexer = 2131297173;
    public static final int mFavorTv = 2131297174;
    public static final int mFilterTree = 2131297175;
    public static final int mHeadContactstl = 2131297178;
    public static final int mLabelContainer = 2131297183;
    public static final int mListSearch = 2131297185;
    public static final int mLoginBtn = 2131297186;
    public static final int mMobileEt = 2131297190;
    public static final int mNameTv = 2131297191;
    public static final int mPhoneTv = 2131297199;
    public static final int mPortraitIv = 2131297201;
    public static final int mPwdEt = 2131297204;
    public static final int mRecyclerview = 2131297218;
    public static final int mRefreshIv = 2131297220;
    public static final int mRightTv = 2131297235;
    public static final int mScanIv = 2131297236;
    public static final int mSearchWordEt = 2131297238;
    public static final int mSettingIv = 2131297239;
    public static final int mShareEditIV = 2131297240;
    public static final int mShareEditTV = 2131297241;
    public static final int mShareIV = 2131297242;
    public static final int mStataCb = 2131297248;
    public static final int mSwitchTv = 2131297254;
    public static final int mTitleTv = 2131297256;
    public static final int mTypeBgRCRL = 2131297259;
    public static final int mTypeTv = 2131297260;
    public static final int mWebView = 2131297269;
    public static final int masked = 2131297273;
    public static final int match_parent = 2131297274;
    public static final int md_dialog_content = 2131297275;
    public static final int md_dialog_leftbtn = 2131297276;
    public static final int md_dialog_rightbtn = 2131297277;
    public static final int md_dialog_title = 2131297278;
    public static final int md_mid_dialog_linear = 2131297279;
    public static final int media_actions = 2131297280;
    public static final int menu_crop = 2131297281;
    public static final int menu_loader = 2131297282;
    public static final int message = 2131297283;
    public static final int middle = 2131297284;
    public static final int min = 2131297285;
    public static final int mini = 2131297286;
    public static final int minute = 2131297287;
    public static final int mode_default = 2131297288;
    public static final int mode_fixed = 2131297289;
    public static final int mode_fixed_no_title = 2131297290;
    public static final int mode_shifting = 2131297291;
    public static final int mode_shifting_no_title = 2131297292;
    public static final int month = 2131297293;
    public static final int motion_base = 2131297294;
    public static final int mtrl_child_content_container = 2131297295;
    /**
     * Like the other tag-style names, this can serve as a View.setTag key. It must stay distinct
     * from every other value here, or two tags on the same view would overwrite each other.
     */
    public static final int mtrl_internal_children_alpha_tag = 2131297296;
    public static final int multiply = 2131297297;
    public static final int musicSeekBar = 2131297298;
    public static final int name = 2131297300;
    public static final int name_layout = 2131297301;
    public static final int name_textview = 2131297302;
    public static final int navigation_header_container = 2131297304;
    public static final int never = 2131297305;
    public static final int node_header = 2131297306;
    public static final int node_items = 2131297307;
    public static final int node_name_view = 2131297308;
    /**
     * none is not NONE, and normal is not NORMAL. See the upper-case entries at the top of the
     * file.
     */
    public static final int none = 2131297309;
    public static final int normal = 2131297310;
    public static final int notification_background = 2131297312;
    public static final int notification_bar_image = 2131297313;
    public static final int notification_large_icon1 = 2131297314;
    public static final int notification_large_icon2 = 2131297315;
    public static final int notification_main_column = 2131297316;
    public static final int notification_main_column_container = 2131297317;
    public static final int notification_text = 2131297318;
    public static final int notification_title = 2131297319;
    public static final int option = 2131297324;
    public static final int options1 = 2131297325;
    public static final int options2 = 2131297326;
    public static final int options3 = 2131297327;
    public static final int optionspicker = 2131297328;
    public static final int outline = 2131297329;
    public static final int outmost_container = 2131297330;
    public static final int packed = 2131297331;
    public static final int parallax = 2131297332;
    public static final int parent = 2131297333;
    public static final int parentPanel = 2131297334;
    public static final int parentRelative = 2131297335;
    public static final int parent_matrix = 2131297336;
    public static final int path = 2131297337;
    public static final int pathRelative = 2131297338;
    public static final int pb_status_loading = 2131297340;
    public static final int percent = 2131297341;
    public static final int picture_id_preview = 2131297342;
    public static final int picture_left_back = 2131297343;
    public static final int picture_recycler = 2131297344;
    public static final int picture_right = 2131297345;
    public static final int picture_title = 2131297346;
    public static final int picture_tv_cancel = 2131297347;
    public static final int picture_tv_img_num = 2131297348;
    public static final int picture_tv_ok = 2131297349;
    public static final int picture_tv_photo = 2131297350;
    public static final int picture_tv_video = 2131297351;
    public static final int pin = 2131297362;
    public static final int position = 2131297363;
    public static final int postLayout = 2131297364;
    public static final int press = 2131297365;
    public static final int preview_image = 2131297366;
    public static final int preview_pager = 2131297367;
    public static final int progress_bar_parent = 2131297369;
    public static final int progress_circular = 2131297370;
    public static final int progress_horizontal = 2131297371;
    public static final int push_big_bigtext_defaultView = 2131297373;
    public static final int push_big_bigview_defaultView = 2131297374;
    public static final int push_big_defaultView = 2131297375;
    public static final int push_big_notification = 2131297376;
    public static final int push_big_notification_content = 2131297377;
    public static final int push_big_notification_date = 2131297378;
    public static final int push_big_notification_icon = 2131297379;
    public static final int push_big_notification_icon2 = 2131297380;
    public static final int push_big_notification_title = 2131297381;
    public static final int push_big_pic_default_Content = 2131297382;
    public static final int push_big_text_notification_area = 2131297383;
    public static final int push_pure_bigview_banner = 2131297384;
    public static final int push_pure_bigview_expanded = 2131297385;
    public static final int radio = 2131297388;
    public static final int rcv_picpure = 2131297417;
    public static final int rectangles = 2131297426;
    /**
     * recycler (2131297427) and recyclerView (2131297433) name different views. A layout that uses
     * one will not answer a lookup by the other.
     */
    public static final int recycler = 2131297427;
    public static final int recyclerView = 2131297433;
    public static final int reverseSawtooth = 2131297451;
    /**
     * right (2131297452) is a separate ID from RIGHT (2131296288).
     */
    public static final int right = 2131297452;
    public static final int right_btn = 2131297453;
    public static final int right_icon = 2131297454;
    public static final int right_side = 2131297455;
    public static final int ripple = 2131297456;
    public static final int rl_bottom = 2131297457;
    public static final int rl_first_image = 2131297460;
    public static final int rl_group_text = 2131297461;
    public static final int rl_picture_title = 2131297464;
    public static final int rl_title = 2131297466;
    public static final int root = 2131297469;
    public static final int rotate_scroll_wheel = 2131297470;
    public static final int rtv_msg_tip = 2131297473;
    public static final int rv_topbar = 2131297478;
    public static final int save_image_matrix = 2131297480;
    public static final int save_non_transition_alpha = 2131297481;
    public static final int save_scale_type = 2131297482;
    public static final int sawtooth = 2131297483;
    public static final int scale_scroll_wheel = 2131297484;
    public static final int screen = 2131297485;
    public static final int scrollIndicatorDown = 2131297487;
    public static final int scrollIndicatorUp = 2131297488;
    public static final int scrollView = 2131297489;
    public static final int scrollable = 2131297490;
    public static final int search_badge = 2131297491;
    public static final int search_bar = 2131297492;
    public static final int search_button = 2131297493;
    public static final int search_close_btn = 2131297494;
    public static final int search_edit_frame = 2131297495;
    public static final int search_go_btn = 2131297496;
    public static final int search_mag_icon = 2131297497;
    public static final int search_plate = 2131297498;
    public static final int search_src_text = 2131297499;
    public static final int search_voice_btn = 2131297500;
    public static final int second = 2131297501;
    public static final int select_bar_layout = 2131297503;
    public static final int select_dialog_listview = 2131297504;
    public static final int select_loading = 2131297505;
    public static final int selected = 2131297506;
    public static final int shifting_bottom_navigation_badge = 2131297507;
    public static final int shifting_bottom_navigation_container = 2131297508;
    public static final int shifting_bottom_navigation_icon = 2131297509;
    public static final int shifting_bottom_navigation_icon_container = 2131297510;
    public static final int shifting_bottom_navigation_title = 2131297511;
    public static final int shortcut = 2131297512;
    public static final int showCustom = 2131297514;
    public static final int showHome = 2131297515;
    public static final int showTitle = 2131297516;
    public static final int sin = 2131297518;
    public static final int size = 2131297519;
    public static final int size_layout = 2131297520;
    public static final int slide = 2131297521;
    public static final int smallLabel = 2131297522;
    public static final int small_btn = 2131297523;
    public static final int smallicon = 2131297524;
    public static final int snackbar_action = 2131297525;
    public static final int snackbar_text = 2131297526;
    public static final int socialize_image_view = 2131297529;
    public static final int socialize_text_view = 2131297530;
    public static final int spacer = 2131297532;
    public static final int spin_kit = 2131297533;
    public static final int spline = 2131297534;
    public static final int split_action_bar = 2131297535;
    public static final int spread = 2131297536;
    public static final int spread_inside = 2131297537;
    public static final int square = 2131297538;
    public static final int src_atop = 2131297539;
    public static final int src_in = 2131297540;
    public static final int src_over = 2131297541;
    public static final int standard = 2131297542;
    public static final int start = 2131297556;
    public static final int startHorizontal = 2131297557;
    public static final int startVertical = 2131297558;
    public static final int state_aspect_ratio = 2131297559;
    public static final int state_rotate = 2131297560;
    public static final int state_scale = 2131297561;
    public static final int staticLayout = 2131297562;
    public static final int staticPostLayout = 2131297563;
    public static final int statusBar = 2131297564;
    public static final int status_bar_latest_event_content = 2131297565;
    public static final int stop = 2131297566;
    public static final int stretch = 2131297567;
    public static final int submenuarrow = 2131297568;
    public static final int submit_area = 2131297569;
    public static final int successIcon = 2131297570;
    public static final int tabMode = 2131297571;
    /**
     * Used as a tag key rather than a view's own ID. Its value has to stay unique within this
     * table so no view ID collides with it.
     */
    public static final int tag_transition_group = 2131297573;
    public static final int tag_unhandled_key_event_manager = 2131297574;
    public static final int tag_unhandled_key_listeners = 2131297575;
    public static final int text = 2131297576;
    public static final int text2 = 2131297577;
    public static final int textSpacerNoButtons = 2131297580;
    public static final int textSpacerNoTitle = 2131297581;
    public static final int text_input_password_toggle = 2131297588;
    public static final int text_name = 2131297589;
    public static final int text_view_rotate = 2131297590;
    public static final int text_view_scale = 2131297591;
    public static final int textinput_counter = 2131297592;
    public static final int textinput_error = 2131297593;
    public static final int textinput_helper_text = 2131297594;
    public static final int third_app_dl_progress_text = 2131297595;
    public static final int third_app_dl_progressbar = 2131297596;
    public static final int third_app_warn_text = 2131297597;
    public static final int time = 2131297598;
    public static final int timepicker = 2131297599;
    public static final int title = 2131297600;
    public static final int titleDividerNoCustom = 2131297601;
    public static final int title_template = 2131297603;
    public static final int toast_icon = 2131297604;
    public static final int toast_root = 2131297605;
    public static final int toast_text = 2131297606;
    public static final int toolbar = 2131297608;
    public static final int toolbar_title = 2131297609;
    /**
     * top (2131297610) and TOP (2131296297) are separate IDs.
     */
    public static final int top = 2131297610;
    public static final int topPanel = 2131297611;
    public static final int touch_outside = 2131297612;
    public static final int transition_current_scene = 2131297615;
    public static final int transition_layout_save = 2131297616;
    public static final int transition_position = 2131297617;
    public static final int transition_scene_layoutid_cache = 2131297618;
    public static final int transition_transform = 2131297619;
    public static final int tree_items = 2131297620;
    /**
     * triangle (2131297621) is separate from TRIANGLE (2131296298).
     */
    public static final int triangle = 2131297621;
    public static final int tvAlert = 2131297622;
    public static final int tvAlertCancel = 2131297623;
    public static final int tvAlertMsg = 2131297624;
    public static final int tvAlertTitle = 2131297625;
    public static final int tvTitle = 2131297627;
    public static final int tv_PlayPause = 2131297642;
    public static final int tv_Quit = 2131297643;
    public static final int tv_Stop = 2131297644;
    public static final int tv_add = 2131297648;
    public static final int tv_birth_place = 2131297695;
    public static final int tv_cancel = 2131297704;
    public static final int tv_commit = 2131297747;
    public static final int tv_confrim = 2131297756;
    public static final int tv_content = 2131297764;
    public static final int tv_current_address = 2131297788;
    public static final int tv_current_address_detail = 2131297789;
    public static final int tv_debug_name = 2131297799;
    public static final int tv_delete = 2131297801;
    public static final int tv_dept = 2131297802;
    public static final int tv_duration = 2131297816;
    public static final int tv_edu = 2131297819;
    public static final int tv_empty = 2131297831;
    public static final int tv_folder_name = 2131297868;
    public static final int tv_forget_pwd = 2131297869;
    public static final int tv_get_code = 2131297872;
    public static final int tv_get_sms = 2131297873;
    public static final int tv_gradate_school = 2131297874;
    public static final int tv_group_text = 2131297875;
    public static final int tv_header_title = 2131297880;
    public static final int tv_hit_content = 2131297886;
    public static final int tv_home_address = 2131297887;
    public static final int tv_home_address_detail = 2131297888;
    public static final int tv_id_card = 2131297899;
    public static final int tv_img_num = 2131297900;
    public static final int tv_isGif = 2131297907;
    public static final int tv_job = 2131297912;
    public static final int tv_join_time = 2131297914;
    public static final int tv_long_chart = 2131297931;
    public static final int tv_major = 2131297933;
    public static final int tv_married = 2131297935;
    public static final int tv_message = 2131297939;
    public static final int tv_musicStatus = 2131297963;
    public static final int tv_musicTime = 2131297964;
    public static final int tv_musicTotal = 2131297965;
    public static final int tv_name = 2131297966;
    public static final int tv_name_star = 2131297970;
    public static final int tv_ok = 2131297984;
    public static final int tv_password_star = 2131297991;
    public static final int tv_phone = 2131298007;
    public static final int tv_phone_star = 2131298008;
    public static final int tv_prompt = 2131298034;
    public static final int tv_prompt_phone = 2131298035;
    public static final int tv_release_name = 2131298069;
    public static final int tv_retry = 2131298086;
    public static final int tv_sex = 2131298113;
    public static final int tv_sign = 2131298125;
    public static final int tv_sms = 2131298129;
    public static final int tv_sms_login = 2131298130;
    public static final int tv_sms_time = 2131298131;
    public static final int tv_star = 2131298137;
    public static final int tv_status_empty_content = 2131298146;
    public static final int tv_status_error_content = 2131298147;
    public static final int tv_status_loading_content = 2131298148;
    public static final int tv_sure = 2131298159;
    public static final int tv_tab_title = 2131298161;
    public static final int tv_tinted_spinner = 2131298181;
    public static final int tv_time = 2131298175;
    public static final int tv_title = 2131298183;
    public static final int tv_title_camera = 2131298191;
    public static final int tv_unregister_success_propmt = 2131298221;
    public static final int tv_urgent_mobile = 2131298226;
    public static final int tv_urgent_person = 2131298227;
    public static final int tv_user_code = 2131298230;
    public static final int tv_user_name = 2131298231;
    public static final int tv_user_status = 2131298232;
    public static final int tv_value = 2131298234;
    public static final int tv_verify_success = 2131298261;
    public static final int tv_we_chat_bind_status = 2131298263;
    public static final int tv_x5_core = 2131298271;
    public static final int ucrop = 2131298292;
    public static final int ucrop_frame = 2131298293;
    public static final int ucrop_mulit_photobox = 2131298294;
    public static final int ucrop_photobox = 2131298295;
    public static final int umeng_back = 2131298296;
    public static final int umeng_del = 2131298297;
    public static final int umeng_image_edge = 2131298298;
    public static final int umeng_share_btn = 2131298299;
    public static final int umeng_share_icon = 2131298300;
    public static final int umeng_socialize_follow = 2131298301;
    public static final int umeng_socialize_follow_check = 2131298302;
    public static final int umeng_socialize_share_bottom_area = 2131298303;
    public static final int umeng_socialize_share_edittext = 2131298304;
    public static final int umeng_socialize_share_titlebar = 2131298305;
    public static final int umeng_socialize_share_word_num = 2131298306;
    public static final int umeng_socialize_titlebar = 2131298307;
    public static final int umeng_title = 2131298308;
    public static final int umeng_web_title = 2131298309;
    public static final int uniform = 2131298310;
    public static final int unlabeled = 2131298311;
    public static final int up = 2131298312;
    public static final int upush_notification1 = 2131298314;
    public static final int upush_notification2 = 2131298315;
    public static final int useLogo = 2131298316;
    public static final int v_line = 2131298318;
    public static final int version = 2131298320;
    public static final int version_layout = 2131298321;
    public static final int version_textview = 2131298322;
    public static final int video_view = 2131298324;
    /**
     * view, view2, view3 and view4 are four unrelated IDs. The digit is part of the name and has
     * no arithmetic tie to the others. view2 is 2131298326, not view plus some offset you could
     * compute.
     */
    public static final int view = 2131298325;
    public static final int view2 = 2131298326;
    public static final int view3 = 2131298327;
    public static final int view4 = 2131298328;
    public static final int viewStubHorizontal = 2131298329;
    public static final int viewStubVertical = 2131298330;
    public static final int view_btn2_line = 2131298332;
    public static final int view_btn3_line = 2131298333;
    public static final int view_offset_helper = 2131298335;
    public static final int view_overlay = 2131298336;
    public static final int visible = 2131298341;
    public static final int webView = 2131298344;
    public static final int withText = 2131298345;
    public static final int wrap = 2131298346;
    public static final int wrap_content = 2131298347;
    public static final int wrapper_controls = 2131298348;
    public static final int wrapper_reset_rotate = 2131298349;
    public static final int wrapper_rotate_by_angle = 2131298350;
    public static final int wrapper_states = 2131298351;
    public static final int year = 2131298352;

    /**
     * A private constructor with no other constructor means the class is never instantiated. The
     * fields are read only as static constants, such as R$id.title.
     */
    private R$id() {
    }
}
