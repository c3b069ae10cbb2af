/*
 * Names the three action kinds: share, show and diffusion.
 */
package com.talviren.radio.franceinter.android.domain.playermore.model;

public enum PlayerMoreActionType {
    SHARE,
    SHOW,
    DIFFUSION
}
