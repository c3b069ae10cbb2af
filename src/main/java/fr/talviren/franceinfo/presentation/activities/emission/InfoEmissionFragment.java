/*
 * Shows one radio program's detail screen: its title, summary, speaker, schedule, image and a
 * short list of its newest broadcasts from the local store. onCreate reads the arguments set by
 * putProgramArguments or putBroadcastArguments. onStart then either opens a broadcast's edition
 * screen or shows the program, and showProgram fills the views before loadBroadcastsFromDb
 * filters, sorts and trims the broadcasts and displayBroadcasts builds their rows. Pressing a
 * row's play button launches the player and stores its id in playingBroadcastId, so a matching
 * playback event can redraw the rows. Favorite changes are saved, shown in the menu icon and
 * posted on the default EventBus.
 */
package fr.talviren.franceinfo.presentation.activities.emission;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.at.ATParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.diffusion.InfoEmissionEditionFragment_;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.EmissionBroadcastEventDto;
import fr.talviren.library.donnee.dto.bus.event.RadioServiceEventDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.service.applicatif.bd.broadcast.CreateDeleteUpdateBroadcastSA;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSA;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSA;
import fr.talviren.library.service.technique.partage.PodcastST;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.StatsTracker;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.ArticleHostActivity;
import unnamed.DetailHost;
import unnamed.DetailPanel;
import de.greenrobot.event.EventBus;
import unnamed.FavoriteChangedEvent;
import unnamed.PlayerLauncher;
import unnamed.StringCleaner;

public class InfoEmissionFragment extends Fragment {

    /**
     * Supplies the emission broadcast bus that onStart registers on and onStop unregisters from.
     */
    protected BusContext busContext;

    protected RetrieveProgramDetailSA retrieveProgramDetail;

    protected CreateDeleteUpdateProgramDetailSA programUpdater;

    protected CreateDeleteUpdateBroadcastSA broadcastUpdater;

    protected RetrieveBroadcastSA retrieveBroadcast;

    protected PodcastST podcastService;


    protected TextView titleView;

    protected TextView summary;

    protected TextView speakerView;

    protected TextView scheduleView;

    protected RelativeLayout broadcastLayout;

    protected ImageView programImage;

    protected RelativeLayout progressLayout;

    protected ScrollView scrollView;

    protected TextView broadcastsTitle;

    /**
     * Loaded program, set by loadProgramById or loadBroadcastById. Menu actions and favorite
     * toggling do nothing while it is null, and displayBroadcasts takes every row's image path
     * from it.
     */
    ProgramDetailDto program;
    /**
     * Broadcasts currently shown, rebuilt by loadBroadcastsFromDb with at most three entries, or
     * five when is_france_inter is "1". Row click listeners read entries from it by position at
     * click time.
     */
    ArrayList<BroadcastDto> broadcasts;

    private String title;
    private String programId;
    private String broadcastId;
    /**
     * Kept from onCreateOptionsMenu so updateFavorisIcon can change the favorite icon after the
     * program loads. It is null until the menu is created.
     */
    private Menu optionsMenu;
    /**
     * Identifier of the broadcast last started from a row, or on tablets the one matching the
     * application token. The playback event handler redraws the rows only when its event carries
     * this id.
     */
    private String playingBroadcastId;
    /**
     * Assigned only in setupTouchListener, but read by showProgram, createBroadcastView and
     * openBroadcast, so setupTouchListener must run before those.
     */
    private TalviRenApplication application;
    
    /**
     * Raw value of the is_france_inter string resource, read in onStart. loadBroadcastsFromDb
     * compares it with "1" directly, while the menu code uses the franceInter flag derived from
     * it.
     */
    private String franceInterValue="";
    private boolean franceInter = false;
    /**
     * Wrapper view that the last displayBroadcasts call added to broadcastLayout, kept so the next
     * call can remove it.
     */
    private View broadcastContainer;
    

    AnalyticsTracker analyticsTracker;

    public InfoEmissionFragment() {
        super();
        // Required empty public constructor
    }


    /**
     * Replaces any earlier arguments, and they are read only in onCreate, so this must be called
     * before the fragment is created. If both setters are called, the last one wins.
     */
    public void putProgramArguments(String programId, String title) {

        Bundle args = new Bundle();
        args.putString("PROGRAM_ID", programId);
        args.putString("TITLE", title);

        this.setArguments(args);
    }

    /**
     * Sets an empty title and no program id, so onStart takes the broadcast path and openBroadcast
     * passes "" as the title.
     */
    public void putBroadcastArguments(String broadcastId) {

        Bundle args = new Bundle();
        args.putString("BROADCAST_ID", broadcastId);
        args.putString("TITLE", "");

        this.setArguments(args);
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
        programId = this.getArgument("PROGRAM_ID", null);
        title = this.getArgument("TITLE", "");
        broadcastId = this.getArgument("BROADCAST_ID", null);
    }

    /**
     * Returns the default when there are no arguments and when the key is absent or holds null.
     * For example, a bundle from putBroadcastArguments yields null for PROGRAM_ID.
     */
    private String getArgument(String key, String ifNotPresent) {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getString(key) != null)
            {return arguments.getString(key);}
        else
            {return ifNotPresent;}
    }

    /**
     * Also stores the application context used for image prefixes and the base URL. On tablets the
     * listener returns false, so the scroll view still handles every touch itself. The listener
     * posts a "HIDEKEYBOARD" string on a move or scroll only when AppConfig.DEBUG is set.
     */
    protected void setupTouchListener() {
        application = (TalviRenApplication) getActivity().getApplicationContext();
        if (AppUtils.isTablet(getActivity())) {
            this.scrollView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (AppConfig.DEBUG) {
                            EventBus.getDefault().post("HIDEKEYBOARD");
                        }
                        break;
                    case MotionEvent.ACTION_SCROLL:
                        if (AppConfig.DEBUG) {
                            EventBus.getDefault().post("HIDEKEYBOARD");
                        }
                        break;
                    }
                    return false;
                }
            });
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregistration in onStop, so the onEventMainThread handlers run only
        // while the fragment is started.
        EventBus.getDefault().register(this);

        // A new tracker is made on every start, and trackPage and trackAodPlay skip tracking while
        // it is null.
        analyticsTracker = new AnalyticsTracker();
        analyticsTracker.init(getActivity());
        busContext.getEmissionBroadcastBus().register(this);
        
        franceInterValue = getActivity().getResources().getString(R.string.is_france_inter);
        if(franceInterValue != null && franceInterValue.equals("1"))
        	franceInter = true;

        // A broadcast id takes priority over a program id. Clearing it after the first load means
        // a later start, for example on returning from the edition screen on the back stack, shows
        // the program whose id loadBroadcastById saved instead of reopening the broadcast.
        if (broadcastId != null) {
            loadBroadcastById(broadcastId);
            broadcastId = null;
        } else if (programId != null) {
            loadProgramById(programId);
        }

    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        busContext.getEmissionBroadcastBus().unregister(this);
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items already placed there, so only this fragment's menu variant is
        // shown.
        menu.clear();
        if (franceInter) {
            inflater.inflate(R.menu.menu_inter_emission, menu);
        } else {
            inflater.inflate(R.menu.menu_info_emission, menu);
        }
        // Kept so the favorite item can be reached later. If the program is already loaded the
        // icon is set now; otherwise showProgram sets it.
        optionsMenu = menu;
        updateFavorisIcon();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
        case R.id.action_partage_fiche_emission:
            // The host must be an ArticleHostActivity or the cast throws. A null URL or title is
            // sent as an empty string, and nothing is sent before the program loads.
            final ArticleHostActivity activity3 = (ArticleHostActivity) getActivity();
            if (program != null) {
                String url3 = program.getWebUrl() != null ? program.getWebUrl() : "";
                String title3 = program.getTitle() != null ? program.getTitle() : "";
                activity3.sendByMail(url3, title3);
            }
            result = true;
            break;
        case R.id.action_favoris:
            toggleFavorite();
            result = true;
            break;
        case R.id.action_emission_podcast:
            final ArticleHostActivity activity = (ArticleHostActivity) getActivity();
            // Both podcast URLs must be present; if either is missing, the click is consumed with
            // no action.
            if(program != null && program.getPodcast()!=null && program.getPodcast().getAndroidRfUrl()!=null && program.getPodcast().getAndroidGenUrl()!=null)
                activity.onPodcastSelected(program.getPodcast().getAndroidRfUrl(),program.getPodcast().getAndroidGenUrl(), program.getTitle());
            result = true;
           break;
        // The France Inter menu uses its own item ids for the same favorite and podcast actions.
        case R.id.action_favoris_inter:
            toggleFavorite();
            result = true;
            break;
        case R.id.action_emission_podcast_inter:
            final ArticleHostActivity activity2 = (ArticleHostActivity) getActivity();
            if(program != null && program.getPodcast()!=null && program.getPodcast().getAndroidRfUrl()!=null && program.getPodcast().getAndroidGenUrl()!=null)
                activity2.onPodcastSelected(program.getPodcast().getAndroidRfUrl(),program.getPodcast().getAndroidGenUrl(), program.getTitle());
            result = true;
           break;
        default:
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Open Archive Podcast
     * @param value broadcastId
     */
    protected void loadBroadcastById(String value) {
        // An unknown id does nothing. Only the edition screen is opened here. The program's id and
        // detail are stored so a later onStart can show the program.
        BroadcastDto broadcast = retrieveBroadcast.findBroadcastByIdentifier(value);
        if (broadcast != null) {
            programId = broadcast.getProgramId();
            program = retrieveProgramDetail.findByProgramIdentifier(broadcast.getProgramId());
           
            openBroadcast(value);
        }
    }
    /**
     * load Program for programId
     * @param value programId
     */
    protected void loadProgramById(String value) {
        // If the program is not in the local store, nothing is displayed.
        program = retrieveProgramDetail.findByProgramIdentifier(value);
        if (program != null) {
            showProgram(program);
        }
    }

    /**
     * load program detail @param ProgramDetailDto
     */
    protected void showProgram(ProgramDetailDto program) {
        if (program != null && getActivity() != null) {
            if (AppUtils.isTablet(getActivity())) {
                getDetailPanel().updateMenu(program, false);
            }

            if (program.getSummary() != null) {
                summary.setText(program.getSummary());
            }

            if (program.getTitle() != null) {
             // Set a span on the whole text
                final String tag = StringCleaner.clean(program.getTitle());
                // Clearing and then appending gives the TextView an editable buffer, which is why
                // the text can be cast to Spannable below. For example, the title "Le Journal"
                // becomes " LE JOURNAL ", with the background color behind the whole string,
                // padding spaces included.
                titleView.setText("");
                titleView.append(" " +  program.getTitle().toUpperCase() + " ");
                Spannable span = (Spannable) titleView.getText();
                span.setSpan(new BackgroundColorSpan(0xFF272727), 0, span.length(), 0);
                Log.i("debugTag", "tag:    " + AnalyticsTracker.buildTag("emissions", program.getTitle(), program.getTitle(), tag));
                // A page is tracked each time a program with a title is shown.
                trackPage(AnalyticsTracker.buildTag("emissions", program.getTitle(), program.getTitle(), tag), true, true);
            }


            // A null or empty speaker leaves the view's earlier text in place; otherwise the name
            // is shown after "par ".
            if (program.getSpeaker() != null && !program.getSpeaker().isEmpty()) {
                String result = "par " + program.getSpeaker();
                speakerView.setText(result);
            }

            if (program.getSchedule() != null) {
                scheduleView.setText(program.getSchedule());
            }

            // The event lets other FavoriteChangedEvent listeners align their favorite state. This
            // fragment receives its own post too.
            updateFavorisIcon();
            
            EventBus.getDefault().post(new FavoriteChangedEvent(program));

            String imageUrl = null;
            if (program.getImagePath() != null) {
                String prefixImage = getString(R.string.icon_small_2x);
                Log.i("INFO_EMISSION", "url_image= " + program.getImagePath());
                // URL is the application prefix, then the icon_small_2x string, then the image
                // path.
                if (program.getImagePath() != null)
                    {imageUrl = application.getImagePrefix() + prefixImage + program.getImagePath();}
                ImageLoader.getInstance().displayImage(imageUrl, programImage);
            }
            // Broadcasts load only when the program is shown with an attached activity.
            this.loadBroadcastsFromDb(program);
        }
    }

    
    /**
     * load list 3 last Broadcast
     * for FRANCEINTER : 5 last Broadcast
     * @param ProgramDetailDto program
     */
    public void loadBroadcastsFromDb(ProgramDetailDto program) {
        Log.i("INFO_EMISSION", "getListBroadcastFromDB()");

        // A fresh list is made on each call. If no broadcast matches, the list stays empty and the
        // rows already on screen are not redrawn.
        this.broadcasts = new ArrayList<BroadcastDto>();
        List<BroadcastDto> emissionBroadcast = new ArrayList<BroadcastDto>();

        Map<String, Object> criteria = new HashMap<String, Object>();
        criteria.put("program_id", program.getIdentifiant());
        List<BroadcastDto> broadcasts = (ArrayList) retrieveBroadcast.findAllByCriteria(criteria);

        //On ajoute ces diffusions a une liste de diffusion d'emission
        for (BroadcastDto broadEd : broadcasts) {
            // Keeps only broadcasts whose program id, parsed as a Long, equals the program's
            // identifier. It attaches the program to each one, which play tracking later reads for
            // its title, and drops repeats of the same broadcast identifier, keeping the first.
            if (program.getIdentifiant().equals(Long.valueOf(broadEd.getProgramId()))) {
                broadEd.setProgram(program);
                boolean exist = false;
                for (BroadcastDto broufind : emissionBroadcast) {
                    if (broufind.getIdentifiant().equals(broadEd.getIdentifiant())) {
                        exist = true;
                    }
                }

                if (!exist) {
                    emissionBroadcast.add(broadEd);
                }
            }
        }

        if (emissionBroadcast.size() > 0) {
            int indexProPart = 0;

            //Tri des diffusion par date d'ajout
            for (int i = 0; i < emissionBroadcast.size(); i++) {
                indexProPart = i;

                for (int j = i + 1; j < emissionBroadcast.size(); j++) {
                    try{
	                    if (Long.valueOf(emissionBroadcast.get(indexProPart).getModifcationTime()) < Long.valueOf(emissionBroadcast.get(j)
	                            .getModifcationTime())) {
	                        BroadcastDto tmp = emissionBroadcast.get(indexProPart);
	                        emissionBroadcast.set(indexProPart, emissionBroadcast.get(j));
	                        emissionBroadcast.set(j, tmp);
	                    }
                    }
                    catch(Exception e){
                    	
                    }
                }
            }

            // Takes the three newest broadcasts, or the five newest when is_france_inter is "1".
            // Seven broadcasts give three or five rows, while two give two rows either way.
            if (emissionBroadcast.size() > 0) {
                this.broadcasts.add(emissionBroadcast.get(0));
            }
            if (emissionBroadcast.size() > 1) {
            	this.broadcasts.add(emissionBroadcast.get(1));
            }
            if (emissionBroadcast.size() > 2) {
            	this.broadcasts.add(emissionBroadcast.get(2));
            }
            
            if (franceInterValue.equals("1")) {
	            if (emissionBroadcast.size() > 3) {
	            	this.broadcasts.add(emissionBroadcast.get(3));
	            }
	            if (emissionBroadcast.size() > 4) {
	            	this.broadcasts.add(emissionBroadcast.get(4));
	            }
            }
            refreshBroadcasts();

        }

    }


    protected void refreshBroadcasts() {
        this.displayBroadcasts();
    }


    /** 
     * Show broadcasts
     */
    protected void displayBroadcasts() {
        Log.i("INFO_EMISSION", "loadBrodcast()");
        if (broadcasts == null || getActivity() == null)
            {return;}

        broadcastsTitle.setVisibility(View.VISIBLE);

        // Rows go into a vertical LinearLayout inside a new RelativeLayout, and that wrapper is
        // swapped into broadcastLayout as a whole below.
        RelativeLayout view = new RelativeLayout(getActivity());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        view.addView(linearLayout);

        String imageURL = null;
        if (this.program != null) {
            imageURL = this.program.getImagePath();
        }

        // Every row gets the program's image path, not a separate image per broadcast.
        for (int i = 0; i < broadcasts.size(); i++) {
            final int position = i;
            View row = createBroadcastView(broadcasts.get(i), i, null, imageURL);
            row.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Position is captured per row, and the list is read when the row is clicked.
                    String emissionId = broadcasts.get(position).getIdentifiant();
                    openBroadcast(emissionId);
                }
            });

            linearLayout.addView(row);
        }

        // Each call replaces the container added by the previous call, so every call to
        // displayBroadcasts, including the one triggered by a playback event, shows one copy of
        // the rows.
        if (broadcastContainer != null)
            {this.broadcastLayout.removeView(broadcastContainer);}
        broadcastContainer = view;
        this.broadcastLayout.addView(view);

    }

    /**
     * OpenBroadcast
     * @param value broadcastId
     */
    protected void openBroadcast(String value) {
        // The id must parse as a Long, or this throws NumberFormatException before anything opens.
        Long broadcastId = Long.valueOf(value);
        // An ArticleHostActivity opens the edition itself. Otherwise this fragment puts the
        // edition fragment into detailLayout inside the parent's detail panel.
        if (getActivity() instanceof ArticleHostActivity) {
            final ArticleHostActivity activity = (ArticleHostActivity) getActivity();
            application.setBaseUrl(title);
            activity.showEmissionEdition(Long.valueOf(broadcastId), title);
        } else {
            getDetailPanel().updateMenu(program, true);
            getDetailPanel().showNavBar();

            Bundle b = new Bundle();
            b.putLong("IDDIFFUSION", broadcastId);
            b.putString("TITLE", title);

            final Fragment detailFragment = new InfoEmissionEditionFragment_();
            detailFragment.setArguments(b);

            final FragmentManager fragmentManager = getFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.detailLayout, detailFragment);
            // On the back stack, so pressing back returns to this program screen.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Get DetailPanel
     * @return DetailPanel
     */
    public DetailPanel getDetailPanel() {
        // Returns null unless the parent fragment implements DetailHost. The cast also requires
        // that parent to be a DetailPanel.
        DetailPanel result = null;
        Fragment fragment = getParentFragment();
        if (fragment instanceof DetailHost) {
            result = (DetailPanel) fragment;
        }
        return result;
    }

    /**
     * Holds a row's subviews and is set as the row's tag. Rows are inflated anew on each call, so
     * nothing here reuses it.
     */
    static class ViewHolder {
        TextView title;
        TextView date;
        TextView description;
        ImageView image;
        ImageView playButton;
        RelativeLayout container;

        private ViewHolder() {}
    }


    /**
     * create BroadcastView with broadcast
     * @param broadcast
     * @param index
     * @return View
     */
    public View createBroadcastView(final BroadcastDto broadcast, int index, ViewGroup parent,final String iconUrl) {
        // With a null parent, as displayBroadcasts passes, the root's layout attributes are not
        // turned into layout params.
        View row = LayoutInflater.from(getActivity()).inflate(R.layout.item_info_emission, parent, false);
        ViewHolder holder = new ViewHolder();

        holder.title = (TextView) row.findViewById(R.id.txtTitreEmission);
        holder.description = (TextView) row.findViewById(R.id.txtDesc);
        holder.image = (ImageView) row.findViewById(R.id.imgEmission);
        holder.date = (TextView) row.findViewById(R.id.txtDate);
        holder.playButton = (ImageView) row.findViewById(R.id.Play);
        holder.container = (RelativeLayout) row.findViewById(R.id.layoutConteneur);

        row.setTag(holder);

        if (broadcast != null) {
            if (broadcast.getTitle() != null) {
                holder.description.setText(broadcast.getTitle());
            }


            // A time that fails to parse or format leaves the date view with its layout text.
            if (broadcast.getModifcationTime() != null) {
                String date = null;
                try {
                    date = AppUtils.formatDate(Long.valueOf(broadcast.getModifcationTime()), "dd MMM yyyy");
                } catch (Exception e) {
                }
                if (date != null)
                    {holder.date.setText(date);}
            }

            if (broadcast.getPlay() != null) {
                // On tablets, the icon shows whether the application token names this broadcast,
                // and only when notifications are enabled. Elsewhere it follows the stored play
                // flag, where true shows the "off" icon.
                if (AppUtils.isTablet(getActivity())) {
                    TalviRenApplication appli = (TalviRenApplication) getActivity().getApplicationContext();
                    if (appli.isNotificationsEnabled() && appli.getToken() != null
                            && broadcast.getIdentifiant() != null
                            && broadcast.getIdentifiant().equals(appli.getToken())) {
                        // Records the matching id so later playback events for it redraw the rows.
                        playingBroadcastId = appli.getToken();
                        Log.i("m_debug", "BROADCAST PLAYED " + appli.getToken());
                        holder.playButton.setImageResource(R.drawable.icon_emissions_play_off);
                    } else {
                        Log.i("m_debug", "NO BROADCAST PLAYED ");
                        holder.playButton.setImageResource(R.drawable.icon_emissions_play_on);
                    }
                } else
                    {holder.playButton.setImageResource(broadcast.getPlay() ? R.drawable.icon_emissions_play_off : R.drawable.icon_emissions_play_on);}
            }


            if (iconUrl != null) {
                String prefixImage = getString(R.string.icon_small_2x);
                String imageUrl = application.getImagePrefix() + prefixImage + iconUrl;

                final ImageView imageView = (ImageView) row.findViewById(R.id.imgEmission);
                try {
                    ImageLoader.getInstance().displayImage(imageUrl, imageView);
                } catch (Exception e) {
                }
            }

            //region Play Broadcast
            holder.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On phones, the first press marks the broadcast as played, saves it and
                    // switches the icon; later presses only play again.
                    if (!AppUtils.isTablet(getActivity())) {
                        if (!broadcast.getPlay()) {
                            broadcast.setPlay(true);
                            updateBroadcast(broadcast);
                            ((ImageView) v).setImageResource(broadcast.getPlay() ? R.drawable.icon_emissions_play_off : R.drawable.icon_emissions_play_on);
                        }
                    }

                    playingBroadcastId = broadcast.getIdentifiant();

                    //Creating RadioTrack and playing it
                    PlayerLauncher.play(getActivity(), RadioServiceEventDto.convertToRadioTrack(broadcast));
                    //Track ATInternet
                    trackAodPlay(broadcast.getTitle(), broadcast.getProgram().getTitle(), broadcast.getStartTime(), broadcast.getDuration());
                }
            });
            //endregion

        }

        return row;
    }

    /**
     * Toggle the favourite state of the program and track it
     */
    public void toggleFavorite() {
        // Does nothing until a program has been loaded.
        if (program == null)
            {return;}
        // Flips, saves, updates the icon and then notifies listeners in that order, so the event
        // and stats carry the new state.
        program.setFavoris(!program.isFavoris());
        saveProgram();
        updateFavorisIcon();
        EventBus.getDefault().post(new FavoriteChangedEvent(program));
        
        Map<String, Object> criteria = new HashMap<String, Object>();
        // Counts favorites from the store after saving, so the count includes this change. If the
        // query throws, the count is not tracked.
        criteria.put("favoris", true);
        List<ProgramDetailDto> programs = null;
		try {
			programs = (ArrayList) retrieveProgramDetail.findAllByCriteria(criteria);
		} catch (Exception e) {
			
		}
        
        if (programs!=null) {
        	StatsTracker.getInstance().trackAppInfo(getResources().getString(R.string.cp_appinfo_key_nombre_de_favoris), programs.size());
        }
        
        // The per-program key is the string resource formatted with the program title, tracked
        // with the new favorite state.
        StatsTracker.getInstance().trackAppInfo(String.format(getResources().getString(R.string.cp_appinfo_key_favoris_with_name), program.getTitle()), program.isFavoris());
    }

    protected void saveProgram() {
        programUpdater.update(program);
    }

    /**
     * Does nothing until both the menu and the program exist. Since onCreateOptionsMenu and
     * showProgram both call it, whichever runs last sets the icon. Only the item of the active
     * menu variant is touched.
     */
    private void updateFavorisIcon() {
        if(optionsMenu!=null){
            if (program != null) {
                int icon = program.isFavoris() ? R.drawable.icon_favoris_navbar_on : R.drawable.icon_favoris_navbar_off;
    
                if(!franceInter){
                    if (optionsMenu.findItem(R.id.action_favoris) != null)
                         optionsMenu.findItem(R.id.action_favoris).setIcon(icon);
                }
                else{
                    if (optionsMenu.findItem(R.id.action_favoris_inter) != null)
                         optionsMenu.findItem(R.id.action_favoris_inter).setIcon(icon);
                }
            }
        }
    }

    /**
     * event favChanged for detail
     * @param event
     */
    public void onEventMainThread(FavoriteChangedEvent event) {
        // Only the program field changes here; the menu icon is not refreshed.
        if (event.matches(program)) {
            program.setFavoris(event.favorite);
        }
    }

    protected void updateBroadcast(final BroadcastDto broadcast) {
        broadcastUpdater.update(broadcast);
    }

    /**
     * Write Tag AOD
     * @param title
     * @param programTitle
     * @param startTime
     * @param duration
     */
    protected void trackAodPlay(String title, String programTitle, String startTime, String duration) {
        // Null texts become "", so the tag builder always gets strings.
        title = title != null ? title : "";
        programTitle = programTitle != null ? programTitle : "";
        String streamDuration = "";

        String filterDate = "";
        // A start time of "1500" parses as a Long, while "1500.0" fails that, is parsed as a
        // Double and is truncated to 1500. A null or empty start time leaves the date "".
        if (startTime != null && !startTime.isEmpty() && !startTime.equals("")) {
            try {
                filterDate = AppUtils.formatDate(Long.valueOf(startTime), "dd/MM/yyyy");
            } catch (Exception e) {
                filterDate = AppUtils.formatDate(Double.valueOf(startTime).longValue(), "dd/MM/yyyy");
            }
        }

        if (duration != null) {
            streamDuration = duration;
        }

        Log.i("debugTag", "tag:    " + AnalyticsTracker.buildTag("Play AOD from emission", programTitle, title, filterDate) + " duration :" + streamDuration);
        if (analyticsTracker != null) {
            // Fixed values describe an mp3 audio play. The tracked tag uses "AOD", while the log
            // line above uses a different label.
            analyticsTracker.trackMedia(AnalyticsTracker.buildTag("AOD", programTitle, title, filterDate),
                    true, true,
                    ATParams.mediaType.mediaTypeAudio,
                    "",
                    "",
                    AnalyticsTracker.buildTag("AOD", programTitle, title, filterDate),
                    ATParams.mediaAction.Play,
                    "60",
                    streamDuration,
                    ATParams.mediaQuality.quality44khz,
                    ATParams.mediaStream.mediaStream128kpbs,
                    ATParams.mediaSource.sourceInt,
                    false,
                    "",
                    ATParams.mediaExtension.mp3);
        }
    }

    /**
     * Write Tag Page
     * @param pageName
     * @param isClick
     * @param isPersistant
     */
    protected void trackPage(String pageName,
            boolean isClick, boolean isPersistant) {
        Log.i("debugTag", "tag:    " + pageName);
        if (analyticsTracker != null) {
            analyticsTracker.trackPage(pageName, isClick, isPersistant);
        }
    }


    /**
     * Show or hide the progress layout
     * @param event LoadingStateEvent
     */
    public void onEventMainThread(InfoEmissionsFragment.LoadingStateEvent event) {
        if (event.getValue()) {
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            progressLayout.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(EmissionBroadcastEventDto event) {
        // Runs only on tablets, and only for the broadcast last started here, so other playback
        // events leave the rows alone. Redrawing rebuilds every row, so the play icons read the
        // application token again.
        if (event != null && AppUtils.isTablet(getActivity()) && playingBroadcastId != null && event.getIdBroadcast() != null
                && playingBroadcastId.equals(event.getIdBroadcast())) {
            Log.i("m_debug", "event BROADCAST PLAYED " + event.isBroadcastPlayed() + " idBroadcast = " + event.getIdBroadcast());
            displayBroadcasts();
        }
    }

}
