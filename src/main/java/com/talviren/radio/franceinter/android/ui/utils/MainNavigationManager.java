/*
 * Drives the main screen's navigation. Screen requests arrive as event-bus events, posted by other
 * code or by the bottom-bar tab listener. Each handler builds a fragment and passes it to
 * loadScreen, which may first pop back to the Home entry, then replaces the container's fragment
 * and stores a bottom-bar menu item id in its arguments. A back-stack listener copies that id into
 * selectedMenuItemId after every stack change and asks HomeFragment for screen tracking unless
 * muted. Fragments carrying a bottom-nav id have their state saved in a map when a different
 * screen replaces them, and restored when a fragment with the same id is loaded again. The
 * constructor registers with the bus, so unregisterEventBus must be called when the owner goes
 * away.
 */
package com.talviren.radio.franceinter.android.ui.utils;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain;
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;
import com.talviren.radio.franceinter.android.ui.fragment.ActualitiesFragment;
import com.talviren.radio.franceinter.android.ui.fragment.AlarmsFragment;
import com.talviren.radio.franceinter.android.ui.fragment.AppLinkFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ArticleFragment;
import com.talviren.radio.franceinter.android.ui.fragment.CategoriesFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ContactFragment;
import com.talviren.radio.franceinter.android.ui.fragment.CreditsFragment;
import com.talviren.radio.franceinter.android.ui.fragment.DiffusionFragment;
import com.talviren.radio.franceinter.android.ui.fragment.FavouriteShowsFragment;
import com.talviren.radio.franceinter.android.ui.fragment.HomeFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ProgramsFragment;
import com.talviren.radio.franceinter.android.ui.fragment.SearchFragment;
import com.talviren.radio.franceinter.android.ui.fragment.SettingsFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ShowFragment;
import com.talviren.radio.franceinter.android.ui.fragment.StandbyFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainNavigationManager {

    private static final String LOG_TAG = MainNavigationManager.class.getSimpleName();

    /**
     * Tab indexes as reported by AHBottomNavigation's onTabSelected; they must match the order of
     * the tabs in the bar, because BottomViewNavigationListener's switch maps each index to one
     * screen.
     */
    private static final int BOTTOM_NAV_HOME_POSITION = 0;
    private static final int BOTTOM_NAV_PROGRAM_POSITION = 1;
    private static final int BOTTOM_NAV_SEARCH_POSITION = 2;
    private static final int BOTTOM_NAV_CATEGORY_POSITION = 3;
    private static final int BOTTOM_NAV_FAVOURITE_POSITION = 4;

    /**
     * Ids handed by the tab listener to the tab screens' factories and read back from fragment
     * arguments under KEY_ARG_BOTTOM_NAV_ID; they are also the keys of bottomNavFragmentStateMap.
     * The home tab sends none.
     */
    private static final String BOTTOM_NAV_ID_PROGRAMS = "BOTTOM_NAV_ID_PROGRAMS";
    private static final String BOTTOM_NAV_ID_CATEGORIES = "BOTTOM_NAV_ID_CATEGORIES";
    private static final String BOTTOM_NAV_ID_SEARCH = "BOTTOM_NAV_ID_SEARCH";
    private static final String BOTTOM_NAV_ID_FAVOURITE = "BOTTOM_NAV_ID_FAVOURITE";

    /**
     * In-memory fragment state per bottom-nav id, filled by manageCurrentFragmentState when a tab
     * screen is left for a different one and read by restoreFragmentState when a fragment with
     * that id is loaded again.
     */
    private final HashMap<String, Fragment.SavedState> bottomNavFragmentStateMap = new HashMap<>();


    public static final String KEY_ARG_BOTTOM_NAV_ID = "KEY_ARG_BOTTOM_NAV_ID";

    /**
     * Argument key holding the menu item id tied to a screen; when it is absent, readers fall back
     * to 0, meaning no associated item.
     */
    private static final String FRAGMENT_ARG_ASSOCIATED_MENU_ITEM_ID_KEY = "main_fragment_associated_menu_item";

    /**
     * Despite its name, every screen is put in the container under this tag, so findFragmentByTag
     * with it returns the screen currently shown, Home or not.
     */
    private static final String TAG_FRAGMENT_HOME = "tag_fragment_main";

    /**
     * Home entries are named so loadScreen and the Home handler can pop back to them, and app-link
     * entries so CleanAppLinkFragmentEvent can drop them; all other entries are unnamed.
     */
    private static final String BACK_STACK_HOME_STATE = "main_backstack_home";
    private static final String BACK_STACK_APP_LINK_STATE = "main_backstack_app_link";

    @NonNull
    private final FragmentManager fragmentManager;

    @IdRes
    private final int containerViewId;

    @NonNull
    private final AHBottomNavigation bottomNavigationView;

    @NonNull
    private final MainOnBackStackChangedListener onBackStackChangedListener;

    /**
     * Menu item id of the screen on top, written only by the back-stack listener from the
     * fragment's arguments (0 if none); saved by saveInstanceState and passed to analytics.
     */
    private int selectedMenuItemId;

    @NonNull
    private final EventBus eventBus;

    /**
     * Used only by the tab listener to record which tab was tapped.
     */
    private final TrackClickUseCase trackClickUseCase;

    /**
     * The back-stack listener and the tab listener each hold only a weak reference to this
     * manager, while the bus registration lets the onEvent methods receive posts; that
     * registration must be paired with unregisterEventBus.
     */
    public MainNavigationManager(@NonNull final EventBus eventBus,
                                 @NonNull final FragmentManager fragmentManager,
                                 @IdRes final int containerViewId,
                                 @NonNull final AHBottomNavigation bottomNavigationView,
                                 TrackClickUseCase trackClickUseCase) {
        this.eventBus = eventBus;
        this.fragmentManager = fragmentManager;
        this.containerViewId = containerViewId;
        this.bottomNavigationView = bottomNavigationView;
        this.trackClickUseCase = trackClickUseCase;
        this.onBackStackChangedListener = new MainOnBackStackChangedListener(this);
        fragmentManager.addOnBackStackChangedListener(this.onBackStackChangedListener);
        bottomNavigationView.setOnTabSelectedListener(new BottomViewNavigationListener(this));
        // From here on, posted Load events reach the onEvent methods on the main thread, and the
        // bus keeps this manager reachable until it is unregistered.
        this.eventBus.register(this);

    }

    public void unregisterEventBus() {
        this.eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoadDiffusionEvent pEvent) {
        Log.v(LOG_TAG, "onEvent: " + pEvent);
        // Only a flushed diffusion is tied to the programs item; otherwise 0 stores no menu id, so
        // selectedMenuItemId becomes 0 while the diffusion is on top.
        final int associatedMenuItemId = pEvent.flushBackStack ? R.id.nav_menu_programs : 0;
        this.loadScreen(DiffusionFragment.newInstance(pEvent.diffusionId,
                pEvent.diffusionTitle,
                pEvent.diffusionType,
                pEvent.diffusionShowTitle,
                pEvent.diffusionAuthors,
                pEvent.diffusionStartTime,
                pEvent.shouldPlay),
                pEvent.flushBackStack,
                associatedMenuItemId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoadShowEvent pEvent) {
        Log.v(LOG_TAG, "onEvent: " + pEvent);
        final int associatedMenuItemId = pEvent.flushBackStack ? R.id.nav_menu_programs : 0;
        // popBackStackImmediate runs the pop synchronously, so the previous entry is gone before
        // the new show is added and the show takes its place instead of stacking on it; if
        // flushBackStack is also set, loadScreen then pops further down to Home.
        if (pEvent.removeLastBackStack) {
            fragmentManager.popBackStackImmediate();
        }
        this.loadScreen(ShowFragment.newInstance(pEvent.showId,
                pEvent.showTitle,
                pEvent.showAuthors,
                pEvent.showType,
                pEvent.scrollToDiffusion),
                pEvent.flushBackStack,
                associatedMenuItemId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoadActualityEvent loadActualityEvent) {
        Log.v(LOG_TAG, "onEvent: " + loadActualityEvent);
        // Actualities and articles are never tied to a menu item (id 0).
        this.loadScreen(ActualitiesFragment.newInstance(loadActualityEvent.category),
                loadActualityEvent.flushBackStack,
                0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoadArticleEvent loadArticleEvent) {
        Log.v(LOG_TAG, "onEvent: " + loadArticleEvent);
        this.loadScreen(ArticleFragment.newInstance(loadArticleEvent.articleId,
                loadArticleEvent.articleTitle,
                loadArticleEvent.articleAuthors,
                loadArticleEvent.articleDate),
                loadArticleEvent.flushBackStack,
                0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoadProgramsEvent pLoadProgramEvent) {
        Log.v(LOG_TAG, "onEvent: " + pLoadProgramEvent);
        // Tab screens always flush first, so when a Home entry exists the stack ends as Home plus
        // this screen.
        this.loadScreen(ProgramsFragment.newInstance(pLoadProgramEvent.bottomNavId),
                true,
                R.id.nav_menu_programs);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoadCategoriesEvent pLoadCategoriesEvent) {
        Log.v(LOG_TAG, "onEvent: " + pLoadCategoriesEvent);
        this.loadScreen(CategoriesFragment.newInstance(pLoadCategoriesEvent.bottomNavId),
                true,
                R.id.nav_menu_categories);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoadSearchShowEvent pLoadSearchShowEvent) {
        Log.v(LOG_TAG, "onEvent: " + pLoadSearchShowEvent);
        // Search takes both flush and menu id from the event: the tab sends flush true with
        // nav_menu_search, while the one-argument constructor sends no flush and whatever id the
        // caller gives.
        this.loadScreen(SearchFragment.newInstance(pLoadSearchShowEvent.searchShowOnly, pLoadSearchShowEvent.bottomNavId),
                pLoadSearchShowEvent.flushBackStack,
                pLoadSearchShowEvent.associatedMenuItemId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoadFavouriteShowsEvent pLoadFavouriteShowsEvent) {
        Log.v(LOG_TAG, "onEvent: " + pLoadFavouriteShowsEvent);
        this.loadScreen(FavouriteShowsFragment.newInstance(pLoadFavouriteShowsEvent.bottomNavId),
                true,
                R.id.nav_menu_favourite_shows);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoadHomeEvent pLoadHomeEvent) {
        Log.v(LOG_TAG, "onEvent: " + pLoadHomeEvent);
        // Because of the shared tag, this is the current screen whatever its type.
        final Fragment currentFragment = this.fragmentManager.findFragmentByTag(TAG_FRAGMENT_HOME);
        // Three cases: with no screen yet or with a reload request, a new HomeFragment is loaded,
        // flushing when reload is set; with another screen on top, the stack pops back to the
        // existing Home entry; with Home already on top and no reload, nothing happens.
        if (currentFragment == null || pLoadHomeEvent.reload) {
            this.loadScreen(HomeFragment.newInstance(),
                    pLoadHomeEvent.reload,
                    R.id.nav_menu_home);
        } else if (!(currentFragment instanceof HomeFragment)) {
            // Passing null makes a tab screen on top always save its state before being popped.
            manageCurrentFragmentState(null);
            // Flag 0 keeps the named Home entry and pops only what lies above it; no mute is set
            // here, so the resulting back-stack change asks HomeFragment for screen tracking.
            fragmentManager.popBackStack(BACK_STACK_HOME_STATE, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoadCreditsEvent pLoadCreditsEvent) {
        Log.v(LOG_TAG, "onEvent: " + pLoadCreditsEvent);
        // Credits is tied to the settings item, the same item the settings screen uses.
        this.loadScreen(CreditsFragment.newInstance(),
                pLoadCreditsEvent.flushBackStack,
                R.id.nav_menu_setting);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoadAlarmsEvent pLoadAlarmsEvent) {
        Log.v(LOG_TAG, "onEvent: " + pLoadAlarmsEvent);
        // Alarm values pass through unchanged; the no-argument event gives -1, -1 and null days.
        this.loadScreen(AlarmsFragment.newInstance(pLoadAlarmsEvent.hours, pLoadAlarmsEvent.minutes, pLoadAlarmsEvent.days),
                true,
                R.id.nav_menu_alarm);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoadSettingsEvent event) {
        this.loadScreen(SettingsFragment.newInstance(),
                true,
                R.id.nav_menu_setting);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoadContactEvent event) {
        this.loadScreen(ContactFragment.newInstance(),
                true,
                R.id.nav_menu_contact);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoadStandbyEvent event) {
        this.loadScreen(StandbyFragment.newInstance(),
                true,
                R.id.nav_menu_sleep_mode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoadAppLinkEvent event) {
        // App links are stacked without flushing and without a menu item, under their own entry
        // name so CleanAppLinkFragmentEvent can remove them.
        this.loadScreen(AppLinkFragment.newInstance(event.url),
                false,
                0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CleanAppLinkFragmentEvent event) {
        removeAppLinkFragmentFromBackStack();
    }

    /**
     * Only selectedMenuItemId goes into the returned Parcelable.
     */
    @NonNull
    public Parcelable saveInstanceState() {
        final SavedState state = new SavedState();
        state.selectedMenuItemId = this.selectedMenuItemId;
        return state;
    }

    public void restoreInstanceState(@Nullable Parcelable parcelable) {

    }

    /**
     * Reads the menu id stored by associateMenuItemToFragment on the current screen, found through
     * the shared tag; returns 0 when there is no screen, no arguments or no stored id. Unlike
     * selectedMenuItemId, it is read live rather than taken from the last back-stack change.
     */
    @IdRes
    public int getCurrentScreenAssociatedMenuItemId() {
        @IdRes int associatedMenuItemId = 0;
        final Fragment currentFragment = this.fragmentManager.findFragmentByTag(TAG_FRAGMENT_HOME);
        if (currentFragment != null
                && currentFragment.getArguments() != null) {
            associatedMenuItemId = currentFragment.getArguments().getInt(FRAGMENT_ARG_ASSOCIATED_MENU_ITEM_ID_KEY, 0);
        }
        return associatedMenuItemId;
    }

    /**
     * Looks the container up by id; an empty container counts as not Home.
     */
    public boolean isCurrentFragmentIsHome() {
        boolean isHome = false;
        Fragment currentFragment = this.fragmentManager.findFragmentById(containerViewId);
        if (null != currentFragment && currentFragment instanceof HomeFragment) {
            isHome = true;
        }
        return isHome;
    }


    /**
     * The mapping is left to AnalyticsUtils, which gets both the shown fragment (possibly null)
     * and the menu id recorded at the last back-stack change.
     */
    public FeatureDomain getCurrentTrackingFeatureDomain() {
        Fragment currentFragment = getAttachedFragment();
        return AnalyticsUtils.getFeatureDomainForCurrentDisplayFragment(currentFragment, selectedMenuItemId);
    }

    private Fragment getAttachedFragment() {
        return this.fragmentManager.findFragmentById(containerViewId);
    }

    /**
     * Returns null for a null fragment, missing arguments or a missing key; a null result means
     * the fragment takes no part in tab state saving.
     */
    private String getFragmentArgBottomNavId(Fragment fragment) {
        String id = null;
        if (null != fragment && fragment.getArguments() != null) {
            if (fragment.getArguments().containsKey(MainNavigationManager.KEY_ARG_BOTTOM_NAV_ID)) {
                id = fragment.getArguments().getString(KEY_ARG_BOTTOM_NAV_ID);
            }
        }
        return id;
    }

    /**
     * Decides what happens to the state of the screen being left; only screens with a bottom-nav
     * id are handled. If newFragment has the same id, as when the same tab is tapped again, the
     * stored state is dropped so the new instance starts fresh. Otherwise, including when
     * newFragment is null, the current state is saved under the current id. Example: on Programs,
     * tapping Categories saves Programs' state under BOTTOM_NAV_ID_PROGRAMS, tapping Programs
     * later restores it, and tapping Programs while on Programs clears it.
     */
    public void manageCurrentFragmentState(Fragment newFragment) {
        Fragment currentFragment = getAttachedFragment();
        if (null != getFragmentArgBottomNavId(currentFragment)) {
            if (getFragmentArgBottomNavId(currentFragment).equals(getFragmentArgBottomNavId(newFragment))) {
                bottomNavFragmentStateMap.remove(getFragmentArgBottomNavId(currentFragment));
            } else {
                // saveFragmentInstanceState needs a fragment attached to this FragmentManager;
                // currentFragment comes from the container and is non-null here because it has an
                // id.
                Fragment.SavedState fragmentSavedInstanceState = fragmentManager.saveFragmentInstanceState(currentFragment);
                bottomNavFragmentStateMap.put(getFragmentArgBottomNavId(currentFragment), fragmentSavedInstanceState);
            }
        }
    }

    /**
     * Must run before the fragment is added, since setInitialSavedState only applies to a fragment
     * that is not yet attached; loadFragmentInContainer calls it before replace. The entry stays
     * in the map, so it is reused on every later load of that id until manageCurrentFragmentState
     * overwrites or removes it.
     */
    private void restoreFragmentState(Fragment fragment) {
        if (null != getFragmentArgBottomNavId(fragment) && bottomNavFragmentStateMap.containsKey(getFragmentArgBottomNavId(fragment))) {
            fragment.setInitialSavedState(bottomNavFragmentStateMap.get(getFragmentArgBottomNavId(fragment)));
        }
    }

    /**
     * Shared by every handler except the Home pop path and the app-link cleanup. A null fragment
     * is ignored. With flush set, the stack is first brought back to the Home entry; the fragment
     * then replaces the container content as a new entry and is tagged with the menu id, where 0
     * means none.
     */
    private void loadScreen(@Nullable final Fragment pFragment,
                            final boolean pFlushBackStack,
                            @IdRes final int pAssociatedMenuItemId) {
        Log.v(LOG_TAG, "loadScreen - fragment: " + pFragment + " (flushBackStack:" + pFlushBackStack + ")");
        if (pFragment == null) {
            return;
        }
        if (pFlushBackStack) {
            // Go back to the home entry of the back stack before loading the new screen
            this.onBackStackChangedListener.muteNextHomeBackStackEvent();
            // Leaving a non-Home screen: its tab state is saved or cleared against the incoming
            // fragment, then the stack pops down to the Home entry without removing it. The pop
            // and the later commit are both queued on the FragmentManager and run in that order.
            if (!isCurrentFragmentIsHome()) {
                manageCurrentFragmentState(pFragment);
                fragmentManager.popBackStack(BACK_STACK_HOME_STATE, 0);
            } else if (pFragment instanceof HomeFragment) {
                fragmentManager.popBackStack(BACK_STACK_HOME_STATE, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }

        this.loadFragmentInContainer(pFragment);
        // commitAllowingStateLoss only schedules the transaction, so the menu id is stored before
        // the back-stack listener can read it.
        this.associateMenuItemToFragment(pAssociatedMenuItemId, pFragment);
    }


    /**
     * The inclusive pop removes the app-link entry and every entry above it; if no entry has that
     * name, nothing is popped.
     */
    private void removeAppLinkFragmentFromBackStack() {
        fragmentManager.popBackStack(BACK_STACK_APP_LINK_STATE, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Id 0 writes nothing, so readers fall back to their default of 0.
     */
    private void associateMenuItemToFragment(@IdRes final int pAssociatedMenuItemId,
                                             @NonNull final Fragment pFragment) {
        if (pAssociatedMenuItemId == 0) {
            return;
        }
        final Bundle fragmentArguments;
        if (pFragment.getArguments() == null) {
            fragmentArguments = new Bundle();
            // The same Bundle is set as the arguments, so the putInt below writes into it.
            pFragment.setArguments(fragmentArguments);
        }
        pFragment.getArguments().putInt(FRAGMENT_ARG_ASSOCIATED_MENU_ITEM_ID_KEY, pAssociatedMenuItemId);
    }

    /**
     * Builds one replace transaction: restores tab state, names the back-stack entry by fragment
     * type, applies fade animations for both forward and pop directions, and commits allowing
     * state loss, so a load after the state is saved does not throw but the change may be missing
     * when the activity is restored.
     */
    private void loadFragmentInContainer(@NonNull final Fragment pFragment) {
        final FragmentTransaction transaction;
        transaction = this.fragmentManager.beginTransaction();

        this.restoreFragmentState(pFragment);

        if (pFragment instanceof HomeFragment) {
            transaction.addToBackStack(BACK_STACK_HOME_STATE);
        } else if (pFragment instanceof AppLinkFragment) {
            transaction.addToBackStack(BACK_STACK_APP_LINK_STATE);
        } else {
            transaction.addToBackStack(null);
        }

        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                .replace(containerViewId, pFragment, TAG_FRAGMENT_HOME);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Saves the leaving tab screen's state, since null forces a save, and moves the bar's
     * highlight to Home when the stack holds only Home and the current screen. The count of 2
     * assumes the pop has not happened yet: with Home then Programs stacked, popping Programs
     * leaves Home.
     */
    public void manageOnBackPress() {
        manageCurrentFragmentState(null);
        // Going back from the screen just above home: select the home tab
        if (!isCurrentFragmentIsHome() && fragmentManager.getBackStackEntryCount() == 2) {
            // false keeps AHBottomNavigation from calling the tab listener, so only the highlight
            // changes and no LoadHomeEvent is posted.
            bottomNavigationView.setCurrentItem(BOTTOM_NAV_HOME_POSITION, false);
        }
    }

    /**
     * Registered on the FragmentManager by the constructor; the weak reference keeps it from
     * holding the manager alive, and it does nothing once the manager has been collected.
     */
    private static class MainOnBackStackChangedListener implements FragmentManager.OnBackStackChangedListener {

        @NonNull
        @SuppressWarnings("rawtypes")
        private final WeakReference managerRef;

        /**
         * One-shot flag set by loadScreen before a flush and cleared by the first change that
         * finds HomeFragment on top.
         */
        private final AtomicBoolean shouldMuteNextHomeBackStackEvent = new AtomicBoolean(false);

        @SuppressWarnings("rawtypes")
        MainOnBackStackChangedListener(@NonNull final MainNavigationManager pManager) {
            this.managerRef = new WeakReference(pManager);
        }

        void muteNextHomeBackStackEvent() {
            this.shouldMuteNextHomeBackStackEvent.set(true);
        }

        /**
         * Runs after every back-stack change. It finds the current screen by the shared tag,
         * handles Home's screen tracking, then copies the screen's menu id into
         * selectedMenuItemId, so the selected item follows pops as well as loads.
         */
        @Override
        public void onBackStackChanged() {
            MainNavigationManager manager = (MainNavigationManager) this.managerRef.get();
            if (manager == null) {
                return;
            }

            final Fragment fragment;
            fragment = manager.fragmentManager.findFragmentByTag(TAG_FRAGMENT_HOME);

            // With no screen shown, selectedMenuItemId keeps its previous value.
            if (fragment == null) {
                return;
            }
            if (fragment instanceof HomeFragment) {
                if (shouldMuteNextHomeBackStackEvent.get()) {
                    shouldMuteNextHomeBackStackEvent.set(false);
                } else {
                    ((HomeFragment) fragment).onViewScreenTrackingNeeded();
                }
            }

            final int associatedMenuItemId;

            if (fragment.getArguments() == null) {
                associatedMenuItemId = 0;
            } else {
                associatedMenuItemId = fragment.getArguments().getInt(FRAGMENT_ARG_ASSOCIATED_MENU_ITEM_ID_KEY, 0);
            }
            manager.selectedMenuItemId = associatedMenuItemId;
        }
    }

    /**
     * Request to show a diffusion. The shorter constructors fill the missing values with null or
     * false, and flushBackStack also decides whether the screen is tied to the programs item.
     */
    public static class LoadDiffusionEvent extends AbstractBaseEvent {

        public final String diffusionId;

        public final String diffusionTitle;

        public final String diffusionType;

        private final String diffusionShowTitle;

        private final String diffusionAuthors;

        private final Long diffusionStartTime;

        private final boolean flushBackStack;

        private final boolean shouldPlay;

        public LoadDiffusionEvent(final String diffusionId,
                                  final boolean flushBackStack,
                                  final boolean shouldPlay) {
            this(diffusionId, null, null, null, null, null, flushBackStack, shouldPlay);
        }

        public LoadDiffusionEvent(final String diffusionId,
                                  final String diffusionTitle,
                                  final String diffusionType,
                                  final String diffusionShowTitle,
                                  final String diffusionAuthors,
                                  final Long diffusionStartTime) {
            this(diffusionId, diffusionTitle, diffusionType, diffusionShowTitle, diffusionAuthors, diffusionStartTime, false, false);
        }

        public LoadDiffusionEvent(final String diffusionId,
                                  final String diffusionTitle,
                                  final String diffusionType,
                                  final String diffusionShowTitle,
                                  final String diffusionAuthors,
                                  final Long diffusionStartTime,
                                  final boolean flushBackStack,
                                  final boolean shouldPlay) {
            this.diffusionId = diffusionId;
            this.diffusionTitle = diffusionTitle;
            this.diffusionType = diffusionType;
            this.diffusionShowTitle = diffusionShowTitle;
            this.diffusionAuthors = diffusionAuthors;
            this.diffusionStartTime = diffusionStartTime;
            this.flushBackStack = flushBackStack;
            this.shouldPlay = shouldPlay;
        }
    }

    /**
     * Request to show a show. removeLastBackStack makes the new show replace the top entry; the
     * shorter constructors set scrollToDiffusion and removeLastBackStack to false unless they are
     * given.
     */
    public static class LoadShowEvent extends AbstractBaseEvent {

        public final String showId;

        public final String showTitle;

        public final String showAuthors;

        public final String showType;

        public final boolean scrollToDiffusion;

        private final boolean flushBackStack;

        private final boolean removeLastBackStack;


        public LoadShowEvent(final String pShowId,
                             final boolean pFlushBackStack,
                             final boolean pRemoveLastBackStack) {
            this(pShowId, null, null, null, false, pFlushBackStack, pRemoveLastBackStack);
        }

        public LoadShowEvent(final String pShowId,
                             final boolean pFlushBackStack) {
            this(pShowId, null, null, null, false, pFlushBackStack, false);
        }

        public LoadShowEvent(final String pShowId,
                             final String pShowTitle,
                             final String pShowAuthors,
                             final String pShowType,
                             final boolean pScrollToDiffusion,
                             final boolean pFlushBackStack) {
            this(pShowId, pShowTitle, pShowAuthors, pShowType, pScrollToDiffusion, pFlushBackStack, false);
        }

        public LoadShowEvent(final String pShowId,
                             final String pShowTitle,
                             final String pShowAuthors,
                             final String pShowType,
                             final boolean pScrollToDiffusion,
                             final boolean pFlushBackStack,
                             final boolean pRemoveLastBackStack) {
            this.showId = pShowId;
            this.showTitle = pShowTitle;
            this.showAuthors = pShowAuthors;
            this.showType = pShowType;
            this.scrollToDiffusion = pScrollToDiffusion;
            this.flushBackStack = pFlushBackStack;
            this.removeLastBackStack = pRemoveLastBackStack;
        }
    }

    /**
     * Actuality list for one category; never tied to a menu item.
     */
    public static class LoadActualityEvent extends AbstractBaseEvent {
        private final ActualitiesFragment.Category category;
        private final boolean flushBackStack;

        public LoadActualityEvent(final ActualitiesFragment.Category category,
                                  boolean pFlushBackStack) {
            this.category = category;
            this.flushBackStack = pFlushBackStack;
        }
    }

    /**
     * The public constructors give either only the id with a flush choice, or the full metadata
     * without flushing.
     */
    public static class LoadArticleEvent extends AbstractBaseEvent {
        public final String articleId;

        private final String articleTitle;

        private final String articleAuthors;

        private final Long articleDate;

        private final boolean flushBackStack;

        public LoadArticleEvent(final String articleId,
                                boolean pFlushBackStack) {
            this(articleId, null, null, null, pFlushBackStack);
        }

        public LoadArticleEvent(final String articleId,
                                final String articleTitle,
                                final String articleAuthors,
                                final Long articleDate) {
            this(articleId, articleTitle, articleAuthors, articleDate, false);
        }

        LoadArticleEvent(final String articleId,
                         final String articleTitle,
                         final String articleAuthors,
                         final Long articleDate,
                         boolean flushBackStack) {
            this.articleId = articleId;
            this.articleTitle = articleTitle;
            this.articleAuthors = articleAuthors;
            this.articleDate = articleDate;
            this.flushBackStack = flushBackStack;
        }
    }

    /**
     * The no-argument form passes -1 hours, -1 minutes and null days to
     * AlarmsFragment.newInstance.
     */
    public static class LoadAlarmsEvent extends AbstractBaseEvent {
        private final int hours;
        public final int minutes;
        private final ArrayList<Integer> days;

        public LoadAlarmsEvent() {
            this.hours = -1;
            this.minutes = -1;
            this.days = null;

        }

        public LoadAlarmsEvent(final int hours,
                               final int minutes,
                               final ArrayList<Integer> days) {
            this.hours = hours;
            this.minutes = minutes;
            this.days = days;

        }
    }

    /**
     * The home tab sets reload when Home is already shown, which makes the handler load a fresh
     * HomeFragment instead of doing nothing.
     */
    public static class LoadHomeEvent extends AbstractBaseEvent {

        boolean reload = false;

        public LoadHomeEvent() {
        }

        public LoadHomeEvent(boolean reload) {
            this.reload = reload;
        }
    }

    /**
     * The public no-argument form carries a null bottom-nav id; the id form is package-private and
     * used by the tab listener.
     */
    public static class LoadProgramsEvent extends AbstractBaseEvent {

        final String bottomNavId;

        public LoadProgramsEvent() {
            this.bottomNavId = null;
        }

        LoadProgramsEvent(final String pBottomNavId) {
            this.bottomNavId = pBottomNavId;
        }
    }

    public static class LoadCategoriesEvent extends AbstractBaseEvent {

        public final String bottomNavId;

        public LoadCategoriesEvent() {
            this.bottomNavId = null;
        }

        public LoadCategoriesEvent(final String pBottomNavId) {
            this.bottomNavId = pBottomNavId;
        }
    }

    /**
     * associatedMenuItemId goes straight to loadScreen, so 0 leaves the search screen without a
     * menu item.
     */
    public static class LoadSearchShowEvent extends AbstractBaseEvent {

        final int associatedMenuItemId;
        final boolean searchShowOnly;
        final boolean flushBackStack;
        final String bottomNavId;

        public LoadSearchShowEvent(final int pAssociatedMenuItemId) {
            this.associatedMenuItemId = pAssociatedMenuItemId;
            this.searchShowOnly = false;
            this.flushBackStack = false;
            this.bottomNavId = null;
        }

        public LoadSearchShowEvent(final int pAssociatedMenuItemId,
                                   boolean pSearchShowOnly,
                                   boolean pFlushBackStack,
                                   String pBottomNavId) {
            this.associatedMenuItemId = pAssociatedMenuItemId;
            this.searchShowOnly = pSearchShowOnly;
            this.flushBackStack = pFlushBackStack;
            this.bottomNavId = pBottomNavId;
        }
    }

    public static class LoadFavouriteShowsEvent extends AbstractBaseEvent {
        final String bottomNavId;

        public LoadFavouriteShowsEvent() {
            this.bottomNavId = null;
        }

        LoadFavouriteShowsEvent(final String pBottomNavId) {
            this.bottomNavId = pBottomNavId;

        }
    }

    /**
     * The default form flushes to Home first; the boolean form can stack credits on the current
     * screen instead.
     */
    public static class LoadCreditsEvent extends AbstractBaseEvent {
        final boolean flushBackStack;

        public LoadCreditsEvent() {
            this.flushBackStack = true;
        }

        public LoadCreditsEvent(boolean pFlushBackStack) {
            this.flushBackStack = pFlushBackStack;
        }
    }

    /**
     * Settings, contact and standby requests carry no data; their handlers always flush and tie
     * the screen to a fixed menu item.
     */
    public static class LoadSettingsEvent extends AbstractBaseEvent {
    }

    public static class LoadContactEvent extends AbstractBaseEvent {
    }

    /**
     * url is passed as given to AppLinkFragment.newInstance.
     */
    public static class LoadAppLinkEvent extends AbstractBaseEvent {
        public final String url;

        public LoadAppLinkEvent(final String url) {
            this.url = url;
        }
    }

    public static class LoadStandbyEvent extends AbstractBaseEvent {
    }

    /**
     * Makes the manager pop the app-link entry and everything above it.
     */
    public static class CleanAppLinkFragmentEvent extends AbstractBaseEvent {
    }

    /**
     * Holds the value last set by the back-stack listener, not by tab taps directly.
     */
    public int getSelectedMenuItemId() {
        return selectedMenuItemId;
    }

    /**
     * Carries only selectedMenuItemId; writeToParcel and the Parcel constructor must write and
     * read fields in the same order.
     */
    private static class SavedState implements Parcelable {
        int selectedMenuItemId;

        private SavedState() {
        }

        private SavedState(final Parcel parcel) {
            this.selectedMenuItemId = parcel.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeInt(this.selectedMenuItemId);
        }

        /**
         * The static CREATOR field is what the Parcelable contract uses to rebuild instances.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(final Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(final int size) {
                return new SavedState[size];
            }
        };
    }


    /**
     * Turns tab taps into Load events on the bus and records the click; it holds the manager
     * weakly and returns false once the manager has been collected.
     */
    private static class BottomViewNavigationListener implements AHBottomNavigation.OnTabSelectedListener {

        private final WeakReference<MainNavigationManager> mainNavigationManagerRef;

        BottomViewNavigationListener(final MainNavigationManager mainNavigationManager) {
            mainNavigationManagerRef = new WeakReference<>(mainNavigationManager);
        }

        @Override
        public boolean onTabSelected(int position, boolean wasSelected) {
            MainNavigationManager mainNavigationManager = mainNavigationManagerRef.get();

            if (mainNavigationManager == null)
                return false;

            switch (position) {
                case BOTTOM_NAV_HOME_POSITION:
                    // Passing isCurrentFragmentIsHome as reload means tapping Home while on Home
                    // rebuilds it, and from any other screen pops back to the existing Home.
                    mainNavigationManager.eventBus.post(new MainNavigationManager.LoadHomeEvent(mainNavigationManager.isCurrentFragmentIsHome()));
                    mainNavigationManager.trackClickUseCase.exec(TrackingClickConfig.TABBAR_HOME);
                    break;
                case BOTTOM_NAV_PROGRAM_POSITION:
                    mainNavigationManager.eventBus.post(new MainNavigationManager.LoadProgramsEvent(BOTTOM_NAV_ID_PROGRAMS));
                    mainNavigationManager.trackClickUseCase.exec(TrackingClickConfig.TABBAR_PROGRAM);
                    break;
                case BOTTOM_NAV_SEARCH_POSITION:
                    // Search is the only tab whose flush flag and menu id travel inside the event
                    // rather than being fixed in its handler.
                    mainNavigationManager.eventBus.post(
                            new MainNavigationManager.LoadSearchShowEvent(R.id.nav_menu_search,
                                    false,
                                    true,
                                    MainNavigationManager.BOTTOM_NAV_ID_SEARCH));
                    mainNavigationManager.trackClickUseCase.exec(TrackingClickConfig.TABBAR_SEARCH);
                    break;
                case BOTTOM_NAV_CATEGORY_POSITION:
                    mainNavigationManager.eventBus.post(new MainNavigationManager.LoadCategoriesEvent(BOTTOM_NAV_ID_CATEGORIES));
                    mainNavigationManager.trackClickUseCase.exec(TrackingClickConfig.TABBAR_CATEGORIES);
                    break;
                case BOTTOM_NAV_FAVOURITE_POSITION:
                    mainNavigationManager.eventBus.post(new MainNavigationManager.LoadFavouriteShowsEvent(BOTTOM_NAV_ID_FAVOURITE));
                    mainNavigationManager.trackClickUseCase.exec(TrackingClickConfig.TABBAR_FAVOURITE);
                    break;


            }
            // A position outside the five cases posts nothing but still returns true.
            return true;
        }


    }
}
