package com.zalvazo.edu.math.trig.eng;

public final class R {
    public static final class attr {
        /**  Publisher ad size.  */
        public static final int adSize=0x7f010000;
        /**  Multiple publisher ad sizes, separated by commas.  */
        public static final int adSizes=0x7f010001;
        /**  Ad unit ID.  */
        public static final int adUnitId=0x7f010002;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int background_dark=0x7f020001;
        public static final int bg_ad=0x7f020002;
        public static final int bg_ad_banner=0x7f020003;
        public static final int bg_curriculum_normal=0x7f020004;
        public static final int bg_curriculum_select=0x7f020005;
        public static final int bg_tab_normal=0x7f020006;
        public static final int bg_tab_select=0x7f020007;
        public static final int bg_tab_selector=0x7f020008;
        public static final int black=0x7f020009;
        public static final int btn_body_l=0x7f02000a;
        public static final int btn_body_l_press=0x7f02000b;
        public static final int btn_body_r=0x7f02000c;
        public static final int btn_body_r_press=0x7f02000d;
        public static final int btn_home=0x7f02000e;
        public static final int btn_home_press=0x7f02000f;
        public static final int btn_home_select=0x7f020010;
        public static final int btn_left_selector=0x7f020011;
        public static final int btn_main_list_nomal=0x7f020012;
        public static final int btn_main_list_selet=0x7f020013;
        public static final int btn_mainmenu=0x7f020014;
        public static final int btn_mainmenu_press=0x7f020015;
        public static final int btn_menu_selector=0x7f020016;
        public static final int btn_right_selector=0x7f020017;
        public static final int btn_theme_bg_selector=0x7f020018;
        public static final int btn_theme_text_selector=0x7f020019;
        public static final int color_line_gray=0x7f02001a;
        public static final int color_text_darkgray=0x7f02001b;
        public static final int color_text_gray=0x7f02001c;
        public static final int color_text_red=0x7f02001d;
        public static final int color_theme=0x7f02001e;
        public static final int icon_arrow_selector=0x7f02001f;
        public static final int icon_back=0x7f020020;
        public static final int icon_body_1=0x7f020021;
        public static final int icon_high_math_96=0x7f020022;
        public static final int icon_list_go_arrow=0x7f020023;
        public static final int icon_list_go_arrow_press=0x7f020024;
        public static final int icon_main1_selector=0x7f020025;
        public static final int icon_main2_selector=0x7f020026;
        public static final int icon_main3_selector=0x7f020027;
        public static final int icon_main4_selector=0x7f020028;
        public static final int icon_main5_selector=0x7f020029;
        public static final int icon_main6_selector=0x7f02002a;
        public static final int icon_main_1=0x7f02002b;
        public static final int icon_main_1_press=0x7f02002c;
        public static final int icon_main_2=0x7f02002d;
        public static final int icon_main_2_press=0x7f02002e;
        public static final int icon_main_3=0x7f02002f;
        public static final int icon_main_3_press=0x7f020030;
        public static final int icon_main_4=0x7f020031;
        public static final int icon_main_4_press=0x7f020032;
        public static final int icon_main_5=0x7f020033;
        public static final int icon_main_5_press=0x7f020034;
        public static final int icon_main_6=0x7f020035;
        public static final int icon_main_6_press=0x7f020036;
        public static final int icon_middle_math_96=0x7f020037;
        public static final int icon_next=0x7f020038;
        public static final int icon_subtitle_book=0x7f020039;
        public static final int img_bodytitle=0x7f02003a;
        public static final int img_homeline=0x7f02003b;
        public static final int img_main_list_1=0x7f02003c;
        public static final int img_main_list_2=0x7f02003d;
        public static final int img_mainmenu=0x7f02003e;
        public static final int size_text_l=0x7f02003f;
        public static final int size_text_m=0x7f020040;
        public static final int size_text_s=0x7f020041;
        public static final int size_text_xl=0x7f020042;
        public static final int size_text_xs=0x7f020043;
        public static final int splash_trigonometry_guide=0x7f020044;
        public static final int translucent_background=0x7f020045;
        public static final int transparent_background=0x7f020046;
        public static final int white=0x7f020047;
    }
    public static final class id {
        public static final int IB_Formula_Left=0x7f030000;
        public static final int IB_Formula_Right=0x7f030001;
        public static final int LL_Formula_List=0x7f030002;
        public static final int LL_List_Formula=0x7f030003;
        public static final int LL_List_Subtitle=0x7f030004;
        public static final int LL_List_Title=0x7f030005;
        public static final int LL_Main=0x7f030006;
        public static final int TV_Formula_Index_Text=0x7f030007;
        public static final int TV_Formula_Name=0x7f030008;
        public static final int TV_Formula_Subtitle=0x7f030009;
        public static final int TV_Formula_Title=0x7f03000a;
        public static final int TV_Title_Name=0x7f03000b;
        public static final int action_showlist=0x7f03000c;
        public static final int btn_image_left=0x7f03000d;
        public static final int btn_image_list=0x7f03000e;
        public static final int btn_image_right=0x7f03000f;
        public static final int btn_list_close=0x7f030010;
        public static final int fl_board_img_1=0x7f030011;
        public static final int fl_frag=0x7f030012;
        public static final int imageView1=0x7f030013;
        public static final int iv_image_home=0x7f030014;
        public static final int iv_image_main=0x7f030015;
        public static final int ll_Medium=0x7f030016;
        public static final int ll_banner=0x7f030017;
        public static final int ll_list=0x7f030018;
        public static final int ll_scroll=0x7f030019;
        public static final int lv_curriculum=0x7f03001a;
        public static final int lv_list=0x7f03001b;
        public static final int pb_board_play_1=0x7f03001c;
        public static final int scrollView1=0x7f03001d;
        public static final int sv_scroll=0x7f03001e;
        public static final int tv_image_title=0x7f03001f;
        public static final int tv_main_last=0x7f030020;
        public static final int wv_web=0x7f030021;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f040000;
    }
    public static final class layout {
        public static final int adview_layout=0x7f050000;
        public static final int layout_activity_adview=0x7f050001;
        public static final int layout_activity_formula=0x7f050002;
        public static final int layout_activity_imagedetail=0x7f050003;
        public static final int layout_activity_intro=0x7f050004;
        public static final int layout_activity_main=0x7f050005;
        public static final int layout_activity_main2=0x7f050006;
        public static final int layout_fragment_imagedetail3=0x7f050007;
        public static final int layout_fragment_imagedetail_webview=0x7f050008;
        public static final int layout_fragment_list=0x7f050009;
        public static final int layout_row_formula=0x7f05000a;
    }
    public static final class menu {
        public static final int math_list=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int common_google_play_services_unknown_issue=0x7f070001;
        public static final int s1=0x7f070002;
        public static final int s2=0x7f070003;
        public static final int s3=0x7f070004;
        public static final int s4=0x7f070005;
        public static final int s5=0x7f070006;
        public static final int s6=0x7f070007;
        public static final int str_Ok=0x7f070008;
        public static final int str_cancel=0x7f070009;
        public static final int str_continue=0x7f07000a;
        public static final int str_exit=0x7f07000b;
        public static final int str_list=0x7f07000c;
        public static final int str_loading=0x7f07000d;
        public static final int str_menu1=0x7f07000e;
        public static final int str_rate=0x7f07000f;
        public static final int str_share=0x7f070010;
        public static final int str_video=0x7f070011;
    }
    public static final class style {
        public static final int BLE_ACTINOBARMAIN=0x7f080000;
        public static final int BLE_ACTIONBAR_SUB=0x7f080001;
        public static final int CustomActionBarMain=0x7f080002;
        public static final int CustomActionBarOther=0x7f080003;
        public static final int MyActionBar=0x7f080004;
        public static final int MyActionBarTitleText=0x7f080005;
        public static final int Otheractionbar=0x7f080006;
        public static final int Theme_IAPTheme=0x7f080007;
        public static final int tabstyle=0x7f080008;
    }
    public static final class styleable {
        /**  Attributes that can be used with a AdsAttrs.
                     @see #AdsAttrs_adSize
                     @see #AdsAttrs_adSizes
                     @see #AdsAttrs_adUnitId
                   */
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.zalvazo.edu.math.trig.eng.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adSize=0;
        /**
          <p>This symbol is the offset where the {@link com.zalvazo.edu.math.trig.eng.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adSizes=1;
        /**
          <p>This symbol is the offset where the {@link com.zalvazo.edu.math.trig.eng.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adUnitId=2;
    };
}
