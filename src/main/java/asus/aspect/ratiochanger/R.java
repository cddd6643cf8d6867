package asus.aspect.ratiochanger;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_background = 2131165344;
        public static int ic_launcher_foreground = 2131165345;
        public static int ic_menu_camera = 2131165349;
        public static int ic_menu_gallery = 2131165350;
        public static int ic_menu_manage = 2131165351;
        public static int ic_menu_send = 2131165352;
        public static int ic_menu_share = 2131165353;
        public static int ic_menu_slideshow = 2131165354;
        public static int side_nav_bar = 2131165431;
    }

    public static final class navigation {
        private navigation() {
        }

        public static int mobile_navigation = 2131689472;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int aviicon = 2131623936;
        public static int delete = 2131623937;
        public static int gallerybutton = 2131623938;
        public static int ic_launcher = 2131623939;
        public static int ic_launcher_round = 2131623940;
        public static int share = 2131623941;
        public static int startcon = 2131623942;
        public static int videoaspectratioicon = 2131623943;
        public static int videoicon = 2131623944;
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131034145;
        public static int purple_200 = 2131034747;
        public static int purple_500 = 2131034748;
        public static int purple_700 = 2131034749;
        public static int teal_200 = 2131034762;
        public static int teal_700 = 2131034763;
        public static int white = 2131034766;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int fab_margin = 2131099794;
        public static int nav_header_height = 2131100334;
        public static int nav_header_vertical_spacing = 2131100335;
    }

    public static final class id {
        private id() {
        }

        public static int Gall = 2131230725;
        public static int Start = 2131230733;
        public static int app_bar_main = 2131230805;
        public static int banner_ads_view = 2131230813;
        public static int delbutton = 2131230870;
        public static int donatebutton = 2131230886;
        public static int drawer_layout = 2131230895;
        public static int edheight = 2131230901;
        public static int edratio3 = 2131230903;
        public static int edwidth = 2131230904;
        public static int fname = 2131230927;
        public static int hll = 2131230942;
        public static int icon = 2131230947;
        public static int imageView = 2131230954;
        public static int ll = 2131230976;
        public static int mobile_navigation = 2131231008;
        public static int my_recycler_view = 2131231040;
        public static int nav_gallery = 2131231042;
        public static int nav_home = 2131231043;
        public static int nav_slideshow = 2131231045;
        public static int nav_view = 2131231046;
        public static int outputs = 2131231069;
        public static int rateapp = 2131231090;
        public static int recll = 2131231092;
        public static int removeads = 2131231094;
        public static int removeadsbutton = 2131231095;
        public static int restorepurchasebutton = 2131231096;
        public static int rjpg = 2131231102;
        public static int rootll = 2131231103;
        public static int rpng = 2131231106;
        public static int rwebp = 2131231108;
        public static int sbarvalue = 2131231112;
        public static int seekbar = 2131231144;
        public static int shareappmenu = 2131231148;
        public static int sharebutton = 2131231149;
        public static int textView = 2131231211;
        public static int text_gallery = 2131231212;
        public static int text_home = 2131231213;
        public static int text_slideshow = 2131231217;
        public static int timg = 2131231225;
        public static int toolbar = 2131231230;
        public static int tv = 2131231242;
        public static int tvheight = 2131231243;
        public static int tvop = 2131231244;
        public static int tvpixel = 2131231245;
        public static int tvratio3 = 2131231246;
        public static int tvwidth = 2131231247;
        public static int vview = 2131231262;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 2131427356;
        public static int app_bar_main = 2131427357;
        public static int app_bar_main1 = 2131427358;
        public static int content_main = 2131427359;
        public static int fragment_gallery = 2131427376;
        public static int fragment_home = 2131427377;
        public static int fragment_slideshow = 2131427378;
        public static int gal_main = 2131427379;
        public static int nav_header_main = 2131427431;
        public static int opmain = 2131427438;
        public static int oprow = 2131427439;
        public static int removeads = 2131427440;
    }

    public static final class menu {
        private menu() {
        }

        public static int activity_main_drawer = 2131558400;
        public static int main = 2131558401;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132082689;
        public static int data_extraction_rules = 2132082691;
        public static int provider = 2132082692;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131886108;
        public static int menu_gallery = 2131886179;
        public static int menu_home = 2131886180;
        public static int menu_slideshow = 2131886181;
        public static int nav_header_desc = 2131886246;
        public static int nav_header_subtitle = 2131886247;
        public static int nav_header_title = 2131886248;
        public static int navigation_drawer_close = 2131886249;
        public static int navigation_drawer_open = 2131886250;
        public static int outputs = 2131886251;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_Testnavygirafe = 2131952226;
        public static int Theme_Testnavygirafe_AppBarOverlay = 2131952227;
        public static int Theme_Testnavygirafe_NoActionBar = 2131952228;
        public static int Theme_Testnavygirafe_PopupOverlay = 2131952229;
    }
}
