/*
 * Shows one broadcast of a program, with its title, image, date, description HTML and program
 * details, and reports page views, screens and audio plays to analytics. onStart registers on
 * EventBus, reads IDDIFFUSION and calls loadBroadcast, which fetches the broadcast and calls
 * refreshView; refreshView calls loadProgram, which may start the program's podcast, attaches the
 * program and calls bindBroadcastDetails. Most UI work runs only while isStarted is true, from
 * onStart to onStop. The service and view fields are never assigned here, and setupPage must run
 * before onStart because refreshView dereferences radioApplication. A FROM_VIEW_PAGER argument
 * equal to "FROM_VIEW_PAGER" suppresses the application updates, podcast selection and emission
 * tracking.
 */
package fr.talviren.franceinfo.presentation.activities.diffusion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.at.ATParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.infowebview.InfoWebview;
import fr.talviren.franceinfo.presentation.activities.menu.MenuActivity;
import fr.talviren.franceinfo.presentation.activities.utils.view.CustomScrollView;
import fr.talviren.library.commun.utils.ConnexionUtities;
import fr.talviren.library.donnee.constante.xsltparam.XsltParam;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.RadioServiceEventDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.PodcastInfoDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.service.applicatif.bd.broadcast.CreateDeleteUpdateBroadcastSA;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSA;
import fr.talviren.library.service.metier.article.ArticleTransformer;
import fr.talviren.library.service.technique.partage.PodcastST;
import fr.talviren.library.service.technique.radio.RadioHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import unnamed.ArticleHostActivity;
import unnamed.ArticleActionListener;
import unnamed.AudioPlaybackHost;
import unnamed.AnalyticsTracker;
import unnamed.DimensionUtils;
import unnamed.PlayerLauncher;
import unnamed.StringCleaner;
import unnamed.AppUtils;
import unnamed.PublicityBanner;
import unnamed.StatsTracker;
import unnamed.FontSizeSpan;
import unnamed.TextFormatter;

public class InfoEmissionEditionFragment extends Fragment {

    protected InfoWebview webView;

    protected ArticleTransformer articleTransformer;
    protected CreateDeleteUpdateBroadcastSA broadcastUpdater;
    protected ImageView playButton;
    protected RetrieveProgramDetailSA programRetriever;
    protected PodcastST podcastHelper;
    /**
     * Assigned only in setupPage; while it is null, playAudio, trackImageZoom and playUrl send
     * nothing.
     */
    AnalyticsTracker pageTracker;
    /**
     * Replaced on every loadBroadcast; when the lookup returns null, refreshView and bindPlayback
     * do nothing.
     */
    BroadcastDto broadcast;
    protected View imagePlaceholder;
    private TalviRenApplication radioApplication;
    private String title;
    /**
     * True only between onStart and onStop; refreshView, bindBroadcastDetails, playEdition and
     * showPlaceholder skip all work outside that window.
     */
    private boolean isStarted;
    protected TextView speakerView;
    protected TextView subtitleView;
    protected TextView descriptionTitleView;
    protected TextView titleView;
    /**
     * Read from the is_france_inter resource; only the exact value "1" adds the subtitle in
     * bindBroadcastDetails.
     */
    private String franceInterFlag;
    protected TextView dateView;
    protected TextView headerTitleView;
    protected ImageView largeImageView;
    protected RelativeLayout imageContainer;
    protected ImageView thumbnailView;
    protected RetrieveBroadcastSA broadcastRetriever;
    protected BusContext busContext;
    protected CustomScrollView scrollView;
    protected RelativeLayout contentContainer;
    protected RelativeLayout titleContainer;

    /**
     * Read from the arguments in onStart; a null value, or any value other than "FROM_VIEW_PAGER",
     * treats the page as opened on its own.
     */
    private String fromViewPager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE");
        }
        // Missing arguments or a missing TITLE leave title as "", so applyRubriqueBar and buildTag
        // never get null from it.
        if (title == null) {
            title = "";
        }
        franceInterFlag = getActivity().getResources().getString(R.string.is_france_inter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The page is blanked and the view is detached from its parent before destroy(),
            // because a WebView is meant to be removed from the view system before it is
            // destroyed; nulling it makes any later pass skip this block.
            webView.loadUrl("about:blank");
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }


    protected void bindPlayback() {
        if (broadcast != null) {
            playButton.setImageResource(R.drawable.icon_emissions_play_off);
            // The play flag is persisted before playback starts, so a later refreshView shows the
            // play_off icon for this broadcast.
            broadcast.setPlay(true);
            updateBroadcast(broadcast);
            PlayerLauncher.play(getActivity(), RadioServiceEventDto.convertToRadioTrack(broadcast));
            String channel = null;
            if (broadcast.getProgram() != null && broadcast.getProgram().getTitle() != null) channel = broadcast.getProgram().getTitle();
            // Falls back to a fixed label when the broadcast has no program or the program has no
            // title; the same fallback appears in trackEmissionView and refreshView.
            if (channel == null)  channel = "Emisssion";
            trackAodPlay(broadcast.getTitle(),channel,broadcast.getStartTime(),broadcast.getDuration());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears every item already in the menu. On phones the host activity must be an
        // ArticleHostActivity, or the cast throws.
        menu.clear();
        if (!AppUtils.isTablet(getActivity())) {
            ArticleHostActivity articleHostActivity = (ArticleHostActivity) getActivity();
            articleHostActivity.applyRubriqueBar(true, title);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        if (args != null) {
            // getLong returns 0 when IDDIFFUSION is absent, so broadcast "0" is then looked up.
            Long broadcastId = args.getLong("IDDIFFUSION");
            fromViewPager = args.getString("FROM_VIEW_PAGER");
            loadBroadcast(broadcastId);
            TalviRenApplication rfApp = (TalviRenApplication) getActivity().getApplication();
            if (fromViewPager == null) {
                // The id is truncated to int, so for example 4294967297 becomes page index 1.
                rfApp.setPageIndex(broadcastId.intValue());
            } else {
                if (!fromViewPager.equals("FROM_VIEW_PAGER")) {
                    rfApp.setPageIndex(broadcastId.intValue());
                }

            }
        }
    }

    @Override
    public void onStop() {
        // Screen tracking ends before super.onStop; unregistering here pairs with the register
        // call in onStart, so font-size events arrive only while the fragment is started.
        StatsTracker.getInstance().endScreen(getActivity());
        isStarted = false;
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume returns the page to its top.
        scrollView.scrollTo(0, 0);
    }

    /**
     * Passed to webView.loadHtml, so actions inside the description HTML lead to a radio pause or
     * to analytics calls.
     */
    private ArticleActionListener actionListener = new ArticleActionListener() {
        @Override
        public void onVideoOpened() {
            RadioHelper.pause(InfoEmissionEditionFragment.this.getActivity());
        }

        @Override
        public void onFullScreenOpened() {
            // Builds the model as title, underscore, identifier, for example "Journal" and 42 give
            // "Journal_42"; it reads broadcast, which refreshView checked for null before loading
            // the HTML.
            String model = broadcast.getTitle() + "_" + broadcast.getIdentifiant().toString();
            new AnalyticsTracker().init(getActivity());
            String tag= AnalyticsTracker.buildTag("actualite",InfoEmissionEditionFragment.this.title,model,"zoomphoto");
            playUrl(tag,true,true);

        }

        @Override
        public void onAudioPlayed(String url, String titre, String podcastId, boolean isPlay) {
            playAudio(url,titre,podcastId,false);
        }

        @Override
        public void onSlideShown(String string) {
            trackImageZoom(string);
        }
    };

    void setupPage() {
        // radioApplication is assigned only here, and refreshView and bindBroadcastDetails
        // dereference it.
        radioApplication = (TalviRenApplication) getActivity().getApplicationContext();
        scrollView.scrollTo(0, 0);
        pageTracker = new AnalyticsTracker();
        pageTracker.init(getActivity());

        // Only on phones is a banner added to contentContainer and the host's ad paused.
        if (!AppUtils.isTablet(getActivity())) {
            PublicityBanner publiciteBanner = new PublicityBanner(getActivity(), contentContainer);
            contentContainer.addView(publiciteBanner.getBannerView());
            ArticleHostActivity articleHostActivity = (ArticleHostActivity) getActivity();
            articleHostActivity.pauseAd();
        }
    }


    void loadBroadcast(Long id) {
        // The numeric id is looked up as its decimal string, for example 42L as "42"; refreshView
        // follows at once.
        broadcast = broadcastRetriever.findBroadcastByIdentifier(id.toString());
        refreshView();
    }

    void loadProgram(String broadcastId) {
        Map<String, Object> nodeMap = new HashMap<String, Object>();
        nodeMap.put("identifiant", broadcastId);
        // The value passed in is the broadcast's program id from refreshView; the cast requires
        // the finder to return an ArrayList.
        ArrayList<ProgramDetailDto> nodeArrayList = (ArrayList<ProgramDetailDto>) programRetriever.findAllByCriteria(nodeMap);
        if (nodeArrayList != null) {
            if (nodeArrayList.size() > 0) {
                // Only the first match is used. A null first element does nothing at all, while a
                // null or empty list shows the placeholder thumbnail.
                if (nodeArrayList.get(0) != null) {
                    ProgramDetailDto node = nodeArrayList.get(0);
                    if (nodeArrayList.get(0).getPodcast() != null) {
                        PodcastInfoDto podcast = node.getPodcast();
                        // The podcast is started before the program is attached to the broadcast
                        // and bound to the views.
                        playEdition(podcast.getAndroidRfUrl(), podcast.getAndroidGenUrl(), node.getTitle());
                    }
                    broadcast.setProgram(node);
                    bindBroadcastDetails();
                }
            } else {
                showPlaceholder();
            }
        } else {
            showPlaceholder();
        }
    }

    void showPlaceholder() {
        if (isStarted) {
            thumbnailView.setImageResource(R.drawable.placeholder_sq);
        }
    }

    void playEdition(String url, String title, String podcastId) {
        if (isStarted) {
            // Null url or title become "", so hosts never receive null for these two.
            if (null==url) url="";
            if (null==title)title="";
            // Tablet hosts must implement AudioPlaybackHost. Phone hosts get onPodcastSelected
            // only when the page was not opened from the view pager.
            if (AppUtils.isTablet(getActivity())) {
                AudioPlaybackHost audioPlaybackHost = (AudioPlaybackHost) getActivity();
                audioPlaybackHost.playUrl(url, title, false);
            } else {
                ArticleHostActivity articleHostActivity = (ArticleHostActivity) getActivity();
                if (articleHostActivity != null) {
                    if (fromViewPager == null) {
                        articleHostActivity.onPodcastSelected(url, title, podcastId);
                    } else {
                        if (!fromViewPager.equals("FROM_VIEW_PAGER")) {
                            articleHostActivity.onPodcastSelected(url, title, podcastId);
                        }
                    }
                }
            }
        }
    }

    void bindBroadcastDetails() {
        if (isStarted) {
            if (broadcast != null && broadcast.getProgram()!=null ) {
                // An empty or null speaker leaves speakerView unchanged; otherwise the text is
                // "par " followed by the speaker.
                if (broadcast.getProgram().getSpeaker()!= null && !broadcast.getProgram().getSpeaker().isEmpty()){
                    speakerView.setText("par "+ broadcast.getProgram().getSpeaker());
                }

                if (broadcast.getProgram().getTitle() != null) {
                    if (fromViewPager == null) {
                        trackEmissionView();
                    } else if (!fromViewPager.equals("FROM_VIEW_PAGER")) {
                        trackEmissionView();

                    }
                    String text = broadcast.getProgram().getTitle();
                    // A title of "" or " " hides titleContainer; otherwise "Journal" is shown as "
                    // JOURNAL ".
                    if (!text.equals("") && !text.equals(" ")) {
                        titleContainer.setVisibility(View.VISIBLE);
                        descriptionTitleView.setText(text);
                        descriptionTitleView.setText("");
                        descriptionTitleView.append(" " + text.toUpperCase() + " ");
                        // The cast holds because append switches the TextView's buffer to an
                        // editable one, which is why the text is cleared and then appended.
                        Spannable textSpannable = (Spannable) descriptionTitleView.getText();

                        textSpannable.setSpan(new BackgroundColorSpan(-14211289), 0, textSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Only with the flag equal to "1" does subtitleView get the uppercased
                        // title plus a trailing space, with a background span over all of it.
                        if ((franceInterFlag).equals("1")) {
                            // Converts 10 dp to pixels with DimensionUtils for the font size span.
                            int fontSize = DimensionUtils.dpToPx(getResources(), 10);
                            Spannable word = new SpannableString(text.toUpperCase() + " ");
                            word.setSpan(new FontSizeSpan(fontSize, -3276800), 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            word.setSpan(new BackgroundColorSpan(-3276800), 0, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            subtitleView.setText(word);
                        }
                    } else {
                        titleContainer.setVisibility(View.GONE);
                    }
                }
                String imagePath = "";
                String thumbnailUrl = "";
                if (broadcast.getProgram() != null) {

                    if (broadcast.getProgram().getImagePath() != null) {
                        imagePath = broadcast.getProgram().getImagePath();
                    }
                    String thumbnailUrlPrefix = null;
                    // The URL is the image prefix, then "icon_small_2x", then the program's image
                    // path; with no path it ends at "icon_small_2x".
                    thumbnailUrlPrefix = radioApplication.getImagePrefix() + "icon_small_2x";
                    thumbnailUrl = thumbnailUrlPrefix + imagePath;
                    ImageLoader.getInstance().displayImage(thumbnailUrl, thumbnailView);
                }
            }
        }
    }

    private void trackEmissionView() {
        String emission="";
        String date="";
        AnalyticsTracker pageTracker = new AnalyticsTracker();
        pageTracker.init(getActivity());
        if (broadcast.getTitle()!=null)emission=broadcast.getTitle();
        // Double.valueOf only checks that the value is numeric, and Long.valueOf then parses it. A
        // value such as "1.5" passes the first check but throws in the second, so date stays "".
        if (broadcast.getModifcationTime()!=null && !broadcast.getModifcationTime().isEmpty() && !broadcast.getModifcationTime().equals("")){
            try {
                Double d = Double.valueOf(broadcast.getModifcationTime());
                if (d != null) date=AppUtils.formatDate(Long.valueOf(broadcast.getModifcationTime()), "dd/MM/yyyy");
            } catch (Exception e) {
                Log.i("debug_slide", "pulicationTime error= "+e.getMessage());
            }
        }
        String channel = null;
        if (broadcast.getProgram() != null && broadcast.getProgram().getTitle() != null) channel = broadcast.getProgram().getTitle();
        if (channel == null)  channel = "Emisssion";
        // The tag parts are "emissions", the program title or the fallback label, the broadcast
        // title, and the date or "".
        pageTracker.trackPage(AnalyticsTracker.buildTag("emissions",channel,emission,date),true,true);
    }

    void refreshView() {
        if (isStarted) {
            if (broadcast != null) {
                // loadProgram runs first, so the program, and the channel computed at the end of
                // this method, are already set when a program is found.
                loadProgram(broadcast.getProgramId());

                // Feed URL and tag are set on the application only when the page was not opened
                // from the view pager.
                if ((fromViewPager == null) || ((fromViewPager != null) && (!fromViewPager.equals("FROM_VIEW_PAGER")))) {
                    radioApplication.setFeedUrl(broadcast.getWebUrl());
                    radioApplication.setTag(broadcast.getTitle());
                }
                if (broadcast.getTitle() != null) {
                    headerTitleView.setText(broadcast.getTitle());
                    TextFormatter tf = new TextFormatter();
                    String nodeTitle2 = tf.format(titleView, broadcast.getTitle());
                    String nodeTitle = broadcast.getTitle();
                    // The formatter's result replaces the raw title unless it is null, "" or " ";
                    // either way the shown title is uppercased.
                    if (nodeTitle2 != null && !nodeTitle2.isEmpty() && !nodeTitle2.equals("") && !nodeTitle2.equals(" ")){
                        nodeTitle = nodeTitle2;
                    }
                    titleView.setText("");
                    titleView.append(nodeTitle.toUpperCase());
                    // As in bindBroadcastDetails, append makes the text editable, so the cast to
                    // Spannable holds.
                    Spannable textSpannable = (Spannable) titleView.getText();
                    textSpannable.setSpan(new BackgroundColorSpan(-14211289), 0, textSpannable.length(), 0);
                }
                // Shows play_off once bindPlayback has set the play flag, and play_on otherwise.
                if (broadcast.getPlay()) {
                    playButton.setImageResource(R.drawable.icon_emissions_play_off);
                } else {
                    playButton.setImageResource(R.drawable.icon_emissions_play_on);
                }
                if (broadcast.getImagePath() != null && !broadcast.getImagePath().equals("")) {
                    imagePlaceholder.setVisibility(View.GONE);
                    String sizeSuffix = "";
                    String imageUrl = "";
                    // Tablets use the fullscreen landscape size string and phones the large
                    // thumbnail one; the URL is the image prefix, the size string and the image
                    // path joined.
                    if (AppUtils.isTablet(getActivity())) {
                        sizeSuffix = getString(R.string.fullscreen_landscape_iphone5_2x);
                    } else {
                        sizeSuffix = getString(R.string.thumbnail_large_2x);
                    }
                    imageUrl = radioApplication.getImagePrefix() + sizeSuffix + broadcast.getImagePath();
                    ImageLoader.getInstance().displayImage(imageUrl, largeImageView);
                } else {
                    imagePlaceholder.setVisibility(View.VISIBLE);
                    imageContainer.setVisibility(View.GONE);
                }
                if (broadcast.getModifcationTime() != null) {
                    String ModifcationTime = "";
                    try{
                        // A value that does not parse as a long throws, and the date then shows as
                        // "".
                        ModifcationTime = AppUtils.formatDate(Long.valueOf(broadcast.getModifcationTime()), "dd MMM yyyy");
                    }
                    catch(Exception e){
                        ModifcationTime = "";
                    }
                    if (ModifcationTime != null) {
                        dateView.setText(ModifcationTime);
                    }
                }
                // A non-empty description is turned into HTML; empty HTML or no description loads
                // the placeholder for the broadcast's web URL.
                if (broadcast.getDescription() != null && broadcast.getDescription().length() != 0) {
                    String html = getDescriptionHtml(broadcast);
                    if (html != null && !html.isEmpty())
                        webView.loadHtml(html, actionListener);
                    else
                        webView.loadPlaceholder(broadcast.getWebUrl());
                } else {
                    webView.loadPlaceholder(broadcast.getWebUrl());
                }

                String channel = null;
                if (broadcast.getProgram() != null && broadcast.getProgram().getTitle() != null) channel = broadcast.getProgram().getTitle();
                if (channel == null)  channel = "Emisssion";
                StatsTracker.getInstance().trackScreen(getActivity(),
                        getResources().getString(R.string.cp_activity_key_diffusion), //activite
                        getResources().getString(R.string.cp_extra_key_emission_diffusion), //key - emissions
                        channel, //value - emmission
                        getResources().getString(R.string.cp_extra_key_titre_diffusion), //key- titre emission
                        channel);//value - nom emission

            }
        }
    }

    private String getDescriptionHtml(BroadcastDto broadcast) {
        ArticleTransformer transformer = articleTransformer;
        // On supprime les anciens parametres xlst
        transformer.setXslParameter(XsltParam.RUBRIQUE_LABEL, "");
        transformer.setXslParameter(XsltParam.TITLE_ARTICLE, "");
        if (AppUtils.isTablet(getActivity())) {
            transformer.setXslParameter(XsltParam.DEVICE, getActivity().getString(R.string.tablet));
        } else {
            transformer.setXslParameter(XsltParam.DEVICE, getActivity().getString(R.string.smart));
        }
        transformer.setXslParameter(XsltParam.IMAGE_PREFIX, radioApplication.getImagePrefix());
        // ONLINE reflects connectivity at the moment of this call.
        transformer.setXslParameter(XsltParam.ONLINE, ConnexionUtities.isConnected(getActivity()));
        String html = transformer.getHtml(broadcast.getDescription());
        return html;
    }

    protected void updateBroadcast(BroadcastDto broadcast) {
        broadcastUpdater.update(broadcast);
    }

    /**
     * EventBus calls this on the main thread, and only while the fragment is registered between
     * onStart and onStop.
     */
    public void onEventMainThread(MenuActivity.FontSizeEvent fontSizeEvent) {
        webView.reloadWithFontSize();
    }

    private void trackAodPlay(String nature, String nomEmission, String datePubli, String durate){
        String aodTag,refEdition;
        if (nature==null) nature="";
        refEdition=nature;
        if (nomEmission==null)  nomEmission="";
        if (datePubli!=null){
            try {
                // A value that does not parse as a long becomes "", just as a null one does.
                datePubli = AppUtils.formatDate(Long.valueOf(datePubli), "dd/MM/yyyy");
            } catch (Exception e) {
                datePubli = "";
            }
        }
        else
            datePubli="";
        if (durate==null) durate="";
        // aodTag is only logged; playAudio receives a tag built from the same parts under the
        // label "AOD".
        aodTag= AnalyticsTracker.buildTag("Play AOD from edition",nomEmission, refEdition, datePubli);
        Log.i("debugTag","tag:    "+aodTag+" duration :"+durate);
        playAudio(AnalyticsTracker.buildTag("AOD",nomEmission, refEdition, datePubli),nomEmission,durate,false);
        // Each call also records a listening event in StatsTracker, with the program name as the
        // title value.
        StatsTracker.getInstance().trackEvent(getResources().getString(R.string.cp_event_key_ecoute_aod),
                getResources().getString(R.string.cp_extra_key_titre_aod), nomEmission, null, null, null, null);
    }

    protected void playAudio(String tag,String titre,String duration,boolean resume){
        Log.i("debugTag","tag:    "+tag);
        // Every other media parameter is fixed; only the tag, the duration and the resume flag
        // vary between calls.
        if (pageTracker!=null)
            pageTracker.trackMedia(tag, true, true, ATParams.mediaType.mediaTypeAudio,"","",tag, ATParams.mediaAction.Play,"60",duration,ATParams.mediaQuality.quality44khz, ATParams.mediaStream.mediaStream128kpbs, ATParams.mediaSource.sourceInt, resume,"",ATParams.mediaExtension.mp3);
    }
    protected void trackImageZoom(String url){
        // A null URL becomes "" before cleaning, and the cleaned URL fills both of the last two
        // tag parts.
        if (url==null) url="";
        url=StringCleaner.clean(url);
        String tag=AnalyticsTracker.buildTag("actualite-en-images","diapo_photo",url,url);
        Log.i("debugTag","tag:    "+tag);
        if (pageTracker!=null) pageTracker.trackPage(tag,true,true);
    }


    protected void playUrl(String url,boolean stats,boolean ns){
        Log.i("debugTag","tag:    "+url);
        // The URL is sent as the page tag itself, with the stats and ns flags passed on unchanged.
        if (pageTracker!=null)pageTracker.trackPage(url, stats, ns);
    }

}
