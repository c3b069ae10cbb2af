package com.bellemex.internal.views.avrpc;

/** The bridge between an ad's script and its audio player (banner ads have none). */
public class RPCAudioController {
}
