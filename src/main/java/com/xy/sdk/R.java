package com.xy.sdk;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int translate_in_back = 2131034142;
        public static final int translate_in_go = 2131034143;
        public static final int translate_out_back = 2131034144;
        public static final int translate_out_go = 2131034145;

        private anim() {
        }
    }

    public static final class attr {
        public static final int unit_height = 2130772265;
        public static final int unit_id = 2130772263;
        public static final int unit_size = 2130772266;
        public static final int unit_width = 2130772264;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int ic_menu_back = 2130837636;
        public static final int ic_menu_close = 2130837637;
        public static final int ic_menu_forward = 2130837638;
        public static final int ic_menu_refresh = 2130837639;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_back = 2131689993;
        public static final int action_close = 2131689996;
        public static final int action_forward = 2131689994;
        public static final int action_refresh = 2131689995;
        public static final int banner_size = 2131689589;
        public static final int native_11to4_size = 2131689590;
        public static final int native_16to9_size = 2131689591;
        public static final int native_1to1_size = 2131689592;
        public static final int native_2to1_size = 2131689593;
        public static final int native_3to2_size = 2131689594;
        public static final int native_4to3_size = 2131689595;
        public static final int native_size = 2131689596;

        private id() {
        }
    }

    public static final class menu {
        public static final int menu = 2131755008;

        private menu() {
        }
    }

    public static final class string {
        public static final int app_name = 2131230780;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_MainActivity = 2131362077;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] View = new int[]{16842752, 16842970, 2130772260, 2130772261, 2130772262, 2130772263, 2130772264, 2130772265, 2130772266};
        public static final int View_android_focusable = 1;
        public static final int View_android_theme = 0;
        public static final int View_paddingEnd = 3;
        public static final int View_paddingStart = 2;
        public static final int View_theme = 4;
        public static final int View_unit_height = 7;
        public static final int View_unit_id = 5;
        public static final int View_unit_size = 8;
        public static final int View_unit_width = 6;

        private styleable() {
        }
    }
}
