/*
 * List adapter that shows each news row's title in a plain TextView and forwards taps to an
 * optional listener with the row's news item. Rows come from NewsListHelper.Item, which carries
 * both the item and its precomputed title.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a news list, one title each; a tap on a row tells the list's listener.
 */
public class NewsListAdapter extends BaseAdapter {

    private final Context context;
    private final List<NewsListHelper.Item> items = new ArrayList<NewsListHelper.Item>();
    private NewsListHelper.ItemClickListener itemClickListener;

    public NewsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given rows into its own list, so later changes to the caller's list do not reach
     * the adapter until setItems is called again.
     */
    public void setItems(List<NewsListHelper.Item> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setItemClickListener(NewsListHelper.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public NewsListHelper.Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled TextView and makes a new one only when none is given.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        final NewsListHelper.Item item = items.get(position);
        view.setText(item.getTitle());
        // A fresh listener per bind captures this position's item, so a recycled view reports the
        // row it now shows, not an earlier one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still hears taps;
                // with none set, taps are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item.getNewsItem());
                }
            }
        });
        return view;
    }
}
