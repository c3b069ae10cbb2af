/*
 * Builds AdSpaceController instances either from layout attributes or from explicit arguments.
 * Both paths end in the same constructor, so with autoStart the first ad request leaves during
 * creation.
 */
package com.bellemex.adspace;

import android.util.AttributeSet;

import com.bellemex.AdSpace;

/**
 * Makes the controller of an ad space, from its layout attributes (sid, autoStart, autoUpdate)
 * or from the values given in code.
 */
public class AdSpaceControllerFactory {

    /**
     * A null namespace makes AttributeSet look up attributes that have no namespace, so the layout
     * uses plain sid, autoStart and autoUpdate.
     */
    private static final String ATTRIBUTE_NAMESPACE = null;

    public AdSpaceController initFromXml(AdSpace adSpace, AttributeSet attrs) {
        String sid = attrs.getAttributeValue(ATTRIBUTE_NAMESPACE, "sid");
        // Both flags default to true when the attribute is absent.
        boolean autoStart = attrs.getAttributeBooleanValue(ATTRIBUTE_NAMESPACE, "autoStart", true);
        boolean autoUpdate = attrs.getAttributeBooleanValue(ATTRIBUTE_NAMESPACE, "autoUpdate", true);
        return new AdSpaceController(adSpace, sid, autoStart, autoUpdate);
    }

    /** baseLayout is true for every ad space made in code; banners have a single layout. */
    public AdSpaceController initFromCode(AdSpace adSpace, String sid, boolean autoStart, boolean autoUpdate,
            boolean baseLayout) {
        return new AdSpaceController(adSpace, sid, autoStart, autoUpdate);
    }
}
