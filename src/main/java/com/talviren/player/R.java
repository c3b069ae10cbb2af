package com.talviren.player;

public final class R {
    private R() {}

    public static final class dimen {
        public static int rfplayer_notif_image_size;

        private dimen() {}

        static {
            R.dimen.rfplayer_notif_image_size = 2131166191;
        }
    }

    public static final class drawable {
        public static int ic_browse_folder;
        public static int ic_rfplayer_album_art_default;
        public static int pv_vd_empty_placeholder;
        public static int pv_vd_notif_15_sec_backward;
        public static int pv_vd_notif_15_sec_backward_disabled;
        public static int pv_vd_notif_30_sec_forward;
        public static int pv_vd_notif_30_sec_forward_disabled;
        public static int pv_vd_notif_default;
        public static int pv_vd_notif_next;
        public static int pv_vd_notif_next_disabled;
        public static int pv_vd_notif_pause;
        public static int pv_vd_notif_play;
        public static int pv_vd_notif_previous;
        public static int pv_vd_notif_previous_disabled;
        public static int pv_vd_notif_stop;

        private drawable() {}

        static {
            R.drawable.ic_browse_folder = 2131231148;
            R.drawable.ic_rfplayer_album_art_default = 2131231391;
            R.drawable.pv_vd_empty_placeholder = 2131231571;
            R.drawable.pv_vd_notif_15_sec_backward = 2131231573;
            R.drawable.pv_vd_notif_15_sec_backward_disabled = 2131231574;
            R.drawable.pv_vd_notif_30_sec_forward = 2131231575;
            R.drawable.pv_vd_notif_30_sec_forward_disabled = 2131231576;
            R.drawable.pv_vd_notif_default = 2131231577;
            R.drawable.pv_vd_notif_next = 2131231578;
            R.drawable.pv_vd_notif_next_disabled = 2131231579;
            R.drawable.pv_vd_notif_pause = 2131231580;
            R.drawable.pv_vd_notif_play = 2131231581;
            R.drawable.pv_vd_notif_previous = 2131231582;
            R.drawable.pv_vd_notif_previous_disabled = 2131231583;
            R.drawable.pv_vd_notif_stop = 2131231584;
        }
    }

    public static final class layout {
        public static int invisible_service_notificaiton;

        private layout() {}

        static {
            R.layout.invisible_service_notificaiton = 2131558631;
        }
    }

    public static final class string {
        public static int allowed_caller_log;
        public static int browse_dynamic_queue_subtitle;
        public static int browse_dynamic_queue_title;
        public static int browse_flat_root_subtitle;
        public static int browse_flat_root_title;
        public static int browse_search_root_subtitle;
        public static int browse_search_root_title;
        public static int browse_tree_recent_title;
        public static int browse_tree_root_subtitle;
        public static int browse_tree_root_title;
        public static int cast_application_id;
        public static int player_error_default;
        public static int player_error_local_file_access;
        public static int player_error_network;
        public static int player_error_source;
        public static int player_error_source_security;
        public static int player_error_timeshift_not_available;
        public static int queue_default_search_title;
        public static int queue_default_title;
        public static int queue_empty_title;
        public static int rfplayer_auto_empty_placeholder;
        public static int rfplayer_invisible_notif_label_channel;
        public static int rfplayer_notif_label_backward;
        public static int rfplayer_notif_label_cast_to_device;
        public static int rfplayer_notif_label_channel;
        public static int rfplayer_notif_label_forward;
        public static int rfplayer_notif_label_next;
        public static int rfplayer_notif_label_pause;
        public static int rfplayer_notif_label_play;
        public static int rfplayer_notif_label_previous;
        public static int rfplayer_notif_label_stop;
        public static int rfplayer_notif_title_with_ad;

        private string() {}

        static {
            R.string.allowed_caller_log = 2131951711;
            R.string.browse_dynamic_queue_subtitle = 2131951757;
            R.string.browse_dynamic_queue_title = 2131951758;
            R.string.browse_flat_root_subtitle = 2131951759;
            R.string.browse_flat_root_title = 2131951760;
            R.string.browse_search_root_subtitle = 2131951761;
            R.string.browse_search_root_title = 2131951762;
            R.string.browse_tree_recent_title = 2131951763;
            R.string.browse_tree_root_subtitle = 2131951764;
            R.string.browse_tree_root_title = 2131951765;
            R.string.cast_application_id = 2131951771;
            R.string.player_error_default = 2131952473;
            R.string.player_error_local_file_access = 2131952474;
            R.string.player_error_network = 2131952475;
            R.string.player_error_source = 2131952476;
            R.string.player_error_source_security = 2131952477;
            R.string.player_error_timeshift_not_available = 2131952478;
            R.string.queue_default_search_title = 2131952539;
            R.string.queue_default_title = 2131952540;
            R.string.queue_empty_title = 2131952541;
            R.string.rfplayer_auto_empty_placeholder = 2131952551;
            R.string.rfplayer_invisible_notif_label_channel = 2131952552;
            R.string.rfplayer_notif_label_backward = 2131952553;
            R.string.rfplayer_notif_label_cast_to_device = 2131952554;
            R.string.rfplayer_notif_label_channel = 2131952555;
            R.string.rfplayer_notif_label_forward = 2131952556;
            R.string.rfplayer_notif_label_next = 2131952557;
            R.string.rfplayer_notif_label_pause = 2131952558;
            R.string.rfplayer_notif_label_play = 2131952559;
            R.string.rfplayer_notif_label_previous = 2131952560;
            R.string.rfplayer_notif_label_stop = 2131952561;
            R.string.rfplayer_notif_title_with_ad = 2131952562;
        }
    }

    public static final class xml {
        public static int allowed_media_browser_callers;
        public static int automotive_app_desc;

        private xml() {}

        static {
            R.xml.allowed_media_browser_callers = 2132148224;
            R.xml.automotive_app_desc = 2132148225;
        }
    }
}
