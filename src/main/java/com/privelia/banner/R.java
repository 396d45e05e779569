package com.privelia.banner;

public final class R {
  public static final class attr {
    public static final int banner_delayTime=2130772268;
    public static final int banner_scrollTime=2130772269;
    public static final int banner_isAutoPlay=2130772270;
    public static final int banner_titleBackground=2130772271;
    public static final int banner_titleTextColor=2130772272;
    public static final int banner_titleTextSize=2130772273;
    public static final int banner_titleHeight=2130772274;
    public static final int banner_indicatorMargin=2130772275;
    public static final int banner_indicatorSelected=2130772276;
    public static final int banner_indicatorUnselected=2130772277;
    public static final int banner_indicatorType=2130772278;
    public static final int banner_indicatorGravity=2130772279;
    public static final int banner_layoutId=2130772280;
    public static final int banner_scaleType=2130772281;
    public static final int font=2130772428;
    public static final int fontProviderAuthority=2130772421;
    public static final int fontProviderCerts=2130772424;
    public static final int fontProviderFetchStrategy=2130772425;
    public static final int fontProviderFetchTimeout=2130772426;
    public static final int fontProviderPackage=2130772422;
    public static final int fontProviderQuery=2130772423;
    public static final int fontStyle=2130772427;
    public static final int fontWeight=2130772429;
  }
  public static final class bool {
    public static final int abc_action_bar_embed_tabs=2131492864;
  }
  public static final class color {
    public static final int notification_action_color_filter=2131623936;
    public static final int notification_icon_bg_color=2131624024;
    public static final int notification_material_background_media_default_color=2131624025;
    public static final int primary_text_default_material_dark=2131624063;
    public static final int ripple_material_light=2131624148;
    public static final int secondary_text_default_material_dark=2131624149;
    public static final int secondary_text_default_material_light=2131624150;
  }
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material=2131361982;
    public static final int compat_button_inset_vertical_material=2131361983;
    public static final int compat_button_padding_horizontal_material=2131361984;
    public static final int compat_button_padding_vertical_material=2131361985;
    public static final int compat_control_corner_material=2131361986;
    public static final int notification_action_icon_size=2131362143;
    public static final int notification_action_text_size=2131362144;
    public static final int notification_big_circle_margin=2131362145;
    public static final int notification_content_margin_start=2131361914;
    public static final int notification_large_icon_height=2131362146;
    public static final int notification_large_icon_width=2131362147;
    public static final int notification_main_column_padding_top=2131361915;
    public static final int notification_media_narrow_margin=2131361916;
    public static final int notification_right_icon_size=2131362148;
    public static final int notification_right_side_padding_top=2131361912;
    public static final int notification_small_icon_background_padding=2131362149;
    public static final int notification_small_icon_size_as_large=2131362150;
    public static final int notification_subtext_size=2131362151;
    public static final int notification_top_pad=2131362152;
    public static final int notification_top_pad_large_text=2131362153;
  }
  public static final class drawable {
    public static final int black_background=2130837591;
    public static final int indicator_oval_selected=2130837662;
    public static final int indicator_oval_unselected=2130837663;
    public static final int indicator_rectangle_selected=2130837664;
    public static final int indicator_rectangle_unselected=2130837665;
    public static final int indicator_triangle_selected=2130837666;
    public static final int indicator_triangle_unselected=2130837667;
    public static final int notification_action_background=2130837716;
    public static final int notification_bg=2130837717;
    public static final int notification_bg_low=2130837718;
    public static final int notification_bg_low_normal=2130837719;
    public static final int notification_bg_low_pressed=2130837720;
    public static final int notification_bg_normal=2130837721;
    public static final int notification_bg_normal_pressed=2130837722;
    public static final int notification_icon_background=2130837723;
    public static final int notification_template_icon_bg=2130838634;
    public static final int notification_template_icon_low_bg=2130838635;
    public static final int notification_tile_bg=2130837724;
    public static final int notify_panel_notification_icon_bg=2130837725;
  }
  public static final class id {
    public static final int bannerContainer=2131755016;
    public static final int bannerViewPager=2131755018;
    public static final int circleIndicator=2131755019;
    public static final int indicatorInside=2131755023;
    public static final int bannerTitle=2131755017;
    public static final int numIndicator=2131755029;
    public static final int numIndicatorInside=2131755030;
    public static final int titleView=2131755111;
    public static final int action0=2131755635;
    public static final int action_container=2131755632;
    public static final int action_divider=2131755639;
    public static final int action_image=2131755633;
    public static final int action_text=2131755634;
    public static final int actions=2131755647;
    public static final int async=2131755197;
    public static final int blocking=2131755198;
    public static final int bottom=2131755119;
    public static final int cancel_action=2131755636;
    public static final int center=2131755171;
    public static final int centerCrop=2131755179;
    public static final int centerInside=2131755180;
    public static final int center_horizontal=2131755172;
    public static final int center_vertical=2131755173;
    public static final int chronometer=2131755644;
    public static final int circle_indicator=2131755165;
    public static final int circle_indicator_title=2131755166;
    public static final int circle_indicator_title_inside=2131755167;
    public static final int clip_horizontal=2131755174;
    public static final int clip_vertical=2131755175;
    public static final int end=2131755120;
    public static final int end_padder=2131755650;
    public static final int fill=2131755176;
    public static final int fill_horizontal=2131755177;
    public static final int fill_vertical=2131755178;
    public static final int fitCenter=2131755181;
    public static final int fitEnd=2131755182;
    public static final int fitStart=2131755183;
    public static final int fitXY=2131755184;
    public static final int forever=2131755199;
    public static final int icon=2131755239;
    public static final int icon_group=2131755648;
    public static final int info=2131755645;
    public static final int italic=2131755200;
    public static final int left=2131755121;
    public static final int line1=2131755025;
    public static final int line3=2131755026;
    public static final int matrix=2131755185;
    public static final int media_actions=2131755638;
    public static final int normal=2131755141;
    public static final int not_indicator=2131755168;
    public static final int notification_background=2131755646;
    public static final int notification_main_column=2131755641;
    public static final int notification_main_column_container=2131755640;
    public static final int num_indicator=2131755169;
    public static final int num_indicator_title=2131755170;
    public static final int right=2131755122;
    public static final int right_icon=2131755649;
    public static final int right_side=2131755642;
    public static final int start=2131755123;
    public static final int status_bar_latest_event_content=2131755637;
    public static final int tag_transition_group=2131755102;
    public static final int text=2131755105;
    public static final int text2=2131755106;
    public static final int time=2131755643;
    public static final int title=2131755110;
    public static final int top=2131755124;
  }
  public static final class integer {
    public static final int cancel_button_image_alpha=2131558406;
    public static final int status_bar_notification_info_maxnum=2131558431;
  }
  public static final class layout {
    public static final int banner=2130968669;
    public static final int notification_action=2130968792;
    public static final int notification_action_tombstone=2130968793;
    public static final int notification_media_action=2130968794;
    public static final int notification_media_cancel_action=2130968795;
    public static final int notification_template_big_media=2130968796;
    public static final int notification_template_big_media_custom=2130968797;
    public static final int notification_template_big_media_narrow=2130968798;
    public static final int notification_template_big_media_narrow_custom=2130968799;
    public static final int notification_template_custom_big=2130968800;
    public static final int notification_template_icon_group=2130968801;
    public static final int notification_template_lines_media=2130968802;
    public static final int notification_template_media=2130968803;
    public static final int notification_template_media_custom=2130968804;
    public static final int notification_template_part_chronometer=2130968805;
    public static final int notification_template_part_time=2130968806;
  }
  public static final class string {
    public static final int status_bar_notification_info_overflow=2131296284;
  }
  public static final class style {
    public static final int TextAppearance_Compat_Notification=2131427451;
    public static final int TextAppearance_Compat_Notification_Info=2131427452;
    public static final int TextAppearance_Compat_Notification_Info_Media=2131427453;
    public static final int TextAppearance_Compat_Notification_Line2=2131427654;
    public static final int TextAppearance_Compat_Notification_Line2_Media=2131427655;
    public static final int TextAppearance_Compat_Notification_Media=2131427454;
    public static final int TextAppearance_Compat_Notification_Time=2131427455;
    public static final int TextAppearance_Compat_Notification_Time_Media=2131427456;
    public static final int TextAppearance_Compat_Notification_Title=2131427457;
    public static final int TextAppearance_Compat_Notification_Title_Media=2131427458;
    public static final int Widget_Compat_NotificationActionContainer=2131427463;
    public static final int Widget_Compat_NotificationActionText=2131427464;
  }
  public static final class styleable {
    public static final int[] BannerStyle={2130772268, 2130772269, 2130772270, 2130772271, 2130772272, 2130772273, 2130772274, 2130772275, 2130772276, 2130772277, 2130772278, 2130772279, 2130772280, 2130772281};
    public static final int BannerStyle_banner_delayTime=0;
    public static final int BannerStyle_banner_scrollTime=1;
    public static final int BannerStyle_banner_isAutoPlay=2;
    public static final int BannerStyle_banner_titleBackground=3;
    public static final int BannerStyle_banner_titleTextColor=4;
    public static final int BannerStyle_banner_titleTextSize=5;
    public static final int BannerStyle_banner_titleHeight=6;
    public static final int BannerStyle_banner_indicatorMargin=7;
    public static final int BannerStyle_banner_indicatorSelected=8;
    public static final int BannerStyle_banner_indicatorUnselected=9;
    public static final int BannerStyle_banner_indicatorType=10;
    public static final int BannerStyle_banner_indicatorGravity=11;
    public static final int BannerStyle_banner_layoutId=12;
    public static final int BannerStyle_banner_scaleType=13;
    public static final int[] FontFamily={2130772421, 2130772422, 2130772423, 2130772424, 2130772425, 2130772426};
    public static final int FontFamily_fontProviderAuthority=0;
    public static final int FontFamily_fontProviderPackage=1;
    public static final int FontFamily_fontProviderQuery=2;
    public static final int FontFamily_fontProviderCerts=3;
    public static final int FontFamily_fontProviderFetchStrategy=4;
    public static final int FontFamily_fontProviderFetchTimeout=5;
    public static final int[] FontFamilyFont={16844082, 16844083, 16844095, 16844143, 16844144, 2130772427, 2130772428, 2130772429, 2130772430, 2130772431};
    public static final int FontFamilyFont_android_font=0;
    public static final int FontFamilyFont_android_fontWeight=1;
    public static final int FontFamilyFont_android_fontStyle=2;
    public static final int FontFamilyFont_android_ttcIndex=3;
    public static final int FontFamilyFont_android_fontVariationSettings=4;
    public static final int FontFamilyFont_fontStyle=5;
    public static final int FontFamilyFont_font=6;
    public static final int FontFamilyFont_fontWeight=7;
    public static final int FontFamilyFont_fontVariationSettings=8;
    public static final int FontFamilyFont_ttcIndex=9;
  }
}
