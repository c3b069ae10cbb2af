/*
 * Fills in MenuActivity's service fields and view fields, then hands control to its setupViews.
 * onCreate installs this activity's notifier, and init_ registers the activity as its view
 * listener and assigns the services before the superclass's onCreate runs. The previous notifier
 * is then restored and the activity_menu layout is set. Each setContentView override notifies the
 * listener, whose onViewChanged looks up the views and calls setupViews. A static builder starts
 * the activity from any Context, and for a result from a support fragment or an Activity.
 */
package fr.talviren.franceinfo.presentation.activities.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveConfigurationSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsActualiteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsConfigurationSAImpl_;
import fr.talviren.library.service.applicatif.bd.video.RetrieveVideoLiveSAImpl_;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSAImpl_;
import fr.talviren.library.service.applicatif.synchronisation.SynchroniserFluxDonneesSAImpl_;
import fr.talviren.library.service.technique.partage.EnvoyerParMailSTImpl_;
import fr.talviren.library.service.technique.partage.PodcastSTImpl_;
import fr.talviren.library.service.technique.partage.SauverNoteSTImpl_;

import unnamed.ActivityIntentBuilder;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import unnamed.NotificationHelper;
import unnamed.ShareHelper;
import org.androidannotations.api.view.HasViews;

/**
 * Wires services and views into MenuActivity and sets activity_menu as its content; setupViews
 * runs once the views are bound.
 */
public final class MenuActivity_ extends MenuActivity implements HasViews, OnViewChangedListener {

    /**
     * Each activity instance has its own notifier, so view listeners registered during its
     * creation are told only of this activity's content changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was installed before. The registration in
        // init_ goes to whichever notifier is installed, so this one must be in place before init_
        // runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_();
        // Runs after init_, so MenuActivity's onCreate can already use every service field
        // assigned there.
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back, so later registrations by other objects do not land on
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, so onViewChanged and setupViews run here. Any later
        // setContentView call binds the views again and calls setupViews again.
        setContentView(R.layout.activity_menu);
    }

    /**
     * Each service is obtained through getInstance_ with this activity as its Context. The two
     * helpers are new objects for each creation.
     */
    private void init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        retrieveNewsConfigurationSA = RetrieveNewsConfigurationSAImpl_.getInstance_(this);
        retrieveBroadcastSA = RetrieveBroadcastSAImpl_.getInstance_(this);
        programDetailSA = CreateDeleteUpdateProgramDetailSAImpl_.getInstance_(this);
        mailSender = EnvoyerParMailSTImpl_.getInstance_(this);
        podcastService = PodcastSTImpl_.getInstance_(this);
        busContext = BusContext_.getInstance_(this);
        notificationHelper = new NotificationHelper();
        shareHelper = new ShareHelper();
        noteSaver = SauverNoteSTImpl_.getInstance_(this);
        synchroniserSA = SynchroniserFluxDonneesSAImpl_.getInstance_(this);
        retrieveConfigurationSA = RetrieveConfigurationSAImpl_.getInstance_(this);
        retrieveVideoLiveSA = RetrieveVideoLiveSAImpl_.getInstance_(this);
        retrieveNewsActualiteSA = RetrieveNewsActualiteSAImpl_.getInstance_(this);
        retreiveNewsActualiteCompleteSA = RetreiveNewsCompleteSAImpl_.getInstance_(this);
        retrieveArticleSA = RetrieveArticleSAImpl_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the superclass has installed the layout, so the lookups in
        // onViewChanged find the new views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Returns null when the id is absent from the current layout, and the matching field then
        // stays null.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every view field is assigned before setupViews runs at the end, so setupViews can rely
        // on all of them being looked up.
        drawerLayout = hasViews.internalFindViewById(R.id.drawer_layout);
        bottomPanel = hasViews.internalFindViewById(R.id.bottom_panel);
        playerContainer = hasViews.internalFindViewById(R.id.layoutRadioPlayer);
        mProgressBar = hasViews.internalFindViewById(R.id.progressbar);
        syncLayout = hasViews.internalFindViewById(R.id.layoutInProgress);
        errorLayout = hasViews.internalFindViewById(R.id.maj_failed_layout);
        pullUpLayout = hasViews.internalFindViewById(R.id.layoutTirerPourRafraichirRel);
        pullDownLayout = hasViews.internalFindViewById(R.id.layoutDernierMajRel);
        mLastSyncTextViewHaut = hasViews.internalFindViewById(R.id.txtDernierMajDate);
        mLastSyncTextViewBas = hasViews.internalFindViewById(R.id.txtDernierMajDateRelease);
        breakingNewsLayout = hasViews.internalFindViewById(R.id.breakingNewsLayout);
        secondaryLayout = hasViews.internalFindViewById(R.id.maj_release_layout);
        breakingNewsText = hasViews.internalFindViewById(R.id.breakingNewsTitle);
        adLayout = hasViews.internalFindViewById(R.id.layout_publicite);
        progressLayout = hasViews.internalFindViewById(R.id.layoutMaj);
        contentLayout = hasViews.internalFindViewById(R.id.maj_layout);
        statusLayout = hasViews.internalFindViewById(R.id.layout_place_holder);
        setupViews();
    }

    /**
     * Entry point for starting this activity, for example MenuActivity_.intent(context) followed
     * by the builder's start calls.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MenuActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // With a support fragment set, the result returns to that fragment. Otherwise an
            // Activity starts it with the last options given.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                // A Context that is not an Activity cannot receive a result, so the activity is
                // started plainly and requestCode is not used.
                context.startActivity(intent);
            }
        }
    }
}
