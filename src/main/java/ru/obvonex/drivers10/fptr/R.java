package ru.obvonex.drivers10.fptr;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int colorAccent = 2131099695;
        public static int colorPrimary = 2131099696;
        public static int colorPrimaryDark = 2131099697;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int fields_margin = 2131165366;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int fptr_arrow = 2131230935;
        public static int ic_arrow_back_white = 2131230937;
    }

    public static final class id {
        private id() {
        }

        public static int checkBox = 2131361897;
        public static int edit = 2131361955;
        public static int header = 2131362049;
        public static int imgArrow = 2131362064;
        public static int list = 2131362084;
        public static int listDevices = 2131362085;
        public static int list_devices = 2131362087;
        public static int list_header_title = 2131362088;
        public static int list_item_title = 2131362090;
        public static int param_list = 2131362188;
        public static int spinner = 2131362255;
        public static int text = 2131362293;
        public static int textDeviceAddr = 2131362295;
        public static int textHint = 2131362297;
        public static int toolbar_bluetooth = 2131362317;
        public static int toolbar_settings = 2131362318;
        public static int toolbar_tcp_settings = 2131362319;
        public static int toolbar_tty_settings = 2131362320;
    }

    public static final class layout {
        private layout() {
        }

        public static int fptr_bluetooth_settings_activity = 2131558454;
        public static int fptr_device_list = 2131558455;
        public static int fptr_device_name = 2131558456;
        public static int fptr_list_header = 2131558457;
        public static int fptr_list_item = 2131558458;
        public static int fptr_option_item_checkbox = 2131558459;
        public static int fptr_option_item_choose_folder = 2131558460;
        public static int fptr_option_item_device = 2131558461;
        public static int fptr_option_item_header = 2131558462;
        public static int fptr_option_item_line_edit = 2131558463;
        public static int fptr_option_item_numeric_edit = 2131558464;
        public static int fptr_option_item_spinner = 2131558465;
        public static int fptr_option_item_text = 2131558466;
        public static int fptr_settings_activity = 2131558467;
        public static int fptr_tcp_settings_activity = 2131558468;
        public static int fptr_tty_settings_activity = 2131558469;
    }

    public static final class string {
        private string() {
        }

        public static int btn_cancel = 2131820581;
        public static int btn_choose = 2131820582;
        public static int btn_clear = 2131820583;
        public static int hint_bt_disable = 2131820658;
        public static int hint_bt_enable = 2131820659;
        public static int setting_bt_disable = 2131820844;
        public static int setting_bt_enable = 2131820845;
        public static int title_activity_settings = 2131820856;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 2131886091;
        public static int AppTheme_NoActionBar = 2131886092;
    }
}
