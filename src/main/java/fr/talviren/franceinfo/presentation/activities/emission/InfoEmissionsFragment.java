/*
 * Shows the list of programs from the local program store. The user can narrow it by a category
 * picked in the action bar's list navigation or by text typed into a search view, and can toggle a
 * program's favorite flag. Between onStart and onStop the fragment is registered on the EventBus
 * and loadData reads programs and categories synchronously, then either fills the adapter or shows
 * an error panel with a looping refresh animation. Both category choice and search become a
 * filterText string for the adapter's filter, and the filter callbacks swap between the list and
 * an empty view. On a tablet a DetailHost parent fragment is told which program to show; on a
 * phone the host activity opens the program screen.
 */
package fr.talviren.franceinfo.presentation.activities.emission;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AppEventsLogger;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.MenuActifEventDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.repository.broadcast.BroadcastRepository;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySA;
import fr.talviren.library.service.applicatif.bd.podcast.RetrievePodcastSA;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSA;
import fr.talviren.library.service.applicatif.program.RetrieveCategoryProgramSA;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.AnalyticsTracker;
import unnamed.StatsTracker;
import unnamed.ArticleHostActivity;
import unnamed.AudioPlaybackHost;
import unnamed.CategoryListAdapter;
import unnamed.DeepLinkManager;
import unnamed.DetailHost;
import de.greenrobot.event.EventBus;
import unnamed.FavoriteChangedEvent;
import unnamed.FavoriteToggleListener;
import unnamed.ProgramListAdapter;

/**
 * Fragment de la liste des programmes.
 */
public class InfoEmissionsFragment extends Fragment implements ActionBar.OnNavigationListener,
		SearchView.OnQueryTextListener, SearchView.OnCloseListener, Filter.FilterListener,
		ProgramListAdapter.ProgramSelectionListener {

    /**
     * Broadcast identifier from the "edition_id" argument; applyProgramList clears it once used,
     * so later reloads do not reselect the same broadcast.
     */
    private String editionId;
	private String categoryId;
    /**
     * Boxed flag read from the "is_edition" argument; onCreate sets it on every path, and category
     * selection, search expansion and list clicks reset it to false to leave edition mode.
     */
    private Boolean isEdition;

    /**
     * Set by the first empty notification in onItemsChanged and never reset in this class, so only
     * that first empty result is skipped.
     */
    private boolean emptyRetried = false;
	/**
	 * First visible row, saved when a row is clicked and restored by applyProgramList on the next
	 * load.
	 */
	private int scrollPosition = 0;
	/**
	 * Row last clicked; sendPodcast reads the program at this position, so it is 0 before any
	 * click.
	 */
	private int clickedPosition = 0;
	/**
	 * Action bar navigation index of the current category, where 0 means no category filter.
	 */
	private int selectedCategoryIndex = 0;
	/**
	 * Text handed to the adapter's filter: null for no filter, the typed query, or "category||"
	 * followed by a category identifier.
	 */
	private String filterText = null;
	private ProgramListAdapter programAdapter;
	private CategoryListAdapter categoryAdapter;
	private Menu menu;
	private EditText searchText;
	/**
	 * True while the search action view is expanded; updated by the expand and collapse listeners.
	 */
	private boolean searchExpanded = false;
    /**
     * Tracks focus of the search text field; onResume clears it and typing sets it again.
     */
    boolean searchFocused;
    private SearchView searchView;
	/**
	 * Liste des programmes a afficher.
	 */
	protected ListView programList;
	protected ImageView refreshIcon;
	protected RelativeLayout emptyView;
	protected RelativeLayout refreshLayout;
	protected RelativeLayout contentLayout;
	protected RelativeLayout errorLayout;

	/**
	 * Bus contexte.
	 */
	protected BusContext busContext;
	/**
	 * Service retrieveProgram.
	 */
	protected RetrieveProgramDetailSA programDetailRetriever;
	/**
	 * Service de mise a jour du programme.
	 */
	protected CreateDeleteUpdateProgramDetailSA programDetailUpdater;
	/**
	 * Service retrievePodcast.
	 */
	protected RetrievePodcastSA podcastRetriever;
	/**
	 * Service retrieveProgramCategory.
	 */
	protected RetrieveCategoryProgramSA categoryProgramRetriever;
	/**
	 * Service retrieveCategory.
	 */
	protected RetrieveCategorySA categoryRetriever;
	/**
	 * Récupère les broadcast.
	 */
	protected RetrieveBroadcastSA broadcastRetriever;
	/**
	 * Broadcast repository.
	 */
	protected BroadcastRepository broadcastRepository;
	/**
	 * Last category list read by loadData, kept for the action bar's category navigation.
	 */
	List<CategoryDto> categories;

	/**
	 * True only between onStart and onStop; data and error-panel methods do nothing while it is
	 * false, so views are not touched when the fragment is stopped.
	 */
	private boolean attached;
	/**
	 * Listener permettant d'identifier que le user a clique sur le toggle.
	 */
	FavoriteToggleListener programClickListener = new FavoriteToggleListener() {
		// Forwards a favorite toggle from a list row to toggleFavorite, which persists the change
		// and broadcasts it.
		@Override
		public void onToggleFavorite(final ProgramDetailDto program) {
			toggleFavorite(program);
		}
	};
	/**
	 * Scroll listener permettant de repasser au fonctionnement par defaut.
	 */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        }

        // On a phone, scrolling hides the keyboard when the search view is both expanded and
        // focused. That condition implies onCreateOptionsMenu has already set searchText and
        // searchView.
        @Override
        public void onScrollStateChanged(final AbsListView view, final int scrollState) {
            if (!AppUtils.isTablet(getActivity())) {
                if (searchExpanded && searchFocused) {
                    hideKeyboard();
                }
            } else {
                postEmptyState(AppConfig.DEFAULT_CATEGORY_INDEX);
            }
        }
    };

    /**
     * Registers on the EventBus before loadData, so events posted while the data loads can be
     * received. attached is set first because the load methods check it.
     */
    @Override
    public void onStart() {
        super.onStart();
        attached = true;
        EventBus.getDefault().register(this);
        if (!AppUtils.isTablet(getActivity())) {
            setupActionBar();
        }
        loadData();
        StatsTracker.getInstance().trackScreen(getActivity(), getResources().getString(R.string.cp_activity_key_toutes_emissions), null, null, null, null);
    }

    /**
     * Unregisters before clearing attached, the reverse of onStart, so no bus event reaches the
     * fragment after it counts as stopped.
     */
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        attached = false;
        StatsTracker.getInstance().endScreen(getActivity());
        super.onStop();
    }

    /**
     * Runs on the main thread, as the method name asks EventBus to do. toggleFavorite posts this
     * same event, so the fragment also gets its own changes. Unknown program ids are ignored; a
     * match gets the new flag and the list is redrawn.
     */
    public void onEventMainThread(final FavoriteChangedEvent event) {
        final ProgramDetailDto program = programAdapter.findProgram(event.programId);
        if (program != null) {
            program.setFavoris(event.favorite);
            programAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the edition and category arguments. Only phones get an options menu, so search and
     * list navigation exist only there.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editionId = argumentOrDefault("edition_id", (String) null);
        categoryId = argumentOrDefault("ID_CATEGORY", (String) null);
        Log.d("INFOEMISSIONS", "categoryId " + categoryId);
        // Bundle.getBoolean returns false for a missing key. A null arguments bundle throws here,
        // and the catch then also yields false.
        try {
            isEdition = getArguments().getBoolean("is_edition");
        } catch (final Exception e) {
            isEdition = false;
        }
        if (!AppUtils.isTablet(getActivity())) {
            setHasOptionsMenu(true);
        }
    }

    /**
     * Returns the string argument when the bundle exists and holds a non-null value for that key.
     * Otherwise it returns defaultValue; for example, with no bundle, "edition_id" gives null.
     */
    private String argumentOrDefault(final String argumentName, final String defaultValue) {
        String result = defaultValue;
        if (getArguments() != null) {
            String argument = getArguments().getString(argumentName);
            if (argument != null) {
                result = argument;
            }
        }
        return result;
    }

    /**
     * Each resume clears the search-focus flag and reports the program list page to analytics and
     * to the Facebook app event logger before the super call.
     */
    @Override
    public void onResume() {
        searchFocused = false;
        final AnalyticsTracker analyticsTracker = new AnalyticsTracker();
        analyticsTracker.attach(getActivity());
        Log.i("debugTag", "tag:    " + getActivity().getString(R.string.tag_emissions_liste));
        analyticsTracker.trackPage(getActivity().getString(R.string.tag_emissions_liste), true, true);
        AppEventsLogger.activateApp(getActivity(), getString(R.string.facebook_app_id));
        super.onResume();
    }

    /**
     * Replaces the whole arguments bundle with only "edition_id". A category id set earlier is
     * dropped, and onCreate then reads is_edition as false.
     */
    public void setEditionArgument(final String idEdition) {
        final Bundle args = new Bundle();
        args.putString("edition_id", idEdition);
        setArguments(args);
    }

    /**
     * Like setEditionArgument but also stores the edition flag; both replace any earlier arguments
     * bundle.
     */
    public void setEditionArguments(final String idEdition, final Boolean isEdition) {
        final Bundle args = new Bundle();
        args.putString("edition_id", idEdition);
        args.putBoolean("is_edition", isEdition);
        setArguments(args);
    }

	/**
	 * Wires the list to a fresh program adapter and announces on the bus that this menu entry is
	 * active. The category adapter is created only once, so categories already set by
	 * initCategoryFilter survive a second call.
	 */
	void setupListView() {
        MenuActifEventDto menuActifEventDto = new MenuActifEventDto();
        menuActifEventDto.setMenuActivee("INFOEMISSIONS");
        EventBus.getDefault().post(menuActifEventDto);
		if (!AppUtils.isTablet(getActivity())) {
            ((ArticleHostActivity) getActivity()).restoreEmissionsDrawerIndicator();
		}
		// On a tablet a click asks the DetailHost parent to show the program and leaves edition
		// mode. On a phone it passes the program id and the label of the category selected in the
		// action bar to the host activity.
		programList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
				// The first visible row is remembered to restore the list position, and the clicked
				// row to choose the program in sendPodcast.
				scrollPosition = programList.getFirstVisiblePosition();
				clickedPosition = position;
				final ProgramDetailDto program = programAdapter.getProgram(position);
				collapseSearchView();
				if (AppUtils.isTablet(getActivity())) {
					postEmptyState(AppConfig.DEFAULT_CATEGORY_INDEX);
				}
				if (AppUtils.isTablet(getActivity())) {
					if (getCategorySelectionListener() != null) {
						getCategorySelectionListener().setEditionMode(false);
                        isEdition = false;
						getCategorySelectionListener().onProgramSelected(program.getIdentifiant().toString(), "");
					}
				} else {
					final CategoryDto category = categoryAdapter.getCategory(getSupportActionBarOrNull().getSelectedNavigationIndex());
					collapseSearchView();
                    ((ArticleHostActivity) getActivity()).showInfoEmissionScreen(program.getIdentifiant().toString(), category.getLabel());
				}
			}
		});
		// PauseOnScrollListener stops image loading while the list scrolls or flings and forwards
		// scroll events to scrollListener.
		programList.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true, scrollListener));
		programAdapter = new ProgramListAdapter(getActivity());
		programAdapter.setFavoriteToggleListener(programClickListener);
		programAdapter.setProgramSelectionListener(this);
		programList.setAdapter(programAdapter);
		if (categoryAdapter == null) {
			categoryAdapter = new CategoryListAdapter(getActivity());
		}
	}

	/**
	 * Hide the keyboard that manage searchView and the searchView
	 */
	public void hideKeyboard() {
        // Needs searchText and searchView, which only exist once onCreateOptionsMenu has run.
        Log.i("keyboard", "hideKeybord");
		// hideSoftInputFromWindow with flags 0 closes the keyboard; clearing focus afterwards
		// keeps the search field from bringing it back.
		final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard from the search field's window; nothing happens if it is already
		// hidden.
		imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        searchView.clearFocus();
        searchText.clearFocus();
    }

    /**
     * Returns null when the activity is not an ActionBarActivity, so callers that use the result
     * directly depend on that host type.
     */
    private ActionBar getSupportActionBarOrNull() {
        if (!(getActivity() instanceof ActionBarActivity)) {
            return null;
        }
        ActionBarActivity activity = ((ActionBarActivity) getActivity());
        return activity.getSupportActionBar();
    }

    /**
	 * Configure the ActionBar.
	 */
	private void setupActionBar() {
		// Hides the title, enables home as up and sets the logo. Pads the home icon: API 14 and up
		// look it up by android.R.id.home; older versions use the app's own home and up ids.
		if (getActivity() instanceof ActionBarActivity) {
			final ActionBarActivity activity = (ActionBarActivity) getActivity();
			final ActionBar actionBar = activity.getSupportActionBar();
			actionBar.setTitle("");
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setLogo(R.drawable.icon_radio_france);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				ImageView iv = (ImageView) getActivity().findViewById(android.R.id.home);
				if (iv != null) {
					iv.setPadding(10, 0, 10, 0);
				}
			} else {
				ImageView v = (ImageView) getActivity().findViewById(R.id.home);
				if (v != null) {
					v.setPadding(10, 0, 10, 0);
				}
				v = (ImageView) getActivity().findViewById(R.id.up);
				if (v != null) {
					v.setPadding(10, 0, 0, 0);
				}
			}
			// List navigation is fed by categoryAdapter, so setupListView must have created it
			// before this runs. Picking an entry calls onNavigationItemSelected.
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			actionBar.setListNavigationCallbacks(categoryAdapter, this);
			((ArticleHostActivity) activity).restoreEmissionsDrawerIndicator();
		}
	}

    /**
     * The menu is cleared before inflating so items added earlier are not duplicated. The search
     * text view gets a color for the device type and a Roboto font loaded from assets, and
     * searchText refers to that same view.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.menu_config_lancement, menu);
        this.menu = menu;
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        final TextView textView = (TextView) searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(AppUtils.isTablet(getActivity()) ? getResources()
                .getColor(R.color.noir) : getResources().getColor(R.color.blanc));
        textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/roboto_regular.ttf"));
        searchText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                searchFocused = hasFocus;
            }
        });

        // Collapsing the search view re-runs the category filter for the current navigation index,
        // which drops typed text. Expanding it leaves edition mode, resets the logo and scrolls
        // the list back to the top.
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(final MenuItem item) {
                final ActionBar actionBar = getSupportActionBarOrNull();
                filterByCategoryIndex(actionBar.getSelectedNavigationIndex());
                searchExpanded = false;
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(final MenuItem item) {
                if (AppUtils.isTablet(getActivity())) {
                    getCategorySelectionListener().setEditionMode(false);
                }
                isEdition = false;
                final ActionBar actionBar = getSupportActionBarOrNull();
                if (actionBar != null) {
                    actionBar.setLogo(R.drawable.icon_radio_france);
                }
                programList.setSelection(0);
                searchExpanded = true;
                return true;
            }
        });
    }

	/**
	 * Does nothing before the options menu is created or when the menu has no search item.
	 */
	private void collapseSearchView() {
		if (menu != null) {
			final MenuItem searchItem = menu.findItem(R.id.action_search);
			if (searchItem != null) {
				MenuItemCompat.collapseActionView(searchItem);
			}
		}
	}

	/**
	 * Charge les donnees pour la liste.
	 */
	void loadData() {
		// Both reads are synchronous. A null or empty program list shows the connection error, and
		// categories are then stored but not applied.
		List<ProgramDetailDto> programs = programDetailRetriever.findAll();
        categories = categoryRetriever.findAll();
        if (programs != null && programs.size() != 0) {
			hideErrorLayout();
			applyProgramList(programs);
            initCategoryFilter(categories);
        }
		else {
			showConnectionError();
		}
	}

    /**
     * Loads the categories into the navigation adapter. If a content deep link is still pending,
     * it selects that link's category (the fragment argument wins over the link's own category
     * id), opens the linked program and marks the link consumed. Otherwise it reselects
     * selectedCategoryIndex on phones.
     */
    public void initCategoryFilter(final List<CategoryDto> categories) {
        Log.d("INFOEMISSIONS", "initFiltreEmission " + categoryId);
        Log.d("INFOEMISSIONS", "categories " + categories.size());
        if (attached && getActivity() instanceof ActionBarActivity) {
            Log.d("INFOEMISSIONS", "initFiltreEmission works");
            final ActionBarActivity activity = (ActionBarActivity) getActivity();
            final ActionBar actionBar = activity.getSupportActionBar();
            categoryAdapter.setCategories(categories);
            if (DeepLinkManager.getInstance().scheme == DeepLinkManager.Scheme.CONTENT && !DeepLinkManager.getInstance().consumed) {
                if (categoryId == null) {
                    categoryId = DeepLinkManager.getInstance().categoryId;
                }
                if (categories != null) {
                    // Counting starts at 1 because navigation index 0 is the no-category entry in
                    // filterByCategoryIndex. For example, a match on the third category selects
                    // index 3. With no match the link stays unconsumed.
                    int i = 1;
                    for (final CategoryDto categoryDto : categories) {
                        if (categoryDto.getIdentifiant().toString().equals(categoryId)) {
                            selectedCategoryIndex = i;
                            actionBar.setSelectedNavigationItem(selectedCategoryIndex);
                            ((ArticleHostActivity) getActivity()).showInfoEmissionScreen(DeepLinkManager.getInstance().targetId, categoryDto.getLabel());
                            DeepLinkManager.getInstance().consume();
                            Log.d("INFOEMISSIONS", "found category start at " + selectedCategoryIndex + " " + categoryDto.getIdentifiant().toString() + " - " + categoryId);
                            break;
                        }
                        Log.d("INFOEMISSIONS", "search category " + categoryDto.getIdentifiant().toString() + " - " + categoryId);
                        i++;
                    }
                }
            } else {
                Log.d("INFOEMISSIONS", "start -> " + selectedCategoryIndex);
                int selectedIndex = selectedCategoryIndex;
                if (getActivity() != null && !AppUtils.isTablet(getActivity())) {
                    actionBar.setSelectedNavigationItem(selectedIndex);
                }
            }
        }
    }

    /**
     * Loads programs into the adapter and reapplies the current filter, with this fragment as
     * listener. On a tablet with a DetailHost parent, an edition id is handed over as a broadcast.
     * Otherwise the first row is opened, or the empty view is shown if the count read right after
     * the filter request is 0.
     */
    void applyProgramList(final List<ProgramDetailDto> programs) {
        if (attached) {
			programAdapter.setPrograms(programs);
			programAdapter.getFilter().filter(filterText, this);
			if (AppUtils.isTablet(getActivity()) && getCategorySelectionListener() != null) {
				if (editionId != null) {
					getCategorySelectionListener().onBroadcastSelected(editionId, "");
				}
                else if (programAdapter.getCount() != 0) {
                    onNotEmpty();
					postLoadingState(false);
					final ProgramDetailDto program = programAdapter.getProgram(0);
					getCategorySelectionListener().onProgramSelected(program.getIdentifiant().toString(), "");
				}
                else {
                    onEmpty();
					postLoadingState(true);
				}
			}
            // In edition mode on a tablet, the broadcast's program is located by title, ignoring
            // case. The row is selected and checked, then editionId is cleared. If the broadcast
            // is unknown, nothing is selected and editionId is kept.
            if (isEdition && editionId != null) {
                if (AppUtils.isTablet(getActivity())) {
                    final BroadcastDto broadcastDto = broadcastRetriever.findBroadcastByIdentifier(editionId);
                    if (broadcastDto != null) {
                        final ProgramDetailDto programDetailDto = programDetailRetriever.findByProgramIdentifier(broadcastDto.getProgramId());
                        int index = 0;
                        for (final ProgramDetailDto program : programs){
                            // programDetailDto may be null when no program has the broadcast's
                            // program identifier; index 0 is then kept.
                            if (programDetailDto != null && program.getTitle().equalsIgnoreCase(programDetailDto.getTitle())){
                                index = programs.indexOf(program);
                                break;
                            }
                        }
                        programList.setSelection(index);
                        programList.setItemChecked(index, true);
                        editionId = null;
                    }
                    else {
                        Log.e("broadcastDto", "broadcastDto null");
                    }
                }
            } else {
                // Outside edition mode the saved scroll position is restored only while it is
                // within range. For example, position 15 with 10 programs is skipped. Tablets also
                // check the first row.
                editionId = null;
                if (scrollPosition < programAdapter.getCount()) {
                    programList.setSelection(scrollPosition);
                    if (AppUtils.isTablet(getActivity())) {
                        programList.setItemChecked(0, true);
                    }
                }
            }
		}
	}

    /**
     * Toggle favorite attribute for a program.
     */
    public void toggleFavorite(final ProgramDetailDto program) {
        // Flips and persists the flag, then posts FavoriteChangedEvent so every registered
        // subscriber can update, including this fragment.
        program.setFavoris(!program.isFavoris());
        updateProgramDetail(program);
        EventBus.getDefault().post(new FavoriteChangedEvent(program));

        // Counts favorites by querying programs whose "favoris" criterion is true. Any exception,
        // including a failed cast to ArrayList, leaves programs null, so only the per-program
        // statistic is sent.
        final Map<String, Object> criteria = new HashMap<>();
        criteria.put("favoris", true);
        List<ProgramDetailDto> programs = null;
        try {
            programs = (ArrayList<ProgramDetailDto>) programDetailRetriever.findAllByCriteria(criteria);
        } catch (Exception e) {
        }
        if (programs != null) {
            StatsTracker.getInstance().trackAppInfo(getResources().getString(R.string.cp_appinfo_key_nombre_de_favoris), programs.size());
        }
        StatsTracker.getInstance().trackAppInfo(String.format(getResources().getString(R.string.cp_appinfo_key_favoris_with_name), program.getTitle()), program.isFavoris());

    }

    /**
     * Update the program.
     */
    public void updateProgramDetail(final ProgramDetailDto program) {
        // Persists the program's current state through the update service; toggleFavorite calls it
        // after changing the favorite flag.
        programDetailUpdater.update(program);
    }

	/**
	 * Affiche un message d'erreur de chargement et l'animation de rafraichissement.
	 */
	protected void showConnectionError() {
        // Records the error page in analytics and swaps the content for the error panel. The
        // rotation starts only while the refresh panel is still invisible, so repeated calls do
        // not start overlapping animation loops.
        if (attached) {
			final AnalyticsTracker analyticsTracker = new AnalyticsTracker();
			analyticsTracker.attach(getActivity());
			Log.i("debugTag", "tag:    " + getActivity().getString(R.string.tag_erreur_connexion));
			analyticsTracker.trackPage(getActivity().getString(R.string.tag_erreur_connexion), true, true);
			errorLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.INVISIBLE);
			if (refreshLayout.getVisibility() == View.INVISIBLE) {
				startRefreshAnimation();
				refreshLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Relance l'animation d'impossibilité de connexion.
	 */
	public void startRefreshAnimation() {
		// The end listener starts a new rotation each time the animation ends, as long as both the
		// error and refresh panels are visible. Hiding either one ends the loop after the current
		// turn.
		final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotate_pull_to_refresh);
		refreshIcon.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(final Animation animation) {
			}

			@Override
			public void onAnimationRepeat(final Animation animation) {
			}

			@Override
			public void onAnimationEnd(final Animation animation) {
				if (errorLayout.getVisibility() == View.VISIBLE && refreshLayout.getVisibility() == View.VISIBLE) {
					startRefreshAnimation();
				}
			}
		});
	}

	/**
	 * Cache le layout d'erreur de chargement.
	 */
	protected void hideErrorLayout() {
        // Does nothing when stopped or already hidden. The refresh panel's visibility is left
        // unchanged here.
        if (attached && errorLayout.getVisibility() == View.VISIBLE) {
			errorLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Remembers the navigation index, so initCategoryFilter can reselect it later, and applies the
	 * category filter.
	 */
	@Override
	public boolean onNavigationItemSelected(final int itemPosition, final long itemId) {
		selectedCategoryIndex = itemPosition;
		filterByCategoryIndex(itemPosition);
		return false;
	}

	/**
	 * Index 0 clears the filter. Any other index leaves edition mode and filters on "category||"
	 * plus the category identifier (identifier 12 gives "category||12") and records a themed
	 * screen view. This filter call passes no listener, so onFilterComplete is not invoked for it.
	 */
	private void filterByCategoryIndex(final int categoryIndex) {
		if (categoryIndex == 0) {
			filterText = null;
		} else {
			if(isEdition) {
				if(AppUtils.isTablet(getActivity())) {
					getCategorySelectionListener().setEditionMode(false);
				}
                isEdition = false;
			}
			final CategoryDto category = categoryAdapter.getCategory(categoryIndex);
			Log.d("INFOEMISSIONS", "filterForCategoryIndex " + category.getIdentifiant());
			filterText = "category||" + category.getIdentifiant();
			StatsTracker.getInstance().trackScreen(getActivity(),
					String.format(getResources().getString(R.string.cp_key_thematique_with_name), category.getLabel().toString()), null, null, null, null);
		}
		programAdapter.getFilter().filter(filterText);
	}

    /**
     * Only on a tablet with a view, a DetailHost parent and no edition mode. A non-empty list
     * opens its first program in the detail pane. An empty list shows the empty view only after
     * the first empty notification has been skipped.
     */
    @Override
    public void onItemsChanged() {
        if (!isEdition && getView() != null && AppUtils.isTablet(getActivity()) && getCategorySelectionListener() != null) {
			if(programAdapter.getCount() != 0) {
                onNotEmpty();
				postLoadingState(false);
				ProgramDetailDto program = programAdapter.getProgram(0);
				getCategorySelectionListener().onProgramSelected(program.getIdentifiant().toString(), "");
			} else {
				// the first empty notification is ignored
				if(!emptyRetried){
					emptyRetried = true;
				} else {
                    onEmpty();
                    postLoadingState(true);
                }
			}
		}
	}

    /**
     * Submitting and changing the query both replace filterText with the raw text. A category
     * filter is dropped until the search view collapses or closes.
     */
    @Override
    public boolean onQueryTextSubmit(final String text) {
        filterText = text;
        programAdapter.getFilter().filter(filterText, this);
        return false;
    }

    /**
     * Typing also marks the search field as focused, so scrolling or hideKeyboardIfNeeded can hide
     * the keyboard.
     */
    @Override
    public boolean onQueryTextChange(final String text) {
        filterText = text;
        programAdapter.getFilter().filter(filterText, this);
        searchFocused = true;
        return false;
    }

    /**
     * Closing the search view drops the typed text by reapplying the filter for the category
     * selected in the action bar.
     */
    @Override
    public boolean onClose() {
        filterByCategoryIndex(getSupportActionBarOrNull().getSelectedNavigationIndex());
        return false;
    }

	/**
	 * Returns the parent fragment only when it implements DetailHost, and null otherwise, so
	 * callers check for null before use.
	 */
	private DetailHost getCategorySelectionListener() {
		final Fragment parentFragment = getParentFragment();
		if (parentFragment instanceof DetailHost) {
			return (DetailHost) parentFragment;
		} else {
			return null;
		}
	}

	/**
	 * Applies a category filter without updating selectedCategoryIndex, unlike
	 * onNavigationItemSelected.
	 */
	public void selectCategory(final int categoryIndex) {
		filterByCategoryIndex(categoryIndex);
	}

	/**
	 * Replaces the filter text. On a tablet with a DetailHost parent, it opens the first row in
	 * the detail pane or shows the empty view, based on the count read right after the filter
	 * request.
	 */
	public void applyTextFilter(final String newFilter) {
		filterText = newFilter;
		programAdapter.getFilter().filter(filterText, this);
		System.out.println("ceci est " + filterText);
		if (AppUtils.isTablet(getActivity()) && getCategorySelectionListener() != null) {
			if (programAdapter.getCount() != 0) {
                onNotEmpty();
				postLoadingState(false);
				final ProgramDetailDto program = programAdapter.getProgram(0);
				getCategorySelectionListener().onProgramSelected(program.getIdentifiant().toString(), "");
			} else {
                onEmpty();
				postLoadingState(true);
			}
		}
	}

	/**
	 * Bus event carrying a flag; postLoadingState sends true alongside the empty view and false
	 * when the list has rows.
	 */
	public class LoadingStateEvent {
		private boolean value;

		public LoadingStateEvent(final boolean value) {
			this.value = value;
		}

		public boolean getValue() {
			return value;
		}
	}

	/**
	 * Posts a LoadingStateEvent on the default EventBus with the given flag.
	 */
	private void postLoadingState(boolean isLoading) {
		EventBus.getDefault().post(new LoadingStateEvent(isLoading));
	}

	/**
	 * Hides the keyboard only when the search field is marked as focused.
	 */
	public void hideKeyboardIfNeeded() {
		if (searchFocused) {
			hideKeyboard();
		}
	}

	/**
	 * Shows the empty view.
	 */
	@Override
	public void onEmpty() {
		showEmptyView();
	}

	/**
	 * Swaps the list for the empty view and posts the plain string "GONE" on the bus for String
	 * subscribers; onNotEmpty posts "VISIBLE" for the reverse.
	 */
	public void showEmptyView() {
		emptyView.setVisibility(View.VISIBLE);
		programList.setVisibility(View.INVISIBLE);
		EventBus.getDefault().post("GONE");
	}

	/**
	 * Shows the list, hides the empty view and posts "VISIBLE" on the bus.
	 */
	@Override
	public void onNotEmpty() {
		emptyView.setVisibility(View.INVISIBLE);
		programList.setVisibility(View.VISIBLE);
		EventBus.getDefault().post("VISIBLE");
	}

	/**
	 * The host activity must implement AudioPlaybackHost or the cast fails. Only a program with a
	 * podcast is played, using its two Android URLs.
	 */
	public void sendPodcast() {
		AudioPlaybackHost audioPlaybackHost = (AudioPlaybackHost) getActivity();
		// clickedPosition is the row that was clicked last.
		final ProgramDetailDto program = programAdapter.getProgram(clickedPosition);
		if(program != null && program.getPodcast() != null) {
			Log.e("infoEmissionsFragment", "sendPodcast bien arrivé : " + clickedPosition);
			audioPlaybackHost.openPodcast(program.getPodcast().getAndroidRfUrl(), program.getPodcast().getAndroidGenUrl(), true);
		}
	}

	/**
	 * count is the number of rows left after filtering. The result is ignored until the adapter
	 * reports it is ready.
	 */
	@Override
	public void onFilterComplete(int count) {
		if(programAdapter.isReady()) {
			if (count == 0) {
				onEmpty();
			} else {
				onNotEmpty();
			}
		}
	}

	/**
	 * Bus event carrying an empty-state flag, sent by postEmptyState.
	 */
	public class EmptyStateEvent {
		private boolean value;

		public EmptyStateEvent(final boolean value) {
			this.value = value;
		}

		public boolean getValue() {
			return value;
		}
	}

	/**
	 * Posts an EmptyStateEvent on the default EventBus with the given flag.
	 */
	private void postEmptyState(boolean isEmpty) {
		EventBus.getDefault().post(new EmptyStateEvent(isEmpty));
	}
}
