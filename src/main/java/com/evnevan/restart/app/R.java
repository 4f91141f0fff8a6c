package com.evnevan.restart.app;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int slide_dialog_in = 2130772000;
        public static final int slide_dialog_out = 2130772001;
        public static final int slide_in_from_left = 2130772002;
        public static final int slide_in_from_right = 2130772003;
        public static final int slide_out_to_left = 2130772004;
        public static final int slide_out_to_right = 2130772005;

        private anim() {
        }
    }

    public static final class attr {
        public static final int leftBottomRadius = 2130903559;
        public static final int leftTopRadius = 2130903560;
        public static final int radius = 2130903719;
        public static final int rightBottomRadius = 2130903730;
        public static final int rightTopRadius = 2130903731;
        public static final int showFooter = 2130903757;
        public static final int showHeader = 2130903758;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int c_10252629 = 2131034154;
        public static final int c_1041 = 2131034155;
        public static final int c_141223 = 2131034156;
        public static final int c_17 = 2131034157;
        public static final int c_18 = 2131034158;
        public static final int c_2 = 2131034159;
        public static final int c_230A1F = 2131034160;
        public static final int c_232324 = 2131034161;
        public static final int c_24CC76 = 2131034162;
        public static final int c_252629 = 2131034163;
        public static final int c_3 = 2131034164;
        public static final int c_33151515 = 2131034165;
        public static final int c_343435 = 2131034166;
        public static final int c_360 = 2131034167;
        public static final int c_41 = 2131034168;
        public static final int c_43 = 2131034169;
        public static final int c_4c4e53 = 2131034170;
        public static final int c_5 = 2131034171;
        public static final int c_533400 = 2131034172;
        public static final int c_60000000 = 2131034173;
        public static final int c_66000000 = 2131034174;
        public static final int c_6688652B = 2131034175;
        public static final int c_66E0B36C = 2131034176;
        public static final int c_66F7EAC8 = 2131034177;
        public static final int c_6B1B00 = 2131034178;
        public static final int c_6e = 2131034179;
        public static final int c_724C0C = 2131034180;
        public static final int c_727479 = 2131034181;
        public static final int c_7f = 2131034182;
        public static final int c_80 = 2131034183;
        public static final int c_87 = 2131034184;
        public static final int c_99000000 = 2131034185;
        public static final int c_9988652B = 2131034186;
        public static final int c_99E0B36C = 2131034187;
        public static final int c_99F7EAC8 = 2131034188;
        public static final int c_99ffffff = 2131034189;
        public static final int c_A48B3A = 2131034190;
        public static final int c_CCFFFFFF = 2131034191;
        public static final int c_DAC275 = 2131034192;
        public static final int c_E0B36C = 2131034193;
        public static final int c_E0B46E = 2131034194;
        public static final int c_EB = 2131034195;
        public static final int c_EB000000 = 2131034196;
        public static final int c_F5F5FC = 2131034197;
        public static final int c_F6E9C7 = 2131034198;
        public static final int c_F7E9C6 = 2131034199;
        public static final int c_FF1D1D1F = 2131034200;
        public static final int c_FF1F1F22 = 2131034201;
        public static final int c_FF252629 = 2131034202;
        public static final int c_FF2B2C2F = 2131034203;
        public static final int c_FF5B5B5B = 2131034204;
        public static final int c_FF727479 = 2131034205;
        public static final int c_FF88652B = 2131034206;
        public static final int c_FFE0B36C = 2131034207;
        public static final int c_FFF6E8C6 = 2131034208;
        public static final int c_FFF7EAC8 = 2131034209;
        public static final int c_a = 2131034210;
        public static final int c_afafb0 = 2131034211;
        public static final int c_b3 = 2131034212;
        public static final int c_btn_2 = 2131034213;
        public static final int c_btn_3 = 2131034214;
        public static final int c_c = 2131034215;
        public static final int c_cc000000 = 2131034216;
        public static final int c_d1 = 2131034217;
        public static final int c_d8 = 2131034218;
        public static final int c_ec = 2131034219;
        public static final int c_f3 = 2131034220;
        public static final int c_f5 = 2131034221;
        public static final int c_f6 = 2131034222;
        public static final int c_f8 = 2131034223;
        public static final int c_f9 = 2131034224;
        public static final int c_fc = 2131034225;
        public static final int c_filter = 2131034226;
        public static final int c_market = 2131034227;
        public static final int c_red = 2131034228;
        public static final int c_screen = 2131034229;
        public static final int c_tab_home = 2131034230;
        public static final int purple_200 = 2131034380;
        public static final int purple_500 = 2131034381;
        public static final int purple_700 = 2131034382;
        public static final int select_btn_text_color = 2131034390;
        public static final int select_tab_1 = 2131034391;
        public static final int select_tab_2 = 2131034392;
        public static final int teal_200 = 2131034399;
        public static final int teal_700 = 2131034400;
        public static final int trans = 2131034405;
        public static final int trans_50 = 2131034406;
        public static final int white = 2131034407;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_bottom_corner_1 = 2131165272;
        public static final int bg_bottom_corner_2 = 2131165273;
        public static final int bg_bottom_corner_3 = 2131165274;
        public static final int bg_bottom_corner_black = 2131165275;
        public static final int bg_corner_2 = 2131165276;
        public static final int bg_corner_2_1 = 2131165277;
        public static final int bg_corner_2_2 = 2131165278;
        public static final int bg_corner_3 = 2131165279;
        public static final int bg_corner_4 = 2131165280;
        public static final int bg_corner_5 = 2131165281;
        public static final int bg_corner_6_ec = 2131165282;
        public static final int bg_corner_black = 2131165283;
        public static final int bg_corner_bottom_white = 2131165284;
        public static final int bg_corner_f8 = 2131165285;
        public static final int bg_corner_full_3 = 2131165286;
        public static final int bg_corner_full_black = 2131165287;
        public static final int bg_corner_full_n40 = 2131165288;
        public static final int bg_corner_orange_1 = 2131165289;
        public static final int bg_corner_orange_2 = 2131165290;
        public static final int bg_corner_sub = 2131165291;
        public static final int bg_corner_top_white_6 = 2131165292;
        public static final int bg_corner_white_10 = 2131165293;
        public static final int bg_corner_white_6 = 2131165294;
        public static final int bg_full_corner_2 = 2131165295;
        public static final int bg_full_corner_3 = 2131165296;
        public static final int bg_full_corner_gray = 2131165297;
        public static final int bg_full_d8 = 2131165298;
        public static final int bg_gradient_1 = 2131165299;
        public static final int bg_gradient_3 = 2131165300;
        public static final int bg_gradient_btn = 2131165301;
        public static final int bg_gradient_btn_2 = 2131165302;
        public static final int bg_gradient_btn_un_2 = 2131165303;
        public static final int bg_gradient_btn_un_3 = 2131165304;
        public static final int bg_gradient_corner_5 = 2131165305;
        public static final int bg_gradient_v_1 = 2131165306;
        public static final int bg_index_tab = 2131165307;
        public static final int bg_index_tab_2 = 2131165308;
        public static final int bg_input = 2131165309;
        public static final int bg_input_1 = 2131165310;
        public static final int bg_input_2 = 2131165311;
        public static final int bg_pic_black = 2131165312;
        public static final int bg_pic_black_2 = 2131165313;
        public static final int bg_pic_locked = 2131165314;
        public static final int bg_top_corner_1 = 2131165315;
        public static final int bg_top_corner_f5 = 2131165316;
        public static final int bg_top_corner_trans_6 = 2131165317;
        public static final int bg_top_corner_white = 2131165318;
        public static final int c_status = 2131165327;
        public static final int ic_launcher_background = 2131165335;
        public static final int ic_launcher_foreground = 2131165336;
        public static final int icon_header_d = 2131165341;
        public static final int select_btn_gradient = 2131165377;
        public static final int select_btn_gradient_40 = 2131165378;
        public static final int select_btn_radio = 2131165379;
        public static final int select_circle_1 = 2131165380;
        public static final int select_dot_1 = 2131165381;
        public static final int select_filter = 2131165382;
        public static final int select_menu_act = 2131165383;
        public static final int select_menu_collection = 2131165384;
        public static final int select_menu_home = 2131165385;
        public static final int select_menu_market = 2131165386;
        public static final int select_menu_mine = 2131165387;
        public static final int select_radio_1 = 2131165388;
        public static final int select_triangle_1 = 2131165389;
        public static final int select_triangle_2 = 2131165390;
        public static final int select_up_down_black = 2131165391;
        public static final int shape_corner_1 = 2131165392;
        public static final int shape_corner_2 = 2131165393;
        public static final int shape_corner_full_34 = 2131165394;
        public static final int shape_line_1 = 2131165395;
        public static final int shape_line_2 = 2131165396;
        public static final int shape_line_43 = 2131165397;
        public static final int shape_line_full_1 = 2131165398;
        public static final int shape_line_select_1 = 2131165399;
        public static final int shape_progress_bg = 2131165400;
        public static final int shape_toast_bg = 2131165401;
        public static final int shape_under_line = 2131165402;
        public static final int shape_under_line_2 = 2131165403;
        public static final int shape_under_white = 2131165404;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bnv_bottom = 2131230816;
        public static final int bvp_banner = 2131230820;
        public static final int cl_root = 2131230838;
        public static final int et_code = 2131230891;
        public static final int et_id = 2131230892;
        public static final int et_idcrad = 2131230893;
        public static final int et_input = 2131230894;
        public static final int et_invite = 2131230895;
        public static final int et_name = 2131230896;
        public static final int et_phone = 2131230897;
        public static final int et_sell_price = 2131230898;
        public static final int fl_content = 2131230909;
        public static final int fragment_container = 2131230913;
        public static final int id_title = 2131230932;
        public static final int img = 2131230937;
        public static final int iv_agree = 2131230950;
        public static final int iv_author = 2131230951;
        public static final int iv_back = 2131230952;
        public static final int iv_close = 2131230953;
        public static final int iv_close_msg = 2131230954;
        public static final int iv_del = 2131230955;
        public static final int iv_header = 2131230956;
        public static final int iv_home = 2131230957;
        public static final int iv_join = 2131230958;
        public static final int iv_loading = 2131230959;
        public static final int iv_lock = 2131230960;
        public static final int iv_none = 2131230961;
        public static final int iv_only_marker = 2131230962;
        public static final int iv_open = 2131230963;
        public static final int iv_open_2 = 2131230964;
        public static final int iv_open_3 = 2131230965;
        public static final int iv_pic = 2131230966;
        public static final int iv_rank = 2131230967;
        public static final int iv_search = 2131230968;
        public static final int iv_select = 2131230969;
        public static final int iv_select_wallet = 2131230970;
        public static final int iv_select_wallet_b = 2131230971;
        public static final int iv_setting = 2131230972;
        public static final int iv_share = 2131230973;
        public static final int iv_sky = 2131230974;
        public static final int iv_top = 2131230975;
        public static final int iv_user = 2131230976;
        public static final int iv_wallet = 2131230977;
        public static final int lineIndicator = 2131230986;
        public static final int ll_author = 2131230990;
        public static final int ll_author_info = 2131230991;
        public static final int ll_bar = 2131230992;
        public static final int ll_bottom = 2131230993;
        public static final int ll_by = 2131230994;
        public static final int ll_circulation_info = 2131230995;
        public static final int ll_collection_desc = 2131230996;
        public static final int ll_copy = 2131230997;
        public static final int ll_destroy = 2131230998;
        public static final int ll_empty = 2131230999;
        public static final int ll_error = 2131231000;
        public static final int ll_extra = 2131231001;
        public static final int ll_extra_1 = 2131231002;
        public static final int ll_info = 2131231003;
        public static final int ll_invite = 2131231004;
        public static final int ll_my = 2131231005;
        public static final int ll_no_times = 2131231006;
        public static final int ll_notice = 2131231007;
        public static final int ll_owner_info = 2131231008;
        public static final int ll_pic = 2131231009;
        public static final int ll_price_info = 2131231010;
        public static final int ll_rank = 2131231011;
        public static final int ll_right = 2131231012;
        public static final int ll_root = 2131231013;
        public static final int ll_rule = 2131231014;
        public static final int ll_rule_bottom = 2131231015;
        public static final int ll_show_filter = 2131231016;
        public static final int ll_show_user = 2131231017;
        public static final int ll_tab = 2131231018;
        public static final int ll_tag = 2131231019;
        public static final int ll_title = 2131231020;
        public static final int ll_top = 2131231021;
        public static final int ll_wallet_b = 2131231022;
        public static final int m_refresh = 2131231028;
        public static final int m_refresh_blind = 2131231029;
        public static final int nsv = 2131231097;
        public static final int rl_follow = 2131231126;
        public static final int rootView = 2131231127;
        public static final int rv_1 = 2131231130;
        public static final int rv_2 = 2131231131;
        public static final int rv_3 = 2131231132;
        public static final int rv_filter = 2131231133;
        public static final int rv_footer = 2131231134;
        public static final int rv_header = 2131231135;
        public static final int rv_left = 2131231136;
        public static final int rv_list = 2131231137;
        public static final int rv_right = 2131231138;
        public static final int srl = 2131231183;
        public static final int tab_act = 2131231203;
        public static final int tab_collection = 2131231204;
        public static final int tab_home = 2131231205;
        public static final int tab_mine = 2131231206;
        public static final int title_bar = 2131231243;
        public static final int toast_message = 2131231245;
        public static final int tv_1 = 2131231258;
        public static final int tv_2 = 2131231259;
        public static final int tv_activity = 2131231260;
        public static final int tv_agree = 2131231261;
        public static final int tv_all_number = 2131231262;
        public static final int tv_auth = 2131231263;
        public static final int tv_author = 2131231264;
        public static final int tv_author_desc = 2131231265;
        public static final int tv_blind = 2131231266;
        public static final int tv_brand_name = 2131231267;
        public static final int tv_by = 2131231268;
        public static final int tv_by_price = 2131231269;
        public static final int tv_cancel = 2131231270;
        public static final int tv_cancel_2 = 2131231271;
        public static final int tv_chain = 2131231272;
        public static final int tv_circular_num = 2131231273;
        public static final int tv_code = 2131231274;
        public static final int tv_collection = 2131231275;
        public static final int tv_collection_desc = 2131231276;
        public static final int tv_commit = 2131231277;
        public static final int tv_compose = 2131231278;
        public static final int tv_confirm = 2131231279;
        public static final int tv_content = 2131231280;
        public static final int tv_continue = 2131231281;
        public static final int tv_copy = 2131231282;
        public static final int tv_copy_1 = 2131231283;
        public static final int tv_copy_2 = 2131231284;
        public static final int tv_copy_3 = 2131231285;
        public static final int tv_copy_4 = 2131231286;
        public static final int tv_count = 2131231287;
        public static final int tv_debug = 2131231288;
        public static final int tv_desc = 2131231289;
        public static final int tv_dis_1 = 2131231290;
        public static final int tv_dis_2 = 2131231291;
        public static final int tv_edit_name = 2131231292;
        public static final int tv_empty = 2131231293;
        public static final int tv_err_tip = 2131231294;
        public static final int tv_error = 2131231295;
        public static final int tv_filter = 2131231296;
        public static final int tv_follow = 2131231297;
        public static final int tv_follow_num = 2131231298;
        public static final int tv_fuel_fee = 2131231299;
        public static final int tv_get_money = 2131231300;
        public static final int tv_give = 2131231301;
        public static final int tv_give_id = 2131231302;
        public static final int tv_give_user_id = 2131231303;
        public static final int tv_go_give = 2131231304;
        public static final int tv_hash = 2131231305;
        public static final int tv_header = 2131231306;
        public static final int tv_home = 2131231307;
        public static final int tv_id = 2131231308;
        public static final int tv_invite = 2131231309;
        public static final int tv_invite_code = 2131231310;
        public static final int tv_invite_num = 2131231311;
        public static final int tv_issue = 2131231312;
        public static final int tv_issue_time = 2131231313;
        public static final int tv_join = 2131231314;
        public static final int tv_last = 2131231315;
        public static final int tv_left = 2131231316;
        public static final int tv_license = 2131231317;
        public static final int tv_limit_num = 2131231318;
        public static final int tv_login = 2131231319;
        public static final int tv_logout = 2131231320;
        public static final int tv_look = 2131231321;
        public static final int tv_look_circulation = 2131231322;
        public static final int tv_market_b = 2131231323;
        public static final int tv_market_c = 2131231324;
        public static final int tv_money = 2131231325;
        public static final int tv_name = 2131231326;
        public static final int tv_no = 2131231327;
        public static final int tv_notice_time = 2131231328;
        public static final int tv_num = 2131231329;
        public static final int tv_number = 2131231330;
        public static final int tv_online = 2131231331;
        public static final int tv_only = 2131231332;
        public static final int tv_open = 2131231333;
        public static final int tv_open_wallet = 2131231334;
        public static final int tv_order = 2131231335;
        public static final int tv_order_id = 2131231336;
        public static final int tv_orderid = 2131231337;
        public static final int tv_owner_name = 2131231338;
        public static final int tv_pay = 2131231339;
        public static final int tv_phone = 2131231340;
        public static final int tv_poster = 2131231341;
        public static final int tv_price = 2131231342;
        public static final int tv_put = 2131231344;
        public static final int tv_rank = 2131231345;
        public static final int tv_recharge = 2131231346;
        public static final int tv_recharge_b = 2131231347;
        public static final int tv_reset = 2131231348;
        public static final int tv_right = 2131231349;
        public static final int tv_rule = 2131231350;
        public static final int tv_save = 2131231351;
        public static final int tv_score = 2131231352;
        public static final int tv_score_record = 2131231353;
        public static final int tv_search = 2131231354;
        public static final int tv_sell = 2131231355;
        public static final int tv_service_fee = 2131231356;
        public static final int tv_share = 2131231357;
        public static final int tv_status = 2131231358;
        public static final int tv_sub_title = 2131231359;
        public static final int tv_sure = 2131231360;
        public static final int tv_tag = 2131231361;
        public static final int tv_text = 2131231362;
        public static final int tv_time = 2131231363;
        public static final int tv_tip = 2131231364;
        public static final int tv_tips = 2131231365;
        public static final int tv_title = 2131231366;
        public static final int tv_title_1 = 2131231367;
        public static final int tv_title_2 = 2131231368;
        public static final int tv_title_3 = 2131231369;
        public static final int tv_type = 2131231370;
        public static final int tv_user = 2131231371;
        public static final int tv_user_id = 2131231372;
        public static final int tv_verify = 2131231373;
        public static final int tv_version = 2131231374;
        public static final int tv_wallet = 2131231375;
        public static final int tv_wallet_b = 2131231376;
        public static final int v_1 = 2131231382;
        public static final int v_2 = 2131231383;
        public static final int v_3 = 2131231384;
        public static final int v_bg = 2131231385;
        public static final int v_bottom = 2131231386;
        public static final int v_dis = 2131231387;
        public static final int v_empty = 2131231388;
        public static final int v_line = 2131231389;
        public static final int v_line_2 = 2131231390;
        public static final int v_line_3 = 2131231391;
        public static final int viewPager = 2131231392;
        public static final int view_web = 2131231397;
        public static final int vp_root = 2131231400;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_common = 2131427356;
        public static final int activity_main = 2131427357;
        public static final int activity_main_wine = 2131427358;
        public static final int banner_img_layout = 2131427359;
        public static final int banner_view_layout = 2131427360;
        public static final int dialog_auth = 2131427377;
        public static final int dialog_bottom_common = 2131427378;
        public static final int dialog_change_mode = 2131427379;
        public static final int dialog_circulation = 2131427380;
        public static final int dialog_common = 2131427381;
        public static final int dialog_edit_name = 2131427382;
        public static final int dialog_filter = 2131427383;
        public static final int dialog_give = 2131427384;
        public static final int dialog_give_msg = 2131427385;
        public static final int dialog_login = 2131427386;
        public static final int dialog_pay_type = 2131427387;
        public static final int dialog_rules = 2131427388;
        public static final int dialog_show_put_market = 2131427389;
        public static final int dialog_suc_fail = 2131427390;
        public static final int fm_dialog_progress = 2131427391;
        public static final int item_activity = 2131427392;
        public static final int item_all_number = 2131427393;
        public static final int item_circulation = 2131427394;
        public static final int item_collection_sub = 2131427395;
        public static final int item_has_collection = 2131427396;
        public static final int item_home_portfolio = 2131427397;
        public static final int item_market = 2131427398;
        public static final int item_market_filter = 2131427399;
        public static final int item_my_gift = 2131427400;
        public static final int item_my_invite = 2131427401;
        public static final int item_order_info = 2131427402;
        public static final int item_rank = 2131427403;
        public static final int item_score_record = 2131427404;
        public static final int item_screen = 2131427405;
        public static final int item_search_history = 2131427406;
        public static final int layout_portfolio_tag = 2131427407;
        public static final int layout_refresh = 2131427408;
        public static final int layout_start = 2131427409;
        public static final int my_view_toast = 2131427453;
        public static final int page_activity = 2131427469;
        public static final int page_all_number = 2131427470;
        public static final int page_collection = 2131427471;
        public static final int page_detail_collection = 2131427472;
        public static final int page_give_result = 2131427473;
        public static final int page_home = 2131427474;
        public static final int page_invite = 2131427475;
        public static final int page_join_us = 2131427476;
        public static final int page_look_order = 2131427477;
        public static final int page_market = 2131427478;
        public static final int page_market_detail = 2131427479;
        public static final int page_mine = 2131427480;
        public static final int page_my_gift = 2131427481;
        public static final int page_my_invite = 2131427482;
        public static final int page_my_sub_blind_detail = 2131427483;
        public static final int page_my_sub_collection = 2131427484;
        public static final int page_my_sub_collection_detail = 2131427485;
        public static final int page_open_blind = 2131427486;
        public static final int page_order = 2131427487;
        public static final int page_pay_rresult = 2131427488;
        public static final int page_put_market = 2131427489;
        public static final int page_rank = 2131427490;
        public static final int page_rule = 2131427491;
        public static final int page_score_record = 2131427492;
        public static final int page_search = 2131427493;
        public static final int page_setting = 2131427494;
        public static final int page_sub_collection = 2131427495;
        public static final int page_web = 2131427496;
        public static final int pop_screen = 2131427497;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_home_bottom = 2131492866;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int bg_detail = 2131558400;
        public static final int bg_setting = 2131558401;
        public static final int bg_sky = 2131558402;
        public static final int bg_start = 2131558403;
        public static final int bg_wallet = 2131558404;
        public static final int ic_banner_point = 2131558405;
        public static final int ic_banner_point_press = 2131558406;
        public static final int ic_launcher = 2131558407;
        public static final int ic_launcher_round = 2131558408;
        public static final int icon_2_home = 2131558409;
        public static final int icon_activitt = 2131558410;
        public static final int icon_activity_2 = 2131558411;
        public static final int icon_activity_un = 2131558412;
        public static final int icon_arrow_right = 2131558413;
        public static final int icon_arrow_right_gray = 2131558414;
        public static final int icon_arrow_right_red = 2131558415;
        public static final int icon_arrow_right_white = 2131558416;
        public static final int icon_auth_2 = 2131558417;
        public static final int icon_auth_name = 2131558418;
        public static final int icon_back = 2131558419;
        public static final int icon_btn_no = 2131558420;
        public static final int icon_btn_yes = 2131558421;
        public static final int icon_cancel = 2131558422;
        public static final int icon_chain = 2131558423;
        public static final int icon_clock = 2131558424;
        public static final int icon_close_black = 2131558425;
        public static final int icon_collection = 2131558426;
        public static final int icon_collection_log = 2131558427;
        public static final int icon_collection_s = 2131558428;
        public static final int icon_copy = 2131558429;
        public static final int icon_del = 2131558430;
        public static final int icon_destroy = 2131558431;
        public static final int icon_dot_select = 2131558432;
        public static final int icon_dot_unselect = 2131558433;
        public static final int icon_down_bliack = 2131558434;
        public static final int icon_empty_collection = 2131558435;
        public static final int icon_error = 2131558436;
        public static final int icon_filter = 2131558437;
        public static final int icon_filter_select = 2131558438;
        public static final int icon_give = 2131558439;
        public static final int icon_header = 2131558440;
        public static final int icon_header_2 = 2131558441;
        public static final int icon_home = 2131558442;
        public static final int icon_home_s = 2131558443;
        public static final int icon_join = 2131558444;
        public static final int icon_locked = 2131558445;
        public static final int icon_lodding = 2131558446;
        public static final int icon_logo = 2131558447;
        public static final int icon_logout = 2131558448;
        public static final int icon_mine = 2131558449;
        public static final int icon_mine_s = 2131558450;
        public static final int icon_my_order = 2131558451;
        public static final int icon_notice = 2131558452;
        public static final int icon_notice_2 = 2131558453;
        public static final int icon_ok = 2131558454;
        public static final int icon_pay_wallet = 2131558455;
        public static final int icon_phone = 2131558456;
        public static final int icon_rank_1 = 2131558457;
        public static final int icon_rank_2 = 2131558458;
        public static final int icon_rank_3 = 2131558459;
        public static final int icon_right = 2131558460;
        public static final int icon_right_2 = 2131558461;
        public static final int icon_search_w = 2131558462;
        public static final int icon_select_1 = 2131558463;
        public static final int icon_select_2 = 2131558464;
        public static final int icon_sell = 2131558465;
        public static final int icon_sell_out = 2131558466;
        public static final int icon_setting = 2131558467;
        public static final int icon_share = 2131558468;
        public static final int icon_share_2 = 2131558469;
        public static final int icon_start = 2131558470;
        public static final int icon_success = 2131558471;
        public static final int icon_trangle_org_up = 2131558472;
        public static final int icon_triangle_black = 2131558473;
        public static final int icon_triangle_green = 2131558474;
        public static final int icon_triangle_white = 2131558475;
        public static final int icon_unselect_1 = 2131558476;
        public static final int icon_unselect_2 = 2131558477;
        public static final int icon_up_black = 2131558478;
        public static final int icon_update = 2131558479;
        public static final int icon_update_2 = 2131558480;
        public static final int icon_wallet = 2131558481;
        public static final int img = 2131558482;
        public static final int pic_join = 2131558483;
        public static final int pic_open_box = 2131558484;
        public static final int tab_market = 2131558485;
        public static final int tab_market_s = 2131558486;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689503;
        public static final int invite_rule = 2131689524;
        public static final int tip_market = 2131689608;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131755016;
        public static final int AppTheme = 2131755017;
        public static final int AppTheme_CommonActivity = 2131755018;
        public static final int AppTheme_Dialog = 2131755019;
        public static final int AppTheme_Dialog_Button = 2131755020;
        public static final int AppTheme_Dialog_ButtonPrimary = 2131755021;
        public static final int AppTheme_Dialog_Content = 2131755022;
        public static final int AppTheme_Dialog_Title = 2131755023;
        public static final int AppTheme_MainActivity = 2131755024;
        public static final int AppTheme_OtherActivity = 2131755025;
        public static final int AppTheme_StartActivity = 2131755026;
        public static final int AppTheme_TextAppearance = 2131755027;
        public static final int AppTheme_WelcomeActivity = 2131755028;
        public static final int CollapsedAppBar = 2131755252;
        public static final int ExpandedAppBar = 2131755254;
        public static final int SheetStyle = 2131755317;
        public static final int Theme_DAO = 2131755441;
        public static final int TransparentBottomSheetStyle = 2131755546;
        public static final int activityAnimation = 2131755753;
        public static final int alert_dialog = 2131755754;
        public static final int bnv_text = 2131755755;
        public static final int commonBtn = 2131755756;
        public static final int myDialog = 2131755758;
        public static final int sheetDialog = 2131755759;
        public static final int tabTextStyle = 2131755760;
        public static final int tabTextStyleTwo = 2131755761;
        public static final int toolbarTextStyle = 2131755762;

        private style() {
        }
    }

    public static final class styleable {
        public static final int refreshLayout_showFooter = 0;
        public static final int refreshLayout_showHeader = 1;
        public static final int roundImage_leftBottomRadius = 0;
        public static final int roundImage_leftTopRadius = 1;
        public static final int roundImage_radius = 2;
        public static final int roundImage_rightBottomRadius = 3;
        public static final int roundImage_rightTopRadius = 4;
        public static final int[] refreshLayout = {attr.showFooter, attr.showHeader};
        public static final int[] roundImage = {attr.leftBottomRadius, attr.leftTopRadius, attr.radius, attr.rightBottomRadius, attr.rightTopRadius};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2131886080;
        public static final int provider_paths = 2131886081;

        private xml() {
        }
    }
}
