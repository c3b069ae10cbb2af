package com.talviren.android.cruiserapi.common;

public final class R {

    private R() {
    }

}
