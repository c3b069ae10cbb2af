/*
 * Shows one program, the one held in ConfigLancementActivity.selectedProgram, during the launch
 * configuration flow. The user can toggle it as a favourite from the action bar, then either skip
 * or finish. Finishing goes showLoading, then syncFavorites, which saves the favourite flag of
 * each program in ConfigLancementActivity.allProgramDetails and moves the progress bar. Then
 * finishConfiguration marks the launch configuration as done and opens the tablet or phone menu
 * activity. View fields and services are set from outside this class (see
 * EmissonSimplifieActivity_) before loadEmission runs.
 */
package fr.talviren.franceinfo.presentation.activities.configlancement.emissionsimplifie;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.configlancement.ConfigLancementActivity;
import fr.talviren.franceinfo.presentation.activities.menu.MenuActivity_;
import fr.talviren.franceinfo.presentation.activities.menu.tablet.MenuTabletActivity_;
import fr.talviren.library.donnee.dto.bus.event.RadioServiceEventDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSA;
import fr.talviren.library.service.technique.radio.RadioHelper;

import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.CustomTypefaceSpan;
import unnamed.StringCleaner;

public class EmissonSimplifieActivity extends ActionBarActivity implements ActionBar.OnNavigationListener
{


    /**
     * Stay null until a layout is bound. loadEmission, showLoading and updateProgress all assume
     * they are set.
     */
    protected TextView skipButton;
    protected TextView finishButton;

    protected TextView descriptionView;
    protected TextView titleView;
    protected TextView speakerView;
    protected TextView scheduleView;
    protected ImageView imageView;
    protected ProgressBar progressBar;
    protected RelativeLayout loadingLayout;

    /**
     * Read from the static ConfigLancementActivity.selectedProgram in onCreate. The favourite
     * toggle changes this object in place, and nothing here saves it on its own.
     */
    private ProgramDetailDto programDetail;

    protected RetrieveBroadcastSA broadcastService;
    /**
     * Static, so every instance shares the last service assigned. syncFavorites uses it for each
     * update.
     */
    protected static CreateDeleteUpdateProgramDetailSA programDetailService;


    /**
     * Taken from the "THEME" extra. When non-null it replaces the default action bar title.
     */
    private String theme = null;
    private MenuItem favoriteMenuItem;
    private Activity activity;

    TalviRenApplication application;
    AnalyticsTracker pageTracker;
    /**
     * Static and recreated on every onCreate. The skip and finish paths write the launch-config
     * flag through it.
     */
    private static AppPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        activity = this;
        preferences = new AppPreferences(activity);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            theme = extras.getString("THEME");
        }

        // Null when no program was selected; loadEmission then shows nothing and the favourite
        // icon starts in the off state.
        programDetail = ConfigLancementActivity.selectedProgram;
        application = (TalviRenApplication) getApplicationContext();

    }


    /**
     * Fills the views from programDetail and starts page tracking. Each field is written only when
     * non-null, so missing data leaves the layout's defaults. The views must already be bound.
     */
    void loadEmission()
    {

        pageTracker = new AnalyticsTracker();
        pageTracker.init(this);

        if (programDetail != null) {

            if (programDetail.getSummary() != null) {
                descriptionView.setText(programDetail.getSummary());
            }

            if (programDetail.getTitle() != null) {
                // A page is tracked only when the program has a title, and the same title fills
                // two of buildTag's arguments.
                String tagTracker = StringCleaner.clean(programDetail.getTitle());
                String pathTracker = AnalyticsTracker.buildTag("emissions", programDetail.getTitle(), programDetail.getTitle(), tagTracker);
                trackPage(pathTracker, true, true);

                // Appending to an emptied TextView leaves it holding editable text, which is why
                // the cast to Spannable holds. For example, "Le Journal" becomes " LE JOURNAL "
                // (12 characters), and the dark background span covers 0 to 12, padding included.
                titleView.setText("");
                titleView.append(" " + programDetail.getTitle().toUpperCase() + " ");
                Spannable text = (Spannable) titleView.getText();
                text.setSpan(new BackgroundColorSpan(0xFF272727), 0, text.length(), 0);
            }

            // An empty speaker is treated like a missing one, so "par " is never shown alone.
            if (programDetail.getSpeaker() != null && !programDetail.getSpeaker().isEmpty()) {
                speakerView.setText("par " + programDetail.getSpeaker());
            }

            if (programDetail.getSchedule() != null) {
                scheduleView.setText(programDetail.getSchedule());
            }

            String icon_size = getString(R.string.icon_medium_2x);

            String imageUrl = null;
            if (programDetail.getImagePath() != null) {
                // URL is prefix, then size string, then path. With no image path, null is passed
                // to displayImage.
                imageUrl = application.getImagePrefix() + icon_size + programDetail.getImagePath();
            }
            ImageLoader.getInstance().displayImage(imageUrl, imageView);

        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_emission_simplifie, menu);


        // Assumes the activity has a support action bar; the calls below would fail without one.
        ActionBar actionBar = getSupportActionBar();


        actionBar.setLogo(R.drawable.icon_radio_france);

        SpannableString spannableTitle = new SpannableString(getResources().getString(R.string.toutes_les_emissions));
        spannableTitle.setSpan(new CustomTypefaceSpan(activity, "roboto_regular.ttf"), 0,
                spannableTitle.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        actionBar.setTitle(spannableTitle);


        // The theme title, set second, overrides the "toutes les émissions" title set just above.
        if (theme != null) {

            // Init from bundle
            SpannableString ss1 = new SpannableString(theme);
            ss1.setSpan(new CustomTypefaceSpan(activity, "roboto_regular.ttf"), 0, ss1.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            actionBar.setTitle(ss1);

        }

        actionBar.setDisplayHomeAsUpEnabled(Boolean.TRUE);
        actionBar.setHomeButtonEnabled(Boolean.TRUE);

        // From Ice Cream Sandwich the home icon has the framework id. Before that, the app's own
        // home and up ids are used. Each icon found gets 10 px of padding left and right, and any
        // not found is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            //use the ID of the ActionBar
            ImageView imgHome = (ImageView) findViewById(android.R.id.home);
            // set padding on left and right edge
            if (imgHome != null) {
                imgHome.setPadding(10, 0, 10, 0);
            }
        } else {
            //get the first ImageView
            ImageView imgHome = (ImageView) findViewById(R.id.home);
            // set padding on left and right edge
            if (imgHome != null) {
                imgHome.setPadding(10, 0, 10, 0);
            }
            //get the second ImageView
            ImageView imgUp = (ImageView) findViewById(R.id.up);
            // set padding on left and right edge
            if (imgUp != null) {
                imgUp.setPadding(10, 0, 10, 0);
            }
        }

        // Get the MenuItem for the action item
        favoriteMenuItem = menu.findItem(R.id.action_favoris);

        // The starting icon reflects the program's favourite flag.
        if (programDetail != null && programDetail.isFavoris()) {
            favoriteMenuItem.setIcon(R.drawable.icon_favoris_navbar_on);
        } else {
            favoriteMenuItem.setIcon(R.drawable.icon_favoris_navbar_off);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean res = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.action_favoris:
                // Needs a non-null programDetail. Flipping off also removes the program's last
                // broadcast from the playlist, while flipping on only changes the icon.
                programDetail.setFavoris(!programDetail.isFavoris());
                if (programDetail.isFavoris()) {
                    favoriteMenuItem.setIcon(R.drawable.icon_favoris_navbar_on);
                } else {
                    favoriteMenuItem.setIcon(R.drawable.icon_favoris_navbar_off);
                    RadioHelper.removeFromPlayList(this,
                            RadioServiceEventDto.convertToRadioTrack(broadcastService.findLastBroadcastForProgram(programDetail.getIdentifiant().toString())));
                }
                break;

            default:
                res = super.onOptionsItemSelected(item);
        }
        return res;
    }


    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId)
    {

        // Only shows the chosen position. Returning false reports the navigation event as not
        // handled.
        Toast.makeText(getApplicationContext(), "filtre: " + itemPosition, Toast.LENGTH_SHORT).show();
        return false;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    /// CONFIG LANCEMENT
    ///////////////////////////////////////////////////////////////////////////////////////////////

    protected void skipConfiguration()
    {
        // Same ending as finishConfiguration, but without saving favourites or showing progress.
        preferences.setLaunchConfig("configured");
        startActivity(new Intent(this, AppUtils.isTablet(this) ? MenuTabletActivity_.class : MenuActivity_.class));
        finish();
    }


    /**
     * The "terminer" path: showLoading makes the progress UI visible, then starts syncFavorites.
     */
    protected void startConfiguration()
    {
        showLoading();
    }

    public void showLoading()
    {
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        syncFavorites();
    }

    /**
     * Saves every program's favourite flag, then finishes. The counter advances for every item.
     * For example, with 4 items updateProgress receives (4,1), (4,2), (4,3) and (4,4).
     */
    void syncFavorites()
    {
        // When the list or its contents are missing, nothing is saved, but finishConfiguration
        // still runs, so the user always leaves this screen.
        if (ConfigLancementActivity.allProgramDetails != null && ConfigLancementActivity.allProgramDetails.getListProgramDetailDtos() != null) {

            int allCount = ConfigLancementActivity.allProgramDetails.getListProgramDetailDtos().size();
            int favCount = 0;

            for (ProgramDetailDto programDetailDto : ConfigLancementActivity.allProgramDetails.getListProgramDetailDtos()) {
                // Items whose favourite flag is null are not saved, yet the counter still
                // advances. The bar therefore still reaches the last count.
                if (programDetailDto.isFavoris() != null) {
                    programDetailService.update(programDetailDto);
                }
                updateProgress(allCount, ++favCount);
            }
        }
        finishConfiguration();
    }

    void finishConfiguration()
    {
        preferences.setLaunchConfig("configured");
        startActivity(new Intent(this, AppUtils.isTablet(this) ? MenuTabletActivity_.class : MenuActivity_.class));
        finish();
    }

    /**
     * The current count goes to AppUtils.percent first and the total second; the result goes
     * straight into the progress bar.
     */
    void updateProgress(int progressMAX, int progressUpdate)
    {
        int percentage = AppUtils.percent(progressUpdate, progressMAX);

        Log.d("Progress", "Progress= " + percentage + " progressUpdate =" + progressUpdate);

        progressBar.setProgress(percentage);
    }


    /**
     * Logs the tag, and sends it only when pageTracker exists. That is set in loadEmission, so
     * earlier calls are only logged.
     */
    protected void trackPage(String pathTracker, boolean useAtInternet, boolean useTealium)
    {
        Log.i("debugTag", "tag:    " + pathTracker);
        if (pageTracker != null) {
            pageTracker.trackPage(pathTracker, useAtInternet, useTealium);
        }
    }
}
