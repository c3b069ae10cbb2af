package com.talviren.player.action;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_action_speed_0_5;
        public static int ic_action_speed_0_5_large;
        public static int ic_action_speed_0_8;
        public static int ic_action_speed_0_8_large;
        public static int ic_action_speed_1_2;
        public static int ic_action_speed_1_2_large;
        public static int ic_action_speed_1_5;
        public static int ic_action_speed_1_5_large;
        public static int ic_action_speed_default;
        public static int ic_action_speed_default_large;
        public static int pv_vd_action_favorite_off;
        public static int pv_vd_action_favorite_on;

        private drawable() {}

        static {
            R.drawable.ic_action_speed_0_5 = 2131231105;
            R.drawable.ic_action_speed_0_5_large = 2131231106;
            R.drawable.ic_action_speed_0_8 = 2131231107;
            R.drawable.ic_action_speed_0_8_large = 2131231108;
            R.drawable.ic_action_speed_1_2 = 2131231109;
            R.drawable.ic_action_speed_1_2_large = 2131231110;
            R.drawable.ic_action_speed_1_5 = 2131231111;
            R.drawable.ic_action_speed_1_5_large = 2131231112;
            R.drawable.ic_action_speed_default = 2131231113;
            R.drawable.ic_action_speed_default_large = 2131231114;
            R.drawable.pv_vd_action_favorite_off = 2131231565;
            R.drawable.pv_vd_action_favorite_on = 2131231566;
        }
    }

    public static final class layout {
        public static int speed_selection_bottom_sheet_fragment;

        private layout() {}

        static {
            R.layout.speed_selection_bottom_sheet_fragment = 2131558816;
        }
    }

    public static final class string {
        public static int action_favorite_add;
        public static int action_favorite_remove;
        public static int action_speed_0_5;
        public static int action_speed_0_8;
        public static int action_speed_1_2;
        public static int action_speed_1_5;
        public static int action_speed_default;
        public static int action_speed_selection;

        private string() {}

        static {
            R.string.action_favorite_add = 2131951645;
            R.string.action_favorite_remove = 2131951646;
            R.string.action_speed_0_5 = 2131951648;
            R.string.action_speed_0_8 = 2131951649;
            R.string.action_speed_1_2 = 2131951650;
            R.string.action_speed_1_5 = 2131951651;
            R.string.action_speed_default = 2131951652;
            R.string.action_speed_selection = 2131951653;
        }
    }
}
