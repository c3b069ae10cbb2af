/*
 * Turns a VAST XML response into one MNGVastConfiguration, following wrapper entries to further
 * VAST documents until an inline ad with a usable media file is found. resolve records the ad
 * size, context and builder and then calls parseVast, which tries the entries in document order.
 * Wrapper entries go through resolveWrapper, which fetches the next document with a child resolver
 * one level deeper. Inline entries go through buildConfiguration. Every level shares one
 * error-tracker list object, and failures are reported to it through TrackingDispatcher instead of
 * being thrown.
 */
package com.soltebex.sdk.perf.vast.resolve;

import android.content.Context;
import android.text.TextUtils;

import com.soltebex.sdk.perf.request.BaseRequestTask;
import com.soltebex.sdk.perf.request.MNGRequestBuilder;
import com.soltebex.sdk.perf.request.RequestTimeoutException;
import com.soltebex.sdk.perf.vast.util.MNGCompanionAdConfiguration;
import com.soltebex.sdk.perf.vast.util.MNGMediaFile;
import com.soltebex.sdk.perf.vast.util.MNGVastConfiguration;
import com.soltebex.sdk.perf.vast.util.VastAd;
import com.soltebex.sdk.perf.vast.util.VastAdEntry;
import com.soltebex.sdk.perf.vast.util.VastCompanionAd;
import com.soltebex.sdk.perf.vast.util.VastCreative;
import com.soltebex.sdk.perf.vast.util.VastCreatives;
import com.soltebex.sdk.perf.vast.util.VastErrorCode;
import com.soltebex.sdk.perf.vast.util.VastLinearAd;
import com.soltebex.sdk.perf.vast.util.VastParser;

import java.util.ArrayList;
import java.util.List;

public class VastWrapperResolver extends BaseRequestTask {
    /**
     * Error trackers gathered along the wrapper chain. A child resolver gets its parent's list
     * object, and inline entries append to it.
     */
    private List wrapperChain;
    private Context context;
    private int adWidth;
    private int adHeight;
    /**
     * Number of wrapper hops above this resolver; the no-argument constructor leaves it at 0.
     */
    private int wrapperDepth;
    private MNGRequestBuilder requestBuilder;

    public VastWrapperResolver(List wrapperChain, int wrapperDepth) {
        this.wrapperChain = wrapperChain;
        this.wrapperDepth = wrapperDepth;
    }

    /**
     * Top-level resolver with an empty error-tracker list. Context and ad size stay unset until
     * resolve gets a non-null builder.
     */
    public VastWrapperResolver() {
        this.wrapperChain = new ArrayList();
    }

    /****
     * Build Vast ad configuration
     *
     * @param vastAd          Vast ad
     * @param trackersWrapper list of tracker
     * @return MNGVastConfiguration
     */
    private MNGVastConfiguration buildConfiguration(VastAd vastAd, List trackersWrapper) {
        // The first creative for which getBestMediaFile finds a file at the stored size wins. If
        // no creative qualifies, the method returns null and parseVast moves on to the next entry.
        for (VastCreative vastCreative : (List<VastCreative>) vastAd.getCreatives().getCreativeList()) {
            MNGMediaFile file = vastCreative.getBestMediaFile(adHeight, adWidth, context);
            if (file != null) {
                MNGVastConfiguration vastConf = new MNGVastConfiguration();
                vastConf.setCreative(vastCreative);
                vastConf.addImpressions(vastAd.getImpressions());
                vastConf.setTrackingEvents(vastCreative.getTrackingEvents());
                vastConf.setMediaFile(file);
                vastConf.setVideoClicks(vastCreative.getVideoClicks());
                vastConf.setErrorTrackers(trackersWrapper);
                vastConf.setExtensions(vastAd.getExtensions());
                VastCreatives creativeCollection = vastAd.getCreatives();
                MNGCompanionAdConfiguration companionP = creativeCollection.findCompanion(adHeight, adWidth, VastCompanionAd.Orientation.PORTRAIT, context);
                vastConf.setPortraitCompanion(companionP);
                MNGCompanionAdConfiguration companionL = creativeCollection.findCompanion(adHeight, adWidth, VastCompanionAd.Orientation.LANDSCAPE, context);
                vastConf.setLandscapeCompanion(companionL);
                return vastConf;
            }
        }
        return null;
    }

    private MNGVastConfiguration resolveWrapper(String tagUri, List trackersWrapper) {
        // A resolver at depth 5 does not follow wrappers, so at most five wrapper documents are
        // fetched below the top level. An empty URI also yields null.
        if (TextUtils.isEmpty(tagUri) || wrapperDepth >= 5) {
            // no resolution to be done
            return null;
        }
        try {
            VastWrapperResolver wRes = new VastWrapperResolver(trackersWrapper, wrapperDepth + 1);
            // The child gets depth plus one, the same tracker list and this resolver's builder,
            // and resolveWithTimeout bounds the fetch.
            return (MNGVastConfiguration) wRes.resolveWithTimeout(tagUri, requestBuilder);
        } catch (RequestTimeoutException e) {
            // A timeout is reported as a wrapper-timeout error and returns null, so parseVast goes
            // on to the next entry.
            TrackingDispatcher.getInstance().sendEvent(trackersWrapper, VastErrorCode.VAST_WRAPPER_TIMEOUT_ERROR, null, null, context, null);
            return null;
        }
    }


    /****
     * Parse vast content
     *
     * @param vastContent     Vast XML
     * @param trackersWrapper list of tracker
     * @return MNGVastConfiguration
     */
    private MNGVastConfiguration parseVast(String vastContent, List trackersWrapper) {
        try {
            VastParser parser = new VastParser();
            parser.parse(vastContent);
            if (parser.getAds().isEmpty()) {
                if (trackersWrapper != null) {
                    // An empty document behind a wrapper is reported as no-ads, and an empty
                    // top-level document as undefined.
                    VastErrorCode errorCode = wrapperDepth > 0 ? VastErrorCode.VAST_NO_ADS_RESPONSE_ERROR : VastErrorCode.VAST_UNDEFINED_ERROR;
                    TrackingDispatcher.getInstance().sendEvent(trackersWrapper, errorCode, null, null, context, null);
                }
                return null;
            }
            for (VastAdEntry entry : (List<VastAdEntry>) parser.getAds()) {
                if (!entry.isValid()) {
                    continue;
                }
                // A wrapper that resolves to null does not stop the loop; the next entry is tried.
                if (entry.isWrapper()) {
                    // Wrapper
                    MNGVastConfiguration trackingUrlModel = resolveWrapper(entry.getWrapperUri(), trackersWrapper);
                    if (trackingUrlModel != null) {
                        return trackingUrlModel;
                    }
                } else if (entry.isInline()) {
                    VastLinearAd linear = entry.getLinearAd();
                    // The inline entry's error trackers are appended before building, so every
                    // error sent later along the chain includes them.
                    trackersWrapper.addAll(entry.getLinearAd().getErrorTrackers());
                    MNGVastConfiguration conf = buildConfiguration(linear.getAd(), trackersWrapper);
                    if (conf == null) {
                        continue;
                    }
                    // The linear ad's impressions and creatives are added, and its extensions
                    // replace those set in buildConfiguration.
                    conf.addImpressions(linear.getImpressions());
                    conf.addWrapperCreatives(linear.getCreatives().getCreativeList());
                    conf.setExtensions(linear.getExtensions());
                    // If the configuration has no companions, they are looked up in the linear
                    // ad's creatives. If both orientations already exist, companions without
                    // resource content only add their click trackers and tracking events to both.
                    if (!conf.hasCompanionAds()) {
                        VastCreatives creativeCollection = linear.getCreatives();
                        MNGCompanionAdConfiguration companionP = creativeCollection.findCompanion(adHeight, adWidth, VastCompanionAd.Orientation.PORTRAIT, context);
                        conf.setPortraitCompanion(companionP);
                        MNGCompanionAdConfiguration companionL = creativeCollection.findCompanion(adHeight, adWidth, VastCompanionAd.Orientation.LANDSCAPE, context);
                        conf.setLandscapeCompanion(companionL);
                        conf.setLandscapeCompanion(companionL);
                    } else {
                        MNGCompanionAdConfiguration existingCompanionP = conf.getPortraitCompanion();
                        MNGCompanionAdConfiguration exixtingCompanionL = conf.getLandscapeCompanion();
                        if (existingCompanionP != null && exixtingCompanionL != null) {
                            for (VastCompanionAd comp : (List<VastCompanionAd>) linear.getCreatives().getCompanionAds()) {
                                if (!comp.getResource().hasContent()) {
                                    existingCompanionP.addClickTrackers(comp.getClickTrackers());
                                    existingCompanionP.addTrackingEvents(comp.getTrackingEvents());
                                    exixtingCompanionL.addClickTrackers(comp.getClickTrackers());
                                    exixtingCompanionL.addTrackingEvents(comp.getTrackingEvents());
                                }
                            }
                        }
                    }
                    return conf;

                }
            }
            // No valid entry produced a configuration, and no error event is sent for this case.
            return null;
        } catch (Exception e) {
            // Any exception here is reported as a parsing error to the gathered trackers, and the
            // method returns null.
            TrackingDispatcher.getInstance().sendEvent(trackersWrapper, VastErrorCode.VAST_PARSING_ERROR, null, null, context, null);
            return null;
        }
    }

    @Override
    public MNGVastConfiguration resolveDefault() {
        // With no builder, the size and context keep the values this instance already holds.
        return (MNGVastConfiguration) resolve((String) null, (MNGRequestBuilder) null);
    }

    @Override
    public MNGVastConfiguration resolve(String vastContent, MNGRequestBuilder pRequestBuilder) {
        // Extract Vast Wrapper
        if (pRequestBuilder != null) {
            // Size and context are copied only from a non-null builder, but the builder field is
            // always overwritten, so a null builder is what child resolvers then receive.
            adWidth = pRequestBuilder.getWidth();
            adHeight = pRequestBuilder.getHeight();
            context = pRequestBuilder.getContext();
        }
        this.requestBuilder = pRequestBuilder;
        return parseVast(vastContent, wrapperChain);
    }
}
