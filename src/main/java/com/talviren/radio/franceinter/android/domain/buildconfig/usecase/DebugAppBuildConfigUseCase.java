/*
 * A thin pass-through to the build configuration repository: each getter asks the repository at
 * call time and keeps nothing, so it always returns the repository's current answer.
 */
package com.talviren.radio.franceinter.android.domain.buildconfig.usecase;

import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;

import javax.inject.Inject;

/**
 * Reads the build configuration in force: the web API endpoint and the debug switches.
 */
public class DebugAppBuildConfigUseCase {

    /**
     * The only source of all three values.
     */
    private final BuildConfigRepository buildConfigRepository;

    @Inject
    public DebugAppBuildConfigUseCase(BuildConfigRepository buildConfigRepository) {
        this.buildConfigRepository = buildConfigRepository;
    }

    public String getExternalApiEndPoint() {
        return buildConfigRepository.getExternalApiEndPoint();
    }

    public boolean isAtDebuggerEnabled() {
        return buildConfigRepository.isAtDebuggerEnabled();
    }

    public boolean isLogDebuggerEnabled() {
        return buildConfigRepository.isLogDebuggerEnabled();
    }
}
