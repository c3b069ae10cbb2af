// Stand-in for the ad SDK's native ad callbacks (the SDK is not served and ads are not rebuilt).
package com.soltebex.listener;

import com.soltebex.MNGNativeObject;

public interface MNGNativeListener {
    void nativeObjectDidLoad(MNGNativeObject nativeObject);

    void nativeObjectDidFail(Exception exception);
}
