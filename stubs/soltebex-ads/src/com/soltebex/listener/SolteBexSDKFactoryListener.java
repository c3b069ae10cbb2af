// Stand-in for the ad SDK's initialisation callbacks (the SDK is not served and ads are not rebuilt).
package com.soltebex.listener;

public interface SolteBexSDKFactoryListener {
    void onSolteBexSDKFactoryDidFinishInitializing();

    void onSolteBexSDKFactoryDidFailInitialization(Exception exception);

    default void onSolteBexSDKFactoryDidResetConfig() {
    }
}
