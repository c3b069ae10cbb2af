/*
 * Fragment state pager that makes one rubric fragment per category, passing its position,
 * identifier and label as arguments, and titles each tab with the label.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import fr.talviren.franceinfo.presentation.activities.actualite.RubriqueFragment_;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;

import java.util.ArrayList;
import java.util.List;

/**
 * One rubric page per category: each page lists the category's news (position, rubriqueLabel:
 * the category's identifier, RUBRIQUE_LABEL: its label), titled with the label.
 */
public class RubriquePagerAdapter extends FragmentStatePagerAdapter {

    private final List<CategoryDto> categories = new ArrayList<CategoryDto>();

    public RubriquePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Replaces the categories with a copy of the given list and tells the pager to recount its
     * pages.
     */
    public void setCategories(List<CategoryDto> newCategories) {
        categories.clear();
        categories.addAll(newCategories);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        CategoryDto category = categories.get(position);
        // A new fragment on each call; the state adapter keeps only pages near the current one and
        // rebuilds others through getItem with these arguments.
        RubriqueFragment_ fragment = new RubriqueFragment_();
        Bundle args = new Bundle();
        args.putInt("position", position);
        // The key "rubriqueLabel" carries the category's identifier, while "RUBRIQUE_LABEL"
        // carries its label.
        args.putString("rubriqueLabel", category.getIdentifiant());
        args.putString("RUBRIQUE_LABEL", category.getLabel());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getLabel();
    }

    @Override
    public int getCount() {
        return categories.size();
    }
}
