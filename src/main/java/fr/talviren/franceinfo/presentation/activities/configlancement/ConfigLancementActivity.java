package fr.talviren.franceinfo.presentation.activities.configlancement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.configlancement.emissionsimplifie.EmissonSimplifieActivity_;
import fr.talviren.franceinfo.presentation.activities.menu.MenuActivity_;
import fr.talviren.franceinfo.presentation.activities.menu.tablet.MenuTabletActivity_;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailListDto;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySA;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveConfigurationSA;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSA;
import fr.talviren.library.service.applicatif.program.RetrieveCategoryProgramSA;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSA;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.AppUtils;

/**
 * Launch configuration: the stored programs, filtered by category, are ticked as favourites;
 * "terminer" saves the favourite flags and "passer" goes straight to the menu. A long press opens a
 * program's sheet (EmissonSimplifieActivity), which reads the selection from the static fields.
 * ConfigLancementActivity_ runs the load and save methods off the UI thread and the view
 * methods on it.
 */
public class ConfigLancementActivity extends ActionBarActivity {

    /** The program whose sheet is opened. */
    public static ProgramDetailDto selectedProgram;
    /** Every stored program, with the favourite flags as ticked on this screen. */
    public static ProgramDetailListDto allProgramDetails;

    protected RetrieveBroadcastSA retrieveBroadcast;
    protected RetrieveCategoryProgramSA retrieveCategoryProgram;
    protected RetrieveCategorySA retrieveCategory;
    protected BusContext busContext;
    protected RetrieveProgramDetailSA retrieveProgramDetail;
    protected CreateDeleteUpdateProgramDetailSA programDetailUpdater;
    protected RetrieveConfigurationSA retrieveConfiguration;

    protected ProgressBar progressBar;
    protected ListView programList;
    protected RelativeLayout refreshLayout;
    protected TextView emptyText;
    protected RelativeLayout emptyLayout;
    protected ImageView refreshIcon;
    protected RelativeLayout errorLayout;
    protected RelativeLayout loadingLayout;
    protected TextView statusText;
    protected RelativeLayout filterContainer;
    protected TextView messageText;
    protected RelativeLayout retryLayout;

    private List<CategoryDto> categories = new ArrayList<CategoryDto>();
    private List<ProgramDetailDto> shownPrograms = new ArrayList<ProgramDetailDto>();
    /** null: every category. */
    private CategoryDto selectedCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.toutes_les_emissions);
        }
    }

    void setupViews() {
        statusText.setText(R.string.app2_config_info);
        emptyText.setText(R.string.app2_config_passer);
        messageText.setText(R.string.app2_config_terminer);
        refreshLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        programList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        programList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProgramDetailDto program = shownPrograms.get(position);
                program.setFavoris(programList.isItemChecked(position));
            }
        });
        programList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedProgram = shownPrograms.get(position);
                Intent intent = new Intent(ConfigLancementActivity.this, EmissonSimplifieActivity_.class);
                if (selectedCategory != null) {
                    intent.putExtra("THEME", selectedCategory.getLabel());
                }
                startActivity(intent);
                return true;
            }
        });
        refreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadProgramList();
            }
        });
        loadCategoriesFromDb();
        loadProgramList();
    }

    /** Skips the configuration: nothing is saved. */
    void requestSaveConfig() {
        finishConfiguration();
    }

    void confirmSaveConfig() {
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        saveFavorites();
    }

    void loadCategoriesFromDb() {
        List<CategoryDto> found = retrieveCategory.findAll();
        categories = found != null ? found : new ArrayList<CategoryDto>();
        buildFilterLabels();
    }

    /** A spinner in the header: "all" first, then the categories in stored order. */
    void buildFilterLabels() {
        List<String> labels = new ArrayList<String>();
        labels.add(getString(R.string.toutes_les_emissions));
        for (CategoryDto category : categories) {
            labels.add(category.getLabel());
        }
        Spinner spinner = new Spinner(this);
        spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, labels));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CategoryDto category = position == 0 ? null : categories.get(position - 1);
                if (category != selectedCategory) {
                    selectedCategory = category;
                    loadCategoryPrograms();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        filterContainer.removeAllViews();
        filterContainer.addView(spinner);
    }

    void loadProgramList() {
        ProgramDetailListDto programs = new ProgramDetailListDto();
        List<ProgramDetailDto> found = retrieveProgramDetail.findAll();
        programs.setListProgramDetailDtos(found != null ? new ArrayList<ProgramDetailDto>(found) : new ArrayList<ProgramDetailDto>());
        allProgramDetails = programs;
        if (programs.getListProgramDetailDtos().isEmpty()) {
            showRefreshState();
        } else {
            loadCategoryPrograms();
        }
        hideProgress();
    }

    void loadCategoryPrograms() {
        if (allProgramDetails == null) {
            return;
        }
        shownPrograms = selectedCategory == null ? allProgramDetails.getListProgramDetailDtos()
                : allProgramDetails.filterByCategoryId(selectedCategory.getIdentifiant());
        bindProgramList();
    }

    void bindProgramList() {
        List<String> titles = new ArrayList<String>();
        for (ProgramDetailDto program : shownPrograms) {
            titles.add(program.getTitle());
        }
        programList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, titles));
        for (int i = 0; i < shownPrograms.size(); i++) {
            Boolean favorite = shownPrograms.get(i).isFavoris();
            programList.setItemChecked(i, favorite != null && favorite);
        }
        emptyLayout.setVisibility(shownPrograms.isEmpty() ? View.VISIBLE : View.GONE);
        errorLayout.setVisibility(View.GONE);
        hideLoadingPanel();
    }

    /** Nothing stored yet: the error panel offers to load again. */
    void showRefreshState() {
        refreshLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    void hideLoadingPanel() {
        refreshLayout.setVisibility(View.GONE);
    }

    void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    void saveFavorites() {
        if (allProgramDetails != null) {
            for (ProgramDetailDto program : allProgramDetails.getListProgramDetailDtos()) {
                if (program.isFavoris() != null) {
                    programDetailUpdater.update(program);
                }
            }
        }
        finishConfiguration();
    }

    void finishConfiguration() {
        new AppPreferences(this).setLaunchConfig("configured");
        // A tablet's menu screen is MenuTabletActivity_, as the splash opens it.
        startActivity(new Intent(this, AppUtils.isTablet(this) ? MenuTabletActivity_.class : MenuActivity_.class));
        finish();
    }
}
