/*
 * Fragment form of the simplified program page. It looks a program up by numeric identifier and
 * fills title, summary, speaker, schedule and image. The identifier comes from the
 * "PROGRAM_IDENTIFIANT" argument written by putProgramIdentifier and can later change through
 * setProgramIdentifier. Both onStart and a change of identifier rebind the views. Between onStart
 * and onStop the fragment is registered on the default EventBus, and loading events show or hide a
 * placeholder.
 */
package fr.talviren.franceinfo.presentation.activities.configlancement.emissionsimplifie;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.emission.InfoEmissionsFragment;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSA;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSA;

import unnamed.AnalyticsTracker;
import de.greenrobot.event.EventBus;
import unnamed.StringCleaner;

/**
 * Info d'une emission simplifiee
 *
 */
public class EmissonSimplifieFragment extends Fragment
{
    protected TextView summaryView;
    protected TextView titleView;
    protected TextView speakerView;
    protected TextView scheduleView;
    protected ImageView imageView;
    protected ProgressBar progressBar;
    protected RelativeLayout contentLayout;
    protected RelativeLayout placeholderLayout;

    private ProgramDetailDto programDetail;

    protected RetrieveBroadcastSA broadcastService;
    protected RetrieveProgramDetailSA programDetailFinder;

    /**
     * Static, so it is shared by every instance of this fragment.
     */
    protected static CreateDeleteUpdateProgramDetailSA programDetailService;

    /**
     * -1 when the creation arguments have no identifier.
     */
    private long programIdentifier;


    private TalviRenApplication application;
    AnalyticsTracker pageTracker;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Needs arguments to exist, so putProgramIdentifier must be called before the fragment is
        // created.
        programIdentifier = getArguments().getLong("PROGRAM_IDENTIFIANT", -1);

    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registered before bindProgram and unregistered before super.onStop, so loading events
        // arrive only while the fragment is started.
        EventBus.getDefault().register(this);
        bindProgram();
    }

    @Override
    public void onStop()
    {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Rebinds at once, so the views and programDetailFinder must already be set when this is
     * called.
     */
    public void setProgramIdentifier(long programIdentifiant)
    {
        this.programIdentifier = programIdentifiant;
        bindProgram();
    }

    private void bindProgram()
    {
        // The lookup uses the decimal string of the id, e.g. 42 becomes "42". A null result leaves
        // the views as they were.
        programDetail = programDetailFinder.findByProgramIdentifier(Long.toString(programIdentifier));

        if (programDetail != null) {

            if (programDetail.getSummary() != null) {
                summaryView.setText(programDetail.getSummary());
            }

            if (programDetail.getTitle() != null) {
                String tagTracker = StringCleaner.clean(programDetail.getTitle());
                String pathTracker = AnalyticsTracker.buildTag("emissions", programDetail.getTitle(), programDetail.getTitle(), tagTracker);
                trackPage(pathTracker, true, true);

                titleView.setText("");
                titleView.append(" " + programDetail.getTitle().toUpperCase() + " ");
                Spannable text = (Spannable) titleView.getText();
                text.setSpan(new BackgroundColorSpan(0xFF272727), 0, text.length(), 0);
            }

            // Unlike the activity, an empty speaker still gives the text "par ".
            if (programDetail.getSpeaker() != null) {
                speakerView.setText("par " + programDetail.getSpeaker());
            }

            if (programDetail.getSchedule() != null) {
                scheduleView.setText(programDetail.getSchedule());
            }

            String icon_size = getString(R.string.icon_medium_2x);

            String imageUrl = null;
            if (programDetail.getImagePath() != null) {
                Log.i("CONFIG EMISSION SIMPLIFIE", "url_image= " + programDetail.getImagePath());
                // application is set only in initTracker, so that must have run before an image
                // path is handled.
                imageUrl = application.getImagePrefix() + icon_size + programDetail.getImagePath();
            }
            ImageLoader.getInstance().displayImage(imageUrl, imageView);
        }
    }

    /**
     * Sets the application and tracker; until it runs, trackPage only logs.
     */
    void initTracker()
    {
        application = (TalviRenApplication) getActivity().getApplicationContext();
        pageTracker = new AnalyticsTracker();
        pageTracker.init(getActivity());
    }

    protected void trackPage(String pathTracker, boolean useAtInternet, boolean useTealium)
    {
        Log.i("debugTag", "tag:    " + pathTracker);
        if (pageTracker != null) {
            pageTracker.trackPage(pathTracker, useAtInternet, useTealium);
        }
    }

    /**
     * Replaces the whole arguments bundle. A null identifier would fail when it is unboxed for
     * putLong.
     */
    public void putProgramIdentifier(Long programIdentifier)
    {
        Bundle bundle = new Bundle();
        bundle.putLong("PROGRAM_IDENTIFIANT", programIdentifier);
        setArguments(bundle);
    }

    // ------------------------------------------------------------------------------------------------------
    // Gestion du chargement
    // ------------------------------------------------------------------------------------------------------

    public void onEventMainThread(InfoEmissionsFragment.LoadingStateEvent event)
    {
        // EventBus delivers this on the main thread. true shows the placeholder and false hides it
        // with GONE, so it takes no layout space.
        if (event.getValue()) {
            placeholderLayout.setVisibility(View.VISIBLE);
        } else {
            placeholderLayout.setVisibility(View.GONE);
        }
    }
}
