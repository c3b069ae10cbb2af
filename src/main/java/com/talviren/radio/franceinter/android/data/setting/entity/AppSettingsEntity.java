/*
 * Holds the chosen streaming audio quality separately for mobile and Wi-Fi connections; both start
 * null and change only through the setters.
 */
package com.talviren.radio.franceinter.android.data.setting.entity;

import com.talviren.android.cruiserapi.publicapi.utils.StationStreamUtils;

public class AppSettingsEntity {

    private StationStreamUtils.AudioQuality audioQualityMobileNetwork;

    private StationStreamUtils.AudioQuality audioQualityWifiNetwork;

    public StationStreamUtils.AudioQuality getAudioQualityMobileNetwork() {
        return audioQualityMobileNetwork;
    }

    public void setAudioQualityMobileNetwork(StationStreamUtils.AudioQuality audioQualityMobileNetwork) {
        this.audioQualityMobileNetwork = audioQualityMobileNetwork;
    }

    public StationStreamUtils.AudioQuality getAudioQualityWifiNetwork() {
        return audioQualityWifiNetwork;
    }

    public void setAudioQualityWifiNetwork(StationStreamUtils.AudioQuality audioQualityWifiNetwork) {
        this.audioQualityWifiNetwork = audioQualityWifiNetwork;
    }

    @Override
    public String toString() {
        // Joins both fields with a comma and no space, printing null for an unset quality, e.g.
        // AppSettingsEntity{audioQualityMobileNetwork=null,audioQualityWifiNetwork=null} before
        // any setter runs.
        return "AppSettingsEntity{" +
                "audioQualityMobileNetwork=" + audioQualityMobileNetwork +
                "," +
                "audioQualityWifiNetwork=" + audioQualityWifiNetwork +
                '}';
    }
}
