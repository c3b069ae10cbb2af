/*
 * Shows the splash screen and then opens MainActivity once three gates are all true: the
 * background task, the embed blacklist init and the 600 ms minimum display time. The background
 * task is the consent check, plus the interstitial ad when ads are allowed. Each gate's setter
 * checks the other two, so whichever finishes last starts the end animation. The animation's
 * callback launches MainActivity and finishes the splash. A 7000 ms timeout forces the first two
 * gates open. A deeplink can bypass the splash entirely. Timing goes through a weakly referencing
 * Handler, and pause/resume restarts both timers.
 */
package com.talviren.radio.franceinter.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;

import com.soltebex.SolteBexFactory;
import com.soltebex.listener.SolteBexSDKFactoryListener;
import com.soltebex.listener.MNGInterstitialListener;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSplashscreenViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.embedblacklist.event.InitEmbedRenderWithBlacklistFailedEvent;
import com.talviren.radio.franceinter.android.domain.embedblacklist.event.InitEmbedRenderWithBlacklistSucceedEvent;
import com.talviren.radio.franceinter.android.domain.embedblacklist.usecase.GetEmbedBlacklistUseCase;
import com.talviren.radio.franceinter.android.domain.rgpd.event.RgpdCheckEvent;
import com.talviren.radio.franceinter.android.domain.rgpd.usecase.RgpdCheckUseCase;
import com.talviren.radio.franceinter.android.domain.step.usecase.StartListeningLiveDataUseCase;
import com.talviren.radio.franceinter.android.domain.step.usecase.StopListeningLiveDataUseCase;
import com.talviren.radio.franceinter.android.domain.utils.TextUtils;
import com.talviren.radio.franceinter.android.ui.application.InterApplication;
import com.talviren.radio.franceinter.android.ui.utils.AdsUtils;
import com.talviren.radio.franceinter.android.ui.utils.ad.AdManager;
import com.talviren.radio.franceinter.android.ui.view.SplashContentView;
import com.talviren.rgpd.RfRgpd;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseRgpdActivity implements SolteBexSDKFactoryListener {

    /**
     * Fallback when the start intent lacks the interstitial extra, so ads are shown unless the
     * caller opts out.
     */
    private static final boolean DEFAULT_ADS_ACTIVATION_VALUE = true;

    private static final String LOG_TAG = SplashActivity.class.getSimpleName();

    private static final String EXTRA_KEY_MAIN_ACTIVITY_IS_RUNNING = "SplashActivity.activity.is.running";
    private static final String EXTRA_KEY_SHOULD_SHOW_AD_INTERSTITIAL = "SplashActivity.should.show.ad.interstitial";
    /**
     * The same key is used when forwarding the original start intent to MainActivity.
     */
    public static final String EXTRA_KEY_DEEPLINK_START_INTENT = "SplashActivity.deeplink.startintent";
    private static final String EXTRA_KEY_DEEPLINK_URI = "SplashActivity.deeplink.uri";
    /**
     * 7 * 1000 = 7000 ms, used as a Handler delay; when it elapses, pending tasks are treated as
     * done.
     */
    private static final long SKIP_SPLASH_AFTER_TIMEOUT = 7 * 1000;
    /**
     * Rearmed on every resume, so a pause restarts the full 600 ms wait.
     */
    private static final long SPLASH_MIN_DURATION_MS = 600;

    /**
     * Matched in onActivityResult to resume the flow after the consent screen closes.
     */
    private static final int REQUEST_CODE_RGPD = 456;

    @Inject
    public EventBus eventBus;

    @Inject
    RfRgpd rgpd;

    @Inject
    RgpdCheckUseCase rgpdCheckUseCase;

    @Inject
    public StartListeningLiveDataUseCase startListeningLiveDataUseCase;

    @Inject
    public StopListeningLiveDataUseCase stopListeningLiveDataUseCase;

    @Inject
    public AdManager adManager;

    @Inject
    public GetEmbedBlacklistUseCase getEmbedBlacklistUseCase;

    @Inject
    public TrackSplashscreenViewScreenUseCase trackSplashscreenViewScreenUseCase;

    private SplashContentView splashContentView;
    private SplashScreenHandler handler;
    private SolteBexFactory adInterstitialFactory;
    /**
     * Set once an interstitial has loaded; onResume then skips rearming the timeout so the ad is
     * not cut off.
     */
    private boolean isInterstitialDisplayed;
    /**
     * Gate flags: the end animation starts only when all three are true and the activity is not
     * paused.
     */
    private boolean backgroundTaskHasEnded = false;
    private boolean embedBlacklistIsInit = false;
    private boolean splashMinTimeIsReached = false;
    /**
     * Guards against a second end animation and makes showAd a no-op once the exit has begun. It
     * is reset when the launch is skipped because the activity was paused.
     */
    private final AtomicBoolean lastAnimationStarted = new AtomicBoolean(false);
    private final AtomicBoolean activityPaused = new AtomicBoolean(false);
    /**
     * Cleared when the ad SDK fails to initialize or resets its config, which makes
     * shouldShowAdInterstitial false from then on.
     */
    private boolean remoteConfigAdsEnabled = true;

    /**
     * A loaded ad stops the splash timeout. A failed ad or a closed ad both count as the
     * background task ending.
     */
    private final MNGInterstitialListener adInterstitialListener = new MNGInterstitialListener() {
        @Override
        public void interstitialDidLoad() {
            isInterstitialDisplayed = true;
            handler.cancelSplashTimeout();
        }

        @Override
        public void interstitialDidFail(Exception exception) {
            onBackgroundTaskHasEnded();
        }

        @Override
        public void interstitialDisappear() {
            onBackgroundTaskHasEnded();
        }

    };

    /**
     * On returning to the foreground the interstitial is requested again if ads are still allowed;
     * showAd ignores this once the end animation has started.
     */
    private final AdManager.ForegroundListener adForegroundListener = new AdManager.ForegroundListener() {

        @Override
        public void onBecameForeground() {
            if (shouldShowAdInterstitial()) {
                showAd();
            }
        }

        @Override
        public void onBecameBackground() {
            Log.v(LOG_TAG, "onAdBecameBackground");
        }

    };

    /**
     * Packs the flags and deeplink data that the private getters below read back from getIntent().
     */
    public static Intent getStartIntent(Context context, boolean mainActivityIsRunning, boolean shouldShowAdInterstitial, Intent startIntent, Uri uri) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(EXTRA_KEY_MAIN_ACTIVITY_IS_RUNNING, mainActivityIsRunning);
        intent.putExtra(EXTRA_KEY_SHOULD_SHOW_AD_INTERSTITIAL, shouldShowAdInterstitial);
        intent.putExtra(EXTRA_KEY_DEEPLINK_START_INTENT, startIntent);
        intent.putExtra(EXTRA_KEY_DEEPLINK_URI, uri);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Log.v(LOG_TAG, "onCreate: ");
        super.onCreate(savedInstanceState);

        ((InterApplication) getApplication()).getApplicationComponent().inject(this);
        // Registered before the use cases run, so the events they post can reach the handlers
        // here.
        eventBus.register(this);

        // Created before the early returns because onResume and onPause use the handler on every
        // path.
        handler = new SplashScreenHandler(this);
        isInterstitialDisplayed = false;

        // Its success or failure event opens the embed blacklist gate.
        getEmbedBlacklistUseCase.exec();

        Uri uri = getDeeplinkUri();
        // With MainActivity already running and a deeplink present, the splash is skipped and the
        // deeplink is forwarded.
        if (isMainActivityRunning() && uri != null) {
            Log.v(LOG_TAG, "Immediately start MainActivity with deeplink: " + uri);
            closeAndLaunchMainActivity(uri);
            return;
        }

        // If it's a skipping splashscreen deeplink
        if (uri != null && !TextUtils.isEmpty(uri.getQuery()) && uri.getQuery().contains(getString(R.string.deep_link_skip_splash))) {
            Log.v(LOG_TAG, "Immediately start MainActivity with deeplink: " + uri);
            closeAndLaunchMainActivity(uri);
            return;
        }

        // The answer arrives as an RgpdCheckEvent, which decides between the consent screen, ads,
        // or ending the background task.
        rgpdCheckUseCase.exec();

        setContentView(R.layout.activity_splash);
        splashContentView = (SplashContentView) findViewById(R.id.splash_content_view);

        // Paired with the stop use case in onDestroy.
        startListeningLiveDataUseCase.exec();
    }

    @Override
    protected void onStart() {
        super.onStart();

        adManager.onActivityStarted(adForegroundListener);
    }

    @Override
    protected void onStop() {
        adManager.onActivityStopped(this, adForegroundListener);

        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first so that callbacks fired after resume are not blocked.
        activityPaused.set(false);
        // onActivityPause dropped all messages. Example: a pause at 300 ms followed by a resume
        // waits a fresh 600 ms.
        handler.onActivityResume();
        // The timeout is rearmed only while no interstitial is on screen, again from the full 7000
        // ms.
        if (!isInterstitialDisplayed) {
            handler.startSplashTimeout();
        }
        trackSplashscreenViewScreenUseCase.exec();
    }

    @Override
    protected void onPause() {
        activityPaused.set(true);
        // Drops both the minimum-time and the timeout messages, so neither fires while paused.
        handler.onActivityPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        stopListeningLiveDataUseCase.exec();

        eventBus.unregister(this);
        // Releases the ad request still held, if any, and drops the reference.
        if (adInterstitialFactory != null) {
            adInterstitialFactory.releaseMemory();
            adInterstitialFactory = null;
        }
        super.onDestroy();
    }

    /**
     * Reached when showAd found the SDK uninitialized and registered this activity; the ad is
     * requested again now.
     */
    @Override
    public void onSolteBexSDKFactoryDidFinishInitializing() {
        Log.v(LOG_TAG, "onSolteBexSDKFactoryDidFinishInitializing");
        if (shouldShowAdInterstitial()) {
            showAd();
        }
    }

    @Override
    public void onSolteBexSDKFactoryDidFailInitialization(Exception exception) {
        // Turning ads off here makes shouldShowAdInterstitial false for the foreground listener
        // and the RGPD path.
        remoteConfigAdsEnabled = false;
    }

    @Override
    public void onSolteBexSDKFactoryDidResetConfig() {
        remoteConfigAdsEnabled = false;
    }

    /**
     * Success and failure are handled the same: the gate only records that the init finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InitEmbedRenderWithBlacklistSucceedEvent event) {
        onInitEmbedBlacklistTaskEnded();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InitEmbedRenderWithBlacklistFailedEvent event) {
        onInitEmbedBlacklistTaskEnded();
    }

    private boolean isMainActivityRunning() {
        return getIntent().getBooleanExtra(EXTRA_KEY_MAIN_ACTIVITY_IS_RUNNING, false);
    }

    private boolean shouldShowAdInterstitial() {
        // Both conditions are needed. Example: with the extra missing and the SDK healthy, the
        // result is true.
        return remoteConfigAdsEnabled && getIntent().getBooleanExtra(EXTRA_KEY_SHOULD_SHOW_AD_INTERSTITIAL, DEFAULT_ADS_ACTIVATION_VALUE);
    }

    private Uri getDeeplinkUri() {
        return getIntent().getParcelableExtra(EXTRA_KEY_DEEPLINK_URI);
    }

    private Intent getStartIntent() {
        return getIntent().getParcelableExtra(EXTRA_KEY_DEEPLINK_START_INTENT);
    }

    /**
     * Does nothing once the end animation has started. Otherwise it builds and loads an
     * interstitial at placement "/<ads id>/interstitial" if the SDK is ready. If the SDK is not
     * ready, it waits for the SDK's init callback, which calls showAd again.
     */
    private void showAd() {
        Log.v(LOG_TAG, "ShowAd");
        if (lastAnimationStarted.get()) {
            return;
        }

        if (SolteBexFactory.isInitialized()) {
            adInterstitialFactory = new SolteBexFactory(this);
            adInterstitialFactory.setTimeOut(7);
            adInterstitialFactory.setInterstitialListener(adInterstitialListener);
            adInterstitialFactory.setPlacementId("/" + AdsUtils.getAdsId(this) + "/interstitial");
            adInterstitialFactory.loadInterstitial();
        } else {
            SolteBexFactory.setSolteBexSDKFactoryListener(this);
        }
    }

    private void initAds() {
        Log.v(LOG_TAG, "initAds");
        SolteBexFactory.setDebugModeEnabled(false);
        // showAd runs right after initialize; if init is not finished yet, it falls back to the
        // listener path.
        SolteBexFactory.initialize(this, AdsUtils.getAdsId(this));
        showAd();
    }

    private void closeAndLaunchMainActivity(Uri deeplinkUri) {
        Log.v(LOG_TAG, "CloseAndLaunchMainActivity");
        // Paused: the launch is skipped and lastAnimationStarted is reset. After resume, the
        // minimum-time message can then start the animation and reach this method again.
        if (activityPaused.get()) {
            lastAnimationStarted.set(false);
            return;
        }

        Intent intent = new Intent(this, MainActivity.class);
        // Forwards the intent that originally opened the splash, so MainActivity can still see it.
        intent.putExtra(EXTRA_KEY_DEEPLINK_START_INTENT, getStartIntent()); // Keep old start intent from source
        if (deeplinkUri != null) {
            intent.setData(deeplinkUri);
        }
        startActivity(intent);
        // Override transition animation to disable it
        overridePendingTransition(0, 0);

        // Removes the splash from the back stack.
        finish();
    }

    /**
     * One of the three gates; the end animation starts here only if the other two are already
     * open.
     */
    private void onInitEmbedBlacklistTaskEnded() {
        embedBlacklistIsInit = true;
        if (!activityPaused.get() && backgroundTaskHasEnded && splashMinTimeIsReached) {
            startSplashEndAnimation();
        }
    }

    /**
     * Reached from a failed ad, a closed ad, a consent result or a no-ads consent check. A later
     * call has no further effect once the animation has started.
     */
    private void onBackgroundTaskHasEnded() {
        backgroundTaskHasEnded = true;
        if (!activityPaused.get() && embedBlacklistIsInit && splashMinTimeIsReached) {
            startSplashEndAnimation();
        }
    }

    /**
     * If the other gates are still closed, a loading indicator is shown instead of the animation.
     */
    private void onSplashMinTimeIsReached() {
        splashMinTimeIsReached = true;
        if (activityPaused.get()) {
            return;
        }
        if (backgroundTaskHasEnded && embedBlacklistIsInit) {
            startSplashEndAnimation();
        } else {
            splashContentView.showLoading();
        }
    }

    /**
     * Frees any ad still loading and forces both task gates open. It then runs the minimum-time
     * path, so the exit goes ahead even if the consent check or the blacklist is still pending,
     * unless the activity is paused.
     */
    private void onSplashTimeoutIsReached() {
        if (adInterstitialFactory != null) {
            adInterstitialFactory.releaseMemory();
            adInterstitialFactory = null;
        }
        backgroundTaskHasEnded = true;
        embedBlacklistIsInit = true;
        onSplashMinTimeIsReached();
    }

    /**
     * Both checks plus the synchronized lock allow at most one end animation per run.
     */
    private synchronized void startSplashEndAnimation() {
        // Prevent multiple animations
        if (activityPaused.get()) {
            return;
        }

        if (lastAnimationStarted.get()) {
            return;
        }

        lastAnimationStarted.set(true);

        SplashAnimationEndListener listener = new SplashAnimationEndListener(this);
        splashContentView.startEndAnimation(listener);
    }


    // Rgpd
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RgpdCheckEvent event) {
        // When consent must be shown, the flow continues in onActivityResult. Otherwise ads are
        // started when allowed, or the background task is marked done directly.
        if (event.getShow()) {
            rgpd.getViewBuilder().showForResult(this, REQUEST_CODE_RGPD);
        } else {
            if (shouldShowAdInterstitial()) {
                initAds();
            } else {
                onBackgroundTaskHasEnded();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code counts, so cancelling the consent screen still lets the splash finish.
        if (requestCode == REQUEST_CODE_RGPD) {
            onBackgroundTaskHasEnded();
        }
    }


    /**
     * Holds the activity weakly so the animation callback does not keep a destroyed activity
     * alive. On finish it launches MainActivity with the deeplink.
     */
    private static class SplashAnimationEndListener implements SplashContentView.AnimationEndListener {
        private final WeakReference<SplashActivity> refActivity;

        SplashAnimationEndListener(SplashActivity activity) {
            this.refActivity = new WeakReference<>(activity);
        }

        @Override
        public void onFinish() {
            if (refActivity.get() == null) {
                return;
            }
            refActivity.get().closeAndLaunchMainActivity(refActivity.get().getDeeplinkUri());
        }
    }

    /**
     * Delivers the two timers as messages to the activity, which is held through a weak reference.
     */
    private static class SplashScreenHandler extends Handler {
        private static final int MESS_END_MIN_DELAY = 0;
        private static final int SPLASH_TIMEOUT_END = 1;

        private final WeakReference<SplashActivity> refActivity;

        SplashScreenHandler(SplashActivity activity) {
            if (activity == null) {
                throw new IllegalArgumentException("Activity cannot be null");
            }
            this.refActivity = new WeakReference<>(activity);
        }

        void onActivityResume() {
            // Message 0 fires after SPLASH_MIN_DURATION_MS and opens the minimum-time gate.
            sendEmptyMessageDelayed(MESS_END_MIN_DELAY, SPLASH_MIN_DURATION_MS);
        }

        void onActivityPause() {
            // A null token removes every pending message of both kinds.
            removeCallbacksAndMessages(null);
        }

        void startSplashTimeout() {
            // Message 1 fires after 7000 ms unless an interstitial load or a pause cancels it
            // first.
            sendEmptyMessageDelayed(SPLASH_TIMEOUT_END, SKIP_SPLASH_AFTER_TIMEOUT);
        }

        void cancelSplashTimeout() {
            removeMessages(SPLASH_TIMEOUT_END);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity has been collected are ignored.
            if (refActivity.get() == null) {
                return;
            }
            switch (msg.what) {
                case MESS_END_MIN_DELAY:
                    refActivity.get().onSplashMinTimeIsReached();
                    break;
                case SPLASH_TIMEOUT_END:
                    refActivity.get().onSplashTimeoutIsReached();
            }
        }
    }

}
