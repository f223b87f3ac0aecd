package com.brivenor.hskd.aligames;

public final class R {
	public static final class drawable {
		public static final int ic_launcher = 0x7f030000;
		public static final int ic_launcher_r = 0x7f030001;
		public static final int rsdk_alert = 0x7f030002;
		public static final int rsdk_btn = 0x7f030003;
		public static final int rsdk_btn_background_normal = 0x7f030004;
		public static final int rsdk_btn_background_pressed = 0x7f030005;
		public static final int rsdk_btn_close = 0x7f030006;
		public static final int rsdk_clear = 0x7f030007;
		public static final int rsdk_common_edittext = 0x7f030008;
		public static final int rsdk_edittext_bg = 0x7f030009;
		public static final int rsdk_edittext_selected_bg = 0x7f03000a;
		public static final int rsdk_green = 0x7f03000b;
		public static final int rsdk_login_btn = 0x7f03000c;
		public static final int rsdk_login_btn_background_normal = 0x7f03000d;
		public static final int rsdk_login_btn_background_pressed = 0x7f03000e;
		public static final int rsdk_share_icon_sharedebug = 0x7f03000f;
		public static final int rsdk_share_icon_sharedebug2 = 0x7f030010;
		public static final int rsdk_share_icon_sharefacebook = 0x7f030011;
		public static final int rsdk_share_icon_sharenavercafe = 0x7f030012;
		public static final int rsdk_user_icon_userdebug = 0x7f030013;
		public static final int rsdk_user_icon_userdebug2 = 0x7f030014;
		public static final int rsdk_user_icon_userfacebook = 0x7f030015;
		public static final int rsdk_user_icon_usergoogle = 0x7f030016;
		public static final int rsdk_user_icon_userguest = 0x7f030017;
		public static final int rsdk_user_icon_usernavercafe = 0x7f030018;
		public static final int ui_ad = 0x7f030019;
	}
	
	public static final class id {
		public static final int Button01 = 0x7f07001a;
		public static final int ads = 0x7f070000;
		public static final int all = 0x7f070031;
		public static final int back_to_game = 0x7f070004;
		public static final int basic = 0x7f070032;
		public static final int chains = 0x7f070033;
		public static final int closePush = 0x7f070006;
		public static final int delAlias = 0x7f070008;
		public static final int delTags = 0x7f07000a;
		public static final int des = 0x7f070028;
		public static final int dialog_rsdk_user_listView = 0x7f070025;
		public static final int getFriends = 0x7f070018;
		public static final int hide = 0x7f070002;
		public static final int imageView = 0x7f070026;
		public static final int inviteFriends = 0x7f070019;
		public static final int item_listview_rsdk_user_des = 0x7f07002a;
		public static final int item_listview_rsdk_user_imageView = 0x7f070029;
		public static final int login = 0x7f07001c;
		public static final int lv = 0x7f070010;
		public static final int none = 0x7f070034;
		public static final int packed = 0x7f07002f;
		public static final int parent = 0x7f07002c;
		public static final int prodAmount = 0x7f07000f;
		public static final int prodInfo = 0x7f07000d;
		public static final int prodName = 0x7f07000e;
		public static final int push = 0x7f070005;
		public static final int realname_certifecation_cancel_btn = 0x7f070024;
		public static final int realname_certifecation_identification_alert = 0x7f070022;
		public static final int realname_certifecation_identification_btn = 0x7f070023;
		public static final int realname_certifecation_identification_clear = 0x7f070021;
		public static final int realname_certifecation_identification_edittext = 0x7f070020;
		public static final int realname_certifecation_name_alert = 0x7f07001f;
		public static final int realname_certifecation_name_clear = 0x7f07001e;
		public static final int realname_certifecation_name_edittext = 0x7f07001d;
		public static final int setAlias = 0x7f070007;
		public static final int setTags = 0x7f070009;
		public static final int share = 0x7f070012;
		public static final int sharelayout = 0x7f070011;
		public static final int show = 0x7f070001;
		public static final int showAchievements = 0x7f070017;
		public static final int showLeaderboard = 0x7f070015;
		public static final int showName = 0x7f070027;
		public static final int socail = 0x7f070013;
		public static final int spread = 0x7f07002d;
		public static final int spread_inside = 0x7f070030;
		public static final int submitScore = 0x7f070014;
		public static final int tablelayout = 0x7f07002b;
		public static final int textView = 0x7f07000c;
		public static final int titleBar = 0x7f07000b;
		public static final int unlockAchievement = 0x7f070016;
		public static final int user = 0x7f07001b;
		public static final int web_game_content = 0x7f070003;
		public static final int wrap = 0x7f07002e;
	}

	public static final class layout {

		public static final int activity_ads = 0x7f050000;
		public static final int activity_iap = 0x7f050001;
		public static final int activity_main_web_game = 0x7f050002;
		public static final int activity_main_web_game_cache = 0x7f050003;
		public static final int activity_push = 0x7f050004;
		public static final int activity_rsdk_iap = 0x7f050005;
		public static final int activity_share = 0x7f050006;
		public static final int activity_social = 0x7f050007;
		public static final int activity_user = 0x7f050008;
		public static final int activity_webgame_runtiem = 0x7f050009;
		public static final int dialog_rsdk_realname = 0x7f05000a;
		public static final int dialog_rsdk_user = 0x7f05000b;
		public static final int item_listview_iap = 0x7f05000c;
		public static final int item_listview_rsdk_user = 0x7f05000d;
		public static final int item_listview_user = 0x7f05000e;
		public static final int layout_popupwindow = 0x7f05000f;
		public static final int popupwindow_prame = 0x7f050010;
		
	}

	public static final class anim {
		
		public static final int menu_bottombar_in		= 0x7f060000;
		public static final int menu_bottombar_out		= 0x7f060001;

	}
	
	public static final class mipmap {
		public static final int ic_launcher				= 0x7f040000;
		public static final int ic_launcher_round		= 0x7f040001;
	}
	
	public static final class string {
		
		/** 标题 */
		public static final int app_name = 0x7f020000;
		/** 退出对话框取消-按钮 */
		public static final int RSDK_EXIT_CANCEL = 0x7f020001;
		/** 退出对话框内容/文本 */
		public static final int RSDK_EXIT_MESSAGE = 0x7f020002;
		/** 退出对话框标题 */
		public static final int RSDK_EXIT_TITLE = 0x7f020003;
		
		/** 无网络提示 */
		public static final int RSDK_TEXT_NETWORK_UNREACHABLE = 0x7f020004;
		
		/** 提示标题 */
		public static final int RSDK_TEXT_PROMPT = 0x7f020005;
		/** 确定 */
		public static final int RSDK_TEXT_SURE = 0x7f020006;

		public static final int rsdk_app_setting_message = 0x7f020007;
		public static final int rsdk_app_setting_open = 0x7f020008;
		public static final int rsdk_app_setting_title = 0x7f020009;
		public static final int rsdk_permission_cancle = 0x7f02000a;
		public static final int rsdk_permission_message = 0x7f02000b;
		public static final int rsdk_permission_retry = 0x7f02000c;
		public static final int rsdk_permission_title = 0x7f02000d;

		public static final int RSDK_TEXT_GAME_LOADING = 0x7f02000e;

	}

	public static final class attr {
		public static final int constraintSet = 0x7f010000;
		public static final int layout_constraintBaseline_creator = 0x7f010001;
		public static final int layout_constraintBaseline_toBaselineOf = 0x7f010002;
		public static final int layout_constraintBottom_creator = 0x7f010003;
		public static final int layout_constraintBottom_toBottomOf = 0x7f010004;
		public static final int layout_constraintBottom_toTopOf = 0x7f010005;
		public static final int layout_constraintDimensionRatio = 0x7f010006;
		public static final int layout_constraintEnd_toEndOf = 0x7f010007;
		public static final int layout_constraintEnd_toStartOf = 0x7f010008;
		public static final int layout_constraintGuide_begin = 0x7f010009;
		public static final int layout_constraintGuide_end = 0x7f01000a;
		public static final int layout_constraintGuide_percent = 0x7f01000b;
		public static final int layout_constraintHeight_default = 0x7f01000c;
		public static final int layout_constraintHeight_max = 0x7f01000d;
		public static final int layout_constraintHeight_min = 0x7f01000e;
		public static final int layout_constraintHorizontal_bias = 0x7f01000f;
		public static final int layout_constraintHorizontal_chainStyle = 0x7f010010;
		public static final int layout_constraintHorizontal_weight = 0x7f010011;
		public static final int layout_constraintLeft_creator = 0x7f010012;
		public static final int layout_constraintLeft_toLeftOf = 0x7f010013;
		public static final int layout_constraintLeft_toRightOf = 0x7f010014;
		public static final int layout_constraintRight_creator = 0x7f010015;
		public static final int layout_constraintRight_toLeftOf = 0x7f010016;
		public static final int layout_constraintRight_toRightOf = 0x7f010017;
		public static final int layout_constraintStart_toEndOf = 0x7f010018;
		public static final int layout_constraintStart_toStartOf = 0x7f010019;
		public static final int layout_constraintTop_creator = 0x7f01001a;
		public static final int layout_constraintTop_toBottomOf = 0x7f01001b;
		public static final int layout_constraintTop_toTopOf = 0x7f01001c;
		public static final int layout_constraintVertical_bias = 0x7f01001d;
		public static final int layout_constraintVertical_chainStyle = 0x7f01001e;
		public static final int layout_constraintVertical_weight = 0x7f01001f;
		public static final int layout_constraintWidth_default = 0x7f010020;
		public static final int layout_constraintWidth_max = 0x7f010021;
		public static final int layout_constraintWidth_min = 0x7f010022;
		public static final int layout_editor_absoluteX = 0x7f010023;
		public static final int layout_editor_absoluteY = 0x7f010024;
		public static final int layout_goneMarginBottom = 0x7f010025;
		public static final int layout_goneMarginEnd = 0x7f010026;
		public static final int layout_goneMarginLeft = 0x7f010027;
		public static final int layout_goneMarginRight = 0x7f010028;
		public static final int layout_goneMarginStart = 0x7f010029;
		public static final int layout_goneMarginTop = 0x7f01002a;
		public static final int layout_optimizationLevel = 0x7f01002b;
	}

	public static final class style {
		/** 对话框按钮 */
		public static final int rsdk_common_button = 0x7f080001;
		/** 对话框文本框 */
		public static final int rsdk_common_edittext = 0x7f080002;
		
		public static final int rsdk_login_login_button = 0x7f080003;

		public static final int PopupAnimation = 0x7f080000;
	}

}
