package fr.talviren.franceinfo.presentation.activities.menu.tablet;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSA;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveConfigurationSA;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsActualiteSA;
import fr.talviren.library.service.applicatif.synchronisation.SynchroHelper;
import fr.talviren.library.service.applicatif.synchronisation.SynchroniserFluxDonneesSAImpl;
import fr.talviren.library.service.technique.partage.EnvoyerParMailST;
import fr.talviren.library.service.technique.partage.PodcastST;
import fr.talviren.library.service.technique.partage.SauverNoteST;

import java.util.Date;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.ServiceLocator;
import unnamed.SettingsAccess;
import unnamed.SynchroConfigFactory;

/**
 * The tablet menu screen: the content beside the menu, and above it the synchronisation status
 * (last update, update in progress, update failed). MenuTabletActivity_ injects the services and
 * views, runs showUpdateDate, startUpdate and showFailure off the UI thread and the layout changes
 * on it.
 */
public class MenuTabletActivity extends ActionBarActivity {

    protected EnvoyerParMailST mailSender;
    protected BusContext busContext;
    protected SynchroniserFluxDonneesSAImpl dataSynchroniser;
    protected RetrieveArticleSA articleRetriever;
    protected RetrieveConfigurationSA configurationRetriever;
    protected ServiceLocator serviceLocator;
    protected SettingsAccess settingsAccess;
    protected PodcastST podcastService;
    protected SauverNoteST noteSaver;
    protected RetreiveNewsCompleteSAImpl completeNewsRetriever;
    protected RetrieveNewsActualiteSA newsActualiteRetriever;

    protected RelativeLayout majLayout;
    protected TextView txtDernierMajDate;
    protected RelativeLayout placeHolderLayout;
    protected RelativeLayout layoutDernierMajRel;
    protected TextView txtDernierMajDateRelease;
    protected RelativeLayout layoutPlaceHolderPending;
    protected ImageView imgMajRelease;
    protected ProgressBar progressBar;
    protected RelativeLayout majFailedLayout;
    protected RelativeLayout layoutMaj;
    protected ImageView imgPlaceHolderPending;
    protected RelativeLayout layoutTirerPourRafraichirRel;
    protected RelativeLayout layoutInProgress;
    protected RelativeLayout masqueLayout;
    protected RelativeLayout majReleaseLayout;
    protected RelativeLayout layoutPlaceHolderErreur;

    /** What the status area shows; written off the UI thread, drawn by refreshLayout. */
    private volatile String updateText = "";
    private volatile boolean updating;
    private volatile boolean failed;
    private volatile boolean pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setLogo(R.drawable.icon_radio_france);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isNetworkConnected()) {
            startUpdate();
        }
    }

    private boolean isNetworkConnected() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The last synchronisation date, or nothing before the first one. */
    void showUpdateDateDefaults() {
        String lastSync = new AppPreferences(this).getLastSyncDate();
        updateText = lastSync == null || lastSync.isEmpty() ? "" : getString(R.string.app2_derniere_maj, lastSync);
        refreshLayout();
    }

    /** The mask over the content closes what covers it. */
    void onMaskClicked() {
        masqueLayout.setVisibility(View.GONE);
    }

    public void showUpdateDate(String txt, boolean primaryFlag, boolean secondaryFlag) {
        updateText = txt;
        updating = primaryFlag;
        failed = false;
        pending = secondaryFlag;
        refreshLayout();
    }

    /** Saves the date of this synchronisation, starts it and shows it in progress. */
    public void startUpdate() {
        AppPreferences preferences = new AppPreferences(this);
        preferences.setLastSyncDate(AppUtils.formatDate(new Date(), null));
        SynchroHelper.startSynchro(this, SynchroConfigFactory.create(this));
        updating = true;
        failed = false;
        showPendingStatus();
    }

    public void showFailure() {
        updating = false;
        failed = true;
        refreshLayout();
        showDelayedStatus();
    }

    public void showPendingStatus() {
        pending = true;
        refreshLayout();
    }

    /** Back to the last update date once a failure has been seen. */
    public void showDelayedStatus() {
        failed = false;
        showUpdateDateDefaults();
    }

    public void refreshLayout() {
        txtDernierMajDate.setText(updateText);
        txtDernierMajDateRelease.setText(updateText);
        layoutInProgress.setVisibility(updating || failed || pending ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(updating ? View.VISIBLE : View.GONE);
        majFailedLayout.setVisibility(failed ? View.VISIBLE : View.GONE);
        layoutPlaceHolderErreur.setVisibility(failed ? View.VISIBLE : View.GONE);
        layoutPlaceHolderPending.setVisibility(pending && !failed ? View.VISIBLE : View.GONE);
    }
}
