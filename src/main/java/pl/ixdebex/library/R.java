package pl.ixdebex.library;

public final class R {
    public static final class attr {
        public static final int pstsIndicatorColor = 0x7f010000;
        public static final int pstsUnderlineColor = 0x7f010001;
        public static final int pstsDividerColor = 0x7f010002;
        public static final int pstsIndicatorHeight = 0x7f010003;
        public static final int pstsUnderlineHeight = 0x7f010004;
        public static final int pstsDividerPadding = 0x7f010005;
        public static final int pstsTabPaddingLeftRight = 0x7f010006;
        public static final int pstsScrollOffset = 0x7f010007;
        public static final int pstsTabBackground = 0x7f010008;
        public static final int pstsShouldExpand = 0x7f010009;
        public static final int pstsTextAllCaps = 0x7f01000a;
    }
    public static final class color {
        public static final int background_tab_pressed=0x7f040000;
        public static final int tab_back=0x7f040001;
        public static final int tab_text=0x7f040002;
        public static final int card_background=0x7f040003;
        public static final int window_background=0x7f040006;
        public static final int lite_blue=0x7f040005;
        public static final int card_shadow=0x7f040004;
    }
    public static final class dimen {
    	public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int header=0x7f050002;
        public static final int sub_ak=0x7f050003;
        public static final int inter=0x7f050004;
        public static final int info = 0x7f050005;
        public static final int new_sub_ack = 0x7f050007;
        public static final int new_header = 0x7f050006;
        
        
        public static final int margin_button_down=0x7f050008;   
        
        public static final int splash_screen_header=0x7f050009;
        public static final int barcode_screen_header=0x7f05000a;
        public static final int barcode_screen_info=0x7f05000b;
    }
    public static final class drawable {
        public static final int background_tab=0x7f020006;
        public static final int button=0x7f020012;
        
        public static final int material_dialog_window=0x7f02003d;
        public static final int material_card=0x7f02003a;
        public static final int material_card_nos=0x7f02003b; //No Shadow version
        public static final int material_card_nos_pressed=0x7f02003c;
        
        public static final int ic_share_white_16dp=0x7f020036;
        public static final int ic_share_white_36dp=0x7f020037;
        
    }
    public static final class id {
        public static final int mail_label=0x7f0a002b;
        public static final int cameraPreview=0x7f0a0046;
        
        public static final int material_background = 0x7f0a003e;
        public static final int contentView=0x7f0a003f; 
        public static final int title=0x7f0a0040;          
        public static final int  message_content_view=0x7f0a0041;        
        public static final int message=0x7f0a0042;
        public static final int mail_address = 0x7f0a0043;
        public static final int database_i_agree = 0x7f0a0044;
        public static final int button_ok_view = 0x7f0a0045;
    }

    public static final class layout{
    	public static final int layout_materialdialog = 0x7f030008;
    	public static final int main = 0x7f030009;
    }

    public static final class string {
    	public static final int app_drink_number = 0x7f060000;
    	public static final int app_drive_number = 0x7f060001;
    	public static final int app_baby_number = 0x7f060002;
    	public static final int app_ladymama_number = 0x7f060003;
    	
    public static final int welcome = 0x7f060004;
    public static final int init_header = 0x7f060005;
    public static final int init_sub = 0x7f060006;
    public static final int back_pressed = 0x7f060007;   
    public static final int progress_loader_info = 0x7f060008;
    public static final int cat_scan = 0x7f060009;
    public static final int cat_search = 0x7f06000a;
    public static final int cat_info = 0x7f06000b;
    public static final int mail_label = 0x7f06000c;
    public static final int mail_address_input = 0x7f06000d;
    public static final int database_alert_rememver = 0x7f06000e;
    public static final int database_alert_name = 0x7f06000f;
    public static final int database_alert_info = 0x7f060010;
    public static final int di_alcohol_influence = 0x7f060012;
    public static final int di_alcohol_observations = 0x7f060013;
    public static final int di_alcohol_more_info = 0x7f060014;
    public static final int do_not_drink = 0x7f060015;
    public static final int do_drink = 0x7f060016;
    public static final int do_drive = 0x7f06001a;
    public static final int do_not_drive = 0x7f060018;
    public static final int do_not_know = 0x7f060019;
    public static final int ba_header_default_drink = 0x7f060011;
    public static final int ba_header_default_drive = 0x7f060017;
    public static final int ba_header_default_baby = 0x7f06001b;
    
    public static final int lac_1 = 0x7f06001c;
    public static final int lac_2 = 0x7f06001d;
    public static final int lac_3 = 0x7f06001e;
    public static final int lac_4 = 0x7f06001f;
    public static final int lac_5 = 0x7f060020;
    public static final int lac_6 = 0x7f060021;
    public static final int lac_7 = 0x7f060022;
    public static final int lac_8 = 0x7f060023;
    public static final int lac_9 = 0x7f060024;
    public static final int lac_10 = 0x7f060025;
    public static final int lac_11 = 0x7f060026;
    
    public static final int preg_1 = 0x7f060027;
    public static final int preg_2 = 0x7f060028;
    public static final int preg_3 = 0x7f060029;
    public static final int preg_4 = 0x7f06002a;
    public static final int preg_5 = 0x7f06002b;
    public static final int preg_6 = 0x7f06002c;
    public static final int preg_7 = 0x7f06002d;
    public static final int preg_8 = 0x7f06002e;
    public static final int preg_9 = 0x7f06002f;
    public static final int preg_10 = 0x7f060030;
    public static final int preg_11 = 0x7f060031;
    	public static final int ba_sub_default = 0x7f060034;
    	public static final int ba_sub_erorr = 0x7f060035;
    	public static final int ba_inter_default = 0x7f060036;
    	public static final int ba_inter_error = 0x7f060037;
    	public static final int ba_info_default = 0x7f060038;
    	public static final int ba_info_error = 0x7f060039;
    	public static final int ba_header_error = 0x7f06003a;
    	public static final int no_front_camera = 0x7f06003b;
    	public static final int ds_hint = 0x7f06003c;
    	public static final int voice_hint = 0x7f06003d;
    	public static final int tab_hint = 0x7f06003e;
    	
    public static final int di_influence_error = 0x7f06003f;
    public static final int di_header_default = 0x7f060040;
    public static final int di_header_error = 0x7f060041;
    public static final int di_sub_default = 0x7f060042;
    public static final int di_sub_erorr = 0x7f060043;
    public static final int di_inter_default = 0x7f060044;
    public static final int di_inter_error = 0x7f060045;
    public static final int di_info_default = 0x7f060046;
    public static final int di_info_error = 0x7f060047;
    public static final int di_button_back = 0x7f060048;
    public static final int di_share_text_sub = 0x7f060049;
    public static final int di_share_text_using = 0x7f06004a;

    	public static final int onBackPress = 0x7f060032;
    	public static final int settings = 0x7f060033;
    	public static final int about_write_us = 0x7f06004c;
    	public static final int about_version = 0x7f06004b;
    	public static final int about_send = 0x7f060050;
    	public static final int about_write_text = 0x7f06004e;
    	public static final int about_write_thanks = 0x7f06004f;
    	public static final int about_find_more = 0x7f06004d;
    	public static final int about_pharmindex = 0x7f060052;
    	public static final int about_check_update = 0x7f060051;
    	public static final int eula_accept = 0x7f060053;
    	public static final int eula_reject = 0x7f060054;
    	public static final int EULA = 0x7f060055;
    	
    }
    public static final class styleable {
        public static final int[] PagerSlidingTabStrip = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a
        };
        public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
    }
}
