/*
 * Finds and shows the apps that can open a podcast feed. getInstalledPodcastApps resolves every
 * activity that handles a VIEW intent for the feed URL, then strips the packages that also answer
 * a plain web link, so web browsers drop out. displayPodcastView builds a PodcastView for a show
 * and shows it in a bottom sheet. Two further helpers check whether the package named by
 * INTENT_RF_PODCAST_PACKAGE_NAME is installed and resolve its launcher activity.
 */
package com.talviren.radio.franceinter.android.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset;
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils;
import com.talviren.radio.franceinter.android.ui.view.PodcastView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PodcastUtils {

    /**
     * Serves only as a probe address: activities that accept it under the BROWSABLE category are
     * counted as browsers.
     */
    private static final String INTENT_BROWSER_APP_URL = "http://google.fr/";
    private static final String INTENT_RF_PODCAST_PACKAGE_NAME = "com.talviren.radio.talviren.android";

    /**
     * Edits mResolveInfoList in place. For each browser found, the inner loop removes the first
     * entry with the same package name and breaks at once. Breaking right after remove keeps the
     * for-each from continuing over a list it has just changed, which would throw
     * ConcurrentModificationException. A package with several entries loses one entry for each
     * matching browser activity.
     */
    private static void cleanResolveInfoListBrowserApplication(final Context context, final List<ResolveInfo> mResolveInfoList) {
        // 1. Query browser application.
        final Intent webBrowserIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(INTENT_BROWSER_APP_URL))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        final List<ResolveInfo> rApps = context.getPackageManager().queryIntentActivities(webBrowserIntent, 0);

        // 2. Iterate
        ActivityInfo info1;
        ActivityInfo info2;
        for (ResolveInfo rApp : rApps) {
            for (ResolveInfo obj : mResolveInfoList) {
                // Entries that lack activity info or a package name never match, so they stay in
                // the list.
                if (obj.activityInfo != null && rApp.activityInfo != null) {
                    info1 = obj.activityInfo;
                    info2 = rApp.activityInfo;
                    if (info1.packageName != null && info2.packageName != null
                            && info1.packageName.equals(info2.packageName)) {
                        mResolveInfoList.remove(obj);
                        break;
                    }
                }
            }
        }
    }

    private static PodcastView createPodcastView(Context context,
                                                 EventBus evenBus,
                                                 final ShowDto showDto,
                                                 final String mImageBaseUrl,
                                                 View.OnClickListener podcastInstallationClickListener) {
        PodcastView podcastView = new PodcastView(context);
        podcastView.setOnPodcastInstallationClickListener(podcastInstallationClickListener);
        podcastView.checkRFPodcastOnDevice(context);
        // showDto.getPodcast() is dereferenced directly, so the show must carry podcast data with
        // an RSS URL.
        podcastView.loadPodcastApps(context, evenBus, showDto.getPodcast().getRss());
        podcastView.setTitle(showDto.getTitle());
        podcastView.setCover(PictureUtils.INSTANCE.getImageUrl(context, mImageBaseUrl, showDto.getImageId(), PicturePreset.PODCAST_VIEW_COVER));
        return podcastView;
    }

    public static BottomSheetDialog displayPodcastView(Context context,
                                                       EventBus evenBus,
                                                       final ShowDto showDto,
                                                       final String mImageBaseUrl,
                                                       View.OnClickListener podcastInstallationClickListener) {
        PodcastView podcastView = createPodcastView(context, evenBus, showDto, mImageBaseUrl, podcastInstallationClickListener);

        // The dialog is shown before it is returned, so callers receive it open and can dismiss it
        // later.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(podcastView);
        bottomSheetDialog.show();

        return bottomSheetDialog;
    }

    public static PodcastAppAvailableItem getInstalledPodcastApps(final Context context, final String url) {
        Intent checkIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        List<ResolveInfo> mResolveInfoList = context.getPackageManager().queryIntentActivities(checkIntent, 0);

        // Clean ResolveInfo list & remove Browser App
        cleanResolveInfoListBrowserApplication(context, mResolveInfoList);

        // The item pairs the probe intent with the filtered list, so callers can aim the intent at
        // a chosen app. The list may be empty if only browsers handle the URL.
        return new PodcastAppAvailableItem(checkIntent, mResolveInfoList);
    }

    public static boolean isRFPodcastInstalled(Context context) {
        boolean isRFPodcastInstalled = false;
        try {
            // A missing package throws NameNotFoundException instead of returning null, and the
            // catch below turns that into false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(INTENT_RF_PODCAST_PACKAGE_NAME, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                isRFPodcastInstalled = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            //PackageInfo not found => RF Podcast is not installed on device
        }
        return isRFPodcastInstalled;
    }

    public static ResolveInfo getRFPodcastResolveInfo(Context context) {
        Intent rfPodcastIntent = new Intent()
                .setPackage(INTENT_RF_PODCAST_PACKAGE_NAME)
                .addCategory(Intent.CATEGORY_LAUNCHER);

        // Returns null when that package has no launcher activity, including when it is not
        // installed.
        return context.getPackageManager().resolveActivity(rfPodcastIntent, 0);
    }

    public static class PodcastAppAvailableItem {
        public final Intent intent;
        public List<ResolveInfo> resolveInfos;

        PodcastAppAvailableItem(Intent intent, List<ResolveInfo> resolveInfos) {
            this.intent = intent;
            this.resolveInfos = resolveInfos;
        }
    }
}
