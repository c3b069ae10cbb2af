/*
 * Builds and drives the navigation drawer menu: fixed TextView entries, one row per stored
 * category and one row per configured event, where each event row opens its URL in a browser. The
 * MenuFragment_ subclass binds the views, wires the fixed entries to the protected handlers and
 * then calls initMenu. Each handler highlights its entry through selectMenuItem and then casts the
 * host activity to one of several interfaces to show content or start playback. Between onStart
 * and onStop the fragment listens on three buses: MenuActifEventDto keeps the highlight matched to
 * the screen shown, and the end of configuration sync rebuilds the event rows. Category clicks
 * store their position in selectedIndex, which the host reads through getSelectedIndex.
 */
package fr.talviren.franceinfo.presentation.activities.menu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.at.ATParams;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.accueil.CreditsFragment_;
import fr.talviren.franceinfo.presentation.activities.overflow.AlertFragment_;
import fr.talviren.franceinfo.presentation.activities.react.DirectReactActivity_;
import fr.talviren.franceinfo.presentation.activities.react.ReagirEnDirectFragment_;
import fr.talviren.library.commun.utils.ConnexionUtities;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.MenuActifEventDto;
import fr.talviren.library.donnee.dto.bus.event.RadioServiceEventDto;
import fr.talviren.library.donnee.dto.bus.event.SynchroServiceEventDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.EventConfigDto;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySA;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveEventConfigSA;
import fr.talviren.library.service.technique.radio.RadioTrack;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import unnamed.ConnectivityHost;
import unnamed.ArticleHostActivity;
import unnamed.DrawerNavigationListener;
import unnamed.AudioPlaybackHost;
import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.PlayerLauncher;
import unnamed.StringCleaner;
import unnamed.AppUtils;

/**
 * Fragment du menu de l'application.
 */
public class MenuFragment extends Fragment {

    /**
     * These constants are passed as fixed arguments to tracker.trackMedia in trackPlay, so every
     * play hit uses the same detail level and empty defaults.
     */
    private static final String DETAIL_LEVEL = "60";
    private static final String ATTRIB_2_DEFAULT = "";
    private static final String ATTRIB_11_DEFAULT = "";
    private static final String EVENT_DEFAULT = "";
    private static final String EMPTY_STRING = "";

    /**
     * Implemented by the host activity; category clicks and selectCategoryById call gotoSelectedRubrique()
     * on it, so the host must implement this interface or those casts throw ClassCastException.
     */
    public interface MenuActivityCallback {
        public void gotoSelectedRubrique();
    }

    /**
     * Filled at the end of initMenu. resetMenuColors iterates it, so no selection handler or menu
     * event may run before initMenu has completed.
     */
    private List<TextView> menuItems;
    protected LinearLayout layoutMenuRubriques;
    protected LinearLayout layoutListEvents;
    protected LinearLayout layoutParentEvents;
    protected TextView txtAccueil;
    protected TextView txtMenuDirect;
    protected LinearLayout layoutParametres;
    protected TextView txtMenuTroisMinutes;
    protected TextView txtMenuReagirEnDirect;
    protected TextView txtMenuToutes_emissions;
    protected TextView txtMenuVideos;
    protected TextView txtMenuVideosDirect;
    protected TextView txtLesPlusConsulte;
    protected TextView txtLesPlusPartage;
    protected TextView txtMenuMaRadio;
    protected TextView txtReveil;
    protected TextView txtGestionAlerte;
    protected TextView txtRedirigerAvis;
    protected TextView txtReglage;
    protected TextView txtContact;
    protected TextView txtCredit;

    /**
     * The three services and busContext are assigned by MenuFragment_.init_ during onCreate,
     * before any view exists. onStart and initMenu both depend on them.
     */
    protected RetrieveCategorySA categoryService;
    protected RetrieveBroadcastSA broadcastService;
    protected RetrieveEventConfigSA eventConfigService;
    protected BusContext busContext;

    // Menu activé
    private String activeMenu = "ALAUNE";
    /**
     * Created in initMenu. trackPlay skips tracking while this is still null.
     */
    AnalyticsTracker tracker;
    TalviRenApplication app;
    /**
     * True when R.string.is_france_inter equals "1". It selects the event icon, the podcast branch
     * in txtMenuTroisMinutes and whether "réagir en direct" opens an activity or replaces a
     * fragment.
     */
    private boolean franceInter;
    /**
     * The last synchronisation state received in onEventMainThread. Only that handler writes it.
     */
    private SynchronisationStat.State syncState = SynchronisationStat.State.STOPED;

    /**
     * The position, in categoryService.findAll() order, of the category that was last clicked or
     * matched by selectCategoryById.
     */
    private int selectedIndex;
    /**
     * The latest RadioServiceEventDto delivered on the radio bus.
     */
    private RadioServiceEventDto lastRadioEvent;

    /**
     * Called from onViewChanged() once all view fields are bound, so it must not run before the layout
     * views exist. Builds one row per category, then the event rows, then the menu item list used
     * for colour resets.
     */
    void initMenu() {
        tracker = new AnalyticsTracker();
        tracker.init(getActivity());
        // The flag must be set before loadEvents below, because createEventView uses it to pick
        // the row icon.
        franceInter = getString(R.string.is_france_inter).equals("1");
        app = (TalviRenApplication)getActivity().getApplication();
        final List<CategoryDto> categories = categoryService.findAll();
        for (CategoryDto c : categories) {
            System.out.println(">> " + c.getLabel());
        }
        // The loop index i is captured by each row's click listener and becomes selectedIndex. It
        // is the category's position in the list returned here.
        for (int i = 0; i < categories.size(); i++) {
            final View menuRubBtn = createCategoryView(categories.get(i).getLabel(), i, layoutMenuRubriques,
                    R.layout.item_menu_rubrique);
            layoutMenuRubriques.addView(menuRubBtn);
            System.out.println("<< " + categories.get(i).getLabel());
        }
        // collectMenuItems reads the category rows from layoutMenuRubriques, so it must run after
        // the loop above has added them. Event rows are never included in that list.
        loadEvents();
        menuItems = collectMenuItems();

        // MENU DE PARAMETRE
        if (Build.VERSION.SDK_INT <= 11) {
            layoutParametres.setVisibility(View.VISIBLE);
        } else {
            layoutParametres.setVisibility(View.GONE);
        }

    }

    /**
     * Évènement pour la gestion des menus
     */
    public void onEvent(MenuActifEventDto e) {
        // The tag in the event names the screen now shown. After "VIDEOS", the next "ALAUNE" only
        // resets activeMenu without highlighting Accueil. A second "ALAUNE" then highlights it.
        // For example, the sequence VIDEOS, ALAUNE, ALAUNE leaves Accueil highlighted only after
        // the third event.
        if (e.getMenuActivee().equals("ALAUNE")) {
            if (activeMenu.equals("VIDEOS")) {
                // Menu gauche vidéo ouvert. Pas de selection
                activeMenu = "ALAUNE";
            } else {
                // Menu Accueil
                selectMenuItem(txtAccueil);
            }
        } else if (e.getMenuActivee().equals("PlayerDirectFragment")) {
            // Menu Direct
            selectMenuItem(txtMenuDirect);
        } else if (e.getMenuActivee().equals("MARADIO")) {
            // Menu MA RADIO
            selectMenuItem(txtMenuMaRadio);
        } else if (e.getMenuActivee().equals("VIDEOS")) {
            // Records that the videos screen was opened, so the next "ALAUNE" event is handled by
            // the first branch.
            activeMenu = "VIDEOS";
            // MENU VIDEOS
            selectMenuItem(txtMenuVideos);
        } else if (e.getMenuActivee().equals("INFOEMISSIONS")) {
            // MENU TOUTES LES EMISSIONS
            selectMenuItem(txtMenuToutes_emissions);
        } else if (e.getMenuActivee().equals("MOSTREAD")) {
            // MENU Les plus lus
            selectMenuItem(txtLesPlusConsulte);
        } else if (e.getMenuActivee().equals("MOSTCOMMENTED")) {
            // MENU Les plus commenté
            selectMenuItem(txtLesPlusPartage);
        } else if (e.getMenuActivee().equals(AlertFragment_.fragmentTag)) {
            // MENU GESTION DES ALERTE
            selectMenuItem(txtGestionAlerte);
        } else if (e.getMenuActivee().equals("SettingFragment")) {
            // MENU de parametrage
            selectMenuItem(txtReglage);

        } else if (e.getMenuActivee().equals(CreditsFragment_.TAG)) {
            // Menu de crédit
            selectMenuItem(txtCredit);
        } else {
            // Any unknown tag is treated as a category label. Every item is reset first, so when
            // no row's text matches the tag, nothing stays highlighted.
            resetMenuColors();
            // On cherche si c'est le menu d'une catégorie
            for (int j = 0; j < layoutMenuRubriques.getChildCount(); j++) {
                // The cast holds because initMenu adds only inflated TextViews to
                // layoutMenuRubriques.
                final TextView txtView = (TextView)layoutMenuRubriques.getChildAt(j);
                if (txtView.getText().equals(e.getMenuActivee())) {
                    txtView.setTextColor(getResources().getColor(R.color.seletected_menu_color));
                    break;
                }
            }
        }
    }

    /**
     * Returns every view that resetMenuColors repaints: the fixed entries, the settings entries on
     * SDK 11 or lower, and then each category row in display order.
     */
    private List<TextView> collectMenuItems() {
        final List<TextView> result = new ArrayList<TextView>();
        result.add(txtAccueil);
        result.add(txtMenuDirect);
        result.add(txtMenuTroisMinutes);
        result.add(txtMenuVideos);
        result.add(txtMenuVideosDirect);
        result.add(txtMenuReagirEnDirect);
        result.add(txtReveil);
        result.add(txtLesPlusConsulte);
        result.add(txtLesPlusPartage);
        result.add(txtMenuMaRadio);
        result.add(txtMenuToutes_emissions);
        if (Build.VERSION.SDK_INT <= 11) {
            result.add(txtGestionAlerte);
            result.add(txtRedirigerAvis);
            result.add(txtReglage);
            result.add(txtContact);
            result.add(txtCredit);
        }
        TextView textView;
        for (int i = 0; i < layoutMenuRubriques.getChildCount(); i++) {
            textView = (TextView)layoutMenuRubriques.getChildAt(i);
            result.add(textView);
        }
        return result;
    }

    /**
     * The three-minutes and direct entries return before the reset, so clicking them leaves the
     * previous highlight in place. The two entries with icons also switch to their yellow icon,
     * which resetMenuColors later restores to white.
     */
    private void selectMenuItem(final TextView theTextView) {
        if (theTextView == txtMenuTroisMinutes || theTextView == txtMenuDirect) {
            return;
        }
        resetMenuColors();
        theTextView.setTextColor(getResources().getColor(R.color.seletected_menu_color));
        if (theTextView == txtMenuMaRadio) {
            txtMenuMaRadio.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_menu_maradio_jaune, 0, 0, 0);
        } else if (theTextView == txtMenuToutes_emissions) {
            txtMenuToutes_emissions
                    .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_menu_touteslesemissions_jaune, 0, 0, 0);
        }

    }

    /**
     * Searches linearly by identifier, skipping null entries without counting them. For example,
     * with ids [A, B, C] and id "C", the index is 2 and the host is told to show that category. If
     * the id is not found, a toast is shown and selectedIndex is left unchanged. The host must
     * implement MenuActivityCallback.
     */
    public void selectCategoryById(String id) {
        List<CategoryDto> categories = categoryService.findAll();
        Boolean found = false;
        int index = 0;
        for (CategoryDto c : categories) {
            if( c == null ) continue;
            if (c.getIdentifiant().equals(id)) {
                found = true;
                break;
            } else {
                Log.d("MENUFRAGMENT", "test category ID " + c.getIdentifiant() + " - " + id);
            }
            index ++;
        }
        if (!found) {
            Toast.makeText(getActivity(), "Category ID not found", Toast.LENGTH_SHORT).show();
        } else {
            setSelectedIndex(index);
            ((MenuActivityCallback)getActivity()).gotoSelectedRubrique();
        }
    }

    /**
     * Paints every item in menuItems with the plain menu colour and puts back the white icons on
     * the two entries that carry one. It throws if called before initMenu has set menuItems.
     */
    public void resetMenuColors() {
        // On réinitialise tous les menus
        final int menuColor = getResources().getColor(R.color.menu_color);
        for (final TextView textView : menuItems) {
            textView.setTextColor(menuColor);
        }
        txtMenuMaRadio.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_menu_maradio_blanc, 0, 0, 0);
        txtMenuToutes_emissions
                .setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_menu_touteslesemissions_blanc, 0, 0, 0);

    }

    /**
     * Inflates the row with attachToRoot false, so layoutMother only supplies layout params and
     * the caller must add the view itself. The root of idLayout must be a TextView. A click stores
     * index and asks the host to show the selected category.
     */
    public View createCategoryView(final String category, final int index, final ViewGroup layoutMother, final int idLayout) {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final TextView menuRubView = (TextView)inflater.inflate(idLayout, layoutMother, false);
        menuRubView.setText(category);
        menuRubView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setSelectedIndex(index);
                ((MenuActivityCallback)getActivity()).gotoSelectedRubrique();
            }
        });
        return menuRubView;
    }

    /**
     * Builds one event row whose click opens eventConfig.getUrl() with ACTION_VIEW. The drawer is
     * closed only when the host is a MenuActivity.
     */
    public View createEventView(final EventConfigDto eventConfig, final ViewGroup layoutMother, final int idLayout) {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final TextView menuRubView = (TextView)inflater.inflate(idLayout, layoutMother, false);
        menuRubView.setText(eventConfig.getLabel());
        menuRubView.setCompoundDrawablesWithIntrinsicBounds(franceInter ? R.drawable.ic_browser_black : R.drawable.ic_browser, 0, 0, 0);
        menuRubView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                myIntent.setData(Uri.parse(eventConfig.getUrl()));
                getActivity().startActivity(myIntent);

                if(getActivity() instanceof MenuActivity) {
                    ((MenuActivity)getActivity()).closeDrawer();
                }
            }
        });
        return menuRubView;
    }

    /**
     * Registration is paired with onStop, so bus events reach onEvent and onEventMainThread only
     * while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        busContext.getSynchronisationBus().register(this);
        busContext.getRadioBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        busContext.getSynchronisationBus().unregister(this);
        busContext.getRadioBus().unregister(this);
    }

    public void setSelectedIndex(int position) {
        this.selectedIndex = position;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Clears the application's base URL to an empty string before opening the news screen. Most
     * content entries below do the same.
     */
    protected void txtAccueil() {
        selectMenuItem(txtAccueil);
        app.setBaseUrl("");
        ((DrawerNavigationListener)getActivity()).openNews();
    }

    protected void txtReveil() {
        selectMenuItem(txtReveil);
        ((DrawerNavigationListener)getActivity()).openReveil();
    }

    protected void txtGestionAlerte() {
        selectMenuItem(txtGestionAlerte);
        ((DrawerNavigationListener)getActivity()).openAlerts();
    }

    protected void txtRedirigerAvis() {
        selectMenuItem(txtRedirigerAvis);
        ((DrawerNavigationListener)getActivity()).openAvis();
    }

    protected void txtReglage() {
        selectMenuItem(txtReglage);
        ((DrawerNavigationListener)getActivity()).openReglage();
    }

    protected void txtContact() {
        selectMenuItem(txtContact);
        ((DrawerNavigationListener)getActivity()).openContact();
    }

    protected void txtCredit() {
        selectMenuItem(txtCredit);
        ((DrawerNavigationListener)getActivity()).openCredits();
    }

    /**
     * Picks the 128 kbit or 32 kbit live URL according to AppPreferences.isHighQuality. If the
     * resource yields null, live is marked unavailable, the default URL is used and a toast is
     * shown. The track stops on pause and is flagged as low-level MP3.
     */
    private RadioTrack buildLiveTrack() {
        ((TalviRenApplication)getActivity().getApplication()).getConfigTalviRen();
        final AppPreferences appPreferences = new AppPreferences(getActivity());
        String urlDirect;
        if (appPreferences.isHighQuality()) {
            urlDirect = getResources().getString(R.string.liveHardCodedUrl128kbits);
        } else {
            urlDirect = getResources().getString(R.string.liveHardCodedUrl32kbits);
        }
        if (urlDirect == null) {
            appPreferences.setLiveUnavailable(true);
            urlDirect = getString(R.string.url_direct_default);
            Toast.makeText(getActivity(), R.string.radio_live_unavailable_message, Toast.LENGTH_SHORT).show();
        }
        final RadioTrack radioTrack = new RadioTrack();
        radioTrack.setUrl(urlDirect);
        radioTrack.setStopOnPause(true);
        radioTrack.setLowLevelMp3(true);
        return radioTrack;
    }

    /**
     * Sends the live play hit before launching the player. Because trackPlay is called with isLive
     * true, it replaces the optional field with the fixed live marker.
     */
    protected void txtMenuDirect() {
        String name = "";
        String play = EMPTY_STRING;
        if (buildLiveTrack().getTitle() != null) {
            name = StringCleaner.clean(getString(R.string.ecoutez_direct));
        }
        play = AnalyticsTracker.buildTag("Play Live from menu", name, "null", "null");
        Log.i("debugTag", "tag:    " + play);
        trackPlay(AnalyticsTracker.buildTag("Live", name, "null", "null"), name, EMPTY_STRING, true);

        selectMenuItem(txtMenuDirect);
        PlayerLauncher.play(getActivity(), buildLiveTrack());

        // The drawer is closed only when the host is a MenuActivity. Other hosts leave it as it
        // is.
        if (getActivity() instanceof MenuActivity) {
            ((MenuActivity)getActivity()).closeDrawer();
        }
    }

    /**
     * Does nothing when there is no connection. With franceInter set on a phone, a separate
     * activity is started. Otherwise the host is notified first and then the centre content is
     * replaced.
     */
    protected void txtMenuReagirEnDirect() {
        if (ConnexionUtities.isConnected(getActivity())) {

            if (franceInter && !AppUtils.isTablet(getActivity())) {
                // Gérer l'intent pour fonctionner sur les smarphone comme
                // sur tablette
                Intent intent = new Intent(getActivity(), DirectReactActivity_.class);
                getActivity().startActivity(intent);
            } else {
                ((AudioPlaybackHost)getActivity()).onReagirEnDirectSelected();
                replaceContent(new ReagirEnDirectFragment_(), R.id.layout_content_center);
            }

        }

    }

    /**
     * Returns the fragment in the centre container only if it is a ReagirEnDirectFragment_.
     * Otherwise it returns null.
     */
    private ReagirEnDirectFragment_ findReagirFragment() {
        ReagirEnDirectFragment_ result = null;
        if (getFragmentManager().findFragmentById(R.id.layout_content_center) instanceof ReagirEnDirectFragment_) {
            result = (ReagirEnDirectFragment_)getFragmentManager().findFragmentById(R.id.layout_content_center);
        }
        return result;
    }

    /**
     * The host's beforeContentReplaced runs before the transaction is built. The transaction
     * commits asynchronously through the FragmentManager.
     */
    private void replaceContent(Fragment fragment, int id) {
        ((AudioPlaybackHost)getActivity()).beforeContentReplaced();

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (findReagirFragment() != null) {
            transaction.remove(fragment);
        }
        transaction.replace(id, fragment);
        transaction.commit();
    }

    /**
     * Takes exactly one of three paths. With franceInter set, the host's podcast handler is called
     * with fixed values. Without a network, the host shows its no-network dialog. Otherwise the
     * drawer closes and the last broadcast of the configured programme is played.
     */
    protected void txtMenuTroisMinutes() {
        if (franceInter) {
            ((ArticleHostActivity)getActivity()).onPodcastSelected("podcastapp://station/", "http://www.station.example/podcasts", "Example Station");
        } else if (!ConnexionUtities.isConnected(app.getApplicationContext())) {
            // Affiche un message d'erreur comme quoi pas de connexion à internet
            ((ConnectivityHost)getActivity()).showNoNetworkDialog();
        } else {
            // selectMenuItem returns early for this entry, so this call changes no highlight.
            selectMenuItem(txtMenuTroisMinutes);
            if (getActivity() instanceof MenuActivity) {
                ((MenuActivity)getActivity()).closeDrawer();
            }
            RadioTrack track = findLastBroadcastTrack();

            if (track != null) {
                PlayerLauncher.play(getActivity(), track);
            }

            // The analytics block runs after playback has been requested. Any exception raised
            // while building or sending the tag is swallowed, so tracking never affects playback.
            try {
                String name = EMPTY_STRING;
                String artist = EMPTY_STRING;
                String date = EMPTY_STRING;
                String audioDuration = EMPTY_STRING;
                String play;

                if (track.getTitle() != null) {
                    name = StringCleaner.clean(track.getTitle());
                }

                if (track.getDetail() != null) {
                    artist = StringCleaner.clean(track.getDetail());
                }

                // The broadcast date is parsed as a long and formatted as dd/MM/yyyy. If it cannot
                // be parsed, date stays empty.
                if (track.getDateDiffusion() != null) {
                    try {
                        date = AppUtils.formatDate(Long.valueOf(track.getDateDiffusion()), "dd/MM/yyyy");
                    } catch (Exception error) {
                    }
                }
                if (track.getAudioBroadcastDuration() != null) {
                    audioDuration = track.getAudioBroadcastDuration();
                }

                play = AnalyticsTracker.buildTag("Play AOD from menu", name, artist, date);
                Log.i("debugTag", "tag:    " + play);
                // PLAY EVENT
                trackPlay(AnalyticsTracker.buildTag("AOD", name, artist, date), artist, audioDuration, false);
            } catch (Exception error) {
            }

        }

    }

    /**
     * Returns null without any message when no programme id is configured. It shows an info dialog
     * and returns null when the programme has no broadcast. Otherwise it converts the broadcast
     * into a RadioTrack.
     */
    private RadioTrack findLastBroadcastTrack() {
        String programId = ((TalviRenApplication)getActivity().getApplication()).getConfigTalviRen().getTminProgramId();
        RadioTrack track = null;
        if (programId == null) {
            // Pas trouvé la diffusion définie dans les constantes
        } else {
            BroadcastDto broadcast = broadcastService.findLastBroadcastForProgram(programId);
            if (broadcast == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Audio non disponible");
                builder.setMessage(R.string.trois_minutes_non_dispo);
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();

            } else {
                track = RadioServiceEventDto.convertToRadioTrack(broadcast);
            }
        }
        return track;
    }

    /**
     * Highlights the videos entry, clears the base URL and asks the host to open the videos
     * screen.
     */
    protected void txtMenuVideos() {
        // VIDEO
        Log.i("MENU FRAGMENT", "show video");
        selectMenuItem(txtMenuVideos);
        app.setBaseUrl("");

        ((DrawerNavigationListener)getActivity()).openVideos();
    }

    protected void txtMenuVideosDirect() {
        // VIDEO DIRECT
        selectMenuItem(txtMenuVideosDirect);
        app.setBaseUrl("");
        ((DrawerNavigationListener)getActivity()).openLiveVideo();
    }

    protected void txtLesPlusConsulte() {
        selectMenuItem(txtLesPlusConsulte);
        app.setBaseUrl("");
        ((DrawerNavigationListener)getActivity()).openMostRead();
    }

    protected void txtLesPlusPartage() {
        selectMenuItem(txtLesPlusPartage);
        app.setBaseUrl("");
        ((DrawerNavigationListener)getActivity()).openMostCommented();
    }

    protected void txtMenuMaRadio() {
        Log.i("MENU FRAGMENT", "show ma radio");
        selectMenuItem(txtMenuMaRadio);
        app.setBaseUrl("");
        ((DrawerNavigationListener)getActivity()).openRadio();
    }

    protected void txtMenuToutes_emissions() {
        Log.i("MENU FRAGMENT", "show ma tous les emission");
        selectMenuItem(txtMenuToutes_emissions);
        app.setBaseUrl("");
        ((DrawerNavigationListener)getActivity()).openFavorites();
    }

    /**
     * For live plays the optional field is the fixed "live::live::live" marker; for other plays it
     * is the tag name. MenuFragment_ overrides this method to run it on a background executor.
     */
    protected void trackPlay(final String name, final String chapter, final String audioDuration, final boolean isLive) {

        String optional = name;
        if (isLive) {
            optional = "live::live::live";
        }
        if (tracker != null) {
            tracker.trackMedia(name, true, true, ATParams.mediaType.mediaTypeAudio, ATTRIB_2_DEFAULT, ATTRIB_11_DEFAULT, optional,
                    ATParams.mediaAction.Play, DETAIL_LEVEL, audioDuration, ATParams.mediaQuality.quality44khz,
                    ATParams.mediaStream.mediaStream128kpbs, ATParams.mediaSource.sourceInt, isLive, EVENT_DEFAULT,
                    ATParams.mediaExtension.mp3);
        }

    }

    /**
     * Removes the existing event rows before rebuilding them, so a reload after sync does not add
     * duplicates. The parent section is hidden when the configuration holds no events.
     */
    private void loadEvents() {
        final List<EventConfigDto> eventConfigs = eventConfigService.findAll();
        layoutParentEvents.setVisibility(eventConfigs.size() == 0 ? View.GONE : View.VISIBLE);
        layoutListEvents.removeAllViews();
        for (EventConfigDto e : eventConfigs) {
            final View eventView = createEventView(e, layoutListEvents, R.layout.item_menu_rubrique);
            layoutListEvents.addView(eventView);
        }
        Log.i("events", "Synchro menufragment >>> " + eventConfigs.size());
    }

    /**
     * Reacts only to an IN_PROGRESS state whose step is END_CONFIGURATION, which reloads the event
     * rows. Every other state is only recorded in syncState.
     */
    public void onEventMainThread(SynchroServiceEventDto e) {
        if (e != null && e.getSynchronisationStat() != null) {
            syncState = e.getSynchronisationStat();
            switch (syncState) {
                case IN_PROGRESS:
                    if (e.getSynchroInProgress() != null) {
                        switch (e.getSynchroInProgress()) {
                        case END_CONFIGURATION:
                            loadEvents();
                            break;
                        default:
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Keeps the most recent radio event delivered on the radio bus.
     */
    public void onEventMainThread(RadioServiceEventDto radioStat) {
        this.lastRadioEvent = radioStat;
    }

}
