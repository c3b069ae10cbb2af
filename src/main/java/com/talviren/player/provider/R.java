package com.talviren.player.provider;

public final class R {
    private R() {
    }

    public static final class string {
        public static int player_provider_queue_title = 2131952488;
        public static int pv_queue_upcoming_episodes_label = 2131952527;

        private string() {
        }
    }
}
