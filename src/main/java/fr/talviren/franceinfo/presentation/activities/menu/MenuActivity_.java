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
import unnamed.InjectionState;
import unnamed.InjectionTarget;
import unnamed.NotificationHelper;
import unnamed.ShareHelper;
import unnamed.ViewFinder;

/**
 * Wires services and views into MenuActivity and sets activity_menu as its content; setupViews
 * runs once the views are bound.
 */
public final class MenuActivity_ extends MenuActivity implements ViewFinder, InjectionTarget {

    private final InjectionState injectionState = new InjectionState();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        InjectionState previousState = InjectionState.replace(injectionState);
        injectServices();
        super.onCreate(savedInstanceState);
        InjectionState.replace(previousState);
        setContentView(R.layout.activity_menu);
    }

    private void injectServices() {
        InjectionState.register(this);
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
        injectionState.onViewsAvailable(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionState.onViewsAvailable(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        injectionState.onViewsAvailable(this);
    }

    @Override
    public void injectViews(ViewFinder finder) {
        drawerLayout = (DrawerLayout) finder.findViewById(R.id.drawer_layout);
        bottomPanel = (FrameLayout) finder.findViewById(R.id.bottom_panel);
        playerContainer = (RelativeLayout) finder.findViewById(R.id.layoutRadioPlayer);
        mProgressBar = (ProgressBar) finder.findViewById(R.id.progressbar);
        syncLayout = (RelativeLayout) finder.findViewById(R.id.layoutInProgress);
        errorLayout = (RelativeLayout) finder.findViewById(R.id.maj_failed_layout);
        pullUpLayout = (RelativeLayout) finder.findViewById(R.id.layoutTirerPourRafraichirRel);
        pullDownLayout = (RelativeLayout) finder.findViewById(R.id.layoutDernierMajRel);
        mLastSyncTextViewHaut = (TextView) finder.findViewById(R.id.txtDernierMajDate);
        mLastSyncTextViewBas = (TextView) finder.findViewById(R.id.txtDernierMajDateRelease);
        breakingNewsLayout = (RelativeLayout) finder.findViewById(R.id.breakingNewsLayout);
        secondaryLayout = (RelativeLayout) finder.findViewById(R.id.maj_release_layout);
        breakingNewsText = (TextView) finder.findViewById(R.id.breakingNewsTitle);
        adLayout = (RelativeLayout) finder.findViewById(R.id.layout_publicite);
        progressLayout = (RelativeLayout) finder.findViewById(R.id.layoutMaj);
        contentLayout = (RelativeLayout) finder.findViewById(R.id.maj_layout);
        statusLayout = (RelativeLayout) finder.findViewById(R.id.layout_place_holder);
        setupViews();
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder createIntentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, MenuActivity_.class);
        }

        @Override
        public void start(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, options);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
