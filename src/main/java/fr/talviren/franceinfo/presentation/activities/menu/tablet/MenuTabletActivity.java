/*
 * Shows the tablet menu screen: on creation it puts the categories' menu and the home page into
 * their containers and the player under the content, and on each resume with a network it starts a
 * synchronisation. The flags updating, failed and pending, with updateText, are the one state
 * behind the status area. startUpdate, showFailure, hideProgress and the other status methods set
 * them, and refreshLayout then draws them all at once. Pages opened over the centre content go on
 * the back stack through showOverContent, so clearContent drops them in one pop. onShare keeps the
 * shared text in sharedText, which shareTo and the notebook login's return in onActivityResult
 * both read.
 */
package fr.talviren.franceinfo.presentation.activities.menu.tablet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evernote.client.android.EvernoteSession;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.accueil.HomeFragment_;
import fr.talviren.franceinfo.presentation.activities.diffusion.InfoEmissionEditionFragment_;
import fr.talviren.franceinfo.presentation.activities.navigateur.NavigateurActivity_;
import fr.talviren.franceinfo.presentation.activities.overflow.SettingFragment_;
import fr.talviren.franceinfo.presentation.activities.playerradio.PlayerDirectFragment;
import fr.talviren.franceinfo.presentation.activities.playerradio.PlayerDirectFragment_;
import fr.talviren.franceinfo.presentation.activities.utils.facebook.FacebookWebOAuthActivity;
import fr.talviren.franceinfo.presentation.activities.utils.tweeter.TwitterWebOAuthActivity;
import fr.talviren.library.commun.utils.ConnexionUtities;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.RadioServiceEventDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSA;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveConfigurationSA;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsActualiteSA;
import fr.talviren.library.service.applicatif.synchronisation.SynchroHelper;
import fr.talviren.library.service.applicatif.synchronisation.SynchroniserFluxDonneesSAImpl;
import fr.talviren.library.service.technique.partage.EnvoyerParMailST;
import fr.talviren.library.service.technique.partage.EnvoyerParSMSST;
import fr.talviren.library.service.technique.partage.EnvoyerParSMSSTImpl;
import fr.talviren.library.service.technique.partage.PartagerSurFacebookSTImpl;
import fr.talviren.library.service.technique.partage.PartagerSurTwitterSTImpl;
import fr.talviren.library.service.technique.partage.PodcastST;
import fr.talviren.library.service.technique.partage.SauverNoteST;
import fr.talviren.library.service.technique.partage.SauverSurPocketSTImpl;
import fr.talviren.library.service.technique.radio.RadioHelper;

import java.util.Date;

import unnamed.AnalyticsTracker;
import unnamed.StatsTracker;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AudioPlaybackHost;
import unnamed.ConnectivityHost;
import unnamed.PlayerLauncher;
import unnamed.ServiceLocator;
import unnamed.StringCleaner;
import unnamed.SynchroConfigFactory;

/**
 * The tablet menu screen: the content beside the menu, and above it the synchronisation status
 * (last update, update in progress, update failed). MenuTabletActivity_ injects the services and
 * views, runs showUpdateDate, startUpdate and showFailure off the UI thread and the layout changes
 * on it. As the host of the screens beside the menu (AudioPlaybackHost), it holds the categories'
 * menu, the centre content (home page, then a category's section, an article or a broadcast over
 * it) and the player, which plays on the radio service. As on the phone's menu screen, it tells
 * of a missing network (ConnectivityHost) and shares what the player hands it (ShareListener).
 */
public class MenuTabletActivity extends ActionBarActivity implements AudioPlaybackHost, ConnectivityHost,
        PlayerDirectFragment.ShareListener {

    /**
     * The player fragment is added under this tag, so after a recreation preparePlayer finds the
     * restored player instead of adding a second one.
     */
    private static final String PLAYER_TAG = "PlayerDirectFragment";
    /** The notebook service's login answers with this request code. */
    private static final int EVERNOTE_LOGIN = 14390;
    /**
     * Dialog id handed to noteSaver.save with each note.
     */
    private static final int PROGRESS_DIALOG_ID = 101;

    /**
     * Services injected by MenuTabletActivity_: shareTo sends mail through mailSender, openPodcast
     * goes through podcastService and onActivityResult saves notes through noteSaver.
     */
    protected EnvoyerParMailST mailSender;
    protected BusContext busContext;
    protected SynchroniserFluxDonneesSAImpl dataSynchroniser;
    protected RetrieveArticleSA articleRetriever;
    protected RetrieveConfigurationSA configurationRetriever;
    protected ServiceLocator serviceLocator;
    protected AppPreferences settingsAccess;
    protected PodcastST podcastService;
    protected SauverNoteST noteSaver;
    protected RetreiveNewsCompleteSAImpl completeNewsRetriever;
    protected RetrieveNewsActualiteSA newsActualiteRetriever;

    /**
     * Views found by MenuTabletActivity_. refreshLayout sets the two date texts, layoutInProgress,
     * progressBar, majFailedLayout, layoutPlaceHolderErreur and layoutPlaceHolderPending, and
     * onMaskClicked hides masqueLayout.
     */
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
    /**
     * updating shows the progress bar, failed the failure views and pending the pending
     * placeholder; any one of them keeps layoutInProgress visible. Like updateText, they are
     * written off the UI thread.
     */
    private volatile boolean updating;
    private volatile boolean failed;
    private volatile boolean pending;

    /**
     * Set by preparePlayer in onCreate, so play, showPlayer and getPlayerState find it from then
     * on.
     */
    private PlayerDirectFragment_ playerFragment;
    /**
     * Created and initialised in onCreate, before anything that tracks a page can run.
     */
    private AnalyticsTracker analyticTracker;
    /**
     * Built in onCreate against the notebook service's sandbox; shareTo starts its login and
     * onActivityResult checks whether that login succeeded.
     */
    private EvernoteSession evernoteSession;
    /** The network dialog shown, until its cancel button; one at a time. */
    private AlertDialog networkDialog;
    /** The text of the last share, which a note saves once the notebook login is back. */
    private String sharedText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticTracker = new AnalyticsTracker();
        analyticTracker.init(this);
        evernoteSession = EvernoteSession.getInstance(this, getString(R.string.key), getString(R.string.secret),
                EvernoteSession.EvernoteService.SANDBOX);
        // getSupportActionBar returns null under a theme without an action bar, hence the check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setLogo(R.drawable.icon_radio_france);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // The containers are those of activity_menu, which MenuTabletActivity_ sets next; the
        // transactions run once it is set.
        if (savedInstanceState == null) {
            // Only on a first creation: after a recreation the fragment manager brings back the
            // fragments it had, and replacing them here would lose the category or article being
            // shown.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.menu_frame, new MenuRubriqueFragment_())
                    .replace(R.id.layout_content_center, new HomeFragment_())
                    .commit();
        }
        // Runs on every creation, restored or not; its lookup by tag keeps a single player.
        preparePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume without a connection leaves the status area as it was.
        if (isNetworkConnected()) {
            startUpdate();
        }
    }

    /**
     * False when there is no connectivity service or no active network; true only for an active
     * network that is connected.
     */
    private boolean isNetworkConnected() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The last synchronisation date, or nothing before the first one. */
    void showUpdateDateDefaults() {
        // Reads the date startUpdate saved, through a fresh AppPreferences on each call.
        String lastSync = new AppPreferences(this).getLastSyncDate();
        // A saved date D gives the app2_derniere_maj text formatted with D. A null or empty date
        // gives empty text, so both date views show nothing.
        updateText = lastSync == null || lastSync.isEmpty() ? "" : getString(R.string.app2_derniere_maj, lastSync);
        refreshLayout();
    }

    /** The mask over the content closes what covers it. */
    void onMaskClicked() {
        masqueLayout.setVisibility(View.GONE);
    }

    /**
     * Sets the whole status at once: txt becomes the date text, primaryFlag becomes updating and
     * secondaryFlag becomes pending. Any failure being shown is cleared.
     */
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
        // The date is saved before the synchronisation starts, so the date shown later is when
        // this one began, whether or not it succeeded.
        preferences.setLastSyncDate(AppUtils.formatDate(new Date(), null));
        // SynchroHelper runs the synchronisation with the configuration SynchroConfigFactory
        // builds for this activity.
        SynchroHelper.startSynchro(this, SynchroConfigFactory.create(this));
        // updating and failed are set before showPendingStatus, so its single refreshLayout shows
        // the progress bar and the pending placeholder together.
        updating = true;
        failed = false;
        showPendingStatus();
    }

    public void showFailure() {
        // The failure is drawn once with updating off. showDelayedStatus then clears failed and
        // redraws with the saved date. pending is left as it was, so only it can keep
        // layoutInProgress visible afterwards.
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
        // failed is cleared before showUpdateDateDefaults redraws, so that redraw hides the
        // failure views.
        failed = false;
        showUpdateDateDefaults();
    }

    public void refreshLayout() {
        // Both date views always get the same text.
        txtDernierMajDate.setText(updateText);
        txtDernierMajDateRelease.setText(updateText);
        // Example: with updating false and failed and pending true, layoutInProgress,
        // majFailedLayout and layoutPlaceHolderErreur show, while the progress bar and the pending
        // placeholder hide, because failed wins over pending. With all three flags false, only the
        // date text is left.
        layoutInProgress.setVisibility(updating || failed || pending ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(updating ? View.VISIBLE : View.GONE);
        majFailedLayout.setVisibility(failed ? View.VISIBLE : View.GONE);
        layoutPlaceHolderErreur.setVisibility(failed ? View.VISIBLE : View.GONE);
        layoutPlaceHolderPending.setVisibility(pending && !failed ? View.VISIBLE : View.GONE);
    }

    /**
     * Playback host
     */

    /** Adds the player under the content once; a restored activity finds its player by tag. */
    @Override
    public void preparePlayer() {
        // First look for a player the fragment manager kept across a recreation. The cast holds
        // because only PlayerDirectFragment_ is ever added under PLAYER_TAG here.
        if (playerFragment == null) {
            playerFragment = (PlayerDirectFragment_) getSupportFragmentManager().findFragmentByTag(PLAYER_TAG);
        }
        // A new player is committed only when none exists, so the container never holds two.
        if (playerFragment == null) {
            playerFragment = new PlayerDirectFragment_();
            getSupportFragmentManager().beginTransaction().replace(R.id.layoutRadioPlayer_frame, playerFragment, PLAYER_TAG).commit();
        }
    }

    /** 0 while no player is there. */
    @Override
    public int getPlayerState() {
        // preparePlayer always leaves playerFragment set, so after onCreate this returns 1.
        return playerFragment == null ? 0 : 1;
    }

    @Override
    public void play() {
        // Relies on preparePlayer having run in onCreate.
        playerFragment.playLive();
    }

    @Override
    public void pause() {
        // Pausing goes to the radio service through RadioHelper, not through the player fragment.
        RadioHelper.pause(this);
    }

    @Override
    public void showPlayer() {
        playerFragment.openPlayer();
    }

    @Override
    public void playBroadcast(String broadcastId) {
        // Looks the broadcast up by its identifier, turns it into a radio track and hands that
        // track to PlayerLauncher.
        PlayerLauncher.play(this, RadioServiceEventDto.convertToRadioTrack(
                RetrieveBroadcastSAImpl_.getInstance_(this).findBroadcastByIdentifier(broadcastId)));
    }

    /** The broadcast's page over the centre content. */
    @Override
    public void showBroadcast(String broadcastId) {
        Fragment fragment = new InfoEmissionEditionFragment_();
        Bundle data = new Bundle();
        // broadcastId must be a decimal number: Long.valueOf throws NumberFormatException for null
        // or any other text.
        data.putLong("IDDIFFUSION", Long.valueOf(broadcastId));
        data.putString("TITLE", getString(R.string.actionbar_title));
        fragment.setArguments(data);
        showOverContent(fragment);
    }

    /**
     * A podcast (its link for the podcast application, then its feed) opens in the podcast
     * application, or the application's store page when it is not installed, as on the phone.
     */
    @Override
    public void openPodcast(String url, String title, boolean play) {
        String appPodcast = getString(R.string.app_podcast);
        // The installed check decides between sending the podcast and opening the store page.
        if (podcastService.checkApplicationPodcast(appPodcast, this)) {
            // A null url is sent as empty text.
            podcastService.envoyerPodcast(appPodcast, url == null ? "" : url, this);
        } else {
            podcastService.gotoGooglePlayStore(getString(R.string.url_google_play), getString(R.string.url_podcast_website_play), this);
        }
    }

    @Override
    public void playUrl(String url, String title, boolean live) {
        // The live flag is passed on as openPodcast's play flag.
        openPodcast(url, title, live);
    }

    /**
     * Menu and content
     */

    @Override
    public void hideMenu() {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
    }

    /** Closes the menu and the expanded player, which would cover the content. */
    @Override
    public void closeOverlays() {
        hideMenu();
        // The player's view exists only once its fragment is attached and inflated, so the
        // expanded player is hidden only in that case.
        if (playerFragment != null && playerFragment.getView() != null) {
            playerFragment.hideExpandedPlayer();
        }
    }

    @Override
    public void onReagirEnDirectSelected() {
        // Going live and opening the detail panel both just clear what covers the content.
        closeOverlays();
    }

    @Override
    public void showDetailPanel() {
        closeOverlays();
    }

    /** Drops what was opened over the centre content (articles, broadcasts, settings). */
    @Override
    public void clearContent() {
        // Pops every back stack entry, meaning every showOverContent page; the home page or
        // category set without the back stack stays. popBackStack is asynchronous, so the pop
        // happens when the fragment manager next runs its transactions.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void clearCenterContent() {
        // Both delegate to clearContent, so new centre content first drops any article, broadcast
        // or settings page over it.
        clearContent();
    }

    @Override
    public void beforeContentReplaced() {
        clearContent();
    }

    @Override
    public void openSettings() {
        showOverContent(new SettingFragment_());
    }

    private void showOverContent(Fragment fragment) {
        // closeOverlays runs first, so the menu and the expanded player do not hide the new page.
        closeOverlays();
        // Replacing on the centre container with addToBackStack lets the back key, and
        // clearContent, undo it.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_content_center, fragment).addToBackStack(null).commit();
    }

    /** The article text sizes of the phone's menu: small, normal, large. */
    @Override
    public void showTextSizeDialog() {
        // Indexes match the three items in order: choosing the third, index 2, saves 22.
        final int[] sizes = {10, 16, 22};
        new AlertDialog.Builder(this).setTitle(R.string.zoom)
                .setItems(new CharSequence[] {getString(R.string.texte_petit), getString(R.string.texte_normal), getString(R.string.texte_grand)},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The choice is only stored in the preferences here.
                                new AppPreferences(MenuTabletActivity.this).setTextSize(sizes[which]);
                            }
                        }).show();
    }

    /**
     * Synchronisation status
     */

    /** 0 while no synchronisation is shown in progress. */
    @Override
    public int getSyncState() {
        return updating ? 1 : 0;
    }

    @Override
    public void onSyncStarted() {
        updating = true;
        refreshLayout();
    }

    /** The content is there: neither the progress nor the placeholder shows any more. */
    @Override
    public void hideProgress() {
        updating = false;
        pending = false;
        refreshLayout();
    }

    @Override
    public void onContentDisplayed() {
        hideProgress();
    }

    /** Pull states of the pull to refresh: 0 pulled, 1 released, 2 refreshing, 3 closed. */
    @Override
    public void setPullState(int pullState) {
        if (pullState == 2) {
            startUpdate();
        }
    }

    /**
     * Network
     */

    @Override
    public void showNoNetworkDialog() {
        showNetworkErrorDialog(getString(R.string.information_msg));
    }

    /** The message and the way to the device's settings, as on the phone; one dialog at a time. */
    @Override
    public void showNetworkErrorDialog(String errorMessage) {
        // Tracked on every call, even when a dialog is already showing and no new one opens.
        analyticTracker.trackPage(getString(R.string.tag_lancement_no_network), true, true);
        // While a dialog is showing, a new message is dropped and the first one stays.
        if (networkDialog == null) {
            // The dialog is not cancelable, so the back key and outside taps leave it open.
            // networkDialog is cleared only by its two buttons, and that is what lets the next
            // call show a dialog again.
            networkDialog = new AlertDialog.Builder(this).setCancelable(false).setMessage(errorMessage)
                    .setNegativeButton(R.string.annuler, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            networkDialog = null;
                        }
                    })
                    .setPositiveButton(R.string.acceder_reglages, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Cleared before leaving for the device settings; the button also
                            // closes the dialog.
                            networkDialog = null;
                            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                        }
                    }).create();
            networkDialog.show();
        }
    }

    /**
     * Share
     */

    /**
     * The phone's share box: the title and the link go by mail or message, to the social networks,
     * to the reading list or to a note; the share is tracked as on the phone.
     */
    @Override
    public void onShare(final String urlLink, String titleNews, String description, Long articleId, Boolean isArticle, Boolean isDiffusion) {
        String category = ((TalviRenApplication) getApplication()).getTag();
        // Shares are tracked under the application's current category tag, or "a_la_une" when none
        // is set.
        if (category == null) {
            category = "a_la_une";
        }
        // Example: category c, title T and article id 42 give buildTag the parts actualite, c,
        // T_42 and the cleaned T followed by _partage. With no id the third part is empty.
        analyticTracker.trackPage(AnalyticsTracker.buildTag("actualite", category,
                articleId == null ? "" : titleNews + "_" + articleId, StringCleaner.clean(titleNews) + "_partage"), true, true);
        // isArticle must not be null, since booleanValue unboxes it. True counts the share as an
        // article, false as a broadcast.
        StatsTracker.getInstance().trackEvent(getString(R.string.cp_event_key_partage), getString(R.string.cp_extra_key_type),
                getString(isArticle.booleanValue() ? R.string.cp_extra_value_article : R.string.cp_extra_value_diffusion),
                getString(R.string.cp_extra_key_thematique_article), category, getString(R.string.cp_extra_key_emission_diffusion), titleNews);

        // Saved before the box opens, because the zone handlers and the notebook login's return
        // read this field later rather than the arguments.
        sharedText = titleNews + "\n" + urlLink;
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.box_social_network);
        dialog.setTitle(getString(R.string.partage));
        View.OnClickListener zoneListener = new View.OnClickListener() {
            @Override
            public void onClick(View zone) {
                // The box closes before the share starts, so any page or dialog the share opens is
                // not left under it.
                dialog.cancel();
                shareTo(zone.getId(), urlLink);
            }
        };
        // One listener serves all six zones, and shareTo tells them apart by view id.
        for (int zone : new int[] {R.id.layoutMail, R.id.layoutMessage, R.id.layoutTwitter, R.id.layoutFacebook,
                R.id.layoutPocket, R.id.layoutEvernote}) {
            dialog.findViewById(zone).setOnClickListener(zoneListener);
        }
        dialog.show();
    }

    /** Sends the last share's text through the chosen zone of the share box; all but a message need the network. */
    private void shareTo(int zone, String urlLink) {
        // A message needs no network: drafts are deleted first, then sharedText is sent through
        // the SMS service.
        if (zone == R.id.layoutMessage) {
            EnvoyerParSMSST sender = new EnvoyerParSMSSTImpl();
            sender.deleteDrafts(this);
            sender.sendSMS(this, "", sharedText);
            return;
        }
        // Every other zone stops here without a connection and shows the social network message
        // instead.
        if (!ConnexionUtities.isConnected(this)) {
            showNetworkErrorDialog(getString(R.string.information_msg_social));
            return;
        }
        TalviRenApplication app = (TalviRenApplication) getApplication();
        if (zone == R.id.layoutMail) {
            mailSender.sendMail(this, "", sharedText);
        } else if (zone == R.id.layoutFacebook) {
            app.setTwitterUserId(sharedText);
            // The poster gets the application's connection repository and factory, and the web
            // login activity class.
            new PartagerSurFacebookSTImpl(this, app.getFacebookConnectionRepository(), app.getFacebookConnectionFactory())
                    .posterMessage(this, sharedText, "", FacebookWebOAuthActivity.class);
        } else if (zone == R.id.layoutTwitter) {
            app.setTwitterUserId(sharedText);
            new PartagerSurTwitterSTImpl(this, app.getTwitterConnectionRepository(), app.getTwitterConnectionFactory())
                    .posterMessage(this, sharedText, "", TwitterWebOAuthActivity.class);
        } else if (zone == R.id.layoutPocket) {
            // When SauverSurPocketSTImpl.save reports false, the save page opens in
            // NavigateurActivity_ with the link.
            if (!new SauverSurPocketSTImpl().save(this, urlLink)) {
                Intent intent = new Intent(getApplicationContext(), NavigateurActivity_.class);
                intent.putExtra("url", "https://getpocket.com/save?url=" + urlLink + "&title=");
                startActivity(intent);
            }
        } else if (zone == R.id.layoutEvernote) {
            // This only starts the login; the note is saved in onActivityResult once the login
            // result comes back.
            evernoteSession.authenticate(this);
        }
    }

    /** Once the notebook login is back, the last share's text is saved as a note. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a login that did not return RESULT_OK do nothing.
        if (requestCode == EVERNOTE_LOGIN && resultCode == Activity.RESULT_OK) {
            // If the session is still not logged in, the login starts again. Otherwise the last
            // shared text becomes a note, with the three message resources for the outcome.
            if (evernoteSession.isLoggedIn()) {
                noteSaver.save(this, PROGRESS_DIALOG_ID, evernoteSession, R.string.note_sauvee, R.string.note_pas_sauvee,
                        R.string.erreur_notestore, getString(R.string.franceinfo_note), sharedText);
            } else {
                evernoteSession.authenticate(this);
            }
        }
    }
}
