/*
 * Declares the callbacks an implementer receives during voice capture: text results, a VoiceError,
 * audio level changes, custom-word changes, state messages and recording start and end.
 */
package com.bellemex.internal.interfaces;

import unnamed.VoiceError;

public interface WSNuanceVoiceListener {

    void onResults(String results);

    void onError(VoiceError error);

    void onAudioLevelChange(float level);

    void onBackgroundAudioLevel(float level);

    void onCustomWordsAdded();

    void onCustomWordsRemoved();

    void onVoiceStateChanged(String message);

    void onRecordingBegin();

    void onRecordingDone();
}
