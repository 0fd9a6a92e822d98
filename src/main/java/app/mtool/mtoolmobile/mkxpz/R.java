package app.mtool.mtoolmobile.mkxpz;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}
        public static int bgDrawable=0x7f020044;
        public static int fgDrawable=0x7f0200be;
        public static int text=0x7f0201d2;
    }
    public static final class color {
        private color() {}
        public static int ic_launcher_background=0x7f040035;
    }
    public static final class id {
        private id() {}
        public static int app_icon=0x7f07004b;
        public static int app_name_text=0x7f07004c;
        public static int attribution_text=0x7f07004f;
        public static int general_overlay=0x7f07009a;
        public static int overlay_progress_bar=0x7f0700d2;
        public static int plugin_notice_text=0x7f0700db;
        public static int tv_overlay_file=0x7f070130;
        public static int tv_overlay_percent=0x7f070131;
        public static int tv_overlay_status=0x7f070132;
        public static int tv_overlay_title=0x7f070133;
        public static int tv_project_attribution=0x7f070134;
        public static int version_text=0x7f070139;
    }
    public static final class layout {
        private layout() {}
        public static int about_splash=0x7f0a001c;
        public static int loading_overlay=0x7f0a0021;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher=0x7f0b0000;
        public static int ic_launcher_foreground=0x7f0b0001;
        public static int ic_launcher_round=0x7f0b0002;
    }
    public static final class string {
        private string() {}
        public static int app_name=0x7f0d001c;
        public static int backend_disconnected_message=0x7f0d001e;
        public static int backend_disconnected_title=0x7f0d001f;
        public static int copy_complete=0x7f0d0027;
        public static int copy_failed=0x7f0d0028;
        public static int copy_progress_format=0x7f0d0029;
        public static int copying_file_progress=0x7f0d002a;
        public static int copying_rtp_files=0x7f0d002b;
        public static int loading_complete=0x7f0d003f;
        public static int loading_exec_preload=0x7f0d0040;
        public static int loading_extract_data=0x7f0d0041;
        public static int loading_failed=0x7f0d0042;
        public static int loading_generic=0x7f0d0043;
        public static int loading_init_game=0x7f0d0044;
        public static int loading_init_path_cache=0x7f0d0045;
        public static int loading_init_ruby=0x7f0d0046;
        public static int loading_scripts=0x7f0d0047;
        public static int loading_wait_first_frame=0x7f0d0048;
        public static int mkxp_resize640x480_up_request_hint=0x7f0d0049;
        public static int plugin_notice=0x7f0d004a;
        public static int project_attribution=0x7f0d004b;
        public static int storage_permission_required_message=0x7f0d004e;
        public static int storage_permission_required_title=0x7f0d004f;
        public static int version_info=0x7f0d0050;
    }
    public static final class style {
        private style() {}
        public static int AppTheme=0x7f0e0005;
        public static int GamepadButton=0x7f0e00a2;
        public static int SplashTheme=0x7f0e00be;
    }
    public static final class styleable {
        private styleable() {}
        public static int[] GamepadButton={0x7f020044, 0x7f0200be, 0x7f0201d2};
        public static int GamepadButton_bgDrawable=0;
        public static int GamepadButton_fgDrawable=1;
        public static int GamepadButton_text=2;
    }
}
