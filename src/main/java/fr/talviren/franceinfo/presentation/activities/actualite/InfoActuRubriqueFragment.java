/*
 * Shows a tab strip above a pager with one page per news category, and sends an analytics tag
 * whenever the user lands on a category. The pager and tab strip views and the category service
 * are filled in by the subclass, and that subclass calls loadCategories once the views exist.
 * loadCategories reads every category, builds the adapter and styles the strip. onStart then moves
 * the pager to the saved position. Page changes arrive through the strip and are announced on the
 * default EventBus. Two flags keep selectPage and onPageSelected from tracking the same switch
 * twice.
 */
package fr.talviren.franceinfo.presentation.activities.actualite;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;
import com.facebook.AppEventsLogger;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.event.MenuActifEventDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySA;

import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.StatsTracker;
import unnamed.ArticleHostActivity;
import de.greenrobot.event.EventBus;
import unnamed.RubriquePagerAdapter;
import unnamed.StringCleaner;

public class InfoActuRubriqueFragment extends Fragment implements ViewPager.OnPageChangeListener {

    /**
     * Index of the selected category tab. It comes from the "currentPos" argument, is updated on
     * every page selection and is reapplied in onStart.
     */
    private int currentPosition;

    // vues et service initialisés par InfoActuRubriqueFragment_
    protected ViewPager pager;

    protected PagerSlidingTabStrip tabStrip;

    /**
     * Set by selectPage after it has tracked a page, so the next onPageSelected skips its own
     * tracking. onPageSelected clears it each time it runs.
     */
    private boolean ignorePageSelect = false;

    /**
     * Set by onPageSelected after it has tracked a page, so the next selectPage skips tracking.
     * selectPage clears it on every exit, even after an exception.
     */
    private boolean ignoreTabSelect = false;

    protected RetrieveCategorySA categoryService;

    /**
     * Stays null until loadCategories runs. Every lookup by position checks the size first, except
     * the label read in onPageSelected.
     */
    private List<CategoryDto> categories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Field initializers run at construction, before onCreate, so this resource value replaces
        // the initial "" declared below. initViewPager compares it with "1" to pick the indicator
        // colour.
        stationId = getActivity().getResources().getString(
                R.string.is_france_inter);
        Bundle args = getArguments();
        if (args != null) {
            // The argument is stored as a string, so it must hold a decimal integer or parseInt
            // throws.
            this.currentPosition = Integer.parseInt(args.getString("currentPos"));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing the menu removes items that other fragments or the activity added earlier. The
        // host activity must be an ArticleHostActivity for the cast to succeed.
        menu.clear();
        if (getActivity() != null)
            ((ArticleHostActivity) getActivity()).enableDrawerIndicator();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subclass binds the pager during view creation, which happens before onStart.
        // Restarting the fragment therefore goes back to the last selected tab.
        pager.setCurrentItem(currentPosition);

    }

    @Override
    public void onResume() {
        AppEventsLogger.activateApp(getActivity(), getString(R.string.facebook_app_id));
        super.onResume();

    }

    String stationId = "";

    /**
     * Runs synchronously on the calling thread. The subclass calls it from onViewChanged, after
     * pager and tabStrip have been looked up.
     */
    public void loadCategories() {
        categories = categoryService.findAll();
        initViewPager(pager);
    }

    /*
     * init du pager des rubriques
     */
    private void initViewPager(View rootView) {
        // The child fragment manager nests the category page fragments inside this fragment, so
        // their lifecycle follows it.
        RubriquePagerAdapter fragmentPagerAdapter = new RubriquePagerAdapter(
                getChildFragmentManager());
        fragmentPagerAdapter.setCategories(categories);
        pager.setAdapter(fragmentPagerAdapter);

        // Only the starting tab is tracked here. If it lies out of range (for example position 5
        // with 3 categories), nothing is sent.
        if (categories != null && categories.size() > currentPosition) {
            Log.i("debugTag", "initViewPager");
            trackThematique(categories.get(currentPosition).getLabel());
        }

        // initialisation du tab
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColorResource(R.color.gris_mat);

        // For example, a resource value of "1" gives a red indicator; any other value gives a
        // yellow one.
        if (stationId.equals("1")) {
            tabStrip.setIndicatorColorResource(R.color.rouge);
        } else {
            tabStrip.setIndicatorColorResource(R.color.jaune);
        }

        tabStrip.setTabPaddingLeftRight(30);

        // changement de la couleur des titres
        tabStrip.setTextColorResource(R.color.blanc);

        // utilisation de la font ROBOTO
        Typeface roboto = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/roboto_bold.ttf");
        tabStrip.setTypeface(roboto, Typeface.BOLD);

        // The strip attaches itself to the pager. The listener is set on the strip rather than the
        // pager, and the strip passes page events on to this fragment.
        tabStrip.setViewPager(pager);
        tabStrip.setOnPageChangeListener(this);

    }

    /**
     * Switches tabs from code. Every exception is swallowed, so an invalid index leaves the pager
     * where it was.
     */
    public void selectPage(int index) {
        try {

            pager.setCurrentItem(index);
            if (categories != null && categories.size() > index && !ignoreTabSelect) {

                Log.i("debugTag", "updateSelectedPosition");
                trackThematique(categories.get(index).getLabel());
                ignorePageSelect = true;
            }
        } catch (Exception e) {
        }
        ignoreTabSelect = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Recorded first, so onStart restores this tab if the fragment is restarted.
        currentPosition = position;
        final String thematique = categories.get(position).getLabel();

        // Posted for every selection, including ones whose tracking is skipped by
        // ignorePageSelect.
        EventBus.getDefault().post(new MenuActifEventDto(thematique));
        if (categories != null && categories.size() > position && !ignorePageSelect) {
            Log.i("debugTag", "tag: onPageSelected");
            trackThematique(categories.get(position).getLabel());
            ignoreTabSelect = true;
        }
        ignorePageSelect = false;
    }

    protected void trackThematique(final String label) {

        // A null label is tracked as an empty string. The cleaned label fills the three lower
        // levels of the tag under the fixed "actualite" level.
        String menuSelectionne = label == null ? "" : StringCleaner.clean(label);

        String machineNiv2 = "actualite";

        // A new tracker is built and initialised with the activity on every call. The subclass
        // overrides this method to run it on the main thread.
        AnalyticsTracker tracker = new AnalyticsTracker();
        tracker.init(getActivity());
        String tagString = AnalyticsTracker.buildTag(machineNiv2,
                menuSelectionne, menuSelectionne,
                menuSelectionne);
        Log.i("debugTag", "tag:    " + tagString);
        tracker.trackPage(tagString, true, true);

        // The screen key is the format string from cp_key_thematique_with_name, with the cleaned
        // label substituted in.
        StatsTracker.getInstance().trackScreen(getActivity(),
                String.format(getResources().getString(R.string.cp_key_thematique_with_name), menuSelectionne));

    }

}
