/*
 * Filterable adapter over the programme list: setPrograms stores the full list and shows all of
 * it, the filter narrows what is shown by category or by title text, and each row displays a
 * title. Two lists are kept, programs holding everything and shown holding the current result, so
 * getItem and getProgram positions refer to what is on screen while findProgram searches
 * everything. The optional selection listener hears each published filter result, first a change
 * notice, then whether the result came out empty.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The programmes of the programme list, one title each. Its filter keeps the programmes of a
 * category ("category||" followed by the category's identifier) or those whose title holds the
 * text (case ignored); no text keeps them all. The selection listener hears whether the filtered
 * list is empty.
 */
public class ProgramListAdapter extends BaseAdapter implements Filterable {

    /** Told of the filtered list's changes. */
    public interface ProgramSelectionListener {
        /**
         * All three callbacks default to doing nothing, so a listener overrides only those it
         * needs.
         */
        default void onItemsChanged() {
        }

        default void onEmpty() {
        }

        default void onNotEmpty() {
        }
    }

    /**
     * Constraint prefix that switches matching from title text to a category id.
     */
    static final String CATEGORY_PREFIX = "category||";

    private final Context context;
    private List<ProgramDetailDto> programs = new ArrayList<ProgramDetailDto>();
    /**
     * The rows currently on screen; replaced by setPrograms and by each published filter result.
     */
    private List<ProgramDetailDto> shown = new ArrayList<ProgramDetailDto>();
    private FavoriteToggleListener favoriteToggleListener;
    private ProgramSelectionListener selectionListener;
    /**
     * Stays false until setPrograms runs for the first time.
     */
    private boolean ready;
    private Filter filter;

    public ProgramListAdapter(Context context) {
        this.context = context;
    }

    public void setPrograms(List<ProgramDetailDto> newPrograms) {
        // Both lists are fresh copies, so shown is reset to every programme and any earlier filter
        // result is dropped without telling the selection listener.
        programs = new ArrayList<ProgramDetailDto>(newPrograms);
        shown = new ArrayList<ProgramDetailDto>(newPrograms);
        ready = true;
        notifyDataSetChanged();
    }

    /** True once the programmes have been given. */
    public boolean isReady() {
        return ready;
    }

    public ProgramDetailDto getProgram(int position) {
        return shown.get(position);
    }

    /** The programme with the identifier, among all programmes, else null. */
    public ProgramDetailDto findProgram(Long id) {
        // Searches the full list, not the filtered one, so a programme hidden by the filter is
        // still found; a null id gives null.
        for (ProgramDetailDto program : programs) {
            if (id != null && id.equals(program.getIdentifiant())) {
                return program;
            }
        }
        return null;
    }

    /** The listener that the rows' favourite buttons tell. */
    public void setFavoriteToggleListener(FavoriteToggleListener listener) {
        this.favoriteToggleListener = listener;
    }

    public FavoriteToggleListener getFavoriteToggleListener() {
        return favoriteToggleListener;
    }

    public void setProgramSelectionListener(ProgramSelectionListener listener) {
        this.selectionListener = listener;
    }

    static boolean matches(ProgramDetailDto program, String constraint) {
        // An empty or null constraint keeps every programme.
        if (constraint == null || constraint.length() == 0) {
            return true;
        }
        if (constraint.startsWith(CATEGORY_PREFIX)) {
            // The text after the prefix is the category id: "category||42" keeps programmes whose
            // categories contain "42"; a programme without categories is dropped.
            String category = constraint.substring(CATEGORY_PREFIX.length());
            return program.getCategories() != null && program.getCategories().contains(category);
        }
        String title = program.getTitle();
        // Both sides are lower-cased with French rules before the containment test, so "jazz"
        // keeps "Le JAZZ club"; a programme without a title is dropped.
        return title != null && title.toLowerCase(Locale.FRENCH).contains(constraint.toLowerCase(Locale.FRENCH));
    }

    @Override
    public Filter getFilter() {
        // Built once and reused, so successive constraints all go through the same Filter.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    String text = constraint == null ? null : constraint.toString();
                    List<ProgramDetailDto> kept = new ArrayList<ProgramDetailDto>();
                    // Filter runs this on a worker thread; the loop walks a snapshot copy of the
                    // list read at that moment rather than the shared list itself.
                    for (ProgramDetailDto program : new ArrayList<ProgramDetailDto>(programs)) {
                        if (matches(program, text)) {
                            kept.add(program);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = kept;
                    results.count = kept.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the UI thread; shown is swapped before notifying so the redraw reads
                    // the new rows.
                    shown = (List<ProgramDetailDto>) results.values;
                    notifyDataSetChanged();
                    // The change notice always comes before the empty or non-empty one.
                    if (selectionListener != null) {
                        selectionListener.onItemsChanged();
                        if (shown.isEmpty()) {
                            selectionListener.onEmpty();
                        } else {
                            selectionListener.onNotEmpty();
                        }
                    }
                }
            };
        }
        return filter;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public ProgramDetailDto getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the shown list, so they change whenever the filter result does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled TextView when one is given.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(shown.get(position).getTitle());
        return view;
    }
}
