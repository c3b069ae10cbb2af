/*
 * Splash screen that, once its views are bound, checks the stored app version and shows a remote
 * version-check dialog. It then routes to the tutorial or the menu. onStart records stats and
 * passes the intent to the deep link manager. It also finishes a splash that is not the task root,
 * and otherwise starts a synchronisation when a network is available. The dialog callbacks decide
 * what follows: a mandatory update finishes the splash, no update leads to goToNextScreen, and a
 * first error retries the dialog.
 */
package fr.talviren.franceinfo.presentation.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.menu.MenuActivity_;
import fr.talviren.franceinfo.presentation.activities.menu.tablet.MenuTabletActivity_;
import fr.talviren.library.contrainte.factory.domainobject.configuration.ConfigurationFactory;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveConfigurationSA;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSA;
import fr.talviren.library.service.applicatif.synchronisation.SynchroHelper;

import java.util.Date;

import unnamed.StatsTracker;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.DeepLinkManager;
import unnamed.SynchroConfigFactory;
import unnamed.VersionCheckDialog;

public class InfoSplashActivity extends BaseActivity implements VersionCheckDialog.OnDialogListener {

    /**
     * Static, so it is shared across instances. checkVersion creates it, and startSynchronization
     * and goToNextScreen read it.
     */
    private static AppPreferences preferences;

    protected RetrieveConfigurationSA configurationRetriever;
    protected ConfigurationFactory configurationFactory;
    protected RetrieveProgramDetailSA programDetailRetriever;
    protected RetrieveBroadcastSA broadcastRetriever;
    protected TextView signatureText;
    protected View progressBar;
    protected BusContext busContext;
    protected boolean splashEnabled = true;
    protected int splashDelay = 5000;

    public boolean splashDone = false;

    public static SynchronisationStat.State synchroState = SynchronisationStat.State.STOPED;

    /**
     * Set by every version-check callback. onVersionCheckError retries the dialog only while it is
     * still false, so a second error moves on to the next screen.
     */
    private boolean mandatoryVersionFound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getA4S().setPushNotificationLocked(true);
        getA4S().setInAppDisplayLocked(true);
        Log.d("InfoSplashActivity", "onCreate");

    }

    void checkVersion() {

        preferences = new AppPreferences(this);

        String oldVersion = preferences.getVersion();

        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        // A NameNotFoundException leaves info null, which skips the version store below.
        if (manager != null) {
            try {
                info = manager.getPackageInfo(this.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
            }

            //com la version n'est pas encore renseignée, on la set sans check :
            if (info != null && oldVersion != null) {
                // Stored only when package info was read and a previous version was already saved.
                preferences.setVersion(info.versionName);
                if (!oldVersion.equals(info.versionName)) {
                    // a new version is not handled specially
                }
            }
        }
        // The dialog is shown whatever the comparison gave; its listener callbacks drive the rest
        // of the flow.
        showVersionCheckDialog();
    }

    @Override
    protected void onStart() {
    	super.onStart();
        Log.d("InfoSplashActivity", "onStart");
        StatsTracker.getInstance().trackScreen(this, getResources().getString(R.string.cp_activity_key_splashscreen));
        DeepLinkManager.getInstance().handleIntent(this, getIntent());
        // A splash that is not the root of its task finishes at once, after stats and deep link
        // handling, so no synchronisation starts.
        if (!isTaskRoot()) {
            finish();
            return;
        } else {
            if (isNetworkAvailable(this)) {
                startSynchronization();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d("InfoSplashActivity", "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStop() {
        Log.d("InfoSplashActivity", "onStop");
        // This relies on running as InfoSplashActivity_, whose init_ sets busContext before
        // onCreate.
        busContext.getSynchronisationBus().unregister(this);
        StatsTracker.getInstance().endScreen(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d("InfoSplashActivity", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onNewMandatoryVersionFound() {
        Log.i("InfoSplashActivity", "-------------- onNewMandatoryVersionFound ----------------------");
        mandatoryVersionFound = true;
        // Finishes without calling goToNextScreen, so neither the tutorial nor the menu opens.
        finish();
    }

    @Override
    public void onNoNewMandatoryVersionFound() {
        Log.i("InfoSplashActivity", "-------------- onNoNewMandatoryVersionFound ----------------------");
        mandatoryVersionFound = true;
        // Hides the progress bar shown by showVersionCheckDialog before navigating.
        progressBar.setVisibility(View.GONE);
        goToNextScreen();
    }

    @Override
    public void onVersionCheckError() {
        Log.i("InfoSplashActivity", "-------------- onVersionCheckError ----------------------");
        // The first error retries the dialog. A later error goes on to the next screen, so
        // repeated failures do not hold the user on the splash.
        if (!mandatoryVersionFound) {
            mandatoryVersionFound = true;
            showVersionCheckDialog();
        } else {
            goToNextScreen();
        }
    }

    private void startSynchronization() {
        // preferences is set by checkVersion, which runs during view injection in onCreate, so
        // it exists before onStart.
        preferences.setLastSyncDate(AppUtils.formatDate(new Date(), null));
        // The last sync date is written before the sync starts, so it is recorded even if the sync
        // later fails.
        SynchroHelper.startSynchro(this, SynchroConfigFactory.create(this));
    }

    private void showVersionCheckDialog() {
        progressBar.setVisibility(View.VISIBLE);

        String url = getString(R.string.version_checker_url_file);
        int color;
        int secondaryColor = 0;
        // A value of "1" gives rouge with white text; anything else gives jaune with
        // gris_anthracite text. The one colour serves as both primary and secondary.
        if (getResources().getString(R.string.is_france_inter).equals("1")) {
            color = R.color.rouge;
            secondaryColor = android.R.color.white;
        } else {
            color = R.color.jaune;
            secondaryColor = R.color.gris_anthracite;
        }
        VersionCheckDialog.OnDialogListener listener = this;
        VersionCheckDialog.Builder builder = new VersionCheckDialog.Builder(this, url);
        VersionCheckDialog versionCheckDialog = builder.setPrimaryColor(color)
                .setSecondaryColor(color)
                .setTextColor(secondaryColor)
                .setButtonTextColor(secondaryColor)
                .setIcon(R.drawable.ic_launcher_france_info)
                .build();
        versionCheckDialog.show(listener, 19);
    }

    void goToNextScreen() {
        // An empty launch count is seeded with "0" so the parse below succeeds on the first
        // launch.
        if (preferences.getLaunchCount().equals("")) {
            preferences.setLaunchCount("0");
        }
        splashDone = true;
        // An empty tutorial status opens the tutorial. Any other value opens the menu activity for
        // the device type, with the ISFROMSPLASH extra.
        if (preferences.getTutorialStatus().equals("")) {
            TutorielLancementActivity_.intent(this).start();
        } else {
            Class activityClass = (AppUtils.isTablet(this)) ? MenuTabletActivity_.class : MenuActivity_.class;
            Intent i;
            i = new Intent(this, activityClass);
            Bundle args = new Bundle();
            args.putString("ISFROMSPLASH", "ISFROMSPLASH");
            i.putExtras(args);
            startActivity(i);
        }
        // The count is kept as a string and bumped after the next activity is started; on a first
        // run "0" becomes "1".
        String launchCount = preferences.getLaunchCount();
        long count = Long.parseLong(launchCount);
        count++;
        preferences.setLaunchCount("" + count);
    }
}
