/*
 * Shows a wrapping row made of a theme label, colored with redFranceInter, and a sorted list of
 * tag labels joined by separator views. setTaxonomies drives it: configureTheme fills or hides the
 * theme layout and returns the shown name or null, then configureTags gets the filtered names from
 * filterTags and appends one inflated label per name. The whole view is hidden when nothing
 * remains, and the layout's separator view shows only when at least one tag does.
 */
package com.talviren.radio.franceinter.android.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.taxonomy.model.TaxonomyDto;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apmem.tools.layouts.FlowLayout;

public class TaxonomiesView extends FlowLayout {

    private final LayoutInflater layoutInflater;
    private final View themeLayout;
    private final TextView themeTextView;
    private final View separatorView;

    public TaxonomiesView(Context context) {
        this(context, null);
    }

    public TaxonomiesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaxonomiesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Children of view_taxonomies are attached to this view here, so the findViewById lookups
        // below only succeed after this call.
        inflate(context, R.layout.view_taxonomies, this);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
        // Layout direction is forced to left-to-right, so the theme and tags keep their order even
        // under a right-to-left locale.
        setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
        layoutInflater = LayoutInflater.from(context);
        themeLayout = findViewById(R.id.view_taxonomies_theme_layout);
        themeTextView = (TextView) findViewById(R.id.view_taxonomies_theme);
        separatorView = findViewById(R.id.view_taxonomies_separator);
    }

    public void setTaxonomies(final TaxonomyDto theme, final List<TaxonomyDto> tags) {
        // With neither a theme nor any tag the view hides at once, leaving the theme label and any
        // tag views untouched.
        if (theme == null && (tags == null || tags.isEmpty())) {
            setVisibility(View.GONE);
            return;
        }
        String themeStr = configureTheme(theme);
        Set<String> tagList = configureTags(tags, themeStr);
        // This second check covers input that passed the first but yields nothing to show, such as
        // a theme with an empty name and only null or blank tags.
        if (themeStr == null && tagList.isEmpty()) {
            setVisibility(View.GONE);
        } else {
            separatorView.setVisibility(tagList.isEmpty() ? View.GONE : View.VISIBLE);
            setVisibility(View.VISIBLE);
        }
    }

    private String configureTheme(final TaxonomyDto theme) {
        String themeStr;
        if (theme != null && !TextUtils.isEmpty(theme.getName())) {
            themeStr = theme.getName();
            themeTextView.setText(themeStr);
            themeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.redFranceInter));
            themeLayout.setVisibility(View.VISIBLE);
        } else {
            themeLayout.setVisibility(View.GONE);
            themeStr = null;
        }
        return themeStr;
    }

    private Set<String> configureTags(final List<TaxonomyDto> tags, final String theme) {
        Set<String> tagList = filterTags(tags, theme);
        for (Iterator<String> it = tagList.iterator(); it.hasNext(); ) {
            // Each tag view is inflated against this parent for its layout params but not
            // attached, so addView places it after the existing children; a separator follows
            // every tag but the last, so [Art, Science] gives Art, separator, Science.
            TextView taxonomyView = (TextView) layoutInflater.inflate(R.layout.view_taxonomy, this, false);
            taxonomyView.setText(it.next());
            addView(taxonomyView);
            if (it.hasNext()) {
                addView(layoutInflater.inflate(R.layout.view_taxonomy_separator, this, false));
            }
        }
        return tagList;
    }

    private Set<String> filterTags(final List<TaxonomyDto> tags, final String themeStr) {
        // A TreeSet drops duplicate names and sorts the rest; for theme Culture and tags [Science,
        // Culture, Art, Science] the result is [Art, Science].
        Set<String> tagList = new TreeSet<>();
        if (tags != null && !tags.isEmpty()) {
            for (TaxonomyDto taxonomy : tags) {
                if (taxonomy != null && !TextUtils.isEmpty(taxonomy.getName()) && (TextUtils.isEmpty(themeStr) || !themeStr.equals(taxonomy.getName()))) {
                    tagList.add(taxonomy.getName());
                }
            }
        }
        return tagList;
    }
}
