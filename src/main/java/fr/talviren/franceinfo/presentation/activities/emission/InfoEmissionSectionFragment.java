/*
 * Shows a program list and a detail pane side by side, with a nav bar holding favorite, share,
 * settings, category filter and search controls. onCreate reads the edition arguments. A subclass
 * injects the service fields and, once views exist, calls setupContent, which puts the list
 * fragment in listLayout, the detail or edition fragment in detailLayout, and builds the nav bar.
 * onStart registers for EventBus events and loads category labels into the spinner, and onStop
 * unregisters. The static AppConfig.searchActive flag, shared by the search, focus and click
 * handlers, decides whether taps hide the keyboard.
 */
package fr.talviren.franceinfo.presentation.activities.emission;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.diffusion.InfoEmissionEditionFragment_;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.RadioServiceEventDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySA;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSA;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSA;
import fr.talviren.library.service.technique.radio.RadioHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AudioPlaybackHost;
import unnamed.DetailHost;
import unnamed.DetailPanel;
import de.greenrobot.event.EventBus;
import unnamed.FavoriteChangedEvent;
import unnamed.ProgramListAdapter;
import unnamed.ShareController;

public class InfoEmissionSectionFragment extends Fragment implements SearchView.OnQueryTextListener, SearchView.OnCloseListener, AdapterView.OnItemSelectedListener, ProgramListAdapter.ProgramSelectionListener, DetailHost, DetailPanel {

	protected RelativeLayout noEmissionLayout;
	/**
	 * Adapter backed directly by filterLabels, so labels added to that list appear after
	 * notifyDataSetChanged; null until setupNavBar creates it.
	 */
	ArrayAdapter<String> categoryAdapter;
	protected RelativeLayout shareContentLayout;
	/**
	 * Set false in onCreate, then overwritten from the is_edition argument; later changed by
	 * setEditionMode and onBroadcastSelected.
	 */
	private Boolean isEdition;
	private String editionId;
	public boolean hasLoaded = false;
	RelativeLayout backLayout;
	private EditText searchText;
	SearchView searchView;

    protected ShareController shareController;
	protected RetrieveProgramDetailSA retrieveProgramDetail;
    protected RetrieveBroadcastSA retrieveBroadcast;
	protected CreateDeleteUpdateProgramDetailSA createDeleteUpdateProgramDetail;
    protected BusContext busContext;
    protected RetrieveCategorySA retrieveCategory;

    ImageView favoriteIcon;

	/**
	 * Program shown in the detail pane; null until onProgramSelected, and toggleFavorite does
	 * nothing while it is null.
	 */
	ProgramDetailDto currentProgram;
	View navbarView;
	RelativeLayout shareLayout;
	RelativeLayout partageLayout;
	private InfoEmissionsFragment_ emissionsFragment;
	private InfoEmissionEditionFragment_ editionFragment;
	private TalviRenApplication application;
	private Spinner filterSpinner;
	/**
	 * Spinner labels; index 0 always holds allEmissionsLabel, and category labels follow in the
	 * order they were first seen.
	 */
	private ArrayList<String> filterLabels;
	private List<CategoryDto> categories;
	
	private String allEmissionsLabel;
    RelativeLayout txtSizeLayout;
    RelativeLayout txtReglageLayout;
	/**
	 * Read from resources on each onStart; only the exact string 1 sets isFranceInter, and nothing
	 * here sets it back to false.
	 */
	String franceInterFlag = "";
	boolean isFranceInter = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isEdition = false;
		allEmissionsLabel = getString(R.string.toutes_les_emissions);
		if(allEmissionsLabel==null)
			allEmissionsLabel="";
		filterLabels = new ArrayList<String>();
		filterLabels.add(allEmissionsLabel);
		// Without arguments editionId stays null and edition mode stays off.
		if(getArguments()!=null){
			editionId = getArguments().getString("edition_id");
			isEdition = getArguments().getBoolean("is_edition", false);
		}
	}

	/**
	 * Writes the same keys onCreate reads, so it must run before onCreate for the values to take
	 * effect; setArguments fails once the fragment's state is saved.
	 */
	public void setEditionArguments(String editionId, boolean editionMode) {
		Bundle args = new Bundle();
		args.putString("edition_id", editionId);
		args.putBoolean ("is_edition", editionMode);
		setArguments(args);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registered only while started, so events posted while stopped are not delivered to this
		// fragment.
		EventBus.getDefault().register(this);
		application = (TalviRenApplication) getActivity().getApplication();
		franceInterFlag =getActivity().getResources().getString(R.string.is_france_inter);
		if(franceInterFlag!=null && franceInterFlag.equals("1")){
			isFranceInter =true;
		}

		// Runs on every start; repeated loads add no duplicate labels because updateFilterLabels
		// checks before adding.
		loadCategories();
	}

	@Override
	public void onStop() {
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	public void onEventMainThread(FavoriteChangedEvent event) {
		// toggleFavorite posts this same event, so the star icon is updated here for a local
		// toggle as well as for changes made elsewhere.
		if (event.matches(currentProgram)) {
			// The flag is copied from the event before the icon is chosen, so the icon follows the
			// event's value.
			currentProgram.setFavoris(event.favorite);
			if (currentProgram.isFavoris()) {
				favoriteIcon.setImageResource(R.drawable.icon_etoile_actif);
			} else {
				favoriteIcon.setImageResource(R.drawable.icon_etoile_inactif);
			}
		}
	}

	/**
	 * GONE hides the share and text-size buttons, HIDEKEYBOARD hides the keyboard, and any other
	 * string shows the buttons again.
	 */
	public void onEventMainThread(String event) {
		if (event.equals("GONE"))
			hideShareButtons();
        else if (event.equals("HIDEKEYBOARD")) {
            hideKeyboard();
        } else
			showShareButtons();
	}

    void setupContent() {
        emissionsFragment = new InfoEmissionsFragment_();
        // Edition mode needs editionId to be a decimal long, since Long.valueOf throws
        // NumberFormatException on null or other text.
        if (isEdition) {
            Bundle args = new Bundle();
            args.putLong("IDDIFFUSION", Long.valueOf(editionId));
            args.putString("TITLE", "");
            editionFragment = new InfoEmissionEditionFragment_();
            editionFragment.setArguments(args);
            replaceFragment(editionFragment, R.id.detailLayout);
            emissionsFragment.setEditionArguments(editionId, isEdition);
            // Touches nav bar layouts that setupNavBar creates later in this method; the subclass
            // posts this call to the main thread, so it runs after setupNavBar and overrides the
            // GONE states set there.
            showEditionMode();
        } else if (editionId != null) {
            // Outside edition mode, an editionId from the arguments is still passed to the list
            // fragment.
            emissionsFragment.setEditionArgument(editionId);
        }
        // The share controller needs the content layout, so this runs after onViewChanged has set it.
        shareController.init(getActivity(), shareContentLayout, getHostActivity());
        setupNavBar();
        replaceFragment(emissionsFragment, R.id.listLayout);
    }

	public void showEditionMode() {
		shareLayout.setVisibility(View.GONE);
		txtReglageLayout.setVisibility(View.VISIBLE);
		partageLayout.setVisibility(View.VISIBLE);
	}

    /**
     * Uses the child fragment manager; commit is scheduled rather than immediate, so
     * findFragmentById right after it may still return the previous fragment.
     */
    private void replaceFragment(Fragment fragment, int detailLayout) {
        FragmentTransaction transaction = getChildFragmentManager()
																				.beginTransaction();
        transaction.replace(detailLayout, fragment);
        transaction.commit();
    }

	protected void setupNavBar() {
		// getView must be non-null here, which holds when setupContent runs from onViewChanged
		// after the view exists.
		FrameLayout menu = (FrameLayout) (getView().findViewById(R.id.menu_content));
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated unattached and added to the menu frame only at the end, after every listener is
		// set.
		navbarView = inflater.inflate(R.layout.navbar_emission, menu, false);
		navbarView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppConfig.searchActive) {
                    hideKeyboard();
                }
            }

        });

		txtSizeLayout = (RelativeLayout) navbarView.findViewById(R.id.txtSize_layout);
		txtSizeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppConfig.searchActive) {
                    hideKeyboard();
                }
                // The text-size button forwards to sendPodcast on the list fragment.
                emissionsFragment.sendPodcast();
            }
            
        });
		shareLayout = (RelativeLayout) navbarView.findViewById(R.id.share_layout);
		shareLayout.setVisibility(View.VISIBLE);

        partageLayout = (RelativeLayout) navbarView.findViewById(R.id.partage_layout);
        txtReglageLayout = (RelativeLayout) navbarView.findViewById(R.id.txtreglage_layout);

        partageLayout.setVisibility(View.GONE);
        txtReglageLayout.setVisibility(View.GONE);

        // Takes the star image as the first child of share_layout; the FavoriteChangedEvent
        // handler updates this view.
        favoriteIcon = (ImageView) shareLayout.getChildAt(0);

		shareLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleFavorite();
                if (AppConfig.searchActive) {
                    hideKeyboard();
                }
            }

        });
        partageLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareController.share();
                if (AppConfig.searchActive) {
                    hideKeyboard();
                }
            }

        });
        txtReglageLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getHostActivity().openSettings();
                if (AppConfig.searchActive) {
                    hideKeyboard();
                }
            }

        });

		filterSpinner = (Spinner) navbarView.findViewById(R.id.myspinner);
		filterSpinner.setOnItemSelectedListener(this);
		categoryAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_config_lancement_filtre, R.id.txt_filtre, filterLabels);
		filterSpinner.setAdapter(categoryAdapter);

		searchView = (SearchView) navbarView.findViewById(R.id.my_search);
		searchView.setOnQueryTextListener(this);
		searchView.setOnCloseListener(this);
		searchText = (EditText) searchView.findViewById(R.id.search_src_text);
		// Focus sets the shared search flag; the spinner is hidden while the field has focus and
		// is shown again by the back button or onClose.
		searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasfocus) {
				AppConfig.searchActive = hasfocus;
				if (hasfocus) {
					filterSpinner.setVisibility(View.GONE);
				}
			}
		});
		backLayout = (RelativeLayout) navbarView.findViewById(R.id.back_layout);
		backLayout.setVisibility(View.GONE);
		backLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears the query without submitting, collapses the search view and restores the
				// list to the spinner's selected category.
				searchView.setQuery("", false);
				searchView.setIconified(true);
				emissionsFragment.selectCategory(filterSpinner.getSelectedItemPosition());
				backLayout.setVisibility(View.GONE);
				AppConfig.searchActive = false;
				filterSpinner.setVisibility(View.VISIBLE);
			}
		});
		// Opening the search view shows the back button that undoes it.
		searchView.setOnSearchClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backLayout.setVisibility(View.VISIBLE);
			}
		});

        menu.addView(navbarView);

    }

	private void hideShareButtons() {
		shareLayout.setVisibility(View.GONE);
		txtSizeLayout.setVisibility(View.GONE);
	}
	private void showShareButtons() {
		shareLayout.setVisibility(View.VISIBLE);
		txtSizeLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Precondition: setupNavBar has run, since searchText and searchView are set there.
	 */
	public void hideKeyboard() {
		Log.i("keyboard", "hideKeybord");
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard from the search field's window; nothing happens if it is already
		// hidden.
		imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
		searchView.clearFocus();
		searchText.clearFocus();
	}

	public void onEventMainThread(InfoEmissionsFragment.EmptyStateEvent event) {
		// Only a true value from the list fragment hides the keyboard; false leaves it as it is.
		if (event.getValue()) {
			hideKeyboard();
		}
	}

	/**
	 * Synchronous in this class; the subclass runs it on BackgroundExecutor.
	 */
	void loadCategories() {
		categories = retrieveCategory.findAll();
		updateFilterLabels();
	}

	/**
	 * Example: with labels [all] and categories A, B, A, the loop gives [all, A, B]; running again
	 * adds nothing, and labels are never removed.
	 */
	public void updateFilterLabels() {
		if (categories != null && categories.size() > 0) {
			for (CategoryDto category : categories) {
				if (filterLabels.contains(category.getLabel()) == false)
					filterLabels.add(category.getLabel());
			}
		}
		// The adapter is null until setupNavBar, so labels loaded earlier show up once the adapter
		// is created over the same list.
		if (categoryAdapter != null)
			categoryAdapter.notifyDataSetChanged();
	}


    private void toggleFavorite() {
        if (currentProgram != null) {
            // Flipped in place before saving; for example, a favorite program becomes non-favorite
            // and takes the removal branch below.
            currentProgram.setFavoris(!currentProgram.isFavoris());
            if (currentProgram.isFavoris() == false) {
                // On unfavoriting, the program's last broadcast is converted to a radio track and
                // removed from the playlist.
                BroadcastDto newBroadcast = retrieveBroadcast.findLastBroadcastForProgram(currentProgram.getIdentifiant().toString());
                RadioHelper.removeFromPlayList(getActivity(), RadioServiceEventDto.convertToRadioTrack(newBroadcast));
            }
            // Persisted before the event is posted, so listeners see the stored value.
            createDeleteUpdateProgramDetail.update(currentProgram);
            EventBus.getDefault().post(new FavoriteChangedEvent(currentProgram));
        }
    }

	/**
	 * Delegates to toggleFavorite on the detail fragment, only when that pane holds an
	 * InfoEmissionFragment.
	 */
	protected void refreshDetailFragment() {
		InfoEmissionFragment fragment = getDetailFragment();

		if (fragment != null) {
			fragment.toggleFavorite();
		}
	}

	public void hideKeyboardIfFocused() {
		if (AppConfig.searchActive) {
			hideKeyboard();
		}
	}

	public void hideKeyboardIfSearching(){
		if (AppConfig.searchActive) {
			hideKeyboard();
		}
	}

	InfoEmissionFragment getDetailFragment() {
		Fragment f = getChildFragmentManager().findFragmentById(R.id.detailLayout);

		// instanceof is false for null too, so an empty pane or an edition fragment gives null.
		if (!(f instanceof InfoEmissionFragment))
			return null;
		return (InfoEmissionFragment) f;
	}

	@Override
	public void onProgramSelected(String programIdentifier, String programTitle) {
		// Ignored in edition mode, where the detail pane holds the edition fragment.
		if (!isEdition) {
			// Resets the nav bar buttons with no program before the new detail loads.
			updateMenu((ProgramDetailDto) null, false);
			// The lookup runs on the calling thread, before the detail fragment is created.
			currentProgram = retrieveProgramDetail.findByProgramIdentifier(programIdentifier);
			InfoEmissionFragment fragment = new InfoEmissionFragment_();
			fragment.putProgramArguments(programIdentifier,programTitle);
			replaceFragment((Fragment) fragment, R.id.detailLayout);
			getHostActivity().showDetailPanel();
		}
	}

    @Override
    public void updateMenu(ProgramDetailDto programDetail, boolean removeBroadcast) {
        Log.i("partage", "updateMenuEmission isBroadcast " + removeBroadcast);
        if (removeBroadcast == false) {
            if (programDetail != null) {
                application.setSessionId(programDetail.getTitle() == null ? "" : programDetail.getTitle());
                application.setTag(programDetail.getWebUrl() == null ? "" : programDetail.getWebUrl());
            }
            if (isFranceInter) {
                shareLayout.setVisibility(View.VISIBLE);
                txtReglageLayout.setVisibility(View.GONE);
                partageLayout.setVisibility(View.VISIBLE);
            } else {
                shareLayout.setVisibility(View.VISIBLE);
                txtReglageLayout.setVisibility(View.GONE);
                partageLayout.setVisibility(View.GONE);
            }
        }
    }


	@Override
	public void setEditionMode(Boolean editionMode) {
		isEdition = editionMode;

	}

	@Override
	public void onBroadcastSelected(String broadcastindentifier, String broadcastTitle) {
		// In edition mode the first selection only leaves edition mode and keeps the current
		// detail fragment; the detail panel is shown in both cases.
		if (isEdition) {
			isEdition = false;
			setEditionMode(false);
		} else {
			InfoEmissionFragment fragment = new InfoEmissionFragment_();
			fragment.putBroadcastArguments(broadcastindentifier);
			replaceFragment((Fragment) fragment, R.id.detailLayout);
		}
		getHostActivity().showDetailPanel();
	}

    @Override
    public void showNavBar() {
		// share_layout is hidden except for France Inter; the settings and share buttons are shown
		// either way.
		if(isFranceInter==false)
        	shareLayout.setVisibility(View.GONE);
        txtReglageLayout.setVisibility(View.VISIBLE);
        partageLayout.setVisibility(View.VISIBLE);
    }

    private AudioPlaybackHost getHostActivity() {
        // Throws ClassCastException if the host activity does not implement AudioPlaybackHost.
        return (AudioPlaybackHost) getActivity();
    }

    @Override
    public void onItemSelected(AdapterView<?> spinner, View view, int position, long item) {
        // Position 0 is the "all programs" entry.
        emissionsFragment.selectCategory(position);
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

	@Override
	public void showNoEmission() {
		// Uses VISIBLE and INVISIBLE only, so hiding keeps the layout's space.
		noEmissionLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideNoEmission() {
		noEmissionLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	// Search view closed: back to the selected category filter
	@Override
	public boolean onClose() {
		emissionsFragment.selectCategory(filterSpinner.getSelectedItemPosition());
		backLayout.setVisibility(View.GONE);
		AppConfig.searchActive = false;
		filterSpinner.setVisibility(View.VISIBLE);
		// Returning false lets SearchView run its default close, clearing and collapsing the
		// field.
		return false;
	}

	@Override
	public void onSearchOpened() {

	}

	// Query text callback: filters by text, or by category when the text is empty
	@Override
	public boolean onQueryTextChange(String query) {
		if (!query.isEmpty())
			emissionsFragment.applyTextFilter(query);
		else
			emissionsFragment.selectCategory(filterSpinner.getSelectedItemPosition());
		// Set even when the text is cleared, so taps keep hiding the keyboard until back or close
		// resets the flag.
		AppConfig.searchActive = true;
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submission to SearchView's default handling; filtering already
		// happened in onQueryTextChange.
		return false;
	}
}
