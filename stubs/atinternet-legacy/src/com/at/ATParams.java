/*
 * Stand-in for the older audience-measurement SDK's parameter holder (ATParams): only the media
 * parameter values the second program passes to its tracker. Nothing is measured or sent.
 */
package com.at;

public class ATParams {

    public enum mediaType {
        mediaTypeAudio
    }

    public enum mediaAction {
        Play, Share
    }

    public enum mediaQuality {
        quality44khz
    }

    public enum mediaStream {
        mediaStream128kpbs
    }

    public enum mediaSource {
        sourceInt
    }

    public enum mediaExtension {
        mp3
    }
}
