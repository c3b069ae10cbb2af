// Stand-in for the ad SDK's ad size (the SDK is not served and ads are not rebuilt): a width and a
// height in dp.
package com.soltebex.util;

public class MNGFrame {
    private final int width;
    private final int height;

    public MNGFrame(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
