/*
 * List adapter that holds news items directly and titles each row through NewsListHelper.titleOf
 * at bind time, rather than through precomputed rows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a section's news list, one title each.
 */
public class SectionNewsListAdapter extends BaseAdapter {

    private final Context context;
    private final List<NewsItemDto> items = new ArrayList<NewsItemDto>();

    public SectionNewsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given items into its own list, so later changes to the caller's list are not
     * seen.
     */
    public void setItems(List<NewsItemDto> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Same result as getItem, for callers that want the news item by position.
     */
    public NewsItemDto getNewsItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public NewsItemDto getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled TextView when one comes in, else makes one; an item without an article
        // or broadcast title shows empty text.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(NewsListHelper.titleOf(items.get(position)));
        return view;
    }
}
