// Stand-in for the ad SDK's standard ad sizes (the SDK is not served and ads are not rebuilt).
package com.soltebex.util;

public final class MNGAdSize {
    public static final MNGFrame MNG_BANNER = new MNGFrame(320, 50);

    private MNGAdSize() {
    }
}
