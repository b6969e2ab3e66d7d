package vn.talrolor.tcomics;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int animation_hot = 0x7f01000c;
        public static final int bottom_down = 0x7f01000d;
        public static final int bottom_left = 0x7f01000e;
        public static final int bottom_right = 0x7f01000f;
        public static final int bottom_up = 0x7f010010;
        public static final int rotate = 0x7f01002f;
        public static final int rotate_reverse = 0x7f010030;

        private anim() {
        }
    }

    public static final class array {
        public static final int language_codes = 0x7f030000;
        public static final int language_names = 0x7f030001;
        public static final int orientation_array = 0x7f030002;

        private array() {
        }
    }

    public static final class attr {
        public static final int aspectRatio = 0x7f04003f;
        public static final int cpColors = 0x7f04015d;
        public static final int cpDuration = 0x7f04015e;
        public static final int cpReverse = 0x7f04015f;
        public static final int cpStroke = 0x7f040160;
        public static final int underLayoutColor = 0x7f0404dc;

        private attr() {
        }
    }

    public static final class color {

        public static final int backgroundColor = 0x7f06002b;
        public static final int background_hot = 0x7f06002e;
        public static final int bg = 0x7f060031;
        public static final int black = 0x7f060032;
        public static final int bluLink = 0x7f060033;
        public static final int colorAccent = 0x7f060067;
        public static final int colorAds = 0x7f060068;
        public static final int colorDim = 0x7f060069;
        public static final int colorGrayH = 0x7f06006a;

        public static final int colorPrimary = 0x7f06006c;
        public static final int colorPrimaryDark = 0x7f06006d;
        public static final int colorSplash = 0x7f06006e;
        public static final int color_gradient = 0x7f06006f;
        public static final int color_gradient_white = 0x7f060070;
public static final int forgroundAvatadif = 0x7f0600d4;
        public static final int gray = 0x7f0600d5;
        public static final int nav_next = 0x7f060331;
        public static final int nav_prev = 0x7f060332;
        public static final int red = 0x7f06036a;

        public static final int urlColor = 0x7f060395;
        public static final int white = 0x7f060396;

        private color() {
        }
    }

    public static final class dimen {
        public static final int _100dp = 0x7f070000;
        public static final int _102dp = 0x7f070001;
        public static final int _10dp = 0x7f070002;
        public static final int _10sp = 0x7f070003;
        public static final int _115dp = 0x7f070004;
        public static final int _11dp = 0x7f070005;
        public static final int _120dp = 0x7f070006;
        public static final int _125dp = 0x7f070007;
        public static final int _126dp = 0x7f070008;
        public static final int _12dp = 0x7f070009;
        public static final int _12sp = 0x7f07000a;
        public static final int _139dp = 0x7f07000b;
        public static final int _13dp = 0x7f07000c;
        public static final int _13sp = 0x7f07000d;
        public static final int _140dp = 0x7f07000e;
        public static final int _147dp = 0x7f07000f;
        public static final int _14dp = 0x7f070010;
        public static final int _14sp = 0x7f070011;
        public static final int _150dp = 0x7f070012;
        public static final int _155dp = 0x7f070013;
        public static final int _15dp = 0x7f070014;
        public static final int _160dp = 0x7f070015;
        public static final int _16dp = 0x7f070016;
        public static final int _16sp = 0x7f070017;
        public static final int _175dp = 0x7f070018;
        public static final int _17dp = 0x7f070019;
        public static final int _180dp = 0x7f07001a;
        public static final int _18dp = 0x7f07001b;
        public static final int _18sp = 0x7f07001c;
        public static final int _19dp = 0x7f07001d;
        public static final int _1_2dp = 0x7f07001e;
        public static final int _1dp = 0x7f07001f;
        public static final int _200dp = 0x7f070020;
        public static final int _20dp = 0x7f070021;
        public static final int _20sp = 0x7f070022;
        public static final int _21dp = 0x7f070023;
        public static final int _22dp = 0x7f070024;
        public static final int _240dp = 0x7f070025;
        public static final int _24dp = 0x7f070026;
        public static final int _24sp = 0x7f070027;
        public static final int _25dp = 0x7f070028;
        public static final int _260dp = 0x7f070029;
        public static final int _26dp = 0x7f07002a;
        public static final int _27dp = 0x7f07002b;
        public static final int _280dp = 0x7f07002c;
        public static final int _2dp = 0x7f07002d;
        public static final int _300dp = 0x7f07002e;
        public static final int _30dp = 0x7f07002f;
        public static final int _32dp = 0x7f070030;
        public static final int _32sp = 0x7f070031;
        public static final int _340dp = 0x7f070032;
        public static final int _360dp = 0x7f070033;
        public static final int _36sp = 0x7f070034;
        public static final int _38dp = 0x7f070035;
        public static final int _39dp = 0x7f070036;
        public static final int _3dp = 0x7f070037;
        public static final int _400dp = 0x7f070038;
        public static final int _40dp = 0x7f070039;
        public static final int _42dp = 0x7f07003a;
        public static final int _42sp = 0x7f07003b;
        public static final int _44dp = 0x7f07003c;
        public static final int _46dp = 0x7f07003d;
        public static final int _4dp = 0x7f07003e;
        public static final int _500dp = 0x7f07003f;
        public static final int _50dp = 0x7f070040;
        public static final int _52dp = 0x7f070041;
        public static final int _5dp = 0x7f070042;
        public static final int _60dp = 0x7f070043;
        public static final int _6dp = 0x7f070044;
        public static final int _70dp = 0x7f070045;
        public static final int _72dp = 0x7f070046;
        public static final int _76dp = 0x7f070047;
        public static final int _7dp = 0x7f070048;
        public static final int _80dp = 0x7f070049;
        public static final int _8dp = 0x7f07004a;
        public static final int _8sp = 0x7f07004b;
        public static final int _90dp = 0x7f07004c;
        public static final int _9dp = 0x7f07004d;
        public static final int __4dp = 0x7f07004e;
        public static final int aspect_image = 0x7f0700a1;
public static final int aspect_image_reads = 0x7f0700a2;
public static final int box_inset_layout_padding = 0x7f0700a3;
public static final int inner_frame_layout_padding = 0x7f0700f3;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bacground_app = 0x7f08007c;
        public static final int background_hot = 0x7f08007d;
        public static final int background_time_update = 0x7f08007e;
        public static final int baseline_auto_stories_24 = 0x7f08007f;
        public static final int border_bt_font = 0x7f080081;
        public static final int border_bt_primary = 0x7f080082;
        public static final int border_bt_primary_selected = 0x7f080083;
        public static final int circle_shape = 0x7f08008d;
        public static final int download_done_24 = 0x7f0800a7;
        public static final int gradient = 0x7f0800aa;
        public static final int ic_add_bookmark_white_selec = 0x7f0800ab;
        public static final int ic_baseline_arrow_back_24 = 0x7f0800ad;
        public static final int ic_baseline_close_24 = 0x7f0800ae;
        public static final int ic_baseline_home_24 = 0x7f0800af;
        public static final int ic_baseline_home_selected_24 = 0x7f0800b0;
        public static final int ic_baseline_people_24 = 0x7f0800b1;
        public static final int ic_baseline_people_selected_24 = 0x7f0800b2;
        public static final int ic_baseline_search_24 = 0x7f0800b3;
        public static final int ic_baseline_settings_24 = 0x7f0800b4;
        public static final int ic_baseline_share_24 = 0x7f0800b5;
        public static final int ic_error = 0x7f0800ba;
        public static final int ic_icons8_add_bookmark_selec = 0x7f0800bb;
        public static final int ic_icons8_add_bookmark_unse = 0x7f0800bc;
        public static final int ic_launcher_background = 0x7f0800be;
        public static final int ic_launcher_foreground = 0x7f0800bf;
        public static final int ic_menu_cart = 0x7f0800c3;
        public static final int ic_notifications_none_blac = 0x7f0800c8;
        public static final int ic_splash = 0x7f0800ca;
        public static final int image_download = 0x7f0800cb;
        public static final int item_bottom_nv = 0x7f0800cc;
        public static final int manga_backdrop_gradient = 0x7f0800d8;
        public static final int place_holder = 0x7f080115;
        public static final int server_button_state = 0x7f080116;
        public static final int splash_background_screen = 0x7f080117;
        public static final int state_tab_item = 0x7f080118;
        public static final int tab_anime_read_selected_24 = 0x7f080119;
        public static final int tab_download_anime_unselected_24 = 0x7f08011a;

        private drawable() {
        }
    }

    public static final class font {
        public static final int arial_normal = 0x7f090000;
        public static final int arial_small = 0x7f090001;
        public static final int helvetica = 0x7f090002;
        public static final int helvetica_bold = 0x7f090003;
        public static final int helvetica_light = 0x7f090004;
        public static final int opensans_bold = 0x7f090005;
        public static final int opensans_light = 0x7f090006;
        public static final int opensans_regular = 0x7f090007;
        public static final int roboto_medium = 0x7f090008;
        public static final int roboto_regular = 0x7f090009;

        private font() {
        }
    }

    public static final class id {
        public static final int action_notify = 0x7f0a0048;
        public static final int action_search = 0x7f0a0049;
        public static final int action_search_novel = 0x7f0a004a;
        public static final int action_settings = 0x7f0a004b;
        public static final int appBar = 0x7f0a005b;
        public static final int auto_spinner = 0x7f0a0063;
        public static final int auto_switch = 0x7f0a0064;
        public static final int back_up = 0x7f0a0065;
        public static final int backdrop = 0x7f0a0066;
        public static final int bottom_sheet_setting = 0x7f0a006e;
        public static final int bottom_sheet_setting_include = 0x7f0a006f;
        public static final int btAddAutoFirebase = 0x7f0a0079;

        public static final int btAddFirebase = 0x7f0a007a;
        public static final int btEnglish = 0x7f0a007b;
        public static final int btNextChapter = 0x7f0a007c;
        public static final int btPreChapter = 0x7f0a007d;
        public static final int btType = 0x7f0a007e;
        public static final int btVn = 0x7f0a007f;
        public static final int bt_Ind = 0x7f0a0080;
        public static final int bt_accept = 0x7f0a0081;
        public static final int bt_cancel = 0x7f0a0082;
        public static final int bt_pick_backgroud_color = 0x7f0a0083;
        public static final int bt_pick_text_color = 0x7f0a0084;
        public static final int bt_retry = 0x7f0a0085;
        public static final int bt_rewarded = 0x7f0a0086;

        public static final int bt_th = 0x7f0a0087;

        public static final int button_retry = 0x7f0a008b;

        public static final int card_font = 0x7f0a0090;
        public static final int card_type = 0x7f0a0091;

        public static final int carouselTest = 0x7f0a0092;

        public static final int chaperRead = 0x7f0a009c;
        public static final int chapter = 0x7f0a009d;
        public static final int chapterTxt = 0x7f0a009e;
        public static final int clScroll = 0x7f0a00a4;

        public static final int color_overlay = 0x7f0a00ad;

        public static final int content = 0x7f0a00b4;
        public static final int contentFL1 = 0x7f0a00b5;
        public static final int contentFL2 = 0x7f0a00b6;
        public static final int contentFL3 = 0x7f0a00b7;

        public static final int crawlerBt = 0x7f0a00bf;

        public static final int current_chapter = 0x7f0a00c1;

        public static final int delete = 0x7f0a00cc;

        public static final int donwload_title = 0x7f0a00dc;
        public static final int download_all = 0x7f0a00dd;

        public static final int edSearch = 0x7f0a00eb;
        public static final int ed_end_position_download = 0x7f0a00ec;

        public static final int ed_start_position_download = 0x7f0a00ed;
        public static final int fab = 0x7f0a00f9;
        public static final int fab_start = 0x7f0a00fa;
        public static final int flAdsContainer = 0x7f0a0106;
        public static final int flAdsReated = 0x7f0a0107;
        public static final int flToastExit = 0x7f0a0108;
        public static final int fl_ads_view = 0x7f0a0109;

        public static final int fl_search = 0x7f0a010a;
        public static final int ic_badge = 0x7f0a0123;
        public static final int imDownload = 0x7f0a012a;

        public static final int imNovel = 0x7f0a012b;
        public static final int image_view = 0x7f0a012d;

        public static final int img_about = 0x7f0a012f;
        public static final int item_details_header_toolbar = 0x7f0a0138;
        public static final int item_details_title_chapter = 0x7f0a0139;

        public static final int item_readed_header_toolbar = 0x7f0a013a;
        public static final int item_toolbar = 0x7f0a013b;

        public static final int ivFollow = 0x7f0a013d;

        public static final int iv_clear_search = 0x7f0a013e;

        public static final int iv_home_item = 0x7f0a013f;
        public static final int iv_home_item_as = 0x7f0a0140;
        public static final int iv_home_slider = 0x7f0a0141;

        public static final int iv_large_item = 0x7f0a0142;

        public static final int iv_tab_custom = 0x7f0a0143;

        public static final int ln_download_chapter_from = 0x7f0a0151;
        public static final int ln_email = 0x7f0a0152;

        public static final int ln_reader_auto = 0x7f0a0153;

        public static final int ln_reader_auto_scroll = 0x7f0a0154;

        public static final int ln_reader_orientation = 0x7f0a0155;
        public static final int ln_save_pos = 0x7f0a0156;
        public static final int ln_server = 0x7f0a0157;
        public static final int mAppBar = 0x7f0a0159;
        public static final int mainLL = 0x7f0a015a;
        public static final int my_toolbar = 0x7f0a0198;
        public static final int my_toolbar_notify = 0x7f0a0199;
        public static final int my_toolbar_read_text = 0x7f0a019a;
        public static final int next_chapter = 0x7f0a01a7;

        public static final int no = 0x7f0a01a8;

        public static final int orientation_spinner = 0x7f0a01b7;

        public static final int pg_ivView = 0x7f0a01c6;

        public static final int progressBarText = 0x7f0a01cd;
        public static final int progressBarView = 0x7f0a01ce;
        public static final int progress_bar = 0x7f0a01cf;

        public static final int promptTV = 0x7f0a01d2;
        public static final int pulltonextlayout = 0x7f0a01d3;
        public static final int recycler_view = 0x7f0a01da;
        public static final int recycler_view_anime_download = 0x7f0a01db;

        public static final int recycler_view_details = 0x7f0a01dc;
        public static final int recycler_view_large = 0x7f0a01dd;
        public static final int recycler_view_novel = 0x7f0a01de;

        public static final int recycler_view_readed = 0x7f0a01df;
        public static final int recycler_view_search = 0x7f0a01e0;
        public static final int recyclerview = 0x7f0a01e1;

        public static final int refresh_home = 0x7f0a01e2;
        public static final int refresh_home_novel = 0x7f0a01e3;

        public static final int restore = 0x7f0a01e5;

        public static final int rlBaseContainer = 0x7f0a01eb;
        public static final int rlContainerMain = 0x7f0a01ec;

        public static final int rlContainerSearchNovel = 0x7f0a01ed;
        public static final int rlDetailsContainer = 0x7f0a01ee;
        public static final int rl_ads_banner = 0x7f0a01ef;
        public static final int rl_auto_scroll = 0x7f0a01f0;
        public static final int rl_container_details_header = 0x7f0a01f1;
        public static final int rl_container_user_read = 0x7f0a01f2;

        public static final int rl_korea_fragment = 0x7f0a01f3;
        public static final int rl_search_fragment = 0x7f0a01f4;
        public static final int rl_search_novel = 0x7f0a01f5;
        public static final int rl_title_download = 0x7f0a01f6;
        public static final int rvAbout = 0x7f0a01fb;
        public static final int rvAnimeHome = 0x7f0a01fc;
        public static final int rvOutHome = 0x7f0a01fd;
        public static final int rvType = 0x7f0a01fe;
        public static final int rvTypeNovel = 0x7f0a01ff;
        public static final int rv_download_chapter = 0x7f0a0200;
        public static final int rv_font_display = 0x7f0a0201;

        public static final int rv_progressBar = 0x7f0a0202;
        public static final int rv_size_display = 0x7f0a0203;
        public static final int save_pos_switch = 0x7f0a0206;
        public static final int scrollView = 0x7f0a020d;
        public static final int seekValue = 0x7f0a0227;
        public static final int server1 = 0x7f0a022b;
        public static final int server2 = 0x7f0a022c;
        public static final int server3 = 0x7f0a022d;
        public static final int server4 = 0x7f0a022e;
        public static final int share_anime = 0x7f0a022f;

        public static final int status = 0x7f0a0254;
        public static final int status_comics_ln = 0x7f0a0256;
        public static final int status_download = 0x7f0a0257;
        public static final int status_textview = 0x7f0a0258;
        public static final int stop = 0x7f0a0259;
        public static final int sub_image_view = 0x7f0a025b;
        public static final int sub_title_user_read = 0x7f0a025c;
        public static final int tabLayout = 0x7f0a0260;
        public static final int text_view_error = 0x7f0a027a;
        public static final int title = 0x7f0a0282;
        public static final int titleChapter = 0x7f0a0283;
        public static final int titleChapterOut = 0x7f0a0284;

        public static final int titleDisplayFont = 0x7f0a0285;
        public static final int titleDisplaySize = 0x7f0a0286;
        public static final int titleRvHome = 0x7f0a0288;
        public static final int title_ads = 0x7f0a028a;
        public static final int title_background_color = 0x7f0a028b;
        public static final int title_chapter_reader = 0x7f0a028c;
        public static final int title_text_color = 0x7f0a028e;
        public static final int title_user_read = 0x7f0a028f;
        public static final int toolbar = 0x7f0a0291;
        public static final int tvAboutApp = 0x7f0a029d;
        public static final int tvHost = 0x7f0a029e;
        public static final int tvRate = 0x7f0a029f;
        public static final int tvStatusAnimeRead = 0x7f0a02a0;
        public static final int tvStatusHome = 0x7f0a02a1;
        public static final int tvStatusHomeNovel = 0x7f0a02a2;
        public static final int tvStatusLoading = 0x7f0a02a3;
        public static final int tvStatusLoadingAnimeRead = 0x7f0a02a4;
        public static final int tvStatusLoadingChina = 0x7f0a02a5;
        public static final int tvTileAnimeViewed = 0x7f0a02a6;
        public static final int tvTimeUpdateServer = 0x7f0a02a7;
        public static final int tvViewMore = 0x7f0a02a8;
        public static final int tv_back_download = 0x7f0a02a9;
        public static final int tv_clear_data_cache = 0x7f0a02ab;
        public static final int tv_download_all = 0x7f0a02ac;

        public static final int tv_download_from = 0x7f0a02ad;
        public static final int tv_download_selected = 0x7f0a02ae;
        public static final int tv_end_position_download = 0x7f0a02af;

        public static final int tv_error_download_chapter_from = 0x7f0a02b0;
        public static final int tv_host_download = 0x7f0a02b1;

        public static final int tv_start_download_chapter_from = 0x7f0a02b2;
        public static final int tv_tab_custom = 0x7f0a02b3;
        public static final int tv_total_chap_download = 0x7f0a02b4;
        public static final int tv_tvEmpty = 0x7f0a02b5;
        public static final int view_fl_container = 0x7f0a02be;
        public static final int view_ln = 0x7f0a02bf;
        public static final int view_textview = 0x7f0a02c1;
        public static final int viewpager = 0x7f0a02c8;

        public static final int webViewFrame = 0x7f0a02cb;
        public static final int webViewFrameNovel = 0x7f0a02cc;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_anime_read = 0x7f0d001c;
        public static final int activity_anime_reated = 0x7f0d001d;

        public static final int activity_base = 0x7f0d001e;
        public static final int activity_craw_recycle_view = 0x7f0d001f;
        public static final int activity_details = 0x7f0d0020;
        public static final int activity_details_english = 0x7f0d0021;
        public static final int activity_language = 0x7f0d0022;

        public static final int activity_main = 0x7f0d0023;
        public static final int activity_notify = 0x7f0d0024;
        public static final int activity_novel = 0x7f0d0025;

        public static final int activity_read_large_image = 0x7f0d0026;
        public static final int activity_read_new_horizontal = 0x7f0d0027;
        public static final int activity_reads_new = 0x7f0d0028;
        public static final int activity_reads_text = 0x7f0d0029;

        public static final int activity_splash = 0x7f0d002a;
        public static final int activity_test_recycle_view = 0x7f0d002b;

        public static final int bottom_sheet_setting_layout = 0x7f0d002e;

        public static final int dialog_anime_user_readed = 0x7f0d0041;
        public static final int dialog_download_chapter_from = 0x7f0d0044;

        public static final int download_layout = 0x7f0d0046;

        public static final int empty_layout = 0x7f0d0047;

        public static final int fragment_about = 0x7f0d0048;
        public static final int fragment_anime_downloaded = 0x7f0d0049;
        public static final int fragment_main = 0x7f0d004a;
        public static final int fragment_scrollview = 0x7f0d004b;
        public static final int fragment_search = 0x7f0d004c;
        public static final int fragment_search_novel = 0x7f0d004d;

        public static final int item_about = 0x7f0d004f;
        public static final int item_ads_banner = 0x7f0d0050;
        public static final int item_anime_readed = 0x7f0d0051;
        public static final int item_crawler_adapter = 0x7f0d0053;
        public static final int item_details_chapter = 0x7f0d0054;
        public static final int item_details_header = 0x7f0d0055;
        public static final int item_details_title_chapter = 0x7f0d0056;
        public static final int item_download_adapter = 0x7f0d0057;
        public static final int item_float_follow_button = 0x7f0d0058;
        public static final int item_font = 0x7f0d0059;
        public static final int item_footer = 0x7f0d005a;
        public static final int item_gay_adapter = 0x7f0d005b;
        public static final int item_gay_chapter = 0x7f0d005c;
        public static final int item_header_slidder = 0x7f0d005d;
        public static final int item_home = 0x7f0d005e;
        public static final int item_home_header = 0x7f0d005f;
        public static final int item_home_newchapter = 0x7f0d0060;
        public static final int item_no_ads = 0x7f0d0061;
        public static final int item_reads = 0x7f0d0062;
        public static final int item_reads_horizontal = 0x7f0d0063;
        public static final int item_reads_large_image = 0x7f0d0064;
        public static final int item_recycleview_anime = 0x7f0d0065;
        public static final int item_recycleview_home = 0x7f0d0066;
        public static final int item_recycleview_hori = 0x7f0d0067;
        public static final int item_search = 0x7f0d0068;
        public static final int item_toolbar = 0x7f0d0069;
        public static final int item_type = 0x7f0d006a;
        public static final int layout_loading_new = 0x7f0d006b;
        public static final int pull_to_next_prompt_view = 0x7f0d00b0;
        public static final int tab_item = 0x7f0d00b5;

        private layout() {
        }
    }

    public static final class menu {
        public static final int memu_follow = 0x7f0f0000;
        public static final int memu_main = 0x7f0f0001;
        public static final int memu_novel = 0x7f0f0002;
        public static final int memu_settings_read_text = 0x7f0f0003;
        public static final int menu_details = 0x7f0f0004;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_foreground = 0x7f100001;
        public static final int ic_launcher_round = 0x7f100002;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int about_anime = 0x7f13001b;
        public static final int about_anime_content = 0x7f13001c;
        public static final int accept = 0x7f13001d;
        public static final int ad_attribution = 0x7f13001e;

        public static final int ads = 0x7f13001f;
        public static final int anime_download = 0x7f130021;
        public static final int anime_download_warning = 0x7f130022;
        public static final int anime_favour = 0x7f130023;
        public static final int anime_full = 0x7f130024;
        public static final int anime_is_downloading = 0x7f130025;
        public static final int anime_new = 0x7f130026;
        public static final int anime_novel = 0x7f130027;
        public static final int anime_viewed = 0x7f130028;
        public static final int app_name = 0x7f130029;

        public static final int auto_orientation = 0x7f13002b;
        public static final int auto_scroll_rv = 0x7f13002c;

        public static final int back_up = 0x7f13002d;
        public static final int back_up_error = 0x7f13002e;
        public static final int back_up_sucess = 0x7f13002f;
        public static final int backgroud_color = 0x7f130030;
        public static final int cancle = 0x7f130037;
        public static final int change_language_title = 0x7f130038;
        public static final int change_language_title_en = 0x7f130039;

        public static final int change_language_title_in = 0x7f13003a;
        public static final int change_language_title_th = 0x7f13003b;
        public static final int change_server_alert = 0x7f13003c;
        public static final int chapter_downloaded = 0x7f13003d;
        public static final int chapter_total_selected = 0x7f13003e;
        public static final int clear_cache = 0x7f130042;
        public static final int clear_search = 0x7f130043;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130045;

        public static final int continue_read = 0x7f130058;
        public static final int default_notification_channel_id = 0x7f13005a;
        public static final int delete = 0x7f13005b;
        public static final int detals = 0x7f13005c;
        public static final int donate_title = 0x7f13005d;
        public static final int donwloaded = 0x7f13005e;
        public static final int donwloaded_error = 0x7f13005f;
        public static final int donwloading = 0x7f130060;
        public static final int download = 0x7f130061;
        public static final int download_chapter = 0x7f130062;
        public static final int download_chapter_error = 0x7f130063;
        public static final int download_done = 0x7f130064;
        public static final int download_from_chapter = 0x7f130065;
        public static final int download_selected_all = 0x7f130066;

        public static final int email = 0x7f130067;
        public static final int email_value = 0x7f130068;
        public static final int end_position_download_chapter_from = 0x7f130069;
        public static final int error_input_chapter_download = 0x7f13006c;
        public static final int fb_error = 0x7f130073;
        public static final int fcm_message = 0x7f130075;
        public static final int firebase_database_url = 0x7f130076;

        public static final int follow = 0x7f130077;
        public static final int font_size = 0x7f130078;
        public static final int font_text = 0x7f130079;

        public static final int gcm_defaultSenderId = 0x7f13007a;
        public static final int google_api_key = 0x7f13007b;
        public static final int google_app_id = 0x7f13007c;

        public static final int google_crash_reporting_api_key = 0x7f13007d;
        public static final int google_storage_bucket = 0x7f13007e;

        public static final int hide_more = 0x7f130080;
        public static final int host = 0x7f130081;
        public static final int indo = 0x7f130083;
        public static final int language_english = 0x7f130085;
        public static final int language_english_code = 0x7f130086;

        public static final int language_indi_code = 0x7f130087;
        public static final int language_indo = 0x7f130088;
        public static final int language_th = 0x7f130089;
        public static final int language_th_code = 0x7f13008a;
        public static final int language_vietnamese = 0x7f13008b;
        public static final int language_vietnamese_code = 0x7f13008c;
        public static final int limit_internal_store = 0x7f13008d;
        public static final int list_chapter = 0x7f13008e;
        public static final int message_item_error = 0x7f1300b3;

        public static final int momo_value = 0x7f1300b4;
        public static final int nav_menu = 0x7f1300f6;
        public static final int nav_next = 0x7f1300f7;
        public static final int nav_prev = 0x7f1300f8;
        public static final int new_anime = 0x7f1300f9;

        public static final int new_app_replace = 0x7f1300fa;
        public static final int new_chapter_anime = 0x7f1300fb;

        public static final int next_chapter = 0x7f1300fc;
        public static final int no = 0x7f1300fd;
        public static final int no_chapter = 0x7f1300fe;
        public static final int no_data = 0x7f1300ff;
        public static final int no_internet = 0x7f130100;
        public static final int no_internet_detail = 0x7f130101;
        public static final int no_internet_home = 0x7f130102;
        public static final int notify = 0x7f130103;
        public static final int numberBage = 0x7f130104;
        public static final int numberBageValue = 0x7f130105;

        public static final int ok = 0x7f13010d;

        public static final int permission_notify = 0x7f130113;

        public static final int permission_notify_setting = 0x7f130114;
        public static final int pre_chapter = 0x7f130115;
        public static final int preference_file_key = 0x7f130116;
        public static final int preference_local_Notify_key = 0x7f130117;
        public static final int preference_time_onl = 0x7f130118;
        public static final int project_id = 0x7f130119;
        public static final int ptn_no_more_data = 0x7f13011a;
        public static final int ptn_pull_down_to_previous = 0x7f13011b;
        public static final int ptn_pull_up_to_next = 0x7f13011c;
        public static final int ptn_release_to_next = 0x7f13011d;
        public static final int ptn_release_to_previous = 0x7f13011e;
        public static final int ptn_the_first = 0x7f13011f;
        public static final int read_orientation = 0x7f130120;
        public static final int remove_ads_reward = 0x7f130121;
        public static final int restore = 0x7f130122;
        public static final int retry = 0x7f130123;

        public static final int save_pos = 0x7f13012b;
        public static final int search = 0x7f13012c;
        public static final int search_chapter = 0x7f13012d;

        public static final int select = 0x7f130132;
        public static final int select_color = 0x7f130133;
        public static final int selected_chapter_download = 0x7f130134;
        public static final int server_1 = 0x7f130135;
        public static final int server_2 = 0x7f130136;
        public static final int server_3 = 0x7f130137;
        public static final int server_4 = 0x7f130138;
        public static final int settings = 0x7f130139;

        public static final int settings_reader = 0x7f13013a;
        public static final int share_app = 0x7f13013b;
        public static final int share_comics = 0x7f13013c;
        public static final int show_more = 0x7f13013d;

        public static final int start_position_download_chapter_from = 0x7f13013f;
        public static final int status = 0x7f130140;
        public static final int stop = 0x7f130142;
        public static final int story_you_watch = 0x7f130143;
        public static final int sub_title_download_chapter_from = 0x7f130144;
        public static final int text_color = 0x7f130145;

        public static final int thailan = 0x7f130146;
        public static final int title_download_chapter_from = 0x7f130147;

        public static final int to_be_continue = 0x7f130149;
        public static final int type_18 = 0x7f13014a;
        public static final int update_anime = 0x7f13014b;
        public static final int user_exit_app = 0x7f13014c;
        public static final int view = 0x7f13014d;
        public static final int view_more_schedule = 0x7f13014e;
        public static final int viewmore = 0x7f13014f;

        public static final int waiting = 0x7f130150;
        public static final int yes = 0x7f130151;
        public static final int yes_type_16plus = 0x7f130152;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 0x7f140009;
        public static final int AppTheme_AdAttribution = 0x7f14000a;
        public static final int AppTheme_FakeNoActionBar = 0x7f14000b;
        public static final int AppTheme_NoActionBar = 0x7f14000c;

        public static final int Clear_CustomDialog = 0x7f140120;
        public static final int CommonTextAppearance_Small_Gray = 0x7f140121;

        public static final int ReadNovelTheme = 0x7f140145;
        public static final int SplashTheme = 0x7f14018c;
        public static final int Theme_AppCompat_Translucent = 0x7f140220;
        public static final int Theme_Dialog = 0x7f1402e3;
        public static final int Theme_FullScreen = 0x7f140227;
        public static final int ToolbarTheme = 0x7f1402e5;

        public static final int Toolbar_TitleText = 0x7f1402e4;

        private style() {
        }
    }

    public static final class styleable {
        public static final int AspectRatioView_aspectRatio = 0;
        public static final int CircularProgressView_cpColors = 0;
        public static final int CircularProgressView_cpDuration = 1;
        public static final int CircularProgressView_cpReverse = 2;
        public static final int CircularProgressView_cpStroke = 3;
        public static final int PullToNextLayout_underLayoutColor = 0;
        public static final int[] AspectRatioView = { 0x7f04003f };
        public static final int[] CircularProgressView = { 0x7f04015d, 0x7f04015e, 0x7f04015f, 0x7f040160 };
        public static final int[] PullToNextLayout = { 0x7f0404dc };

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f160000;
        public static final int data_extraction_rules = 0x7f160001;
        public static final int network_security_config = 0x7f160003;

        private xml() {
        }
    }
}
