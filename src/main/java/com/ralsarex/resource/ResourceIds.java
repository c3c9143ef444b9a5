/*
 * Holds integer resource identifiers in nested constant classes, one for each kind of resource:
 * strings, layouts, view ids, drawables, dimensions, colours, animations and styles. Callers read
 * them by qualified name, such as ResourceIds.Layout.tb_munion_aditem. There are no methods, and
 * every field is a static final int, so these values are the only state. All but one are
 * compile-time constants, which the Java compiler copies into each class that reads them. The one
 * exception is assigned in a static block and is read at run time. Within each nested class, every
 * value has the same upper 16 bits.
 */
package com.ralsarex.resource;

/**
 * Every member is static, so no instance of this class or of its nested classes is ever needed. A
 * constant edited here reaches another class only when that class is recompiled, because its old
 * value was copied into that class's bytecode. Any int field here can be passed where another kind
 * is expected, since the type system does not separate them. Only the upper half of the value
 * shows the group: 0x7f080014 >>> 16 is 0x7f08, the prefix shared by every String field and by no
 * other group.
 */
public final class ResourceIds {

	/******************** string ********************/
	public static final class String {
	
		/**
		 * Because this nested class is named String, the simple name String anywhere inside
		 * ResourceIds means this class and not java.lang.String. Code added to this file that
		 * needs text must therefore write java.lang.String in full. Fields are sorted by name, not
		 * by value, so 0x7f080085 two lines below comes before 0x7f08001e.
		 */
		public static final int app_name = 0x7f080014;
		/**
		 * The four names sharing this prefix take the consecutive values 0x7f080072 to 0x7f080075,
		 * in the same order as their names.
		 */
		public static final int pull_to_refresh_pull_label = 0x7f080072;
		public static final int pull_to_refresh_refreshing_label = 0x7f080073;
		public static final int pull_to_refresh_release_label = 0x7f080074;
		public static final int pull_to_refresh_tap_label = 0x7f080075;
		public static final int tb_munion_tip_download_prefix = 0x7f080085;
		/**
		 * From here to the entry before the icon field, the values climb by one per line, from
		 * 0x7f08001e to 0x7f08002b. That makes 14 fields with no gap and no repeat.
		 */
		public static final int umeng_common_action_cancel = 0x7f08001e;
		public static final int umeng_common_action_continue = 0x7f08001f;
		public static final int umeng_common_action_info_exist = 0x7f080020;
		public static final int umeng_common_action_pause = 0x7f080021;
		public static final int umeng_common_download_failed = 0x7f080022;
		public static final int umeng_common_download_finish = 0x7f080023;
		public static final int umeng_common_download_notification_prefix = 0x7f080024;
		/**
		 * 0x7f0800ab breaks the run around it. Position in this list follows the alphabet, so it
		 * says nothing about where a value falls numerically.
		 */
		public static final int umeng_common_icon = 0x7f0800ab;
		public static final int umeng_common_info_interrupt = 0x7f080025;
		public static final int umeng_common_network_break_alert = 0x7f080026;
		public static final int umeng_common_patch_finish = 0x7f080027;
		public static final int umeng_common_pause_notification_prefix = 0x7f080028;
		public static final int umeng_common_silent_download_finish = 0x7f080029;
		public static final int umeng_common_start_download_notification = 0x7f08002a;
		public static final int umeng_common_start_patch_notification = 0x7f08002b;
		/**
		 * From here to the end of the class, values go up by exactly one per field, from
		 * 0x7f0800ac to 0x7f0800f8. That is 0xf8 − 0xac + 1 = 77 fields. A name inserted in
		 * alphabetical order here would not continue that one-step progression.
		 */
		public static final int umeng_example_home_btn_plus = 0x7f0800ac;
		public static final int umeng_socialize_back = 0x7f0800ad;
		public static final int umeng_socialize_cancel_btn_str = 0x7f0800ae;
		public static final int umeng_socialize_comment = 0x7f0800af;
		public static final int umeng_socialize_comment_detail = 0x7f0800b0;
		public static final int umeng_socialize_content_hint = 0x7f0800b1;
		public static final int umeng_socialize_friends = 0x7f0800b2;
		public static final int umeng_socialize_img_des = 0x7f0800b3;
		public static final int umeng_socialize_login = 0x7f0800b4;
		public static final int umeng_socialize_login_qq = 0x7f0800b5;
		public static final int umeng_socialize_mail = 0x7f0800b6;
		public static final int umeng_socialize_msg_hor = 0x7f0800b7;
		public static final int umeng_socialize_msg_min = 0x7f0800b8;
		public static final int umeng_socialize_msg_sec = 0x7f0800b9;
		public static final int umeng_socialize_near_At = 0x7f0800ba;
		public static final int umeng_socialize_network_break_alert = 0x7f0800bb;
		public static final int umeng_socialize_send = 0x7f0800bc;
		public static final int umeng_socialize_send_btn_str = 0x7f0800bd;
		public static final int umeng_socialize_share = 0x7f0800be;
		public static final int umeng_socialize_share_content = 0x7f0800bf;
		public static final int umeng_socialize_sina = 0x7f0800c0;
		public static final int umeng_socialize_sms = 0x7f0800c1;
		public static final int umeng_socialize_text_add_custom_platform = 0x7f0800c2;
		/**
		 * Like every other field in this class, this is only an int identifier for a string entry,
		 * not the text itself. Reading it yields 0x7f0800c3, not any characters.
		 */
		public static final int umeng_socialize_text_alipay_key = 0x7f0800c3;
		public static final int umeng_socialize_text_authorize = 0x7f0800c4;
		public static final int umeng_socialize_text_choose_account = 0x7f0800c5;
		public static final int umeng_socialize_text_comment_hint = 0x7f0800c6;
		public static final int umeng_socialize_text_douban_key = 0x7f0800c7;
		public static final int umeng_socialize_text_evernote_key = 0x7f0800c8;
		public static final int umeng_socialize_text_facebook_key = 0x7f0800c9;
		public static final int umeng_socialize_text_flickr_key = 0x7f0800ca;
		public static final int umeng_socialize_text_foursquare_key = 0x7f0800cb;
		public static final int umeng_socialize_text_friend_list = 0x7f0800cc;
		public static final int umeng_socialize_text_googleplus_key = 0x7f0800cd;
		public static final int umeng_socialize_text_instagram_key = 0x7f0800ce;
		public static final int umeng_socialize_text_kakao_key = 0x7f0800cf;
		public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f0800d0;
		public static final int umeng_socialize_text_line_key = 0x7f0800d1;
		public static final int umeng_socialize_text_linkedin_key = 0x7f0800d2;
		public static final int umeng_socialize_text_loading_message = 0x7f0800d3;
		public static final int umeng_socialize_text_login_fail = 0x7f0800d4;
		public static final int umeng_socialize_text_pinterest_key = 0x7f0800d5;
		public static final int umeng_socialize_text_pocket_key = 0x7f0800d6;
		public static final int umeng_socialize_text_qq_key = 0x7f0800d7;
		public static final int umeng_socialize_text_qq_zone_key = 0x7f0800d8;
		public static final int umeng_socialize_text_renren_key = 0x7f0800d9;
		public static final int umeng_socialize_text_sina_key = 0x7f0800da;
		public static final int umeng_socialize_text_tencent_key = 0x7f0800db;
		public static final int umeng_socialize_text_tencent_no_connection = 0x7f0800dc;
		public static final int umeng_socialize_text_tencent_no_install = 0x7f0800dd;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f0800de;
		public static final int umeng_socialize_text_tencent_version_no_match = 0x7f0800df;
		public static final int umeng_socialize_text_tumblr_key = 0x7f0800e0;
		public static final int umeng_socialize_text_twitter_key = 0x7f0800e1;
		public static final int umeng_socialize_text_ucenter = 0x7f0800e2;
		public static final int umeng_socialize_text_unauthorize = 0x7f0800e3;
		public static final int umeng_socialize_text_visitor = 0x7f0800e4;
		public static final int umeng_socialize_text_waitting = 0x7f0800e5;
		public static final int umeng_socialize_text_waitting_message = 0x7f0800e6;
		public static final int umeng_socialize_text_waitting_qq = 0x7f0800e7;
		public static final int umeng_socialize_text_waitting_qzone = 0x7f0800e8;
		public static final int umeng_socialize_text_waitting_redirect = 0x7f0800e9;
		public static final int umeng_socialize_text_waitting_share = 0x7f0800ea;
		public static final int umeng_socialize_text_waitting_weixin = 0x7f0800eb;
		public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0800ec;
		public static final int umeng_socialize_text_waitting_yixin = 0x7f0800ed;
		public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0800ee;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7f0800ef;
		public static final int umeng_socialize_text_weixin_key = 0x7f0800f0;
		public static final int umeng_socialize_text_whatsapp_key = 0x7f0800f1;
		public static final int umeng_socialize_text_ydnote_key = 0x7f0800f2;
		public static final int umeng_socialize_text_yixin_key = 0x7f0800f3;
		public static final int umeng_socialize_text_yixincircle_key = 0x7f0800f4;
		/**
		 * Names that differ only in a middle word, such as tip_blacklist and tip_loginfailed,
		 * still have separate values, 0x7f0800f5 and 0x7f0800f6. Copying a line to add an entry
		 * needs both the name and the number changed.
		 */
		public static final int umeng_socialize_tip_blacklist = 0x7f0800f5;
		public static final int umeng_socialize_tip_loginfailed = 0x7f0800f6;
		public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0800f7;
		public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0800f8;
	}

	/******************** layout ********************/
	public static final class Layout {
	
		/**
		 * The first value is 0x7f040183. The rest run from 0x7f040185 to 0x7f040190, which is
		 * 0x190 − 0x185 + 1 = 12 fields. No field here uses 0x7f040184.
		 */
		public static final int tb_munion_aditem = 0x7f040183;
		public static final int umeng_common_download_notification = 0x7f040185;
		public static final int umeng_socialize_base_alert_dialog = 0x7f040186;
		public static final int umeng_socialize_base_alert_dialog_button = 0x7f040187;
		public static final int umeng_socialize_failed_load_page = 0x7f040188;
		public static final int umeng_socialize_full_alert_dialog = 0x7f040189;
		public static final int umeng_socialize_full_alert_dialog_item = 0x7f04018a;
		public static final int umeng_socialize_full_curtain = 0x7f04018b;
		public static final int umeng_socialize_oauth_dialog = 0x7f04018c;
		public static final int umeng_socialize_post_share = 0x7f04018d;
		public static final int umeng_socialize_shareboard_item = 0x7f04018e;
		public static final int umeng_socialize_simple_spinner_item = 0x7f04018f;
		/**
		 * The spelling titile is the field name as callers must write it. Renaming it changes
		 * every qualified reference to this constant.
		 */
		public static final int umeng_socialize_titile_bar = 0x7f040190;
	}

	/******************** id ********************/
	public static final class Id {
	
		/**
		 * Id values fill 0x7f0f04a1 through 0x7f0f04d5 with each number used exactly once, across
		 * 53 fields. The alphabetical order scatters them, so this first field holds the lowest
		 * value while the highest, 0x7f0f04d5, sits near the end.
		 */
		public static final int ad_image = 0x7f0f04a1;
		public static final int progress_bar_parent = 0x7f0f04bc;
		public static final int umeng_common_icon_view = 0x7f0f04a2;
		public static final int umeng_common_notification = 0x7f0f04a6;
		public static final int umeng_common_notification_controller = 0x7f0f04a3;
		public static final int umeng_common_progress_bar = 0x7f0f04a9;
		public static final int umeng_common_progress_text = 0x7f0f04a8;
		public static final int umeng_common_rich_notification_cancel = 0x7f0f04a5;
		public static final int umeng_common_rich_notification_continue = 0x7f0f04a4;
		public static final int umeng_common_title = 0x7f0f04a7;
		public static final int umeng_socialize_alert_body = 0x7f0f04ab;
		public static final int umeng_socialize_alert_button = 0x7f0f04ad;
		public static final int umeng_socialize_alert_footer = 0x7f0f04ac;
		public static final int umeng_socialize_first_area = 0x7f0f04b1;
		public static final int umeng_socialize_first_area_title = 0x7f0f04b0;
		public static final int umeng_socialize_follow = 0x7f0f04b9;
		/**
		 * A Drawable field has this same name with the value 0x7f02023a. The two are told apart
		 * only by the enclosing class in the qualified name, or by the upper halves, 0x7f0f here
		 * and 0x7f02 there.
		 */
		public static final int umeng_socialize_follow_check = 0x7f0f04ba;
		public static final int umeng_socialize_follow_layout = 0x7f0f04c0;
		public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0f04b7;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0f04b4;
		public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0f04b6;
		public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0f04b5;
		/**
		 * Drawable also has a field of this name, 0x7f020240. Reading the unqualified name is
		 * ambiguous only where both nested classes are statically imported, and the compiler then
		 * rejects the bare use.
		 */
		public static final int umeng_socialize_location_ic = 0x7f0f04c2;
		public static final int umeng_socialize_location_progressbar = 0x7f0f04c3;
		public static final int umeng_socialize_second_area = 0x7f0f04b3;
		public static final int umeng_socialize_second_area_title = 0x7f0f04b2;
		public static final int umeng_socialize_share_at = 0x7f0f04c4;
		public static final int umeng_socialize_share_bottom_area = 0x7f0f04bf;
		public static final int umeng_socialize_share_edittext = 0x7f0f04c9;
		public static final int umeng_socialize_share_image = 0x7f0f04c5;
		public static final int umeng_socialize_share_location = 0x7f0f04c1;
		public static final int umeng_socialize_share_previewImg = 0x7f0f04c6;
		public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0f04c8;
		public static final int umeng_socialize_share_previewImg_remove = 0x7f0f04c7;
		public static final int umeng_socialize_share_root = 0x7f0f04bd;
		public static final int umeng_socialize_share_titlebar = 0x7f0f04be;
		public static final int umeng_socialize_share_word_num = 0x7f0f04ca;
		public static final int umeng_socialize_shareboard_image = 0x7f0f04cb;
		public static final int umeng_socialize_shareboard_pltform_name = 0x7f0f04cc;
		public static final int umeng_socialize_spinner_img = 0x7f0f04cd;
		public static final int umeng_socialize_spinner_txt = 0x7f0f04ce;
		public static final int umeng_socialize_tipinfo = 0x7f0f04aa;
		public static final int umeng_socialize_title = 0x7f0f04ae;
		public static final int umeng_socialize_title_bar_leftBt = 0x7f0f04cf;
		public static final int umeng_socialize_title_bar_middleTv = 0x7f0f04d0;
		public static final int umeng_socialize_title_bar_middle_tab = 0x7f0f04d1;
		public static final int umeng_socialize_title_bar_rightBt = 0x7f0f04d4;
		public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0f04d5;
		public static final int umeng_socialize_title_middle_left = 0x7f0f04d2;
		public static final int umeng_socialize_title_middle_right = 0x7f0f04d3;
		public static final int umeng_socialize_titlebar = 0x7f0f04b8;
		/**
		 * Names here keep their mixed case, as in ScrollView and webView below. Java field names
		 * are case-sensitive, so callers must match them exactly.
		 */
		public static final int umeng_xp_ScrollView = 0x7f0f04af;
		public static final int webView = 0x7f0f04bb;
	}

	/******************** drawable ********************/
	public static final class Drawable {
	
		/**
		 * Values in this class are unevenly spaced at first: 0x7f0200b5, 0x7f0200ca, then the
		 * statically assigned field and 0x7f0201fd.
		 */
		public static final int gradient = 0x7f0200b5;
		public static final int ic_logo = 0x7f0200ca;
		/**
		 * This is a blank final with no initializer, so the static block at the end of this class
		 * must assign it exactly once, or the class does not compile. Because it is not a constant
		 * expression, it cannot be used as a case label in a switch statement, unlike every other
		 * field here. Reading it from another class triggers initialization of Drawable first, so
		 * callers always see the assigned value.
		 */
		public static final int share_umeng_icon;
		public static final int sina_web_default = 0x7f0201fd;
		public static final int tb_munion_icon = 0x7f02021c;
		public static final int tb_munion_item_selector = 0x7f02021d;
		/**
		 * From this field to the end of the list, values rise by one per line, from 0x7f020221 to
		 * 0x7f020271. That is 0x271 − 0x221 + 1 = 81 fields.
		 */
		public static final int umeng_common_gradient_green = 0x7f020221;
		public static final int umeng_common_gradient_orange = 0x7f020222;
		public static final int umeng_common_gradient_red = 0x7f020223;
		public static final int umeng_socialize_action_back = 0x7f020224;
		public static final int umeng_socialize_action_back_normal = 0x7f020225;
		public static final int umeng_socialize_action_back_selected = 0x7f020226;
		public static final int umeng_socialize_at_button = 0x7f020227;
		public static final int umeng_socialize_at_normal = 0x7f020228;
		public static final int umeng_socialize_at_selected = 0x7f020229;
		public static final int umeng_socialize_bind_bg = 0x7f02022a;
		public static final int umeng_socialize_button_blue = 0x7f02022b;
		public static final int umeng_socialize_button_grey = 0x7f02022c;
		public static final int umeng_socialize_button_grey_blue = 0x7f02022d;
		public static final int umeng_socialize_button_login = 0x7f02022e;
		public static final int umeng_socialize_button_login_normal = 0x7f02022f;
		public static final int umeng_socialize_button_login_pressed = 0x7f020230;
		public static final int umeng_socialize_button_red = 0x7f020231;
		public static final int umeng_socialize_button_red_blue = 0x7f020232;
		public static final int umeng_socialize_button_white = 0x7f020233;
		public static final int umeng_socialize_button_white_blue = 0x7f020234;
		public static final int umeng_socialize_default_avatar = 0x7f020235;
		public static final int umeng_socialize_douban_off = 0x7f020236;
		public static final int umeng_socialize_douban_on = 0x7f020237;
		public static final int umeng_socialize_facebook = 0x7f020238;
		public static final int umeng_socialize_fetch_image = 0x7f020239;
		public static final int umeng_socialize_follow_check = 0x7f02023a;
		public static final int umeng_socialize_follow_off = 0x7f02023b;
		public static final int umeng_socialize_follow_on = 0x7f02023c;
		public static final int umeng_socialize_google = 0x7f02023d;
		public static final int umeng_socialize_light_bar_bg = 0x7f02023e;
		public static final int umeng_socialize_light_bar_bg_pad = 0x7f02023f;
		public static final int umeng_socialize_location_ic = 0x7f020240;
		public static final int umeng_socialize_location_off = 0x7f020241;
		public static final int umeng_socialize_location_on = 0x7f020242;
		public static final int umeng_socialize_nav_bar_bg = 0x7f020243;
		public static final int umeng_socialize_nav_bar_bg_pad = 0x7f020244;
		public static final int umeng_socialize_oauth_check = 0x7f020245;
		public static final int umeng_socialize_oauth_check_off = 0x7f020246;
		public static final int umeng_socialize_oauth_check_on = 0x7f020247;
		public static final int umeng_socialize_qq_off = 0x7f020248;
		public static final int umeng_socialize_qq_on = 0x7f020249;
		public static final int umeng_socialize_qzone_off = 0x7f02024a;
		public static final int umeng_socialize_qzone_on = 0x7f02024b;
		public static final int umeng_socialize_refersh = 0x7f02024c;
		public static final int umeng_socialize_renren_off = 0x7f02024d;
		public static final int umeng_socialize_renren_on = 0x7f02024e;
		public static final int umeng_socialize_search_icon = 0x7f02024f;
		public static final int umeng_socialize_shape_solid_black = 0x7f020250;
		public static final int umeng_socialize_shape_solid_grey = 0x7f020251;
		public static final int umeng_socialize_share_music = 0x7f020252;
		public static final int umeng_socialize_share_pic = 0x7f020253;
		public static final int umeng_socialize_share_to_button = 0x7f020254;
		public static final int umeng_socialize_share_transparent_corner = 0x7f020255;
		public static final int umeng_socialize_share_video = 0x7f020256;
		public static final int umeng_socialize_shareboard_item_background = 0x7f020257;
		public static final int umeng_socialize_sidebar_normal = 0x7f020258;
		public static final int umeng_socialize_sidebar_selected = 0x7f020259;
		public static final int umeng_socialize_sidebar_selector = 0x7f02025a;
		public static final int umeng_socialize_sina_off = 0x7f02025b;
		public static final int umeng_socialize_sina_on = 0x7f02025c;
		public static final int umeng_socialize_title_back_bt = 0x7f02025d;
		public static final int umeng_socialize_title_back_bt_normal = 0x7f02025e;
		public static final int umeng_socialize_title_back_bt_selected = 0x7f02025f;
		public static final int umeng_socialize_title_right_bt = 0x7f020260;
		public static final int umeng_socialize_title_right_bt_normal = 0x7f020261;
		public static final int umeng_socialize_title_right_bt_selected = 0x7f020262;
		public static final int umeng_socialize_title_tab_button_left = 0x7f020263;
		public static final int umeng_socialize_title_tab_button_right = 0x7f020264;
		public static final int umeng_socialize_title_tab_left_normal = 0x7f020265;
		public static final int umeng_socialize_title_tab_left_pressed = 0x7f020266;
		public static final int umeng_socialize_title_tab_right_normal = 0x7f020267;
		public static final int umeng_socialize_title_tab_right_pressed = 0x7f020268;
		public static final int umeng_socialize_twitter = 0x7f020269;
		public static final int umeng_socialize_tx_off = 0x7f02026a;
		public static final int umeng_socialize_tx_on = 0x7f02026b;
		public static final int umeng_socialize_wechat = 0x7f02026c;
		public static final int umeng_socialize_wechat_gray = 0x7f02026d;
		public static final int umeng_socialize_window_shadow_pad = 0x7f02026e;
		public static final int umeng_socialize_wxcircle = 0x7f02026f;
		public static final int umeng_socialize_wxcircle_gray = 0x7f020270;
		public static final int umeng_socialize_x_button = 0x7f020271;

		// Assigned at class initialization, so it is not inlined as a compile-time constant
		static {
			// The static block runs once, when Drawable is initialized. 0x7f0201f6 lies between
			// 0x7f0200ca and 0x7f0201fd, the values of the fields alphabetically before and after
			// this one. That matches its position in the list.
			share_umeng_icon = 0x7f0201f6;
		}
	}

	/******************** dimen ********************/
	public static final class Dimen {
	
		/**
		 * 0x7f0a004b is far from the other two dimension values, 0x7f0a0074 and 0x7f0a0075, which
		 * are adjacent. All three share the upper half 0x7f0a.
		 */
		public static final int alphabet_size = 0x7f0a004b;
		public static final int umeng_socialize_pad_window_height = 0x7f0a0074;
		public static final int umeng_socialize_pad_window_width = 0x7f0a0075;
	}

	/******************** color ********************/
	public static final class Color {
	
		/**
		 * Color values are resource IDs, not ARGB colours. Passing 0x7F0E0093 straight to a
		 * method that takes an ARGB int would use that literal number as the colour instead of
		 * looking it up. Upper- and lower-case hex digits give the same int, so 0x7F0E009C and
		 * 0x7f0e009c are equal.
		 */
		public static final int tb_munion_item_force = 0x7F0E0093;
		/**
		 * From this line on, the values run from 0x7F0E009C to 0x7F0E00A8, one per field, for 13
		 * fields. The first field in this class stands apart at 0x7F0E0093.
		 */
		public static final int umeng_socialize_color_group = 0x7F0E009C;
		public static final int umeng_socialize_comments_bg = 0x7F0E009D;
		public static final int umeng_socialize_divider = 0x7f0e009e;
		public static final int umeng_socialize_edit_bg = 0x7F0E009F;
		public static final int umeng_socialize_grid_divider_line = 0x7f0e00a0;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f0e00a1;
		public static final int umeng_socialize_list_item_textcolor = 0x7F0E00A2;
		public static final int umeng_socialize_text_friends_list = 0x7F0E00A3;
		public static final int umeng_socialize_text_share_content = 0x7F0E00A4;
		public static final int umeng_socialize_text_time = 0x7F0E00A5;
		public static final int umeng_socialize_text_title = 0x7F0E00A6;
		public static final int umeng_socialize_text_ucenter = 0x7F0E00A7;
		/**
		 * This last colour field, 0x7F0E00A8, has the upper half 0x7F0E. That marks every Color
		 * value, in either letter case.
		 */
		public static final int umeng_socialize_ucenter_bg = 0x7F0E00A8;
	}

	/******************** anim ********************/
	public static final class Anim {
	
		/**
		 * These six animation ids run from 0x7f050017 to 0x7f05001c with no gap, in the same order
		 * as their names.
		 */
		public static final int umeng_socialize_fade_in = 0x7f050017;
		public static final int umeng_socialize_fade_out = 0x7f050018;
		/**
		 * The Style class has a field named without the _in or _out suffix, at 0x7f0b01cb. That is
		 * a separate style entry, not either of these animation ids.
		 */
		public static final int umeng_socialize_shareboard_animation_in = 0x7f050019;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f05001a;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f05001b;
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f05001c;
	}

	/******************** style ********************/
	public static final class Style {
	
		/**
		 * The first three style values are 0x7f0b007f, 0x7f0b0153 and 0x7f0b0154. They sit well
		 * apart from the rest of the class, which starts at 0x7f0b01c1.
		 */
		public static final int ACPLDialog = 0x7f0b007f;
		public static final int Theme_UMDefault = 0x7f0b0153;
		public static final int Theme_UMDialog = 0x7f0b0154;
		/**
		 * From here to the end of the class, values go up by one per field, from 0x7f0b01c1 to
		 * 0x7f0b01cb, for 11 fields.
		 */
		public static final int umeng_socialize_action_bar_item_im = 0x7f0b01c1;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f0b01c2;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f0b01c3;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f0b01c4;
		public static final int umeng_socialize_dialog_animations = 0x7f0b01c5;
		/**
		 * This is a Style entry. The Color field with the same name, 0x7f0e009e, is a different
		 * resource.
		 */
		public static final int umeng_socialize_divider = 0x7f0b01c6;
		public static final int umeng_socialize_edit_padding = 0x7f0b01c7;
		public static final int umeng_socialize_list_item = 0x7f0b01c8;
		public static final int umeng_socialize_popup_dialog = 0x7f0b01c9;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f0b01ca;
		/**
		 * This is the highest style value, 0x7f0b01cb. Shifting it right by 16 gives 0x7f0b, the
		 * upper half shared by every Style field and by no field in the other seven classes.
		 */
		public static final int umeng_socialize_shareboard_animation = 0x7f0b01cb;
	}
}
