package com.talviren.android.kirbytracker;

public final class R {

    private R() {}

    public static final class string {
        public static int app_name = 2131951722;

        private string() {}
    }
}
